/*
 * Drives the install command, the ear installer and the deploy status query on one profile made
 * with fresh(true). The first test depends on order within one JVM. A missing portal root fails,
 * and a cluster run writes the portal root file and sets up the mashup runtime profile and
 * catalogs without deploying ears. A later server run deploys them, and the status query then
 * reports true. The second test installs the ears straight onto another server, checks that the
 * status follows, and checks that the query refuses a missing server name.
 */
package com.ibm.bspace.admin.tasks.portal;

import static com.ibm.bspace.admin.tasks.portal.PortalStore.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** installBusinessSpaceOnPortal, installEARs and getBusinessSpaceDeployStatusOnPortal. */
public class PortalInstallTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh(true);
    }

    @Test
    public void setsUpForAClusterThenInstallsOnAServer() throws Exception {
        File cell = new File(TestProfile.profile, "config/cells/cell1");
        File rootFile = new File(TestProfile.wasRoot, "BusinessSpace/portal.root");
        String portal = TestProfile.portalRoot.getPath();
        // Without -portalRoot the result names the missing parameter, and the root file must not
        // be written.
        CommandResultImpl missing = CommandMgr.run("installBusinessSpaceOnPortal", "-nodeName", "node1", "-serverName", "server1");
        assertTrue(missing.getException() instanceof InvalidParameterNameException);
        assertEquals("param portalRoot=null", missing.getResult());
        assertFalse(rootFile.exists());

        // a cluster run sets up the profile but installs no ears; a later server run in the same JVM does
        CommandResultImpl c = CommandMgr.run("installBusinessSpaceOnPortal", "-clusterName", "cluster1", "-dmHost", "dm", "-dmPort", "8879",
                "-dmUser", "admin", "-dmPassword", "pw", "-portalRoot", portal);
        assertEquals(true, c.getResult());
        // The root file must hold exactly the given portal path, with nothing after it.
        assertEquals(portal, read(rootFile));
        File prof = new File(TestProfile.profile, "BusinessSpace/mm.runtime.prof");
        // The public directory setting must be the absolute path under the new runtime profile.
        assertTrue(read(new File(prof, "config/ConfigService.properties")).contains("com.ibm.mashups.directory.public = " + new File(prof, "public")));
        assertTrue(read(new File(prof, "config/catalog_default.xml")).contains("<include catalog=\"SampleWidgets\"/>"));
        assertTrue(new File(prof, "endpoints/SampleWidgetsEndpoints.xml").isFile());
        assertTrue(new File(portal, "base/wp.mmi.deploy/config/binaries/catalogs/catalog_SampleWidgets.xml").isFile());
        File deployment = new File(cell, "applications/SampleWidgets.ear/deployments/SampleWidgets/deployment.xml");
        // The cluster run sets up catalogs and endpoints but must not deploy the widget ear to the
        // cell, so the status for server1 is still false.
        assertFalse(deployment.exists());
        assertEquals(false, status("-nodeName", "node1", "-serverName", "server1"));

        CommandResultImpl r = CommandMgr.run("installBusinessSpaceOnPortal", "-nodeName", "node1", "-serverName", "server1", "-portalRoot", portal);
        assertEquals(true, r.getResult());
        // installEARs deployed the widget's ear from the profile, without mm.was.ear
        assertTrue(read(deployment).contains("node1"));
        assertFalse(new File(cell, "applications/mm.was.ear").exists());
        assertEquals(true, status("-nodeName", "node1", "-serverName", "server1"));

        // the ears cannot be installed on a server the node does not have
        r = CommandMgr.run("installBusinessSpaceOnPortal", "-nodeName", "node1", "-serverName", "server9", "-portalRoot", portal);
        // A failed server run reports false and carries the exception in the result.
        assertEquals(false, r.getResult());
        assertTrue(r.getException() != null);
    }

    /**
     * Puts the command name in front of the target arguments, so ("-nodeName", "node1",
     * "-serverName", "server1") becomes a five-element array, and returns the raw result object.
     */
    private static Object status(String... target) throws Exception {
        String[] args = new String[target.length + 1];
        args[0] = "getBusinessSpaceDeployStatusOnPortal";
        System.arraycopy(target, 0, args, 1, target.length);
        return CommandMgr.run(args).getResult();
    }

    @Test
    public void deployStatusFollowsTheEarsInstalled() throws Exception {
        // server2 gets no install in the first test, which targets server1 and server9, so it
        // starts false in either test order.
        assertEquals(false, status("-nodeName", "node1", "-serverName", "server2"));
        File ears = new File(TestProfile.wasRoot, "installableApps/BusinessSpace");
        // installEARs takes the image's ear folder directly, without the portal install command.
        assertNull(CommandMgr.run("installEARs", "-earDirectoryName", ears.getPath(), "-nodeName", "node1", "-serverName", "server2").getException());
        assertEquals(true, status("-nodeName", "node1", "-serverName", "server2"));

        // Without -serverName the query fails with a parameter exception and a message that starts
        // with that code.
        CommandResultImpl noServer = CommandMgr.run("getBusinessSpaceDeployStatusOnPortal", "-nodeName", "node1");
        assertTrue(noServer.getException() instanceof InvalidParameterNameException);
        assertTrue(((String) noServer.getResult()).startsWith("CWMOO12052E"));
    }
}
