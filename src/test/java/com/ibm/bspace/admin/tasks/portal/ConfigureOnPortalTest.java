/*
 * Runs the portal configure command against a fresh test profile and checks its effects on disk,
 * in the cell configuration and in the embedded Derby database. The express test installs first,
 * because configuring expects the install to have run on the same node and server. It then reads
 * back the proxy configuration, the schema recorded for the server, the resources file, the logs
 * written by the script runners, the portal files and the database tables. The refusal test passes
 * parameter sets that the command must reject.
 */
package com.ibm.bspace.admin.tasks.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** configureBusinessSpaceOnPortal configures the portal and its server after installBusinessSpaceOnPortal. */
public class ConfigureOnPortalTest {
    /**
     * Runs once for the class, so both tests share one profile whatever order JUnit runs them in.
     */
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    /**
     * Reads a file under dir as UTF-8 text; a missing file fails the test with an IOException
     * instead of a false assertion.
     */
    private static String read(File dir, String path) throws Exception {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void expressConfigurationOfAServer() throws Exception {
        File p = TestProfile.profile;
        // The configure step needs this install on the same node and server, and the result must
        // be exactly Boolean.TRUE.
        assertEquals(Boolean.TRUE, CommandMgr.run("installBusinessSpaceOnPortal", "-serverName", "server1", "-nodeName",
                "node1", "-portalRoot", TestProfile.portalRoot.getPath()).getResult());
        CommandResultImpl r = CommandMgr.run("configureBusinessSpaceOnPortal", "-serverName", "server1", "-nodeName",
                "node1", "-portalusername", "wpsadmin", "-portalpassword", "pw");
        // Checking the exception first gives a clearer failure than the result check when the
        // command threw.
        assertNull(r.getException());
        assertEquals(Boolean.TRUE, r.getResult());

        String proxy = read(p, "installedApps/node1/AJAX Proxy Configuration.ear/wp.proxy.config.war/WEB-INF/proxy-config.xml");
        assertTrue(proxy.contains("@Business_Space@ policy START"));
        // Whitespace is stripped so that the name and value elements match however the XML is
        // indented; the value must be false.
        assertTrue(proxy.replaceAll("\\s", "").contains("unsigned_ssl_certificate_support</proxy:name><proxy:value>false"));
        // The schema is read back through the config helper in a new session, for the server's
        // configuration path.
        assertEquals("IBMBUSSP", BusinessSpaceConfigHelper.getSchemaName(new Session(), "cells/cell1/nodes/node1/servers/server1"));
        assertTrue(read(p, "config/cells/cell1/nodes/node1/servers/server1/resources.xml").contains("\"WP Mashup Endpoints\""));
        String configEngine = read(p, "ConfigEngine/ConfigEngine.sh.log");
        // Both the default catalog and the context menu property must appear in the log the
        // ConfigEngine runner writes.
        assertTrue(configEngine.contains("mashups.catalog_default.xml") && configEngine.contains("PropertyName=contextmenu.xml"));
        assertTrue(read(TestProfile.portalRoot, "base/wp.mmi.deploy/config/binaries/contextmenu.xml").contains("id=\"space\""));
        assertTrue(read(TestProfile.portalRoot, "bin/xmlaccess.sh.log").contains("CreateBSpacePage.xml"));
        assertTrue(read(p, "bin/wsadmin.sh.log").contains("widgets/templates/defaultTemplate.zip"));
        // Opens the Derby database the command created under the profile and counts system tables
        // in schema IBMBUSSP; at least one must exist.
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + new File(p, "BusinessSpace/DerbyDB/BSPACE"));
                ResultSet tables = c.createStatement().executeQuery("SELECT COUNT(*) FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S"
                        + " WHERE T.SCHEMAID = S.SCHEMAID AND S.SCHEMANAME = 'IBMBUSSP'")) {
            assertTrue(tables.next() && tables.getInt(1) > 0);
        }
    }

    @Test
    public void aClusterWithANodeOrWithoutTheDeploymentManagerIsRefused() throws Exception {
        // The first case names a cluster and a node together; the second names a cluster with no
        // deployment manager host, port or credentials. Each case has exactly six elements, which
        // matches the fixed indices used below.
        String[][] cases = {{"-clusterName", "cluster1", "-nodeName", "node1", "-dbName", "BSPACE"},
                {"-clusterName", "cluster1", "-dbName", "BSPACE", "-schemaName", "S1"}};
        for (String[] c : cases) {
            CommandResultImpl r = CommandMgr.run("configureBusinessSpaceOnPortal", c[0], c[1], c[2], c[3], c[4], c[5]);
            assertTrue(r.getException() instanceof InvalidParameterNameException);
            // The result holds the message text, which must begin with the same code the deploy
            // status query returns when the server name is missing.
            assertTrue(String.valueOf(r.getResult()).startsWith("CWMOO12052E"));
        }
    }
}
