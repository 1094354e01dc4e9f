/*
 * Implements an admin command whose execute method reads its parameters and loads WAS credentials
 * from the profile's ConfigEngine wkplc.properties. It then checks that the target is either a
 * cluster with deployment manager details or a node and server pair, and hands each widget archive
 * to BSpaceWidgetHelper.processWidgets. When the widgets path is a directory, each .zip file in it
 * is processed in turn; otherwise the path itself is passed as one widget. Several values live in
 * public static fields, so every instance shares them and they hold whatever the latest execute
 * call set. The outcome is recorded in the command result: true on success, false on failure.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceWidgetHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Generic task for installing Business Space widgets onto the portal server.
 */

public class BSpaceInstallWidgetsTask extends AbstractAdminCommand {

	/**
	 * Replaced on each execute with a copy of every key and value in wkplc.properties; being
	 * public and static, it is shared by all instances of the task.
	 */
	public static HashMap<String, String> wkplcProps = null;

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	private String taskName = null;
	private static final String CLASSNAME = BSpaceInstallWidgetsTask.class
			.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	/**
	 * One result object per task instance; execute registers it as the command result and resets
	 * it before each run.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;
	private static final String wasInstallRoot = System
			.getProperty("was.install.root");
	private static final String profileInstallRoot = System
			.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	/**
	 * Set at class load and refreshed at the start of execute; the value passed to processWidgets
	 * is the one taken at the start, and the finally blocks refresh it again afterwards.
	 */
	private static String timeStamp = BSpaceAdminHelper.getDateString();

	/**
	 * Recomputed on every execute: true only when the noEndpoints parameter equals "true" ignoring
	 * case, so "TRUE" gives true while "yes" or a missing parameter gives false.
	 */
	public static boolean noEndpoints = false;

	// to pass as params into the other classes
	private String serverName = null;
	private String nodeName = null;
	private String clusterName = null;
	String dmHost = null; // dm of the cell
	String dmPort = null; // soap port of the above dm
	String dmUser = null; // user who has access to above dm
	String dmPassword = null; // password for above user

	/**
	 * Static portal credentials, read from the parameters only after the target parameters pass
	 * validation.
	 */
	static String portalusername = null;
	static String portalpassword = null;

	public static String wasusername = null;
	public static String waspassword = null;

	/**
	 * Set to true only when both portal credentials are non-empty; nothing in this class resets it
	 * to false, so once set it stays true for this instance.
	 */
	boolean createPageAndTheme = false;

	// these are the input params
	private String widgets = null;
	private boolean save = false;

	/**
	 * True when a clusterName parameter is given, false when the node and server pair is used.
	 */
	public static boolean installingOnCluster = false;

	/**
	 * Initializes the task's trace logger under the profile root with the class-load timestamp; a
	 * failure is logged at FINE and construction still completes.
	 */
	public BSpaceInstallWidgetsTask(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();

		// Setup the trace logger specific to this task
		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot,
					timeStamp);

		} catch (Exception e) {
			logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallWidgetsTask()", e
					.getMessage());
		}
	}

	/**
	 * Unlike the metadata constructor, this one does not initialize the trace logger.
	 */
	public BSpaceInstallWidgetsTask(CommandData inCommandData)
			throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}

	public void execute() {

		timeStamp = BSpaceAdminHelper.getDateString();

		String SRC_METHOD = "execute";

		// Create and initialize the task result
		CommandResultImpl taskResult = thisCmdResult;
		// The result is registered before the reset, so the caller sees this object even if a
		// later step returns early.
		setCommandResult(taskResult);
		thisCmdResult.reset();

		try {
			logger.entering(CLASSNAME, SRC_METHOD);

			try {

				serverName = (String) getParameter("serverName");
				nodeName = (String) getParameter("nodeName");
				clusterName = (String) getParameter("clusterName");
				dmHost = (String) getParameter("dmHost");
				dmPort = (String) getParameter("dmPort");
				dmUser = (String) getParameter("dmUser");
				dmPassword = (String) getParameter("dmPassword");

				widgets = (String) getParameter("widgets");
				String doEndpoints = (String) getParameter("noEndpoints");
				if (doEndpoints != null && doEndpoints.equalsIgnoreCase("true")) {
					noEndpoints = true;
					logger
							.logp(Level.FINE, CLASSNAME, "execute",
									"### noEndpoints = true i.e. endpoints will not be updated.");
				} else {
					noEndpoints = false;
					logger
							.logp(Level.FINE, CLASSNAME, "execute",
									"### noEndpoints = false i.e. endpoints will  be updated.");
				}

				Properties wkplc = new Properties();
				// Builds the path <profile root>/ConfigEngine/properties/wkplc.properties; a
				// missing file throws FileNotFoundException, which the inner catch turns into a
				// failed result.
				String pathToWKPLCPropFile = profileInstallRoot + fileSeparator
						+ "ConfigEngine" + fileSeparator + "properties"
						+ fileSeparator + "wkplc.properties";
				FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
				try {
					wkplc.load(fis);
				} finally {
					// Closing in finally releases the stream even when load throws.
					fis.close();
				}
				// Copies the Properties entries into a typed map through a raw cast; the entries
				// are String pairs as read from the file.
				wkplcProps = new HashMap<String, String>(
						(Map) wkplc);
				// A key absent from the file yields null here rather than an error.
				waspassword = wkplcProps.get("WasPassword");
				wasusername = wkplcProps.get("WasUserid");
				logger
						.logp(
								Level.FINE,
								CLASSNAME,
								"execute",
								"### read WasUserid and WasPassword from  wkplc.properties, WasUserid="
										+ wasusername);

				// get a session to pass into WBIAdminCmdUtil
				Session session = getConfigSession();
				HashMap tmpMap = new HashMap();
				// Tracing is switched on only when both server and node are given; if
				// setTraceSpecification fails the error is only logged and installation continues.
				if (serverName != null && nodeName != null) {

					tmpMap.put("serverName", serverName);
					tmpMap.put("nodeName", nodeName);
					tmpMap.put("traceSpecification",
							"com.ibm.bspace.admin.tasks.*=all=enabled");

					try {
						WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification",
								tmpMap, session);
					} catch (Exception e) {
						logger.logp(Level.FINE, CLASSNAME,
								"setDerbyScriptValues()", e.getMessage());
					}

				}

				// Validation runs after the trace call: without a cluster, both nodeName and
				// serverName are required; with a cluster, both must be absent and all four dm
				// values present. For example clusterName "c1" with nodeName "n1" throws.
				if (null == clusterName) {
					logger.logp(Level.FINE, CLASSNAME, "execute",
							"Cluster Name is null");
					installingOnCluster = false;
					errorMsg = "Either the [cluster name] or [nodeName and serverName] need to be specified";
					if (null == nodeName) {
						throw new InvalidParameterNameException(errorMsg,
								nodeName);
					}

					if (null == serverName) {
						throw new InvalidParameterNameException(errorMsg,
								serverName);
					}
				} else {
					installingOnCluster = true;
					logger.logp(Level.FINE, CLASSNAME, "execute",
							"Cluster Name is not null");
					errorMsg = "Either the [cluster name] or [nodeName and serverName] need to be specified";
					if (null != nodeName) {
						throw new InvalidParameterNameException(errorMsg,
								nodeName);
					}
					if (null != serverName) {
						throw new InvalidParameterNameException(errorMsg,
								serverName);
					}
					logger.logp(Level.FINE, CLASSNAME, "execute",
							"dm params = dmHost =" + dmHost + ", dmPort= "
									+ dmPort + ", dmUser=" + dmUser);
					if (dmHost == null || dmPort == null || dmUser == null
							|| dmPassword == null) {

						errorMsg = MessageFormat.format(Messages
								.getMessage("CWMOO12052E"), "execute");
						logger
								.logp(
										Level.FINE,
										CLASSNAME,
										"execute",
										"If clusterName is specified, dmHost, dmPort, dmUser and dmPassword also need to be specified.",
										"");
						// the password value itself is masked
						throw new InvalidParameterNameException(errorMsg, dmHost
								+ ", " + dmPort + ", " + dmUser + ", "
								+ (dmPassword == null ? null : "****"));
					}
				}

				logger.logp(Level.FINE, CLASSNAME, "execute",
						"serverName [" + serverName + "]; nodeName ["
								+ nodeName + "]; clusterName [" + clusterName
								+ "]; widgets [" + widgets + "]");
				logger.logp(Level.FINE, CLASSNAME, "execute", "widgets="
						+ widgets);
				logger.logp(Level.FINE, CLASSNAME, "execute", "save=" + save);

				portalusername = (String) getParameter("portalusername");
				portalpassword = (String) getParameter("portalpassword");

				// An empty string counts the same as a missing credential.
				if (portalusername == null || portalusername.equals("")
						|| portalpassword == null || portalpassword.equals("")) {
					logger.logp(Level.FINE, CLASSNAME, "execute",
							"portalusername and/or portalpassword was null ");
				} else {
					createPageAndTheme = true;
					logger.logp(Level.FINE, CLASSNAME, "execute",
							"### init()=" + createPageAndTheme);
				}

				if (null != widgets) {
					File widgetsFile = new File(widgets);
					// A nonexistent path sets the result to false and returns; the inner finally
					// still runs, but the closing setResult(true) is skipped.
					if (!widgetsFile.exists()) {
						logger.logp(Level.FINE, CLASSNAME, "execute",
								"Did not find any widgets to install!");
						thisCmdResult.setResult(false);
						return;
					}

					final File widgetsFolder = new File(widgets);

					if (widgetsFolder.isDirectory()) {
						logger.logp(Level.FINE, CLASSNAME, "execute",
								"### processing directory "
										+ widgetsFolder.getAbsolutePath()
										+ " ### with timestamp = " + timeStamp);

						// Only entries ending in .zip are picked up from the directory.
						final File[] widgetZips = FileUtilities
								.getFilesFromDirectory(widgetsFolder, ".zip");
						// An exception from one archive leaves the loop, so the remaining archives
						// are not processed and the inner catch marks the command failed.
						for (int w = 0; w < widgetZips.length; w++) {
							// Process each widget
							BSpaceWidgetHelper.processWidgets(serverName,
									nodeName, clusterName, dmHost, dmPort,
									dmUser, dmPassword, widgetZips[w],
									session, "installw", timeStamp, this,
									portalusername, portalpassword);
						}

						logger
								.logp(
										Level.FINE,
										CLASSNAME,
										"execute",
										MessageFormat
												.format(
														Messages
																.getMessage("CWMOO12002I"),
														"[installBusinessSpaceWidgetsOnPortal]"));

						logger.exiting(CLASSNAME, "execute");

					} else {
						// A single path is passed on as is, without checking for a .zip extension.
						logger.logp(Level.FINE, CLASSNAME, "execute",
								"### @ calling processWidgets @ "
										+ widgetsFile.getAbsolutePath()
										+ " ### with timestamp = " + timeStamp);

						// Process the single widget
						BSpaceWidgetHelper.processWidgets(serverName, nodeName,
								clusterName, dmHost, dmPort, dmUser,
								dmPassword, widgetsFile, session,
								"installw", timeStamp, this, portalusername,
								portalpassword);

						logger
								.logp(
										Level.FINE,
										CLASSNAME,
										"execute",
										MessageFormat
												.format(
														Messages
																.getMessage("CWMOO12002I"),
														"[installBusinessSpaceWidgetsOnPortal]"));

						logger.exiting(CLASSNAME, "execute");
					}
				} else {
					// log message --> invalid usage!
					logger
							.logp(
									Level.FINE,
									CLASSNAME,
									"execute",
									"Invalid usage. Please provide a valid value for -widgets parameter!");
					// A missing widgets parameter fails the command without recording an
					// exception.
					thisCmdResult.setResult(false);
					return;
				}

				timeStamp = BSpaceAdminHelper.getDateString();

			} catch (Exception e) {
				// The exception and its message are stored on the result before the result is set
				// to false.
				logger.logp(Level.FINE, CLASSNAME, "execute", e
						.getLocalizedMessage());
				logger.logp(Level.FINE, CLASSNAME, "execute", e.getMessage());

				errorMsg = e.getLocalizedMessage();
				thisCmdResult.setException(e);
				thisCmdResult.setResult(errorMsg);

				thisCmdResult.setResult(false);

				timeStamp = BSpaceAdminHelper.getDateString();

				logger.exiting(CLASSNAME, "execute");
				return;
			} finally {
				timeStamp = BSpaceAdminHelper.getDateString();
			}
			// Reached only when the inner block neither throws nor takes one of its early returns.
			logger.exiting(CLASSNAME, "execute");
			// Reached only when the inner block finishes without an exception and without the
			// missing-path or missing-widgets return.
			thisCmdResult.setResult(true);
		} catch (Exception e) {
			// Log and update the result
			logger.logp(Level.FINE, CLASSNAME, ":: execute()", e
					.getLocalizedMessage());
			// The outer catch handles exceptions raised outside the inner try, such as from its
			// catch or finally; it sets the result to false without storing the exception.
			logger.logp(Level.FINE, CLASSNAME, "execute", e.getMessage());

			timeStamp = BSpaceAdminHelper.getDateString();

			thisCmdResult.setResult(false);
			logger.exiting(CLASSNAME, "execute");
			return;
		} finally {
			timeStamp = BSpaceAdminHelper.getDateString();
		}
	}

	/**
	 * Save the argument session.
	 * 
	 * @param session
	 *            the session to be saved.
	 */
	public void saveSession(Session session) throws ConfigServiceException, ConnectorException {
		// Saves the given config session through this command's config service; config service and
		// connector failures are logged at FINE and rethrown to the caller.
		try {
			// Config service and connector failures are logged at FINE and rethrown to the caller.
			getConfigService().save(session, true);
		} catch (ConfigServiceException e) {
			logger.logp(Level.FINE, CLASSNAME, "saveSession()", e.getMessage());
			throw e;
		} catch (ConnectorException e) {
			logger.logp(Level.FINE, CLASSNAME, "saveSession()", e.getMessage());
			throw e;
		}
	}
}
