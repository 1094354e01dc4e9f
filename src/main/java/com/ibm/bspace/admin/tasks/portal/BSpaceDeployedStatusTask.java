/*
 * Reports whether the application named "BSpaceEAR" is deployed to a given node and server, as an
 * admin command whose result is a boolean. execute reads the serverName, nodeName and clusterName
 * parameters. For a server, it resolves the target mapping, lists the applications deployed there
 * through getDeployedApps, and checks the list with findBSpaceApp. When clusterName is given, it
 * reports false without querying. Any error replaces the boolean result with a message string and
 * records the exception on the same result object.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This task determines if the BSpace application is currently deployed to the given scope
 *
 */
public class BSpaceDeployedStatusTask extends AbstractAdminCommand {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	private static final String SRC_CLASS = BSpaceDeployedStatusTask.class.getName();

    private static final Logger logger = Logger.getLogger(BSpaceDeployedStatusTask.SRC_CLASS,
            "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	private static final String wasInstallRoot = System.getProperty("was.install.root");

	private static final String profileInstallRoot = System.getProperty("user.install.root");

	/**
	 * One result object per command instance; execute installs it as the command result and resets
	 * it, so a repeated execute on the same instance starts clean.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	/**
	 * Holds the last error text across calls; execute uses it only to build the message it sets as
	 * the result.
	 */
	private String errorMsg = null;

	private String taskName = null;

	/**
	 * A failure to set up the per-task log is only logged at FINE, so construction still succeeds.
	 */
	public BSpaceDeployedStatusTask(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();

		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, BSpaceAdminHelper.getDateString());
		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "BSpaceDeployedStatusTask()", e.getMessage());
		}

	}

	/**
	 * This constructor sets the task name but does not set up the per-task log.
	 */
	public BSpaceDeployedStatusTask(CommandData inCommandData)
	throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}

	@Override
	public void execute()
	{

		final String SRC_METHOD = "execute";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		Session session = getConfigSession();

		setCommandResult(thisCmdResult);

		thisCmdResult.reset();

		String serverName = null;
		String nodeName = null;
		String clusterName = null;
		String targetMapping = null;


		try {
			serverName = (String) getParameter("serverName");
			nodeName = (String) getParameter("nodeName");
			clusterName = (String) getParameter("clusterName");

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName="+serverName+" nodeName="+nodeName+" clusterName="+clusterName);

			List deployedApps = null;
			// A null clusterName means the scope is a single server, which needs both nodeName and
			// serverName.
			if (null == clusterName) { //it is a server
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Cluster Name is null");
				if (null == nodeName && null == serverName) {
						// The result is set here, but the throw below is caught further down,
						// where the result is overwritten with the same formatted message.
						thisCmdResult.setResult(MessageFormat.format(Messages.getMessage("CWMOO12052E"), SRC_METHOD).toString());
					throw new InvalidParameterNameException(MessageFormat.format(Messages.getMessage("CWMOO12052E"), SRC_METHOD).toString(), "");

				} else {
					errorMsg = MessageFormat.format(Messages.getMessage("CWMOO12052E"), SRC_METHOD);
					// With only one of the two names given, the same message is raised for
					// whichever name is missing.
					if (null == nodeName) {
						throw new InvalidParameterNameException(errorMsg, nodeName);
					}
					if (null == serverName) {
						throw new InvalidParameterNameException(errorMsg, serverName);
					}

					// The node and server are turned into a target mapping string that scopes the
					// application listing.
					targetMapping = WBIConfigServiceHelper.getTargetMapping(session, nodeName, serverName);

					//get the deployed apps
					deployedApps = getDeployedApps(targetMapping, session);

					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "## deployedApps at scope = "+targetMapping+" = "+ deployedApps);

					// The result is true only when the listing for this server contains
					// "BSpaceEAR".
					thisCmdResult.setResult(findBSpaceApp(deployedApps));

					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " deployedApps  ="+deployedApps);
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "returning thisCmdResult = "+thisCmdResult.getResult());

				}

			} else {
				// clusters are not checked; the application is reported as not deployed
				thisCmdResult.setResult(false);
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace ear may already be installed but will return false on a cluster to bypass AppManagementProxy");
				return;
			}
		} catch (InvalidParameterNameException ipne) {
			// Each catch changes the result from a boolean to a message string and stores the
			// exception, so callers must check for an exception before reading the result as a
			// boolean.
			errorMsg = MessageFormat.format(Messages.getMessage("CWMOO12052E"), SRC_METHOD);

			thisCmdResult.setException(ipne);
			thisCmdResult.setResult(errorMsg);
			logger.logp(Level.FINE, SRC_CLASS, "BSpaceDeployedStatusTask()", ipne.getMessage());
			return;

        } catch (WBIConfigException wbe) {
        	errorMsg = wbe.getLocalizedMessage();
        	thisCmdResult.setException(wbe);
        	thisCmdResult.setResult(errorMsg);
			logger.logp(Level.FINE, SRC_CLASS, "BSpaceDeployedStatusTask()", wbe.getMessage());
			return;

		} catch (Exception ex) {
			errorMsg = ex.getLocalizedMessage();

			thisCmdResult.setException(ex);
			thisCmdResult.setResult(ex.getLocalizedMessage());
			logger.logp(Level.FINE, SRC_CLASS, "BSpaceDeployedStatusTask()", ex.getMessage());

			// Only unexpected exceptions are also logged at SEVERE; parameter and config errors
			// are logged at FINE only.
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), SRC_METHOD));
			return;

		}

	}

	/**
	 * This returns the deployed apps at the given target scope
	 *
	 * @param targetScope - target mapping scope, or null for all applications
	 * @param session
	 * @return appList String List of the deployed application names
	 * @throws Exception
	 */
	public static List getDeployedApps(String targetScope, Session session) throws Exception
	{
		final String SRC_METHOD = "getDeployedApps";
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"targetScope = "+targetScope);

		List<String> appList = new Vector<String>();
		AdminService adminService = AdminServiceFactory.getAdminService();

		AppManagementProxy proxy = null;
		// An available AdminService means the code runs in a server process, so the JMX proxy is
		// used; otherwise the local proxy is used.
		if (null != adminService)
		{ // running in a server process
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "adminService != null ");
			proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
		}
		else
		{
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "adminService == null ");
			proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();

		}
		Hashtable options = new Hashtable();
		// The JVM's default locale is passed as the client locale for the listing call.
		options.put("app.client.locale", Locale.getDefault());

		// A null scope lists every application, while a target mapping such as the one built in
		// execute limits the list to that server.
		if (targetScope == null) {

			appList = proxy.listApplications(options, session.getSessionId());
		} else {
			appList = proxy.listApplications(targetScope,options, session.getSessionId());
		}


		logger.logp(Level.FINE,SRC_CLASS, SRC_METHOD, "tasks = "+appList.toString());

		for (String app : appList) {
			logger.logp(Level.FINE,SRC_CLASS, SRC_METHOD, "app = "+app);
		}

		logger.logp(Level.FINE,SRC_CLASS, SRC_METHOD, "targetSet apps = "+appList.toString());

		return appList;

	}

	private boolean findBSpaceApp(List deployedApps) {

		// The match is exact and case-sensitive: "BSpaceEAR" matches, while "bspaceear" or
		// "BSpaceEAR_2" does not.
		if (deployedApps.contains("BSpaceEAR"))
			return true;
		else
			return false;
	}

}
