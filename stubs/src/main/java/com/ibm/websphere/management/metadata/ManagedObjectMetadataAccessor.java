// Stand-in for the host's managed object metadata accessor, written from this project's callers.
package com.ibm.websphere.management.metadata;

import java.util.Properties;

public interface ManagedObjectMetadataAccessor {
    /** The metadata of a node (its node-metadata.properties), empty when there is none. */
    Properties getMetadataProperties(String nodeName);
}
