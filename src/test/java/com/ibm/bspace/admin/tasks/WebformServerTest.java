/*
 * Checks configureLotusWebformServer at server scope and at cluster scope, and that a repeat run
 * leaves server.xml unchanged. Before running, it writes a minimal web.xml with an old
 * translatorLocation into each BSpaceForms app, and the command must replace that value. check
 * reads variables.xml and libraries.xml of the scope folder and server.xml of one server. For
 * cluster1, the server checked is server2 of node1.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** configureLotusWebformServer: variables, process environment, libraries, class loader, translator location. */
public class WebformServerTest {
    private static final String CELL = "config/cells/cell1/";

    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    private static String read(String path) throws Exception {
        // Paths are relative to config/cells/cell1 of the profile.
        return new String(Files.readAllBytes(new File(TestProfile.profile, CELL + path).toPath()), "UTF-8");
    }

    /**
     * Builds the path of the forms WAR's web.xml inside a deployed app, relative to the cell
     * folder.
     */
    private static String webXml(String app) throws Exception {
        return "applications/" + app + ".ear/deployments/" + app + "/BSpaceForm.war/WEB-INF/web.xml";
    }

    private static void check(String scopeFolder, String serverFolder, String lfsDir) throws Exception {
        String vars = read(scopeFolder + "variables.xml");
        // LFS_DIR is the install root: the WAS root when no -serverInstallRoot is given, otherwise
        // that value.
        assertTrue(vars.contains("symbolicName=\"LFS_DIR\" value=\"" + lfsDir + "\""));
        // Other paths stay as ${…} references to other variables rather than being expanded by the
        // command.
        assertTrue(vars.contains("symbolicName=\"LFS_API_LIB_DIR\" value=\"${LFS_API_DIR}/80/java/classes\""));
        String libs = read(scopeFolder + "libraries.xml");
        assertTrue(libs.contains("name=\"LFS_API_LIB\"") && libs.contains("${LFS_DEP_DIR}/ws_common.jar"));
        String server = read(serverFolder + "server.xml");
        assertTrue(server.contains("name=\"LD_LIBRARY_PATH\" value=\"${LFS_API_DIR}:${LFS_API_DIR}/80/system\""));
        // The server's class loader must be PARENT_LAST and must reference the LFS_DEP_LIB shared
        // library.
        assertTrue(server.contains("mode=\"PARENT_LAST\"") && server.contains("libraryName=\"LFS_DEP_LIB\""));
    }

    @Test
    public void configuresServerAndCluster() throws Exception {
        String web = "<web-app><servlet><init-param><param-name>translatorLocation</param-name>"
                + "<param-value>http://old/t</param-value></init-param></servlet></web-app>";
        for (String app : new String[] {"BSpaceForms_node1_server1", "BSpaceForms_cluster1"}) {
            File f = new File(TestProfile.profile, CELL + webXml(app));
            // No install created these app folders, so the parent folders are made before web.xml
            // is written.
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), web.getBytes("UTF-8"));
        }

        assertNull(CommandMgr.run("configureLotusWebformServer", "-nodeName", "node1", "-serverName", "server1",
                "-translatorHTTPLocation", "http://tr:8085/translator").getException());
        check("nodes/node1/", "nodes/node1/servers/server1/", TestProfile.wasRoot.getPath());
        assertTrue(read(webXml("BSpaceForms_node1_server1")).contains("<param-value>http://tr:8085/translator</param-value>"));

        assertNull(CommandMgr.run("configureLotusWebformServer", "-clusterName", "cluster1", "-serverInstallRoot", "/opt/lfs")
                .getException());
        check("clusters/cluster1/", "nodes/node1/servers/server2/", "/opt/lfs");
        assertTrue(read(webXml("BSpaceForms_cluster1")).contains("<param-value>http://localhost:8085/translator</param-value>"));

        // A second run changes nothing: one entry per variable name, values already present are not appended again.
        String before = read("nodes/node1/servers/server1/server.xml");
        assertNull(CommandMgr.run("configureLotusWebformServer", "-nodeName", "node1", "-serverName", "server1").getException());
        assertEquals(before, read("nodes/node1/servers/server1/server.xml"));
    }
}
