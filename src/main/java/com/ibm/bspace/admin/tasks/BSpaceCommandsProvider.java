/*
 * Builds admin task commands for the command framework by mapping a task name to a task class.
 * createCommand constructs the task from its CommandMetadata, and loadCommand constructs it from
 * stored CommandData. Both accept the same eleven names in the same order, so a task added to one
 * method must also be added to the other. Any other name is logged at SEVERE with a formatted
 * message and rejected with CommandNotFoundException.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.Messages;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpaceCommandsProvider extends CommandProvider {

    private static final String SRC_CLASS = BSpaceCommandsProvider.class.getName();

    /**
     * Binds the logger to the named resource bundle, which java.util.logging uses to localize
     * messages that match its keys; the literal texts logged below are written as they are when no
     * key matches.
     */
    private static final Logger logger = Logger.getLogger(SRC_CLASS,
                                                          "com.ibm.bspace.admin.BSpacePIIMessages");

    /**
     * The provider keeps no state, so each command is built only from the data passed in.
     */
    public BSpaceCommandsProvider() {
        super();

    }

    /**
     * Returns a new task object for the name in metadata, passing the metadata to its constructor;
     * each call builds a fresh instance.
     */
    public AbstractAdminCommand createCommand(CommandMetadata metadata)
                                                                       throws CommandNotFoundException {

        final String SRC_METHOD = "createCommand";
        // entering and exiting log at FINER, so these traces appear only when FINER is enabled.
        // The isLoggable(FINE) checks below only skip the exiting call when even FINE is off.
        logger.entering(SRC_CLASS, SRC_METHOD);
        String taskName = metadata.getName();

        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Creating the Business Space Command "
                                                       + taskName);

        AbstractAdminCommand command = null;

        // Names are compared with equals, so matching is exact and case-sensitive:
        // "InstallBusinessSpace" falls through to the not-found branch.
        if (taskName.equals("installBusinessSpace")) {
            // Some task classes are written with the package prefix and others without; since all
            // of them are in this package, both forms resolve to the same classes.
            command = new com.ibm.bspace.admin.tasks.BSpaceInstallTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            // Each branch returns at once, so the final else is reached only when no name matched.
            return command;
        } else if (taskName.equals("configureBusinessSpace")) {
            command = new com.ibm.bspace.admin.tasks.BSpaceConfigureDBTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("getBusinessSpaceDeployStatus")) {
            command = new com.ibm.bspace.admin.tasks.BSpaceDeployedStatusTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("createBusinessSpaceInstance")) {
            command = new BSpaceCreateInstanceTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("configDefaultBusinessSpace")) {
            command = new BSpaceCreateDefaultInstanceTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("installBusinessSpaceWidgets")) {
            command = new BSpaceInstallWidgetsTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("updateBusinessSpaceWidgets")) {
            command = new BSpaceUpdateWidgetsTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("configureLotusWebformServer")) {
            command = new BSpaceConfigWebformServerTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("uninstallBusinessSpace")) {
            command = new BSpaceUnInstallTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("uninstallBusinessSpaceWidgets")) {
            command = new BSpaceUnInstallWidgetsTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("convertBusinessSpaceServerToCluster")) {
            command = new BSpaceConvertServerToClusterTask(metadata);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else {
            // The message is looked up by key with the task name as its argument and logged before
            // the exception is thrown. The exception carries only the task name, and no exiting
            // record is written on this path.
            String message = Messages.getFormattedMessage("BSPACE_TASK_NOT_FOUND", taskName);
            logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, message);
            throw new CommandNotFoundException(taskName);
        }

    }

    /**
     * Recreates a command from stored command data. It accepts the same names as createCommand.
     */
    public AbstractAdminCommand loadCommand(CommandData cmdData)
                                                                throws CommandNotFoundException,
                                                                CommandLoadException {

        // Differs from createCommand only in passing cmdData to each constructor. A command stored
        // under a name that is no longer listed here fails to load with CommandNotFoundException.
        final String SRC_METHOD = "loadCommand";
        logger.entering(SRC_CLASS, SRC_METHOD);

        // The stored name alone selects the branch, so it must match the spelling used when the
        // command was created.
        String taskName = cmdData.getName();

        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Loading the Business Space Command "
                                                       + taskName);

        // for each task, create the AdminTasks
        AbstractAdminCommand command = null;
        // Keep these names and this order the same as in createCommand. A name added to only one
        // method lets a command be created but not reloaded, or reloaded but not created.
        if (taskName.equals("installBusinessSpace")) {
            command = new com.ibm.bspace.admin.tasks.BSpaceInstallTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;

        } else if (taskName.equals("configureBusinessSpace")) {
            command = new com.ibm.bspace.admin.tasks.BSpaceConfigureDBTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("getBusinessSpaceDeployStatus")) {
            command = new com.ibm.bspace.admin.tasks.BSpaceDeployedStatusTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("createBusinessSpaceInstance")) {
            command = new BSpaceCreateInstanceTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("configDefaultBusinessSpace")) {
            command = new BSpaceCreateDefaultInstanceTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("installBusinessSpaceWidgets")) {
            command = new BSpaceInstallWidgetsTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("updateBusinessSpaceWidgets")) {
            command = new BSpaceUpdateWidgetsTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("configureLotusWebformServer")) {
            command = new BSpaceConfigWebformServerTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("uninstallBusinessSpace")) {
            command = new BSpaceUnInstallTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("uninstallBusinessSpaceWidgets")) {
            command = new BSpaceUnInstallWidgetsTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else if (taskName.equals("convertBusinessSpaceServerToCluster")) {
            command = new BSpaceConvertServerToClusterTask(cmdData);
            if (logger.isLoggable(Level.FINE)) {
                logger.exiting(SRC_CLASS, SRC_METHOD, command);
            }
            return command;
        } else {
            // Same not-found handling as in createCommand: a SEVERE log with the formatted
            // message, then CommandNotFoundException carrying the name.
            String message = Messages.getFormattedMessage("BSPACE_TASK_NOT_FOUND", taskName);
            logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, message);
            throw new CommandNotFoundException(taskName);
        }

    }
}
