// Stand-in for the host's admin command isABXInstalled, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.application.AppRepository;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * isABXInstalled: Boolean, whether an installed application holds the dashboard widgets module
 * WBMDashboardABX.war (BSpaceConstants.BSPACE_ABX_WIDGET_EARFILE_NAME).
 */
public class IsABXInstalledCommand extends HostCommand {
    static final String MODULE = "WBMDashboardABX.war";

    public IsABXInstalledCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        for (String app : AppRepository.list(session())) {
            if (AppRepository.moduleUris(session(), app).contains(MODULE)) {
                logger().info(getName() + ": " + MODULE + " is a module of " + app);
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
