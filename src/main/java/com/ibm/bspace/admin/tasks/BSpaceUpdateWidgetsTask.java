/*
 * Updates Business Space widget assets for one cluster, or for one node and server pair, when run
 * as an admin command. It reads the command parameters and checks the scope. It then builds the
 * runtime and widgets directory paths under the profile root. Each asset path that was supplied
 * and exists on disk goes to the matching BSpaceWidgetHelper method with the "update" action. All
 * helper calls share one config session, which is saved once at the end unless save is false. Any
 * exception stops the run and is stored in the command result with a resource-bundle message
 * instead of being thrown.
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

public class BSpaceUpdateWidgetsTask extends AbstractAdminCommand {

	/**
	 * Set by both constructors from the command's name, but only the metadata constructor uses it,
	 * to name the log it initializes.
	 */
	private String taskName = null;
	private static final String CLASSNAME = BSpaceUpdateWidgetsTask.class.getSimpleName();
	private static final Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.bspace.admin.BSpacePIIMessages");
	/**
	 * Kept for the life of the instance; execute registers it as the command result and resets it
	 * at the start of every run.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	/**
	 * Holds the last resource-bundle message looked up, whether for parameter validation or for
	 * the final failure report.
	 */
	private String errorMsg = null;

	private static final String wasInstallRoot = System.getProperty("was.install.root");
	/**
	 * Read once when the class loads; it is the base of the log location and of every
	 * BusinessSpace directory path built below.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");

	/**
	 * Computed once per class load, so every instance in the JVM passes the same stamp to logger
	 * setup and to every helper call.
	 */
	private static final String timeStamp = BSpaceAdminHelper.getDateString();

	public BSpaceUpdateWidgetsTask(CommandMetadata metadata) throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();
		// A logger setup failure only prints a stack trace, so the command can still be built and
		// run.
		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the metadata constructor, this path does not initialize the task log.
	 */
	public BSpaceUpdateWidgetsTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}

	public void execute() {

		final String SRC_METHOD = "execute";
		BSpaceConfigLogger.entering(CLASSNAME, SRC_METHOD);

		// get ConfigSession
		Session session = getConfigSession();
		
		String serverName = null;
		String nodeName = null;
		String clusterName = null;
		String widgets = null;
		String endpoints = null;
		String catalogs = null;
		String spaces = null;
		String templates = null;
		String helpplugins = null;

		String mmRuntimeDirPath = null;
		String widgetsDirPath = null;

		// Defaults to true, so the configuration is saved unless the caller passes save
		// explicitly.
		boolean save = true;

		// Parameters that control which widget assets are processed
		boolean noWidgets = false;
		boolean noEndpoints = false;
		boolean noSpaces = false;
		boolean noTemplates = false;
		boolean noCatalog = false;
		boolean noHelp = false;

		// The result is registered and cleared before any parameter is read, so a failure caught
		// below is reported through a fresh result.
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();

		try {
			serverName = (String) getParameter("serverName");
			nodeName = (String) getParameter("nodeName");
			clusterName = (String) getParameter("clusterName");
			widgets = (String) getParameter("widgets");
			endpoints = (String) getParameter("endpoints");
			catalogs = (String) getParameter("catalogs");
			spaces = (String) getParameter("spaces");
			templates = (String) getParameter("templates");
			helpplugins = (String) getParameter("helpplugins");
			// Boolean.parseBoolean returns true only for "true" in any case, so a value such as
			// "yes" turns saving off.
			if (getParameter("save") != null)
				save = Boolean.parseBoolean((String) getParameter("save"));

			if (getParameter("noWidgets") != null)
				noWidgets = Boolean.parseBoolean((String) getParameter("noWidgets"));
			if (getParameter("noEndpoints") != null)
				noEndpoints = Boolean.parseBoolean((String) getParameter("noEndpoints"));
			if (getParameter("noSpaces") != null)
				noSpaces = Boolean.parseBoolean((String) getParameter("noSpaces"));
			if (getParameter("noTemplates") != null)
				noTemplates = Boolean.parseBoolean((String) getParameter("noTemplates"));
			// The parameter is named "noCatalogs", but it fills the variable noCatalog.
			if (getParameter("noCatalogs") != null)
				noCatalog = Boolean.parseBoolean((String) getParameter("noCatalogs"));
			if (getParameter("noHelp") != null)
				noHelp = Boolean.parseBoolean((String) getParameter("noHelp"));

			// An empty cluster name counts as absent, so "" falls through to the node and server
			// branch.
			if (null != clusterName && !clusterName.equals("")) { // cluster
				// name specified
				// as
				// non-empty
				// String
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is not null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");

				// Cluster scope excludes node and server: clusterName "C1" with nodeName "N1"
				// throws before any path is built.
				if (null != nodeName) {
					throw new com.ibm.websphere.management.cmdframework.InvalidParameterNameException(errorMsg, nodeName);
				}
				if (null != serverName) {
					throw new com.ibm.websphere.management.cmdframework.InvalidParameterNameException(errorMsg,
							serverName);
				}

				// For example, clusterName "C1" gives
				// <profileRoot>/BusinessSpace/C1/mm.runtime.prof, with widgets beside it.
				mmRuntimeDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
						+ clusterName + File.separator + "mm.runtime.prof";
				widgetsDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
						+ clusterName + File.separator + "widgets";

			} else { // cluster Name is null
				BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// Server scope needs both names; the exception is raised with the missing value,
				// which is null here.
				if (null == nodeName) {
					throw new com.ibm.websphere.management.cmdframework.InvalidParameterNameException(errorMsg, nodeName);
				}
				if (null == serverName) {
					throw new com.ibm.websphere.management.cmdframework.InvalidParameterNameException(errorMsg,
							serverName);
				}

				// For example, node "N1" and server "S1" give
				// <profileRoot>/BusinessSpace/N1/S1/mm.runtime.prof.
				mmRuntimeDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
						+ nodeName + File.separator + serverName + File.separator + "mm.runtime.prof";
				widgetsDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
						+ nodeName + File.separator + serverName + File.separator + "widgets";
			}

			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "serverName [" + serverName + "]" + "; "
					+ "nodeName [" + nodeName + "]" + "; " + "clusterName [" + clusterName + "]");
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "widgets [" + widgets + "]" + "; "
					+ "endpoints [" + endpoints + "]" + "; " + "catalogs [" + catalogs + "]" + "; " + "spaces ["
					+ spaces + "]" + "; " + "templates [" + templates + "]" + "; " + "helpplugins [" + helpplugins + "]");
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "save=" + save);
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "noWidgets=" + noWidgets + ", " +
		            "noEndpoints=" + noEndpoints + ", " +
		            "noSpaces=" + noSpaces + ", " + 
		            "noTemplates=" + noTemplates + ", " +
		            "noCatalogs=" + noCatalog + ", " +
		            "noHelp=" + noHelp);

			// With no asset parameter, the method logs the usage text and returns: nothing is
			// saved, the result stays reset and no exit trace is written.
			if (widgets == null && endpoints == null && catalogs == null && spaces == null && templates == null && helpplugins == null) {
				String usage = "Usage error - At least one of the following parameters with a valid value must be provided: -widgets, -endpoints, -catalogs, -spaces, -templates, -helpplugins";
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, usage);
				return;
			}

			// Assets run in a fixed order: widgets, endpoints, catalogs, spaces, templates, help
			// plugins. A path that does not exist is only logged and skipped, and the later assets
			// still run.
			if (null != widgets) {
				File widgetsFile = new File(widgets);
				if (widgetsFile.exists()) {
					// Only the widgets call receives the no* flags, and it does not receive the
					// derived directory paths.
					BSpaceWidgetHelper.processWidgets(serverName, nodeName, clusterName, widgetsFile, session, "update",
							timeStamp, noWidgets, noEndpoints, noSpaces, noTemplates, noCatalog, noHelp);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to widgets does not exist: [" + widgets + "]");
				}
			}

			if (endpoints != null) {
				File endpointsFile = new File(endpoints);
				if (endpointsFile.exists()) {
					// Endpoints, catalogs, spaces and templates each receive both derived
					// directories, so they act on the scope chosen above.
					BSpaceWidgetHelper.processEndpoints(serverName, nodeName, clusterName, endpointsFile, session, "update",
							timeStamp, mmRuntimeDirPath, widgetsDirPath);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to endpoints does not exist: [" + endpoints + "]");
				}
			}

			if (catalogs != null) {
				File catalogsFile = new File(catalogs);
				if (catalogsFile.exists()) {
					BSpaceWidgetHelper.processCatalogs(serverName, nodeName, clusterName, catalogsFile, session, "update",
							timeStamp, mmRuntimeDirPath, widgetsDirPath);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to catalogs does not exist: [" + catalogs + "]");
				}
			}

			if (spaces != null) {
				File spacesFile = new File(spaces);
				if (spacesFile.exists()) {
					BSpaceWidgetHelper.processSpaces(serverName, nodeName, clusterName, spacesFile, session, "update",
							timeStamp, mmRuntimeDirPath, widgetsDirPath);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to spaces does not exist: [" + spaces + "]");
				}
			}

			if (templates != null) {
				File templatesFile = new File(templates);
				if (templatesFile.exists()) {
					BSpaceWidgetHelper.processTemplates(serverName, nodeName, clusterName, templatesFile, session, "update",
							timeStamp, mmRuntimeDirPath, widgetsDirPath);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to templates does not exist: [" + templates + "]");
				}
			}

			if (helpplugins != null) {
				File helppluginsFile = new File(helpplugins);
				if (helppluginsFile.exists()) {
					// Help plugins receive neither the derived directories nor the no* flags.
					BSpaceWidgetHelper.processHelpPlugins(serverName, nodeName, clusterName, helppluginsFile, session, "update",
							timeStamp);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD,
							"Path to helpplugins does not exist: [" + helpplugins + "]");
				}
			}

			if (save) {
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Save the settings ... ");
				// Reached only if every earlier helper call returned without throwing; an
				// exception skips the save.
				getConfigService().save(session, true);
			}

		} catch (Exception e) {
			// Catches everything from parameter reading, validation, the helpers and the save,
			// including the scope errors above. All of them are reported with the same failure
			// message, and the exit trace is skipped.
			errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;

		} // end catch(Exception)-block

		BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Complete updating Business Space widgets ... ");
		BSpaceConfigLogger.exiting(CLASSNAME, SRC_METHOD);
	}

}
