/*
 * Installs the mashup runtime and its widgets for one deployment target, either a cluster or a
 * single node and server, as an administrative command. execute reads the parameters, derives the
 * profile directories for that target into fields, and stops early if an "mm.was" application with
 * the target's suffix is already deployed there. Otherwise it copies shipped runtime files into
 * the profile, rewrites ConfigService.properties through helpers and two private methods,
 * optionally unpacks widget zips and merges their parts and catalogs, then runs the installMashups
 * admin command and optionally saves the session. The path fields set in execute are shared state
 * that every later method reads, so execute must set them before anything else runs. Failures are
 * recorded on the command result instead of being thrown to the caller.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.BSpaceWidgetHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.WidgetsMetadata;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.helpers.ZipUtilities;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigAppHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation of an administrative command to install Business Space.
 */
public class BSpaceInstallTask extends AbstractAdminCommand
{
   /**
    * Command name, taken from the metadata or the command data; in the shown code it is used only
    * to name the log file.
    */
   private String taskName = null;
   private static final String CLASSNAME = BSpaceInstallTask.class.getSimpleName();
   private static final Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.bspace.admin.BSpacePIIMessages");
   /**
    * One result object per instance; execute attaches and resets it, and each failing phase stores
    * the exception and a localized message on it before returning.
    */
   private CommandResultImpl thisCmdResult = new CommandResultImpl();
   /**
    * Product install root; the source of the shipped runtime folders, the installable EAR content
    * and the widget zips.
    */
   private static final String wasInstallRoot = System.getProperty("was.install.root");
   /**
    * Profile root; every destination directory built in execute lies beneath it.
    */
   private static final String profileInstallRoot = System.getProperty("user.install.root");
   /**
    * Computed once when the class loads, so all runs in the same JVM share it, both in the log
    * file name and in the "install.<timeStamp>" widget unzip folder.
    */
   private static final String timeStamp = BSpaceAdminHelper.getDateString();
   
   // input parameters
   String serverName = null;
   String nodeName = null;
   String clusterName = null;
   
   private String errorMsg = null;
   /**
    * The flags start false and execute sets each one only when its parameter is present;
    * Boolean.parseBoolean turns any text other than "true" (in any letter case) into false.
    */
   boolean noWidgets = false;
   boolean manageProfiles = false;
   boolean save = false;
   
   /**
    * Config session from the command framework, used for topology lookups, flag files, the
    * installMashups command and the final save.
    */
   Session session = null;
   /**
    * Deployment manager values forwarded in the installMashups parameter map; this class never
    * changes them from their empty initial values.
    */
   String dmHost = "";
   String dmPort = "";
   String dmUser = "";
   String dmPassword = "";
   
   /**
    * Absolute profile directories derived in execute from the target scope; the other methods read
    * them, so they stay null until execute has resolved the scope.
    */
   String earDirectoryName = null;
   String mmRuntimeProfDirectoryName = null;
   String widgetProfDirectoryName = null;
   String endpointBindingDirectoryName = null;
   String spaceDirectoryName = null;
   String spaceTemplateDirectoryName = null;
   String propertyDirectoryName = null;
   String contextMenuDirectoryName = null;
   
   /**
    * Profile copy of ConfigService.properties, edited first by the helper calls in execute and
    * then by registerBusinessSpace.
    */
   String propertiesFilepath = null;
   /**
    * Forward-slash path ending in "/mm", based on the target's config path; it becomes the base of
    * the spaces and templates entries written into ConfigService.properties.
    */
   String relativeMMRuntimeProfPath = null;
   
   //===================================================================
   public BSpaceInstallTask(CommandMetadata metadata) throws CommandNotFoundException
   {
      super(metadata);
      taskName = metadata.getName();
   
      try
      {
         // A failure to open the log file is only printed, so the command object is still created
         // and can run.
         BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   //===================================================================
   public BSpaceInstallTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException
   {
      // Unlike the metadata constructor, this one does not initialize the log file.
      super(inCommandData);
      taskName = inCommandData.getName();
   }
   
   //===================================================================
   public void execute()
   {
      // Control runs in phases: parameter and path resolution, the already-deployed check, profile
      // setup and property edits, directory creation, then installMashups and the optional save;
      // any phase that fails returns at once.
      final String SRC_METHOD = "execute";
      BSpaceConfigLogger.entering(CLASSNAME, SRC_METHOD);
      String targetMapping = null;
      String prefix = "Mashups_";
      session = getConfigSession();
      // The result is attached and cleared before parameters are read, so even the earliest return
      // reports through it.
      setCommandResult(thisCmdResult);
      thisCmdResult.reset();
      
      try
      {
         serverName = (String) getParameter("serverName");
         nodeName = (String) getParameter("nodeName");
         clusterName = (String) getParameter("clusterName");
         if(getParameter("noWidgets") != null)
        	 noWidgets = Boolean.parseBoolean((String)getParameter("noWidgets"));
         if(getParameter("manageProfiles") != null)
        	 manageProfiles = Boolean.parseBoolean((String)getParameter("manageProfiles"));
         if(getParameter("save") != null)
        	 save = Boolean.parseBoolean((String)getParameter("save"));
         
         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "serverName="+serverName+" nodeName="+nodeName+" clusterName="+clusterName);
         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "save="+save+" noWidgets="+noWidgets+" manageProfiles="+manageProfiles);
         
         // A non-empty clusterName selects cluster scope; an empty string is treated like no
         // cluster and falls through to node and server scope.
         if (null != clusterName && !clusterName.equals(""))
         {
        	 BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is not null");
	         errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	
	         // Cluster scope forbids nodeName and serverName; either one being present rejects the
	         // call with an InvalidParameterNameException.
	         if (null != nodeName)
	         {
	            throw new InvalidParameterNameException(errorMsg, nodeName);
	         }
	         if (null != serverName)
	         {
	            throw new InvalidParameterNameException(errorMsg, serverName);
	         }
	         
	         // set the installable apps directory name in the profile
	         earDirectoryName = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace" + File.separator + clusterName;

	         // set the mm.runtime.prof directory name in the profile
	         mmRuntimeProfDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof";

	         // set the widgets directory name in the profile
	         widgetProfDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "widgets";

	         // set the relative mm.runtime.prof path
	         relativeMMRuntimeProfPath = BSpaceAdminHelper.getConfigPathForFirstMemberInCluster(session, clusterName) + "/" + "mm";
	         // The target mapping is needed only for the already-deployed check after this block;
	         // a null mapping skips that check.
	         targetMapping = WBIConfigServiceHelper.getTargetMapping(session, clusterName);
        	 
         }
         else
         {
	         BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, SRC_METHOD, "Cluster Name is null");
        	 errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	
	         // Server scope needs both names; a missing node is reported before a missing server.
	         if (null == nodeName)
	         {
	            throw new InvalidParameterNameException(errorMsg, nodeName);
	         }
	         if (null == serverName)
	         {
	            throw new InvalidParameterNameException(errorMsg, serverName);
	         }
	         
	         // set the installable apps directory name in the profile
	         earDirectoryName = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator + serverName;

	         // set the mm.runtime.prof directory name in the profile
	         mmRuntimeProfDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator + serverName + File.separator + "mm.runtime.prof";

	         // set the widgets directory name in the profile
	         widgetProfDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator + serverName + File.separator + "widgets";

	         // set the relative mm.runtime.prof path
	         relativeMMRuntimeProfPath = BSpaceAdminHelper.getConfigPathForServer(session, nodeName, serverName) + "/" + "mm";
	         targetMapping = WBIConfigServiceHelper.getTargetMapping(session, nodeName, serverName);
         }
      }
      catch (InvalidParameterNameException e)
      {
         // Parameter errors and topology lookup failures are reported the same way: a SEVERE log,
         // then the exception and the localized failure text on the result.
         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
         thisCmdResult.setException(e);
         thisCmdResult.setResult(errorMsg);
         return;
      }
      catch (Exception e)
      {
         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
         thisCmdResult.setException(e);
         thisCmdResult.setResult(errorMsg);
         return;
      }
      
      // If the target already has "mm.was" plus the same suffix used for appNameSuffix below, the
      // run returns after an info log with no files touched and the result left as reset; if the
      // check itself throws, the error is logged and installation goes on.
      if (targetMapping != null)
      {
      	WBIConfigAppHelper appConfigHelper = new WBIConfigAppHelper();
      	try {
			boolean applicationExists = appConfigHelper.checkIfAppDeployed(session, "mm.was" + BSpaceAdminHelper.generateAppNameSuffix(nodeName, serverName, clusterName), targetMapping);
			if (applicationExists)
			{
				BSpaceConfigLogger.logp(Level.INFO, CLASSNAME, SRC_METHOD, logger.getResourceBundle().getString("BSPACE_DATASOURCE_ALREADY_INSTALLED"));
				return;
			}
		} catch (Exception e) {
	         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
	         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg, e);
		}
      }
      
      // Sub-folders of the runtime directory, each also handed to installMashups; they are derived
      // only after the already-deployed check, so they stay null on that early return.
      endpointBindingDirectoryName = mmRuntimeProfDirectoryName + File.separator + "endpoints";
      spaceDirectoryName = mmRuntimeProfDirectoryName + File.separator + "spaces";
      spaceTemplateDirectoryName = mmRuntimeProfDirectoryName + File.separator + "templates";
      propertyDirectoryName = mmRuntimeProfDirectoryName + File.separator + "config";
      contextMenuDirectoryName = mmRuntimeProfDirectoryName + File.separator + "ContextMenu_Provider";
      // Same file as propertyDirectoryName plus "ConfigService.properties"; it is written by
      // setupMMRuntimeConfigInProfile before any of the edits below read it.
      propertiesFilepath = mmRuntimeProfDirectoryName + File.separator + "config" + File.separator + "ConfigService" + ".properties";
      
      // populate / set the parameters
      Map commandMap = new HashMap();
      // Parameters for installMashups: the scope names (null where the scope does not use them),
      // the deployment manager values, the profile directories, the application name suffix and
      // the "Mashups_" prefix.
      commandMap.put("serverName", serverName);
      commandMap.put("nodeName", nodeName);
      commandMap.put("clusterName", clusterName);
      commandMap.put("dmHost", dmHost);
      commandMap.put("dmPort", dmPort);
      commandMap.put("dmUser", dmUser);
      commandMap.put("dmPassword", dmPassword);
      commandMap.put("earDirectoryName", earDirectoryName);
      commandMap.put("endpointBindingDirectoryName", endpointBindingDirectoryName);
      commandMap.put("spaceDirectoryName", spaceDirectoryName);
      commandMap.put("spaceTemplateDirectoryName", spaceTemplateDirectoryName);
      commandMap.put("propertyDirectoryName", propertyDirectoryName);
      commandMap.put("contextMenuDirectoryName", contextMenuDirectoryName);
      commandMap.put("appNameSuffix", BSpaceAdminHelper.generateAppNameSuffix(nodeName, serverName, clusterName));
      commandMap.put("prefix", prefix);
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Started configuring Business Space environment ... ");
      
      try
      {
         // Order matters: the runtime files are copied into the profile first, because the helper
         // edits and registerBusinessSpace read and rewrite the copied ConfigService.properties.
         setupMMRuntimeConfigInProfile();
         
         // Process ConfigService.properties
         BSpaceAdminHelper.enableMashupsAutoWiring(propertiesFilepath);
         BSpaceAdminHelper.setMashupsServer(propertiesFilepath);
         BSpaceAdminHelper.setWelcomeSpace(propertiesFilepath);
         BSpaceAdminHelper.disableAnonymousMode(propertiesFilepath);
         BSpaceAdminHelper.setOOBSpaceOwner(session, propertiesFilepath);
         
         // Cluster scope also writes the cluster name into the properties file; flag files are
         // initialized for the whole cluster or for the single server.
         if (null != clusterName && !clusterName.equals(""))
         {
        	 BSpaceAdminHelper.setClusterName(mmRuntimeProfDirectoryName + File.separator + "config" + File.separator + "ConfigService" + ".properties",
        			 clusterName); //this is the name of the cluster where this app will be installed
             BSpaceAdminHelper.initializeFlagFilesForCluster(session, clusterName);
         }
         else
         {
             BSpaceAdminHelper.initializeFlagFilesForServer(session, nodeName, serverName);
         }

         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Environment configuration success ... ");
         // registerBusinessSpace runs after the helper edits above, and widget preparation runs
         // last unless the noWidgets parameter was true.
         registerBusinessSpace();
         
         if (!noWidgets)
         {
        	 prepareWidgetsForConfiguration();
         }
         
      }
      catch (Exception e)
      {
         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
         thisCmdResult.setException(e);
         thisCmdResult.setResult(errorMsg);
         return;
      }
 
      // Each directory is created if it is still absent, so every path handed to installMashups
      // exists before the command runs, whether or not the copy steps produced it.
      if (!new File(earDirectoryName).exists())
      {
         new File(earDirectoryName).mkdirs();
      }
      if (!new File(mmRuntimeProfDirectoryName).exists())
      {
         new File(mmRuntimeProfDirectoryName).mkdirs();
      }
      if (!new File(endpointBindingDirectoryName).exists())
      {
         new File(endpointBindingDirectoryName).mkdirs();
      }
      if (!new File(spaceDirectoryName).exists())
      {
         new File(spaceDirectoryName).mkdirs();
      }
      if (!new File(spaceTemplateDirectoryName).exists())
      {
         new File(spaceTemplateDirectoryName).mkdirs();
      }
      if (!new File(propertyDirectoryName).exists())
      {
         new File(propertyDirectoryName).mkdirs();
      }
      if (!new File(contextMenuDirectoryName).exists())
      {
         new File(contextMenuDirectoryName).mkdirs();
      }
   
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Installing Mashups ... ");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "earDirectoryName: [" + earDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "endpointBindingDirectoryName: [" + endpointBindingDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "spaceDirectoryName: [" + spaceDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "spaceTemplateDirectoryName: [" + spaceTemplateDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "propertyDirectoryName: [" + propertyDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "contextMenuDirectoryName: [" + contextMenuDirectoryName + "]");
     
      try
      {
         // installMashups reports failure as a WBIConfigException; the session is saved only when
         // the save parameter was true, and a failed save is reported like a failed install.
         installMashups(session, commandMap);
         
         if (save)
         {
        	 BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Save the settings ... ");
        	 getConfigService().save(session, true);
         }
      }
      catch (Exception e)
      {
         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, errorMsg);
         thisCmdResult.setException(e);
         thisCmdResult.setResult(errorMsg);
         return;
      }
   
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Completed installing Business Space ... ");
      BSpaceConfigLogger.exiting(CLASSNAME, SRC_METHOD);
      return;
   }

   //===================================================================
   private void setupMMRuntimeConfigInProfile() throws Exception
   {
      // Copies the shipped runtime content into the profile's target directories, then points
      // selected ConfigService.properties entries at this profile and target. It relies on
      // earDirectoryName, mmRuntimeProfDirectoryName, relativeMMRuntimeProfPath and the scope
      // names already set by execute.
      final String METHOD = "setupMMRuntimeConfigInProfile";
      BSpaceConfigLogger.entering(CLASSNAME, METHOD);
      
      // Copy mashup installableApps directory
      File installableAppsWASDir = new File(wasInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace");
      File installableAppsProfileDir = new File(earDirectoryName);
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homeInstallableAppsDirectoryName = " + installableAppsWASDir.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profileInstallableAppsDirectoryName = " + installableAppsProfileDir.getAbsolutePath() + "]");
      // The shipped EAR content goes to the scope-specific installable apps folder, so each
      // cluster or server gets its own copy.
      FileUtilities.copyDirectory(installableAppsWASDir, installableAppsProfileDir, true);
      
      File mmRuntimeProfileDir = new File(mmRuntimeProfDirectoryName);
      // The runtime parent directory is created before its sub-folders are copied into it.
      if (!mmRuntimeProfileDir.exists())
      {
         mmRuntimeProfileDir.mkdirs();
      }
      
      // copy config 
      String homeConfigDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "config";
      String profileConfigDirectoryName = mmRuntimeProfDirectoryName + File.separator + "config";
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homeConfigDirectoryName = " + homeConfigDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profileConfigDirectoryName = " + profileConfigDirectoryName + "]");
      
      File homeConfigDir = new File(homeConfigDirectoryName);
      File profileConfigDir = new File(profileConfigDirectoryName);
      // The config folder must be copied before the property rewrite at the end of this method,
      // because that rewrite reads the copied ConfigService.properties.
      FileUtilities.copyDirectory(homeConfigDir, profileConfigDir, true);
      
      // copy public
      String homePublicDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "public";
      String profilePublicDirectoryName = mmRuntimeProfDirectoryName + File.separator + "public";
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homePublicDirectoryName = " + homePublicDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profilePublicDirectoryName = " + profilePublicDirectoryName + "]");
      
      File homePublicDir = new File(homePublicDirectoryName);
      File profilePublicDir = new File(profilePublicDirectoryName);
      // Each block below follows the same pattern: the product's BusinessSpace/mm.runtime/<name>
      // folder is copied to <runtime dir>/<name>.
      FileUtilities.copyDirectory(homePublicDir, profilePublicDir, true);
      
      // copy ContextMenu_Provider
      String homeContextMenuDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "ContextMenu_Provider";
      String profileContextMenuDirectoryName = mmRuntimeProfDirectoryName + File.separator + "ContextMenu_Provider";
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homeContextMenuDirectoryName = " + homeContextMenuDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profileContextMenuDirectoryName = " + profileContextMenuDirectoryName + "]");

      File homeContextMenuDir = new File(homeContextMenuDirectoryName);
      File profileContextMenuDir = new File(profileContextMenuDirectoryName);
      FileUtilities.copyDirectory(homeContextMenuDir, profileContextMenuDir, true);
      
      // copy templates
      String homeTemplatesDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "templates";
      String profileTemplatesDirectoryName = mmRuntimeProfDirectoryName + File.separator + "templates";
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homeTemplatesDirectoryName = " + homeTemplatesDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profileTemplatesDirectoryName = " + profileTemplatesDirectoryName + "]");
      
      File homeTemplatesDir = new File(homeTemplatesDirectoryName);
      File profileTemplatesDir = new File(profileTemplatesDirectoryName);
      FileUtilities.copyDirectory(homeTemplatesDir, profileTemplatesDir, true);
      
      //copy spaces
      String homeSpacesDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "spaces";
      String profileSpacesDirectoryName = mmRuntimeProfDirectoryName + File.separator + "spaces";
      
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[homeSpacesDirectoryName = " + homeSpacesDirectoryName + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[profileSpacesDirectoryName = " + profileSpacesDirectoryName + "]");
      
      File homeSpacesDir = new File(homeSpacesDirectoryName);
      File profileSpacesDir = new File(profileSpacesDirectoryName);
      FileUtilities.copyDirectory(homeSpacesDir, profileSpacesDir, true);
      
      // fix up dir values in ConfigService.properties
      String configServiceFilepath = profileConfigDirectoryName
         + File.separator + "ConfigService" + ".properties";
      // Key names are matched as plain substrings of whole lines in the file.
      String rootDirName = "com.ibm.mashups.directory.root";
      // The root entry keeps pointing at the product install, not at the profile.
      String rootDirValue = wasInstallRoot + File.separator + "BusinessSpace";
      String pubicDirName = "com.ibm.mashups.directory.public";
      // The public and oob_status entries both take the helper's public directory for the current
      // scope.
      String publicDirValue = BSpaceAdminHelper.getPublicDirectory(clusterName, nodeName, serverName);
      String spacesDirName = "com.ibm.mashups.directory.spaces";
      // If the relative path is R/mm, the spaces entry becomes R/mm/spaces and the templates entry
      // R/mm/templates.
      String spacesDirValue = relativeMMRuntimeProfPath + "/" + "spaces";
      String templatesDirName = "com.ibm.mashups.directory.templates";
      String templatesDirValue = relativeMMRuntimeProfPath + "/" + "templates";
      String defaultTemplatesName = "com.ibm.mashups.default.template";
      // The default template entry is written with an empty value, e.g.
      // "com.ibm.mashups.default.template = ".
      String defaultTemplatesValue = "";
      String oobStatusName = "com.ibm.mashups.directory.oob_status";
      String oobStatusValue = BSpaceAdminHelper.getPublicDirectory(clusterName, nodeName, serverName);
      String securityUserName = "noSecurityAdminInternalUserOnly";
      String securityUserValue = "BPMAdministrator";

      
      // With administrative security on, the configured primary admin user replaces the built-in
      // default.
      if (WBIConfigServiceHelper.isAdminSecurityEnabled(session))
      {
    	  securityUserValue = WBIConfigServiceHelper.getPrimaryAdminUser(session);
      }
      
      	
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[configServiceFilepath = " + configServiceFilepath + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[rootDirValue = " + rootDirValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[publicDirValue = " + publicDirValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[spacesDirValue = " + spacesDirValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[templatesDirValue = " + templatesDirValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[defaultTemplatesValue = " + defaultTemplatesValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[oobStatusName = " + oobStatusValue + "]");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[securityUserValue = " + securityUserValue + "]");

      
      // First pass: reads the file as UTF-8 and records, for each key, the last line that contains
      // the key text anywhere.
      InputStreamReader isr = new InputStreamReader(new FileInputStream(configServiceFilepath), "UTF-8");
      BufferedReader in = new BufferedReader(isr);
      String line;
      String rootDirLine = null;
      String publicDirLine = null;
      String securityUserLine = null;
      String spacesDirLine = null;
      String templatesDirLine = null;
      String defaultTemplatesLine = null;
      String oobStatusLine = null;
      
      while ((line = in.readLine()) != null)
      {
         if (line.indexOf(rootDirName) != -1)
         {
            rootDirLine = line;
         }
         if (line.indexOf(pubicDirName) != -1)
         {
            publicDirLine = line;
         }
         if (line.indexOf(securityUserName) != -1)
         {
             securityUserLine = line;
         }
         if (line.indexOf(spacesDirName) != -1)
         {
            spacesDirLine = line;
         }
         if (line.indexOf(templatesDirName) != -1)
         {
            templatesDirLine = line;
         }
         if (line.indexOf(defaultTemplatesName) != -1)
         {
            defaultTemplatesLine = line;
         }
         if (line.indexOf(oobStatusName) != -1)
         {
            oobStatusLine = line;
         }
      }
      in.close();
      isr.close();
      
      // Second pass: the whole file is read as one string and each recorded line is replaced by
      // "key = value"; replaceAll reads the recorded line as a regular expression and the new text
      // as a replacement string. Keys never found are not added.
      String content = FileUtilities.getFileContents(new File(configServiceFilepath));
      if (rootDirLine != null)
      {
         // Backslashes become forward slashes, e.g. C:\inst\BusinessSpace becomes
         // C:/inst/BusinessSpace, which also keeps backslashes out of the replacement text, where
         // replaceAll would read them as escapes.
         content = content.replaceAll(rootDirLine, rootDirName + " = " + rootDirValue.replaceAll("\\\\", "/"));
      }
      
      if (publicDirLine != null)
      {
         content = content.replaceAll(publicDirLine, pubicDirName + " = " + publicDirValue.replaceAll("\\\\", "/"));
      }
      
      if (securityUserLine != null)
      {
    	 // quoteReplacement makes any $ or \ in the user name copy literally instead of acting as
    	 // a group reference or escape.
    	 content = content.replaceAll(securityUserLine, Matcher.quoteReplacement(securityUserName + " = " + securityUserValue));
      }
      
      if (spacesDirLine != null)
      {
         content = content.replaceAll(spacesDirLine, spacesDirName + " = " + spacesDirValue.replaceAll("\\\\", "/"));
      }
      
      if (templatesDirLine != null)
      {
         content = content.replaceAll(templatesDirLine, templatesDirName + " = " + templatesDirValue.replaceAll("\\\\", "/"));
      }
      
      if (defaultTemplatesLine != null)
      {
         content = content.replaceAll(defaultTemplatesLine, defaultTemplatesName + " = " + defaultTemplatesValue);
      }
      
      if (oobStatusLine != null)
      {
         content = content.replaceAll(oobStatusLine, oobStatusName + " = " + oobStatusValue.replaceAll("\\\\", "/"));
      }
      
      // The rewritten content overwrites the profile copy of ConfigService.properties.
      FileUtilities.writeToFile(content, new File(configServiceFilepath));
      
      BSpaceConfigLogger.exiting(CLASSNAME, METHOD);
   }
   
   //===================================================================
   private void registerBusinessSpace() throws Exception
   {
      // Forces four ConfigService.properties entries (common scripts, default theme, locale list,
      // product name) with the same find-last-line-then-replace method as
      // setupMMRuntimeConfigInProfile, but writes "key=value" without spaces. It reads
      // propertiesFilepath, so execute must set that first.
      final String METHOD = "registerBusinessSpace";
      BSpaceConfigLogger.entering(CLASSNAME, METHOD);
      
      String libName = "com.ibm.mashups.common.js";
      // Two script paths joined by a comma form a single property value.
      String libValue = "/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceCommonUtilityLoader.js,/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceExtension.js";
      String themeName = "com.ibm.mashups.theme.defaultThemeId";
      String themeValue = "bspaceTheme";
      String localeKey = "available.locales";
      // Comma-separated locale codes ending with ROOT, written as one value.
      String localeValue = "fr,de,it,zh,zh-tw,es,pt,pt-br,ja,ko,ar,he,iw,el,tr,hu,cs,ru,pl,ROOT";
      String productNameKey = "com.ibm.mashups.productname";
      String productNameValue = "Business Space";
      
      InputStreamReader isr = new InputStreamReader(new FileInputStream(propertiesFilepath), "UTF-8");
      BufferedReader in = new BufferedReader(isr);
      String line;
      String libLine = null;
      String themeLine = null;
      String localeLine = null;
      String productNameLine = null;
      
      // For each key the last line containing it wins, as later matches overwrite earlier ones.
      while ((line = in.readLine()) != null)
      {
         if (line.indexOf(libName) != -1)
         {
            libLine = line;
         }
         if (line.indexOf(themeName) != -1)
         {
            themeLine = line;
         }
         if (line.indexOf(localeKey) != -1)
         {
            localeLine = line;
         }         
         if (line.indexOf(productNameKey) != -1)
         {
            productNameLine = line;
         }
      }
      
      in.close();
      isr.close();
      
      // Only keys already present are rewritten; a key missing from the file is not appended.
      String content = FileUtilities.getFileContents(new File(propertiesFilepath));
      if (libLine != null)
      {
         content = content.replaceAll(libLine, libName + "=" + libValue);
      }
      
      if (themeLine != null)
      {
         content = content.replaceAll(themeLine, themeName + "=" + themeValue);
      }
      
      if (localeLine != null)
      {
         content = content.replaceAll(localeLine, localeKey + "=" + localeValue);
      }
      
      if (productNameLine != null)
      {
         content = content.replaceAll(productNameLine, productNameKey + "=" + productNameValue);
      }
      
      FileUtilities.writeToFile(content, new File(propertiesFilepath));
      // Anonymous mode is disabled again on the rewritten file, after execute already did so
      // before calling this method.
      BSpaceAdminHelper.disableAnonymousMode(propertiesFilepath);
      
      BSpaceConfigLogger.exiting(CLASSNAME, METHOD);
   }
   
   //===================================================================
   protected void prepareWidgetsForConfiguration() throws Exception
   {
      // Collects widget zips from the product install, unpacks them into one timestamped folder
      // under the profile widgets directory, and copies their ear, endpoints, templates, spaces
      // and catalog parts into the matching profile directories. It then adds include elements to
      // catalog_default.xml for each new catalog and hands the help folder to the help plugin
      // processor.
      final String METHOD = "prepareWidgetsForConfiguration";
      BSpaceConfigLogger.entering(CLASSNAME, METHOD);
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Start widget preparation...");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "[WASHome = " + wasInstallRoot + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "[profileRoot = " + profileInstallRoot + "]");
      
      // get widgets to be processed
      File widgetsDir = new File(new File(wasInstallRoot, "BusinessSpace"), "widgets");
      BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "[widgetsDir = " + widgetsDir.getAbsolutePath() + "]");
      WidgetsMetadata widgetsMetadata = null;
      List productsList = null;
      try
      {
    	  // If building the metadata fails, the error is only logged and productsList stays null,
    	  // so just the zips in the top widgets folder are processed.
    	  widgetsMetadata = new WidgetsMetadata(session, serverName, nodeName, clusterName, manageProfiles);
          productsList = widgetsMetadata.getTargetProducts();
          for (int i = 0; i < productsList.size(); i++)
          {
        	  String prod = (String)productsList.get(i);
        	  BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Target product: [" + prod + "]");
          }
      }
      catch (Exception e)
      {
         errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
         BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, METHOD, errorMsg, e);
      }
      /*
       * Get the list of widgets to be processed: the zip files in the widgets folder
       * and in its subfolders named after the target products.
       */
      List widgetZips = new ArrayList<File>();
      // Zips directly in the widgets folder are always included, whatever the target products are.
      File[] widgets = FileUtilities.getFilesFromDirectory(widgetsDir, ".zip");
      if (widgets != null)
      {
         widgetZips.addAll(Arrays.asList(widgets));
      }
            
      //take widgets corresponding to installed product
      if (widgetsDir.exists()) 
      {
         File[] widgetSubFolders = widgetsDir.listFiles();
         if (widgetSubFolders != null && productsList != null) 
         {
            // Outer loop over products, inner over sub-folders; a sub-folder adds its zips only
            // when its name equals a product name exactly, e.g. products [A, B] with folders A, B
            // and C take A's zips, then B's, and never C's.
            for(int j=0; j < productsList.size(); j++)
            {
         	   for (int i = 0; i < widgetSubFolders.length; i++)
               {
                  if (widgetSubFolders[i].isDirectory())
                  {
                     if (productsList.get(j).toString().equals(widgetSubFolders[i].getName()))
                     {
                        widgets = FileUtilities.getFilesFromDirectory(widgetSubFolders[i], ".zip");
                        widgetZips.addAll(Arrays.asList(widgets));
                     }
                  }
               }
            }
         }
      }
      
      //create the directory to unzip the widgets files to
      String unzipDirPath = widgetProfDirectoryName;
      // With widgets directory W and timestamp T the unzip folder is W/install.T.
      unzipDirPath += File.separator + "install" + "." + timeStamp;
      File unzipDir = new File(unzipDirPath);
      File unzipDestination = FileUtilities.createDirectory(unzipDir);
      
      // unzip the widgets into the unzip directory
      if (widgetZips != null)
      {
         // Zips are unpacked in list order into the same destination; one is skipped when it or
         // the destination is missing, and a failing archive is logged while the loop moves on to
         // the next.
         for (int i = 0; i < widgetZips.size(); i++)
         {
            try
            {
               File file = (File)widgetZips.get(i);
               if (file.exists() && unzipDestination.exists())
               {
                  BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Unzipping file = " + "[" + file.getAbsolutePath() + "]");
                  BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to destination = " + "[" + unzipDestination.getAbsolutePath() + "]");
                  ZipUtilities.unzipFilesIntoDirectory(file.getAbsolutePath(), unzipDestination.getAbsolutePath());
               }
            }
            catch (Exception e)
            {
               errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
               BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, METHOD, errorMsg, e);
            }
         }
      }
      else
      {
         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "No widgets was found!");
      }

      //EAR
      // copy unzipped ear dirs
      File copyFrom = new File(unzipDir, "ear");
      File copyTo = new File(earDirectoryName);
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to dir [" + copyTo.getAbsolutePath() + "]");
      FileUtilities.copyDirectory(copyFrom, copyTo, true);
      
      //ENDPOINTS
      // copy unzipped endpoints dirs
      copyFrom = new File(unzipDir, "endpoints");
      copyTo = new File(endpointBindingDirectoryName);
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to dir [" + copyTo.getAbsolutePath() + "]");
      FileUtilities.copyDirectory(copyFrom, copyTo, true);

      //TEMPLATES
      // copy unzipped templates dirs
      copyFrom = new File(unzipDir, "templates");
      copyTo = new File(spaceTemplateDirectoryName);
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to dir [" + copyTo.getAbsolutePath() + "]");
      FileUtilities.copyDirectory(copyFrom, copyTo, true);
      
      //SPACES
      // copy unzipped spaces dirs
      copyFrom = new File(unzipDir, "spaces");
      copyTo = new File(spaceDirectoryName);
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to dir [" + copyTo.getAbsolutePath() + "]");
      FileUtilities.copyDirectory(copyFrom, copyTo, true);

      //CONFIG directory (CATALOG)
      // copy unzipped catalog files
      copyFrom = new File(unzipDir, "catalog");
      copyTo = new File(propertyDirectoryName);
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath() + "]");
      BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "... to dir [" + copyTo.getAbsolutePath() + "]");
      FileUtilities.copyDirectory(copyFrom, copyTo, true);
      File catalogsDir = new File(unzipDir, "catalog");
      //enrich the catalog_default.xml to have the include elems for the installed catalogs.
      File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogsDir, ".xml");
      if (catalogFiles != null)
      {
         File catalogDeafult = new File(new File(propertyDirectoryName), "catalog_default.xml");
         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Uploading file [" + catalogDeafult.getAbsolutePath() + "]");

         // catalog_default.xml is the profile copy placed in the config directory by
         // setupMMRuntimeConfigInProfile.
         Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);
         //find the resource-type elem
         Element catalogElem = catalogDoc.getDocumentElement();
         NodeList elems = catalogElem.getElementsByTagName("resource-type");
         // getElementsByTagName returns a live list, so includes inserted below are seen by later
         // checks and two files giving the same name add only one include.
         NodeList includeElems =catalogElem.getElementsByTagName("include");
         // Without a resource-type element nothing is inserted and the document is not saved.
         if (elems.getLength() > 0)
         {
            Element resType = (Element) elems.item(0);
            BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "elems.item(0) = [" + (Element)elems.item(0) + "]");
            // New includes are placed relative to the node that follows the first resource-type
            // element.
            Node nextElem = resType.getNextSibling();
            for (int i = 0; i< catalogFiles.length; i++)
            {
               try
               {
                  if (catalogFiles[i].exists())
                  {
                     BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, "Opening catalog = [" + catalogFiles[i].getName() + "]");

                     //without the catalog_ and .xml
                     String catName = catalogFiles[i].getName();
                     // For "catalog_orders.xml" indexOf("_") is 7 and length minus 4 is 11, so the
                     // name is "orders"; a file without an underscore starts at 0, so "orders.xml"
                     // also gives "orders".
                     catName = (catName.substring(catName.indexOf("_") + 1, catName.length() - 4)); 
                  
                     BSpaceConfigLogger.logp(Level.FINER, CLASSNAME, METHOD, ">>> catName = [" + catName + "]");
                     boolean exist = false;
                     // A name is skipped when any include already carries it in its catalog
                     // attribute.
                     for(int j=0; j < includeElems.getLength(); j++)
                     {
                    	 if(catName.equals(((Element) includeElems.item(j)).getAttribute("catalog"))) {
                    		 exist = true;
                    		 break;
                    	 }
                     }
                     if(!exist) {
                         Element newElem = catalogDoc.createElement("include");
                         newElem.setAttribute("catalog", catName);
                         // insertBefore returns the new element, which becomes the next insertion
                         // point, so each new include lands just before the previous one and all
                         // end up right after resource-type in reverse file order; a null sibling
                         // appends the first one at the end.
                         nextElem = catalogElem.insertBefore(newElem, nextElem);
                         
                     }
                  }
               }
               catch (Exception e)
               {
                  // A failure on one catalog file is logged; the remaining files are still
                  // processed and the document is still saved.
                  errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
                  BSpaceConfigLogger.logp(Level.SEVERE, CLASSNAME, METHOD, errorMsg, e);
               }
            }
            // The updated document replaces catalog_default.xml through an EMF file URI built from
            // its absolute path.
            XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
         }
         else
         {
            BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Was not able to find the <resource-type> element. elems.getLength = [" + elems.getLength() + "]");
         }
      }
      else
      {
         BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "No catalogs was found!");
      } 
            
      // The help folder comes from the unzip destination, so only help plugins shipped inside the
      // widget zips of this run are processed.
      File helpPluginsDir = new File(unzipDestination, "help");
      BSpaceWidgetHelper.processHelpPlugins(serverName, nodeName, clusterName, helpPluginsDir, session, "install", timeStamp);
      
      BSpaceConfigLogger.exiting(CLASSNAME, METHOD);
   }
 
   //===================================================================
   private void installMashups(Session session, Map commandMap) throws WBIConfigException
   {
      // Delegates to the installMashups admin command with the prepared parameter map, inside the
      // same config session that execute may later save.
      WBIAdminCmdUtil.invokeAdminCmd("installMashups", commandMap, session);
   }
   
   //===================================================================
   public static void main(String[] args) throws IOException
   {
   }
}
