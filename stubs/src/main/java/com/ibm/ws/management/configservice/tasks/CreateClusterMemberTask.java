// Stand-in for the host's createClusterMember task: own step memberConfig, then the extension steps, written from this project's callers.
package com.ibm.ws.management.configservice.tasks;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;

import java.util.logging.Logger;

/** Task parameter clusterName; step memberConfig (memberNode, memberName) creates the new member server. */
public class CreateClusterMemberTask extends AbstractTaskCommand {
    private static final Logger logger = Logger.getLogger(CreateClusterMemberTask.class.getName());

    public CreateClusterMemberTask(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
        addStep(new ClusterConfig.Step(this, "memberConfig", (step, session) -> {
            String cluster = (String) getParameter("clusterName");
            logger.info("createClusterMember memberConfig: clusterName=" + cluster + ", memberNode="
                    + step.getParameter("memberNode") + ", memberName=" + step.getParameter("memberName"));
            return ClusterConfig.createMember(session, cluster, (String) step.getParameter("memberNode"),
                    (String) step.getParameter("memberName"));
        }));
    }
}
