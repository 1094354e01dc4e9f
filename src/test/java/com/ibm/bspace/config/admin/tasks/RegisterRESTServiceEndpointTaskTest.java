/*
 * Exercises registerRESTServiceEndpoint and BusinessSpaceConfigHelper.getUniqueEnabledRESTServices
 * against a profile set up once for the class, with Business Space installed and configured on
 * node1/server1. register() runs the command with a fixed endpoint and Business Space target plus
 * the given filter arguments, and returns the command result. bound() lists server1's REST
 * endpoint bindings as "type@contextID" strings. The first test filters by name, checking bindings
 * and resources.xml after each call. The second edits config-rest.xml in the shared profile, and
 * that edit stays for any test that runs after it.
 */
package com.ibm.bspace.config.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.models.config.bspace.BPMRestEndpointBinding;
import com.ibm.websphere.models.config.rest.service.WBIRestEndpoint;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** registerRESTServiceEndpoint binds the enabled, unique REST endpoints to a Business Space deployment. */
public class RegisterRESTServiceEndpointTaskTest {
    private static final String SERVER = "cells/cell1/nodes/node1/servers/server1";

    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
        CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1");
        // The results of these two setup commands are not checked; configuring comes after
        // installing.
        CommandMgr.run("configDefaultBusinessSpace", "-nodeName", "node1", "-serverName", "server1");
    }

    /**
     * For example, register("-name", "process server") passes the eight fixed arguments plus those
     * two. The tests read a null result as success and a message string as "nothing matched".
     */
    private static Object register(String... filter) throws Exception {
        List<String> args = new ArrayList<String>(List.of("registerRESTServiceEndpoint", "-nodeName", "node1", "-serverName",
                "server1", "-businessSpaceNodeName", "node1", "-businessSpaceServerName", "server1"));
        args.addAll(List.of(filter));
        return CommandMgr.run(args.toArray(new String[0])).getResult();
    }

    private static List<String> bound() {
        List<String> types = new ArrayList<String>();
        // This assumes the setup left server1 with a Business Space server; a null here would
        // throw.
        for (Object b : BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), SERVER, false).getRestEndpointBindings()) {
            BPMRestEndpointBinding binding = (BPMRestEndpointBinding) b;
            // For example, "{com.ibm.bpm}ProcessService@cells:cell1:nodes:node1:servers:server1",
            // where the context ID uses colons where the config path uses slashes.
            types.add(binding.getEndpointType() + "@" + binding.getDeploymentTargetContextID());
        }
        return types;
    }

    @Test
    public void registersTheEndpointsTheFiltersSelect() throws Exception {
        // A name that matches no enabled, unique endpoint returns this message and binds nothing.
        assertEquals("unable to get a configured , enabled, and unique REST service(s) for a specified scope.",
                register("-name", "Monitor"));
        assertEquals(List.of(), bound());

        assertNull(register("-name", "process server"));
        assertEquals(List.of("{com.ibm.bpm}ProcessService@cells:cell1:nodes:node1:servers:server1"), bound());
        String resources = Files.readString(new File(TestProfile.profile, "config/" + SERVER + "/resources.xml").toPath());
        assertTrue(resources.contains("name=\"{com.ibm.bpm}ProcessService.url\" value=\"/rest/bpm\""));
        // (?s) lets "." span lines; the endpointIDs value must end with
        // ";{com.ibm.bpm}ProcessService", which is appended after whatever the value already held.
        assertTrue(resources.matches("(?s).*name=\"endpointIDs\" value=\"[^\"]*;\\{com.ibm.bpm\\}ProcessService\".*"));
        assertFalse(resources.contains("TaskService"));

        // With no filter, every selectable endpoint is registered. A count of 2 means TaskService
        // was added and ProcessService was not bound a second time.
        assertNull(register());
        assertEquals(2, bound().size());
        assertTrue(Files.readString(new File(TestProfile.profile, "config/" + SERVER + "/resources.xml").toPath())
                .contains("name=\"{com.ibm.bpm}TaskService.url\" value=\"/rest/htm\""));
    }

    @Test
    public void aTypeAndVersionEnabledAtSeveralTargetsIsReturnedAtNone() throws Exception {
        File rest = new File(TestProfile.profile, "config/cells/cell1/config-rest.xml");
        // Endpoint P has the same type and version as the existing ProcessService endpoint; %s
        // takes the deployment target's context ID.
        String copy = "<deploymentTargets contextID=\"%s\"><webModules name=\"rest.war\"><endpoints name=\"P\" "
                + "type=\"{com.ibm.bpm}ProcessService\" version=\"7.0.0.0\" enable=\"true\"/></webModules></deploymentTargets>";
        Files.writeString(rest.toPath(), Files.readString(rest.toPath()).replace("</restEndpoints>",
                String.format(copy, "cells:cell1:clusters:cluster1") + String.format(copy, "cells:cell1:nodes:node1:servers:server2")
                        + "</restEndpoints>"));

        List<String> found = new ArrayList<String>();
        // With every filter null, ProcessService is dropped because it is not unique, so only
        // TaskService is left.
        for (WBIRestEndpoint e : BusinessSpaceConfigHelper.getUniqueEnabledRESTServices(new Session(), null, null, null, null,
                null, null)) {
            found.add(e.getType());
        }
        assertEquals(List.of("{com.ibm.bpm}TaskService"), found);
        // Asking for that type by name throws WBIConfigException instead of returning an empty
        // list. The AssertionError is not caught by that catch, so it fails the test.
        try {
            BusinessSpaceConfigHelper.getUniqueEnabledRESTServices(new Session(), null, null, null, "{com.ibm.bpm}ProcessService",
                    null, null);
            throw new AssertionError("a type enabled at three targets was returned");
        } catch (WBIConfigException expected) {
        }
    }
}
