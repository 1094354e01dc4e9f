// Stand-in for the host's config workspace of one session, written from this project's callers.
package com.ibm.ws.sm.workspace;

import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;

/** The session's view of the configuration repository, as folders (contexts) of EMF documents. */
public interface WorkSpace {
    /** The context of a folder, given relative to the repository root ("cells/c/nodes/n/servers/s") or as an absolute path under {@link #getRootContext()}. */
    RepositoryContext findContext(String uri) throws WorkSpaceException;

    RepositoryContext getRootContext();

    ManagedObjectMetadataHelper getMetadataHelper();
}
