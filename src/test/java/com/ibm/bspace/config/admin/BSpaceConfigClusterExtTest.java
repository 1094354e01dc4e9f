/*
 * Checks that converting a server into a cluster or adding cluster members moves Business Space
 * instances from server scope to cluster scope. Each test creates an instance with
 * createBusinessSpaceInstance, runs a cluster command through CommandMgr, and then reads the
 * instance ids at the cluster and server contexts through ids(). The profile is reset only once
 * for the class, so both tests work on one shared profile and leave their changes in it. For that
 * reason they use different clusters and servers.
 */
package com.ibm.bspace.config.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.models.config.bspace.BusinessSpaceInstance;
import com.ibm.websphere.models.config.bspace.BusinessSpaceServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The createCluster and createClusterMember steps give the cluster the Business Space server of its first member. */
public class BSpaceConfigClusterExtTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    private static void instance(String server, String id) throws Exception {
        // A null exception on the command result counts as success; the id also serves as the
        // instance name, and the owner and template are fixed.
        assertNull(CommandMgr.run("createBusinessSpaceInstance", "-nodeName", "node1", "-serverName", server, "-instanceID", id,
                "-instanceName", id, "-instanceOwner", "o", "-templateID", "t").getException());
    }

    /** The instance ids of the Business Space server in that context, or null when it has none. */
    private static List<String> ids(String context) {
        BusinessSpaceServer server = BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), "cells/cell1/" + context, false);
        // Returning null, rather than an empty list, lets the tests tell a removed Business Space
        // server from one that has no instances.
        if (server == null) {
            return null;
        }
        List<String> ids = new ArrayList<String>();
        for (Object i : server.getBusinessSpaceInstances()) {
            ids.add(((BusinessSpaceInstance) i).getId());
        }
        return ids;
    }

    @Test
    public void createClusterMovesTheConvertedServersConfiguration() throws Exception {
        instance("server1", "A");
        assertNull(CommandMgr.run("createCluster", "-clusterConfig.clusterName", "c2", "-convertServer.serverNode", "node1",
                "-convertServer.serverName", "server1").getException());
        // The exact list means the cluster holds only A, and the null below means server1's
        // Business Space server was removed, not merely emptied.
        assertEquals(List.of("A"), ids("clusters/c2"));
        assertNull(ids("nodes/node1/servers/server1"));
    }

    @Test
    public void createClusterMemberMovesTheFirstAndRemovesTheLaterOnes() throws Exception {
        instance("server2", "B");
        assertNull(CommandMgr.run("createClusterMember", "-clusterName", "cluster1", "-memberConfig.memberNode", "node1",
                "-memberConfig.memberName", "server3").getException());
        // Instance B, created on server2, is at cluster1 once server3 joins, and server3 gets no
        // Business Space server of its own.
        assertEquals(List.of("B"), ids("clusters/cluster1"));
        assertNull(ids("nodes/node1/servers/server3"));

        // A second instance C on server2 is not carried over when server4 joins: cluster1 still
        // holds exactly [B].
        instance("server2", "C");
        assertNull(CommandMgr.run("createClusterMember", "-clusterName", "cluster1", "-memberConfig.memberNode", "node1",
                "-memberConfig.memberName", "server4").getException());
        assertEquals(List.of("B"), ids("clusters/cluster1"));
        assertNull(ids("nodes/node1/servers/server4"));
    }
}
