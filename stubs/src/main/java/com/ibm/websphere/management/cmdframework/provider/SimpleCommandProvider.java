// Stand-in for the host's provider of extension steps of task commands.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;

public abstract class SimpleCommandProvider {
    public abstract AbstractCommandStep createCommandStep(AbstractTaskCommand taskCmd, String stepName) throws CommandNotFoundException;

    public abstract AbstractCommandStep loadCommandStep(AbstractTaskCommand taskCmd, CommandStepData stepData)
            throws CommandNotFoundException, CommandLoadException;

    protected CommandStepMetadata getStepMetadata(AbstractTaskCommand taskCmd, String stepName) {
        return new CommandStepMetadata(stepName);
    }
}
