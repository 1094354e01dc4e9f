package com.ibm.bspace.admin.tasks.portal;
import com.ibm.bspace.admin.tasks.portal.util.ConnectionHelper;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

public class BSpaceConfigureTask extends AbstractAdminCommand {

	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
    private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
    private CommandResultImpl thisCmdResult = new CommandResultImpl();
    private static final String wasInstallRoot = System.getProperty("was.install.root");
    private static final String profileInstallRoot  = System.getProperty("user.install.root");
    private static final String fileSeparator = File.separator;
    String serverName = null;
    String nodeName = null;
    String clusterName = null;
    ConfigService configService = null;
    String dmHost = null;
    String dmPort = null;
    String dmUser = null;
    String dmPassword = null;
    
    /**
     * These are static, so they are shared by every instance of this task and by the static reader
     * below.
     */
    public static boolean installingOnCluster = false;
    public static HashMap<String, String> wkplcProps = null;


    private boolean invokeWsAdminCommand(String finalCommandString)
            throws IOException, InterruptedException {
        final String METHOD = "invokeWsAdminCommand()";

        try {

            
            // Every backslash in the command becomes "/", including those inside arguments. For
            // example, "C:\a\b" becomes "C:/a/b".
            finalCommandString = finalCommandString.replace("\\", "/");
            
           /* * * * * * * * * * * * * * * * * * * * * * * * *  
             * Examine the output
             * Examine the exit code
             * * * * * * * * * * * * * * * * * * * * * * * * * */
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString );

            // With the single-string form, the command is split on whitespace, so a path
            // containing spaces ends up as several arguments.
            Process child = Runtime.getRuntime().exec(finalCommandString);

            // Both child streams get handlers that are started before waitFor, so the pipes are
            // read while the child runs. A child writing to an unread pipe can block once the
            // buffer fills, and then waitFor never returns.
            ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(),"ERROR");
            ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
            errorLogger.start();
            outputLogger.start();
            // Every command run waits at least one second here.
            Thread.sleep(1000);
            
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
            int exitValue = child.waitFor();
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue=" + exitValue);
            // Only exit code 0 counts as success. Any other code is logged and reported as false.
            if (exitValue == 0) {
            	logger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true ");
            	logger.exiting(SRC_CLASS, METHOD);
                return true;
            } else {
                logger.logp(
                                Level.FINE,
                                SRC_CLASS,
                                METHOD,
                                "invokeWsAdminCommand() command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  " + finalCommandString);
                logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand() " + finalCommandString));
                logger.exiting(SRC_CLASS, METHOD);
                return false;
            }
        } catch (Exception e) {

            // Failures from starting or waiting on the child are stored in thisCmdResult and
            // reported as false rather than thrown.
            thisCmdResult.setException(e);
            thisCmdResult.setResult(e.getLocalizedMessage());
            logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand()"));
            return false;
        }
    }


    /**
     * Each element is passed as one argument, so arguments containing spaces stay whole.
     * Backslashes are replaced in place, so the caller's array is changed.
     */
    private boolean invokeWsAdminCommand(String[] finalCommandString)
            throws IOException, InterruptedException {
        final String METHOD = "invokeWsAdminCommand()";

        try {

            
        	for(int i=0; i<finalCommandString.length ; i++) { 
        		finalCommandString[i] = finalCommandString[i].replace("\\", "/");
        	}
            
            for(int i=0; i<finalCommandString.length ; i++) { 
                logger.logp(Level.FINE, SRC_CLASS, METHOD, "**# Command[" + i + "] = " + finalCommandString[i] );
            }
           /* * * * * * * * * * * * * * * * * * * * * * * * *  
             * Examine the output
             * Examine the exit code
             * * * * * * * * * * * * * * * * * * * * * * * * * */
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString );

            Process child = Runtime.getRuntime().exec(finalCommandString);

            ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(),"ERROR");
            ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
            errorLogger.start();
            outputLogger.start();
            Thread.sleep(1000);
            
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
            int exitValue = child.waitFor();
            
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue=" + exitValue);
            if (exitValue == 0) {
            	logger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true ");
            	logger.exiting(SRC_CLASS, METHOD);
                return true;
            } else {
                logger.logp(
                                Level.FINE,
                                SRC_CLASS,
                                METHOD,
                                "invokeWsAdminCommand() command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  " + finalCommandString);
                logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand() " + finalCommandString));
                logger.exiting(SRC_CLASS, METHOD);
                return false;
            }
        } catch (Exception e) {

            thisCmdResult.setException(e);
            thisCmdResult.setResult(e.getLocalizedMessage());
            logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand()"));
            return false;
        }
    }

    /**
     * Reads only the first line of <was.install.root>/BusinessSpace/portal.root. Returns null if
     * the file cannot be read or the line is missing or empty. Otherwise returns the line with
     * backslashes turned into "/".
     */
    String getPortalRoot() {

        String portalServerHome = null;
        logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### file path = " + wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "portal.root");
        try {
            BufferedReader in = new BufferedReader(new FileReader(wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "portal.root"));
            portalServerHome = in.readLine();
            logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### readLine = " + portalServerHome);
            in.close();

        } catch (IOException e) {

            return null;

        }
        if (portalServerHome == null || portalServerHome.equals("")) {

            logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### portalServerHome was null. Make sure portal.root exists under AppServer/BusinessSpace" );
            return null;

        }
        portalServerHome = portalServerHome.replace("\\", "/");
        return portalServerHome;

    }


	/**
	 * Always reports success without uploading anything.
	 */
	boolean uploadProxyEarToDmgr() {
		
		logger.logp( Level.FINE, SRC_CLASS, "uploadProxyEarToDmgr()", "uploadProxyEarToDmgr is disabled." );
		return true;
	    
	}	
	   
    /**
     * True only when proxy-config.xml exists at the fixed path under the portal root.
     */
    boolean isPortal7(){
		logger.entering(SRC_CLASS, "isPortal7");
		StringBuffer pathToProxy = new StringBuffer(getPortalRoot());
        pathToProxy.append("/base/wp.proxy.config/installableApps/wp.proxy.config.ear/wp.proxy.config.war/WEB-INF/proxy-config.xml");
        
        try {
        	File f = new File(pathToProxy.toString());
			if( !f.exists() ){
				return false;
			} 
		} catch (Exception e ) {
			logger.logp(Level.FINE, SRC_CLASS, "isPortal7()", e.getLocalizedMessage());
			return false;
		}
        return true;
		
	}
  
 
	
    /**
     * Looks up the named Resource Environment Provider through getPropertyList, which creates the
     * provider and an empty property set if none exists, so this read can change the
     * configuration. It returns each property name followed by "|", for example "a|b|", and
     * returns "" when there are no properties.
     */
    public String getExistingIDs( Session session, String providerName ) throws Exception {
    	final String SRC_METHOD = "getExistingIDs";
        ConnectionHelper connHelper = null;
        
        // The remote SOAP client is used only when host, port, user and password are all non-null
        // and non-empty. Otherwise the local connection is used.
        if( null != dmUser && null != dmPassword && null != dmHost && null != dmPort 
        		&& !"".equals(dmUser) && !"".equals(dmPassword) && !"".equals(dmHost) && !"".equals(dmPort) ) {
            logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "Connecting to WAS DM" );
    		Properties props = new Properties();
    		props.setProperty("type", "SOAP");
    		props.setProperty("host", dmHost );
    		props.setProperty("port", dmPort );
    		props.setProperty("securityEnabled", "true");
    		props.setProperty("username", dmUser );
    		props.setProperty("password", dmPassword );
    		
    		AdminClient client = null;
    		try {
    			client = AdminClientFactory.createAdminClient(props);
    		} catch (ConnectorException e) { }
    		connHelper = new ConnectionHelper(client);
        } else {
            logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "Connecting to local WAS");
        	connHelper = new ConnectionHelper();
        }
        
        String ret = "";
    	try {
            ConfigService configService = connHelper.getConfigServiceProxy();
            // This local ConfigService comes from connHelper and hides the field of the same name.
            PropertyList pl = this.getPropertyList(session, configService, connHelper, providerName);
            if ( pl != null ) {
                ObjectName propId = pl.getPropId();
                ObjectName[] propertyList = pl.getPropertyList();
                if ( propId != null && propertyList != null ) {
                	for (ObjectName element : propertyList) {
                		String name = (String) configService.getAttribute(session, element, "name");
                		ret = ret + name + "|";
                	}
                } 
            }
        	return ret;
        } catch ( Exception e ) {
        	logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "(Resource ENV Provider) Failure updating properties.");
        	// The original exception is kept as the cause.
        	throw new Exception( e );
        }
    }
    

    
    /**
     * The scope is the node/server pair unless installingOnCluster is set, in which case it is the
     * cluster. Only the first resolved scope is used.
     */
    private PropertyList getPropertyList(Session session, ConfigService configService,
            ConnectionHelper connHelper, String providerName) throws Exception {

    	final String SRC_METHOD = "getPropertyList";
        ObjectName propId = null; 
        ObjectName[] propertyList = null;
        String propertyName = null;

        try {  	
		    ObjectName scopeId = null;
		    if( !installingOnCluster ) { //local install
				scopeId = configService.resolve(session, "Node=" + nodeName + ":Server=" + serverName)[0];
		    } else {
				scopeId = configService.resolve(session, "ServerCluster=" + clusterName)[0];
		    }
		    ObjectName rep = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
		    ObjectName[] repList = configService.queryConfigObjects(session, scopeId, rep, null);
		    
		    ObjectName objectId = null;
		   	// The loop does not stop at the first match, so if several providers share the name,
		   	// the last one in the query result is used.
		   	for (ObjectName element : repList) {
				
		   		propertyName = (String) configService.getAttribute(session, element, "name");
				//If a Resource Environment Provider with this name already exists, use it:
				if( propertyName.equals(providerName) ) {
					objectId = element;					
				} 
			} 
		   	if( objectId == null ) {
		   		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "No Resource Environment Provider with name: " + providerName + " exists. Will create. ");
		   		AttributeList RP_Attributes = new AttributeList();
				RP_Attributes.add(new Attribute("name", providerName));
		   		// The new provider gets an empty J2EEResourcePropertySet straight away, because
		   		// the resolve below takes element [0] of that set for both new and existing
		   		// providers.
		   		objectId = configService.createConfigData(session, scopeId, "ResourceEnvironmentProvider", "ResourceEnvironmentProvider", RP_Attributes);
		   	    configService.createConfigData( session, objectId, "propertySet", "J2EEResourcePropertySet", new AttributeList() );
			   	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Resource Environment Provider - "  + providerName + "- create success.");
		   	} else {
		   		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Updating Resource Environment Provider with name: " + providerName);
		   	}
		   	//Resolve the provider's property set and query its J2EE Resource Properties:
			propId = configService.resolve(session, objectId, "J2EEResourcePropertySet=")[0];
		    ObjectName pattern = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
		    // A null attribute filter returns every J2EEResourceProperty in the provider's
		    // property set.
		    propertyList = configService.queryConfigObjects(session, propId, pattern, null);
		} catch( Exception e ) {
			logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "(Resource ENV Provider) Failure updating properties.");
			throw new Exception( e );
		}		
		return new PropertyList( propId, propertyList );
    }

    /**
     * Holds the resolved property set together with the properties queried from it. Either value
     * may be null.
     */
    private class PropertyList {
        private final ObjectName propId;
        private final ObjectName[] propertyList;

        public PropertyList(ObjectName propId, ObjectName[] propertyList) {
            this.propId = propId;
            this.propertyList = propertyList;
        }

        public ObjectName getPropId() {
            return propId;
        }

        public ObjectName[] getPropertyList() {
            return propertyList;
        }
    }

    
    /**
     * Always returns false.
     */
    private boolean enableMashups() {

        return false;
    }
      
    /**
     * Loads <user.install.root>/ConfigEngine/properties/wkplc.properties and returns its
     * ServerName value, or null if that key is absent. Returns null if the file cannot be read.
     */
    static String getServerNameFromWKPLC() {
    	
    	final String SRC_METHOD = "getServerNameFromWKPLC()";  	
    	
    	String pathToWKPLCPropFile = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + "properties" +  fileSeparator + "wkplc.properties";
		
    	try {
    		
    		Properties tmp = new Properties();
    		if ( pathToWKPLCPropFile.contains(" ") ) pathToWKPLCPropFile = '"' + pathToWKPLCPropFile + '"';
			tmp.load(new FileInputStream(pathToWKPLCPropFile));
    		// Every successful load replaces the shared static map with a copy of all the file's
    		// entries. A failed load leaves the previous map in place.
    		wkplcProps = new HashMap<String, String>( (Map) tmp );		
			
			String server_name = wkplcProps.get("ServerName");
	    	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "ServerName = " + server_name);
	    	
	    	return server_name;
	    	
		} catch (FileNotFoundException e) {
			
	    	logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12051E"), pathToWKPLCPropFile) );   
	    	return null;
		} catch (IOException e) {
			
	    	logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12051E"), pathToWKPLCPropFile) );   
			return null;
		}	
    	
    }
    	
}
