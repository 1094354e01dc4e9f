/*
 * Checks createBusinessSpaceInstance at server scope and at cluster scope. It also checks that
 * naming both scopes at once is refused, and that a second create whose ID differs only in case
 * updates the existing instance. create builds the argument list from an id and a name, derives
 * owner and template from the id, and appends the target flags. instances reads the stored
 * instances back for a context URI.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.models.config.bspace.BusinessSpaceInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** createBusinessSpaceInstance writes the instances into config-bspace.xml of the server or cluster. */
public class BSpaceCreateInstanceTaskTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    /**
     * For id "B" and name "Second", the command gets -instanceOwner ownerB and -templateID TB,
     * which the expected string "B Second ownerB TB" relies on.
     */
    private static CommandResultImpl create(String id, String name, String... target) throws Exception {
        List<String> args = new ArrayList<String>(List.of("createBusinessSpaceInstance", "-instanceID", id, "-instanceName",
                name, "-instanceOwner", "owner" + id, "-templateID", "T" + id));
        // List.of gives an unmodifiable list, so it is copied into an ArrayList before the target
        // flags are added.
        args.addAll(List.of(target));
        return CommandMgr.run(args.toArray(new String[0]));
    }

    @SuppressWarnings("unchecked")
    private static List<BusinessSpaceInstance> instances(String contextURI) {
        return BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), contextURI, false).getBusinessSpaceInstances();
    }

    @Test
    public void createsInstancesAtServerAndClusterScope() throws Exception {
        String[][] targets = {{"-nodeName", "node1", "-serverName", "server1"}, {"-clusterName", "cluster1"}};
        String[] contexts = {"cells/cell1/nodes/node1/servers/server1", "cells/cell1/clusters/cluster1"};
        // Each pass writes to its own scope, so each context must end up with exactly A and B, in
        // creation order.
        for (int i = 0; i < 2; i++) {
            // before is taken ahead of both creates, so B's lastModified at or after it shows the
            // time is stamped on creation.
            long before = System.currentTimeMillis();
            assertNull(create("A", "First", targets[i]).getException());
            assertNull(create("B", "Second", targets[i]).getException());
            List<BusinessSpaceInstance> found = instances(contexts[i]);
            assertEquals(2, found.size());
            BusinessSpaceInstance b = found.get(1);
            assertEquals("B Second ownerB TB", b.getId() + " " + b.getName() + " " + b.getOwner() + " " + b.getTemplateID());
            assertTrue(b.getLastModified() >= before);
        }

        // Cluster plus node fails validation; the result carries the exception's localized
        // message, and cluster1 keeps its two instances.
        CommandResultImpl both = create("C", "Third", "-clusterName", "cluster1", "-nodeName", "node1");
        assertTrue(both.getException() instanceof InvalidParameterNameException);
        assertEquals(both.getException().getLocalizedMessage(), both.getResult());
        assertEquals(2, instances("cells/cell1/clusters/cluster1").size());
    }

    @Test
    public void anExistingIdIsUpdatedIgnoringCase() throws Exception {
        // Uses server2, so the count is not affected by the instances the other test put on
        // server1.
        create("X1", "Old", "-nodeName", "node1", "-serverName", "server2");
        create("x1", "New", "-nodeName", "node1", "-serverName", "server2");
        List<BusinessSpaceInstance> found = instances("cells/cell1/nodes/node1/servers/server2");
        assertEquals(1, found.size());
        // The stored ID keeps the first spelling X1, while name and owner come from the second
        // call; ownerx1 is derived from id x1.
        assertEquals("X1 New ownerx1", found.get(0).getId() + " " + found.get(0).getName() + " " + found.get(0).getOwner());
    }
}
