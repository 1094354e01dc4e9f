// Stand-in for the host's createCluster task: own steps clusterConfig and convertServer, then the extension steps, written from this project's callers.
package com.ibm.ws.management.configservice.tasks;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;

import java.util.logging.Logger;

/** Steps: clusterConfig (clusterName) creates the cluster; convertServer (serverNode, serverName) makes that server its first member. */
public class CreateClusterTask extends AbstractTaskCommand {
    private static final Logger logger = Logger.getLogger(CreateClusterTask.class.getName());

    public CreateClusterTask(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
        addStep(new ClusterConfig.Step(this, "clusterConfig", (step, session) -> {
            logger.info("createCluster clusterConfig: clusterName=" + step.getParameter("clusterName"));
            return ClusterConfig.createCluster(session, (String) step.getParameter("clusterName"));
        }));
        addStep(new ClusterConfig.Step(this, "convertServer", (step, session) -> {
            logger.info("createCluster convertServer: serverNode=" + step.getParameter("serverNode") + ", serverName="
                    + step.getParameter("serverName"));
            return ClusterConfig.convertServer(session, (String) getCommandStep("clusterConfig").getParameter("clusterName"),
                    (String) step.getParameter("serverNode"), (String) step.getParameter("serverName"));
        }));
    }
}
