/*
 * Checks that CommandMgr maps command names to their task classes, including classes from other
 * packages. It also checks that an unknown name fails with CommandNotFoundException while
 * BSpaceCommandsProvider logs a SEVERE record. The handler keeps only SEVERE records from that
 * provider's logger. It is removed in finally so it stops collecting once the test ends.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.admin.helpers.Messages;
import com.ibm.bspace.admin.tasks.portal.InstallEARsCommand;
import com.ibm.bspace.config.admin.tasks.RegisterRESTServiceEndpointTask;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/** The runner finds each command through the registration and its provider's createCommand. */
public class CommandRegistrationTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    @Test
    public void namesResolveThroughTheirProviders() throws Exception {
        // Classes are compared exactly, so createCommand returning a subclass would fail the
        // check.
        assertEquals(BSpaceInstallTask.class, CommandMgr.createCommand("installBusinessSpace").getClass());
        assertEquals(BSpaceConvertServerToClusterTask.class, CommandMgr.createCommand("convertBusinessSpaceServerToCluster").getClass());
        assertEquals(RegisterRESTServiceEndpointTask.class, CommandMgr.createCommand("registerRESTServiceEndpoint").getClass());
        assertEquals(InstallEARsCommand.class, CommandMgr.createCommand("installEARs").getClass());
    }

    @Test
    public void anUnknownNameIsNotFoundAndLoggedAsSevere() throws Exception {
        final List<LogRecord> severe = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) {
                // Records below SEVERE are dropped, so severe.get(0) is the first severe record
                // from the provider.
                if (r.getLevel() == Level.SEVERE) {
                    severe.add(r);
                }
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(BSpaceCommandsProvider.class.getName());
        logger.addHandler(handler);
        try {
            CommandMgr.createCommand("noSuchCommand");
            // Reaching fail means createCommand returned a command for an unregistered name.
            fail("no command by that name");
        } catch (CommandNotFoundException e) {
            // The exception message must carry the requested name.
            assertTrue(e.getMessage().contains("noSuchCommand"));
        } finally {
            logger.removeHandler(handler);
        }
        // The logged text must be BSPACE_TASK_NOT_FOUND formatted with the name; if nothing severe
        // was logged, get(0) throws and the test fails.
        assertEquals(Messages.getFormattedMessage("BSPACE_TASK_NOT_FOUND", "noSuchCommand"), severe.get(0).getMessage());
    }
}
