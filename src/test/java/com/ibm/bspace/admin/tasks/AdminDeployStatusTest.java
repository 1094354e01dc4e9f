/*
 * Checks getBusinessSpaceDeployStatus after Business Space is installed on node1/server1 only.
 * Given a target, the command returns a Boolean: TRUE for server1, FALSE for server2 and for
 * cluster1. Naming both a cluster and a node yields InvalidParameterNameException. Given no
 * target, with user.dir pointing at the profile's bin folder, it returns the deployed targets as
 * text.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** getBusinessSpaceDeployStatus for one target, and the list of targets when run from the profile's bin folder. */
public class AdminDeployStatusTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
    }

    @Test
    public void statusOfATarget() throws Exception {
        assertEquals(Boolean.TRUE, CommandMgr.run("getBusinessSpaceDeployStatus", "-nodeName", "node1", "-serverName", "server1").getResult());
        assertEquals(Boolean.FALSE, CommandMgr.run("getBusinessSpaceDeployStatus", "-nodeName", "node1", "-serverName", "server2").getResult());
        assertEquals(Boolean.FALSE, CommandMgr.run("getBusinessSpaceDeployStatus", "-clusterName", "cluster1").getResult());
        assertTrue(CommandMgr.run("getBusinessSpaceDeployStatus", "-clusterName", "cluster1", "-nodeName", "node1")
                .getException() instanceof InvalidParameterNameException);
    }

    @Test
    public void fromTheProfileBinFolderListsTheDeployedTargets() throws Exception {
        String dir = System.getProperty("user.dir");
        // user.dir is JVM-wide, so the finally block puts the old value back and later tests keep
        // resolving relative paths as before.
        System.setProperty("user.dir", new File(TestProfile.profile, "bin").getPath());
        try {
            // Each target is written as a configuration id with cell, node and server, ended by
            // CRLF; with one install the whole result is that single line.
            assertEquals("WebSphere:cell=cell1,node=node1,server=server1\r\n", CommandMgr.run("getBusinessSpaceDeployStatus").getResult());
        } finally {
            System.setProperty("user.dir", dir);
        }
    }
}
