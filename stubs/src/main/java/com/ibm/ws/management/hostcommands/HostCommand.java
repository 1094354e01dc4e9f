// Stand-in for the host's admin command implementations (common part of the host commands this project calls by name), written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppTarget;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import javax.management.ObjectName;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs {@link #run()} and puts its value (or its exception) into the command result. The
 * parameters are logged at INFO first (passwords masked). With the parameter save=true the
 * session is saved after a successful run, as the host does for such commands.
 */
public abstract class HostCommand extends AbstractAdminCommand {
    private final Logger logger = Logger.getLogger(getClass().getName());

    protected HostCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    /** The work of the command; the value returned is the command result. */
    protected abstract Object run() throws Exception;

    public void execute() {
        CommandResultImpl result = new CommandResultImpl();
        setCommandResult(result);
        Map<String, Object> shown = new TreeMap<String, Object>();
        for (Object name : listSetParams()) {
            String key = String.valueOf(name);
            Object value = param(key);
            shown.put(key, key.toLowerCase().contains("password") && value != null ? "********" : value);
        }
        logger.log(Level.INFO, getName() + " " + shown);
        try {
            Object value = run();
            if (flag("save")) {
                getConfigService().save(getConfigSession(), false);
            }
            result.setResult(value);
            logger.log(Level.INFO, getName() + " result: " + value);
        } catch (Exception e) {
            logger.log(Level.WARNING, getName() + " failed: " + e, e);
            result.setException(e);
        }
    }

    protected Session session() {
        Session session = getConfigSession();
        if (session == null) {
            session = new Session();
            setConfigSession(session);
        }
        return session;
    }

    /** The parameter as a string; null when it is not set. */
    protected String param(String name) {
        try {
            Object value = getParameter(name);
            return value == null ? null : value.toString();
        } catch (InvalidParameterNameException e) {
            return null;
        }
    }

    /** The parameter as a string; the fallback when it is not set or empty. */
    protected String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** A parameter that must be set and non-empty. */
    protected String required(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(getName() + ": parameter " + name + " is required");
        }
        return value;
    }

    /** True only for the string "true" (any case). */
    protected boolean flag(String name) {
        return Boolean.parseBoolean(param(name));
    }

    /** The target named by the parameters clusterName, or nodeName and serverName. */
    protected AppTarget target() {
        return AppTarget.of(param("nodeName"), param("serverName"), param("clusterName"));
    }

    /** The config object of the target (a ServerCluster or a Server). */
    protected ObjectName scope(AppTarget target) throws Exception {
        ObjectName[] found = getConfigService().resolve(session(), target.containmentPath());
        if (found == null || found.length == 0 || found[0] == null) {
            throw new IllegalArgumentException(getName() + ": no such target " + target);
        }
        return found[0];
    }

    /** A directory parameter that must name an existing directory. */
    protected File directory(String name) {
        File dir = new File(required(name));
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(getName() + ": " + name + " " + dir + " is not a directory");
        }
        return dir;
    }

    protected Logger logger() {
        return logger;
    }
}
