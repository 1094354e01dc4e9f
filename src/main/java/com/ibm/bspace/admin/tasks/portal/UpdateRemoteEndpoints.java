/*
 * Runs an admin command that passes node, server, optional cluster, connection credentials and an
 * endpoint binding directory to the "updateEndpointBinding" admin command through WBIAdminCmdUtil,
 * using the current config session. execute delegates to importWidgetEndpoints.
 * importWidgetEndpoints first installs a fresh command result, then validates the parameters and
 * copies them into fields. It then builds a parameter map whose keys depend on whether a cluster
 * name was supplied. In the unclustered case the session's changes are saved explicitly
 * afterwards, and errors raised inside are recorded on the result instead of being thrown.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class takes the BSpace endpoint XML file(s) and updates the various
 * endPoints in the specified file(s)
 */

public class UpdateRemoteEndpoints extends AbstractAdminCommand {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";

	/**
	 * Filled from the command parameters on each importWidgetEndpoints call; any of them is null
	 * when that parameter was not supplied.
	 */
	private String node, server, cluster, host, port, user,
			password;

	/**
	 * Passed on unchanged as the endpointBindingDirectoryName entry of the admin command's map.
	 */
	private String rpPropertyDirectoryName;

	/**
	 * Set true when a clusterName parameter is present, which selects the cluster branch and its
	 * extra map key.
	 */
	boolean installingOnCluster = false;

	/**
	 * Used only by execute when importWidgetEndpoints throws; importWidgetEndpoints installs its
	 * own result object.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	// Logger work :
	private static final String SRC_CLASS = UpdateRemoteEndpoints.class
			.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	private static final String wasInstallRoot = System
			.getProperty("was.install.root");

	private static final String profileInstallRoot = System
			.getProperty("user.install.root");

	private static final String fileSeparator = File.separator;

	public static String widgetEndpointDir = null;

	public UpdateRemoteEndpoints(CommandMetadata metadata)
			throws CommandNotFoundException {
		super(metadata);
	}

	public UpdateRemoteEndpoints(CommandData cmdData)
			throws CommandNotFoundException, CommandLoadException {
		super(cmdData);
	}

	/**
	 * Execute updating of BSpace Restful endPoints
	 */
	public void execute() {
		try {
			importWidgetEndpoints();
		} catch (ConfigServiceException e) {
			logger.logp(Level.FINE, SRC_CLASS, "execute()",
					e.getLocalizedMessage());
			// Records the failure on this result and makes it the command's result, replacing the
			// one importWidgetEndpoints installed.
			thisCmdResult.setException(e);
			setCommandResult(thisCmdResult);
		} catch (ConnectorException e) {
			logger.logp(Level.FINE, SRC_CLASS, "execute()",
					e.getLocalizedMessage());
			thisCmdResult.setException(e);
			setCommandResult(thisCmdResult);
		}
	}

	/**
	 * This method will set up a session with the application server and then
	 * import the endpointBindings.
	 * 
	 * @throws ConfigServiceException
	 * @throws ConnectorException
	 */
	public void importWidgetEndpoints() throws ConfigServiceException,
			ConnectorException {

		final String SRC_METHOD = "importWidgetEndpoints";

		// A fresh result is reset and installed before any work, so the outcome written to it
		// below is what the framework reports for this run.
		CommandResultImpl result = new CommandResultImpl();
		result.reset();
		super.setCommandResult(result);

		Session session = null;

		// The session is taken before validation; configuration changes made under it stay pending
		// until saved.
		session = this.getConfigSession();

		try {

			// Checks the supplied parameters against the command metadata; a
			// CommandValidationException jumps straight to its catch and nothing is invoked.
			validate();

			node = (String) getParameter("nodeName");
			server = (String) getParameter("serverName");
			cluster = (String) getParameter("clusterName");
			host = (String) getParameter("host");
			port = (String) getParameter("port");
			user = (String) getParameter("user");
			password = (String) getParameter("password");

			rpPropertyDirectoryName = (String) getParameter("endpointBindingDirectoryName");

			// Any non-null clusterName, even an empty string, selects the cluster branch.
			if (null != cluster) {
				installingOnCluster = true;
			}

			if (installingOnCluster) {

				// The cluster map carries clusterName in addition to the keys of the unclustered
				// map; host, port, user and password travel under dm-prefixed keys.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("serverName", server);
				map.put("nodeName", node);
				map.put("clusterName", cluster);
				map.put("dmHost", host);
				map.put("dmPort", port);
				map.put("dmUser", user);
				map.put("dmPassword", password);

				map.put("endpointBindingDirectoryName",
						rpPropertyDirectoryName);
				map.put("prefix", "WP Mashup ");
				map.put("clean", "false");
				map.put("save", "true");

				// No explicit save follows in this branch; only the map's save entry is passed to
				// the admin command.
				WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);

			} else { // for an unclustered server

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("serverName", server);
				map.put("nodeName", node);
				map.put("dmHost", host);
				map.put("dmPort", port);
				map.put("dmUser", user);
				map.put("dmPassword", password);

				map.put("endpointBindingDirectoryName",
						rpPropertyDirectoryName);
				map.put("prefix", "WP Mashup ");
				map.put("clean", "false");
				map.put("save", "true");

				WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);

				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Saving the settings ... ");
				// Commits the pending changes held in the session after the admin command has run.
				getConfigService().save(session, true);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Saved the settings ... ");

			}

			StringBuffer sb = new StringBuffer();
			sb.append("Command executed successfully");

			// Reached only when validation, the admin command and any save all completed without
			// an exception.
			result.setResult(sb.toString());

		} catch (CommandValidationException cve) {
			result.setException(cve);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					cve.getLocalizedMessage());
		} catch (Throwable e) {

			// Any other failure, including ones from the admin command or the save, is logged and
			// stored on the result, so callers see it there rather than as a thrown exception.
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					e.getLocalizedMessage());

			result.setException(e);
		}

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
				"BSpace updateEndpointBinding command executed successfully");

	}
}
