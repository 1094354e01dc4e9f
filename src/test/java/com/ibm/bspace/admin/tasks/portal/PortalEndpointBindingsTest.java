/*
 * Runs the endpoint binding command several times on one server and reads the bound properties
 * back through PortalStore after each run. Each step depends on the one before. With clean false,
 * the endpoints of a deleted file stay bound; clean true drops them. A file whose Endpoint tag is
 * split across lines still binds. A file that does not parse fails the command.
 */
package com.ibm.bspace.admin.tasks.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** updateEndpointBindingsOnPortal stores the endpoints of the registry files on the server. */
public class PortalEndpointBindingsTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    /**
     * Reads the endpoint provider's properties at server scope in a new session, so each call sees
     * what the last run saved.
     */
    private static Map<String, String> bound() throws Exception {
        return PortalStore.properties("Node=node1:Server=server1", "WP Mashup Endpoints");
    }

    @Test
    public void bindsTheRegistryEndpointsAndCleanDropsStaleOnes() throws Exception {
        // The last element is the clean flag; it is switched in place to true further down.
        String[] args = {"updateEndpointBindingsOnPortal", "-nodeName", "node1", "-serverName", "server1", "-clean", "false"};
        assertNull(CommandMgr.run(args).getException());
        Map<String, String> p = bound();
        assertEquals("/fabric/rest/", p.get("{com.example}FabricRestRootId.url"));
        assertEquals("Space runtime", p.get("{com.example}SpaceRootId.name"));
        // endpointIDs lists the bound ids separated by semicolons, and five are expected from the
        // registry files.
        assertEquals(5, p.get("endpointIDs").split(";").length);

        assertTrue(new File(TestProfile.wasRoot, "BusinessSpace/registryData/endpoints/fabricEndpoints.xml").delete());
        // With clean false, the deleted file's endpoint stays bound.
        CommandMgr.run(args);
        assertEquals("/fabric/rest/", bound().get("{com.example}FabricRestRootId.url"));
        args[args.length - 1] = "true";
        assertNull(CommandMgr.run(args).getException());
        p = bound();
        // With clean true the set is rebuilt from the remaining files only, so the deleted file's
        // url is gone and the size is 3 * 5 + 1.
        assertEquals(3 * 5 + 1, p.size());
        assertNull(p.get("{com.example}FabricRestRootId.url"));
        assertEquals("/BusinessSpace/widgets/", p.get("{com.example}CommonWidgetsRootId.url"));

        // a tag whose attribute starts on the next line
        Files.writeString(new File(TestProfile.wasRoot, "BusinessSpace/registryData/endpoints/WrappedEndpoints.xml").toPath(),
                "<tns:BusinessSpaceRegistry xmlns:tns=\"urn:stand-in:endpoints\">\n<tns:Endpoint\naction=\"addUpdate\">"
                        + "<tns:id>{com.example}WrappedId</tns:id><tns:type>{com.example}WrappedId</tns:type><tns:version>1.0.0.0"
                        + "</tns:version><tns:url>/wrapped/</tns:url><tns:name>Wrapped</tns:name></tns:Endpoint>\n</tns:BusinessSpaceRegistry>");
        assertNull(CommandMgr.run(args).getException());
        assertEquals("/wrapped/", bound().get("{com.example}WrappedId.url"));

        // a file that does not parse fails the command
        Files.writeString(new File(TestProfile.wasRoot, "BusinessSpace/registryData/endpoints/Broken.xml").toPath(), "<tns:Endpoint>");
        // The broken file stays in the registry folder, so any later run on this profile would
        // fail in the same way.
        assertTrue(CommandMgr.run(args).getException() instanceof org.xml.sax.SAXException);
    }
}
