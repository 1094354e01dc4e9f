// Stand-in for the host's task command: its own steps run first, then the steps that extension
// providers add; the first failed step ends the task.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTaskCommand extends AbstractAdminCommand {
    private final List<AbstractCommandStep> steps = new ArrayList<AbstractCommandStep>();

    protected AbstractTaskCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
        setCommandResult(new TaskCommandResultImpl());
    }

    public void addStep(AbstractCommandStep step) {
        steps.add(step);
    }

    public AbstractCommandStep getCommandStep(String stepName) throws CommandNotFoundException {
        for (AbstractCommandStep step : steps) {
            if (step.getName().equals(stepName)) {
                return step;
            }
        }
        throw new CommandNotFoundException(getName(), stepName);
    }

    public CommandResultImpl getTaskCommandResult() {
        return getCommandResult();
    }

    public void execute() {
        for (AbstractCommandStep step : steps) {
            step.executeStep();
            if (!getCommandResult().isSuccessful()) {
                return;
            }
        }
    }
}
