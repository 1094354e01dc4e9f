// Stand-in for the host's application deployment target naming, written from this project's callers.
package com.ibm.websphere.management.application;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A deployment target: a cluster, or a server on a node. Written as a target mapping
 * ("WebSphere:cell=c,cluster=C" / "WebSphere:cell=c,node=n,server=s", the form of the
 * MapModulesToServers task and of WBIConfigServiceHelper.getTargetMapping) or as a config
 * containment path ("ServerCluster=C" / "Node=n:Server=s").
 */
public final class AppTarget {
    public final String cluster;
    public final String node;
    public final String server;

    private AppTarget(String cluster, String node, String server) {
        this.cluster = cluster;
        this.node = node;
        this.server = server;
    }

    public static AppTarget cluster(String cluster) {
        return new AppTarget(cluster, null, null);
    }

    public static AppTarget server(String node, String server) {
        return new AppTarget(null, node, server);
    }

    /** The target named by command parameters: a non-empty cluster, else node and server (both needed). */
    public static AppTarget of(String node, String server, String cluster) {
        if (cluster != null && !cluster.isEmpty()) {
            return cluster(cluster);
        }
        if (node == null || node.isEmpty() || server == null || server.isEmpty()) {
            throw new IllegalArgumentException("a target needs clusterName, or nodeName and serverName");
        }
        return server(node, server);
    }

    /** Reads a target mapping or a containment path; null when the text names no target. */
    public static AppTarget parse(String text) {
        if (text == null) {
            return null;
        }
        Map<String, String> keys = new LinkedHashMap<String, String>();
        String body = text.startsWith("WebSphere:") ? text.substring("WebSphere:".length()) : text;
        for (String part : body.split("[,:]")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                keys.put(part.substring(0, eq).trim().toLowerCase(), part.substring(eq + 1).trim());
            }
        }
        String cluster = keys.containsKey("cluster") ? keys.get("cluster") : keys.get("servercluster");
        if (cluster != null && !cluster.isEmpty()) {
            return cluster(cluster);
        }
        if (keys.get("node") != null && keys.get("server") != null) {
            return server(keys.get("node"), keys.get("server"));
        }
        return null;
    }

    public boolean isCluster() {
        return cluster != null;
    }

    /** "ServerCluster=C" or "Node=n:Server=s". */
    public String containmentPath() {
        return isCluster() ? "ServerCluster=" + cluster : "Node=" + node + ":Server=" + server;
    }

    /** "WebSphere:cell=c,cluster=C" or "WebSphere:cell=c,node=n,server=s". */
    public String mapping(String cell) {
        return "WebSphere:cell=" + cell + (isCluster() ? ",cluster=" + cluster : ",node=" + node + ",server=" + server);
    }

    public boolean equals(Object o) {
        return o instanceof AppTarget && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return containmentPath();
    }
}
