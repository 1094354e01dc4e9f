// Stand-in for the host's admin command base class: parameters, config session, result.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAdminCommand {
    private final String name;
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private Session session;
    private CommandResultImpl result = new CommandResultImpl();

    protected AbstractAdminCommand(CommandMetadata metadata) throws CommandNotFoundException {
        this.name = metadata.getName();
    }

    protected AbstractAdminCommand(CommandData data) throws CommandNotFoundException, CommandLoadException {
        this.name = data.getName();
    }

    public abstract void execute();

    public String getName() {
        return name;
    }

    /**
     * Any name is accepted and an unset one gives null in this stub, while the host's command
     * checks names against the command's metadata and throws InvalidParameterNameException for a
     * name it does not define.
     */
    public Object getParameter(String paramName) throws InvalidParameterNameException {
        return params.get(paramName);
    }

    public void setParameter(String paramName, Object value) {
        params.put(paramName, value);
    }

    public Collection listSetParams() {
        return params.keySet();
    }

    /** No parameter metadata is shipped, so there are no required parameters to check. */
    public void validate() throws CommandValidationException {
    }

    public Session getConfigSession() {
        return session;
    }

    public void setConfigSession(Session session) {
        this.session = session;
    }

    public ConfigService getConfigService() {
        return ConfigServiceFactory.getConfigService();
    }

    public void setCommandResult(CommandResultImpl result) {
        this.result = result;
    }

    public CommandResultImpl getCommandResult() {
        return result;
    }
}
