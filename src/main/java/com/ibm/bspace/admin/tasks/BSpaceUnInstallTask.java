/*
 * Uninstalls Business Space from one target, either a cluster or a node/server pair, as an admin
 * command. execute first checks the parameters and works out, from the target, three directory
 * paths, an application-name suffix and a configuration scope. It then uninstalls one application
 * for each .ear file in the target's installableApps directory and deletes the "Mashups_" resource
 * environment providers at that scope. Next it copies the configuration directory to a temp
 * backup, deletes the configuration and installableApps directories, and saves the session only
 * when asked. Any failure ends the run early, with the exception and a message from the resource
 * bundle stored in the shared command result.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.io.FileFilter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * The framework builds this command from metadata or from command data, sets its parameters, and
 * then calls execute.
 */
public class BSpaceUnInstallTask extends AbstractAdminCommand {
	private String taskName = null;
	private final static String SRC_CLASS = BSpaceUnInstallTask.class.getName();
	private final static Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");
	/**
	 * Both system properties are read once, when the class loads; profileInstallRoot is the base
	 * of every path built in execute.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	/**
	 * One result object per instance; execute attaches it and resets it on every run, so nothing
	 * from an earlier run is left in it.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;	
	/**
	 * Fixed at class load, so every instance in the same JVM gives initializeLogger the same
	 * timestamp.
	 */
	private static final String timeStamp = BSpaceAdminHelper
			.getDateString();

	/**
	 * The logger is set up only on this path; if that fails, the stack trace is printed and the
	 * command is still built.
	 */
	public BSpaceUnInstallTask(CommandMetadata metadata) throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();
		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * This constructor does not initialize the logger.
	 */
	public BSpaceUnInstallTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
	        super(inCommandData);
	        taskName = inCommandData.getName();
	    }

	
	@Override
	public void execute() {

		final String SRC_METHOD = "execute";
		

		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD, "Executing task : " + taskName);
		final Session session = this.getConfigSession();
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();

		String serverName = null;
		String nodeName =null;
		String clusterName = null;
		boolean save = false;
		String installableAppsDirectoryName = null;
		String bspaceConfigDirectoryName = null;
		String backupTempDirectoryName = null;
		String appSuffix = null;
		ObjectName scope = null;
		
		try
		{
			serverName = (String)getParameter("serverName");
			nodeName = (String)getParameter("nodeName");
			clusterName = (String)getParameter("clusterName");
			
			// save stays false unless the parameter is given; Boolean.parseBoolean gives true only
			// for "true" in any letter case.
			if(getParameter("save") != null){
				save = (Boolean.parseBoolean((String)getParameter("save")));
			}		

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName=" + serverName + " nodeName=" + nodeName + " clusterName=" + clusterName);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "save=" + save);
			
			// An empty cluster name counts as no cluster, so control falls to the node/server
			// branch.
			if (null != clusterName && !clusterName.equals("")) {
				BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "Cluster Name is not null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// A cluster excludes both node and server names; giving either one throws, and the
				// first catch below handles it.
				if (null != nodeName)
					throw new InvalidParameterNameException(errorMsg, nodeName);
				if (null != serverName)
					throw new InvalidParameterNameException(errorMsg, serverName);
				// For cluster "C1" this gives <profile>/installableApps/BusinessSpace/C1, and the
				// app suffix is "_C1".
				installableAppsDirectoryName = profileInstallRoot+File.separator+"installableApps"+File.separator+"BusinessSpace"+File.separator+clusterName;
				bspaceConfigDirectoryName = profileInstallRoot+File.separator+"BusinessSpace"+File.separator+clusterName;
				backupTempDirectoryName = profileInstallRoot+File.separator+"temp"+File.separator+"BusinessSpace"+".bak"+File.separator+clusterName;
				appSuffix = "_"+ clusterName;
				
				scope = WBIConfigServiceHelper.getClusterScope(session, clusterName);
			} else {
				BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "Cluster Name is null");
				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// Without a cluster, both node and server are required; an empty string passes
				// this null check.
				if (null == nodeName)
					throw new InvalidParameterNameException(errorMsg, nodeName);
				if (null == serverName)
					throw new InvalidParameterNameException(errorMsg, serverName);
				// For node "N1" and server "S1" this gives
				// <profile>/installableApps/BusinessSpace/N1/S1, and the app suffix is "_N1_S1".
				installableAppsDirectoryName = profileInstallRoot+File.separator+"installableApps"+File.separator+"BusinessSpace"+File.separator+nodeName+File.separator+serverName;
				bspaceConfigDirectoryName = profileInstallRoot+File.separator+"BusinessSpace"+File.separator+nodeName+File.separator+serverName;
				backupTempDirectoryName = profileInstallRoot+File.separator+"temp"+File.separator+"BusinessSpace"+".bak"+File.separator+nodeName+File.separator+ serverName;
				appSuffix = "_"+ nodeName+"_"+ serverName;
				
				scope = WBIConfigServiceHelper.getServerScope(session, nodeName, serverName); 
			}
		} catch (InvalidParameterNameException e) {
			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		} catch (Exception e) {
			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		}

		BSpaceAdminHelper helper = new BSpaceAdminHelper();

		try {
			// Uninstall application
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall the Business Space applications ...");
			
			File appDirectory = new File(installableAppsDirectoryName);
			// listFiles returns null when the directory is missing or unreadable, hence the null
			// check that follows.
			File[] earFiles = appDirectory.listFiles(new FileFilter() {
			    public boolean accept(final File pathname)
			    {
			    	if (pathname.getName().endsWith(".ear")) {
			            return true;
			          }
			    	return false;
			    }
			});
			if(earFiles != null && earFiles.length > 0){
				for(int i = 0 ; i < earFiles.length; i++){
					String appName = earFiles[i].getName();
					// Cuts the four-character ".ear" and adds the target suffix, so "Foo.ear" with
					// suffix "_C1" becomes "Foo_C1".
					appName = appName.substring(0, appName.length()-4) + appSuffix;
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall the Business Space application: " + appName);
					helper.uninstallApplication(session, appName);
				}
			}

			//Remove all BSpace/Mashup configuration entries from the 'scope' level
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Remove all the BSpace/Mashups configuration entries ...");
			// Only providers at the target scope whose name starts with "Mashups_" are deleted;
			// null entries and null names are skipped.
			ObjectName[] resourceEnvironmentProviders = WBIConfigServiceHelper.queryObject(session, scope, "ResourceEnvironmentProvider");
			for ( int i = 0; i < resourceEnvironmentProviders.length; i++) {
				if(resourceEnvironmentProviders[i] != null){
					String repName = (String)WBIConfigServiceHelper.showAttribute(session, resourceEnvironmentProviders[i], "name");
					if(repName != null && repName.startsWith("Mashups_")){
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Remove entry -- ["+repName+"]");
						WBIConfigServiceHelper.deleteConfigData(session, resourceEnvironmentProviders[i]);
					}
				}
			}

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Delete all the configuration files ...");
			//Backup the Business Space configuration directory
			FileUtilities.copyDirectory(new File(bspaceConfigDirectoryName), new File(backupTempDirectoryName), true);			

			//Delete the Business Space configuration directory
			FileUtilities.deleteFolder(bspaceConfigDirectoryName);
			//Delete the installableApps directory
			FileUtilities.deleteFolder(installableAppsDirectoryName);


			// When save is false, the configuration changes stay in the session uncommitted, but
			// the directories on disk are already gone.
			if(save){
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Save the settings ... ");
				//Save the settings
				this.getConfigService().save(session, true);
			}
		} catch (Exception e) {
			errorMsg = logger.getResourceBundle().getString("BSPACE_UNINSTALL_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);
			return;
		}	

		// Exit is logged only on success; every error path returns before it.
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Completed uninstalling Business Space ... ");
		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}
}
