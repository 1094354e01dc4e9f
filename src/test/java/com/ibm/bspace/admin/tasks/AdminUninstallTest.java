/*
 * Installs Business Space on node1/server1 once, then checks what uninstallBusinessSpace removes.
 * Both suffixed applications, every Mashups_ entry in the server's resources.xml, and both profile
 * folders of the target must be gone. The removed BusinessSpace folder must survive under
 * temp/BusinessSpace.bak, keeping the node/server layout and its ConfigService.properties.
 */
package com.ibm.bspace.admin.tasks;

import static com.ibm.bspace.admin.tasks.AdminInstallTest.file;
import static com.ibm.bspace.admin.tasks.AdminInstallTest.installed;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** uninstallBusinessSpace: applications, Mashups_ providers and profile folders of the target go, the folders into a backup. */
public class AdminUninstallTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
    }

    @Test
    public void uninstallsAppsProvidersAndFolders() throws Exception {
        assertNull(CommandMgr.run("uninstallBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        assertFalse(installed("mm.was_node1_server1") || installed("SampleWidgets_node1_server1"));
        // This is a plain substring check, so any remaining text starting with Mashups_ fails the
        // test, not only provider entries.
        assertFalse(Files.readString(file("config/cells/cell1/nodes/node1/servers/server1/resources.xml").toPath()).contains("Mashups_"));
        assertFalse(file("BusinessSpace/node1/server1").exists() || file("installableApps/BusinessSpace/node1/server1").exists());
        assertTrue(file("temp/BusinessSpace.bak/node1/server1/mm.runtime.prof/config/ConfigService.properties").isFile());
    }
}
