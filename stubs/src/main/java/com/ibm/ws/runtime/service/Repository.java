// Stand-in for the host's runtime config repository service (the running server's saved configuration), written from this project's callers.
package com.ibm.ws.runtime.service;

import org.eclipse.emf.ecore.resource.Resource;

import java.io.FileNotFoundException;

/**
 * The saved configuration as the running server sees it. Which server that is comes from the system properties
 * {@code node.name} and {@code server.name} (default: the first node folder and its first server folder), its cluster from
 * {@code cluster.name} or else the server's clusterName.
 */
public interface Repository {
    /** Scopes of {@link ConfigRoot#getResource}: the numbering of this stand-in. */
    int CELL = 1, CLUSTER = 2, NODE = 3, SERVER = 4;

    /** The running server's cluster, or null. */
    String getClusterName();

    ConfigRoot getConfigRoot();

    interface ConfigRoot {
        /** The document {@code uri} of the running server's cell, cluster, node or server folder. */
        Resource getResource(int scope, String uri, boolean load) throws FileNotFoundException;
    }
}
