/*
 * Checks installBusinessSpace on a server and on a cluster, a repeat install, and a missing node
 * name. It also provides static helpers that the other test classes in this package import. file
 * resolves a path under TestProfile.profile. configService loads the ConfigService.properties
 * written for a target. installed tests whether an app's deployment.xml exists in the cell. All
 * tests here share one profile, so the server1 and cluster1 installs stay side by side.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/** installBusinessSpace: profile folders, ConfigService.properties for the target, widgets, catalog and the suffixed apps. */
public class AdminInstallTest {
    /**
     * Expected messages come from the same bundle the commands use, so assertions compare
     * localized text rather than fixed strings.
     */
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.ibm.bspace.admin.BSpacePIIMessages");

    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    static File file(String path) {
        return new File(TestProfile.profile, path);
    }

    /**
     * target is the folder under BusinessSpace: "node1/server1" for a server, or the cluster name
     * for a cluster.
     */
    static Properties configService(String target) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file("BusinessSpace/" + target + "/mm.runtime.prof/config/ConfigService.properties").toPath())) {
            p.load(r);
        }
        return p;
    }

    /**
     * App names carry the target suffix; for example, mm.was_node1_server1 checks
     * applications/mm.was_node1_server1.ear/deployments/mm.was_node1_server1/deployment.xml.
     */
    static boolean installed(String app) {
        return file("config/cells/cell1/applications/" + app + ".ear/deployments/" + app + "/deployment.xml").isFile();
    }

    @Test
    public void installsOnAServerAndASecondRunRedoesNothing() throws Exception {
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        Properties p = configService("node1/server1");
        assertEquals("BusinessSpace/node1/server1/mm.runtime.prof/public", p.getProperty("com.ibm.mashups.directory.public"));
        // The public folder lives in the BusinessSpace profile tree, while spaces points into the
        // server's own config folder.
        assertEquals("config/cells/cell1/nodes/node1/servers/server1/mm/spaces", p.getProperty("com.ibm.mashups.directory.spaces"));
        assertEquals("Business Space", p.getProperty("com.ibm.mashups.productname"));
        assertTrue(file("BusinessSpace/node1/server1/mm.runtime.prof/endpoints/SampleWidgetsEndpoints.xml").isFile());
        assertTrue(Files.readString(file("BusinessSpace/node1/server1/mm.runtime.prof/config/catalog_default.xml").toPath())
                .contains("<include catalog=\"SampleWidgets\"/>"));
        assertTrue(installed("mm.was_node1_server1") && installed("SampleWidgets_node1_server1"));

        File properties = file("BusinessSpace/node1/server1/mm.runtime.prof/config/ConfigService.properties");
        // The appended marker lets the second run prove it left the file alone; if it rewrote
        // ConfigService.properties, the marker would be lost.
        Files.writeString(properties.toPath(), "#kept\n", StandardOpenOption.APPEND);
        final List<String> messages = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                messages.add(r.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // The handler sees only records from the logger with this name; the repeat run must log
        // the already-installed message there.
        Logger.getLogger("com.ibm.bspace.admin.helpers.BSpaceConfigLogger").addHandler(handler);
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        assertTrue(messages.contains(MESSAGES.getString("BSPACE_DATASOURCE_ALREADY_INSTALLED")));
        assertTrue(Files.readString(properties.toPath()).endsWith("#kept\n"));
    }

    @Test
    public void installsOnAClusterWithItsName() throws Exception {
        assertNull(CommandMgr.run("installBusinessSpace", "-clusterName", "cluster1").getException());
        Properties p = configService("cluster1");
        assertEquals("cluster1", p.getProperty("com.ibm.mashups.cluster"));
        assertEquals("BusinessSpace/cluster1/mm.runtime.prof/public", p.getProperty("com.ibm.mashups.directory.public"));
        // For a cluster, the templates folder resolves to a member server's config folder, here
        // server2 of node1.
        assertEquals("config/cells/cell1/nodes/node1/servers/server2/mm/templates", p.getProperty("com.ibm.mashups.directory.templates"));
        assertTrue(installed("mm.was_cluster1"));
    }

    @Test
    public void aMissingNodeNameIsReported() throws Exception {
        // Only -serverName is given; the failure arrives as the result's exception, and its
        // message is the valid-parameter-needed text.
        CommandResultImpl result = CommandMgr.run("installBusinessSpace", "-serverName", "server2");
        assertEquals(MESSAGES.getString("BSPACE_VALID_PARAM_NEEDED"), result.getException().getMessage());
    }
}
