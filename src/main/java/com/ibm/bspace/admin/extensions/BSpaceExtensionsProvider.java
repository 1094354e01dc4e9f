/*
 * Answers the WebSphere admin command framework's requests to create or load a step of a task
 * command. Both methods compare the task command name with createCluster and the step name with
 * bSpaceCreateClusterStep. The matching branch is empty, so every request, matching or not, falls
 * through to a CommandNotFoundException that carries the command and step names.
 */
package com.ibm.bspace.admin.extensions;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider;

/**
 * Command provider for the Business Space createCluster command step
 * 
 */
public class BSpaceExtensionsProvider extends SimpleCommandProvider {

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider#createCommandStep(com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand, java.lang.String)
	 */
	@Override
	public AbstractCommandStep createCommandStep(AbstractTaskCommand taskCmd,
			String stepName) throws CommandNotFoundException {
		// The constant is on the left of equals, so a null command or step name counts as no match
		// instead of throwing.
		if ("createCluster".equals(taskCmd.getName())) {
			if ("bSpaceCreateClusterStep".equals(stepName)) { 

			}
		}
		
		throw new CommandNotFoundException(taskCmd.getName(), stepName);
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider#loadCommandStep(com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand, com.ibm.websphere.management.cmdframework.commanddata.CommandStepData)
	 */
	@Override
	public AbstractCommandStep loadCommandStep(AbstractTaskCommand taskCmd,
			CommandStepData stepData) throws CommandNotFoundException,
			CommandLoadException {
		if ("createCluster".equals(taskCmd.getName())) {
			if ("bSpaceCreateClusterStep".equals(stepData.getName())) { 

			}
		}
		
		// Makes the same checks as createCommandStep, but takes the step name from the stored step
		// data rather than from a parameter.
		throw new CommandNotFoundException(taskCmd.getName(), stepData.getName());

	}


}
