/*
 * Checks moving a server's Business Space to a cluster, both through
 * convertBusinessSpaceServerToCluster on its own and through createCluster with a server to
 * convert. Setup installs Business Space on server1 and server2 of node1. Each test converts a
 * different one of these servers, so neither depends on what the other converted. Results are read
 * from the profile through the file, configService and installed helpers imported from
 * AdminInstallTest.
 */
package com.ibm.bspace.admin.tasks;

import static com.ibm.bspace.admin.tasks.AdminInstallTest.configService;
import static com.ibm.bspace.admin.tasks.AdminInstallTest.file;
import static com.ibm.bspace.admin.tasks.AdminInstallTest.installed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.nio.file.Files;
import java.util.Properties;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

/** convertBusinessSpaceServerToCluster alone, and inside createCluster as its convertBusinessSpaceServerToClusterStep. */
public class AdminConvertTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
        // A null exception from CommandMgr.run counts as success here and in every other check of
        // this class.
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server2").getException());
    }

    @Test
    public void convertCopiesFoldersAndExportsTheApps() throws Exception {
        assertNull(CommandMgr.run("convertBusinessSpaceServerToCluster", "-nodeName", "node1", "-serverName", "server2",
                "-clusterName", "cluster1").getException());
        Properties p = configService("cluster1");
        assertEquals("cluster1", p.getProperty("com.ibm.mashups.cluster"));
        // Folder properties are rewritten from the node1/server2 path to BusinessSpace/cluster1.
        assertEquals("BusinessSpace/cluster1/mm.runtime.prof/public", p.getProperty("com.ibm.mashups.directory.oob_status"));
        assertTrue(file("installableApps/BusinessSpace/cluster1/mm.was.ear").isFile());
        // The export left in tempApps/node1/server2 has the plain name mm.was.ear; it must still
        // hold its application.xml and no entry whose name contains ibmconfig.
        try (ZipFile ear = new ZipFile(file("temp/BusinessSpace/tempApps/node1/server2/mm.was.ear"))) {
            assertTrue(ear.getEntry("META-INF/application.xml") != null);
            assertTrue(ear.stream().noneMatch(e -> e.getName().contains("ibmconfig")));
        }
        // Only the unsuffixed export is expected, so a copy carrying the node and server suffix
        // must not be there.
        assertFalse(file("temp/BusinessSpace/tempApps/node1/server2/mm.was_node1_server2.ear").exists());
    }

    @Test
    public void createClusterMovesTheServersBusinessSpaceToTheCluster() throws Exception {
        // The convert step is driven through the step-prefixed parameters convertServer.serverNode
        // and convertServer.serverName, and the apps' suffix becomes _c2 in place of
        // _node1_server1.
        assertNull(CommandMgr.run("createCluster", "-clusterConfig.clusterName", "c2", "-convertServer.serverNode", "node1",
                "-convertServer.serverName", "server1").getException());
        assertTrue(installed("mm.was_c2") && installed("SampleWidgets_c2"));
        assertFalse(installed("mm.was_node1_server1"));
        assertEquals("c2", configService("c2").getProperty("com.ibm.mashups.cluster"));
        // The server's own BusinessSpace folder is gone, and the cluster-scope resources.xml now
        // holds the Mashups_ConfigService entry.
        assertFalse(file("BusinessSpace/node1/server1").exists());
        assertTrue(Files.readString(file("config/cells/cell1/clusters/c2/resources.xml").toPath()).contains("Mashups_ConfigService"));
    }
}
