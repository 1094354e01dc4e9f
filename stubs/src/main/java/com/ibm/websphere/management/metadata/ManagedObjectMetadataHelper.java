// Stand-in for the host's managed object metadata helper, written from this project's callers.
package com.ibm.websphere.management.metadata;

public class ManagedObjectMetadataHelper {
    private final ManagedObjectMetadataAccessor accessor;

    public ManagedObjectMetadataHelper(ManagedObjectMetadataAccessor accessor) {
        this.accessor = accessor;
    }

    public ManagedObjectMetadataAccessor getAccessor() {
        return accessor;
    }
}
