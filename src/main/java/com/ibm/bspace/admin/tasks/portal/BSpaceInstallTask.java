/*
 * Runs an administrative command that prepares a server profile and a portal for mashup widgets.
 * execute reads and checks the target parameters: either a cluster plus deployment manager
 * settings, or a node and server, plus a portal root in both cases. It then copies runtime files
 * from the install root into the profile, stages and unzips widget archives, and registers their
 * catalogs in catalog_default.xml. When not on a cluster it installs the ears through another
 * admin command and saves the config session; in every case it copies the catalogs under the
 * portal root. The static fields portalRoot, installingOnCluster and commandMap carry state from
 * execute to the helpers, so execute must fill them before the helpers run. Each outcome is
 * written to thisCmdResult.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.helpers.ZipUtilities;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceWidgetHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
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
import com.ibm.ws.management.configservice.TypeRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Administrative command that sets up the Business Space files in the profile,
 * prepares the widgets, installs the ears (not on a cluster) and copies the
 * widget catalogs to the portal.
 */
@SuppressWarnings("unchecked")
public class BSpaceInstallTask extends AbstractAdminCommand {
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";  //$NON-NLS-1$
    
    /**
     * Holds the command name from the metadata or command data; the metadata constructor uses it
     * to name the log it sets up.
     */
    private String taskName = null; 
    private static final String CLASSNAME = BSpaceInstallTask.class.getName();
    private static final Logger logger = Logger.getLogger(BSpaceInstallTask.CLASSNAME, "com.ibm.bspace.admin.BSpacePIIMessages"); 
    /**
     * One result object per instance; execute registers it and every exit path writes its outcome
     * here.
     */
    private CommandResultImpl thisCmdResult = new CommandResultImpl();
    /**
     * Holds the last formatted error text, which the failure paths in execute copy into the
     * result.
     */
    private String errorMsg = null;
    /**
     * Both roots are read once when the class loads; if a property is unset the value is null and
     * every path built from it starts with the text "null".
     */
    private static final String wasInstallRoot = System.getProperty("was.install.root"); //$NON-NLS-1$
    private static final String profileInstallRoot = System.getProperty("user.install.root"); //$NON-NLS-1$
    
    /**
     * Static and set by execute from the portalRoot parameter; copyCatalogFilesToPortal reads it,
     * so calling that public method before execute builds a destination path that starts with
     * "null".
     */
    private static String portalRoot = null;
    private static final String fileSeparator = File.separator;
    private static final String timeStamp = BSpaceAdminHelper.getDateString();
    /**
     * Static map shared by all instances; execute overwrites its keys on each run and passes it
     * whole to the admin commands, and prepareWidgetsForConfiguration reads serverName, nodeName
     * and clusterName from it.
     */
    private static Map commandMap = new HashMap();
    
    /**
     * Set by execute and read by prepareWidgetsForConfiguration when it processes the help
     * plugins.
     */
    private Session session = null;
    /**
     * Widget source subdirectory names under <was_install_root>/BusinessSpace/widgets; execute
     * stages them in this order into the same destination.
     */
    private final String[] sourceDirs = {"CORE", "WPS", "WESB", "WBM", "WBSF", "WBE", "WBC", "WPBS"};
    
    /**
     * Static, so its value is shared by every instance in the JVM; each run sets it for its own
     * target.
     */
    public static boolean installingOnCluster = false;
    
    
    // constructor
    public BSpaceInstallTask( CommandMetadata commandMetadata ) throws CommandNotFoundException {
        
        // This constructor also sets up a dated log; a failure there is only logged at FINE, so
        // the command is still built.
        super( commandMetadata );
        this.taskName = commandMetadata.getName();
        
        try {
            BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, BSpaceAdminHelper.getDateString());
        }
        catch (Exception e) {
            logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
        }
    }

    // constructor 
    public BSpaceInstallTask( CommandData commandData ) throws CommandNotFoundException, CommandLoadException {
        
        // Unlike the metadata constructor, this one does not set up the dated log.
        super( commandData );
        this.taskName = commandData.getName();
    }


    /**
     * Runs the whole install in order: choose the endpoints directory, register the result, read
     * and check parameters, save the portal root, fill commandMap, remove the old mm.was.ear,
     * create directories, set up profile files, handle widgets, install ears, save, and copy
     * catalogs. The result is set to true only if no step throws past its local catch.
     */
    public void execute(){
    
        final String SRC_METHOD = "execute";
        logger.entering(CLASSNAME, SRC_METHOD);
        
        String serverName = null;
        String nodeName = null;
        
        String clusterName = null;
        boolean noWidgets = false;
        boolean configure = false;
        
        // These defaults are replaced by getParameter, which may return null; the cluster check
        // tests for null, not empty.
        String dmHost = "";
        String dmPort = "";
        String dmUser = "";
        String dmPassword = "";
        
        // Target paths in the profile; execute creates any that are missing before the setup steps
        // copy into them.
        String earDirectoryName = profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace";
        String endpointBindingDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "registryData" + File.separator + "endpoints";
        String spaceTemplateDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "templates";
        String propertyDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "config";
        String contextMenuDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "ContextMenu_Provider";
        // Passed to the admin commands through commandMap.
        String prefix = "WP Mashup ";
        
        try
        {
            // Chooses where endpoint bindings live. If the install-root endpoints directory exists
            // but holds no .xml files, or listing it throws, the profile's
            // mm.runtime.prof/endpoints is used. Example: it exists with 0 xml files, so the
            // profile path is used; it exists with 2 xml files, so it stays; it is absent, so the
            // install-root path stays and is created later.
            if( new File(endpointBindingDirectoryName).exists() ){
                File[] xmlFiles = FileUtilities.getFilesFromDirectory(new File(endpointBindingDirectoryName), ".xml");
                if( xmlFiles.length==0 ){
                    endpointBindingDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "endpoints";
                }
            }
        }
        catch (Exception e1) {
            endpointBindingDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "endpoints";
        }
        
    
        // The result object is registered first and then reset, so a failed parameter check and the
        // setResult calls below fill in the registered result.
        setCommandResult(thisCmdResult);
        thisCmdResult.reset();

        // get a Config Session
        Session session = this.session = getConfigSession();
        
        String targetMapping = null;
        try {
        	serverName = (String) getParameter("serverName");
            nodeName = (String) getParameter("nodeName");

            clusterName = (String) getParameter("clusterName");
            
            dmHost = (String) getParameter("dmHost");
            dmPort = (String) getParameter("dmPort");
            dmUser = (String) getParameter("dmUser");
            dmPassword = (String) getParameter("dmPassword");
            
            portalRoot = (String) getParameter("portalRoot");
            
            // This first trace runs before noWidgets is read, so it shows the initial false
            // values; the second trace shows the parsed flag.
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "serverName=" + serverName  //$NON-NLS-1$
                                                       + " nodeName=" + nodeName    //$NON-NLS-1$
                                                       + " clusterName=" + clusterName //$NON-NLS-1$
                                                       + " noWidgets=" + noWidgets //$NON-NLS-1$
                                                       + "configure flag=" + configure);            //$NON-NLS-1$

            configure = false;
            // Boolean.parseBoolean yields true only for "true" in any letter case; "yes" or "1"
            // leave widgets enabled.
            if(getParameter("noWidgets") != null){
            	noWidgets = Boolean.parseBoolean( ( ( String ) getParameter("noWidgets")));
            }
            
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "serverName=" + serverName  //$NON-NLS-1$
                                                       + " nodeName=" + nodeName    //$NON-NLS-1$
                                                       + " clusterName=" + clusterName //$NON-NLS-1$
                                                       + " noWidgets=" + noWidgets //$NON-NLS-1$
                                                       + "configure flag=" + configure);            //$NON-NLS-1$
            
            // A non-empty clusterName selects the cluster path. The static flag is set before the
            // checks below, so it stays true even when a check then throws.
            if (null != clusterName && !clusterName.equals("") && clusterName.length() != 0){

                installingOnCluster = true;
            	
            	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Cluster Name is not null. clusterName=" + clusterName); //$NON-NLS-1$
            	
                 // The message is formatted ahead of time so each throw in this branch can use it.
                 errorMsg = MessageFormat.format(Messages
                                            .getMessage("CWMOO12052E"), new Object[] { SRC_METHOD }); //$NON-NLS-1$
                 //nodeName and serverName should not be specified
                 if (null != nodeName) {
                     // With a cluster, any non-null nodeName or serverName is rejected, even an
                     // empty string.
                     throw new InvalidParameterNameException(errorMsg, nodeName);
                 }
                 if (null != serverName) {
                	  throw new InvalidParameterNameException(errorMsg, serverName);
                 }
                 
                 TypeRegistry oTypeRegistry = null;
                 // Resolved from the cluster name; a WBIConfigException here reaches the catch
                 // below and fails the command.
                 targetMapping = WBIConfigServiceHelper.getTargetMapping(session, clusterName);
                 logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "targetMapping = " + targetMapping);  //$NON-NLS-1$
                // All four deployment manager values must be non-null; empty strings pass this
                // check.
                if (dmHost == null || dmPort == null || dmUser == null || dmPassword == null) {
                        errorMsg = MessageFormat.format(Messages
                                .getMessage("CWMOO12052E"), new Object[] { SRC_METHOD }); //$NON-NLS-1$                            
                        logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "If clusterName is specified, dmHost, dmPort, dmUser and dmPassword also need to be specified.", ""); //$NON-NLS-1$  //$NON-NLS-2$
                        // The password is masked in the exception text: null stays null, any other
                        // value becomes asterisks.
                        throw new InvalidParameterNameException(errorMsg, dmHost + ", " + dmPort + ", " + dmUser + ", " + (dmPassword == null ? null : "********")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                } 
            }
            else {
            	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Cluster Name is null"); //$NON-NLS-1$
                // Without a cluster, nodeName and serverName are both required and must be
                // non-empty.
                installingOnCluster = false;
                 errorMsg = MessageFormat.format(Messages
                         .getMessage("CWMOO12052E"), new Object[] { SRC_METHOD }); //$NON-NLS-1$
                
                 // Required param.
                 if (null == nodeName || nodeName.equals("") || nodeName.length() == 0) {   //$NON-NLS-1$
                     throw new InvalidParameterNameException(errorMsg, nodeName);
                 }
                 if (null == serverName || serverName.equals("") || serverName.length() == 0) {   //$NON-NLS-1$
                  	  throw new InvalidParameterNameException(errorMsg, serverName);
                 } 
                // Same resolution as the cluster case, but keyed by node and server.
                targetMapping = WBIConfigServiceHelper.getTargetMapping(session, nodeName, serverName);
            }
                
            // portalRoot is required on both paths; its message replaces the formatted one with
            // fixed text.
            if (null == portalRoot || portalRoot.equals("") || portalRoot.length() == 0) {   //$NON-NLS-1$
            	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "A required parameter [PortalRoot] was not specified. For e.g. X:/IBM/WebSphere/PortalServer"); //$NON-NLS-1$
            	errorMsg = "param portalRoot=null";
              	throw new InvalidParameterNameException(errorMsg, portalRoot);
            }

            // save the portalRoot information
            savePortalRootInfo(portalRoot);
        	
        } catch (InvalidParameterNameException e) {
            // A parameter error stores the exception and message and returns before any file in
            // the profile is touched.
            errorMsg = e.getLocalizedMessage();
            thisCmdResult.setException(e);
            thisCmdResult.setResult(errorMsg);
            return;
        } catch (WBIConfigException e) {
	       // A lookup failure from the config helper sets the result to false and stops, also
	       // before any file work.
	       logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, e.getMessage(), e);
           logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
           thisCmdResult.setException(e);
           thisCmdResult.setResult(false);
           return;
		}
      
        //------------------------  Start the installation process:  ------------------------------//
        
    	commandMap.put("serverName", serverName);
    	// The map keeps the real password because the admin commands need it; it is logged only
    	// through paramsForLog.
    	commandMap.put("nodeName", nodeName);
        commandMap.put("clusterName", clusterName);
        commandMap.put("dmHost", dmHost);
        commandMap.put("dmPort", dmPort);
        commandMap.put("dmUser", dmUser);
        commandMap.put("dmPassword", dmPassword);
        commandMap.put("earDirectoryName", earDirectoryName);
        commandMap.put("endpointBindingDirectoryName", endpointBindingDirectoryName);
        commandMap.put("spaceTemplateDirectoryName", spaceTemplateDirectoryName);
        commandMap.put("propertyDirectoryName", propertyDirectoryName);
        commandMap.put("contextMenuDirectoryName", contextMenuDirectoryName);
        commandMap.put("prefix", prefix);

        
        // delete any existing mm.was.ear from the profile
        try {
        	// Removes the previous ear before setup copies installable apps; the return of delete
        	// is ignored, so a file that cannot be deleted stays.
        	File mmear = new File(earDirectoryName+fileSeparator+"mm.was.ear");
        	if( mmear.exists() ){
        		mmear.delete();
        	}
        } catch (Exception e) {
        	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, e.getLocalizedMessage()); //$NON-NLS-1$
		}

        // create the needed directories if they do not exists
        if( !new File(earDirectoryName).exists() ){
        	// Each missing directory is created; mkdirs results are not checked, so a failure
        	// shows up only when a later copy into it fails.
        	new File(earDirectoryName).mkdirs();
        }
        if( !new File(endpointBindingDirectoryName).exists() ){
        	new File(endpointBindingDirectoryName).mkdirs();
        }
        if( !new File(spaceTemplateDirectoryName).exists() ){
        	new File(spaceTemplateDirectoryName).mkdirs();
        }
        if( !new File(propertyDirectoryName).exists() ){
        	new File(propertyDirectoryName).mkdirs();
        }
        if( !new File(contextMenuDirectoryName).exists() ){
        	new File(contextMenuDirectoryName).mkdirs();
        }
        
        
        // Start configuring the environment ...
        logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Start configuring environment ... ");         //$NON-NLS-1$

        // Copy the runtime files from the install root into the profile
        try {
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "about to call setupMMRuntimeConfigInProfile()");        //$NON-NLS-1$
            // Any exception from setup reaches the outer catch, fails the command and skips every
            // later step.
            setupFilesInProfile(session);
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "done calling setupMMRuntimeConfigInProfile()");        //$NON-NLS-1$

            //-------------------------
            //     Collect widgets into a staging area
            //-------------------------
            if( ! noWidgets ){
            	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "noWidgets = false"); //$NON-NLS-1$

	            try {
	                // Stages each product's widget directory in the order of sourceDirs. A
	                // WBIConfigException ends the loop, skipping the remaining directories, but
	                // the install continues.
	                for(int i=0; i < sourceDirs.length; i++) {
	                    collectWidgetZips(wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator + sourceDirs[i]);
	                }
	            } catch (WBIConfigException e) {
	                logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
	            }

	            //-------------------------
	            //     Configure widgets
	            //-------------------------
	            try {
	            	// failures here are logged and do not stop the install
	                prepareWidgetsForConfiguration(); 
	            }
	            catch (Exception e) {
	            	logger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "prepareWidgetsForConfiguration()")); //$NON-NLS-1$ //$NON-NLS-2$
	    			logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "prepareWidgetsForConfiguration()")+e.getLocalizedMessage());    //$NON-NLS-1$ //$NON-NLS-2$
	            }
	            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Done  prepareWidgetsForConfiguration ");        //$NON-NLS-1$
            }
            else{
            	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "noWidgets = true");        //$NON-NLS-1$
            }
            
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "calling cleanupMMEar() ");        //$NON-NLS-1$
            // prepareWidgetsForConfiguration may copy an ear directory into
            // installableApps/BusinessSpace, so any mm.was.ear there is removed here, after
            // widgets are handled.
            cleanupMMEar(earDirectoryName);
            // -----------
            // Install the ears
            // -----------
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "done cleanupMMEar().. invoking installEars. This requires mm.admincommand.jar in WAS/lib directory. ");        //$NON-NLS-1$
            
            if( !installingOnCluster ){    // for cluster, we do not want the command to install the ears to the cluster.
                                           // Cluster installation of ears has to be done on the DM.

            	try {
                    installEars(session, commandMap);
				} catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "installEars()")); //$NON-NLS-1$ //$NON-NLS-2$
	    			logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "installEars()")+e.getLocalizedMessage());    //$NON-NLS-1$ //$NON-NLS-2$
	    			// Rethrown so the outer catch fails the command; the session save after it is
	    			// then skipped.
	    			throw e;
				}

                // -----------
                // Save settings ...
                // -----------
                logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Save the settings ...after installEars() ");        //$NON-NLS-1$
                // The session is saved only when not on a cluster, and only after installEars
                // succeeded: its failure fails the command.
                getConfigService().save(session, true);
            }
            else{
                logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "As this is a cluster install,  installEars() was not invoked. Ears must be installed on the cluster via Dmgr ");        //$NON-NLS-1$
            }
            
            // ---
            // Copy out catalogs to the portal root
            // ---
            try {
                // Catalog copy failures are only logged and do not change the result.
                copyCatalogFilesToPortal();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "copyCatalogFilesToPortal()")); //$NON-NLS-1$ //$NON-NLS-2$
    			logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), "copyCatalogFilesToPortal()")+e.getLocalizedMessage());    //$NON-NLS-1$ //$NON-NLS-2$
			}
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "done installEars() ");        //$NON-NLS-1$
            
            // configuration is currently always disabled
            configure = false;
            
            if( configure ){
                logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Starting configuration as configuration was requested. ");        //$NON-NLS-1$
        		// update the endpoint bindings and register the Common UI
        		updateEndPointBindingsAndRegisterCommonUI(session, commandMap);

            }
        } catch (Exception e) {
        	// Catches failures from setup, the rethrown installEars error and the session save.
        	// The result gets the exception, then errorMsg, then false, and the method returns
        	// without the exit trace.
        	logger.fine(e.getLocalizedMessage());
            logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
            thisCmdResult.setException(e);
            thisCmdResult.setResult(errorMsg);
            thisCmdResult.setResult(false);
            return;

        }
        
        // Reached only when every step either succeeded or had its failure logged by a local
        // catch.
        thisCmdResult.setResult(true);
        logger.exiting(CLASSNAME, SRC_METHOD);
            
    }
    
    /**
     * Writes the portal root as a single line with no newline to
     * <was_install_root>/BusinessSpace/portal.root, replacing any earlier content. An IOException
     * is logged together with what the file must contain.
     */
    private void savePortalRootInfo(String root){
    	try {
	            BufferedWriter out = new BufferedWriter(new FileWriter(wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "portal.root"));  //$NON-NLS-1$
	            out.write(root);
	            out.close();
        }
        catch (IOException e) {
            logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
            logger.logp(Level.FINE, CLASSNAME, "savePortalRootInfo()", "!!! Could not save portal home information. This will result in default page creation and theme setting to fail or to be skipped. A file named portal.root must exist under [" + wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "portal.root" + "]. It must contain one line that is the path to PortalServer "); //$NON-NLS-1$ //$NON-NLS-2$
        }        
    }
    
    // copy of the command parameters with the password masked, for logging
    private static Map paramsForLog(Map params) {
        // Copies the map so that masking does not change the map sent to the admin commands.
        // Example: dmPassword "abc" is logged as "********"; a null password is left as null.
        Map safe = new HashMap(params);
        if (safe.get("dmPassword") != null) {
            safe.put("dmPassword", "********");
        }
        return safe;
    }
    
    /**
     * Sends the whole commandMap to the updateEndpointBindingsOnPortal admin command; a
     * WBIConfigException is only logged, so the caller goes on.
     */
    private void updateEndPointBindingsAndRegisterCommonUI(Session session, Map commandMap) {
        final String SRC_METHOD = "updateEndPointBindingsAndRegisterCommonUI()";        //$NON-NLS-1$
        logger.entering(CLASSNAME, SRC_METHOD);
        logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "commandMap = "+paramsForLog(commandMap));        //$NON-NLS-1$
        
        try {
		    WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBindingsOnPortal", commandMap, session);  //$NON-NLS-1$
        }
        catch (WBIConfigException e) {
            logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, e.getMessage());     //$NON-NLS-1$
            logger.logp(Level.FINE, CLASSNAME, "BSpaceInstallTask-execute()()", e.getMessage()); //$NON-NLS-1$
        }
    }


	/**
	 * Lists files matching "ear" in the ear directory and deletes the first one named mm.was.ear
	 * in any letter case, then stops. A null listing is skipped, and an exception on one file is
	 * logged before the next is tried.
	 */
	private void cleanupMMEar(String earDirectoryName) {
		final String SRC_METHOD = "cleanupMMEar";        //$NON-NLS-1$
		// look for mm.was.ear in the ear directory
        File[] widgets = FileUtilities.getFilesFromDirectory(new File(earDirectoryName), "ear"); //$NON-NLS-1$

        if (widgets != null){

            for (int i=0; i<widgets.length; i++) {
                try {
                    if ( widgets[i].exists() && widgets[i].getName().equalsIgnoreCase("mm.was.ear") ){ //$NON-NLS-1$
                    	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "## Found and deleted mm.war.ear ");        //$NON-NLS-1$
                        widgets[i].delete();
                        break;
                    }
                }
                catch(Exception e) {
                	logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, e.getMessage());        //$NON-NLS-1$
                }
            }
        }

	}


	/**
	 * Run AdminCommand installEARs to install the apps.
	 * 
	 * @throws WBIConfigException
	 */
	private void installEars(Session session, Map commandMap) throws WBIConfigException {
		// Passes the whole commandMap, password included, to the installEARs admin command; only
		// the masked copy is logged. Failures propagate to execute, which logs and rethrows them.
		final String SRC_METHOD = "installEARs";        //$NON-NLS-1$
		logger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Invoking admin task " + "installEars"+ " with these params.." + paramsForLog(commandMap).toString() );        //$NON-NLS-1$
		
		WBIAdminCmdUtil.invokeAdminCmd("installEARs", commandMap, session);  //$NON-NLS-1$
	}

	
    /**
     * Gathers the widgets from the staging area, unzips them into the profile and copies
     * the ears, endpoints, templates and catalogs to where they are needed; then registers
     * the catalogs and processes the help plugins.
     * @throws Exception 
     */
    protected void prepareWidgetsForConfiguration() throws Exception {
        // Reads the zips that collectWidgetZips staged under the install root, unzips them into
        // the profile, copies four of their subdirectories into place, adds include elements to
        // catalog_default.xml, then processes help plugins. Copy and catalog-load failures
        // propagate to execute, which only logs them.
        final String METHOD = "prepareWidgetsForConfiguration"; //$NON-NLS-1$
        
        logger.entering(CLASSNAME, METHOD);
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "Start widget configuration..."); //$NON-NLS-1$
        
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[WASHome = "+ wasInstallRoot +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profileRoot = "+ profileInstallRoot +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // get a list of widgets from the WAS_HOME/BusinessSpace/widgets dir
        File widgetsDir = new File(new File(wasInstallRoot, "BusinessSpace"), "widgets"); //$NON-NLS-1$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[widgetsDir = "+ widgetsDir.getAbsolutePath() +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Only .zip files in the staging directory itself are unzipped here.
        File[] widgets = FileUtilities.getFilesFromDirectory(widgetsDir, ".zip"); //$NON-NLS-1$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[widgets found = "+ widgets + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Unzip the widgets into the profile's BusinessSpace/widgets dir
        String unzipDirPath =   profileInstallRoot +
                                File.separator + "BusinessSpace" + //$NON-NLS-1$
                                File.separator + "widgets"; //$NON-NLS-1$
        File unzipDir = new File(unzipDirPath);
        // Every archive is extracted into this one directory; the steps below read fixed
        // subdirectories of it: ear, endpoints, templates, catalog and help.
        File unzipDestination = FileUtilities.createDirectory( unzipDir );
        
        if (widgets != null){
            for (int i=0; i<widgets.length; i++) {
                
                try {   
                    // A zip is skipped when it or the destination is missing; a failure on one zip
                    // is logged and the loop moves on.
                    if ( widgets[i].exists() && unzipDestination.exists() ){
                        logger.logp(Level.FINE, CLASSNAME, METHOD,  "Unzipping file = [" + unzipDestination + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                        logger.logp(Level.FINE, CLASSNAME, METHOD,  "... to destination = [" + unzipDestination.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$

                        ZipUtilities.unzipFilesIntoDirectory(widgets[i].getAbsolutePath(), unzipDestination.getAbsolutePath());
                    }
                    
                }
                catch(Exception e) {
                	logger.logp(Level.FINE, CLASSNAME, METHOD,  e.getLocalizedMessage(), e);  //$NON-NLS-1$
                }
            }
        }
        else{
            logger.logp(Level.FINE, CLASSNAME, METHOD,  "No widgets were found!"); //$NON-NLS-1$
        }
        
        //
        // copy the ear directory into installableApps/BusinessSpace
        //
        File copyFrom = new File(unzipDir, "ear"); //$NON-NLS-1$
        File copyTo = new File( new File(profileInstallRoot, "installableApps"), "BusinessSpace");  //$NON-NLS-1$
        
        logger.logp(Level.FINE, CLASSNAME, METHOD, "Copying from dir ["  + copyFrom.getAbsolutePath()+"]" ); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD, "... to dir [" +  copyTo.getAbsolutePath()+"]" );   //$NON-NLS-1$ //$NON-NLS-2$
        
        // The copies below run even when no widget was found; a failure in any of them leaves this
        // method.
        FileUtilities.copyDirectory(copyFrom, copyTo, true);
        //
        // copy the endpoints directory
        //
        copyFrom = new File(unzipDir, "endpoints");
        File bspaceDir = new File(profileInstallRoot, "BusinessSpace");
        File mmRuntimeDir = new File(bspaceDir, "mm.runtime.prof"); //$NON-NLS-1$
        copyTo = new File(mmRuntimeDir, "endpoints");
        logger.logp(Level.FINE, CLASSNAME, METHOD, "Copying from dir ["  + copyFrom.getAbsolutePath()+"]" ); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD, "... to dir [" +  copyTo.getAbsolutePath()+"]" );   //$NON-NLS-1$ //$NON-NLS-2$
        FileUtilities.copyDirectory(copyFrom, copyTo, true);
        
        //
        // copy the templates directory
        //
        copyFrom = new File(unzipDir, "templates");
        copyTo = new File(mmRuntimeDir, "templates");
        logger.logp(Level.FINE, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath()+"]" ); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD, "... to dir [" +  copyTo.getAbsolutePath()+"]" );   //$NON-NLS-1$ //$NON-NLS-2$
        FileUtilities.copyDirectory(copyFrom, copyTo, true);
        
        //
        // Copy the catalogs to the config directory
        //
        String profileConfigDirectoryName = profileInstallRoot + File.separator +
                   "BusinessSpace" + File.separator + 
                   "mm.runtime.prof" + File.separator +
                   "config";
        
        copyFrom = new File(unzipDir, "catalog");
        copyTo = new File(profileConfigDirectoryName);
        logger.logp(Level.FINE, CLASSNAME, METHOD, "Copying from dir [" + copyFrom.getAbsolutePath()+"]" ); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD, "... to dir [" +  copyTo.getAbsolutePath()+"]" );   //$NON-NLS-1$ //$NON-NLS-2$
        // Catalog files go into the same config directory that holds catalog_default.xml, which
        // the next step edits.
        FileUtilities.copyDirectory(copyFrom, copyTo, true);
        
        //
        // register the catalogs
        //
        File catalogsDir = new File(unzipDir, "catalog");
        // The catalogs to register are listed from the unzipped catalog directory, not from the
        // config copy.
        File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogsDir, ".xml"); //$NON-NLS-1$
        if (catalogFiles != null){
            String pathToCatalogXML = profileInstallRoot + fileSeparator + 
                "BusinessSpace" + fileSeparator + 
                "mm.runtime.prof" + fileSeparator + 
                "config" + 
                fileSeparator + "catalog_default.xml";
            
            // catalog_default.xml must already be in the profile config, where setupFilesInProfile
            // copied it; a load failure propagates.
            File catalogDeafult = new File(pathToCatalogXML);

            //            
            // Update the catalog with an <include catalog="...">, for each catalog that was found
            //
            logger.logp(Level.FINE, CLASSNAME, METHOD,  "Uploading the file ["+ catalogDeafult.getAbsolutePath()+ "]"); //$NON-NLS-1$ //$NON-NLS-2$
            
            Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);                
            Element catalogElem = catalogDoc.getDocumentElement();
            NodeList elems = catalogElem.getElementsByTagName("resource-type"); //$NON-NLS-1$
            NodeList includeElems = catalogElem.getElementsByTagName("include"); //$NON-NLS-1$
            // Includes are inserted right after the first resource-type element, which is expected
            // as a direct child of the root. Without one, nothing is registered and help plugins
            // are skipped.
            if (elems.getLength() > 0)
            {
                Element resType = (Element) elems.item(0);
                logger.logp(Level.FINE, CLASSNAME, METHOD,  "elems.item(0) = ["+ (Element) elems.item(0) +"]"); //$NON-NLS-1$ //$NON-NLS-2$
                // insertBefore returns the inserted node, so each new include goes in front of the
                // previous one. Example: catalog_A.xml then catalog_B.xml yield resource-type,
                // include B, include A, then the old next sibling.
                Node nextElem = resType.getNextSibling();                

                for (int i=0; i<catalogFiles.length; i++) {
                    try {
                        if ( catalogFiles[i].exists() ){
                            logger.logp(Level.FINE, CLASSNAME, METHOD,  "Opening catalog = [" + catalogFiles[i].getName() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                            
                            String catName = catalogFiles[i].getName();
                            // The catalog name is the text after the first underscore, minus the
                            // last four characters. Examples: "catalog_Foo.xml" gives "Foo";
                            // "cat_a_b.xml" gives "a_b"; "widgets.xml", with no underscore, gives
                            // "widgets".
                            catName = catName.substring(catName.indexOf("_") + 1, catName.length() - 4); //$NON-NLS-1$
                            logger.logp(Level.FINE, CLASSNAME, METHOD,  ">>> catName = [" + catName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                            
                            boolean exist = false;
                            // includeElems comes from getElementsByTagName and is live, so
                            // includes inserted earlier in this loop also count, and a name is
                            // never added twice.
                            for (int j = 0; j < includeElems.getLength(); j++) {
                                String catLabel = ((Element) includeElems.item(j)).getAttribute("catalog"); //$NON-NLS-1$
                                if (catName.equals(catLabel)) {
                                    exist = true;
                                    break;
                                }
                            }
                   
                            if (!exist) {
                                Element newElem = catalogDoc.createElement("include"); //$NON-NLS-1$
                                newElem.setAttribute("catalog", catName); //$NON-NLS-1$
                                nextElem = catalogElem.insertBefore(newElem, nextElem);
                            }
                        }
                    } 
                    catch (Exception e) {
                        logger.logp(Level.FINE, CLASSNAME, METHOD,  "Error registering catalogs...", e); //$NON-NLS-1$
                        logger.logp(Level.FINE, CLASSNAME, METHOD,  e.getLocalizedMessage(), e);
                    }
                }
                
                // The document is saved even when no include was added.
                XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
                
                
                // Help plugins are processed only when resource-type was found. The server, node
                // and cluster names come from the static commandMap and the session from the
                // field, so execute must set both first.
                File helpPluginsDir = new File(unzipDestination, "help"); //$NON-NLS-1$
                BSpaceWidgetHelper.processHelpPlugins( (String) commandMap.get("serverName"), (String) commandMap.get("nodeName"), (String) commandMap.get("clusterName"), helpPluginsDir, session);        //$NON-NLS-1$ //$NON-NLS-2$
                
            }
            else {
            	logger.logp(Level.FINE, CLASSNAME, METHOD,  "Was not able to find the <resource-type> element. elems.getLength = [" + elems.getLength() +"]"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        else {
        	logger.logp(Level.FINE, CLASSNAME, METHOD,  "No catalog was found!"); //$NON-NLS-1$
        }
        
        logger.exiting(CLASSNAME, METHOD);

    }
    
        
    /**
     * Copies each .xml in the profile widgets/catalog directory into the portal's catalogs
     * directory, overwriting. It uses the static portalRoot set by execute, and the first failing
     * copy throws, skipping the rest.
     */
    public static void copyCatalogFilesToPortal() throws WBIConfigException{
        final String METHOD = "copyCatalogFilesToPortal()"; //$NON-NLS-1$
        
        String catalogSourceDir = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator + "catalog"; 
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "catalogSourceDir = " + catalogSourceDir); //$NON-NLS-1$

        String destinationDir = portalRoot + fileSeparator + "base" + fileSeparator + "wp.mmi.deploy" + fileSeparator + "config" + fileSeparator + "binaries" + fileSeparator + "catalogs";
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "destinationDir = " + destinationDir); //$NON-NLS-1$
        
        File[] catalogFiles = FileUtilities.getFilesFromDirectory(new File(catalogSourceDir), ".xml"); //$NON-NLS-1$
        
        // A null or empty listing copies nothing and returns normally.
        if( catalogFiles!=null && catalogFiles.length>0 ){
        	for( int i=0; i<catalogFiles.length; i++ ){
        		FileUtilities.copyFile(catalogFiles[i], new File(destinationDir + fileSeparator + catalogFiles[i].getName()), true);
        		logger.logp(Level.FINE, CLASSNAME, METHOD,  "Copied file [" + catalogFiles[i].getName() + "] to " + destinationDir); //$NON-NLS-1$
        	}
        	
        }
    }
    

     /**
     * Copies the widgets from the given packaging directory to
     * <was_install_root>/BusinessSpace/widgets.
     * @throws WBIConfigException
     */
    public static void collectWidgetZips(String widgetSourceDir) throws WBIConfigException{
        // Copies a product's widget source directory into the shared staging directory
        // <was_install_root>/BusinessSpace/widgets with the copy flag set to false. A missing
        // source is skipped, and a copy failure is logged without being thrown.
        final String METHOD = "collectWidgetZips()"; //$NON-NLS-1$
        logger.entering(CLASSNAME, METHOD);
        String widgetDestinationDir = null;
        widgetDestinationDir = wasInstallRoot + fileSeparator + 
            "BusinessSpace" + fileSeparator + 
            "widgets";
        
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "widgetSourceDir = " + widgetSourceDir); //$NON-NLS-1$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "widgetDestinationDir = " + widgetDestinationDir); //$NON-NLS-1$
        
        File[] files = FileUtilities.getFilesFromDirectory(new File(widgetSourceDir), ".zip"); //$NON-NLS-1$
        File widgetsNotInJarFormatDir = new File(widgetDestinationDir);
        
        try {
	        File tmp = new File(widgetSourceDir);
	        if( tmp.exists()){
	        	FileUtilities.copyDirectory(tmp, new File(widgetDestinationDir), false);
	        }
        } catch (Exception e) {
        	logger.logp(Level.FINE, CLASSNAME, METHOD,  e.getMessage());  //$NON-NLS-1$
		}
        
        logger.exiting(CLASSNAME, METHOD);
    }


    /**
	 * Copies the runtime files (installable apps, config, public, context menu and
	 * templates) from the install root into the profile and sets the directory paths
	 * and the admin user in ConfigService.properties.
	 * 
	 * @param session
	 * @throws Exception
     */
    private void setupFilesInProfile(Session session) throws Exception{
        // Copies installableApps, config, public, ContextMenu_Provider and templates from the
        // install root into the profile, each with the copy flag set to true. It then rewrites
        // three entries of the profile's ConfigService.properties. Any failure propagates and
        // fails the command.
        final String METHOD = "setupFilesInProfile"; //$NON-NLS-1$
        
        logger.entering(CLASSNAME, METHOD);
        
        File installableAppsWASDir = new File(wasInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace");
        File installableAppsProfileDir = new File(profileInstallRoot + File.separator + "installableApps" + File.separator + "BusinessSpace");
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[homeInstallableAppsDirectoryName = "+ installableAppsWASDir.getAbsolutePath()+"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profileInstallableAppsDirectoryName = "+ installableAppsProfileDir.getAbsolutePath()+"]"); //$NON-NLS-1$ //$NON-NLS-2$
        // Runs after execute deleted mm.was.ear, so this copy may bring one back from the install
        // root; cleanupMMEar removes it later.
        FileUtilities.copyDirectory( installableAppsWASDir, installableAppsProfileDir, true);

        File mmRuntimeProfileDir = new File(profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof");
        if( !mmRuntimeProfileDir.exists() ){
        	mmRuntimeProfileDir.mkdirs();
        }
        // --------
        // Copy over the config directory from the install root >>> user profile
        // --------
        String homeConfigDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "config";
        String profileConfigDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "config";

        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[homeConfigDirectoryName = "+ homeConfigDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profileConfigDirectoryName = "+ profileConfigDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        File homeConfigDir = new File(homeConfigDirectoryName);
        File profileConfigDir = new File(profileConfigDirectoryName);
        // The config copy must come first, because the properties file edited below is read from
        // this profile copy; if the file is absent, opening it throws and the command fails.
        FileUtilities.copyDirectory(homeConfigDir, profileConfigDir, true);
        
        // --------
        // Copy over the public directory from the install root >>> user profile
        // --------
        String homePublicDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "public";
        String profilePublicDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "public";

        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[homePublicDirectoryName = "+ homePublicDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profilePublicDirectoryName = "+ profilePublicDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        File homePublicDir = new File(homePublicDirectoryName);
        File profilePublicDir = new File(profilePublicDirectoryName);
        FileUtilities.copyDirectory(homePublicDir, profilePublicDir, true);
        
        
        // --------
        // Copy over the ContextMenu directory from the install root >>> user profile
        // --------
        String homeContextMenuDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "ContextMenu_Provider";
        String profileContextMenuDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "ContextMenu_Provider";

        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[homeContextMenuDirectoryName = "+ homeContextMenuDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profileContextMenuDirectoryName = "+ profileContextMenuDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        File homeContextMenuDir = new File(homeContextMenuDirectoryName);
        File profileContextMenuDir = new File(profileContextMenuDirectoryName);
        FileUtilities.copyDirectory(homeContextMenuDir, profileContextMenuDir, true);
        
        
        // --------
        // Copy over the templates directory from the install root >>> user profile
        // --------
        String homeTemplatesDirectoryName = wasInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime" + File.separator + "templates";
        String profileTemplatesDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "templates";

        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[homeTemplatesDirectoryName = "+ homeTemplatesDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[profileTemplatesDirectoryName = "+ profileTemplatesDirectoryName +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        
        File homeTemplatesDir = new File(homeTemplatesDirectoryName);
        File profileTemplatesDir = new File(profileTemplatesDirectoryName);
        FileUtilities.copyDirectory(homeTemplatesDir, profileTemplatesDir, true);
        
        // ---------
        // Set the directory paths in the ConfigService.properties file
        // ---------
        
        String configServiceFilepath =              profileConfigDirectoryName +  File.separator + "ConfigService" + ".properties";
        
                
        String rootDirName =                        "com.ibm.mashups.directory.root";
        // The root points to the install root, but the public directory points to the profile
        // copy.
        String rootDirValue =                       wasInstallRoot + File.separator + "BusinessSpace";
        
        String pubicDirName =                       "com.ibm.mashups.directory.public";
        String publicDirValue =                     profilePublicDirectoryName;
        
        String securityUserName =                   "noSecurityAdminInternalUserOnly";
        // This default stays when admin security is off; with security on, the primary admin user
        // is read through the session.
        String securityUserValue =                  "BPMAdministrator";
        if( WBIConfigServiceHelper.isAdminSecurityEnabled(session) ){
        	securityUserValue = WBIConfigServiceHelper.getPrimaryAdminUser(session);
        }
        
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[configServiceFilepath = "+ configServiceFilepath +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[rootDirValue = "+ rootDirValue +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[publicDirValue = "+ publicDirValue +"]"); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(Level.FINE, CLASSNAME, METHOD,  "[securityUserValue = "+ securityUserValue +"]"); //$NON-NLS-1$ //$NON-NLS-2$
 
        InputStreamReader isr = new InputStreamReader(new FileInputStream(configServiceFilepath), "UTF-8"); //$NON-NLS-1$
        BufferedReader in = new BufferedReader(isr);
        String str;
        String rootDirLine = null, publicDirLine=null, securityUserLine=null;
        
        // A key matches anywhere in a line, even a commented line, and the last matching line in
        // the file wins.
        while ((str = in.readLine()) != null)
        {
            if (str.indexOf(rootDirName) != -1){rootDirLine = str;}
            if (str.indexOf(pubicDirName) != -1){publicDirLine = str;}
            if (str.indexOf(securityUserName) != -1){securityUserLine = str;}
        }
        
        in.close();
        isr.close();

        // The file is read again as one string, and each matched line is replaced wherever its
        // exact text occurs.
        String content = FileUtilities.getFileContents(new File(configServiceFilepath));
        
        if (rootDirLine != null){
       		// The regex replaces every single backslash with a slash. Example:
       		// "C:\was\BusinessSpace" becomes "com.ibm.mashups.directory.root =
       		// C:/was/BusinessSpace".
       		content = content.replace(rootDirLine, rootDirName+" = "+rootDirValue.replaceAll("\\\\", "/"));//Convert Windows paths
        }
        if (publicDirLine != null){
        	content = content.replace(publicDirLine, pubicDirName+" = "+publicDirValue.replaceAll("\\\\", "/"));//Convert Windows paths
        }
        if (securityUserLine != null){
        	// The user name is written unchanged, with no path conversion.
        	content = content.replace(securityUserLine, securityUserName+" = "+securityUserValue);
        }
        
        // Written back even when no key was found, in which case the content is unchanged.
        FileUtilities.writeToFile(content, new File(configServiceFilepath));
        
        logger.exiting(CLASSNAME, METHOD);
        
    }

    public static void main(String[] args) throws IOException {
    }

} // end class
