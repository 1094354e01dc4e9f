// Stand-in for the host's command step base class: a step of a task command.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCommandStep implements CommandStep {
    protected AbstractTaskCommand taskCmd;
    private final String name;
    private final Map<String, Object> params = new HashMap<String, Object>();

    protected AbstractCommandStep(AbstractTaskCommand taskCmd, CommandMetadata metadata) {
        this.taskCmd = taskCmd;
        this.name = metadata.getName();
    }

    protected AbstractCommandStep(AbstractTaskCommand taskCmd, CommandData data) throws CommandNotFoundException {
        this.taskCmd = taskCmd;
        this.name = data.getName();
    }

    protected abstract void executeStep();

    public String getName() {
        return name;
    }

    /**
     * Any name is accepted here with no metadata check, unlike the host's step, which checks names
     * against the step's metadata.
     */
    public Object getParameter(String paramName) {
        return params.get(paramName);
    }

    public void setParameter(String paramName, Object value) {
        params.put(paramName, value);
    }

    public Session getConfigSession() {
        return taskCmd.getConfigSession();
    }
}
