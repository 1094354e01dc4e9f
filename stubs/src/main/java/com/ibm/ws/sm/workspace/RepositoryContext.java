// Stand-in for the host's repository context (one config folder of a workspace), written from this project's callers.
package com.ibm.ws.sm.workspace;

import org.eclipse.emf.ecore.resource.ResourceSet;

public interface RepositoryContext {
    /** The folder of this context in the session's workspace on disk. */
    String getPath();

    /**
     * Documents of this context: relative URIs resolve against the context folder; getResource(uri, true) gives null for a
     * missing document. Resources are shared with the session's ConfigService view.
     */
    ResourceSet getResourceSet();
}
