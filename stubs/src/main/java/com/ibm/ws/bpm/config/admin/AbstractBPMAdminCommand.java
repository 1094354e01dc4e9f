// Stand-in for the host's base class of BPM admin commands: deployment-target parameter checks,
// written from this project's callers.
package com.ibm.ws.bpm.config.admin;

import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.InvalidParameterValueException;
import com.ibm.websphere.management.cmdframework.RequiredParameterNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;

public abstract class AbstractBPMAdminCommand extends AbstractAdminCommand {
    protected AbstractBPMAdminCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected AbstractBPMAdminCommand(CommandData data) throws CommandNotFoundException, CommandLoadException {
        super(data);
    }

    private static String blankToNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    /**
     * A target is a cluster, or a node and a server, never both; it must exist. With required
     * false, no target at all is allowed too.
     */
    protected void validateDeploymentTarget(String clusterParam, String cluster, String nodeParam, String node,
            String serverParam, String server, boolean required) throws CommandValidationException {
        cluster = blankToNull(cluster);
        node = blankToNull(node);
        server = blankToNull(server);
        try {
            if (cluster != null) {
                if (node != null || server != null) {
                    throw new InvalidParameterNameException(clusterParam + " cannot be given with "
                            + nodeParam + " or " + serverParam, node != null ? nodeParam : serverParam);
                }
                if (WBIConfigServiceHelper.getClusterScope(getConfigSession(), cluster) == null) {
                    throw new InvalidParameterValueException("No cluster " + cluster, clusterParam);
                }
            } else if (node != null || server != null) {
                if (node == null || server == null) {
                    String missing = node == null ? nodeParam : serverParam;
                    throw new RequiredParameterNotFoundException(missing + " is required", missing);
                }
                if (WBIConfigServiceHelper.getDefaultHTTPPort(getConfigSession(), node, server) == null) {
                    throw new InvalidParameterValueException("No server " + server + " on node " + node, serverParam);
                }
            } else if (required) {
                throw new RequiredParameterNotFoundException(clusterParam + ", or " + nodeParam + " and "
                        + serverParam + ", are required", clusterParam);
            }
        } catch (WBIConfigException e) {
            throw new CommandValidationException(e.getMessage());
        }
    }

    /** The config id of the target (cells:c:clusters:x or cells:c:nodes:n:servers:s); null for no target. */
    protected String getDeploymentTargetContextID(String cluster, String node, String server) throws CommandValidationException {
        cluster = blankToNull(cluster);
        if (cluster == null && blankToNull(server) == null) {
            return null;
        }
        try {
            String cell = WBIConfigServiceHelper.getCellName(getConfigSession());
            return cluster != null ? WBIConfigServiceHelper.createClusterContextID(cell, cluster)
                    : WBIConfigServiceHelper.createServerContextID(cell, node, server);
        } catch (WBIConfigException e) {
            throw new CommandValidationException(e.getMessage());
        }
    }
}
