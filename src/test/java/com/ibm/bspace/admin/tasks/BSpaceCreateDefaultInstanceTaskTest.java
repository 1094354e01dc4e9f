/*
 * Checks that configDefaultBusinessSpace refuses a server that has no Business Space. After
 * installBusinessSpace, it must add the default Solution Management instance to that server's
 * Business Space config. Before the install, the refusal comes back as result text rather than as
 * an exception, and no BusinessSpaceServer exists for the server context.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.models.config.bspace.BusinessSpaceInstance;
import com.ibm.websphere.models.config.bspace.BusinessSpaceServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** configDefaultBusinessSpace creates the Solution Management instance only where Business Space is deployed. */
public class BSpaceCreateDefaultInstanceTaskTest {
    /**
     * This is the context URI of node1/server1 in the form BusinessSpaceConfigHelper takes,
     * without the leading config/ folder.
     */
    private static final String SERVER = "cells/cell1/nodes/node1/servers/server1";

    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    @Test
    public void createsTheDefaultInstanceOnceDeployed() throws Exception {
        String[] args = {"configDefaultBusinessSpace", "-nodeName", "node1", "-serverName", "server1"};
        assertEquals("WBIConfigException: BSpace not configured to create an instance", CommandMgr.run(args).getResult());
        // A null server shows that the refused command left no Business Space config behind.
        assertNull(BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), SERVER, false));

        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        assertNull(CommandMgr.run(args).getException());
        BusinessSpaceServer server = BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), SERVER, false);
        // The default instance is expected at index 0, and its id, name, owner and template are
        // compared as one space-joined string.
        BusinessSpaceInstance instance = (BusinessSpaceInstance) server.getBusinessSpaceInstances().get(0);
        assertEquals("ID_SOL_MGMT_INST Solution Management BPMAdministrator id_SOL_MGMT_TEMP", instance.getId() + " "
                + instance.getName() + " " + instance.getOwner() + " " + instance.getTemplateID());
    }
}
