/*
 * Installs widgets to either a cluster or a node and server pair, as an admin command run through
 * the WebSphere command framework. execute copies the parameters into instance fields and insists
 * on exactly one kind of target. It then hands the widgets path to
 * BSpaceWidgetHelper.processWidgets with the action "installw". Afterwards it saves the
 * configuration session unless the save parameter says otherwise. A missing widgets parameter, or
 * a path that does not exist, ends the run with only a FINE log entry. Any exception becomes a
 * failure message plus the exception on the command result.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.BSpaceWidgetHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends AbstractAdminCommand and implements the logic for the task. *
 */
public class BSpaceInstallWidgetsTask extends AbstractAdminCommand
{

	// The name of the command task
	private String taskName = null;

	// The name of the class
	private static final String CLASSNAME = BSpaceInstallWidgetsTask.class.getSimpleName();

	// Logger backed by the message resource bundle
	private static final Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.bspace.admin.BSpacePIIMessages");

	// Variables for command results from AdminCommand
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	// Temporary variables for error messages
	private String errorMsg = null;

	private static final String wasInstallRoot = System.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	/**
	 * Shared by all instances in the JVM; passed to both initializeLogger and processWidgets.
	 */
	private static final String timeStamp = BSpaceAdminHelper.getDateString();

	private String serverName = null;
	private String nodeName = null;
	private String clusterName = null;
	private String widgets = null;
	/**
	 * Instance state that outlives a call: save is only reassigned when the parameter is present,
	 * so a later execute on the same instance without it keeps the earlier value.
	 */
	private boolean save = true;

	/**
	 * Creates the task from its command metadata and initializes the logger.
	 */
	public BSpaceInstallWidgetsTask(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
		this.taskName = metadata.getName();

		try
		{
			// A failure here only prints a stack trace, so construction still succeeds.
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This constructor does not call initializeLogger, unlike the metadata constructor.
	 */
	public BSpaceInstallWidgetsTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException
	{
		super(inCommandData);
		this.taskName = inCommandData.getName();
	}

	/**
	 * The actual work in configuring the environment is done in this method.
	 */
	@Override
	public void execute()
	{
		final String SRC_METHOD = "execute";

		BSpaceConfigLogger.entering(CLASSNAME, SRC_METHOD);
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();

		try
		{
			// Retrieving arguments passed into this task class
			serverName = (String) getParameter("serverName");
			nodeName = (String) getParameter("nodeName");
			clusterName = (String) getParameter("clusterName");
			widgets = (String) getParameter("widgets");

			if(getParameter("save") != null){
				// parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
				// turns saving off.
				save =  Boolean.parseBoolean((String) getParameter("save"));
			}
			Session session = getConfigSession();

			// An empty cluster name counts as absent, so node and server become required.
			if ((null != clusterName) && (!clusterName.equals("")))
			{
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is not null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// With a cluster, node and server must both be absent, or the catch reports
				// failure.
				if (null != nodeName)
					throw new InvalidParameterNameException(errorMsg, nodeName);
				if (null != serverName)
					throw new InvalidParameterNameException(errorMsg, serverName);

			}
			else
			{
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// Without a cluster, both node and server are required; there is no fallback mode
				// as in the status task.
				if (null == nodeName)
					throw new InvalidParameterNameException(errorMsg, nodeName);
				if (null == serverName)
					throw new InvalidParameterNameException(errorMsg, serverName);
			}

			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "serverName [" + serverName + "]; nodeName [" + nodeName
					+ "]; clusterName [" + clusterName + "]; widgets [" + widgets + "]");

			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "widgets=" + widgets);
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "save=" + save);

			// Returns with the result left as reset and without the exiting log call.
			if (null == widgets)
			{
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
						"Invalid usage. Please provide a valid value for -widgets parameter!");
				return;
			}

			File widgetsFile = new File(widgets);
			// A path that does not exist also ends the run quietly, with no failure result.
			if(!widgetsFile.exists()){
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Did not find any widgets to install!");
				return;
			}

			// All three target values are passed on; in the node/server case clusterName may be
			// null or empty.
			BSpaceWidgetHelper.processWidgets(serverName, nodeName, clusterName, widgetsFile,
					session, "installw", timeStamp);
			if(save){
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Save the settings ... ");
				// Changes made by processWidgets are written through the config service only when
				// save is true.
				getConfigService().save(session, true);
			}
		} catch (Exception e)
		{
			// The failure message from the resource bundle becomes the result, and the exception
			// is attached; the early return skips the exiting log call.
			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		}

		BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Completed installing Business Space widgets... ");
		BSpaceConfigLogger.exiting(CLASSNAME, SRC_METHOD);
	}
}
