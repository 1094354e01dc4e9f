/*
 * Configures a WebSphere target, either one server or every member of a cluster, so that it can
 * run a forms translator. execute calls initialize first, because every other step reads the
 * session, config service, cell and target fields it sets. The steps that follow define variables,
 * add environment entries to each target's Java process definition, recreate two shared libraries,
 * and give each server a PARENT_LAST class loader that references them. Last, it rewrites
 * translatorLocation in a deployed web.xml and, when save is true, commits the session. Any
 * exception ends the sequence and is recorded in the command result instead of being thrown.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.Messages;
import com.ibm.bspace.admin.helpers.XMLWriter;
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
import com.ibm.websphere.management.configservice.ConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class configures Lotus Webforms Server for Business Space on a
 * server or on the members of a cluster.
 */
public class BSpaceConfigWebformServerTask extends AbstractAdminCommand 
{
    
    //
    // ------------------------------ Instance Variables -----------------------
    //
    private String taskName=null;
    
    /**
     * Simple class name, used as the source class in every trace call and as the name of the
     * resource-bundle logger below.
     */
    private static final String SRC_CLASS=BSpaceConfigWebformServerTask.class.getSimpleName();
    /**
     * The logger is used only for its resource bundle: initialize looks up the localized text of
     * the invalid-parameter messages in it.
     */
    private static final Logger logger=Logger.getLogger(SRC_CLASS,"com.ibm.bspace.admin.BSpacePIIMessages");
    /**
     * Computed once when the class loads, so every instance created in the same JVM passes the
     * same value to initializeLogger.
     */
    private static final String timeStamp=BSpaceAdminHelper.getDateString();
    /**
     * The result object that initialize registers with the command framework; execute fills it
     * with the exception and message only when a step fails.
     */
    private CommandResultImpl thisCmdResult=new CommandResultImpl();
    /**
     * Holds the localized message chosen by initialize for whichever parameter rule is being
     * checked; it becomes the message of the InvalidParameterNameException.
     */
    private String errorMsg=null;
    
    /**
     * Read once at class load. It is the default for serverRoot and the base of every JVM library
     * path that setWebSphereVariables builds.
     */
    private static final String wasInstallRoot=System.getProperty("was.install.root");
    /**
     * Profile directory, used as the root for trace files and for the deployed web.xml path in
     * configTranslator.
     */
    private static final String profileInstallRoot=System.getProperty("user.install.root");
    
    /**
     * After initialize, exactly one target mode holds: either clusterName is non-null and nodeName
     * and serverName are null, or clusterName is null and both names are non-null.
     */
    String serverName=null;
    String nodeName=null;
    String clusterName=null;
    /**
     * Translator URL written into web.xml; initialize replaces null with the localhost default.
     */
    String location=null;
    /**
     * Becomes the value of the LFS_DIR variable, which the other variables build on.
     */
    String serverRoot=null;
    /**
     * Stays true unless a save parameter is given; Boolean.parseBoolean returns true only for
     * "true" in any case, so a value such as "yes" turns saving off.
     */
    boolean save=true;
    
    /**
     * Session, cell name and config service are set by initialize; every configuration call in
     * this class goes through this session, and changes build up in it until execute saves.
     */
    Session session=null;
    String cellName=null;
    ConfigService configService=null;

    /**
     * Configures Lotus Webforms Server.
     * <p><b>Parameters:</b><br>
     * 
     * <ul>
     * 	<li>nodeName: required together with serverName when no clusterName is given</li>
     * 	<li>serverName: required together with nodeName when no clusterName is given</li>
     * 	<li>clusterName: optional; excludes nodeName and serverName</li>
     * 	<li>translatorHTTPLocation: optional, defaults to http://localhost:8085/translator</li>
     * 	<li>serverInstallRoot: optional, defaults to the WebSphere install root. e.g., /WebSphere/AppServer</li>
     * </ul>
     * 
     * @param properties   		command metadata
     * @throws CommandNotFoundException    if command metadata not found
     */
    public BSpaceConfigWebformServerTask(CommandMetadata properties) throws CommandNotFoundException 
    { 
        // The base command class is built from the metadata before the task name is read from it.
        super(properties);
        // The task name is used to name the trace log files.
        taskName=properties.getName();
		
		// A failure to set up the trace files is printed but not rethrown, so the command is still
		// built and runs without those files.
		try
		{
	        // Setup the trace log files
			BSpaceAdminHelper.initializeLogger(taskName,
                                               profileInstallRoot,
                                               timeStamp);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    } 
    
    /**
     * Builds the command from existing command data; unlike the metadata constructor, it does not
     * call initializeLogger.
     */
    public BSpaceConfigWebformServerTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException
    {
        super(inCommandData);
        taskName=inCommandData.getName();
    }
    
    /**
     * Configure the Lotus Webforms. A failure is reported through the command result.
     */
    public void execute()
    { 
        // Each method passes its own name as SRC_METHOD to the entry, trace and exit calls.
        final String SRC_METHOD="execute";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
    	
        // One try covers every step, so the first exception skips all later steps, including the
        // save; changes made earlier remain in the session unsaved.
        try
        {
        	/*
        	 * Initialize parameters
        	 */
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Initializing the parameters ...");
        	// Must run first: it binds the session, config service and cell name and validates the
        	// target that the later steps read from fields.
        	this.initialize();
        	
            // Set WebSphere variables needed to run Lotus Webforms
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting WebSphere Variables ...");
            // Defines LFS_DIR, LFS_API_DIR, LFS_API_LIB_DIR, LFS_DEP_DIR and, on some systems,
            // UWIJAVA; the environment entries and library class paths added next refer to these
            // by ${name}.
            this.setWebSphereVariables();
            
            // Set WebSphere PATH and LIBPATH variable needed to run Lotus Webforms
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting the Java Process Definitions ...");
            this.addProcessDefinitions();
            
            // Create the shared libraries for Lotus Webforms
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting the shared libraries ...");
            // Deletes and recreates LFS_API_LIB and LFS_DEP_LIB at cluster or node scope.
            this.setSharedLibraries();
            
            // Create the class loader
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting the server class loader ...");
            // Adds references by name to the two libraries created in the step before.
            this.setClassLoaders();
            
            // Configure the translatorLocation
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Configuring Webforms Translator location ...");
            // The suffix selects the deployed application directory. For example, cluster C1 gives
            // "_C1", and node N1 with server S1 gives "_N1_S1", which leads to
            // BSpaceForms_N1_S1.ear.
            String suffix=null;
            if ( (clusterName!=null)&&(!clusterName.equals("")) )
            {
            	suffix="_"+clusterName;
            }
            else
            {
            	suffix="_"+nodeName+"_"+serverName;
            }
            // The web.xml edit goes through XMLWriter on the file rather than through the config
            // session, so it runs whether or not save is true.
            this.configTranslator(suffix);

			// Save config changes
            if (save)
            {
				BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Save the settings ... ");
				// Commits every change made through the session; the second argument asks the
				// config service to overwrite if there is a conflict.
				getConfigService().save(session,true);
            }
        } 
        catch (Exception e) 
        {
        	// The exception and its localized message go into the command result; the early return
        	// also skips the completion and exit trace entries.
        	thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			return;
        }
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Complete configuring Lotus Webforms Server for Business Space ... ");
		BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
	
	/**
	 * Initializes command parameters.
	 * 
	 * @throws Exception
	 * 		if fail to set up parameters correctly
	 */
    private void initialize() throws Exception
    {
        final String SRC_METHOD="initialize";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
		
    	// Initialize CommandResult
		session=this.getConfigSession();
		// The result is registered and reset before any check can fail, so the catch in execute
		// always has a registered, cleared result to fill.
		this.setCommandResult(thisCmdResult);
		thisCmdResult.reset();
		
		// Read and log the command parameters
		configService=getConfigService();
		
		serverName=(String)getParameter("serverName");
        nodeName=(String)getParameter("nodeName");
        clusterName=(String)getParameter("clusterName");
        // An empty cluster name is turned into null, so the later steps only need a null test to
        // choose between cluster mode and single-server mode.
        if ("".equals(clusterName))
        {
            clusterName=null;
        }
        
		location=(String)getParameter("translatorHTTPLocation");
		serverRoot=(String)getParameter("serverInstallRoot");
        
        // The parameter is read as a String; when it is absent, save keeps its default of true.
        if (getParameter("save")!=null)
        {
            save=Boolean.parseBoolean((String)getParameter("save"));
        }
        BSpaceConfigLogger.logp(Level.FINE, 
                                SRC_CLASS, 
                                SRC_METHOD, 
                                "serverName="+serverName+" nodeName="+nodeName+" clusterName="+clusterName+" translatorHTTPLocation="+location+" serverInstallRoot="+serverRoot);
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "save="+save);
        
        /*
         * Check parameters
         */
        if ( (null!=clusterName)&&(!clusterName.equals("")) )
        {
            BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Cluster name is not null");
            // ResourceBundle.getString throws MissingResourceException if the key is missing, and
            // that also ends execute through its catch.
            errorMsg=(String)logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
            if ( null!=nodeName )
            {
                throw new InvalidParameterNameException(errorMsg,"nodeName = "+nodeName);
            }
            if ( null!=serverName )
            {
                throw new InvalidParameterNameException(errorMsg,"serverName = "+serverName);
            }
        }
        else
        {
            BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Cluster name is null");
            // Without a cluster, both names are required, and nodeName is checked first; if both
            // are missing, only the missing node is reported.
            errorMsg=(String)logger.getResourceBundle().getString("BSPACE_CONFIG_WRONGTARGET_PARAMETERS");
            
            if (null==nodeName)
            {
                throw new InvalidParameterNameException(errorMsg,"nodeName = null");
            }
            if (null==serverName)
            {
                throw new InvalidParameterNameException(errorMsg,"serverName = null");
            }
        }
        
        // Applied after validation, so the URL and the install root are never part of a parameter
        // error.
        if (location==null)
        {
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"translatorHTTPLocation is null, using the default value -- http://localhost:8085/translator");
        	location="http://localhost:8085/translator";
        }
        
        if (serverRoot==null)
        {
        	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"serverInstallRoot is null, using the default value -- "+wasInstallRoot);
        	// The default is the install root of the JVM running this command, which also becomes
        	// LFS_DIR.
        	serverRoot=wasInstallRoot;
        }
        
        // Set cell name
        cellName=WBIConfigServiceHelper.getCellName(session); 
        // cellName is used only to build the web.xml path in configTranslator.
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellName="+cellName);
        
        BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
    }
    
    /**
     * Add Lotus Webforms Server variables to WebSphere configuration.
     * 
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    public void setWebSphereVariables() throws Exception
    {
        final String SRC_METHOD="setWebSphereVariables";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        //-------------------------------
        // Set the WebSphere variables
        //--------------------------------
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_DIR="+serverRoot);
        // LFS_DIR holds the literal serverRoot path; the variables after it store ${...}
        // references to it and do not copy the path.
        this.setWebSphereVariable("LFS_DIR",serverRoot);
        
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_API_DIR="+"${LFS_DIR}"+File.separator+"Translator"+File.separator+"API");
        // The value is stored unexpanded with ${LFS_DIR}, so WebSphere resolves it when the
        // variable is used. For example, LFS_DIR=/opt/WAS makes this resolve to
        // /opt/WAS/Translator/API, and LFS_API_LIB_DIR to /opt/WAS/Translator/API/80/java/classes.
        this.setWebSphereVariable("LFS_API_DIR","${LFS_DIR}"+File.separator+"Translator"+File.separator+"API");
        
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_API_LIB_DIR=${LFS_API_DIR}"+File.separator+"80"+File.separator+"java"+File.separator+"classes");
        // Chained on LFS_API_DIR, so a later change to LFS_DIR alone moves LFS_API_DIR,
        // LFS_API_LIB_DIR and LFS_DEP_DIR together.
        this.setWebSphereVariable("LFS_API_LIB_DIR","${LFS_API_DIR}"+File.separator+"80"+File.separator+"java"+File.separator+"classes");
        
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_DEP_DIR=${LFS_DIR}"+File.separator+"redist");
        // For example, LFS_DIR=/opt/WAS resolves this to /opt/WAS/redist, the directory of the
        // LFS_DEP_LIB jars.
        this.setWebSphereVariable("LFS_DEP_DIR","${LFS_DIR}"+File.separator+"redist");
        
        
        String jvmLibFilePath=null;
        String jvmLibDirPath=null;
        String dirPath=null;
        
        // -------------------------------------------------------
        // determine the operating system so that we can setup
        // the correct platform variables
        // ---------------------------------------------------------
        String osName=System.getProperty("os.name");
        // The OS branches below test case-insensitive substrings of os.name in a fixed order, and
        // the first match wins; for example, "Windows Server" upper-cases to "WINDOWS SERVER" and
        // takes the first branch.
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Operating System = "+osName);
        
        // No UWIJAVA is defined for Windows; the Windows branch of addProcessDefinitions does not
        // refer to ${UWIJAVA} either.
        if (osName.toUpperCase().indexOf("WINDOWS")!=-1)
        {
            // No variable to set for Windows!
            // Do nothing ...
        } // WINDOWS  
        else if (osName.toUpperCase().indexOf("AIX")!=-1)
        {
            // Built from wasInstallRoot, not serverRoot; for example, /opt/WAS gives
            // /opt/WAS/java/jre/lib/ppc/j9vm/libjvm.a.
            jvmLibFilePath=wasInstallRoot+
        					File.separator+"java"+
        					File.separator+"jre"+
        					File.separator+"lib"+
        					File.separator+"ppc"+
        					File.separator+"j9vm"+
        					File.separator+"libjvm.a";
        	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+jvmLibFilePath);
            this.setWebSphereVariable("UWIJAVA",jvmLibFilePath);
            
        } // AIX
        else if (   (osName.toUpperCase().indexOf("SOLARIS")!=-1)   ||
		    		(osName.toUpperCase().indexOf("SUNOS")!=-1)     ) 
        {
            // Both SOLARIS and SUNOS match; for example, /opt/WAS gives
            // /opt/WAS/java/jre/lib/sparc/libjava.so.
            jvmLibFilePath=wasInstallRoot+
            				File.separator+"java"+
            				File.separator+"jre"+
            				File.separator+"lib"+
            				File.separator+"sparc"+
            				File.separator+"libjava.so";
            BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+jvmLibFilePath);
            this.setWebSphereVariable("UWIJAVA",jvmLibFilePath);
        } // SOLARIS
        else if (osName.toUpperCase().indexOf("LINUX")!=-1) 
        {
            // Subdirectories are probed in order, s390 first and then i386, and the first that
            // exists wins; if neither exists, jre/bin/libjava.so is used. The checks run on the
            // file system of the JVM running this command.
            jvmLibDirPath=wasInstallRoot+
            				File.separator+"java"+
            				File.separator+"jre"+
            				File.separator+"lib"; // on s390, i386,s390x
            
            File tmpFile=new File(jvmLibDirPath,"s390");
            if (tmpFile.exists())
            {
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+(new File(new File(jvmLibDirPath,"s390"),"libjava.so")).getAbsolutePath());
                // For example, with wasInstallRoot=/opt/WAS and a jre/lib/s390 directory present,
                // UWIJAVA becomes /opt/WAS/java/jre/lib/s390/libjava.so.
                this.setWebSphereVariable("UWIJAVA",(new File(new File(jvmLibDirPath,"s390"),"libjava.so")).getAbsolutePath());
            }
            else
            {
                tmpFile=new File(jvmLibDirPath,"i386");
                if (tmpFile.exists())
                {
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+(new File(new File(jvmLibDirPath,"i386"),"libjava.so")).getAbsolutePath());
                    this.setWebSphereVariable("UWIJAVA",(new File(new File(jvmLibDirPath,"i386"),"libjava.so")).getAbsolutePath());
                }  
                else
                {
                	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+wasInstallRoot+
                																		File.separator+"java"+
                																		File.separator+"jre"+
                																		File.separator+"bin"+
                																		File.separator+"libjava.so");
                    // The fallback is not checked for existence; it is set whenever neither the
                    // s390 nor the i386 directory is found.
                    this.setWebSphereVariable("UWIJAVA",wasInstallRoot+
                                                        File.separator+"java"+
                                                        File.separator+"jre"+
                                                        File.separator+"bin"+
                                                        File.separator+"libjava.so");
                }
            }
        } // LINUX
        else
        { 
            // Reached for any os.name that matches none of the names above. UWIJAVA is set only
            // when this directory exists; otherwise the method ends without defining it.
            dirPath=File.separator+"QOpenSys"+
            			File.separator+"QIBM"+
            			File.separator+"ProdData";
            if (new File(dirPath).exists())
            {
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA="+dirPath+
                																	File.separator+"JavaVM"+
                																	File.separator+"jdk60"+
                																	File.separator+"32bit"+
                																	File.separator+"jre"+
                																	File.separator+"lib"+
                																	File.separator+"ppc"+
                																	File.separator+"j9vm"+
                																	File.separator+"libjvm.a");
                this.setWebSphereVariable("UWIJAVA",dirPath+
                                                    File.separator+"JavaVM"+
                                                    File.separator+"jdk60"+
                                                    File.separator+"32bit"+
                                                    File.separator+"jre"+
                                                    File.separator+"lib"+
                                                    File.separator+"ppc"+
                                                    File.separator+"j9vm"+
                                                    File.separator+"libjvm.a");
                
            }
        }

        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
    
    /**
     * Add Lotus Webforms Server process definitions to WebSphere configuration.
     * 
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    public void addProcessDefinitions() throws Exception
    {
        final String SRC_METHOD="addProcessDefinitions";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        //-------------------------------
        // Set the environment variable
        //--------------------------------
        String osName=System.getProperty("os.name");
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Operating System = "+osName);
        
        // Each OS branch adds the same values under that platform's library-path name: PATH with
        // ";" on Windows, LIBPATH on AIX, LD_LIBRARY_PATH on Solaris and Linux with ":". The
        // values are ${...} references to the variables defined earlier.
        if (osName.toUpperCase().indexOf("WINDOWS")!=-1)
        {
            // create the PATH variable definitions
            if ( clusterName==null )
            {
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PATH = ${LFS_API_DIR}");
                this.addProcessDefinition("PATH","${LFS_API_DIR}",";",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PATH = ${LFS_API_DIR}/80/system");
                // The order matters because the presence check in addProcessDefinition is a
                // substring match. If ${LFS_API_DIR}/80/system were added first, ${LFS_API_DIR}
                // would then look present and be skipped; in this order, an existing PATH "C:\bin"
                // becomes "C:\bin;${LFS_API_DIR};${LFS_API_DIR}/80/system".
                this.addProcessDefinition("PATH","${LFS_API_DIR}/80/system",";",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                // This goes through the same append logic, so if PUREEDGE_INI already has a
                // different value, this path is appended after a ";" and does not replace it.
                this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",";",nodeName,serverName);
                
            } 
            else
            {
                // Members come from a HashMap keyed by server name, so they are visited in no set
                // order; each member gets the same three entries on its own process definition.
                Map<String,String> memberNames=this.getClusterMembers(session,clusterName);
                Set<String> keys=memberNames.keySet();
                Iterator<String> itor=keys.iterator();
                while (itor.hasNext())
                {
                    String server=itor.next();
                    String node=memberNames.get(server);
                    
                    BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting for cluster member: "+server+" -- "+node);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PATH = ${LFS_API_DIR}");
                    this.addProcessDefinition("PATH","${LFS_API_DIR}",";",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PATH = ${LFS_API_DIR}/80/system");
                    this.addProcessDefinition("PATH","${LFS_API_DIR}/80/system",";",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                    this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",";",node,server);
                } // end while
            } // end else
        } // WINDOWS
        else if (osName.toUpperCase().indexOf("AIX")!=-1)
        {
            // create the PATH variable definition
            if ( clusterName==null )
            {
            	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LIBPATH = ${LFS_API_DIR}");
                // AIX also adds a UWIJAVA environment entry, whose value refers to the UWIJAVA
                // variable set in setWebSphereVariables.
                this.addProcessDefinition("LIBPATH","${LFS_API_DIR}",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LIBPATH = ${LFS_API_DIR}/80/system");
                this.addProcessDefinition("LIBPATH","${LFS_API_DIR}/80/system",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                // Stored as the reference ${UWIJAVA}, not as the path, so the process sees
                // whatever the variable holds at cluster or node scope.
                this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",nodeName,serverName);
                
            } 
            else
            {
            	// Same per-member loop as the Windows branch, with ":" as the separator.
            	Map<String,String> memberNames=this.getClusterMembers(session,clusterName);
                Set<String> keys=memberNames.keySet();
                Iterator<String> itor=keys.iterator();
                while (itor.hasNext())
                {
                    String server=itor.next();
                    String node=memberNames.get(server);
                    
                    BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting for cluster member: "+server+" -- "+node);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LIBPATH = ${LFS_API_DIR}");
                    this.addProcessDefinition("LIBPATH","${LFS_API_DIR}",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LIBPATH = ${LFS_API_DIR}/80/system");
                    this.addProcessDefinition("LIBPATH","${LFS_API_DIR}/80/system",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                    this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                    this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",node,server);
                } // end while
            }  // end else
        } // AIX
        else if (   (osName.toUpperCase().indexOf("SOLARIS")!=-1)   ||
		    		(osName.toUpperCase().indexOf("SUNOS")!=-1)     ) 
        {
            // create the PATH variable definition
            if ( clusterName==null )
            {
            	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}");
                // Solaris and Linux share LD_LIBRARY_PATH and ":"; the same shorter-value-first
                // order applies for the substring check.
                this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}/80/system");
                this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}/80/system",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",nodeName,serverName);
            } 
            else
            {
            	// Cluster members are handled one by one, each with its own node and server scope.
            	Map<String,String> memberNames=this.getClusterMembers(session,clusterName);
                Set<String> keys=memberNames.keySet();
                Iterator<String> itor=keys.iterator();
                while (itor.hasNext())
                {
                    String server=itor.next();
                    String node=memberNames.get(server);
                    
                    BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting for cluster member: "+server+" -- "+node);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}");
                    this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}/80/system");
                    this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}/80/system",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                    this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                    this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",node,server);
                } // end while
            }  // end else
        } // SOLARIS
        else if (osName.toUpperCase().indexOf("LINUX")!=-1) 
        {
            //create the PATH variable definition
            if ( clusterName==null )
            {
            	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}");
                // Same four entries as Solaris, including UWIJAVA, whose path
                // setWebSphereVariables chose by probing the s390 and i386 directories.
                this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}/80/system");
                this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}/80/system",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",nodeName,serverName);
                
                BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",nodeName,serverName);
            } 
            else
            {
            	// An empty member map makes this loop run zero times, so no environment entries
            	// are added and no error is raised.
            	Map<String,String> memberNames=this.getClusterMembers(session,clusterName);
                Set<String> keys=memberNames.keySet();
                Iterator<String> itor=keys.iterator();
                while (itor.hasNext())
                {
                    String server=itor.next();
                    String node=memberNames.get(server);
                    
                    BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting for cluster member: "+server+" -- "+node);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}");
                    this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LD_LIBRARY_PATH = ${LFS_API_DIR}/80/system");
                    this.addProcessDefinition("LD_LIBRARY_PATH","${LFS_API_DIR}/80/system",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"PUREEDGE_INI = ${LFS_DIR}/Translator/PureEdgeAPI.ini");
                    this.addProcessDefinition("PUREEDGE_INI","${LFS_DIR}/Translator/PureEdgeAPI.ini",":",node,server);
                    
                    BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"UWIJAVA = ${UWIJAVA}");
                    this.addProcessDefinition("UWIJAVA","${UWIJAVA}",":",node,server);
                } // end while
            }  // end else
        } // LINUX
        else
        {  
            // An unmatched OS only logs a warning and does not throw, so execute goes on to
            // libraries, class loaders and the translator.
            String message=Messages.getFormattedMessage("BSPACE_OS_NOT_SUPPORTED", osName);
            BSpaceConfigLogger.logp(Level.WARNING,SRC_CLASS,SRC_METHOD,message);
        }
        
        BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
    }
    
    /**
     * Add Lotus Webforms Server WebSphere shared library objects to WebSphere configuration.
     * 
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    private void setSharedLibraries() throws Exception
    {
        final String SRC_METHOD="setSharedLibraries";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        //-----------------------------------------
        // Create the new  "LFS_API_LIB" library
        //-----------------------------------------
        List<String> libraries1=new ArrayList<String>();
        // Each class path entry stays a ${LFS_API_LIB_DIR} reference; with LFS_DIR=/opt/WAS, the
        // first resolves to /opt/WAS/Translator/API/80/java/classes/pe_api.jar.
        libraries1.add("${LFS_API_LIB_DIR}/pe_api.jar");
        libraries1.add("${LFS_API_LIB_DIR}/pe_api_native.jar");
        libraries1.add("${LFS_API_LIB_DIR}/uwi_api.jar");
        libraries1.add("${LFS_API_LIB_DIR}/uwi_api_native.jar");
        libraries1.add("${LFS_API_LIB_DIR}/commons-codec.jar");
        libraries1.add("${LFS_API_LIB_DIR}/xmlsec-1.4.1.jar");
        
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_API_LIB");
        // setSharedLibrary deletes any library of this name at the scope first, so a rerun
        // replaces the class path list rather than merging into it.
        this.setSharedLibrary("LFS_API_LIB",libraries1);
        
        //--------------------------------------
        // Create the new "LFS_DEP_LIB" library
        //---------------------------------------
        List<String> libraries2=new ArrayList<String>();
        // The dependency jars resolve under ${LFS_DEP_DIR}, for example
        // /opt/WAS/redist/log4j-1.2.8.jar.
        libraries2.add("${LFS_DEP_DIR}/commons-codec-1.3.jar");
        libraries2.add("${LFS_DEP_DIR}/commons-httpclient-3.0.jar");
        libraries2.add("${LFS_DEP_DIR}/ehcache-1.2.2.jar");
        libraries2.add("${LFS_DEP_DIR}/log4j-1.2.8.jar");
        libraries2.add("${LFS_DEP_DIR}/ws_common.jar");
        libraries2.add("${LFS_DEP_DIR}/ws_framework.jar");
        libraries2.add("${LFS_DEP_DIR}/ws_resourcestore.jar");
        libraries2.add("${LFS_DEP_DIR}/ws_resourcebundle.jar");
        
        BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"LFS_DEP_LIB");
        this.setSharedLibrary("LFS_DEP_LIB",libraries2);
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
    
    /**
     * Set the correct class loader mode and new library references to the WebSphere configuration.
     * 
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    private void setClassLoaders() throws Exception
    {
        final String SRC_METHOD="setClassLoaders";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        //-----------------------------------------------------------------------
        // Create the class loader with mode PARENT_LAST on each target server
        // and add the references of the Lotus Webforms libraries to it.
        //--------------------------------------------------------------------------
       
        // The 1st class loader with mode of PARENT_LAST
        BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Creating a class loader ...");
        // Libraries live at cluster or node scope, but class loaders belong to each application
        // server, so cluster mode walks the members.
        if (clusterName!=null)
        {
        	// getClusterMembers throws if the cluster is not found, and that ends execute before
        	// any class loader is touched.
        	Map<String,String> memberNames=this.getClusterMembers(session,clusterName);
            Set<String> keys=memberNames.keySet();
            Iterator<String> itor=keys.iterator();
            while (itor.hasNext())
            {
                String server=itor.next();
                String node=memberNames.get(server);
                
                BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Setting for cluster member: "+server+" -- "+node);
                
                // create the 1st class loader with mode of PARENT_LAST
                ObjectName classLoader=this.createClassLoader("PARENT_LAST",node,server);
                
                BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Adding library reference -- LFS_API_LIB");
                // References are by library name only; addLibReference returns early when a
                // reference with this name is already on the loader, so reruns add no duplicates.
                this.addLibReference(classLoader,"LFS_API_LIB");
                
                BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Adding library reference -- LFS_DEP_LIB");
                this.addLibReference(classLoader,"LFS_DEP_LIB");
            }
        } // end if
        else
        {
            // create the 1st class loader with mode of PARENT_LAST
            ObjectName classLoader=this.createClassLoader("PARENT_LAST",nodeName,serverName);
            
            BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Adding library reference -- LFS_API_LIB");
            // The same two references are added in single-server mode, on the loader that
            // createClassLoader returned or reused.
            this.addLibReference(classLoader,"LFS_API_LIB");
            
            BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Adding library reference -- LFS_DEP_LIB");
            this.addLibReference(classLoader,"LFS_DEP_LIB");
        } // end else      
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
    
    /**
     * Configure the Lotus Webforms Translator location.
     * 
     * @throws Exception
     *             if the web.xml file is invalid or cannot be saved.
     */
    private void configTranslator(String suffix) throws Exception 
    {
        final String SRC_METHOD="configTranslator";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        // construct the file path of the web.xml in the running web forms server. 
        File file=new File(profileInstallRoot+
                           File.separator+"config"+
                           File.separator+"cells"+
                           File.separator+cellName+
                           File.separator+"applications"+
                           File.separator+"BSpaceForms"+suffix+".ear"+
                           File.separator+"deployments"+
                           File.separator+"BSpaceForms"+suffix+
                           File.separator+"BSpaceForm"+".war"+File.separator+"WEB-INF"+File.separator+"web"+".xml");
        
        // For example, cell Cell1 with suffix "_N1_S1" gives
        // <profile>/config/cells/Cell1/applications/BSpaceForms_N1_S1.ear/deployments/BSpaceForms_N1_S1/BSpaceForm.war/WEB-INF/web.xml.
        BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "File location -- "+file.getAbsolutePath());
        
        // A missing file is only traced, not treated as an error, so execute still goes on to the
        // save.
        if (file.exists()) 
        {
        	BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS, SRC_METHOD, "File exists");
            Document doc=BSpaceAdminHelper.loadDocument(file);
            // Collects every init-param element anywhere in the document, not only those of one
            // servlet.
            NodeList nl=doc.getElementsByTagName("init-param");
            Node node=null;
            
            // find the init-param element which has translatorLocation
            for (int i=0;i<nl.getLength();i++) 
            {
                // Scans each init-param's children for a param-name whose first child's text is
                // exactly translatorLocation.
                NodeList children=nl.item(i).getChildNodes();
                for (int j=0;j<children.getLength();j++) 
                {
                    if (children.item(j).getNodeName().equals("param-name") && 
                        children.item(j).getFirstChild().getNodeValue().equals("translatorLocation")) 
                    {
                        node=nl.item(i);
                        // The break leaves only the inner loop, and the outer loop keeps scanning,
                        // so if several init-params match, the last one is used.
                        break;
                    }
                }
            }
    
            // if found then modify the previous setting to reflect the one from user's input.
            if (node!=null) 
            {
                // Every param-value child of the chosen init-param gets the new location, and the
                // document is written back after each one.
                for (int i=0;i<node.getChildNodes().getLength();i++) 
                {
                    if (node.getChildNodes().item(i).getNodeName().equals("param-value")) 
                    {
                        node.getChildNodes().item(i).getFirstChild().setNodeValue(location);
                        
                        // now save the update to original web.xml
                        XMLWriter.save(doc,URI.createFileURI(file.getAbsolutePath()));
                    }
                }
            }
         } 
         else
         {
        	 // With no file, nothing is written, and the translatorLocation in the deployed
        	 // application keeps its old value.
        	 BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "File does not exist!");
         }
         BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
    }
    
    /**
     * This is a helper method used to set up WebSphere variables to the WebSphere configuration.
     * 
     * @param varName the name of the variable.
     * @param varValue the value of the variable.
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    public void setWebSphereVariable(String varName,
                                     String varValue) throws Exception
    {
        final String SRC_METHOD="setWebSphereVariable";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
            
        ObjectName scope=null;
        // Cluster mode defines the variable once at cluster scope; otherwise it goes at node
        // scope, not server scope.
        if (clusterName!=null)
        {
            scope=WBIConfigServiceHelper.getClusterScope(session,clusterName);
        }
        else
        {
            scope=WBIConfigServiceHelper.getNodeScope(session,nodeName);
        }
        
        // Attributes of the variable entry
        AttributeList attrList=new AttributeList();
        // The same two attributes are used to update an existing entry and to create a new one.
        Attribute attr1=new Attribute("symbolicName",varName);
        attrList.add(attr1);
        
        Attribute attr2=new Attribute("value",varValue);
        attrList.add(attr2);
        
        // check to see if others services have already created the variable map
        ObjectName varMap=WBIConfigServiceHelper.queryObject(session,scope,"VariableMap")[0];     
        // Only the first VariableMap returned for the scope is used; if there is none, one is
        // created from the default template below.
        if (null!=varMap)
        {
            // check to see if others services have already created the variable with the name "varName"
            ObjectName existingVarObj=WBIConfigServiceHelper.findChildComponent(session, varMap, "VariableSubstitutionEntry", varName, "symbolicName");
            // The variable is looked up by symbolicName within that map.
            if (null!=existingVarObj)
            {
              BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Variable name exists -- "+varName);
            
              // compare the existing value with the new value
              String existingVarValue=(String)WBIConfigServiceHelper.showAttribute(session,existingVarObj,"value");
              // The comparison ignores case, so an existing "/opt/was" counts as equal to a new
              // "/opt/WAS" and is left unchanged.
              if (!existingVarValue.equalsIgnoreCase(varValue) )
              {
                  BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Variable value is not the same -- existing: "+existingVarValue+" changing to: "+varValue);
                  // Both symbolicName and value are written, but the name is the same one found,
                  // so only the value changes.
                  configService.setAttributes(session,existingVarObj,attrList);
              }
              else
              {
                 BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Variable value is the same --"+varValue); 
              }
              BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
              // The early return keeps an existing variable from getting a second entry with the
              // same name.
              return;
            }
            BSpaceConfigLogger.logp(Level.FINER,SRC_CLASS,SRC_METHOD,"Variable name does not exist -- "+varName);
        }
        else
        {
            // if the variable map does not exist then create the new variable map
            varMap=configService.createConfigDataByTemplate(session,scope,"VariableMap",new AttributeList(),null);
        }
        // create the new variable
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Creating new variable -- "+varName+":"+varValue);
        // Reached when the map is new or has no entry of this name; the entry is added under the
        // map's entries attribute.
        configService.createConfigData(session,varMap,"entries","VariableSubstitutionEntry",attrList);
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
    
    /**
     * This is a helper method used to add an environment variable to the WebSphere configuration.
     * 
     * @param varName the name of the variable.
     * @param varValue the value of the variable.
     * @param separator the separator between the new value and the existing value.
     * @param nodeName the name of the node.
     * @param serverName the name of the server.
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    public void addProcessDefinition(String varName,String varValue,
                                     String separator,String nodeName,
                                     String serverName) throws Exception
    {
        final String SRC_METHOD="addProcessDefinition";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        ObjectName serverScope=null;
        // get the server
        serverScope=WBIConfigServiceHelper.getServerScope(session,nodeName,serverName);
        
        
        // These attributes are used only when no environment entry of this name exists and a new
        // one is added.
        AttributeList attrList=new AttributeList();
        Attribute attr1=new Attribute("name",varName);
        attrList.add(attr1);
        Attribute attr2=new Attribute("value",varValue);
        attrList.add(attr2);
        // get the server's JavaProcessDef
        ObjectName processDef=WBIConfigServiceHelper.queryObject(session,serverScope,"JavaProcessDef")[0];
        
        // If the server has no Java process definition, the method ends without change or error.
        if (null!=processDef)
        {
          // get the server's environment variables
          ArrayList envList=(ArrayList)configService.getAttribute(session,processDef,"environment");
          AttributeList envEntry=null;
          // find the entry that we want
          for (int i=0;i<envList.size();i++)
          {
              // Each environment entry is read as an AttributeList of name/value pairs; the name
              // must equal varName exactly, including case.
              AttributeList temp=(AttributeList)envList.get(i);
              for (int j=0;j<temp.size();j++)
              {
                  Attribute tempAttr=(Attribute)temp.get(j);
                  if (tempAttr.getName().equals("name") && tempAttr.getValue().equals(varName))
                  {
                      envEntry=temp;
                      // Only the inner loop is left here, so with several same-named entries, the
                      // last one scanned is used.
                      break;
                  }
              }
          }
          
          if (envEntry!=null)
          {
           // get the value of this entry
              for (int i=0;i<envEntry.size();i++)
              {
                  Attribute a=(Attribute)envEntry.get(i);
                  if (a.getName().equals("value"))
                  {
                      // The presence check is a substring test on the whole value:
                      // "/usr/lib:${LFS_API_DIR}" already contains ${LFS_API_DIR}, so nothing is
                      // changed.
                      if (a.getValue().toString().indexOf(varValue)!=-1)
                      {
                          BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"The environment entry exists -- "+varName+":"+varValue);
                          BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
                          return;
                      }
                      // append the new value to the existing value using the separator
                      else
                      {
                          BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Adding value: "+varValue+" to the environment entry -- "+varName);
                          StringBuffer sb=new StringBuffer(a.getValue().toString());
                          // A separator is added only when the value does not already end with
                          // one: "/usr/lib" gives "/usr/lib:${LFS_API_DIR}", and "/usr/lib:" gets
                          // no second colon. An empty value gives ":${LFS_API_DIR}".
                          if (!a.getValue().toString().endsWith(separator))
                          {
                              sb.append(separator);
                          }
                          sb.append(varValue);
                          String newValue=sb.toString();
                          
                          // remove the existing environment entry 
                          envList.remove(envEntry);
                          envEntry.remove(a);
                          
                          // add a new one
                          Attribute newAttr=new Attribute("value",newValue);
                          envEntry.add(newAttr);
                          envList.add(envEntry);
                      
                          // set the environment entry again
                          configService.unsetAttributes(session,processDef,new String[]{"environment"});
                          for (int k=0;k<envList.size();k++)
                          {
                              configService.addElement(session,processDef,"environment",envList.get(k),-1);
                          }
                      
                          BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
                          return;
                      }
                  }
              }
              // the entry exists but has no value attribute; leave it unchanged
              BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
              // An entry found without a value attribute is left as it is; no new entry is created
              // for that name.
              return;
          } // end if
          
          // create the new environment entry
          BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"The environment entry does not exist. Creating new entry -- "+varName+":"+varValue);
          // A new entry is appended only when no entry with this name was found.
          configService.addElement(session,processDef,"environment",attrList,-1);
        } // end if
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
    
    /**
     * This is a helper method used to add a new shared library to the WebSphere configuration.
     * 
     * @param name the name of the shared library.
     * @param classPaths the class paths of the shared library.
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    private void setSharedLibrary(String name,List classPaths) throws Exception
    {
        final String SRC_METHOD="setSharedLibrary";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        // Get the scope - either cluster or node scope
        ObjectName scope=null;
        // Libraries use the same scope rule as variables: cluster scope in cluster mode, node
        // scope otherwise.
        if (clusterName!=null)
        {
            scope=WBIConfigServiceHelper.getClusterScope(session,clusterName);
        }
        else
        {
            scope=WBIConfigServiceHelper.getNodeScope(session,nodeName);
        }
            
        // Every library at the scope whose name matches exactly, case included, is deleted; the
        // loop does not stop at the first match, so duplicates are removed too.
        ObjectName[] libraries=WBIConfigServiceHelper.queryObject(session,scope,"Library");
        for (int i=0;i<libraries.length;i++)
        {
        	ObjectName tempLib=libraries[i];
            String existingName=(String)WBIConfigServiceHelper.showAttribute(session,tempLib,"name");
            if (existingName.equals(name))
            {
                BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"The library exist -- "+name+"; Delete it.");
                configService.deleteConfigData(session,tempLib);
            }
        }
        
        AttributeList attrList=new AttributeList();
        Attribute attr1=new Attribute("name",name);
        attrList.add(attr1);
        // The class path list is passed as the attribute value, and each ${...} entry is kept as
        // written.
        Attribute attr2=new Attribute("classPath",classPaths);
        attrList.add(attr2);
        
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Create the new library -- "+name);
        // The replacement library is created after the old ones are deleted, so exactly one
        // library of this name is added at the scope.
        configService.createConfigData(session,scope,"Library","Library",attrList);
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
        
    /**
     * This is a helper method used to create a new class loader to the WebSphere configuration.
     * If a class loader with the same mode already exists, that one is returned instead.
     * 
     * @param mode the class loader mode
     * @param nodeName the name of the node
     * @param serverName the name of the server
     * @return ObjectName the class loader object
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    private ObjectName createClassLoader(String mode,
    									 String nodeName,
    									 String serverName) throws Exception
    {
        // Trace entries for this method are logged under the label setClassLoader.
        final String SRC_METHOD="setClassLoader";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        AttributeList attrList=new AttributeList();
        Attribute attr=new Attribute("mode",mode);
        attrList.add(attr);
        
        // Get the server
        ObjectName serverScope=WBIConfigServiceHelper.getServerScope(session,nodeName,serverName);
        
        // Get the application server
        ObjectName appServer=WBIConfigServiceHelper.queryObject(session,serverScope,"ApplicationServer")[0];
        
        // find out if the class loader with the right mode exists (if so, return it)
        ObjectName[] classLoaders=WBIConfigServiceHelper.queryObject(session,appServer,"Classloader");
        // The first class loader on the application server whose mode equals the requested one is
        // reused, so an existing PARENT_LAST loader gets the references; a PARENT_FIRST loader is
        // left untouched, and a new loader is created.
        for (int i=0;i<classLoaders.length;i++)
        {
        	ObjectName tempLoader=classLoaders[i];
            String existingMode=(String)WBIConfigServiceHelper.showAttribute(session,tempLoader,"mode");
            if (existingMode.equals(mode))
            {
            	BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"There is a classloader with mode -- "+mode+" existing");
                BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
                return tempLoader;
            }
        }

        // If we cannot find the class loader with the requested mode, then create a new one
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Creating a new classloader with mode -- "+mode);
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
        // The new loader is created under the server's classloaders attribute, and its ObjectName
        // is returned so references can be added to it.
        return configService.createConfigData(session,appServer,"classloaders","Classloader",attrList);
    }
        
    /**
     * This is a helper method used to attach a new library(reference) to the WebSphere configuration.
     * 
     * @param classloader the class loader being attached to
     * @param libraryName the library name being attached
     * @throws Exception
     *             if fails to modify WebSphere configuration
     */
    private void addLibReference(ObjectName classloader,
    							 String libraryName) throws Exception
    {
        final String SRC_METHOD="addLibReference";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        AttributeList attrList=new AttributeList();
        Attribute attr=new Attribute("libraryName",libraryName);
        attrList.add(attr);
        
        // The existing references on this loader are scanned; an equal libraryName means the
        // reference is already there, and the method returns without change.
        ObjectName[] references=WBIConfigServiceHelper.queryObject(session,classloader,"LibraryRef");
        for (int i=0;i<references.length;i++)
        {
        	ObjectName tempRef=references[i];
            String existingRef=(String)WBIConfigServiceHelper.showAttribute(session,tempRef,"libraryName");
            if (existingRef.equals(libraryName))
            {
                BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"The library reference -- "+libraryName+" is existing");
                BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
                return;
            }
        }
            
        BSpaceConfigLogger.logp(Level.FINE,SRC_CLASS,SRC_METHOD,"Creating new library reference -- "+libraryName);
        // A new reference is added under the loader's libraries attribute, naming the shared
        // library by name only.
        configService.createConfigData(session,classloader,"libraries","LibraryRef",attrList);
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
    }
                

    /**
     * This is a helper method to get the members of a cluster.
     * 
     * @param session connection to the Deployment Manager
     * @param clusterName the name of the cluster
     * @return Map a map of cluster members. [ key=MemberName, value=NodeName ]
     * @throws Exception
     *             if fails to get the cluster members
     */
    public Map<String,String> getClusterMembers(Session session,String clusterName) throws Exception 
    {
        final String SRC_METHOD="getClusterMembers";
        BSpaceConfigLogger.entering(SRC_CLASS,SRC_METHOD);
        
        // Keyed by member server name alone, with the node name as value; two members with the
        // same server name would leave only the last one read.
        Map<String,String> clusterMemberNames=new HashMap<String,String>();
        
        ObjectName clusterScope=WBIConfigServiceHelper.getClusterScope(session,clusterName);
        
        // The ServerCluster objects under the cluster scope are searched for one whose name
        // matches exactly.
        ObjectName clusterList[]=WBIConfigServiceHelper.queryObject(session,clusterScope,"ServerCluster");
        
        ObjectName cluster=null;
        for (int i=0;i<clusterList.length;i++)
        {
            if (WBIConfigServiceHelper.getAttribute(session,clusterList[i],"name").compareTo(clusterName)==0)
            {
                cluster=clusterList[i];
                break;
            }
        }
        
	    if (cluster==null)
	    {
	    	// An unknown cluster fails with WBIConfigException, which reaches execute's catch and
	    	// is recorded in the command result.
	    	throw new WBIConfigException("cluster -- "+clusterName+" does not exist ...");
	    }

	    ObjectName[] clusterMembers=WBIConfigServiceHelper.queryObject(session,cluster,"ClusterMember");

	    // A cluster with no members returns an empty map, so every caller's loop runs zero times.
	    if (clusterMembers.length>0) 
        {
	         for (int i=0;i<clusterMembers.length;i++) 
             {
	             // Each member's memberName and nodeName attributes become one map entry, giving
	             // callers the node and server pair for each server scope.
	             clusterMemberNames.put((String)WBIConfigServiceHelper.getAttribute(session,clusterMembers[i],"memberName"),(String)WBIConfigServiceHelper.getAttribute(session,clusterMembers[i],"nodeName"));
	         }
        }
        
        BSpaceConfigLogger.exiting(SRC_CLASS,SRC_METHOD);
        return clusterMemberNames;
    }
}
