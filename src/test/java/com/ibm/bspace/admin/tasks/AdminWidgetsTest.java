/*
 * Exercises the install, update and uninstall widget commands against two installed targets,
 * cluster1 and node1/server1. Setup also runs configureBusinessSpace on server1, which an
 * uninstall needs. sample turns a path into an archive location under the samples folder of
 * TestProfile.wasRoot. text and file read the resulting profile files, and installed checks the
 * suffixed apps. A widget archive shows up as an application named with the target suffix, a
 * catalog include in catalog_default.xml, an endpoints file, and a {com.example}…RootId.url entry
 * in the target's resources.xml.
 */
package com.ibm.bspace.admin.tasks;

import static com.ibm.bspace.admin.tasks.AdminInstallTest.file;
import static com.ibm.bspace.admin.tasks.AdminInstallTest.installed;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** installBusinessSpaceWidgets, updateBusinessSpaceWidgets and uninstallBusinessSpaceWidgets on installed targets. */
public class AdminWidgetsTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
        assertNull(CommandMgr.run("installBusinessSpace", "-clusterName", "cluster1").getException());
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        // The endpoint reload of an uninstall needs the Business Space server that configureBusinessSpace registers.
        assertNull(CommandMgr.run("configureBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
    }

    /**
     * Samples are read from the installation root, not from the profile, so the commands copy them
     * into the profile themselves.
     */
    static String sample(String path) {
        return new File(TestProfile.wasRoot, "samples/" + path).getPath();
    }

    static String text(String path) throws Exception {
        return Files.readString(file(path).toPath());
    }

    @Test
    public void installsAWidgetZipAndAFolderOfTwo() throws Exception {
        // One zip gives one app: OrderWidgets_cluster1 appears, while InvoiceWidgets_cluster1 does
        // not yet exist.
        assertNull(CommandMgr.run("installBusinessSpaceWidgets", "-clusterName", "cluster1", "-widgets", sample("widgets/OrderWidgets.zip")).getException());
        assertTrue(installed("OrderWidgets_cluster1") && !installed("InvoiceWidgets_cluster1"));
        // Passing the widgets folder installs every archive in it; OrderWidgets is in it again and
        // already installed, and the run must still succeed.
        assertNull(CommandMgr.run("installBusinessSpaceWidgets", "-clusterName", "cluster1", "-widgets", sample("widgets")).getException());
        assertTrue(installed("InvoiceWidgets_cluster1"));
        String catalog = text("BusinessSpace/cluster1/mm.runtime.prof/config/catalog_default.xml");
        assertTrue(catalog.contains("catalog=\"OrderWidgets\"") && catalog.contains("catalog=\"InvoiceWidgets\""));
        assertTrue(file("BusinessSpace/cluster1/mm.runtime.prof/endpoints/InvoiceWidgetsEndpoints.xml").isFile());
        String resources = text("config/cells/cell1/clusters/cluster1/resources.xml");
        assertTrue(resources.contains("{com.example}OrderWidgetsRootId.url") && resources.contains("{com.example}InvoiceWidgetsRootId.url"));
    }

    @Test
    public void updatesWithWidgetsAndWithSinglePaths() throws Exception {
        // An update with a zip also unpacks its space content, so InvoiceSpace.zip lands in the
        // server's mm/spaces folder.
        assertNull(CommandMgr.run("updateBusinessSpaceWidgets", "-nodeName", "node1", "-serverName", "server1",
                "-widgets", sample("widgets/InvoiceWidgets.zip")).getException());
        assertTrue(installed("InvoiceWidgets_node1_server1"));
        assertTrue(file("config/cells/cell1/nodes/node1/servers/server1/mm/spaces/InvoiceSpace.zip").isFile());
        // Each kind of content can also be given as its own file, each with its own flag:
        // endpoints, catalog, space and template.
        assertNull(CommandMgr.run("updateBusinessSpaceWidgets", "-nodeName", "node1", "-serverName", "server1",
                "-endpoints", sample("single/ReportEndpoints.xml"), "-catalogs", sample("single/catalog_Report.xml"),
                "-spaces", sample("single/ReportSpace.zip"), "-templates", sample("single/ReportTemplate.zip")).getException());
        // The endpoint file registers the root id ReportServiceRootId, which is not derived from
        // the file name ReportEndpoints.xml.
        assertTrue(text("config/cells/cell1/nodes/node1/servers/server1/resources.xml").contains("{com.example}ReportServiceRootId.url"));
        assertTrue(text("BusinessSpace/node1/server1/mm.runtime.prof/config/catalog_default.xml").contains("catalog=\"Report\""));
        assertTrue(file("config/cells/cell1/nodes/node1/servers/server1/mm/spaces/ReportSpace.zip").isFile());
        assertTrue(file("config/cells/cell1/nodes/node1/servers/server1/mm/templates/ReportTemplate.zip").isFile());
    }

    @Test
    public void uninstallReversesTheInstall() throws Exception {
        // Uses server1 rather than cluster1, so the result does not depend on the cluster installs
        // made by the other test.
        String order = sample("widgets/OrderWidgets.zip");
        assertNull(CommandMgr.run("installBusinessSpaceWidgets", "-nodeName", "node1", "-serverName", "server1", "-widgets", order).getException());
        assertTrue(installed("OrderWidgets_node1_server1"));
        // The same archive path given to install tells uninstall what to remove.
        assertNull(CommandMgr.run("uninstallBusinessSpaceWidgets", "-nodeName", "node1", "-serverName", "server1", "-widgets", order).getException());
        assertFalse(installed("OrderWidgets_node1_server1"));
        assertFalse(text("BusinessSpace/node1/server1/mm.runtime.prof/config/catalog_default.xml").contains("catalog=\"OrderWidgets\""));
        assertFalse(file("BusinessSpace/node1/server1/mm.runtime.prof/endpoints/OrderWidgetsEndpoints.xml").exists());
        String resources = text("config/cells/cell1/nodes/node1/servers/server1/resources.xml");
        // SampleWidgets, added by installBusinessSpace, must survive; only the uninstalled
        // widgets' url entry goes.
        assertTrue(resources.contains("{com.example}SampleWidgetsRootId.url") && !resources.contains("{com.example}OrderWidgetsRootId.url"));
    }
}
