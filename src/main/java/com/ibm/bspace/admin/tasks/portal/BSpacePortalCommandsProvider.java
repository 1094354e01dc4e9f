/*
 * Maps Business Space admin task names to the command objects that run them, for the WebSphere
 * admin command framework. createCommand builds a command from its metadata, and loadCommand
 * builds the same command class from stored command data. Both check the task name against the
 * same nine names in the same order, return the first match, and throw CommandNotFoundException
 * for any other name. The two methods share only the static logger, so adding a task means adding
 * a matching branch to each.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpacePortalCommandsProvider extends CommandProvider
{
    public final static String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Fully qualified class name, used as the source class in every log record and as the logger
     * name.
     */
    private static final String SRC_CLASS = BSpacePortalCommandsProvider.class.getName();

    /**
     * Logger bound to a message resource bundle and shared by both factory methods.
     */
    private final static Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

    /**
     * The name from md selects the command class, and md itself is passed to that class's
     * constructor. Matching uses String.equals, so names are case-sensitive, and a null name
     * throws NullPointerException rather than CommandNotFoundException.
     */
    @Override
    public AbstractAdminCommand createCommand(CommandMetadata md) throws CommandNotFoundException
    {
        final String SRC_METHOD = "createCommand";
        logger.entering(SRC_CLASS, SRC_METHOD);

        String taskName = md.getName();

        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Creating the Business Space Command " + taskName);
        AbstractAdminCommand task = null;

        // Each branch constructs, traces and returns at once, so at most one command is created
        // per call. Branch order does not matter as long as the names stay distinct.
        if (taskName.equals("installBusinessSpaceOnPortal"))
        {
            task = new BSpaceInstallTask(md);
            // The exit record is only attempted when FINE is loggable, while the entering record
            // above is written unconditionally.
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        if (taskName.equals("configureBusinessSpaceOnPortal"))
        {
            task = new BSpaceConfigureTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("getBusinessSpaceDeployStatusOnPortal"))
        {
            task = new BSpaceDeployedStatusTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("installBusinessSpaceWidgetsOnPortal"))
        {
            task = new BSpaceInstallWidgetsTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("updateEndpointBindingsOnPortal"))
        {
            task = new UpdateEndpointBindingsCommand(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("updateRestPrefixInWidgetZip"))
        {
            task = new UpdateRestPrefixTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("installEARs"))
        {
            task = new InstallEARsCommand(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        
        if (taskName.equals("importCatalogOnPortal"))
        {
            task = new ImportCatalogXMLTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        
        if (taskName.equals("configureBusinessSpaceOnDMgr"))
        {
            task = new BSpaceDMgrConfigureTask(md);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        // Reached only when none of the nine names matched. The requested name goes into both the
        // trace and the exception, so the caller can see which task was asked for.
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Cannot find task command " + taskName + " to create.");
        throw new CommandNotFoundException(taskName);
    }

    /**
     * Counterpart of createCommand for CommandData. The branch list has to stay in step with
     * createCommand, otherwise a command that can be created would fail to load, or the reverse.
     * Each command class therefore needs a constructor taking CommandData as well as one taking
     * CommandMetadata.
     */
    @Override
    public AbstractAdminCommand loadCommand(CommandData cmdData) throws CommandNotFoundException,
                                                                CommandLoadException
    {
        final String SRC_METHOD = "loadCommand";
        logger.entering(SRC_CLASS, SRC_METHOD);

        String taskName = cmdData.getName();
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Loading the Business Space Command " + taskName);
        AbstractAdminCommand task = null;

        if (taskName.equals("installBusinessSpaceOnPortal"))
        {
            task = new BSpaceInstallTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("configureBusinessSpaceOnPortal"))
        {
            task = new BSpaceConfigureTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("getBusinessSpaceDeployStatusOnPortal"))
        {
            task = new BSpaceDeployedStatusTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("installBusinessSpaceWidgetsOnPortal"))
        {
            task = new BSpaceInstallWidgetsTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("updateEndpointBindingsOnPortal"))
        {
            task = new UpdateEndpointBindingsCommand(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("updateRestPrefixInWidgetZip"))
        {
            task = new UpdateRestPrefixTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }

        if (taskName.equals("installEARs"))
        {
            task = new InstallEARsCommand(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        
        if (taskName.equals("importCatalogOnPortal"))
        {
            task = new ImportCatalogXMLTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        
        if (taskName.equals("configureBusinessSpaceOnDMgr"))
        {
            task = new BSpaceDMgrConfigureTask(cmdData);
            if (logger.isLoggable(Level.FINE))
            {
                logger.exiting(SRC_CLASS, SRC_METHOD, task);
            }
            return task;
        }
        
        // Same failure path as createCommand, but logged with "to load" so the two cases can be
        // told apart in the trace.
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Cannot find task command " + taskName + " to load.");
        throw new CommandNotFoundException(taskName);
    }
}
