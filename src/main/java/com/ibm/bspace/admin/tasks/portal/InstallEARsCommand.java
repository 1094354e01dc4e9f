/*
 * Installs application EARs by reading the task's parameters and handing them to the
 * deployMashupsEAR admin command in one configuration session. execute() validates the input,
 * copies each parameter into a field and logs them with the password masked. It then calls
 * deployEARs(), which builds the argument map from those fields. Any failure, including a
 * validation failure, is stored as the exception on a fresh command result and logged only at
 * FINE.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InstallEARsCommand extends AbstractAdminCommand {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * These fields hold the parameter values from the latest execute() call; deployEARs() reads
	 * them, so it has to run after they are set.
	 */
	private String node;
	private String server;
	private String cluster;
	private String dmHost;
	private String dmPort;
	private String dmUser;
	private String dmPassword;
	
	private String earDirectoryName;
	private String rpPropertyDirectoryName;
	private String rpPrefix;
	private String endpointBindingDirectoryName;
	private String spaceTemplateDirectoryName;
	private String spaceDirectoryName;
	private String contextMenuDirectoryName;
	private String appNameSuffix;

	private static final String SRC_CLASS = InstallEARsCommand.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;
	
	/**
	 * Creates the command from its metadata.
	 * @param metadata information about task parameter
	 * @throws CommandNotFoundException if there is a problem loading the command provider
	 */
	public InstallEARsCommand(CommandMetadata metadata) throws CommandNotFoundException {
		super(metadata);
	}
	
	/**
	 * Creates the command from the given command data.
	 * @param cmdData user input information
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 */
	public InstallEARsCommand(CommandData cmdData) throws CommandNotFoundException, CommandLoadException {
		super(cmdData);
	}
	
	/**
	 * Main function to execute the command
	 */
	public void execute() {
		final String SRC_METHOD = "execute";

		// set commmand result
		CommandResultImpl result = new CommandResultImpl();
		result.reset();
		setCommandResult(result);

		try
		{
			// Validation runs before any parameter is read; a CommandValidationException skips
			// deployment entirely.
			validate();
			//get parameters from command line
			node = (String)getParameter("nodeName");
			server = (String)getParameter("serverName");
			cluster = (String)getParameter("clusterName");
			
			dmHost = (String)getParameter("dmHost");
			dmPort = (String)getParameter("dmPort");
			dmUser = (String)getParameter("dmUser");
			dmPassword = (String)getParameter("dmPassword");
			earDirectoryName = (String)getParameter("earDirectoryName");
			
			rpPropertyDirectoryName = (String)getParameter("propertyDirectoryName");
			rpPrefix = (String)getParameter("prefix");
			endpointBindingDirectoryName = (String)getParameter("endpointBindingDirectoryName");
			spaceTemplateDirectoryName = (String)getParameter("spaceTemplateDirectoryName");
			spaceDirectoryName = (String)getParameter("spaceDirectoryName");
			contextMenuDirectoryName = (String)getParameter("contextMenuDirectoryName");
			appNameSuffix = (String)getParameter("appNameSuffix");

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "installMashups command parameter. " +
				"nodeName: " + node +
				" serverName: " + server +
				" clusterName: " + cluster +
				" dmHost: " + dmHost +
				" dmPort: " + dmPort + 
				" dmUser: " + dmUser +
				" dmPassword: ********" +
				" earDirectoryName: " + earDirectoryName +
				" propertyDirectoryName: " + rpPropertyDirectoryName +
				" prefix: " + rpPrefix +
				" endpointBindingDirectoryName: " + endpointBindingDirectoryName +
				" spaceTemplateDirectoryName: " + spaceTemplateDirectoryName +
				" spaceDirectoryName: " + spaceDirectoryName +
				" contextMenuDirectoryName: " + contextMenuDirectoryName +
				" appNameSuffix: " + appNameSuffix
			);

			// The session is fetched once and passed to deployEARs(); this command neither saves
			// nor discards it.
			Session session = getConfigSession();	
			// deploy ears
			deployEARs(session);
			
			logger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12002I"), "execute")); 			
			logger.logp(Level.FINE, SRC_CLASS, "execute", "install Ears command executed successfully");

		} catch (CommandValidationException cve) {
			result.setException(cve);
			logger.logp(Level.FINE, SRC_CLASS, "execute", "installMashups command is executed with failure," + 
				cve.getMessage());
		} catch (Throwable e) {
			result.setException(e);
			logger.logp(Level.FINE, SRC_CLASS, "execute", "installMashups command is executed with failure," + 
				e.getMessage());
		}
	}

	public void deployEARs(Session session) throws WBIConfigException {

		// HashMap accepts null values, so parameters that were not supplied are forwarded as null.
		// Only these nine keys are passed; the property, prefix, endpoint binding, space template,
		// space and context menu directories are not.
		Map<String, String> commandMap = new HashMap<String, String>();

		commandMap.put("serverName", server);
		commandMap.put("nodeName", node);
		commandMap.put("clusterName", cluster);

		commandMap.put("dmHost", dmHost);
		commandMap.put("dmPort", dmPort);
		commandMap.put("dmUser", dmUser);
		commandMap.put("dmPassword", dmPassword);
		
		commandMap.put("earDirectoryName", earDirectoryName);
		
		commandMap.put("appNameSuffix", appNameSuffix);

		// Log a copy with the password masked
		Map<String, String> loggedParams = new HashMap<String, String>(commandMap);
		// Replacing the value in the copy leaves commandMap, which is sent below, holding the real
		// password.
		loggedParams.put("dmPassword", "********");
		logger.logp( Level.FINE, SRC_CLASS, "deployEARs()/InstallEARsCommand",
				"Invoking deployMashupsEAR() with the params = "+ loggedParams.toString() );

		// Runs the deployMashupsEAR admin command in the given session; a WBIConfigException from
		// it propagates to execute().
		WBIAdminCmdUtil.invokeAdminCmd("deployMashupsEAR", commandMap, session);
	}
}
