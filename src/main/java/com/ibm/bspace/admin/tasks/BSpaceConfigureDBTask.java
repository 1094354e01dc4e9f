/*
 * Runs an admin command that prepares the database side of the BSpace component for one server or
 * one cluster. execute first calls initialize, which reads the command parameters, fills empty
 * ones from a DB design file or fixed defaults, and checks that the target is either a cluster
 * alone or a node plus a server. execute then picks the data source to use: an existing one,
 * another product's, a new Derby one, or one built from the design file. With it, execute fills a
 * parameter map, runs the configMashupsDB admin command, removes currentSQLID, stores the schema
 * name, makes the generated scripts executable and rewrites ConfigService.properties. All steps
 * share the session, configService, target names and thisCmdResult fields that initialize sets,
 * and handled failures end by setting an exception and a message on that result.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bpm.db.config.metadata.DbDesignSpecs;
import com.ibm.bpm.db.config.metadata.DbDesignSpecsFactory;
import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.metadata.Property;
import com.ibm.bpm.db.config.metadata.helpers.AppServerMetadataHelper;
import com.ibm.bpm.db.config.utilities.MetadataUtils;
import com.ibm.bspace.admin.BSpaceConfigException;
import com.ibm.bspace.admin.BSpaceConstants;
import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.Messages;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigAuthAliasHelper;
import com.ibm.wbi.utils.configservice.WBIConfigDatasourceHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.wbi.utils.db.WBIDBKeysHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.InvalidParameterValueException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.ObjectName;

/**
 * Configuration task for configuring Business Space database. 
 * Create DS for WBI_BSPACE and run the configuration utility to configure Lotus Mashups database.
 * 
 * This task can be invoked in the following scenarios:
 * - To configure BSpace with Derby Embedded (default) or an existing supported data source in standalone mode
 * - To configure BSpace with Derby Network Server (default) or an existing supported data source in cluster environment.
 * - To configure BSpace sharing the data source of another product as specified by the productTypeForDatasource parameter
 * - To configure BSpace as specified by WBI_BSPACE DB Design File.
 *    
 */

public class BSpaceConfigureDBTask extends AbstractAdminCommand {
    
    /**
     * Name of the admin command, taken from its metadata or command data; the metadata constructor
     * passes it to the logger setup.
     */
    private String taskName = null;
    
    /**
     * Logging
     */
    private static final String SRC_CLASS = BSpaceConfigureDBTask.class.getSimpleName();
    /**
     * Class logger bound to the PII message bundle; its resource bundle supplies every user-facing
     * message put on the command result, so keys such as BSPACE_CONFIGURATION_FAILED must exist
     * there or getString throws MissingResourceException.
     */
    private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");
    /**
     * Computed once when the class loads, so every task instance in the same JVM passes the same
     * date string to the logger setup.
     */
    private static final String timeStamp=  BSpaceAdminHelper.getDateString();
    /**
     * Result object registered with the framework in initialize; each handled failure sets both an
     * exception and a message on it before returning, which is how callers learn that the command
     * failed.
     */
    private CommandResultImpl thisCmdResult= new CommandResultImpl();
    /**
     * Holds the most recent message text; it is also reused for informational and warning
     * messages, so a value left here after execute does not by itself mean the command failed.
     */
    private String errorMsg=null;
    
    /**
     * Read from the JVM system property when the class loads; null if that property is not set.
     */
    private static final String wasInstallRoot = System.getProperty("was.install.root"); 
	/**
	 * Profile root used to build the log location, the dbscripts path and the mm.runtime.prof
	 * path; the Derby database directory reads the same property again.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");

    //the session used to call APIs in the Config Service
    Session session=null;
    /**
     * Target names from the command parameters; after initialize, either clusterName is non-empty
     * and nodeName and serverName are null, or clusterName is null or empty and both nodeName and
     * serverName are set.
     */
    String cellName=null;
    String serverName=null;
    String nodeName=null;
    String clusterName=null;
    /**
     * Obtained in initialize; every read, create and delete in this task, and the final save, goes
     * through it together with the session above.
     */
    ConfigService configService = null;

    /**
     * Database and DDL settings; initialize fills each empty one from the design file or a fixed
     * default, and execute passes them to configMashupsDB under keys of the same name.
     */
    String dbName=null;
    String schemaName=null;
    String tablespaceNamePrefix=null;
    String tablespaceDir=null;
    String storageGroup=null;
    String zosDbLocationName=null;
	String bpIndex;
	String bpLOB;
	String bpTable32K;
    
    /**
     * Path from the bspacedbDesign parameter; when it is set and productDSKey is not, the data
     * source is built from this file instead of a Derby one being created.
     */
    String dbDesignFilename = null;

    /**
     * Value of productTypeForDatasource; when set, it takes precedence over dbDesignFilename in
     * choosing the data source branch in execute.
     */
    String productDSKey = null;
    /**
     * Parsed with Boolean.parseBoolean, so a missing parameter means false; when true, an existing
     * BSpace data source is deleted at the start of execute.
     */
    boolean replaceDatasource = false;

    /**
     * From the save parameter, parsed the same way; execute calls configService.save at the end
     * only when this is true.
     */
    boolean save=false;
    /**
     * Scope string built in initialize: cell c1 and cluster C1 give Cell=c1:Cluster=C1, while node
     * N1 and server S1 give Cell=c1:Node=N1:Server=S1.
     */
    String bspaceScope=null;
    /**
     * Data source that configMashupsDB finally targets; initialize resets it to null, and the
     * branches in execute replace it as they decide which data source to use.
     */
    ObjectName bSpaceDatasource=null;

	/**
	 * Set in initialize to <profile>/BusinessSpace/<cluster>/mm.runtime.prof, or to
	 * <profile>/BusinessSpace/<node>/<server>/mm.runtime.prof when no cluster is given.
	 */
	String mmRuntimeProfDirectoryName=null;
	/**
	 * Path of ConfigService.properties in that directory's config folder;
	 * updatePropertiesInConfigFile reads and rewrites it, so initialize must run first.
	 */
	String propertiesFilepath=null;
    
    /**
     * Constructor for creating and initializing the command.
     * @param metadata - describes the command and its attributes
     */
    public BSpaceConfigureDBTask(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
      	//obtain the task name
    	taskName=metadata.getName();
    	// A failure in the logger setup is printed and swallowed, so a logging problem does not
    	// stop the command from being built.
    	try {
    		BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Builds the command from existing command data; unlike the metadata constructor, it does not
     * call initializeLogger.
     */
    public BSpaceConfigureDBTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
        super(inCommandData);
      	//obtain the task name
    	taskName=inCommandData.getName();
    }
    
    /**
     * Runs the whole configuration in a fixed order: initialize, optional removal of the existing
     * data source, choice of a data source, creation of one if none was chosen, then
     * configMashupsDB and the follow-up steps. Each handled failure sets thisCmdResult and returns
     * at once, so the later steps are skipped.
     */
    public void execute() {
    	String SRC_METHOD="execute";
    	BSpaceConfigLogger.entering(SRC_CLASS, "execute");
    	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Initializing the parameters ...");
    	
    	try{
    		//Initialize the parameters and validate target names.
    		initialize();
    	} catch (Exception e) {
    		// Initialization errors, such as a bad target combination or an unreadable design
    		// file, end the command here with the generic failure message; initialize has already
    		// logged the design-file case.
    		thisCmdResult.setException(e);
            errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            thisCmdResult.setResult(errorMsg);
            return;
    	}
    	
    	// The removal runs before any data source is chosen, so the deletion is already part of
    	// the session when the branches below look the BSpace data source up again.
    	try {
            //Get the Business Space datasource, remove it if requested
            bSpaceDatasource= BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
            // The object is deleted only when replaceDatasource is true; the field is then set to
            // null so that no later step uses the deleted object.
            if (bSpaceDatasource != null){
            	if (replaceDatasource) {
            		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "remove the existing data source ");
            		configService.deleteConfigData(session,bSpaceDatasource );            	
            		bSpaceDatasource = null;
            	}
            }                                                      
    	}catch (Exception e2){
    		thisCmdResult.setException(e2);
            errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            thisCmdResult.setResult(errorMsg);
            BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg, e2);
            return;
    	}
   	
	// Neither a product type nor a design file: an existing BSpace data source of a supported type
	// is reused; if none exists, bSpaceDatasource stays null and a Derby data source is created
	// further down.
	if (productDSKey == null && dbDesignFilename==null){
    		//use the existing Business Space datasource if exists
    		//otherwise, create and use the Business Space Derby datasource
    		try {
    			bSpaceDatasource= BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
    			if (bSpaceDatasource != null){
                    BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, "execute", logger.getResourceBundle().getString("BSPACE_USING_EXISTING_DATASOURCE"));
                    String dbType= getDBType(bSpaceDatasource);
                    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Existing DB type = " + dbType);
    				// An existing data source of an unsupported type stops the command instead of
    				// being replaced automatically.
    				boolean supported = isDBTypeSupported(dbType);
    				if (!supported){
    					errorMsg = logger.getResourceBundle().getString("BSPACE_UNSUPPORTED_DBTYPE");
						thisCmdResult.setException(new BSpaceConfigException(errorMsg));
    					thisCmdResult.setResult(errorMsg);
                        BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg);
    					return;
    				}
    			}			
    		}catch (WBIConfigException e){
    			thisCmdResult.setException(e);
    			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
    			thisCmdResult.setResult(errorMsg);
                BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg, e);
    			return;     		
    		}

    	} else if(productDSKey != null) {
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Product type = " + productDSKey);
    		//use the product datasource
    		try {
                ObjectName productDatasource= BSpaceAdminHelper.getProductDatasourceForBSpace(session, productDSKey, clusterName, nodeName, serverName);
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Product data source = " + productDatasource);

                if (null == productDatasource){
                   errorMsg = logger.getResourceBundle().getString("BSPACE_PRODUCT_DATASOURCE_NOT_FOUND");
                   BSpaceConfigLogger.logp(Level.WARNING, SRC_CLASS, "execute", errorMsg);
                } else {
                    // The product data source's type is checked by the same rule as the BSpace
                    // one; an unsupported type leaves the product data source unused.
                    String productDbType = getDBType(productDatasource);
                    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Product DB type = " + productDbType);
                    boolean supported = isDBTypeSupported(productDbType);
                    if (!supported){
                       errorMsg = logger.getResourceBundle().getString("BSPACE_DBTYPE_NOTSUPPORTED");
                       BSpaceConfigLogger.logp(Level.WARNING, SRC_CLASS, "execute", errorMsg);
                    }else {
                    	bSpaceDatasource = productDatasource;
                    }
                }                                                       
                
                //check whether BSpace data source already exists, and if so, keep using it unless replacement is requested
                ObjectName existingDatasource = BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
                // An existing BSpace data source takes precedence over the product's unless
                // replaceDatasource is true; its type is only logged here and is not checked
                // against the supported list.
                if (existingDatasource != null){
                	String existingDbType= getDBType(existingDatasource);
                	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "DBType of existing Business Space data source = " + existingDbType);
                	if (!replaceDatasource){
                		bSpaceDatasource = existingDatasource;
                		errorMsg = logger.getResourceBundle().getString("BSPACE_DATASOURCE_ALREADY_CONFIGURED");
                		BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, "execute", errorMsg);  
                	}
                }
                
    		} catch (WBIConfigException e){
    			errorMsg = logger.getResourceBundle().getString("BSPACE_COPY_DATASOURCE_ERROR");
    			thisCmdResult.setException(e);
    			thisCmdResult.setResult(errorMsg);
                BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg);
    			return;
    		}
    	}else if(dbDesignFilename != null) {
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "DB design file = " + dbDesignFilename);

    		try {
                //check whether BSpace data source already exists, and if so, keep using it unless replacement is requested
                ObjectName existingDatasource = BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
                if (existingDatasource != null){
                	String existingDbType= getDBType(existingDatasource);
                	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "DBType of existing Business Space data source = " + existingDbType);
                	if (!replaceDatasource){
                		bSpaceDatasource = existingDatasource;
                		errorMsg = logger.getResourceBundle().getString("BSPACE_DATASOURCE_ALREADY_CONFIGURED");
                		BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, "execute", errorMsg);  
                	}
                }
    		}catch (WBIConfigException e){
    			thisCmdResult.setException(e);
    			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
    			thisCmdResult.setResult(errorMsg);
                BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg, e);
    			return;     		
    		}
    	}

    	// Raw map keyed by the configMashupsDB parameter names; entries are put even when their
    	// value is null, such as nodeName and serverName when a cluster is targeted.
    	Map commandMap = new HashMap();
    	//Add the parmaters required for configuring Business Space wih RDBMS
    	commandMap.put("serverName", serverName);
    	commandMap.put("nodeName", nodeName);
    	commandMap.put("clusterName", clusterName);
    	commandMap.put("schemaName", schemaName);
    	commandMap.put("tablespaceNamePrefix", tablespaceNamePrefix);
    	commandMap.put("tablespaceDir", tablespaceDir );
    	commandMap.put("storageGroup", storageGroup); 
    	commandMap.put("bpIndex", bpIndex ); 
    	commandMap.put("bpLOB", bpLOB );
    	commandMap.put("bpTable32K", bpTable32K);

    	//a DB location that is not an unresolved ${...} variable means DB2 for z/OS
    	if ( zosDbLocationName != null && zosDbLocationName.length() >0 &&
                !(zosDbLocationName.startsWith("${") && zosDbLocationName.endsWith("}")) ){
    		// Example: LOC1 adds locationName=LOC1 and the RDBMS entry, while ${DB_LOC} is left
    		// out because it is an unresolved variable; with no location, no RDBMS key is sent at
    		// all.
    		commandMap.put("locationName", zosDbLocationName);
    		commandMap.put("RDBMS", "DB2zOSV9"); 
    	}
    	
    	// Declared outside the try and set to null inside it, so the map gets dbusername and
    	// dbpassword only when the data source has an authentication alias.
    	String dbuser;
    	String password;
    	// prodDirName - directory name used for the generated Lotus Mashups config scripts
    	
    	commandMap.put("prodDirName", "BusinessSpace");

    	// Everything from data source creation to the save runs in one try; a MetadataException
    	// from the design file gets its own message, and any other exception gets the generic
    	// failure message.
    	try {
    		// A data source is created only when none was chosen above; afterwards it is looked up
    		// again, so bSpaceDatasource points at the one just created.
    		if (bSpaceDatasource == null){
    			//create the Business Space RDBMS datasource and configure Business Space
				//no existing datasource available
				BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, "execute", logger.getResourceBundle().getString("BSPACE_CREATE_DATASOURCE"));                
				//scope is expected to be like this
				//ServerCluster=ClusterExample     				
				//Node=NodeExample1:Server=ServerExample 
				StringBuilder scopeName= new StringBuilder();
    			// Scope example: cluster C1 gives ServerCluster=C1, and node N1 with server S1
    			// gives Node=N1:Server=S1; an empty cluster name counts as no cluster, as it does
    			// in initialize.
    			if (clusterName != null && !clusterName.equals("")){
    				scopeName.append("ServerCluster=").append(clusterName);
    			}else {
    				scopeName.append("Node=").append(nodeName).append(":Server=").append(serverName);  
    			}
    			// resolve returns an array of matching objects, and the first match is used as the
    			// scope for the Derby creation.
    			ObjectName scope= configService.resolve(session, scopeName.toString())[0];
    			// Without a design file, a Derby data source is created: the network-server
    			// variant when a cluster is targeted, the embedded variant for a single server.
    			if (dbDesignFilename == null ){
    				if (clusterName != null && !clusterName.equals("")){
    					doExecuteDerbyNetwork(scope); 
    				}else {
    					doExecuteDerbyEmbedded(scope); 
    				}
    			} else {
        	    	// The design file's WBI_BSPACE section supplies the provider, helper class and
        	    	// data source settings; the helper class is mapped to a DB type key, which
        	    	// must be in the supported list before anything is created.
        	    	AppServerMetadataHelper appMetadataHelper = new AppServerMetadataHelper(
							"WBI_BSPACE",
							dbDesignFilename);
    				String helperClassName = appMetadataHelper
    						.getDataStoreHelperClassName();
    				String bspaceDbType = WBIDBKeysHelper
    						.getDsHelperKey(helperClassName);
    	            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "New DB type = " + bspaceDbType + ", helper class = " + helperClassName);

    				boolean supported = isDBTypeSupported(bspaceDbType);
    				if (!supported){
    					errorMsg = logger.getResourceBundle().getString("BSPACE_UNSUPPORTED_DBTYPE");
    					thisCmdResult.setException(new BSpaceConfigException(errorMsg));
    					thisCmdResult.setResult(errorMsg);	
                        BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg);
    					return;
    				}
                    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "BSpace DB type = " + bspaceDbType);

    				// Receives the scope as the string built above rather than as the resolved
    				// ObjectName, because the helper methods it calls take string scopes.
    				this.createDataSourceFromDesignFile(scopeName.toString(), appMetadataHelper);

    			}//end else (dbDesignFilename==null) 

    			bSpaceDatasource= BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);                
    		}

    		//before invoke configure BSpace utility, retrieve the dbName and dbuser from the WBI_BSPACE datasource
    		String providerType= WBIConfigDatasourceHelper.getProviderTypeForDS(session, bSpaceDatasource);
    		// The provider type and driverType of the chosen data source decide whether dbName may
    		// be taken from it.
    		String driverType = WBIConfigDatasourceHelper.getDatasourceProperty(session, bSpaceDatasource, "driverType");

    		//for the DB2 universal type 2 driver, take the database name from the data source if none is given
    		if ( null != providerType ){
    			// The data source's databaseName property is used only for the DB2 Universal
    			// provider type (matched ignoring case) with driver type 2 and no dbName given; in
    			// every other case dbName keeps its parameter or design-file value, which may
    			// still be null.
    			if ( "DB2 Universal JDBC Driver Provider".equalsIgnoreCase(providerType) ) {
    				if ( null != driverType && "2".equals(driverType) ) {
    					if ( dbName == null || dbName.equals("") ) {
    						dbName = WBIConfigDatasourceHelper.getDatasourceProperty(session, bSpaceDatasource, "databaseName");		
    					}
    				} else if ( null != driverType && "4".equals(driverType) ) {
    				}
    			}
    		}       
    		commandMap.put("dbName", dbName);     

            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Using database name \"" + dbName + "\" from datasource");

    		//retrieve user ID and password
    		String aliasJNDI=WBIConfigDatasourceHelper.getAuthAliasForDS(session, bSpaceDatasource);
    		dbuser = null;
    		password = null;
    		// An empty or missing alias JNDI name means that no credentials are sent to
    		// configMashupsDB.
    		if ( aliasJNDI != null && !"".equalsIgnoreCase(aliasJNDI) ) {
    			ObjectName alias = WBIConfigAuthAliasHelper.getAuthAlias(session, aliasJNDI);
    			dbuser= WBIConfigServiceHelper.getAttribute(session, alias, "userId");
    			password = WBIConfigServiceHelper.getAttribute(session, alias, "password");
    			// Matcher.quoteReplacement escapes backslashes and dollar signs so the values stay
    			// literal if they are used as a regex replacement; a user ID of a$b becomes a\$b.
    			commandMap.put("dbusername", Matcher.quoteReplacement(dbuser));
    			commandMap.put("dbpassword", Matcher.quoteReplacement(password));
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "BSpace DB user = " + dbuser);
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "BSpace DB password = ******");
    		}
    		
    		//run configuration utility
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Configuring Mashups DB ... ");
    		// A failure in this admin command is caught by the generic handler below, so none of
    		// the follow-up steps run.
    		configMashupsDB(session, commandMap, bSpaceDatasource); 
    		
    		//remove currentSQLID
            removeCurrentSQLID();
    		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Setting the schema name in WCCM model ... ");
    		// Stores schemaName in the configuration model, at cluster context or server context
    		// depending on the target.
    		this.setSchemaNameInWCCM();
    		
    		//change the permission of the generated DB scripts so they can be run.
    		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Updating the database batch scripts permission ... ");
    		//<profile>/dbscripts/BusinessSpace/<cluster>
    		//<profile>/dbscripts/BusinessSpace/<node>_<server>
    		String dbscriptsPath = null;
    		// Script directory example: profile /p with cluster C1 gives
    		// /p/dbscripts/BusinessSpace/C1; node N1 with server S1 gives
    		// /p/dbscripts/BusinessSpace/N1_S1.
    		if (clusterName != null && !clusterName.equals("")) {
    			dbscriptsPath = profileInstallRoot + File.separator + "dbscripts" + File.separator +
				"BusinessSpace" + File.separator + clusterName;
			} else {
				dbscriptsPath = profileInstallRoot + File.separator + "dbscripts" + File.separator + "BusinessSpace"
    			+ File.separator + nodeName + "_" + serverName;
			}
    		// Lists the files of that directory through FileUtilities; only the four script names
    		// checked below are changed.
    		File [] subFiles = FileUtilities.listAllFiles(dbscriptsPath);
    		Runtime rt = Runtime.getRuntime();
    		String osName = System.getProperty("os.name"); 
    		// The chmod loop runs only when os.name does not contain WINDOWS, ignoring case; both
    		// the .sh names and the names without an extension are set to 755.
    		if ((osName.toUpperCase()).indexOf("WINDOWS") == -1) {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "The Operating System = " + osName);
    			for (int i = 0; i < subFiles.length; i++) {
    				if (subFiles[i].getName().equals("configBusinessSpaceDB.sh") || subFiles[i].getName().equals("createDBTables.sh")) {
    		            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Updating the permission for file -- " + subFiles[i].getAbsolutePath());
    					try {
    						// Runtime.exec starts chmod without waiting for it to finish; an
    						// IOException is only logged and the loop continues, so a permission
    						// failure does not fail the command.
    						rt.exec(new String[] {"chmod", "755", subFiles[i].getAbsolutePath()});
    					}catch (IOException e) {
    						logger.fine("Error while changing the permission of the dbscripts file" + subFiles[i].getAbsolutePath() + " : " + e.getMessage());
    					}
    				}          
    				if (subFiles[i].getName().equals("configBusinessSpaceDB") || subFiles[i].getName().equals("createDBTables")) {
    		               BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Updating the permission for file -- " + subFiles[i].getAbsolutePath());
    					try {
    						rt.exec(new String[] {"chmod", "755", subFiles[i].getAbsolutePath()});
    					}catch (IOException e) {
    						logger.fine("Error while changing the permission of the dbscripts file" + subFiles[i].getAbsolutePath() + " : " + e.getMessage());
    					}
    				}         			  				
    			}
    		}
    		
			/**
			 * update BusinessSpace/<cluster or node/server>/mm.runtime.prof/config/ConfigService.properties
			 * with the persistence and schema name values
			 */				
	    	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Updating the properties values in the file ... ");
			// Writes the persistence setting and the schema name into ConfigService.properties; an
			// IOException, such as a missing file, is only logged and does not fail the command.
			try {
				updatePropertiesInConfigFile(BSpaceConstants.PERSISTENCETYPE,BSpaceConstants.PERSISTENCEVALUE);
				String[] schemaMetricNames={"schemaName"};
				// The schema value gets a trailing dot: IBMBUSSP is written as
				// schemaName=IBMBUSSP.
				String[] schemaMetricValues={this.schemaName+"."};
				updatePropertiesInConfigFile(schemaMetricNames,schemaMetricValues);
			} catch (IOException e) {
				logger.fine("Error while updating metrics in configuration file : " + e.getMessage());
			}

    		//save the config
    		if (save) {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
    			// The session's changes are saved here only when save is true; otherwise nothing
    			// in this task commits them.
    			configService.save( session,true );
    		}
    	} catch (MetadataException exc ){
            // Metadata errors raised after initialize, for example while building from the design
            // file, get the message that names the file.
            errorMsg = Messages.getFormattedMessage("BSPACE_DESIGN_FILE_ERROR", dbDesignFilename);
            thisCmdResult.setException(exc);
            thisCmdResult.setResult(errorMsg);
            BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "execute", errorMsg);
            return;
    	} catch (Exception e) {
            // Any other failure, including those from configMashupsDB and the Derby setup, is
            // logged only at FINE and is reported through the generic failure message.
            logger.fine("Error configuring Lotus Mashups : " + e.getMessage());
            thisCmdResult.setException(e);
            errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            thisCmdResult.setResult(errorMsg);
            return;
          }
        
    	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "execute", "Completed configuring Business Space ... ");
    	
    	BSpaceConfigLogger.exiting(SRC_CLASS, "execute");	
    }
    
    
    /**
     * Looks up a DB type key in BSpaceConstants.SUPPORTED_DBS, ignoring case, and stops at the
     * first match; a null key is reported as unsupported.
     */
    private boolean isDBTypeSupported(String dbType) {
		boolean supported=false;
		if ( dbType != null ){
			for (int i=0; i< BSpaceConstants.SUPPORTED_DBS.length; i++) {
				if (dbType.equalsIgnoreCase(BSpaceConstants.SUPPORTED_DBS[i])){
					supported=true;
					break;
				}
			}
		}
		return supported;
	}
    
    /**
     * 
     * @param session - session object used to access the Config Service
     * @param commandMap - parameters for the configMashupsDB command
     * @param targetObject - the Business Space data source
     * 
     */
    private void configMashupsDB(Session session,Map commandMap, ObjectName targetObject) throws WBIConfigException, InvalidParameterValueException {
        // Passes the map unchanged to WBIAdminCmdUtil.invokeAdminCmd, with the data source as the
        // command target; a rejected parameter value surfaces as InvalidParameterValueException.
        String SRC_METHOD="configMashupsDB";
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS,"configMashupsDB", "Map = " + commandMap.toString());
		WBIAdminCmdUtil.invokeAdminCmd("configMashupsDB", commandMap, targetObject, session);
    }
    
    /**
     * Configure derby embedded with minimum form of config
     * That is, create Derby JDBC Provider and a data source at the specified scope level for Business Space.
     * @param scope - scope at which to create the Business Space data source. 
     * @throws Exception
     */
    public void doExecuteDerbyEmbedded(ObjectName scope) throws Exception {
        // Runs in a fixed order: remove any jdbc/mashupDS data source at the scope, create the
        // provider from its template, create the data source under it, add its properties, then
        // link the relational resource adapter. Each later step needs the object that the earlier
        // one returned.
        String SRC_METHOD="doExecuteDerbyEmbedded";
        BSpaceConfigLogger.entering(SRC_CLASS, "doExecuteDerbyEmbedded");
        String bspaceDBType= "DERBY_EMBEDDED";
        removeExistingConfig(session, scope, configService, "Business Space Derby Emebdded JDBC Driver Provider", null);
        // create jdbc provider
        ObjectName jdbcProvider = createProvider(session, scope, configService, "Derby JDBC Provider (XA)", "Business Space Derby Emebdded JDBC Driver Provider");
        // create data source
        ObjectName dataSource = createDataSource(session, scope, configService, "Business Space data source", "jdbc/mashupDS", jdbcProvider);
        // update data source property
        updateDataSourcePropertyDerbyEmbedded(session, scope, configService, dataSource);
        //set j2c resource adapter
        setJ2CResourceAdapter(session, scope, configService, dataSource); 
        
        BSpaceConfigLogger.exiting(SRC_CLASS, "doExecuteDerbyEmbedded");
    }
    
    /**
     * Configure derby network server with minimum form of config
     * That is, create Derby Network JDBC Provider and a data source at the specified scope level for Business Space.
     * @param scope - scope at which to create the Business Space data source. 
     * @throws Exception
     */
    public void doExecuteDerbyNetwork(ObjectName scope) throws Exception {
        // Follows the same sequence as the embedded case, using the network-server template,
        // provider name and data source properties.
        String SRC_METHOD="doExecuteDerbyNetwork";
        BSpaceConfigLogger.entering(SRC_CLASS, "doExecuteDerbyNetwork");
        String bspaceDBType= "DERBY_NETWORKSERVER";
        removeExistingConfig(session, scope, configService, "Business Space Derby Network JDBC Driver Provider", null);
        // create jdbc provider
        ObjectName jdbcProvider = createProvider(session, scope, configService, "Derby Network Server Using Derby Client (XA)", "Business Space Derby Network Provider"); 
        // create data source
        ObjectName dataSource = createDataSource(session, scope, configService, "Business Space data source", "jdbc/mashupDS", jdbcProvider);
        // update data source property
        updateDataSourcePropertyDerbyNetwork(session, scope, configService, dataSource);
        //set j2c resource adapter
        setJ2CResourceAdapter(session, scope, configService, dataSource); 
        
        BSpaceConfigLogger.exiting(SRC_CLASS, "doExecuteDerbyNetwork");
    }
    
	/**
     * Create a datasource using the settings specified in dbDesign file
     * 
     * @param scope
     *            - target scope
     * @param appMetadataHelper
     *            - the helper object that handles all the parameters in the DB
     *            design file
     * @throws Exception
     */
	void createDataSourceFromDesignFile(String scope,
			AppServerMetadataHelper appMetadataHelper) throws Exception {

		// Order matters: the old jdbc/mashupDS data source is deleted first; the provider and auth
		// alias are created next because the data source creation refers to both; the design
		// file's variables are added last at the resolved scope.
		String SRC_METHOD="createDataSourceFromDesignFile";
		BSpaceConfigLogger.entering(SRC_CLASS, "createDataSourceFromDesignFile");

		String dbProvider = appMetadataHelper.getProviderType();
		// The helper class and DB type are looked up only to be logged, so this block is skipped
		// unless FINE logging is enabled.
		if (BSpaceConfigLogger.isLoggable(Level.FINE)) {
			String dbHelper = appMetadataHelper.getDataStoreHelperClassName();
			String dbType = WBIDBKeysHelper.getDsHelperKey(dbHelper);
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSourceFromDesignFile", "Using database type \"" + dbType + "\" from the DB design file");
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSourceFromDesignFile", "Using database provider \"" + dbProvider + "\" from the DB design file");
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSourceFromDesignFile", "Using database helper \"" + dbHelper + "\" from the DB design file");
		}
		
		// cleanup any previous datasource
		deleteDatasource(session, scope, configService,
				"jdbc/mashupDS");

		// createJdbcProvider returns null on failure after recording the error on the result; the
		// steps below still run with that value.
		ObjectName jdbcProvider = createJdbcProvider(session, scope,
				appMetadataHelper);

		// create authentication alias
		ObjectName authAlias = null;
		// The alias user and password come from the design file; if creation fails, authAlias
		// stays null and the data source is then created without an alias name.
		authAlias = createAuthAlias(session, "BSpace_Auth_Alias",
					"Business Space authentication alias", true, appMetadataHelper);

		// create datasource
		createDataSource(session, scope, "Business Space data source",
				"Data source for Business Space", "jdbc/mashupDS", jdbcProvider, authAlias,
				appMetadataHelper);

		// add the variables
		ObjectName scopeObjName = configService.resolve(session, scope)[0];
		Map<String, String> varMap = appMetadataHelper.getVarMap();
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSourceFromDesignFile", "Variables = " + varMap.toString());
		Set<String> varNames = varMap.keySet();
		// Each entry of the design file's variable map becomes a variable at the target scope, in
		// the map's key-set order.
		for (String varName : varNames) {
			WBIConfigServiceHelper.createWasVariable(session, scopeObjName, varName, varMap.get(varName));
		}

        BSpaceConfigLogger.exiting(SRC_CLASS, "createDataSourceFromDesignFile");
	}
	
    private void deleteDatasource(Session session, String scope,
			ConfigService configService, String jndiName)
			throws ConfigServiceException, ConnectorException,
			WBIConfigException {
        String SRC_METHOD="deleteDatasource";
        BSpaceConfigLogger.entering(SRC_CLASS, "deleteDatasource", "jndiName = " + jndiName);

		// Looks the data source up by JNDI name within the given scope string; nothing is deleted
		// when no match is found.
		ObjectName dataSource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, scope, jndiName);
		if (dataSource != null) {
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "deleteDatasource", "jndi name match found");
			configService.deleteConfigData(session, dataSource);
		}

        BSpaceConfigLogger.exiting(SRC_CLASS, "deleteDatasource");
	}
    
    private ObjectName createJdbcProvider(Session session, String scope,
			AppServerMetadataHelper appMetadataHelper) {
    	
        String SRC_METHOD="createJdbcProvider";
        BSpaceConfigLogger.entering(SRC_CLASS, "createJdbcProvider");
		ObjectName jdbcProvider = null;
		try {
			// Provider parameters come from the design file, but the name is always overwritten,
			// so a name given in the file is never used.
			Map<String, Object> cmdParameters = appMetadataHelper
					.createJDBCProviderParam();
			cmdParameters.put("name", "Business Space JDBC Provider");
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createJdbcProvider", "cmdParameters = " + cmdParameters.toString());
			jdbcProvider = WBIConfigDatasourceHelper.createJDBCProvider(session,
					scope, cmdParameters);
		} catch (WBIConfigException exc) {
			// A failure is recorded on the command result and null is returned instead of
			// throwing, so the caller keeps going.
			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "createJdbcProvider", errorMsg, exc);
			thisCmdResult.setException(exc);
			thisCmdResult.setResult(errorMsg);
		}
        BSpaceConfigLogger.exiting(SRC_CLASS, "createJdbcProvider");
		return jdbcProvider;
	}
    
    private ObjectName createAuthAlias(Session session, String aliasName, String aliasDesc, 
    		boolean updateExisting,
			AppServerMetadataHelper appMetadataHelper) {
    	
        String SRC_METHOD="createAuthAlias";
        BSpaceConfigLogger.entering(SRC_CLASS, "createAuthAlias");
        ObjectName authAlias=null;
		try {
			String userid = appMetadataHelper.getUsername();
			String userpw = appMetadataHelper.getPassword();
			authAlias = WBIConfigAuthAliasHelper.createAuthAlias(session, aliasName, userid, 
					userpw, aliasDesc, updateExisting);
		} catch (WBIConfigException exc) {
			// As in createJdbcProvider, a failure sets the result and leaves authAlias null for
			// the caller.
			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "createAuthAlias", errorMsg, exc);
			thisCmdResult.setException(exc);
			thisCmdResult.setResult(errorMsg);
		}
		BSpaceConfigLogger.exiting(SRC_CLASS, "createAuthAlias");
		return authAlias;
	}
        
    private ObjectName createDataSource(Session session,
			String scope, String dataSourceName, String dataSourceDesc, String jndiName,
			ObjectName jdbcProvider, ObjectName authAlias,
			AppServerMetadataHelper appMetadataHelper)
			throws ConfigServiceException, ConnectorException {

        String SRC_METHOD="createDataSource";
        BSpaceConfigLogger.entering(SRC_CLASS, "createDataSource");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSource", "appMetadataHelper = " + appMetadataHelper.getVarMap().toString());
		ObjectName dataSource = null;
		try {
			Map<String, String> cmdParameters = appMetadataHelper
					.createDatasourceParam(dataSourceName, scope, jndiName);
			// The description is set after the design file's parameters are built, so it overrides
			// any description they contain.
			cmdParameters.put("description", dataSourceDesc);
			// With no alias, the data source gets no component-managed authentication alias;
			// otherwise the alias name is read back from the alias object's alias attribute.
			if (authAlias != null) {
				String authAliasName = WBIConfigServiceHelper.getAttribute(session, authAlias, "alias");
				cmdParameters.put("componentManagedAuthenticationAlias", authAliasName);
			}
			
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSource", "cmdParameters = " + cmdParameters.toString());

			Map<String, String> stepParameters = appMetadataHelper
					.createDatasourceStepParam();
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "createDataSource", "stepParameters = " + stepParameters.toString());

			// Creates the data source through the helper under the provider returned by
			// createJdbcProvider, which may be null if that creation failed.
			dataSource = WBIConfigDatasourceHelper.createDataSource(session,
					scope, cmdParameters, stepParameters, jdbcProvider);
		} catch (WBIConfigException exc) {
			// Only WBIConfigException becomes a recorded result with a null return;
			// ConfigServiceException and ConnectorException still propagate to the caller.
			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
            BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "createDataSource", errorMsg, exc);
			thisCmdResult.setException(exc);
			thisCmdResult.setResult(errorMsg);
		}

        BSpaceConfigLogger.exiting(SRC_CLASS, "createDataSource");
		return dataSource;
	}

	/**
     * remove the existing Business Space data source and, if given, the authentication alias at the specified scope.
     * @param session
     * @param scope
     * @param configService
     * @param jdbcProviderName
     * @param aliasName - name of the authentication alias to remove, or null
     * @throws ConfigServiceException
     * @throws ConnectorException
     * @throws WBIConfigException 
     */
    private void removeExistingConfig(Session session, ObjectName scope, ConfigService configService, String jdbcProviderName, String aliasName) 
    	throws ConfigServiceException, ConnectorException, WBIConfigException {
        String SRC_METHOD="removeExistingConfig";
        BSpaceConfigLogger.entering(SRC_CLASS, "removeExistingConfig", "jdbcProviderName = " + jdbcProviderName);

        BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
        
        //remove data source that uses BSpace jndi name, if it exists.
        ObjectName[] dataSources = configService.resolve(session, scope, "DataSource");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing data source count = " + dataSources.length);
        // Every DataSource at the scope is checked, and each one whose JNDI name is exactly
        // jdbc/mashupDS is deleted, not only the first.
        if (dataSources != null && dataSources.length > 0){
        	for (int i=0; i<dataSources.length; i++){
        		ObjectName dataSource = dataSources[i];
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing data source = " + dataSource.toString());
        		String jndi = (String)configService.getAttribute(session, dataSource, "jndiName");
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing data source jndi name = " + jndi);
        		if ( "jdbc/mashupDS".equals(jndi) ){
                    BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "jndi name match found");
        	        configService.deleteConfigData(session,dataSource );
        		}
        	}
        }

        // The JDBC provider name only enables a pass that logs the providers at the scope; no
        // provider is removed here.
        if ( jdbcProviderName != null && !"".equals(jdbcProviderName) ) {
				//log the existing jdbc providers
				ObjectName[] jdbcProviders= configService.resolve(session, scope, "JDBCProvider");
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing jdbc provider count = " + jdbcProviders.length);
				if (jdbcProviders != null && jdbcProviders.length > 0){
					for (int i=0; i<jdbcProviders.length; i++){
		                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing jdbc provider = " + jdbcProviders[i].toString());
					}
				}
		}

        // With an alias name, every cell-level JAASAuthData entry whose alias attribute equals
        // that name exactly is deleted.
        if (aliasName!=null && !"".equals(aliasName)) {
    			//remove authentication alias of the same name
    			//create a cell-level containment path
    			String containmentPath="JAASAuthData";
    			ObjectName[] JAASs = configService.resolve(session, WBIConfigServiceHelper.getCell(session), containmentPath );
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Authenication alias count = " + JAASs.length);
    			if (JAASs != null && JAASs.length > 0){
    				//locate the authalias from the list
    				for (int i=0; i< JAASs.length; i++){
    					if (aliasName.equals((String)configService.getAttribute(session, JAASs[i], "alias"))){
    						//the alias for BSpace is found - delete it
                    		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeExistingConfig", "Existing auth alias = " + JAASs[i].toString());
    						configService.deleteConfigData(session, JAASs[i]);
    					}
    				}
    			}
    	}

        BSpaceConfigLogger.exiting(SRC_CLASS, "removeExistingConfig");
    }
    
    /**
     * create JDBC Provider by provider template
     * @param session
     * @param scope
     * @param configService
     * @param jdbcProviderTemplateName
     * @param jdbcProviderName
     * @return the created JDBC provider
     * @throws Exception
     */
    private ObjectName createProvider(Session session, ObjectName scope, ConfigService configService, String jdbcProviderTemplateName, String jdbcProviderName) throws Exception {
        String SRC_METHOD="createProvider";
        BSpaceConfigLogger.entering(SRC_CLASS, "createProvider", "jdbcProviderName = " + jdbcProviderName);	              
        // Templates are matched by exact display name and the first match is used; a missing
        // template ends with a plain Exception that names it.
        ObjectName[] templates = configService.queryTemplates(session, "JDBCProvider");
        ObjectName match = null;        
        for ( int i=0; i< templates.length; i++ ) {
        	if ( jdbcProviderTemplateName.equals(ConfigServiceHelper.getDisplayName(templates[i])) ) {
        		match = templates[i];
        		break;
        	}
        }
        
        if ( match == null) {
        		throw new Exception("Could not find JDBC Provider template " + jdbcProviderTemplateName);
        }
        AttributeList attrList = new AttributeList();
        ConfigServiceHelper.setAttributeValue(attrList, "name", jdbcProviderName); 
        // The new provider is created at the scope from the matched template, with only its name
        // overridden.
        ObjectName jdbcProvider = configService.createConfigDataByTemplate(session, scope, "JDBCProvider", attrList, match);
        
        String _jdbcProviderName = ConfigServiceHelper.getDisplayName( jdbcProvider );
        // Example: a provider named P gives the path JDBCProvider=P:DataSource; every data source
        // found there is deleted, so the provider is empty before createDataSource adds the one
        // the task uses.
        String containmentPath = "JDBCProvider=" + _jdbcProviderName + ":DataSource";
        ObjectName[] dataSources = configService.resolve(session, scope, containmentPath);
        
        if ( dataSources != null && dataSources.length > 0 ) {
        		for (int i=0; i < dataSources.length; i++ ) 
        			configService.deleteConfigData(session, dataSources[i]);
        }
        BSpaceConfigLogger.exiting(SRC_CLASS, "createProvider");
        return jdbcProvider;
    }
    
    /**
     * create data source under jdbcProvider
     * @param session
     * @param configService
     * @param dataSourceName
     * @param jndiName
     * @throws ConfigServiceException
     * @throws ConnectorException
     */
    private ObjectName createDataSource(Session session,
    		ObjectName scope, 
            ConfigService configService,
            String dataSourceName,
            String jndiName,
            ObjectName jdbcProvider)
            		throws ConfigServiceException, ConnectorException {
        String SRC_METHOD="createDataSource";
        BSpaceConfigLogger.entering(SRC_CLASS, "createDataSource", "jndiName = " + jndiName);
    	AttributeList attrList = new AttributeList();
    	ConfigServiceHelper.setAttributeValue(attrList, "name", dataSourceName);
    	ConfigServiceHelper.setAttributeValue(attrList, "jndiName", jndiName);

        // The data source is created as a child of the provider through its DataSource attribute
        // and carries only the name and JNDI name; its properties and resource adapter are added
        // by later calls.
        ObjectName dataSource = configService.createConfigData(session, jdbcProvider, "DataSource", "DataSource", attrList);
		
        BSpaceConfigLogger.exiting(SRC_CLASS, "createDataSource");
        return dataSource;
    }
    
    /**
     * update derby embedded data source property
     * @param session
     * @param configService
     * @param dataSource
     * @throws Exception
     */
	private void updateDataSourcePropertyDerbyEmbedded(Session session, ObjectName scope, ConfigService configService, ObjectName dataSource) throws Exception {
	    	String SRC_METHOD="updateDataSourcePropertyDerbyEmbedded";
	    	BSpaceConfigLogger.entering(SRC_CLASS, "updateDataSourcePropertyDerbyEmbedded");
	    	// Example: with user.install.root set to /p, the databaseName property becomes
	    	// /p/databases/BSPACE.
	    	String dbDirectoryDerbyEmbedded = System.getProperty("user.install.root")+File.separator+"databases"+File.separator+"BSPACE";
	    	// derbyEmbedded property
	    	ArrayList arrayList = new ArrayList();
	    	AttributeList attrList = new AttributeList();
	    	ConfigServiceHelper.setAttributeValue(attrList, "name", "databaseName");
	    	ConfigServiceHelper.setAttributeValue(attrList, "value", dbDirectoryDerbyEmbedded);
	    	arrayList.add(attrList);
	    	
	    	// updateDataSourceProperty wraps the list in a new property set on the data source.
	    	updateDataSourceProperty(session, scope, configService, arrayList, dataSource);
	    	
	    	// update authMechanismPreference
	    	attrList = new AttributeList();
	    	// A fresh list is used, so the name/value pair already added to the property set is
	    	// not sent again as data source attributes.
	    	ConfigServiceHelper.setAttributeValue(attrList, "authMechanismPreference", "BASIC_PASSWORD");
	    	configService.setAttributes(session, dataSource, attrList);
	    	
	    	//update datasourceHelperClassname
	    	String newDsHelperClass = "com.ibm.websphere.rsadapter.DerbyDataStoreHelper";
	    	// Clearing the list before reuse means this call sets only the helper class and does
	    	// not set authMechanismPreference a second time.
	    	attrList.clear();
	    	ConfigServiceHelper.setAttributeValue(attrList, "datasourceHelperClassname", newDsHelperClass);
	    	configService.setAttributes(session, dataSource, attrList);
	    	
	    	BSpaceConfigLogger.exiting(SRC_CLASS, "updateDataSourcePropertyDerbyEmbedded");
	
	} 
	
	/**
     * update derby network server data source property
     * @param session
     * @param configService
     * @param dataSource
     * @throws Exception
     */
	private void updateDataSourcePropertyDerbyNetwork(Session session, ObjectName scope, ConfigService configService, ObjectName dataSource) throws Exception {
	    	String SRC_METHOD="updateDataSourcePropertyDerbyNetwork";
	    	BSpaceConfigLogger.entering(SRC_CLASS, "updateDataSourcePropertyDerbyNetwork");
	    	String dbDirectoryDerbyNetwork = System.getProperty("user.install.root")+File.separator+"databases"+File.separator+"BSPACE";
	    	    	
	    	// derby network property
	    	ArrayList arrayList = new ArrayList();
	    	AttributeList attrList = new AttributeList();

	    	ConfigServiceHelper.setAttributeValue(attrList, "name", "databaseName");
	    	ConfigServiceHelper.setAttributeValue(attrList, "value", dbDirectoryDerbyNetwork);
	    	arrayList.add(attrList);
	    	
	    	AttributeList attrList1 = new AttributeList();
	    	ConfigServiceHelper.setAttributeValue(attrList1, "name", "serverName");
	    	// serverName is the local host's IP address as resolved when the command runs;
	    	// getLocalHost may throw UnknownHostException, which leaves the method through its
	    	// throws clause.
	    	ConfigServiceHelper.setAttributeValue(attrList1, "value", InetAddress.getLocalHost().getHostAddress());
	    	arrayList.add(attrList1);
	    	
	    	AttributeList attrList2 = new AttributeList();
 	    	ConfigServiceHelper.setAttributeValue(attrList2, "name", "portNumber");
 	    	ConfigServiceHelper.setAttributeValue(attrList2, "value", "1527");
	    	arrayList.add(attrList2);
	    	
	    	// update data source property
	    	updateDataSourceProperty(session, scope, configService, arrayList, dataSource);
	    	

	    	// update authMechanismPreference
	    	attrList = new AttributeList();
	    	ConfigServiceHelper.setAttributeValue(attrList, "authMechanismPreference", "BASIC_PASSWORD");
	    	configService.setAttributes(session, dataSource, attrList);
	    	
	    	//update datasourceHelperClassname
	    	String newDsHelperClass = "com.ibm.websphere.rsadapter.DerbyNetworkServerDataStoreHelper"; 
	    	attrList.clear();
	    	ConfigServiceHelper.setAttributeValue(attrList, "datasourceHelperClassname", newDsHelperClass);
	    	configService.setAttributes(session, dataSource, attrList);

	    	BSpaceConfigLogger.exiting(SRC_CLASS, "updateDataSourcePropertyDerbyNetwork");	
	}
	
	/**
	 * Writes the databaseName, serverName and portNumber properties, the BASIC_PASSWORD auth
	 * preference and the network-server helper class, using the same values as
	 * updateDataSourcePropertyDerbyNetwork.
	 */
	private void updateDataSourceProperties(Session session, ObjectName scope, ConfigService configService, ObjectName dataSource,
    		String dbName, String helperClass, String serverName, String portNumber) throws Exception {
    	String SRC_METHOD="updateDataSourceProperties";
    	BSpaceConfigLogger.entering(SRC_CLASS, "updateDataSourceProperties");
    	
    	String dbDirectoryDerbyNetwork = System.getProperty("user.install.root")+File.separator+"databases"+File.separator+"BSPACE"; 	    	
    	// derby network property
    	ArrayList arrayList = new ArrayList();
    	AttributeList attrList = new AttributeList();

    	ConfigServiceHelper.setAttributeValue(attrList, "name", "databaseName");
    	ConfigServiceHelper.setAttributeValue(attrList, "value", dbDirectoryDerbyNetwork);
    	arrayList.add(attrList);
    	
    	AttributeList attrList1 = new AttributeList();
    	ConfigServiceHelper.setAttributeValue(attrList1, "name", "serverName");
    	ConfigServiceHelper.setAttributeValue(attrList1, "value", InetAddress.getLocalHost().getHostAddress());
    	arrayList.add(attrList1);
    	
    	AttributeList attrList2 = new AttributeList();
	    	ConfigServiceHelper.setAttributeValue(attrList2, "name", "portNumber");
	    	ConfigServiceHelper.setAttributeValue(attrList2, "value", "1527");
    	arrayList.add(attrList2);
    	

    	// update data source property
    	updateDataSourceProperty(session, scope, configService, arrayList, dataSource);
    	

    	// update authMechanismPreference
    	attrList = new AttributeList();
    	ConfigServiceHelper.setAttributeValue(attrList, "authMechanismPreference", "BASIC_PASSWORD");
    	configService.setAttributes(session, dataSource, attrList);
    	
    	//update datasourceHelperClassname
    	String newDsHelperClass = "com.ibm.websphere.rsadapter.DerbyNetworkServerDataStoreHelper"; 
    	attrList.clear();
    	ConfigServiceHelper.setAttributeValue(attrList, "datasourceHelperClassname", newDsHelperClass);
    	configService.setAttributes(session, dataSource, attrList);

    	BSpaceConfigLogger.exiting(SRC_CLASS, "updateDataSourceProperties");	
}

	private void setJ2CResourceAdapter(Session session, ObjectName scope, ConfigService configService, ObjectName dataSource) throws Exception {
	    	String SRC_METHOD="setJ2CResourceAdapter";
	    	BSpaceConfigLogger.entering(SRC_CLASS, "setJ2CResourceAdapter");	 	
	    	// Looks only at resource adapters resolved under the given scope; finding none at all
	    	// is an error.
	    	ObjectName[] resourceAdapters = configService.resolve(session, scope, "J2CResourceAdapter");
	    	if ( resourceAdapters == null || resourceAdapters.length < 1 ) {
	    		throw new Exception("Could not find WAS Resource Adapters");
	    	}
	    	
	    	String rraName = "WebSphere Relational Resource Adapter";
	    	ObjectName match = null;
	    	// The first adapter whose display name equals rraName exactly is used; without one,
	    	// the method throws before it changes the data source.
	    	for (int i = 0; i < resourceAdapters.length; i++) {
	    		if ( rraName.equals(ConfigServiceHelper.getDisplayName(resourceAdapters[i])) ) {
	    			match = resourceAdapters[i];
	    			break;
	    		}
	    	}
	    	
	    	if ( match == null ) {
	    		throw new Exception("Could not find Resource Adapte with name " + rraName);
	    	}
	    	
	    	AttributeList attrList = new AttributeList();
	    	ConfigServiceHelper.setAttributeValue(attrList, "relationalResourceAdapter", match);
	    	configService.setAttributes(session, dataSource, attrList);
	    	BSpaceConfigLogger.exiting(SRC_CLASS, "setJ2CResourceAdapter");
	}	
	
	
	/**
     * update data source property
     * @param session
     * @param configService
     * @param arrayList
     * @param dataSource
     * @throws ConfigServiceException
     * @throws ConnectorException
     * @throws AttributeNotFoundException
     */
    private void updateDataSourceProperty(Session session, ObjectName scope, ConfigService configService, ArrayList arrayList, ObjectName dataSource) throws ConfigServiceException, ConnectorException, AttributeNotFoundException {
    		String SRC_METHOD="updateDataSourceProperty";
    		BSpaceConfigLogger.entering(SRC_CLASS, "updateDataSourceProperty");
    		// Each call creates a new J2EEResourcePropertySet; every list element must be an
    		// AttributeList holding a name and a value, and each becomes one J2EEResourceProperty
    		// in that set.
    		ObjectName propertySet = configService.createConfigData(session, dataSource, "propertySet", "J2EEResourcePropertySet", new AttributeList());
    		for (int i=0; i < arrayList.size(); i++ ) {
    			configService.createConfigData(session, propertySet, "resourceProperties", "J2EEResourceProperty",
    				(AttributeList)arrayList.get(i));
    		}
    		BSpaceConfigLogger.exiting(SRC_CLASS, "updateDataSourceProperty");
    }    
    
    /**
     * Initialize the parameters and validate target paramter names.
     * @throws InvalidParameterNameException, WBIConfigException
     */
    private void initialize() throws InvalidParameterNameException, WBIConfigException {
    	String SRC_METHOD="initialize";
    	BSpaceConfigLogger.entering(SRC_CLASS, "initialize");
    	
        // The session must be obtained first, because every config service call in this task uses
        // it.
        session = getConfigSession();
        //the results should be returned using this object.
        setCommandResult(thisCmdResult);   
        // The result is registered with the framework and then cleared, and bSpaceDatasource is
        // reset, so a command object that runs twice does not carry over its previous outcome.
        thisCmdResult.reset();
        bSpaceDatasource=null;
        
        //get a reference to the Config Service
        configService = getConfigService();

        //if targetting a standalone server,then nodeName, serverName are reserved. 
        //cluster name should be null in this case, otherwise ,it is cluster environment, the nodeName and serverName info are not permitted.
        serverName=(String)getParameter("serverName");
        nodeName=(String)getParameter("nodeName");    
        clusterName=(String)getParameter("clusterName");
        
        //used for RDBMS
        dbName=(String)getParameter("dbName");
        schemaName=(String)getParameter("schemaName");
        tablespaceNamePrefix=(String)getParameter("tablespaceNamePrefix");
        tablespaceDir=(String)getParameter("tablespaceDir");
        // tableSpaceName is not kept in a field; it only fills tablespaceNamePrefix and
        // tablespaceDir when those are empty.
        String tableSpaceName=(String)getParameter("tableSpaceName");
        storageGroup=(String)getParameter("storageGroup");
        zosDbLocationName=(String)getParameter("dbLocationName");
    	bpIndex =(String)getParameter("bpIndex");
    	bpLOB=(String)getParameter("bpLOB");
    	bpTable32K= (String)getParameter("bpTable32K");

        //if the datasource of another product is requested to use, its product type is specified here
        productDSKey=(String)getParameter("productTypeForDatasource");
        //the DB design file
        dbDesignFilename=(String)getParameter("bspacedbDesign");
        String replaceDS=(String)getParameter("replaceDatasource");
        // parseBoolean treats null, and anything other than true (ignoring case), as false.
        replaceDatasource=Boolean.parseBoolean(replaceDS);
   
        String doSaveStr = (String)getParameter("save");
        save = Boolean.parseBoolean(doSaveStr);
        
        //read the DB design file
        List<Property> ddlProperties = null;
        List<Property> dsProperties = null;
               
        if(dbDesignFilename!=null){
        	try {
                MetadataSpecs metadataSpecs;
                // A full DB design file is read through its WBI_BSPACE component; any other file
                // is loaded directly as metadata specs. Either way, the database specs feed the
                // DDL defaults and the app-server specs feed the location name.
                if ( MetadataUtils.isDbDesignFile(dbDesignFilename) ){
                    DbDesignSpecs designSpec = DbDesignSpecsFactory.INSTANCE.create(dbDesignFilename);
                    metadataSpecs = designSpec.getComponentSpecs("WBI_BSPACE").getMetadataSpecs();
                }else {
            	    metadataSpecs = (MetadataSpecs) MetadataUtils.loadSpecs(dbDesignFilename);
                }
        		ddlProperties = metadataSpecs.getDatabaseSpecs();
        		dsProperties = metadataSpecs.getAppServerSpecs();
        	} catch (MetadataException exc ){
                // A bad design file is logged and rethrown as WBIConfigException, which execute
                // turns into the generic failure result.
                errorMsg = Messages.getFormattedMessage("BSPACE_DESIGN_FILE_ERROR", dbDesignFilename);
                BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, "initialize", errorMsg, exc);
        		throw new WBIConfigException(errorMsg, exc);
        	}
        }

        // Each setting below is resolved in this order: the command parameter, then the design
        // file's value, then a fixed default; an empty string counts as missing. Example: with no
        // schemaName parameter and no design file, the schema is IBMBUSSP.
        if (schemaName==null || schemaName.equals("") ) {
        	if (ddlProperties != null) {
        		schemaName = MetadataUtils.getPropValue(ddlProperties, "schemaName");
        	}
        	if ( schemaName == null || schemaName.equals("") ) {
        		schemaName = "IBMBUSSP";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using schema name \"" + schemaName + "\" from the DB design file");
            }
        }
        
        // tableSpaceName is applied before the design file is consulted, so it takes precedence
        // over the file's tablespace_prefix and tablespace_dir.
        if ( (tablespaceNamePrefix== null || tablespaceNamePrefix.equals("")) && tableSpaceName != null ) {        	
        		tablespaceNamePrefix = tableSpaceName;
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "tableSpaceName \"" + tableSpaceName + "\" used to set tablespaceNamePrefix");
        }
         
        if ( (tablespaceDir == null || tablespaceDir.equals("")) && tableSpaceName != null ) {        	
        	tablespaceDir = tableSpaceName;
        }

        if (tablespaceNamePrefix== null || tablespaceNamePrefix.equals("")) {
        	if (ddlProperties != null) {
        		tablespaceNamePrefix = MetadataUtils.getPropValue(ddlProperties, "tablespace_prefix");
        	}
        	if ( tablespaceNamePrefix == null || tablespaceNamePrefix.equals("") ) {
        		tablespaceNamePrefix = "BSP";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using tablespace name prefix \"" + tablespaceNamePrefix + "\" from the DB design file");
            }
        }
        
        // The prefix is cut to at most four characters whatever its source: BUSINESS becomes BUSI,
        // while the default BSP is left as it is.
        if ( tablespaceNamePrefix != null && tablespaceNamePrefix.length() > 4 ) {
        	tablespaceNamePrefix = tablespaceNamePrefix.substring(0, 4);
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Truncating the tablespace name prefix to \"" + tablespaceNamePrefix + "\"");
        }
        
        if (tablespaceDir == null || tablespaceDir.equals("")) {
        	if (ddlProperties != null) {
        		tablespaceDir = MetadataUtils.getPropValue(ddlProperties, "tablespace_dir");
        	}
        	if ( tablespaceDir == null || tablespaceDir.equals("") ) {
        		tablespaceDir = "BSP";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using tablespace directory name \"" + tablespaceDir + "\" from the DB design file");
            }
        }
        
        if (storageGroup == null || storageGroup.equals("") ) {
        	if (ddlProperties != null) {
        		storageGroup = MetadataUtils.getPropValue(ddlProperties, "stogrp1");
        	}
        	if (storageGroup == null || storageGroup.equals("") ) {
        		storageGroup = "BSPACE";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using storage group \"" + storageGroup + "\" from the DB design file");
            }
        }
        
        // The location has no default; if neither the parameter nor the design file's
        // dbConnectionLocation gives one, execute sends no location or RDBMS entry.
        if (zosDbLocationName == null || zosDbLocationName.equals("")) {
        	if (dsProperties != null) {
        		zosDbLocationName = MetadataUtils.getPropValue(dsProperties, "dbConnectionLocation");
        	}
        	if ( zosDbLocationName != null && zosDbLocationName.length() >0 ) {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using DB location \"" + zosDbLocationName + "\" from the DB design file");
        	}
        }
        
        if (bpIndex == null || bpIndex.equals("")) {
        	if (ddlProperties != null) {
        		bpIndex = MetadataUtils.getPropValue(ddlProperties, "bufferpool2");
        	}
        	if (bpIndex == null || bpIndex.equals("") ) {
        		bpIndex = "BP2";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using bufferpool for indexes \"" + bpIndex + "\" from the DB design file");
            }
        }              
        
        if (bpLOB == null || bpLOB.equals("")) {
         	if (ddlProperties != null) {
        		bpLOB = MetadataUtils.getPropValue(ddlProperties, "bufferpool3");
        	}       	
        	if (bpLOB == null || bpLOB.equals("") ) {
        		bpLOB = "BP3";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using bufferpool of 4K size for BLOBs \"" + bpLOB + "\" from the DB design file");
            }
        }
        
        if (bpTable32K == null || bpTable32K.equals("")) {
         	if (ddlProperties != null) {
        		bpTable32K = MetadataUtils.getPropValue(ddlProperties, "bufferpool6");
        	}       	
        	if (bpTable32K == null || bpTable32K.equals("") ) {
        		bpTable32K = "BP32K";
        	} else {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using bufferpool of 32K size for tables \"" + bpTable32K + "\" from the DB design file");
            }
        }
        
        // dbName also has no default and may stay null; execute can still fill it from a type 2
        // DB2 data source.
        if ( dbName == null || dbName.equals("")) {
        	if ( ddlProperties != null ) {
        		dbName = MetadataUtils.getPropValue(ddlProperties, "databaseName");
        	}
        	if ( dbName != null && dbName.length() >0 ) {
                BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Using database name \"" + dbName + "\" from the DB design file");
        	}
        }                
        
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "serverName=" + serverName + ", nodeName=" + nodeName +
        		", clusterName=" + clusterName + ",");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "schemaName=" + schemaName + ", dbName=" + dbName +
        		", tableSpaceDir=" + tablespaceDir + ",");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "tablespaceNamePrefix=" + tablespaceNamePrefix +
        		", storageGroup=" + storageGroup + ",");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "locationName=" + zosDbLocationName + ", productDSKey=" + productDSKey + ",");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "bspacedbDesign=" + dbDesignFilename + ",");
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "replaceDatasource=" + replaceDatasource + ", save=" + save);

        // With a non-empty cluster, nodeName and serverName must be null, and an empty string
        // still fails; without a cluster, both must be given. Each violation throws
        // InvalidParameterNameException with the offending value.
        if ( null != clusterName && !clusterName.equals("") ){
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Cluster name is not null");
        	//targetting a Cluster
        	errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
        	
        	if ( null != nodeName ) {
        		throw new InvalidParameterNameException(errorMsg, "nodeName = " + nodeName);
        	}
        	if ( null != serverName ) {
        		throw new InvalidParameterNameException(errorMsg, "serverName = " + serverName);
        	}
        	
        	
			// Cluster example: profile /p and cluster C1 give /p/BusinessSpace/C1/mm.runtime.prof.
			mmRuntimeProfDirectoryName = profileInstallRoot + File.separator+"BusinessSpace"+File.separator
				+clusterName+File.separator+"mm.runtime.prof";                
        } else {
        	//targetting a server
            BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "initialize", "Cluster name is null");
            errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIG_WRONGTARGET_PARAMETERS");
        	
        	if ( null == nodeName ) {
        		throw new InvalidParameterNameException(errorMsg, "nodeName = null");
        	}
        	if ( null == serverName ) {
        		throw new InvalidParameterNameException(errorMsg, "serverName = null");
        	}
        	
			mmRuntimeProfDirectoryName = profileInstallRoot + File.separator+"BusinessSpace"+File.separator
				+nodeName+File.separator+serverName+File.separator+"mm.runtime.prof";
        }
		// Example: profile /p, node N1 and server S1 give
		// /p/BusinessSpace/N1/S1/mm.runtime.prof/config/ConfigService.properties.
		propertiesFilepath = mmRuntimeProfDirectoryName +File.separator+"config"+File.separator
		+"ConfigService.properties";

		// The cell name is read from the session; it is used in setSchemaNameInWCCM's log line and
		// in bspaceScope.
		cellName = WBIConfigServiceHelper.getCellName(session);
        if ( null != clusterName && !clusterName.equals("") ){
        	bspaceScope = "Cell="+cellName+":Cluster="+clusterName;
        }else {
        	bspaceScope = "Cell="+cellName+":Node="+nodeName+":Server="+serverName;
        }
        
        BSpaceConfigLogger.exiting(SRC_CLASS, "initialize");
    }
  
    private void removeCurrentSQLID() throws WBIConfigException {
        String SRC_METHOD="removeCurrentSQLID";
        //Get the Business Space datasource
        bSpaceDatasource = BSpaceAdminHelper.getBSpaceDatasource(session, clusterName, nodeName, serverName);
        //remove the current SQL ID
        String propName= "currentSQLID";
        
    	//remove the currentSQLID property of datasource if it exists      
        String oldCurrentId = WBIConfigDatasourceHelper.getDatasourceProperty(session, bSpaceDatasource, propName);
        // The data source is looked up again, replacing bSpaceDatasource, and currentSQLID is
        // removed only when the property is present, so a data source without it is left as it is.
        if (oldCurrentId != null) {    	
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "removeCurrentSQLID", "Remove the currentSQLID property ... ");
        	BSpaceAdminHelper.removeDatasourceProperty(session, bSpaceDatasource, propName);                    
        }    	
    }

  	/**
  	 * Writes schemaName into the configuration model at cluster context when a cluster is set, and
  	 * at server context otherwise; nothing is written when schemaName is null, though initialize
  	 * always gives it a value.
  	 */
  	private void setSchemaNameInWCCM( ) throws WBIConfigException {
		String SRC_METHOD="setSchemaNameInWCCM";
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "setSchemaNameInWCCM", "schemaName=" + schemaName +", cellName=" + this.cellName+
		", nodeName=" + nodeName + ", serverName="+ serverName + ", clusterName=" + clusterName );
	    //update the schemaName in WCCM model
	    if ( null != schemaName ){
			// The cell name is read again from the session rather than taken from the field.
			String cellName = WBIConfigServiceHelper.getCellName(session);
			String contextURI = null ;
    		if ( null != clusterName && !clusterName.equals("") ){
				contextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName );
        	}else {
				contextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName, serverName);
        	}
    		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI: "+contextURI);
		    BusinessSpaceConfigHelper.setSchemaName(session, contextURI, schemaName);
	    }
  	}
  	
  	/**
  	 * Maps the data source's helper class to a DB type key through WBIDBKeysHelper; that key is
  	 * what isDBTypeSupported compares with the supported list.
  	 */
  	private String getDBType(ObjectName datasource) throws WBIConfigException {
		String SRC_METHOD="getDBType";
        String dataStoreHelperClassName = WBIConfigDatasourceHelper.getHelperClassForDS(session, datasource);
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Data source helper class = " + dataStoreHelperClassName);
        String dbType = WBIDBKeysHelper.getDsHelperKey(dataStoreHelperClassName);
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "DB type = " + dbType);
        return dbType;
  	}
  	
  	/**
  	 * Replaces whole lines of the properties file: for each name, the last line that contains the
  	 * name anywhere becomes name=value. Names that are not found are not added, and null or
  	 * mismatched arrays leave the file untouched. Example: the line schemaName=OLD. becomes
  	 * schemaName=IBMBUSSP.
  	 */
  	private void updatePropertiesInConfigFile (String propertyNameArr[], String propertyValueArr[]) throws IOException {
		String SRC_METHOD="updatePropertiesInConfigFile";
        BSpaceConfigLogger.entering(SRC_CLASS, "updatePropertiesInConfigFile");
		if ((null == propertyNameArr) || (null == propertyValueArr) ||
				(propertyNameArr.length != propertyValueArr.length)) {
        	//abnormal condition, simply return;
        	return;
        }
		//get the original string in the properties file.
		InputStreamReader isr = new InputStreamReader(new FileInputStream(propertiesFilepath), "UTF-8");
		BufferedReader in = new BufferedReader(isr);
		String str;
		// Holds one slot per name; a slot stays null when no line matches, and that name is then
		// skipped.
		String[] originalMetrics =new String[propertyNameArr.length];
		// This is a substring match: a longer key or a comment line that contains the name also
		// counts, and a later matching line overrides an earlier one.
		while ((str = in.readLine()) != null) {
			for (int i=0;i<propertyNameArr.length;i++)
			{
				if (str.indexOf(propertyNameArr[i]) != -1) {
					originalMetrics[i]=str;
				}
			}
		}
		in.close();
		isr.close();

        // The file is read a second time as a whole; String.replace is literal and replaces every
        // occurrence of the captured line, so identical duplicate lines all change.
        String content = FileUtilities.getFileContents(new File(propertiesFilepath));
        for (int i =0; i<propertyNameArr.length;i++) {
        	if (originalMetrics[i] != null) {
        		content = content.replace(originalMetrics[i], propertyNameArr[i]+"="+propertyValueArr[i]);
        	}
        }
        // The whole content is written back even when no line was replaced.
        FileUtilities.writeToFile(content, new File(propertiesFilepath));

    	BSpaceConfigLogger.exiting(SRC_CLASS, "updatePropertiesInConfigFile");  		
  	}        
  	
}
