// Stand-in for the host's runtime repository service: the saved configuration of the running server, written from this project's callers.
package com.ibm.ws.management.configservice;

import com.ibm.ws.runtime.service.Repository;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Reads the profile's config folder on disk (what the last save wrote). The running server is {@code node.name} /
 * {@code server.name} (default: the first node folder and its first server folder); its cluster is {@code cluster.name},
 * else the server's clusterName attribute.
 */
public class RunningServerRepository implements Repository {
    private final File cell;
    private final String node;
    private final String server;

    public RunningServerRepository() {
        HostConfigPackage.init();
        File cells = new File(System.getProperty("user.install.root", "."), "config/cells");
        String[] names = cells.list();
        cell = new File(cells, names == null || names.length == 0 ? "-" : names[0]);
        node = System.getProperty("node.name", first(new File(cell, "nodes")));
        server = System.getProperty("server.name", first(new File(cell, "nodes/" + node + "/servers")));
    }

    private static String first(File dir) {
        String[] names = dir.list();
        if (names == null || names.length == 0) {
            return "-";
        }
        Arrays.sort(names);
        return names[0];
    }

    public String getClusterName() {
        String cluster = System.getProperty("cluster.name");
        if (cluster == null) {
            try {
                Resource r = load(new File(cell, "nodes/" + node + "/servers/" + server + "/server.xml"), true);
                EObject s = r.getContents().get(0);
                cluster = (String) s.eGet(s.eClass().getEStructuralFeature("clusterName"));
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        return cluster;
    }

    public ConfigRoot getConfigRoot() {
        return (scope, uri, load) -> {
            String folder;
            switch (scope) {
            case CELL: folder = ""; break;
            case CLUSTER: folder = "clusters/" + getClusterName(); break;
            case NODE: folder = "nodes/" + node; break;
            case SERVER: folder = "nodes/" + node + "/servers/" + server; break;
            default: throw new IllegalArgumentException("scope " + scope);
            }
            return load(new File(new File(cell, folder), uri), load);
        };
    }

    private static Resource load(File file, boolean load) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        ResourceSetImpl set = new ResourceSetImpl();
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        try {
            URI uri = URI.createFileURI(file.getAbsolutePath());
            return load ? set.getResource(uri, true) : set.createResource(uri);
        } catch (WrappedException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
