/*
 * Supplies one extra step for the "createCluster" task, named
 * "convertBusinessSpaceServerToClusterStep". A new step is built from its metadata, while a saved
 * step is rebuilt from stored step data. Both paths create BSpaceConvertServerToClusterStep only
 * for that exact task and step pair.
 */
package com.ibm.bspace.admin.tasks.extensions;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider;

/**
 * This class is a simple implementation of CommandProvider.
 */
public class BSpaceConfigExtProvider extends SimpleCommandProvider {

    public AbstractCommandStep createCommandStep(AbstractTaskCommand taskCmd, String stepName) throws CommandNotFoundException {
    	// The step metadata is looked up from this provider for the named task and step.
    	if ("createCluster".equals(taskCmd.getName()) && "convertBusinessSpaceServerToClusterStep".equals(stepName)) {
    		return new BSpaceConvertServerToClusterStep(taskCmd, getStepMetadata(taskCmd,stepName));
    	}
        // Any other task or step name is rejected rather than ignored.
        throw new CommandNotFoundException(taskCmd.getName(),stepName);
    }

	@Override
	public AbstractCommandStep loadCommandStep(AbstractTaskCommand taskCmd,
			CommandStepData stepData) throws CommandNotFoundException,
			CommandLoadException {
    	if ("createCluster".equals(taskCmd.getName()) && "convertBusinessSpaceServerToClusterStep".equals(stepData.getName())) {
    		return new BSpaceConvertServerToClusterStep(taskCmd, stepData);
    	}
    	throw new CommandNotFoundException(taskCmd.getName(), stepData.getName());
	}

}
