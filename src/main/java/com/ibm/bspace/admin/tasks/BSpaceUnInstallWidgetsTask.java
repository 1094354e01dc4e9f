/*
 * Uninstalls Business Space widgets from a cluster or a node/server pair. execute stores the
 * parameters in instance fields and checks that a cluster or a node/server pair is given, but not
 * both. It also needs a widgets path that exists. That path is passed with the operation
 * "uninstallw" to BSpaceWidgetHelper.processWidgets, and the session is saved unless the save
 * parameter turns it off. Every exception, parameter errors included, is reported as a
 * configuration failure in the command result.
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

public class BSpaceUnInstallWidgetsTask extends AbstractAdminCommand {
	private String taskName = null;
	private final static String CLASSNAME = BSpaceUnInstallWidgetsTask.class
			.getSimpleName();
	private final static Logger logger = Logger.getLogger(CLASSNAME,
			"com.ibm.bspace.admin.BSpacePIIMessages");
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;

	private static final String profileInstallRoot = System
			.getProperty("user.install.root");
	/**
	 * The same timestamp goes to logger setup and to processWidgets.
	 */
	private static final String timeStamp = BSpaceAdminHelper.getDateString();
	private String serverName = null;
	private String nodeName = null;
	private String clusterName = null;
	private String widgets = null;
	/**
	 * Saving is on by default; only a "save" value other than "true" (in any case) turns it off.
	 */
	private boolean save = true;

	public BSpaceUnInstallWidgetsTask(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();
		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot,
					timeStamp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This constructor does not initialize the logger.
	 */
	public BSpaceUnInstallWidgetsTask(CommandData inCommandData)
			throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}

	@Override
	public void execute() {
		final String SRC_METHOD = "execute";

		BSpaceConfigLogger.entering(CLASSNAME, SRC_METHOD);
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();

		try {
			this.serverName = (String) getParameter("serverName");
			this.nodeName = (String) getParameter("nodeName");
			this.clusterName = (String) getParameter("clusterName");
			this.widgets = (String) getParameter("widgets");
			// Save the changes in WAS configuration?
			if (getParameter("save") != null) {
				this.save = (Boolean.parseBoolean((String) getParameter("save")));
			}

			// The session is fetched inside the try, so a failure here is reported like any other.
			final Session session = this.getConfigSession();

			// Make sure the user specified either a cluster name OR node
			// name and server name
			// but NOT both
			if (null != this.clusterName && !this.clusterName.equals("")) {
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD,
						"Cluster Name is not null");
				errorMsg = logger.getResourceBundle().getString(
						"BSPACE_VALID_PARAM_NEEDED");
				if (null != this.nodeName)
					throw new InvalidParameterNameException(errorMsg,
							this.nodeName);
				if (null != this.serverName)
					throw new InvalidParameterNameException(errorMsg,
							this.serverName);
			} else {
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD,
						"Cluster Name is null");
				errorMsg = logger.getResourceBundle().getString(
						"BSPACE_VALID_PARAM_NEEDED");
				// An empty cluster name counts as absent; the exception thrown here goes to the
				// single catch, which replaces errorMsg with the configuration-failed message.
				if (null == this.nodeName)
					throw new InvalidParameterNameException(errorMsg,
							this.nodeName);
				if (null == this.serverName)
					throw new InvalidParameterNameException(errorMsg,
							this.serverName);
			}

			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
					"serverName [" + this.serverName + "]; nodeName ["
							+ this.nodeName + "]; clusterName ["
							+ this.clusterName + "]; widgets [" + this.widgets
							+ "]");
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
					"widgets=" + this.widgets);
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "save="
					+ this.save);

			// This return sets no exception or message on the result, which was reset above, so
			// the run ends without an error.
			if (null == this.widgets) {
				BSpaceConfigLogger
						.logp(Level.FINE, CLASSNAME, SRC_METHOD,
								"Invalid usage. Please provide a valid value for -widgets parameter!");
				return;
			}

			// Only existence is checked; the path may be a file or a directory.
			File widgetsFile = new File(this.widgets);
			if (!widgetsFile.exists()) {
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
						"Did not find any widgets to install!");
				return;
			}

			// Cluster and node/server values are passed as given, so one side of the pair may be
			// null.
			BSpaceWidgetHelper.processWidgets(this.serverName, this.nodeName,
					this.clusterName, widgetsFile, session, "uninstallw",
					timeStamp);

			// The save uses the same session that processWidgets worked in.
			if (this.save) {
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
						"Save the settings ... ");

				// Save the settings
				this.getConfigService().save(session, true);
			}

		} catch (Exception e) {
			errorMsg = logger.getResourceBundle().getString(
					"BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD,
					errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		}

		// Reached only after processing ran; both early returns above skip the completion and exit
		// logging.
		BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
				"Completed uninstalling Business Space widgets... ");

		BSpaceConfigLogger.exiting(CLASSNAME, SRC_METHOD);
	}
}
