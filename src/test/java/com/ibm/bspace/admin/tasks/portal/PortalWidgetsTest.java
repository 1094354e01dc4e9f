/*
 * Walks the widget install command through one server in a fresh profile. The portal install runs
 * first with -noWidgets, so the portal profile exists but the sample ear is not deployed. A run
 * with the ConfigEngine properties file moved away must fail with FileNotFoundException, and a
 * cluster run must not deploy. The last server run must deploy the ear, log the catalog import and
 * template upload, and bind the widget's endpoints and the config service property.
 */
package com.ibm.bspace.admin.tasks.portal;

import static com.ibm.bspace.admin.tasks.portal.PortalStore.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** installBusinessSpaceWidgetsOnPortal with one widget zip on a server. */
public class PortalWidgetsTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    @Test
    public void deploysImportsAndBindsAWidgetZip() throws Exception {
        // Used for both the failing run and the last run; args[6] is the widget zip path, which
        // the cluster run also passes.
        String[] args = {"installBusinessSpaceWidgetsOnPortal", "-nodeName", "node1", "-serverName", "server1", "-widgets",
                new File(TestProfile.wasRoot, "BusinessSpace/widgets/SampleWidgets.zip").getPath(), "-portalusername", "wpadmin",
                "-portalpassword", "wppw"};
        // the widgets go into a portal profile set up by the install job
        assertEquals(true, CommandMgr.run("installBusinessSpaceOnPortal", "-nodeName", "node1", "-serverName", "server1", "-noWidgets",
                "true", "-portalRoot", TestProfile.portalRoot.getPath()).getResult());
        File app = new File(TestProfile.profile, "config/cells/cell1/applications/SampleWidgets.ear/deployments/SampleWidgets/deployment.xml");
        assertFalse(app.exists());
        File wkplc = new File(TestProfile.profile, "ConfigEngine/properties/wkplc.properties");
        // The properties file is moved aside, not deleted, and put back before the next run.
        File away = new File(wkplc.getPath() + ".away");
        assertTrue(wkplc.renameTo(away));
        CommandResultImpl failed = CommandMgr.run(args);
        assertTrue(failed.getException() instanceof FileNotFoundException);
        // The failed run returns false with the exception in the result.
        assertEquals(false, failed.getResult());
        assertTrue(away.renameTo(wkplc));
        // on a cluster the ears are left to the deployment manager; that must not stick to a later server run
        assertEquals(true, CommandMgr.run("installBusinessSpaceWidgetsOnPortal", "-clusterName", "cluster1", "-dmHost", "dm", "-dmPort", "8879",
                "-dmUser", "admin", "-dmPassword", "pw", "-widgets", args[6]).getResult());
        // The cluster run succeeds but leaves the server's ear undeployed.
        assertFalse(app.exists());

        assertEquals(true, CommandMgr.run(args).getResult());
        assertTrue(app.isFile());
        String configEngine = read(new File(TestProfile.profile, "ConfigEngine/ConfigEngine.sh.log"));
        assertTrue(configEngine.contains("'import-config-file'") && configEngine.contains("=mashups.catalog_SampleWidgets.xml'"));
        String wsadmin = read(new File(TestProfile.profile, "bin/wsadmin.sh.log"));
        // wsadmin must be called with port 8880 and with the widget's SampleTemplate.zip.
        assertTrue(wsadmin.contains("'-port' '8880'") && wsadmin.contains("/templates/SampleTemplate.zip'"));
        Map<String, String> bound = PortalStore.properties("Node=node1:Server=server1", "WP Mashup Endpoints");
        assertEquals("/SampleWidgets/", bound.get("{com.example}SampleWidgetsRootId.url"));
        assertTrue(bound.get("endpointIDs").contains("{com.example}SampleServiceRootId"));
        assertTrue(PortalStore.properties("Node=node1:Server=server1", "WP Mashup ConfigService").containsKey("mashup.enabler.commonjs"));
    }
}
