// Stand-in for the host's command manager and scripting console (the runner of README):
//   CommandMgr <commandName> [-param value]... [-step.param value]...
// Looks the command up in the plug-in's registration (bspace-commands.properties) or among the host
// stand-in commands (host-commands.properties), creates it through its provider, sets the
// parameters and one config session, runs it, saves the session when it succeeded (else discards
// it) and prints the command result.
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class CommandMgr {
    private static final Properties registration = load("bspace-commands.properties");
    private static final Properties hostCommands = load("host-commands.properties");

    private static Properties load(String resource) {
        Properties props = new Properties();
        try (InputStream in = CommandMgr.class.getClassLoader().getResourceAsStream(resource)) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
        return props;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /** Creates a command by name: a registered plug-in command, a host command or a host task with its extension steps. */
    public static AbstractAdminCommand createCommand(String name) throws CommandNotFoundException {
        CommandMetadata metadata = new CommandMetadata(name);
        String provider = registration.getProperty(name);
        if (provider != null) {
            return ((CommandProvider) instantiate(provider)).createCommand(metadata);
        }
        String hostClass = hostCommands.getProperty(name);
        if (hostClass == null) {
            // A name nobody registered is offered to every command provider, as the host does.
            Set<String> providers = new LinkedHashSet<String>();
            for (String key : registration.stringPropertyNames()) {
                if (key.indexOf('.') < 0) {
                    providers.add(registration.getProperty(key));
                }
            }
            CommandNotFoundException notFound = new CommandNotFoundException(name);
            for (String p : providers) {
                try {
                    return ((CommandProvider) instantiate(p)).createCommand(metadata);
                } catch (CommandNotFoundException e) {
                    notFound = e;
                }
            }
            throw notFound;
        }
        try {
            AbstractAdminCommand command = (AbstractAdminCommand) Class.forName(hostClass)
                    .getConstructor(CommandMetadata.class).newInstance(metadata);
            if (command instanceof AbstractTaskCommand) {
                addExtensionSteps((AbstractTaskCommand) command);
            }
            return command;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(hostClass, e);
        }
    }

    private static void addExtensionSteps(AbstractTaskCommand task) throws CommandNotFoundException {
        String prefix = task.getName() + ".";
        // In name order, so every run takes the steps in the same order.
        for (String key : new TreeSet<String>(registration.stringPropertyNames())) {
            if (key.startsWith(prefix)) {
                SimpleCommandProvider provider = (SimpleCommandProvider) instantiate(registration.getProperty(key));
                task.addStep(provider.createCommandStep(task, key.substring(prefix.length())));
            }
        }
    }

    /** Sets the parameters ("step.param" goes to that step of a task) and the session, then runs the command. */
    public static CommandResultImpl execute(AbstractAdminCommand command, Map<?, ?> params, Session session)
            throws CommandNotFoundException {
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                String key = String.valueOf(e.getKey());
                int dot = key.indexOf('.');
                if (dot > 0 && command instanceof AbstractTaskCommand) {
                    ((AbstractTaskCommand) command).getCommandStep(key.substring(0, dot))
                            .setParameter(key.substring(dot + 1), e.getValue());
                } else {
                    command.setParameter(key, e.getValue());
                }
            }
        }
        command.setConfigSession(session);
        command.execute();
        return command.getCommandResult();
    }

    /** Runs one command line in a new session, saved when the command succeeded and discarded otherwise. */
    public static CommandResultImpl run(String... args) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            params.put(args[i].replaceFirst("^-", ""), args[i + 1]);
        }
        Session session = new Session();
        CommandResultImpl result = execute(createCommand(args[0]), params, session);
        if (result.isSuccessful()) {
            ConfigServiceFactory.getConfigService().save(session, false);
        } else {
            ConfigServiceFactory.getConfigService().discard(session);
        }
        return result;
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0 || args.length % 2 == 0) {
            System.err.println("usage: CommandMgr <commandName> [-param value]...");
            System.exit(2);
        }
        CommandResultImpl result;
        try {
            result = run(args);
        } catch (CommandNotFoundException e) {
            System.out.println("Exception: " + e);
            System.exit(1);
            return;
        }
        System.out.println("Result: " + result.getResult());
        if (!result.isSuccessful()) {
            System.out.println("Exception: " + result.getException());
            System.exit(1);
        }
    }
}
