/*
 * Converts a standalone server's BusinessSpace setup into one for a cluster, working on profile
 * files and the admin config session. execute reads serverName, nodeName, clusterName and an
 * optional save flag. It exports each .ear found under
 * installableApps/BusinessSpace/<node>/<server> through the session, removes META-INF/ibmconfig
 * from each export and rezips it under the source file name in a temp folder. It then copies the
 * server's BusinessSpace, installableApps and dbscripts folders to cluster-named folders and
 * rewrites two directory properties in the copied ConfigService.properties. A failing step stops
 * the rest and is stored on the command result; setSchemaNameInWCCM writes a schema name at
 * cluster scope through the same session field.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.ZipUtilities;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class BSpaceConvertServerToClusterTask extends AbstractAdminCommand {

	/**
	 * Command name from the metadata or command data; the metadata constructor also passes it to
	 * the log file setup.
	 */
	private String taskName = null;
	private static final String SRC_CLASS = BSpaceConvertServerToClusterTask.class.getSimpleName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS,"com.ibm.bspace.admin.BSpacePIIMessages");
	/**
	 * Handed to the framework in execute and reset at the start of each run; it carries the
	 * exception when a step fails.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	private static final String wasInstallRoot = System.getProperty("was.install.root");
	/**
	 * Profile root from the JVM system property; every path built in execute starts from it.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	/**
	 * Set once when the class loads, so every task instance in this JVM shares the same log
	 * timestamp.
	 */
	private static final String timeStamp = BSpaceAdminHelper.getDateString();

	BSpaceAdminHelper helper = new BSpaceAdminHelper();
	BSpaceAdminHelper helper2 = new BSpaceAdminHelper();
    /**
     * Taken from the host when execute starts; the host sets it after building the command. Both
     * execute and setSchemaNameInWCCM use this session.
     */
    Session session;
	
	/**
	 * Constructor for task
	 * @param metadataIn - MetaData 
	 * @throws CommandNotFoundException
	 */
	public BSpaceConvertServerToClusterTask(CommandMetadata metadataIn) throws CommandNotFoundException {
		
		super(metadataIn);
		taskName = metadataIn.getName();
		
		//setup log file
		try{
			// A log setup failure is only printed, so construction still completes and the command
			// can run.
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot,timeStamp);
		}
		catch(Exception e){
			e.printStackTrace();
		}	
	}

	
	/**
	 * Constructor for task
	 * @param inCommandData - Command Data
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 */
	public BSpaceConvertServerToClusterTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {

		super(inCommandData);
		// Unlike the metadata constructor, this one does not set up the log file.
		taskName = inCommandData.getName();
		
	}
	
    
	/**
	 * Method that executes the actual task
	 */
	public void execute() {
		
		final String SRC_METHOD = "execute";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);
		
		//Stores result of execution
		setCommandResult(thisCmdResult);
		// Clears any exception or result left on this instance by an earlier run.
		thisCmdResult.reset();
		// Kept in the field rather than a local so setSchemaNameInWCCM works against the same
		// session.
		session = getConfigSession();
		
		String serverName = null;
		String nodeName = null;
		String clusterName = null;
		boolean save = false;
	
	    try {
	    	
	    	//get server name
	    	serverName = (String) this.getParameter("serverName");
	    	
	    	//get node name
	    	nodeName = (String) this.getParameter("nodeName");
	    	
	    	//get cluster name
	    	clusterName = (String) this.getParameter("clusterName");
	    	
	    	// save stays false unless given; Boolean.parseBoolean returns true only for "true" in
	    	// any letter case, so any other text also means false.
	    	if(this.getParameter("save") != null)
	    	{
	    		save = Boolean.parseBoolean((String) this.getParameter("save"));
	    	}
		
		  	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"serverName=" + serverName + " nodeName=" + nodeName + " clusterName=" + clusterName);
		  	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"save=" + save);
			
		  	
		  	//exports BS Web Apps
		  	String appDirpath = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace" + File.separator 
		  		+ nodeName + File.separator + serverName;
		  	
		    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"appDirpath=" + appDirpath);
		  	
		  	// list returns null when the folder is missing or cannot be read, and the null check
		  	// below then skips the whole export block; only names ending in .ear are kept.
		  	String[] appFilenames = new File(appDirpath).list(new FilenameFilter() {
	            public boolean accept(File dir, String name) {
	              // Only accept .ear files
	              if (name.endsWith(".ear")){
	                return true;
	              } else {
	                return false;
	              }
	            }
	          });
		  	
			
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Export applications ...");
		  	
		  	if (appFilenames != null){
			  	String exportDirpath = profileInstallRoot + File.separator + "temp" + File.separator 
			  		+ "BusinessSpace" + File.separator + "tempApps" + File.separator 
					+ nodeName + File.separator + serverName;
			  			  	
			  	// mkdirs also creates any missing parent folders of the temp path.
			  	if(!new File(exportDirpath).exists()){
			  		new File(exportDirpath).mkdirs();
			  	}
			  	
			    
			    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"exportDirpath=" + exportDirpath);
		    	
			  	
		    	//export web apps
		    	for (int i=0; i<appFilenames.length; i++) {
		    		// The deployed application name is the file name without its four-character
		    		// ".ear" suffix plus node and server, e.g. "Foo.ear" on node n1 and server s1
		    		// gives "Foo_n1_s1", exported to Foo_n1_s1.ear.
		    		String appName = appFilenames[i].substring(0,appFilenames[i].length()-4) + "_" + nodeName + "_" + serverName;
		    		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"appName="+ i + appName);
		    		helper.exportApplication(session, appName,exportDirpath + File.separator + appName +".ear");
		    		
		    		// The export is exploded into a folder of the same name so that its ibmconfig
		    		// folder can be removed before rezipping.
		    		ZipUtilities.unzipFilesIntoDirectory(exportDirpath + File.separator + appName +".ear",exportDirpath + File.separator + appName);
		    		//remove ibmconfig
		    		FileUtilities.deleteFolder(exportDirpath + File.separator + appName + File.separator + "META-INF" + File.separator + "ibmconfig");
		    		//rezip the exploded app under the original file name
		    		ZipUtilities.zip(exportDirpath + File.separator +  appFilenames[i],exportDirpath + File.separator + appName);
		    		// The intermediate export and the exploded folder are deleted, leaving only
		    		// the rezipped file named as in installableApps, e.g. Foo.ear.
		    		new File(exportDirpath + File.separator + appName +".ear").delete();
		    		
		    		FileUtilities.deleteFolder(exportDirpath + File.separator + appName);
		    		
		    		
		    	}
		  	
		  	}
		    	
		  //copy files from old web tools profile directory to new cluster web tools profile directory
		  //e.g. from web tools server1 to new web tools cluster
		    
		  //copy mm.runtime.prof
		  String oldBSpaceDir = profileInstallRoot + File.separator + "BusinessSpace" + File.separator +  nodeName + File.separator + serverName;
		  // Cluster folders drop the node level: BusinessSpace/<node>/<server> is copied to
		  // BusinessSpace/<cluster>.
		  String newBSpaceDir = profileInstallRoot + File.separator + "BusinessSpace" + File.separator +  clusterName;
		  
		  FileUtilities.copyDirectory(new File(oldBSpaceDir),new File(newBSpaceDir), true);
		  
		  //copy installApps
		  String oldBSpaceAppsDir = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace" 
		  	+ File.separator +  nodeName + File.separator + serverName;
		  String newBSpaceAppsDir = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace" 
		  	+ File.separator +  clusterName;
		  
		  // Copies the .ear files as they stand in installableApps, not the rezipped ones in the
		  // temp folder.
		  FileUtilities.copyDirectory(new File(oldBSpaceAppsDir),new File(newBSpaceAppsDir), true);
		  
		  //copy dbscripts
		  String oldBSpacedbScriptsDir = profileInstallRoot + File.separator + "dbscripts" + File.separator + "BusinessSpace" 
		  	+ File.separator +  nodeName + "_" + serverName;
		  // The dbscripts source is a single folder named node_server, e.g. n1_s1, rather than
		  // nested node and server folders.
		  String newBSpacedbScriptsDir = profileInstallRoot + File.separator + "dbscripts" + File.separator + "BusinessSpace" 
		  	+ File.separator +  clusterName;
		  
		  FileUtilities.copyDirectory(new File(oldBSpacedbScriptsDir),new File(newBSpacedbScriptsDir), true);
		  
		  
		  BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Update Config Service Properties ...");
			
		  //modify config service for cluster
		  String configServiceFilepath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof" + 
	  		File.separator + "config" + File.separator + "ConfigService" + ".properties";
		  // Both keys get the same new value, pointing to the cluster's mm.runtime.prof/public
		  // folder.
		  String pubicDirName = "com.ibm.mashups.directory.public";
		  String publicDirValue = "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof" 
		  	+ File.separator + "public";
		  String oobStatusName = "com.ibm.mashups.directory.oob_status";
		  String oobStatusValue = "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof" 
		  	+ File.separator + "public";
			
		  // Reads the copy made above; if that file does not exist, FileInputStream throws and the
		  // catch below ends the run.
		  InputStreamReader isr = new InputStreamReader (new FileInputStream(configServiceFilepath), "UTF-8");
		  BufferedReader in = new BufferedReader (isr); 
		  String str;
		  String str1 = null;
		  String str2 = null;
		  // A line matches when the key appears anywhere in it; if several lines match, the last
		  // one is kept.
		  while ((str = in.readLine()) != null) {
		  	if(str.indexOf(pubicDirName) != -1)
		  	{
		  		str1 = str;
		  	}
		  	if(str.indexOf(oobStatusName) != -1)
		  	{
		  		str2 = str;
		  	}
		  }
		  // The reader is closed before the file is read again in full and rewritten.
		  in.close();
		  isr.close();
		
		  //now replace
		  String fileContents = FileUtilities.getFileContents(new File(configServiceFilepath));
		  
		  if(str1 != null){
		  	// The whole captured line is matched literally, and every match in the file is
		  	// replaced. Backslashes in the new value become forward slashes, so
		  	// "BusinessSpace\c1\mm.runtime.prof\public" is written as
		  	// "BusinessSpace/c1/mm.runtime.prof/public".
		  	fileContents = fileContents.replaceAll(Pattern.quote(str1), pubicDirName + " = " + publicDirValue.replaceAll("\\\\", "/"));		
		  }
		  // Same literal whole-line replacement as above, for the oob status line.
		  if(str2 != null){
		  	fileContents = fileContents.replaceAll(Pattern.quote(str2), oobStatusName + " = " + oobStatusValue.replaceAll("\\\\", "/"));
		  }
		  
		  // The whole file is written back, even when neither key was found.
		  FileUtilities.writeToFile(fileContents, new File(configServiceFilepath));
		  
		  // Runs on the same file path only after the rewritten contents have been written.
		  BSpaceAdminHelper.setClusterName(configServiceFilepath,clusterName);
		  
	    }
	    catch(Exception e) {
	    	// Steps after the failing one are skipped, and nothing already exported or copied is
	    	// undone.
	    	e.printStackTrace();
	    	thisCmdResult.setException(e);
		}	
		
		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
		
	}


	/**
	 * Set schema name in WCCM for the given cluster
	 * @param schemaName
	 * @param clusterName
	 */
	private void setSchemaNameInWCCM(String schemaName, String clusterName) throws WBIConfigException {
		final String SRC_METHOD = "setSchemaNameInWCCM()" ;
		logger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM()", "schemaName = " + schemaName);
		// A null schema name skips the update entirely; otherwise session must already have been
		// set by execute.
		if(null != schemaName){
			String cellName = WBIConfigServiceHelper.getCellName(session);
			logger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM()", "cellName = " + cellName);
			logger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM()", "clusterName = " + clusterName);
			// The schema is written at cluster scope, built from the session's cell name and the
			// given cluster.
			String contextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
			logger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM()", "contextURI = " + contextURI);
			BusinessSpaceConfigHelper.setSchemaName(session, contextURI, schemaName);
			// This log line reads the schema back by cell name, not by the cluster context URI.
			logger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM()", "Complete setting schema in WCCM - " +
				" Schema extracted from WCCM ->"+BusinessSpaceConfigHelper.getSchemaName(session, cellName));
		}
	}
	
}
