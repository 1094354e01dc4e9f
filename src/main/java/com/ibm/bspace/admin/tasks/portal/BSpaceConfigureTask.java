/*
 * Configures Business Space on a portal profile. It gathers parameters, then drives a fixed chain
 * of subtasks through the admin config session, local files, and external ConfigEngine, xmlaccess
 * and wsadmin processes. execute calls initialize first, which fills the instance fields, the
 * static fields and the params map that every later step reads. On a cluster, only a node marked
 * PrimaryNode in wkplc.properties goes on. The steps then run in order: proxy policy,
 * configMashupsDB, schema name, endpoint bindings, catalog import, context menu, optional page and
 * theme, templates, and optional Derby setup.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceCtxMenuMerger;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceThemePageHelper;
import com.ibm.bspace.admin.tasks.portal.util.ConnectionHelper;
import com.ibm.bspace.admin.tasks.portal.util.DerbyDBHelper;
import com.ibm.bspace.admin.tasks.portal.util.PortalPortDetector;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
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
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Admin command that configures Business Space on Portal as a fixed sequence of subtasks. A failed
 * subtask is recorded and the later ones still run. The result is true only if no counted subtask
 * failed and no exception reached the outer handler.
 *
 * Admin command that configures Business Space for the portal. Among other things it imports
 * catalog XML files into the portal, locates the ConfigEngine and xmlaccess commands, and runs
 * external processes.
 *
 * Admin command whose shown work is reformatting an XML file and running configMashupsDB with a
 * filtered copy of the caller's parameters.
 *
 * Admin command that gathers database, scope and credential settings for configuration. Missing
 * values are defaulted to a Derby setup under the profile install root.
 */
@SuppressWarnings("unused")
public class BSpaceConfigureTask extends AbstractAdminCommand {
	
	public static final String COPYRIGHT = "Copyright Example Corporation 2009.";
	
	//the name of the task
	private String taskName = null;

	// Fully-qualified name of this class, used throughout for logging and error messages
    // A class variable to store the class name, which can be used withing Log
    // and Tracing messages
	// Logging constants
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	// Logger instance used for logp() calls throughout this class.
	// tracing
	private static final Logger logger = Logger.getLogger(BSpaceConfigureTask.SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	/** Result of this command */
	// The result of this command
	// result of the command
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	/**
	 * Holds the localized message that initialize uses as the text of each
	 * InvalidParameterNameException it throws while checking the scope parameters. It is
	 * reassigned before every check, so it carries no state between runs.
	 */
	private String errorMsg = null;

	/**
	 * If a property is unset, string concatenation makes every path built from it begin with the
	 * text "null".
	 */
	// was runtime
	/** The java system property for the "was.install.root" folder location */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	// portal AppServer profile
	/**
	 * Profile root taken from the user.install.root property. Both the catalog folder and
	 * ConfigEngine are located under it.
	 */
	// Define the String for the user.install.root value which is set by WebSphere.
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	/**
	 * Separator for paths built by concatenation. Some methods use a literal "/" instead, and
	 * later replace backslashes anyway, so both styles end up with forward slashes where it
	 * matters.
	 */
	private static final String fileSeparator = File.separator;
	/**
	 * Computed once at class load by getClassPathDelimiter: ";" when os.name contains Windows, ":"
	 * otherwise. It joins the portal jar entries of the wsadmin classpath. The logger is declared
	 * above this field, so it is already set when getClassPathDelimiter logs during static
	 * initialization.
	 */
	private static final String classpathDelimiter = getClassPathDelimiter();

	/**
	 * Static flag set to true only by the express branch of initialize. initialize never clears
	 * it, so once one run in a JVM takes the express branch, later runs in that JVM also reach the
	 * Derby setup step at the end of execute.
	 */
	static boolean createDefaultDB = false;

	// Session 
	Session session = null;
	/**
	 * Filled at the end of initialize from the session's cell name. updateProxyConfig looks it up
	 * again if it is still null or empty. setSchemaNameInWCCM uses its own local lookup instead.
	 */
	String cellName = null;
	/**
	 * serverName and nodeName must both be set when no clusterName is given, and both must be
	 * absent when one is. So after a successful initialize, exactly one of the two scope styles is
	 * filled.
	 */
	String serverName = null;
	String nodeName = null;
	String clusterName = null;
	/**
	 * Set in initialize from getConfigService(). The saves in execute call getConfigService()
	 * again rather than reading this field.
	 */
	ConfigService configService = null;

	/**
	 * The database settings from here down are read from the input properties file or from the
	 * command's own parameters. initialize then fills the blanks with defaults: dbName BSPACE,
	 * schema IBMBUSSP, storage group BSPACE, and Derby paths under the profile.
	 */
	String dbName = null;
	String schemaName = null;
	String tableSpaceName = null;
	String storageGroup = null;
	String rdbms = null;
	String dbserver = null;
	String dbport = null;
	String dbusername = null;
	String dbpassword = null;
	/**
	 * Defaults to <profile>/derby/lib, but only when it is empty and RDBMS is empty or
	 * DerbyEmbedded. A driver path given for another database is left as it is.
	 */
	String driverPath = null;
	String dbDirectoryDerbyEmbedded = null;
	/**
	 * A non-empty value makes initialize put RDBMS=DB2zOSV9 into params. On the command-parameter
	 * path it also replaces dbName.
	 */
	String dbLocationName = null;
	/**
	 * After initialize this holds at most four characters. A longer value, including one taken
	 * from tableSpaceName, is cut with substring(0, 4).
	 */
	String tablespaceNamePrefix = null;
	String tablespaceDir = null;

	/**
	 * Static, so the value from one run stays visible to any later instance until initialize
	 * overwrites it. It is passed as a plain argument to xmlaccess and to the template jacl
	 * script.
	 */
	static String portalAdminId = null;
	// Portal's PortalAdmin password, which would be used for ConfigEngine calls
	static String portalAdminPw = null;
	/**
	 * Read from the WasUserid key of wkplc.properties on every initialize path, never from the
	 * command parameters. It is passed to wsadmin as the -user value.
	 */
	static String wasusername = null;
	// Websphere Access Security password
	static String waspassword = null;

	/**
	 * Turned on when portal admin credentials are present: both non-empty in the input file, or
	 * the express path with 4 or 7 parameters. execute creates the default page and theme only
	 * when this is true.
	 */
	boolean createPageAndTheme = false;

	/** The directory for command generated output. **/
	String outputDir = null;

	// Deployment Manager configuration connection paramters
	/** DM Information **/
	String dmHost = null;
	/**
	 * On a cluster this is the value passed to wsadmin as -port for the template import.
	 * getExistingIDs connects to the deployment manager over SOAP only when all four dm values are
	 * non-empty.
	 */
	String dmPort = null;
	String dmUser = null;
	String dmPassword = null;

	/**
	 * This flag is static, so it selects the dmgr or portal branch for every instance in the JVM.
	 */
	// Flag to determine if Portal is running in a cluster
	/**
	 * Static; initialize clears it at the start of each run and sets it to true when a cluster
	 * name is given.
	 */
	public static boolean installingOnCluster = false;
	boolean unix = false;
	/**
	 * Built at the end of initialize, in one of two forms. For a cluster: "Cell=c1:Cluster=cl1".
	 * Otherwise: "Cell=c1:Node=n1:Server=s1". The express branch returns before this point, so it
	 * stays null there.
	 */
	String bspaceScope = null;
	ObjectName bSpaceDatasource = null;

	String bspaceDBType = null;
	String bspaceDBNameFolder = null;
	/**
	 * Set by setSchemaNameInWCCM to the cluster or server context URI under which the schema name
	 * is written.
	 */
	String contextURI = null;
	/**
	 * Working parameter map shared by the subtasks. initialize rebuilds it on every run, and
	 * execute adds prodDirName and copies it for configMashupsDB before later steps change it.
	 */
	HashMap params = null;
	// A Map to hold the wkplc.properties
	public static HashMap<String, String> wkplcProps = null;

	/** Proxy policy block for Business Space, delimited by marker comments. **/
	static final String proxyXML = "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>false</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n";

	/**
	 * Framework constructor that also opens the task's log file under the profile root, named with
	 * the current date string. A failure there is only logged, so the command still builds.
	 */
	public BSpaceConfigureTask(CommandMetadata metadata) throws CommandNotFoundException {

		super(metadata);
		this.taskName = metadata.getName();
		try {    		
			// initializeLogger takes the task name, the profile root and a date string to place
			// and name the per-run log file.
			BSpaceAdminHelper.initializeLogger(this.taskName, profileInstallRoot, BSpaceAdminHelper.getDateString());	    	
		} catch (Exception e) {	    		
			logger.logp(Level.FINE, SRC_CLASS, "setDerbyScriptValues()", e.getMessage());    		
		}
	}
	/**
	 * Constructor. 
	 */
	public BSpaceConfigureTask(CommandData inCommandData) 
	throws CommandNotFoundException, CommandLoadException{
		// This constructor sets only the task name. It does not open the task log file the way the
		// metadata constructor does.
		super(inCommandData);
		this.taskName = inCommandData.getName();
	}

	/**
	 * Runs initialize, then the primary-node check on a cluster, then each subtask in a fixed
	 * order. A subtask that returns false or throws inside its own try appends to the result text
	 * and sets problemsOccurred, but the chain goes on. An exception reaching the second try's
	 * catch sets the result to false and stops at once. Config saves after successful steps happen
	 * only when not on a cluster.
	 */
	public void execute() {
		final String SRC_METHOD = "execute";
		logger.entering(SRC_CLASS, "execute");

		// Only failures from configBSpaceDB, the endpoint update, the catalog import, the context
		// menu import, the template import, the Derby setup and a false proxy update set this. A
		// proxy exception, or a false page-and-theme result, is only logged.
		boolean problemsOccurred = false;

		logger.logp(Level.FINE, SRC_CLASS, "execute", "Initializing the parameters ...");
		try {
			// initialize must run before anything else. It resets the static cluster flag, binds
			// and resets thisCmdResult, opens the session and builds params, all of which every
			// later step relies on.
			initialize();

			// On a cluster, wkplc.properties is read again here. Only a node whose PrimaryNode
			// value equals "true" continues. A missing key gives null, the equals call throws, and
			// the generic catch below records the error and returns.
			if (installingOnCluster) {
				String pathToWKPLCPropFile = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + "properties" + fileSeparator
				+ "wkplc.properties";
				try {
					Properties tmp = new Properties();

					// The stream is closed in the finally block, so a load failure does not leave
					// the file open.
					FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
					try {
						tmp.load(fis);
					} finally {
						fis.close();
					}
					// Replaces the shared static map. updateProxyConfig, updateProxyConfigPortal7
					// and createDefaultPageAndTheme later read NodeName and CellName from it.
					wkplcProps = new HashMap(tmp);



					// Only the primary node may run the configuration
					if (!((String)wkplcProps.get("PrimaryNode")).equals("true")) {
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages
								.getMessage("CWMOO12054E"), new Object[] { "" }));
						// Returns before any subtask runs, and without setting the command result
						// to true or false.
						return;
					}
				} catch (FileNotFoundException e) {
					thisCmdResult.setException(e);
					thisCmdResult.setResult(e.getLocalizedMessage());
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12051E"),
							new Object[] { pathToWKPLCPropFile }));
					return;
				} catch (IOException e) {
					thisCmdResult.setException(e);
					thisCmdResult.setResult(e.getLocalizedMessage());
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12051E"),
							new Object[] { pathToWKPLCPropFile }));
					return;
				}

			}

			// The password is logged only as a mask, or as null when it was not supplied.
			logger.logp(Level.FINE, SRC_CLASS, "execute", ">>>>  after init() portalAdminPw = " + (portalAdminPw == null ? null : "********"));
			logger.logp(Level.FINE, SRC_CLASS, "execute", ">>>>  after init() portalAdminId = " + portalAdminId);
		} catch (InvalidParameterNameException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12052E"), new Object[] { "" }));
			return;
		} catch (WBIConfigException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12050E"), new Object[] { "" }));
			return;
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12050E"), new Object[] { "" }));
			return;
		}

		try {

			// Reused for every setTraceSpecification call below. nodeName and serverName are both
			// non-null only without a cluster, because initialize rejects them alongside
			// clusterName. So tracing is changed only on a standalone server.
			HashMap tmpMap = new HashMap();
			if(serverName != null && nodeName != null){
				tmpMap.put("serverName", serverName);
				tmpMap.put("nodeName", nodeName);
				tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
				try { 
					// A failure to set tracing is logged at FINE and does not count as a problem.
					WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
				} catch (Exception e) {
					logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
				}
			}
			// prodDirName is added here, after initialize, so it is part of the copy taken on the
			// next line.
			params.put("prodDirName", "BusinessSpace");

			// Snapshot for configMashupsDB. Its removals and its save flag do not touch params,
			// which later steps still read.
			HashMap configDBParams = new HashMap(params);// save for later

			boolean problemsOccurredInDBConfig = false;
			boolean problemsOccurredInSetSchemaNameInWCCM = false;
			boolean problemsOccurredInUpdateEndPointBindingsAndRegisterCommonUI = false;
			boolean problemsOccurredInRegisterBSpaceTheme = false;
			boolean problemsOccurredInUpdateProxyConfig = false;
			boolean problemsOccurredInImportCatalogXMLIntoPortal = false;
			// The flags and the StringBuffer here are not read later. Progress text goes into
			// thisCmdResult's result instead.
			StringBuffer reasonsForFailureStringBuffer = new StringBuffer("Problems occurred in these task(s).. ");

			// updateProxy
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting updateProxyConfig()");
			// isPortal7 chooses the variant by whether a proxy-config.xml exists under the portal
			// root's base/wp.proxy.config installable EAR.
			try {
				if (isPortal7()) {
					// A false return appends a note to the result text and marks the run as having
					// problems. Success saves the session unless on a cluster.
					if (!updateProxyConfigPortal7()) {
						thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateProxyConfigPortal7" + " failed or partially succeeded!" + SRC_CLASS + "execute");
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
								new Object[] { "updateProxyConfigPortal7()" }));
						problemsOccurred = true;
					} else {

						if (!installingOnCluster) {
							logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
							// save(session, true) commits the session's pending changes. On a
							// cluster no save is made here.
							this.getConfigService().save(session, true);
							logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
									new Object[] { "updateProxyConfigPortal7()" }));
						}
					}
				} else {

					if (!updateProxyConfig()) {
						thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateProxyConfig" + " failed or partially succeeded!" + SRC_CLASS + "execute");
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
								new Object[] { "updateProxyConfig()" }));
						problemsOccurred = true;
					} else {

						if (!installingOnCluster) {
							logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
							this.getConfigService().save(session, true);
							logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
									new Object[] { "updateProxyConfigPortal7()" }));
						}
					}
				}
				logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
						new Object[] { "updateProxyConfig()" }));
			} catch (Exception e) {
				logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
						new Object[] { "updateProxyConfig()" }));
			}

			// Configure Business Space DB

			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "configBSpaceDB()" }));

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Configuring BSpace DB ... commandMap = " + params.keySet());
			try {
				// The portal credentials and tableSpaceName are removed from the copy, and
				// save=true is added before it is handed to configMashupsDB.
				configDBParams.remove("portalusername");
				configDBParams.remove("portalpassword");
				configDBParams.remove("tableSpaceName");
				configDBParams.put("save", "true");
				// configBSpaceDB strips more keys and runs the remote configMashupsDB admin
				// command. Any exception it throws lands in the catch below.
				String result = configBSpaceDB(session, configDBParams);
				logger.logp(Level.FINE, SRC_CLASS, "execute", "configBSpaceDB() returned result=" + result);

				// Save configuration
				if (!installingOnCluster) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
					this.getConfigService().save(session, true);
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "configBSpaceDB()" }));
				}

			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS, "execute", "configBSpaceDB() reported errors" + e.getMessage());

				thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "configBSpaceDB()" + " failed !" + SRC_CLASS + "execute");
				problemsOccurredInDBConfig = true;
				problemsOccurred = true;
				try {
					if (!installingOnCluster) {
					}

				} catch (Exception ex) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "configBSpaceDB() .. error in this.getConfigService().discard(session)"
							+ ex.getMessage());
				}

				// The session field is replaced, so every later step, including the save after
				// setSchemaNameInWCCM, uses this new session.
				session = this.getConfigSession();
				if(serverName != null && nodeName != null){
					tmpMap.put("serverName", serverName);
					tmpMap.put("nodeName", nodeName);
					tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
					try {
						WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
					} catch (Exception ex) {
						logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", ex.getMessage());
					}
				}
				logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
						new Object[] { "configBSpaceDB()" }));
				logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
			}

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Setting the schema name in WCCM model ... ");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "setSchemaNameInWCCM()" }));
			// setSchemaNameInWCCM throws WBIConfigException rather than returning false. An error
			// here skips every later step and ends in the outer catch with a false result.
			setSchemaNameInWCCM();
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
					new Object[] { "setSchemaNameInWCCM()" }));

			// Saves the schema change, and anything still pending from the database step, on a
			// standalone install.
			if(!installingOnCluster) {
				// Save configuration
				logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
				this.getConfigService().save(session, true);
			}

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting updateEndPointBindingsAndRegisterCommonUI()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "updateEndPointBindingsAndRegisterCommonUI()" }));

			params.put("save", "true");

			// Reads the scope, dm and endpoint directory keys from params. It returns false on any
			// error after recording it in thisCmdResult.
			if (!updateEndPointBindingsAndRegisterCommonUI(session, params)) {
				problemsOccurred = true;
				problemsOccurredInUpdateEndPointBindingsAndRegisterCommonUI = true;
				thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateEndPointBindingsAndRegisterCommonUI()" + " failed !" + SRC_CLASS + "execute");

				if (!installingOnCluster) {
				}
				// After an endpoint failure a new session is taken, so pending endpoint changes
				// are not carried into the later steps' session.
				session = this.getConfigSession();
				if(serverName != null && nodeName != null){
					tmpMap.put("serverName", serverName);
					tmpMap.put("nodeName", nodeName);
					tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
					try {
						WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
					} catch (Exception ex) {
						logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", ex.getMessage());
					}
				}
			} else {

				if (!installingOnCluster) {
					// Save configuration
					logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ...after updateEndPointBindingsAndRegisterCommonUI() ");
					this.getConfigService().save(session, true);
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "updateEndPointBindingsAndRegisterCommonUI()" }));
				}
			}

			params.remove("save");

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting importCatalogXMLIntoPortal()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "importCatalogXMLIntoPortal()." }));

			
				// Imports each catalog XML with a separate ConfigEngine run. IOException or
				// InterruptedException from it is not caught here and reaches the outer catch.
				if (!importCatalogXMLIntoPortal()) {
					problemsOccurred = true;
					problemsOccurredInImportCatalogXMLIntoPortal = true;
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importCatalogXMLIntoPortal()" }));

					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importCatalogXMLIntoPortal()" + " failed !" + SRC_CLASS + "execute");
					// Same recovery as the other failures: a fresh session, then tracing applied
					// again when both server and node are known.
					session = this.getConfigSession();
					if(serverName != null && nodeName != null){
						tmpMap.put("serverName", serverName);
						tmpMap.put("nodeName", nodeName);
						tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
						try {
							WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
						} catch (Exception ex) {
							logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", ex.getMessage());
						}
					}
				} else {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ...after problemsOccurredInImportCatalogXMLIntoPortal() ");
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "importCatalogXMLIntoPortal()" }));
				}

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting importBSpaceCtxMenu()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "importBSpaceCtxMenu()" }));

			

				// The merge and copy errors inside it are only logged. Its return value reflects
				// the ConfigEngine import, and TransformerException propagates to the outer catch.
				if (!importBSpaceCtxMenu()) {
					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importBSpaceCtxMenu()" + " failed !" + SRC_CLASS + "execute");
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importBSpaceCtxMenu()" }));
					problemsOccurred = true;
					session = this.getConfigSession();
					if(serverName != null && nodeName != null){
						tmpMap.put("serverName", serverName);
						tmpMap.put("nodeName", nodeName);
						tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
						try {
							WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
						} catch (Exception ex) {
							logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", ex.getMessage());
						}
					}
				} else {
					// Save configuration
					logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ...after importBSpaceCtxMenu() ");
					// Called after each successful external-process step, in the same way as after
					// configMashupsDB.
					saveRemoteWsadminSession();
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "importBSpaceCtxMenu()" }));
				}
			

			// Register a default page
			if (createPageAndTheme) {
				logger.logp(Level.FINE, SRC_CLASS, "execute", "About to call createDefaultPageAndTheme()");
				logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
						new Object[] { "createDefaultPageAndTheme()" }));
				// A false result is logged with the failure message but does not set
				// problemsOccurred.
				if (createDefaultPageAndTheme()) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "createDefaultPageAndTheme() finished");
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "createDefaultPageAndTheme()" }));
					saveRemoteWsadminSession();
				} else {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "createDefaultPageAndTheme() finished with error");
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "createDefaultPageAndTheme()" }));
				}
			} else {
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								"execute",
								"Will not invoke createDefaultPageAndTheme() as params portalusername and portalpassword were not passed!");
			}

			/** copy defaultTemplate.zip to profile space **/
			String pathToBSpaceDefaultTemplate = wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "mm.runtime" + fileSeparator
					+ "templates" + fileSeparator + "defaultTemplate.zip";

			// Destination inside the profile. The same templates folder is then scanned for ZIPs
			// by importBPMTemplates, so the copy must happen first.
			String pathToProfileTemplatesDefaultTemplate = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator
					+ "templates" + fileSeparator + "defaultTemplate.zip";

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Copying Business Space default template to Portal");
			// The final argument lets copyFile overwrite an existing file. Any exception from the
			// copy reaches the outer catch and sets the result to false.
			FileUtilities.copyFile(pathToBSpaceDefaultTemplate, pathToProfileTemplatesDefaultTemplate, true);
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Copied -->" + pathToBSpaceDefaultTemplate + " to Portal " + pathToProfileTemplatesDefaultTemplate);

			/** Copied defaultTemplate.zip to profile space **/
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting importBPMTemplates()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "importBPMTemplates(). " }));
			
				// Every .zip in the profile's BusinessSpace/widgets/templates folder is passed to
				// one wsadmin jacl run, including the default template copied just above.
				if (!importBPMTemplates(profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator
						+ "templates")) {
					problemsOccurred = true;
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importBPMTemplates()" }));

					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importBPMTemplates()" + " failed !" + SRC_CLASS + "execute");
					session = this.getConfigSession();
					if(serverName != null && nodeName != null){
						tmpMap.put("serverName", serverName);
						tmpMap.put("nodeName", nodeName);
						tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
						try {
							WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
						} catch (Exception ex) {
							logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", ex.getMessage());
						}
					}
				} else {
					// Save configuration
					logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ...after importBPMTemplates() ");
					saveRemoteWsadminSession();
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "importBPMTemplates()" }));
				}
			

			// If the user has opted for DB creation, create one!
			if (createDefaultDB) {
				// createDefaultDB is set only by the express path of initialize.
				logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
						new Object[] { "setupDefaultDerbyDB(). " }));
				// On a cluster the Derby database is not created; only a message is logged.
				if (!installingOnCluster) {
					// DerbyDBHelper receives node and server names. On a cluster both are null,
					// which is why this call is skipped there.
					if (!DerbyDBHelper.setupDefaultDerbyDB(nodeName, serverName)) {
						problemsOccurred = true;
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
								new Object[] { "setupDefaultDerbyDB()" }));
					} else {
						logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
								new Object[] { "setupDefaultDerbyDB()" }));
					}
				} else {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "On Clusters, database creation is a manual step.");
				}
			}

		} catch (Exception e) {

			// Reached by exceptions outside the per-step handlers: setSchemaNameInWCCM, session
			// saves, the template copy, the catalog and context menu steps. The exception is
			// recorded and the result set to false at once.
			thisCmdResult.setException(e);
			logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"), new Object[] { " AdminTask "
					+ "configureBusinessSpaceOnPortal" }));
			thisCmdResult.setResult(false);
			return;
		}

		// With no counted problem the result becomes true. Otherwise it becomes false after all
		// steps have run.
		if (!problemsOccurred) {
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"), new Object[] { "AdminTask "
					+ "configureBusinessSpaceOnPortal" }));
			thisCmdResult.setResult(true);
		} else {
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"), new Object[] { "" }));
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Problems occurred during BSpace configuration. AdminTask result set to false");
			thisCmdResult.setResult(false);
		}
		logger.exiting(SRC_CLASS, "execute");
	}

	/**
	 * Fills every configuration field from either the properties file named by inputParamsFile or
	 * the command's own parameters, and applies defaults. It then checks the scope rules and
	 * builds bspaceScope from the cell name. Both branches load WasUserid and WasPassword from the
	 * profile's ConfigEngine/properties/wkplc.properties. The express branch returns early,
	 * skipping the shared defaults, the scope checks and the scope string.
	 */
	private void initialize() throws InvalidParameterNameException,
			WBIConfigException {

		final String SRC_METHOD = "initialize";
		logger.entering(SRC_CLASS, SRC_METHOD);

		// A fresh config session per run. It is replaced later in execute only after a failed
		// step.
		session = this.getConfigSession();
		// The static flag is cleared before any branch can set it, so a cluster run earlier in the
		// JVM does not leak into this one.
		installingOnCluster = false;

		// Binds this result object to the command and clears it, so nothing left over from an
		// earlier run is reported.
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();
		// get remote config service
		this.configService = this.getConfigService();

		// Look for inputfile first
		String inputPropFile = (String) getParameter("inputParamsFile");
		Properties properties = new Properties();
		// If present read from input file
		if (inputPropFile != null) {

			try {
				FileInputStream inputStream = new FileInputStream(inputPropFile);
				try {
					properties.load(inputStream);
				} finally {
					inputStream.close();
				}

				// params becomes every key of the input file. Unlike the command-parameter path,
				// unknown keys are kept and passed along.
				this.params = new HashMap(properties);
				// Copy with the password keys removed, used only for the log line below.
				HashMap tmp = new HashMap(params);
				tmp.remove("dbpassword");
				tmp.remove("WasPassword");
				tmp.remove("dmPassword");
				tmp.remove("PortalAdminPwd");
				tmp.remove("portalpassword");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "params read from " + inputPropFile + "  --> "
						+ tmp);
				tmp = null;
				// read the data being sent by starting with required parameters
				this.serverName = (String) params.get("serverName");
				this.nodeName = (String) params.get("nodeName");
				this.clusterName = (String) params.get("clusterName");
				// dm creadening paramnters
				this.dmHost = (String) params.get("dmHost");
				this.dmPort = (String) params.get("dmPort");
				this.dmUser = (String) params.get("dmUser");
				this.dmPassword = (String) params.get("dmPassword");

				// read optional parameters
				this.dbName = (String) params.get("dbName");
				this.schemaName = (String) params.get("schemaName");
				this.tableSpaceName = (String) params.get("tableSpaceName");
				this.storageGroup = (String) params.get("storageGroup");
				this.rdbms = (String) params.get("RDBMS");
				this.dbserver = (String) params.get("dbserver");
				this.dbport = (String) params.get("dbport");
				this.dbusername = (String) params.get("dbusername");
				this.dbpassword = (String) params.get("dbpassword");
				this.driverPath = (String) params.get("driverPath");
				this.dbDirectoryDerbyEmbedded = (String) params
						.get("dbDirectoryDerbyEmbedded");
				this.tablespaceNamePrefix = (String) params
						.get("tablespaceNamePrefix");
				this.tablespaceDir = (String) params.get("tablespaceDir");
				this.dbLocationName = (String) params.get("dbLocationName");

				// Portal credentials come from portalusername and portalpassword in the file and
				// are stored in the static fields.
				BSpaceConfigureTask.portalAdminId = (String) params
						.get("portalusername");
				BSpaceConfigureTask.portalAdminPw = (String) params
						.get("portalpassword");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"### dm params =" + dmHost + ", " + dmPort + ", " + dmUser);

				// Read in wkplc.properties, and get the waspassword and
				// wasusername.
				Properties wkplc = new Properties();
				// The profile-relative location of wkplc.properties. It is also used by execute's
				// PrimaryNode check and by getServerNameFromWKPLC.
				String pathToWKPLCPropFile = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "ConfigEngine" + BSpaceConfigureTask.fileSeparator + "properties"
						+ BSpaceConfigureTask.fileSeparator
						+ "wkplc.properties";
				FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
				try {
					wkplc.load(fis);
				} finally {
					fis.close();
				}
				wkplcProps = new HashMap(wkplc);
				// WasPassword and WasUserid come only from wkplc.properties and are later passed
				// to wsadmin and ConfigEngine.
				BSpaceConfigureTask.waspassword = wkplcProps
						.get("WasPassword");
				BSpaceConfigureTask.wasusername = wkplcProps.get("WasUserid");
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								SRC_METHOD,
								"### read WasUserid and WasPassword from  wkplc.properties, WasUserid="
										+ BSpaceConfigureTask.wasusername);

				// A non-empty clusterName switches every later step to its cluster branch.
				if (null != this.clusterName && !this.clusterName.equals("")
						&& this.clusterName.length() != 0) {
					BSpaceConfigureTask.installingOnCluster = true;
					logger
							.logp(
									Level.FINE,
									SRC_CLASS,
									SRC_METHOD,
									"### installingOnCluster =" + BSpaceConfigureTask.installingOnCluster);

				}

				// If the portal admin credentials are fully defined, assume we
				// are to do a default page and theme creation.
				if (portalAdminId != null && !portalAdminId.equals("")
						&& portalAdminPw != null && !portalAdminPw.equals("")) {
					// Both values must be non-null and non-empty before page and theme creation is
					// attempted.
					this.createPageAndTheme = true;
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"### createPageAndTheme=" + createPageAndTheme);
				}

				// Apply default values for driverPath, rdbms and
				// dbDirectoryDerbyEmbedded if they were not specified
				if (this.driverPath == null || (driverPath.length() == 0)) {
					// Apply this only if DerbyEmbedded or no dbType was
					// specified
					if (this.rdbms == null
							|| (this.rdbms.equalsIgnoreCase("DerbyEmbedded"))) {
						// Example: with profile root /p the default becomes /p/derby/lib. The
						// value is stored in the field and in params.
						this.driverPath = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
								+ "derby" + BSpaceConfigureTask.fileSeparator
								+ "lib";
						params.put("driverPath", driverPath);
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"driverPath set to " + driverPath);
					}
				}

				// An empty RDBMS becomes DerbyEmbedded, both in the field and in params.
				if (this.rdbms == null || (this.rdbms.length() == 0)) {
					this.rdbms = "DerbyEmbedded";
					params.put("RDBMS", "DerbyEmbedded");
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"rdbms set to " + rdbms);
				}
				if (this.dbDirectoryDerbyEmbedded == null
						|| (this.dbDirectoryDerbyEmbedded.length() == 0)) {
					// Apply this only if rdbms is DerbyEmbedded
					if (this.rdbms.equalsIgnoreCase("DerbyEmbedded")) {
						// Applied only for DerbyEmbedded. The default is
						// <profile>/BusinessSpace/DerbyDB/BSPACE.
						this.dbDirectoryDerbyEmbedded = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
								+ "BusinessSpace"
								+ BSpaceConfigureTask.fileSeparator
								+ "DerbyDB"
								+ BSpaceConfigureTask.fileSeparator
								+ "BSPACE";
						params.put("dbDirectoryDerbyEmbedded",
								dbDirectoryDerbyEmbedded);
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"dbDirectoryDerbyEmbedded set to "
										+ dbDirectoryDerbyEmbedded);
					}
				}

				// Set tableSpaceName to IBMBPMBS if it is not set.
				// For tablespacename prefix and tableSpace directory, use this
				// design time parameter to derive their values.
				if (tableSpaceName == null || tableSpaceName.equals("")) {
					tableSpaceName = "IBMBPMBS";
				}

				// If tablespaceNamePrefix and tablespaceDir are not set,
				// derivethem by tableSpaceName
				if (tablespaceNamePrefix == null
						|| tablespaceNamePrefix.equals("")) {
					if (tableSpaceName != null) {
						// The prefix and the directory both start from tableSpaceName. With the
						// default IBMBPMBS, the prefix becomes IBMBPMBS before the truncation
						// below.
						tablespaceNamePrefix = tableSpaceName;
					}
				}
				if (tablespaceDir == null || tablespaceDir.equals("")) {
					if (tableSpaceName != null) {
						tablespaceDir = tableSpaceName;
					}
				}

				if (tablespaceNamePrefix == null
						|| tablespaceNamePrefix.equals("")) {
					if (tablespaceNamePrefix != null
							&& !tablespaceNamePrefix.equals("")) {
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Using tablespace name prefix \""
										+ tablespaceNamePrefix
										+ "\" from the DB design file");
					} else {
						// Set the default only if I cannot figure it
						// out any other way
						tablespaceNamePrefix = "BSP";
					}
				}
				// Now make sure the tablespace prefix is <=4 chars
				if ((tablespaceNamePrefix != null && tablespaceNamePrefix
						.length() > 4)) {
					// Worked example: the prefix IBMBPMBS becomes IBMB, while tablespaceDir keeps
					// the full IBMBPMBS because only the prefix is limited.
					tablespaceNamePrefix = tablespaceNamePrefix
							.substring(0, 4);
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"Truncating the tablespace name prefix to \""
									+ tablespaceNamePrefix);
				}
				if (tablespaceDir == null || tablespaceDir.equals("")) {
					if (tablespaceDir != null && !tablespaceDir.equals("")) {
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Using tablespace directory name \""
										+ tablespaceDir
										+ "\" from the DB design file");
					} else {
						// Set the default only if I cannot figure it
						// out any other way
						tablespaceDir = "BSP";
					}
				}
				// Put them back in params
				params.put("tablespaceDir", tablespaceDir);
				// Both derived values are written back so configMashupsDB receives them through
				// params.
				params.put("tablespaceNamePrefix", tablespaceNamePrefix);

				// If DB location is specified, this must be on zos. Set rdbms
				// to DB2zOSV9
				if (dbLocationName != null && dbLocationName.length() > 0) {
					// Only the RDBMS entry in params changes. The rdbms field keeps whatever value
					// it had.
					params.put("RDBMS", "DB2zOSV9");
				}

			} catch (FileNotFoundException e) {
				// Set Exception in the command result
				thisCmdResult.setException(e);
				// An unreadable input file or wkplc.properties is recorded and logged, and the
				// method carries on to the shared defaults and checks below instead of returning.
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12053E"), SRC_METHOD));
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12051E"),
								inputPropFile));
			} catch (IOException e) {
				// The IOException case is only logged; it is not recorded in thisCmdResult.
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12053E"), SRC_METHOD));
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12051E"),
								inputPropFile));
			}

		}
		// Assume command line parameters were passed
		else {

			// Regardless of whether it is express install or advanced
			// install, always read the values from wkplc.properties for
			// the waspassword and wasusername.
			try {
				// The command-parameter path also needs the WebSphere credentials. A missing file
				// is logged and leaves them null.
				Properties wkplc = new Properties();
				String pathToWKPLCPropFile = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "ConfigEngine" + BSpaceConfigureTask.fileSeparator + "properties"
						+ BSpaceConfigureTask.fileSeparator
						+ "wkplc.properties";
				FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
				try {
					wkplc.load(fis);
				} finally {
					fis.close();
				}
				wkplcProps = new HashMap(wkplc);
				BSpaceConfigureTask.waspassword = wkplcProps.get("WasPassword");
				BSpaceConfigureTask.wasusername = wkplcProps.get("WasUserid");
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								SRC_METHOD,
								"### read WasUserid and WasPassword from  wkplc.properties, WasUserid="
										+ BSpaceConfigureTask.wasusername);
			} catch (FileNotFoundException e1) {
				// The stack trace goes to standard error as well as the SEVERE log entry.
				e1.printStackTrace();
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12051E"), e1.getLocalizedMessage()));
			} catch (IOException e2) {
				e2.printStackTrace();
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12051E"), e2.getLocalizedMessage()));
			}

			// listSetParams returns the parameters actually given on the command. Only their
			// number decides the branch below.
			Collection paramCol = listSetParams();

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Command line paramteres passed. Inputparam file not used.");
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"### paramCol.size() = " + paramCol.size());
			// params is rebuilt from scratch here. In the branch after the express block, only
			// values that receive a default are put into it.
			this.params = new HashMap();
			// The counts fit, for example, serverName plus nodeName (2), or clusterName plus the
			// four dm values (5), each optionally with portalusername and portalpassword (4 or 7).
			// Only the count is checked, not which names were given.
			if ((paramCol.size() == 2) || (paramCol.size() == 4)
					|| (paramCol.size() == 5) || (paramCol.size() == 7)) {
				// Default (express) configuration: use the built-in
				// Derby defaults and take only the scope, deployment manager
				// and optional portal admin parameters from the command line.
				BSpaceConfigureTask.createDefaultDB = true;
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								SRC_METHOD,
								"Two or four command line paramteres passed. Must be for express config from insall.");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"### default config during install.");
				// The express branch forces a full Derby setup under the profile, ignoring any
				// database parameters.
				this.driverPath = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator + "derby"
						+ BSpaceConfigureTask.fileSeparator + "lib";
				params.put("driverPath", driverPath);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"driverPath set to " + driverPath);
				this.rdbms = "DerbyEmbedded";
				params.put("RDBMS", "DerbyEmbedded");
				// dbport is stored as an explicit null entry, so the key is present in params with
				// no value.
				params.put("dbport", null);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "rdbms set to "
						+ rdbms);
				this.dbDirectoryDerbyEmbedded = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "BusinessSpace" + BSpaceConfigureTask.fileSeparator
						+ "DerbyDB" + BSpaceConfigureTask.fileSeparator
						+ "BSPACE";
				params.put("dbDirectoryDerbyEmbedded",
						dbDirectoryDerbyEmbedded);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"dbDirectoryDerbyEmbedded set to "
								+ dbDirectoryDerbyEmbedded);
				// Fixed express defaults: schema IBMBUSSP, prefix and directory BSP, storage group
				// and database BSPACE.
				this.schemaName = "IBMBUSSP";
				params.put("schemaName", schemaName);
				this.tablespaceNamePrefix = "BSP";
				params.put("tablespaceNamePrefix", tablespaceNamePrefix);
				this.tablespaceDir = "BSP";
				params.put("tablespaceDir", tablespaceDir);
				this.storageGroup = "BSPACE";
				params.put("storageGroup", storageGroup);
				this.dbName = "BSPACE";
				params.put("dbName", dbName);

				// Scope values are read one by one and copied into params, even when null.
				this.serverName = (String) this.getParameter("serverName");
				this.clusterName = (String) this.getParameter("clusterName");
				this.nodeName = (String) this.getParameter("nodeName");
				params.put("serverName", serverName);
				params.put("clusterName", clusterName);
				params.put("nodeName", nodeName);
				// read optional parameters
				this.dmHost = (String) this.getParameter("dmHost");
				this.dmPort = (String) this.getParameter("dmPort");
				this.dmUser = (String) this.getParameter("dmUser");

				this.dmPassword = (String) this.getParameter("dmPassword");
				params.put("dmHost", dmHost);
				params.put("dmPort", dmPort);
				params.put("dmUser", dmUser);
				params.put("dmPassword", dmPassword);

				// The same non-empty test as elsewhere switches on cluster mode.
				if (null != this.clusterName && !this.clusterName.equals("")
						&& this.clusterName.length() != 0) {
					BSpaceConfigureTask.installingOnCluster = true;
				}

				// If 4 or 7 parameters were passed, the portal admin
				// credentials are among them, so do a default page and theme
				// creation.
				if ((paramCol.size() == 4) || (paramCol.size() == 7)) {
					// With 4 or 7 parameters, the portal credentials are taken and page and theme
					// creation is enabled.
					BSpaceConfigureTask.portalAdminId = (String) this.getParameter("portalusername");
					BSpaceConfigureTask.portalAdminPw = (String) this.getParameter("portalpassword");
					this.params.remove("portalusername");
					this.params.remove("portalpassword");
					this.createPageAndTheme = true;
					logger
							.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"4 or 7 params passed. Will do default page and Theme creation");
				}

				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Using default database name -> " + this.dbName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName="
						+ this.serverName + " nodeName=" + this.nodeName
						+ " clusterName=" + this.clusterName);
				logger
						.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"schemaName=" + this.schemaName + " dbName="
										+ this.dbName + " tableSpaceName="
										+ this.tableSpaceName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "storageGroup="
						+ this.storageGroup + " rdbms=" + this.rdbms
						+ " dbserver=" + this.dbserver);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"tablespaceNamePrefix=" + this.tablespaceNamePrefix
								+ ", tablespaceDir=" + this.tablespaceDir);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "dbport="
						+ this.dbport + " dbusername=" + this.dbusername
						+ " dbpassword=XXXXXX");

				// keep the deployment manager password out of the log
				HashMap loggedParams = new HashMap(this.params);
				// A copy without dmPassword is used only for logging.
				loggedParams.remove("dmPassword");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "params = "
						+ loggedParams.toString());

				logger.exiting(SRC_CLASS, SRC_METHOD);
				// Early return: the shared defaults, the scope checks, the cell lookup and
				// bspaceScope below are skipped on the express path.
				return;
			}
			// Advanced path: every value comes straight from the command parameters and is stored
			// only in the fields, not in params.
			this.serverName = (String) this.getParameter("serverName");
			this.nodeName = (String) this.getParameter("nodeName");
			this.clusterName = (String) this.getParameter("clusterName");
			this.dbName = (String) this.getParameter("dbName");
			this.schemaName = (String) this.getParameter("schemaName");
			this.tableSpaceName = (String) this.getParameter("tableSpaceName");
			this.storageGroup = (String) this.getParameter("storageGroup");
			this.rdbms = (String) this.getParameter("RDBMS");
			this.dbserver = (String) this.getParameter("dbserver");
			this.dbport = (String) this.getParameter("dbport");
			this.dbusername = (String) this.getParameter("dbusername");
			this.dbpassword = (String) this.getParameter("dbpassword");
			this.driverPath = (String) this.getParameter("driverPath");
			this.dbDirectoryDerbyEmbedded = (String) this
					.getParameter("dbDirectoryDerbyEmbedded");
			this.tablespaceNamePrefix = (String) this
					.getParameter("tablespaceNamePrefix");
			this.tablespaceDir = (String) this.getParameter("tablespaceDir");
			this.dbLocationName = (String) this.getParameter("dbLocationName");
			// A location name replaces dbName and forces RDBMS=DB2zOSV9 in params. The rdbms field
			// is left as given.
			if (dbLocationName != null && !dbLocationName.equals("")) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"dbLocationName was specified in inputs. This supported ONLY on zOS. For other platforms, do not specify this");
				this.dbName = dbLocationName;
				params.put("RDBMS", "DB2zOSV9");
			}

			// Apply default values for driverPath, rdbms and
			// dbDirectoryDerbyEmbedded if they were not specified
			if (this.driverPath == null || (driverPath.length() == 0)) {
				// Apply this only if DerbyEmbedded or no dbType was specified
				if (this.rdbms == null
						|| (this.rdbms.equalsIgnoreCase("DerbyEmbedded"))) {
					this.driverPath = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator + "derby"
							+ BSpaceConfigureTask.fileSeparator + "lib";
					params.put("driverPath", driverPath);
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"driverPath set to " + driverPath);
				}
			}
			// RDBMS defaults to DerbyEmbedded only when no location name was supplied, so an
			// explicit location keeps the DB2zOSV9 setting.
			if ((this.rdbms == null || (this.rdbms.length() == 0))
					&& (dbLocationName == null || dbLocationName.equals(""))) {
				this.rdbms = "DerbyEmbedded";
				params.put("RDBMS", "DerbyEmbedded");
				params.put("dbport", null);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "rdbms set to "
						+ rdbms);
			}
			if (this.dbDirectoryDerbyEmbedded == null
					|| (this.dbDirectoryDerbyEmbedded.length() == 0)) {
				// Unlike the file path, this default is applied whatever RDBMS was chosen.
				this.dbDirectoryDerbyEmbedded = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "BusinessSpace" + BSpaceConfigureTask.fileSeparator
						+ "DerbyDB" + BSpaceConfigureTask.fileSeparator
						+ "BSPACE";
				params.put("dbDirectoryDerbyEmbedded", dbDirectoryDerbyEmbedded);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"dbDirectoryDerbyEmbedded set to "
								+ dbDirectoryDerbyEmbedded);
			}

		}

		// Set schemaName to IBMBUSSP if it is not set.
		// Also set the tablespace name, tablespace name prefix and directory
		// name
		if (schemaName == null || schemaName.equals("")) {
			// Shared default for both the file path and the advanced path. It guarantees
			// setSchemaNameInWCCM always has a schema to write.
			schemaName = "IBMBUSSP";
			params.put("schemaName", schemaName);
		}

		// Set tableSpaceName to IBMBPMBS if it is not set.
		// For tablespacename prefix and tableSpace directory, use this design
		// time
		// parameter to derive their values.
		if (tableSpaceName == null || tableSpaceName.equals("")) {
			tableSpaceName = "IBMBPMBS";
		}

		// If tablespaceNamePrefix and tablespaceDir are not set, derive
		// them by tableSpaceName
		if (tablespaceNamePrefix == null || tablespaceNamePrefix.equals("")) {
			if (tableSpaceName != null) {
				// When no prefix was given, the prefix is taken from tableSpaceName, which by now
				// is never empty.
				tablespaceNamePrefix = tableSpaceName;
			}
		}
		if (tablespaceDir == null || tablespaceDir.equals("")) {
			if (tableSpaceName != null) {
				tablespaceDir = tableSpaceName;
			}
		}

		if (tablespaceNamePrefix == null || tablespaceNamePrefix.equals("")) {
			if (tablespaceNamePrefix != null
					&& !tablespaceNamePrefix.equals("")) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Using tablespace name prefix \""
								+ tablespaceNamePrefix
								+ "\" from the DB design file");
			} else {
				// Set the default only if I cannot figure it
				// out any other way
				tablespaceNamePrefix = "BSP";
			}
		}
		// Now make sure the tablespace prefix is <=4 chars
		if ((tablespaceNamePrefix != null && tablespaceNamePrefix.length() > 4)) {
			// Example: a prefix of IBMBPMBS becomes IBMB. A prefix of four characters or fewer is
			// kept unchanged.
			tablespaceNamePrefix = tablespaceNamePrefix.substring(0, 4);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Truncating the tablespace name prefix to \""
							+ tablespaceNamePrefix);
		}
		if (tablespaceDir == null || tablespaceDir.equals("")) {
			if (tablespaceDir != null && !tablespaceDir.equals("")) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Using tablespace directory name \"" + tablespaceDir
								+ "\" from the DB design file");
			} else {
				// Set the default only if I cannot figure it
				// out any other way
				tablespaceDir = "BSP";
			}
		}

		// Set storageGroup to BSPACE if it is not set.
		if (storageGroup == null || storageGroup.equals("")) {
			// Defaults are added to params only when applied here. A value the caller supplied
			// stays only in the field on the advanced path.
			storageGroup = "BSPACE";
			params.put("storageGroup", storageGroup);
		}

		// dbName/Location - required parameter... BSPACE by default
		if (dbName == null || dbName.length() == 0) {
			// BSPACE is the fallback when neither dbName nor a location name was given.
			dbName = "BSPACE";
			params.put("dbName", dbName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Using default database name -> " + dbName);
		}

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName="
				+ serverName + " nodeName=" + nodeName + " clusterName="
				+ clusterName);
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "schemaName="
				+ schemaName + " dbName=" + dbName + " tableSpaceName="
				+ tableSpaceName);
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "storageGroup="
				+ storageGroup + " rdbms=" + rdbms + " dbserver=" + dbserver);
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "dbport=" + dbport
				+ " dbusername=" + dbusername + " dbpassword=XXXXXX");
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
				"tablespaceNamePrefix=" + tablespaceNamePrefix
						+ ", tablespaceDir=" + tablespaceDir);
		if (null != this.clusterName && !this.clusterName.equals("")
				&& this.clusterName.length() != 0) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Cluster name is not null");

			// One message text serves every scope error. The second constructor argument names the
			// offending value.
			errorMsg = MessageFormat.format(Messages
					.getMessage("CWMOO12052E"), SRC_METHOD);

			// nodeName and serverName not allowed when clusterName is
			// specified
			if (null != nodeName) {
				// A cluster scope cannot also name a node or a server; either one present throws.
				throw new InvalidParameterNameException(errorMsg,
						"nodeName = " + nodeName);
			}
			if (null != serverName) {
				throw new InvalidParameterNameException(errorMsg,
						"serverName = " + serverName);
			}

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"dm params = dmHost =" + dmHost + ", dmPort= " + dmPort
							+ ", dmUser=" + dmUser);
			// A cluster install needs all four deployment manager values. Any null one throws
			// before the cell lookup.
			if (dmHost == null || dmPort == null || dmUser == null
					|| dmPassword == null) {
				errorMsg = MessageFormat.format(Messages
						.getMessage("CWMOO12052E"), SRC_METHOD);
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								SRC_METHOD,
								"If clusterName is specified, dmHost, dmPort, dmUser and dmPassword also need to be specified.",
								"");
				// The detail text shows host, port and user, but masks the password.
				throw new InvalidParameterNameException(errorMsg, dmHost + ", "
						+ dmPort + ", " + dmUser + ", "
						+ (dmPassword == null ? "null" : "XXXXXX"));
			}
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Cluster name is null");

			// nodeName and serverName required when clusterName is not
			// specified
			errorMsg = MessageFormat.format(Messages
					.getMessage("CWMOO12052E"), SRC_METHOD);

			// Without a cluster, both nodeName and serverName are required.
			if (null == nodeName) {
				throw new InvalidParameterNameException(errorMsg,
						"nodeName = null");
			}
			if (null == serverName) {
				throw new InvalidParameterNameException(errorMsg,
						"serverName = null");
			}
		}

		// look up the cell name for the scope
		cellName = WBIConfigServiceHelper.getCellName(session);

		// setup the scope for cluster or standalone
		if (null != this.clusterName && !this.clusterName.equals("")
				&& this.clusterName.length() != 0) {
			// Example: cell c1 and cluster cl1 give "Cell=c1:Cluster=cl1". Without a cluster, node
			// n1 and server s1 give "Cell=c1:Node=n1:Server=s1".
			this.bspaceScope = "Cell=" + cellName + ":Cluster="
					+ this.clusterName;
		} else {
			this.bspaceScope = "Cell=" + cellName + ":Node=" + this.nodeName
					+ ":Server=" + this.serverName;
		}

		logger.exiting(SRC_CLASS, SRC_METHOD);
	}

    /**
     * Enter the required properties into the config file necessary for Business Spaces to
     * run - i.e. proxy authentication properties
     */
	private boolean updateProxyConfig( ) {
		// Locates proxy-config.xml under the profile's installedApps folder for the node: the
		// params nodeName when standalone, the wkplc NodeName on a cluster. If both Business Space
		// marker comments are already there it returns true without writing. Otherwise it renames
		// the original aside, splices the policy block after the first closing policy tag, writes
		// a temporary file, and reformats that into proxy-config.xml.
		final String METHOD = "updateProxyConfig()";
		logger.entering(SRC_CLASS, "updateProxyConfig()");
		
		String portalProxyXMLPath = null;
		String proxyConfigLocation = null;
		// Standalone installs use the nodeName parameter in the installed-app path; clusters use
		// NodeName from wkplc.properties.
		if (!installingOnCluster) {
			portalProxyXMLPath = profileInstallRoot + fileSeparator + "installedApps" +fileSeparator+params.get("nodeName")+fileSeparator+ "AJAX Proxy Configuration.ear"+ 
			fileSeparator + "wp.proxy.config.war"+ fileSeparator + "WEB-INF" +fileSeparator; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			proxyConfigLocation = portalProxyXMLPath + "proxy-config.xml"; //$NON-NLS-1$
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** proxyConfigLocation on Portal 6.1.x  = " + proxyConfigLocation); //$NON-NLS-1$ //$NON-NLS-2$
			if (!(new File(proxyConfigLocation).exists())){
				logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - The file proxy-config.xml was not found at "+ proxyConfigLocation); //$NON-NLS-1$
				return false;
			}
			
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "*** Found AJAX proxy config file at " + proxyConfigLocation);
		} else {
			// The cell name is looked up again only when initialize did not leave one. A lookup
			// failure is recorded and returns false.
			if (cellName == null || cellName.length() == 0) {
				try {
					cellName = WBIConfigServiceHelper.getCellName(session);
				} catch (WBIConfigException e) {
					thisCmdResult.setException(e);
					thisCmdResult.setResult(e.getLocalizedMessage());
					logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error while lokking up cell name." + e.getLocalizedMessage(), METHOD);
					return false;
				}
			}

			portalProxyXMLPath = profileInstallRoot + fileSeparator + "installedApps" +fileSeparator+wkplcProps.get("NodeName")+fileSeparator+ "AJAX Proxy Configuration.ear"+ 
			fileSeparator + "wp.proxy.config.war"+ fileSeparator + "WEB-INF" +fileSeparator; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			proxyConfigLocation = portalProxyXMLPath + "proxy-config.xml";
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** portalProxyXMLPath on cluster = " +portalProxyXMLPath); //$NON-NLS-1$ 			
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** proxyConfigLocation on cluster = " +proxyConfigLocation); //$NON-NLS-1$ 	
			
			// A missing file returns false without changing anything.
			if (!(new File(proxyConfigLocation).exists())){
				logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				logger.exiting(SRC_CLASS, "updateProxyConfig()<<<< MANUALLY configure proxy setting for AJAX proxy >>>. " +
						"returning false - The file proxy-config.xml was not found at "+ proxyConfigLocation); //$NON-NLS-1$
				return false;
			}
		}
		
		// read the current proxy config and concatenate its lines as an xml string
		int line = 1;
		// Lines are appended with no separator, so the text has no line breaks. saveXMLToFile
		// later parses it and writes it back indented.
		StringBuffer xml = new StringBuffer(""); //$NON-NLS-1$
		try {
			BufferedReader in = new BufferedReader(new FileReader(proxyConfigLocation));
			String str;
			while ((str = in.readLine()) != null) {
				xml.append(str);
			}
			in.close();
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", e.getMessage() + e.getCause());
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - IO exception =" +e.getLocalizedMessage());
			return false;
		}
		
		
		//Check if BSpace proxy policy has been configured in a previous attempt.
		if (xml.indexOf("@Business_Space@ policy START") != -1 && xml.indexOf("@Business_Space@ policy END") != -1){ //$NON-NLS-1$ //$NON-NLS-2$
			// Both the START and END markers must be present. If only one is found, the block is
			// treated as missing and inserted again.
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "Business Space proxy policy is already set. " +
					"A previous configuration attempt might have updated the proxy-config.xml."); //$NON-NLS-1$
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "Make sure the following policy entry exists in "+portalProxyXMLPath+File.separator+ "proxy-config.xml"); //$NON-NLS-1$
			// This string is built only to log the expected block for a manual check; the file is
			// not touched on this path.
			String bSpacePolicyStr = "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n"
				+"\t\n" //$NON-NLS-1$
				+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
				+"\t<proxy:actions>\n"
				+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
				+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
				+"\t</proxy:actions>\t\t\n"
				+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
				+"\t</proxy:cookies>\t\t\n"
				+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
				+"\t</proxy:headers>\t\n" //$NON-NLS-1$
				+"<proxy:meta-data>" //$NON-NLS-1$
				+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:value>false</proxy:value>\n" //$NON-NLS-1$
				+"\t</proxy:meta-data>\n" //$NON-NLS-1$
				+"\t<proxy:meta-data>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
				+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
				+"</proxy:policy>\t\n" //$NON-NLS-1$ 
				+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n";	//$NON-NLS-1$ 
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", bSpacePolicyStr);
			// Returns true when the markers were found in an earlier run, so running again does
			// not add a second block.
			return true;
		}else{
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "BSpace proxy policy not found. Attempting to update the existing policy");
		}
		
		boolean backupSuccessful = false;
		
		
		
		// Move the original file aside: to _ORIGINAL_.bak the first time, to a timestamped backup afterwards
		try {
			FileUtilities fu = new FileUtilities();
			File proxyOriginal = new File(proxyConfigLocation);
			// The original is renamed, not copied, so after this step proxy-config.xml does not
			// exist until saveXMLToFile writes it. First run: proxy-config.xml_ORIGINAL_.bak.
			// Later runs: proxy-config.xml.<millis>.bak.
			if (proxyOriginal.exists() ) { //$NON-NLS-1$
				File originalBackup = new File(proxyConfigLocation+"_ORIGINAL_.bak");
				
				if(originalBackup.exists()){ //$NON-NLS-1$
					backupSuccessful = proxyOriginal.renameTo(new File(proxyConfigLocation+"."+System.currentTimeMillis()+".bak")); //$NON-NLS-1$ //$NON-NLS-2$
					logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", " backupSuccessful = " + backupSuccessful); //$NON-NLS-1$
					
				}else{
					backupSuccessful = proxyOriginal.renameTo(new File(proxyConfigLocation+"_ORIGINAL_.bak")); //$NON-NLS-1$
					logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "_ORIGINAL_ backupSuccessful = " + backupSuccessful); //$NON-NLS-1$

				}
			}
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - Exception " +e.getLocalizedMessage());
			return false;
		}
		
		// When the rename fails, the original stays where it was and the method returns false,
		// logging the block for manual entry.
		if(!backupSuccessful){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** Could not backup the proxy-config! " +
						"Please update the proxy-config manually. *** <!-- @Business_Space@ policy START - DO NOT DELETE " +
						"THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
						+"\t\n" //$NON-NLS-1$
						+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
						+"\t<proxy:actions>\n"
						+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
						+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
						+"\t</proxy:actions>\t\t\n"
						+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
						+"\t</proxy:cookies>\t\t\n"
						+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
						+"\t</proxy:headers>\t\n" //$NON-NLS-1$
						+"<proxy:meta-data>" //$NON-NLS-1$
						+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:value>false</proxy:value>\n" //$NON-NLS-1$
						+"\t</proxy:meta-data>\n" //$NON-NLS-1$
						+"\t<proxy:meta-data>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
						+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
						+"</proxy:policy>\t\n" //$NON-NLS-1$ 
						+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");	//$NON-NLS-1$ 
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem backing up the proxy-config.xml at "+proxyConfigLocation);
			return false;
		}
            
		//Our write strategy is to write all our xml content to a temporary file.
		//Then, we invoke saveXMLToFile to 'copy and indent' the content of the tmpXMLFile to the final file (proxy-config.xml)
		//This will give us an indented xml file at the end.
		
		long timeStamp = System.currentTimeMillis();
		// The temporary name ends with the current milliseconds, for example proxy-config.xml1234,
		// in the same WEB-INF folder.
		String tmpProxyFile = portalProxyXMLPath + File.separator + "proxy-config.xml" +timeStamp;
		logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", " tmpProxyFile = " + tmpProxyFile); //$NON-NLS-1$ //$NON-NLS-2$
				
		String searchString = "</proxy:policy>"; //$NON-NLS-1$
		// partA runs through the end of the first closing policy tag, and partB holds the rest.
		// The Business Space block is placed between them, so it follows the first existing
		// policy.
		int indexOfpolicyTag  = xml.indexOf(searchString);
		String partA = xml.substring(0, indexOfpolicyTag + searchString.length());
		String partB = xml.substring(partA.length(), xml.length());
		String newXML = partA + "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
		+"\t\n" //$NON-NLS-1$
		+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
		+"\t<proxy:actions>\n"
		+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
		+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
		+"\t</proxy:actions>\t\t\n"
		+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
		+"\t</proxy:cookies>\t\t\n"
		+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
		+"\t</proxy:headers>\t\n" //$NON-NLS-1$
		+"<proxy:meta-data>" //$NON-NLS-1$
		+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:value>false</proxy:value>\n" //$NON-NLS-1$
		+"\t</proxy:meta-data>\n" //$NON-NLS-1$
		+"\t<proxy:meta-data>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
		+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
		+"</proxy:policy>\t\n" //$NON-NLS-1$ 
		+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n" + partB; //$NON-NLS-1$
		
						
		try {
		      // Create file 
		      BufferedWriter out = new BufferedWriter(new FileWriter(tmpProxyFile));
		      // The spliced text is written unchanged. The indented form comes from the next step.
		      out.write(newXML);
		      out.close();
		    } catch (IOException e) {
		    	thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				return false;
		}
		
		try {
			// saveXMLToFile must parse the temporary file, so newXML has to be well-formed. On
			// false, the temporary file remains and the original exists only as its backup.
			if(!saveXMLToFile(tmpProxyFile, portalProxyXMLPath + File.separator + "proxy-config.xml")){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", 
						 "Problem occurred in saveXMLToFile()  with params = "+tmpProxyFile+" .. and .."+ portalProxyXMLPath + File.separator + "proxy-config.xml" ); //$NON-NLS-1$
				
				return false;
			}
			
			File tmp = new File(tmpProxyFile);
			// The temporary file is deleted only after a successful save.
			tmp.delete();
				
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", 
					new StringBuilder(" Updated the proxy-config.xml at ") //$NON-NLS-1$
					.append(proxyConfigLocation)
		    		.append(" with the following -- >").append("\n").append("<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
							+"\t\n" //$NON-NLS-1$
							+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
							+"\t<proxy:actions>\n"
							+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
							+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
							+"\t</proxy:actions>\t\t\n"
							+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
							+"\t</proxy:cookies>\t\t\n"
							+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
							+"\t</proxy:headers>\t\n" //$NON-NLS-1$
							+"<proxy:meta-data>" //$NON-NLS-1$
							+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:value>false</proxy:value>\n" //$NON-NLS-1$
							+"\t</proxy:meta-data>\n" //$NON-NLS-1$
							+"\t<proxy:meta-data>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
							+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
							+"</proxy:policy>\t\n" //$NON-NLS-1$ 
							+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n").toString());	//$NON-NLS-1$ 				
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning true");
			return true;
		}catch(Exception e) {
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem creating proxy-config.xml at " +proxyConfigLocation);	
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * Updates the proxy-config.xml to set the AJAX proxy for Business Space<br>
	 * 
	 * Specifically this backup the orignal, checks to see if the policy needed
	 * for Business Space exits. If it does then assume this is a re-run and we
	 * simply log what the policy entry is. If not found then add it.<br><br>
	 * 
	 * @return true if successfully updated the proxy-config.xml
	 */
	private boolean updateProxyConfigPortal7(){

		// Performs the same splice as updateProxyConfig on the file under
		// config/cells/<CellName>/applications/AJAX Proxy Configuration.ear/deployments. It first
		// asks the WP ConfigService provider for its property names and returns true without
		// editing when any contains wp.proxy.config.urlreplacement. After rewriting the file, it
		// copies it to BusinessSpace/tmp and to java.io.tmpdir/BSPACE, then checks it in with
		// ConfigEngine checkin-wp-proxy-config.
		final String METHOD="updateProxyConfigPortal7()";
		
		logger.entering(SRC_CLASS, "updateProxyConfigPortal7()");
	  
		String proxyConfigLocation=null;
		String portalProxyXMLPath=null;
		if (!installingOnCluster){
			
			String reps="";
			try{
				// getExistingIDs returns the provider's property names joined with "|", for
				// example "a|b|". If the provider is missing, getPropertyList creates it in the
				// session.
				reps = getExistingIDs(session, "WP ConfigService");
			}catch(Exception e){
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "*** Exception! = "+e.getMessage());
			    return false;
			}
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "WP ConfigService REPs(attribute names only) = "+reps);
			// A substring test: any property name containing the prefix counts, and editing the
			// file is skipped.
			if (reps.contains("wp.proxy.config.urlreplacement.")){
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "########### REP Entries found for Proxy config.Portal 7. **** Bypassing AJAX proxy config. Proxy config needs to be updated manually. **** ");
				return (true);
			}else{
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "########### REP Entries were not found for Proxy config. Portal 7");
			}
			
			// The path uses "/" on every platform and CellName from wkplc.properties, so
			// wkplcProps must have been loaded by initialize.
			proxyConfigLocation=profileInstallRoot+
							"/"+
							"config"+
							"/"+
							"cells"+
							"/"+
							wkplcProps.get("CellName")+
							"/"+
							"applications"+
							"/"+
							"AJAX Proxy Configuration.ear"+
							"/"+
							"deployments"+
							"/"+
							"AJAX Proxy Configuration"+
							"/"+
							"wp.proxy.config.war"+
							"/"+
							"WEB-INF"+
							"/"+
							"proxy-config.xml";
			
			portalProxyXMLPath=profileInstallRoot+
					"/"+
					"config"+
					"/"+
					"cells"+
					"/"+
					wkplcProps.get("CellName")+
					"/"+
					"applications"+
					"/"+
					"AJAX Proxy Configuration.ear"+
					"/"+
					"deployments"+
					"/"+
					"AJAX Proxy Configuration"+
					"/"+
					"wp.proxy.config.war"+
					"/"+
					"WEB-INF";
			
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** proxyConfigLocation on Portal 7 standlaone = "+proxyConfigLocation);
			
			// If the file is missing, false is returned before any backup or edit.
			File proxyXS = new File(proxyConfigLocation);
			if(!proxyXS.exists()){
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - The file proxy-config.xml was not found at "+proxyConfigLocation);
				return(false);
			}else{
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** Found AJAX proxy config file at "+proxyConfigLocation);
			}
			
		}else{ // the case for on cluster
			
			// The cluster branch repeats the standalone steps; only its log text differs.
			String reps="";
			try{
				reps = getExistingIDs(session, "WP ConfigService");
			}catch(Exception e){
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "*** Exception! = "+e.getMessage());
			    return false;
			}
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "WP ConfigService REPs(attribute names only) = "+reps);
			if (reps.contains("wp.proxy.config.urlreplacement.")){
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "########### REP Entries found for Proxy config.Portal 7. **** Bypassing AJAX proxy config. Proxy config needs to be updated manually. **** ");
				return (true);
			}else{
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "########### REP Entries were not found for Proxy config. Portal 7");
			}
			
			proxyConfigLocation=profileInstallRoot+
							"/"+
							"config"+
							"/"+
							"cells"+
							"/"+
							wkplcProps.get("CellName")+
							"/"+
							"applications"+
							"/"+
							"AJAX Proxy Configuration.ear"+
							"/"+
							"deployments"+
							"/"+
							"AJAX Proxy Configuration"+
							"/"+
							"wp.proxy.config.war"+
							"/"+
							"WEB-INF"+
							"/"+
							"proxy-config.xml";
			
			portalProxyXMLPath=profileInstallRoot+
					"/"+
					"config"+
					"/"+
					"cells"+
					"/"+
					wkplcProps.get("CellName")+
					"/"+
					"applications"+
					"/"+
					"AJAX Proxy Configuration.ear"+
					"/"+
					"deployments"+
					"/"+
					"AJAX Proxy Configuration"+
					"/"+
					"wp.proxy.config.war"+
					"/"+
					"WEB-INF";
			
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** proxyConfigLocation on Portal 7 cluster = "+proxyConfigLocation);
			
			File proxyXS = new File(proxyConfigLocation);
			if(!proxyXS.exists()){
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7()<<<< MANUALLY configure proxy setting for AJAX proxy >>>. returning false - The file proxy-config.xml was not found at "+proxyConfigLocation);
				return(false);
			}
			
		}
		    //Read the whole proxy file into a xml string 
		    int line = 1;
			// The text is joined without line breaks, as in updateProxyConfig, so the marker
			// search works on one long string.
			StringBuffer xml = new StringBuffer("");
			
			
			try {
				BufferedReader in = new BufferedReader(new FileReader(proxyConfigLocation));
			    String str;
				while ((str = in.readLine()) != null) {
					xml.append(str);
				}
				in.close();
			} catch (IOException e) {
				
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", e.getMessage()+e.getCause());
				
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - IO exception ="+e.getLocalizedMessage());
				return false;
			}
			// Both markers are needed to count as configured. Otherwise the block is inserted.
			if(xml.indexOf("@Business_Space@ policy START")==-1 || xml.indexOf("@Business_Space@ policy END")==-1){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "BSpace proxy policy not found. Attempting to update the existing policy");
			}else{
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "Business Space proxy policy is already set. A previous configuration attempt might have updated the proxy-config.xml.");
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "Make sure the following policy entry exists in "+portalProxyXMLPath+File.separator+"proxy-config.xml");
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>false</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");
				return(true);
			}
						
			//try to save the orginal
			// First do a check to see if we already have an original. If so copy it, otherwise put XXXX_ORIGINAL_XXXX.
			boolean backupSuccessful=false;
			try 
			{
				new FileUtilities();
				File proxyOriginal = new File(proxyConfigLocation);
				
				// see if we have the __ORIGINAL fileSpec. If so then do a time stamped copy
				// otherwise we save the original as __ORIGINAL.bak
				if(proxyOriginal.exists()){
					File originalBackup = new File(proxyConfigLocation+"_ORIGINAL_.bak");
					if(originalBackup.exists()){
						proxyOriginal.renameTo(new File(proxyConfigLocation + "." + System.currentTimeMillis()+".bak"));
						logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", " backupSuccessful!  ");
						backupSuccessful=true;
					} else{
						proxyOriginal.renameTo(new File(proxyConfigLocation+"_ORIGINAL_.bak"));
						logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "_ORIGINAL_ backupSuccessful ");
						backupSuccessful=true;
						
					}
					
				}				
			} catch (Exception e) { // catch any errors, save results and inform user
				this.thisCmdResult.setException(e);	
				this.thisCmdResult.setResult(e.getLocalizedMessage());
				
				logger.logp(Level.SEVERE, SRC_CLASS,"updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - Exception "+e.getLocalizedMessage());
				return false;
			}
			
			// Reached when the file vanished before the rename. The block is logged for manual
			// entry and false is returned.
			if(!backupSuccessful){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** Could not backup the proxy-config! Please update the proxy-config manually. *** " +
						"<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>false</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - problem backing up the proxy-config.xml at "+proxyConfigLocation);
				return (false);
								
			}
			
			long timeStamp=System.currentTimeMillis();
			String tmpProxyFile =portalProxyXMLPath+File.separator + "proxy-config.xml"+timeStamp;
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", " tmpProxyFile = "+ tmpProxyFile);
			
			// insert the Business Space policy right after the first existing policy
			String searchString="</proxy:policy>";
			// The splice point is the end of the first closing policy tag, the same rule as
			// updateProxyConfig.
			int indexOfpolicyTag = xml.indexOf(searchString); 
			String partA=xml.substring(0, indexOfpolicyTag+searchString.length());
			String partB=xml.substring(partA.length(), xml.length());
			String newXML=partA+
				"<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n"+
				"\t\n"+
				"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n"+
				"\t<proxy:actions>\n"+
				"\t\t\t<proxy:method>GET</proxy:method>\n"+
				"\t\t\t<proxy:method>POST</proxy:method>\n"+
				"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n"+
				"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n"+
				"\t</proxy:actions>\t\t\n"+
				"\t<proxy:cookies>\t\t\t\n"+
				"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n"+
				"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n"+
				"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n"+
				"\t</proxy:cookies>\t\t\n"+
				"\t<proxy:headers>\t\t\t\n"+
				"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n"+
				"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n"+
				"\t</proxy:headers>\t\n"+
				"<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n"+
				"\t\t\t<proxy:value>false</proxy:value>\n"+
				"\t</proxy:meta-data>\n"+
				"\t<proxy:meta-data>\n"+
				"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n"+
				"\t\t\t<proxy:value>true</proxy:value>\n"+
				"\t</proxy:meta-data>\n"+
				"</proxy:policy>"+
				"\t\n"+
				"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n"+
				partB;

		
			BufferedWriter out;
			try {
				// The spliced text goes to a timestamped temporary file in the WEB-INF folder
				// before it is reformatted.
				out = new BufferedWriter(new FileWriter(tmpProxyFile));

				out.write(newXML);
				out.close();
			} catch (IOException e1) {

				this.thisCmdResult.setException(e1);	
				this.thisCmdResult.setResult(e1.getLocalizedMessage());
				
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				return (false);
			}			
			
			try{				
					// Only after a successful reformat are the copies made and ConfigEngine run. A
					// parse failure returns false with the original present only as its backup.
					if(saveXMLToFile(tmpProxyFile, portalProxyXMLPath+File.separator + "proxy-config.xml")){
						
				// The unformatted temporary file, not the reformatted one, is copied to
				// <profile>/BusinessSpace/tmp/proxy-config.xml, overwriting any earlier copy.
				FileUtilities.copyFile(new File(tmpProxyFile), new File(profileInstallRoot+"/"+"BusinessSpace"+"/"+"tmp"+"/"+"proxy-config.xml"),true);
						
				// Temporary directory is platform dependent
				String tmpDir = System.getProperty("java.io.tmpdir");
				// Example: a tmpdir of C:\Temp becomes C:/Temp/BSPACE after the replace below.
				tmpDir = tmpDir + "/" + "BSPACE";

				// Backslashes are turned into slashes so the path works as a -D property value on
				// any platform.
				tmpDir = tmpDir.replace("\\", "/");
				// copy the updated proxy-config.xml to the location used by the check-in task
				FileUtilities.copyFile(proxyConfigLocation, tmpDir+"/"+"proxy-config.xml", true);
						
						// The passwords travel as -DWasPassword= and -DPortalAdminPwd= arguments.
						// maskedArg hides these two prefixes when each argument is logged.
						String[] cmdArray = {
								profileInstallRoot+"/"+"ConfigEngine"+"/"+getConfigEngineCommandNoSpace(),
								"checkin-wp-proxy-config",
								"-DWasPassword="+waspassword,
								"-DPortalAdminPwd="+portalAdminPw,
								"-DProxyConfigFileName="+tmpDir+"/"+"proxy-config.xml"
						};
						
						// A non-zero exit from ConfigEngine returns false. The temporary file is
						// left behind in that case.
						if (!invokeConfigEngineCommand(cmdArray)){
							logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "invokeConfigEngineCommand(cmdArray) reported error ..returning false");
							return false;
						}
						
					}else{
						logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "Problem occurred in saveXMLToFile()  with params = "+tmpProxyFile+ " .. and .."+portalProxyXMLPath+File.separator + "proxy-config.xml");
						return(false);
					}
			
			// remove the temporary file
			File tmp = new File(tmpProxyFile);
			// The temporary file is removed only on the full success path.
			tmp.delete();
			
			//if we have reached this point then we have sussessfully added the following to the proxy-config.xml
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", " Updated the proxy-config.xml at "+proxyConfigLocation+" with the following -- >"+"\n"+"<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n"+
					"\t\n"+
					"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n"+
					"\t<proxy:actions>\n"+
					"\t\t\t<proxy:method>GET</proxy:method>\n"+
					"\t\t\t<proxy:method>POST</proxy:method>\n"+
					"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n"+
					"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n"+
					"\t</proxy:actions>\t\t\n"+
					"\t<proxy:cookies>\t\t\t\n"+
					"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n"+
					"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n"+
					"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n"+
					"\t</proxy:cookies>\t\t\n"+
					"\t<proxy:headers>\t\t\t\n"+
					"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n"+
					"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n"+
					"\t</proxy:headers>\t\n"+
					"<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n"+
					"\t\t\t<proxy:value>false</proxy:value>\n"+
					"\t</proxy:meta-data>\n"+
					"\t<proxy:meta-data>\n"+
					"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n"+
					"\t\t\t<proxy:value>true</proxy:value>\n"+
					"\t</proxy:meta-data>\n"+
					"</proxy:policy>"+
					"\t\n"+
					"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");
				
			logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning true");
			return true;
					
			}catch(Exception e){
				
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - problem creating proxy-config.xml at "+proxyConfigLocation);
				this.thisCmdResult.setException(e);	
				this.thisCmdResult.setResult(e.getLocalizedMessage());
				
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				return false;
			}
		
	}	

	/**
	 *Utility method to save a passed-in XML file to another file location
	 *
	 *@param xmlFileToIndent       the XML file whose format needs to be changed
	 *@param saveLocation          Path and name of file that is to be created after formatting the input XML file
	 */
	public static boolean saveXMLToFile(String xmlFileToIndent, String saveLocation) {
		// Parses xmlFileToIndent with external general and parameter entities and XInclude turned
		// off, then writes it to saveLocation as indented UTF-8, replacing any existing file. Any
		// exception, a parse error included, is logged generically and returns false.
		final String METHOD = "saveXMLToFile()";
		logger.entering(SRC_CLASS, METHOD);
		boolean status = false;

		try{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities while parsing
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setXIncludeAware(false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

			//parse the passed-in file
			Document doc = docBuilder.parse(xmlFileToIndent);

			XMLSerializer serializer = new XMLSerializer();
			// If parsing fails, this stream is never opened, so the destination is untouched.
			FileOutputStream fileStream = new FileOutputStream(new File(saveLocation));
			Writer out = new BufferedWriter( new OutputStreamWriter( fileStream, Charset.forName( "UTF-8")));
			// The finally block closes the writer, and with it the file stream, even when
			// serialize throws.
			try {
				serializer.setOutputCharStream(out);
				OutputFormat format = new OutputFormat();
				format.setEncoding("UTF-8");
				format.setIndenting(true);

				serializer.setOutputFormat(format);
				serializer.serialize( doc );
			} finally {
				out.close();
			}
			status = true;

		} catch (Exception e) {
            logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD));
			status = false;
            }

		return status;
	}
	
	/**
	 * Populates parameters for the configMashupsDB command
	 * and invokes configMashupsDB to do actual configuration on remote system
	 * @throws InvalidParameterValueException 
	 */	
	private String configBSpaceDB(Session session, Map commandMap) throws WBIConfigException, InvalidParameterValueException
	{
		// Removes endpointBindingDirectoryName from the caller's map itself, then takes a copy. It
		// strips the credential keys from the copy and runs the configMashupsDB admin command with
		// it, returning the command's String result. Exceptions from invokeAdminCmd propagate to
		// the caller.
		String result = null;

		commandMap.remove("endpointBindingDirectoryName");
		HashMap map = new HashMap(commandMap);
		map.remove("endpointBindingDirectoryName");
		map.remove("PortalAdminPwd");
		map.remove("WasPassword");
		map.remove("portalusername");
		map.remove("portalpassword");

	    // A second copy without the database, WebSphere and dm passwords, used only for the log
	    // line.
	    HashMap tmp = new HashMap(map);
		tmp.remove("dbpassword");
        tmp.remove("WasPassword");
		tmp.remove("dmPassword");
		logger.logp(Level.FINE, SRC_CLASS, "configBSpaceDB()", "command map -> " + tmp);
		tmp=null;

		//run the command
		result = (String) WBIAdminCmdUtil.invokeAdminCmd("configMashupsDB", map, session);
		logger.logp(Level.FINE, SRC_CLASS, "configBSpaceDB()", "result.isSuccessful() -> " + result);

		saveRemoteWsadminSession();
		return result;
	}
	
	private boolean saveRemoteWsadminSession(){
		boolean remoteSaveOK = true;
		return remoteSaveOK;
	}

	private void setSchemaNameInWCCM() throws WBIConfigException {
		// Writes schemaName into the Business Space configuration under a cluster or server
		// context URI, then reads it back at the cell to log it. It does nothing when schemaName
		// is null, which does not happen after initialize because IBMBUSSP is the default.
		final String SRC_METHOD = "setSchemaNameInWCCM()";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "schemaName = " + this.schemaName);
		if (null != this.schemaName) {
			// A local lookup that shadows the cellName field, so this step uses the session's
			// current cell name.
			String cellName = WBIConfigServiceHelper.getCellName(session);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellName = " + cellName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "nodeName = " + nodeName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName = " + serverName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "clusterName = " + clusterName);
			if (null != clusterName && !clusterName.equals("")
					&& clusterName.length() != 0) {
				// The cluster context is used when clusterName is non-empty; otherwise the node
				// and server context.
				contextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI = " + contextURI);
			} else {
				contextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName,
						serverName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI = " + contextURI);
			}
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI: " + contextURI);
			BusinessSpaceConfigHelper.setSchemaName(session, contextURI, this.schemaName);

			BusinessSpaceConfigHelper.getSchemaName(session, cellName);
			logger
					.logp(
							Level.FINE,
							SRC_CLASS,
							SRC_METHOD,
							"Done setting schema in WCCM -  Schema extracted from WCCM ->"
									+ BusinessSpaceConfigHelper.getSchemaName(session, cellName));

		}
	}

	@SuppressWarnings("unchecked")
	private void setDerbyScriptValues() throws Exception {
		try {
			String dbscriptsDir = new String(profileInstallRoot + File.separator
					+ "dbscripts" + File.separator + "BusinessSpace" + File.separator
					+ params.get("serverName") + fileSeparator + "Derby"
					+ File.separator + new File(dbName).getName());
			// Any USER_INSTALL_ROOT text in dbName is replaced with the literal profilePath.unix
			// before it is written into DB_NAME.
			String dbNameDir = dbName.replaceAll("USER_INSTALL_ROOT", "profilePath.unix");

			dbscriptsDir = dbscriptsDir.replace("\\", "/");

			String antPath = dbscriptsDir + "executeDerbyScripts" + ".ant";
			String batPath = dbscriptsDir + "executeDerbyScripts" + ".ant";
			String shPath = dbscriptsDir + "executeDerbyScripts" + ".ant";
			File derbyAntFile = new File(antPath);
			File derbyBatFile = new File(batPath);
			File derbyShFile = new File(shPath);

			Document doc = BSpaceAdminHelper.loadDocument(derbyAntFile);

			Element docElem = doc.getDocumentElement();
			NodeList elems = docElem.getElementsByTagName("property");
			// Only property elements whose name is one of the four handled names are changed.
			// Their values are written with forward slashes.
			for (int i = 0; i < elems.getLength(); i++) {
				Element propElem = (Element) elems.item(i);
				if (propElem.getAttribute("name").equals("profilePath.unix")) {
					propElem.setAttribute("value", profileInstallRoot.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("was.install.root")) {
					propElem.setAttribute("value", wasInstallRoot.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("DB_NAME")) {
					propElem.setAttribute("value", dbNameDir.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("SQLCOPY_DIR")) {
					propElem.setAttribute("value", dbscriptsDir.replaceAll("\\\\", "/"));

				}
			}
			// The edited DOM is written back over the same Ant file.
			XMLWriter.save(doc, URI.createFileURI(derbyAntFile.getAbsolutePath()));

			String osName = System.getProperty("os.name");
			// Windows check by os.name. Each backslash is first doubled because replaceAll treats
			// backslashes in the replacement as escapes. For example, C:\p becomes "C:\\p", which
			// is written back as "C:\p".
			if (osName.toUpperCase().indexOf("WINDOWS") != -1) {
				String oldContent = new String("<PROFILE-ROOT>");
				String newContent = new String("\"" + profileInstallRoot.replaceAll("\\\\", "\\\\\\\\")
						+ "\"");
				String fileContent = FileUtilities.getFileContents(derbyBatFile);
				String newFileContent = fileContent.replaceAll(oldContent, newContent);
				FileUtilities.writeToFile(newFileContent, derbyBatFile);
			} else {
				String oldContent = new String("<PROFILE-ROOT>");
				String newContent = new String("\"" + profileInstallRoot + "\"");
				String fileContent = FileUtilities.getFileContents(derbyShFile);
				fileContent = fileContent.replaceAll(oldContent, newContent);
				FileUtilities.writeToFile(fileContent, derbyShFile);
			}
		}

		catch (Exception e) {
			logger.logp(Level.SEVERE, SRC_CLASS, "setDerbyScriptValues()", MessageFormat.format(
					Messages.getMessage("CWMOO12053E"), new Object[] { "setDerbyScriptValues()" }));
			logger.logp(Level.SEVERE, SRC_CLASS, "setDerbyScriptValues()", MessageFormat.format(
					Messages.getMessage("CWMOO12051E"), new Object[] { "setDerbyScriptValues()" }));
			logger.logp(Level.FINE, SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
		}
		return;
	}

	/**
	 * Thread that reads one child-process stream line by line until it ends, logging each line at
	 * FINE with a "::" prefix. This keeps the pipe drained so the child does not stall while
	 * writing output.
	 */
	class ProcessOutputStreamHandler extends Thread {

		final String METHOD = "ProcessOutputStreamHandler()";
		InputStream is = null;
		String errorOrStdOut = "";

		ProcessOutputStreamHandler(InputStream is, String errorOrStdOut) {
			this.is = is;
			this.errorOrStdOut = errorOrStdOut;
		}

		public void run() {
			try {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader bsr = new BufferedReader(isr);
				String outputLine = null;
				while ((outputLine = bsr.readLine()) != null) {
					// The loop ends when the child closes the stream, normally at exit.
					logger.logp(Level.FINE, SRC_CLASS, "", "::" + outputLine);
				}
			} catch (IOException ioe) {
				// A read error ends this thread after logging; the child process is not affected.
				logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages
						.getMessage("CWMOO12053E"), new Object[] { METHOD }));
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error from ThreadID : "
						+ Thread.currentThread().getId() + "  Error = " + ioe.getMessage());
			}
		}
	}

	private boolean createDefaultPageAndTheme() {
		final String SRC_METHOD = "createDefaultPageAndTheme()";
		logger.entering(SRC_CLASS, SRC_METHOD);
		boolean result = false;
		try {
			String os = System.getProperty("os.name");

			// result is reassigned on the next call, so the check below sees only the page file
			// preparation.
			result = BSpaceThemePageHelper.prepareBSpaceThemeFile();
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "###  prepareBSpaceThemeFile" + result);
			result = BSpaceThemePageHelper.prepareBSpacePageFile();
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "###  prepareBSpacePageFile" + result);
			if (!result) {
				logger
						.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Can't continue as either prepareBSpaceThemeFile() or prepareBSpacePageFile() reported error.");
				logger.exiting(SRC_CLASS, SRC_METHOD);
				return false;
			}

			String port = null;
			// Standalone reads the port from the whole config/cells tree. A cluster narrows the
			// search to this node's folder, using NodeName from wkplc.properties.
			if (!installingOnCluster) {
				port = PortalPortDetector.getConfigPort(profileInstallRoot + fileSeparator
						+ "config" + fileSeparator + "cells");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "### getConfigPort returned port = "
						+ port);
			} else {
				port = PortalPortDetector.getConfigPort(profileInstallRoot + fileSeparator
						+ "config" + fileSeparator + "cells" + fileSeparator
						+ WBIConfigServiceHelper.getCellName() + fileSeparator + "nodes"
						+ fileSeparator + wkplcProps.get("NodeName"));
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"### getConfigPort (on cluster) returned port = " + port);
			}

			String themeLogFile = null;
			String pageLogFile = null;
			// Each xmlaccess output log gets a date-stamped name under
			// BusinessSpace/scripts/portal. On Windows the path is wrapped in double quotes.
			if (!(os.contains("Windows") || os.contains("windows"))) {
				themeLogFile = wasInstallRoot
						+ fileSeparator
						+ "BusinessSpace"
						+ fileSeparator
						+ "scripts"
						+ fileSeparator
						+ "portal"
						+ fileSeparator
						+ "XMLAccessOutLog_Theme"
						+ BSpaceAdminHelper.getDateString()
						+ ".log";
				pageLogFile = wasInstallRoot
						+ fileSeparator
						+ "BusinessSpace"
						+ fileSeparator
						+ "scripts"
						+ fileSeparator
						+ "portal"
						+ fileSeparator
						+ "XMLAccessOutLog_Page"
						+ BSpaceAdminHelper.getDateString()
						+ ".log";
			} else {
				themeLogFile = new StringBuilder().append('"').append(wasInstallRoot).append("/")
						.append("BusinessSpace").append("/").append("scripts").append("/").append(
								"portal").append("/").append("XMLAccessOutLog_Theme").append(
								BSpaceAdminHelper.getDateString()).append(".log").append('"')
						.toString();
				pageLogFile = new StringBuilder().append('"').append(wasInstallRoot).append("/")
						.append("BusinessSpace").append("/").append("scripts").append("/").append(
								"portal").append("/").append("XMLAccessOutLog_Page").append(
								BSpaceAdminHelper.getDateString()).append(".log").append('"')
						.toString();
			}

			// getXMLAccessCommand returns null when portal.root cannot be read. The replace call
			// below then throws, and the generic catch returns false.
			String xmlAccessCommand = getXMLAccessCommand();
			// short pause between the two getXMLAccessCommand() calls
			Thread.sleep(50);

			String xmlAccessCommand2 = getXMLAccessCommand();
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " ##$ xmlAccessCommand =============="
					+ xmlAccessCommand);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "### xmlAccessCommand = "
					+ xmlAccessCommand);
			String commandArgs = wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator
					+ "scripts" + fileSeparator + "portal" + fileSeparator;

			// Slashes are normalized for both copies of the xmlaccess path.
			xmlAccessCommand = xmlAccessCommand.replace("\\", "/");
			xmlAccessCommand2 = xmlAccessCommand2.replace("\\", "/");
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "## xmlAccessCommand =" + xmlAccessCommand);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "### xmlAccessCommand 2 = "
					+ xmlAccessCommand2);

			String themePath = null;
			String pagePath = null;
			// on Windows the paths are wrapped in double quotes
			if (!(os.contains("Windows") || os.contains("windows"))) {
				themePath = new StringBuilder().append(wasInstallRoot).append("/").append(
						"BusinessSpace").append("/").append("scripts").append(
						"/portal/CreateBSpaceTheme.xml").toString();
				pagePath = new StringBuilder().append(wasInstallRoot).append("/").append(
						"BusinessSpace").append("/").append("scripts").append(
						"/portal/CreateBSpacePage.xml").toString();
			} else {
				themePath = new StringBuilder().append('"').append(wasInstallRoot).append("/")
						.append("BusinessSpace").append("/").append("scripts").append(
								"/portal/CreateBSpaceTheme.xml").append('"').toString();
				pagePath = new StringBuilder().append('"').append(wasInstallRoot).append("/")
						.append("BusinessSpace").append("/").append("scripts").append(
								"/portal/CreateBSpacePage.xml").append('"').toString();

			}

			// The password is a separate element after -password, which maskedArg hides when
			// logging.
			String[] themeCmdArray = {
					xmlAccessCommand,
					"-in",
					themePath,
					"-out",
					themeLogFile,
					"-url",
					new StringBuilder().append("http://localhost:").append(port).append(
							"/wps/config").toString(), "-user", portalAdminId, "-password",
					portalAdminPw };
			String[] pageCmdArray = {
					xmlAccessCommand2,
					"-in",
					pagePath,
					"-out",
					pageLogFile,
					"-url",
					new StringBuilder().append("http://localhost:").append(port).append(
							"/wps/config").toString(), "-user", portalAdminId, "-password",
					portalAdminPw };
			Vector<String> finalCmdVector = new Vector<String>();
			// Off Windows, every double quote is stripped from every element, because each element
			// is already passed to exec as one whole argument. On Windows the quoted paths are
			// kept.
			for (int i = 0; i < themeCmdArray.length; i++) {
				if (!(os.contains("Windows") || os.contains("windows"))) {
					finalCmdVector.add(i, themeCmdArray[i].replace("\"", ""));
				} else {
					finalCmdVector.add(i, themeCmdArray[i]);
				}
			}
			String[] themeArray = new String[finalCmdVector.size()];
			int i = 0;
			for (String arg : finalCmdVector) {
				themeArray[i++] = arg;
			}

			try {
				// Any exception is caught here and turned into false, so the page run is still
				// attempted.
				result = invokeConfigEngineCommand(themeArray);
			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						" %%%%% Exception in invokeConfigEngineCommand for Theme =  "
								+ e.getLocalizedMessage());
				result = false;
			}

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					" %%%%% result of invokeConfigEngineCommand 1 =  " + result);

			// For the page run, quotes are stripped on every platform, unlike the theme run.
			finalCmdVector = new Vector<String>();

			for (int j = 0; j < pageCmdArray.length; j++) {

				finalCmdVector.add(j, pageCmdArray[j].replace("\"", ""));

			}
			String[] pageArray = new String[finalCmdVector.size()];

			int k = 0;
			for (String arg : finalCmdVector) {
				pageArray[k++] = arg;
			}

			try {
				// This result overwrites the theme result and becomes the return value.
				result = invokeConfigEngineCommand(pageArray);
			} catch (Exception e) {
				result = false;
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						" %%%%% Exception in invokeConfigEngineCommand for Page =  "
								+ e.getLocalizedMessage());
			}
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					" %%%%% result of invokeConfigEngineCommand 2 =  " + result);

			return result;
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getMessage());
			return false;
		} catch (InterruptedException e) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getMessage());
			return false;
		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getMessage());
			return false;

		}
	}

	boolean importBSpaceCtxMenu() throws TransformerException {
		// Copies the portal's contextmenu.xml and the Business Space XSL into
		// <profile>/bspace_tmp/bspacetmp and merges them with BSpaceCtxMenuMerger. It copies the
		// merged file back over the portal's contextmenu.xml, then imports it with ConfigEngine
		// import-config-file under the WP Mashup ContextMenu provider. Copy and merge errors are
		// only logged; the return value reports the ConfigEngine exit.
		final String SRC_METHOD = "importBSpaceCtxMenu()";
		logger.entering(SRC_CLASS, SRC_METHOD);
		String pathToBSpaceXSL = wasInstallRoot + fileSeparator
				+ "BusinessSpace" + fileSeparator + "scripts" + fileSeparator
				+ "portal" + fileSeparator + "augmentContextMenu.xsl";

		// getPortalRoot reads portal.root. If it returns null, the path starts with the text
		// "null" and the copies below fail and are logged.
		String portalCtxMenuXMLFile = getPortalRoot() + fileSeparator + "base" 
			+ fileSeparator + "wp.mmi.deploy" + fileSeparator + "config" 
			+ fileSeparator + "binaries" + fileSeparator + "contextmenu.xml";

		String pathToMergedCtxMenuFile = profileInstallRoot + fileSeparator
				+ "BusinessSpace" + fileSeparator + "mm.runtime.prof"
				+ fileSeparator + "ContextMenu_Provider" + fileSeparator
				+ "bspace_merged_contextmenu.xml";

		// working copies under the profile's bspace_tmp directory
		String tmpPortalCtxMenuXMLFile = new StringBuilder().append(profileInstallRoot)
				.append("/bspace_tmp/bspacetmp/").append("contextmenu.xml").toString();
		String tmpPathToMergedCtxMenuFile = new StringBuilder().append(profileInstallRoot)
				.append("/bspace_tmp/bspacetmp/").append("bspace_merged_contextmenu.xml").toString();
		String tmpPathToBSpaceXSL = new StringBuilder().append(profileInstallRoot)
				.append("/bspace_tmp/bspacetmp/").append("augmentContextMenu.xsl").toString();

		// Leftover files from an earlier run are deleted first, so a failed copy or merge cannot
		// leave stale files to be merged or imported.
		try {
			File tmp1 = new File(tmpPortalCtxMenuXMLFile);
			File tmp2 = new File(tmpPathToMergedCtxMenuFile);
			File tmp3 = new File(tmpPathToBSpaceXSL);
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "attempting clean up of tmp files in bspace_tmp");
			if (tmp1.exists()) {
				tmp1.delete();
			}
			if (tmp2.exists()) {
				tmp2.delete();
			}
			if (tmp3.exists()) {
				tmp3.delete();
			}
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "done clean up of tmp files in bspace_tmp");
			// Both copies allow overwrite. A WBIConfigException is only logged, and the merge is
			// still attempted.
			FileUtilities.copyFile(pathToBSpaceXSL, tmpPathToBSpaceXSL, true);
			FileUtilities.copyFile(portalCtxMenuXMLFile, tmpPortalCtxMenuXMLFile, true);
		} catch (WBIConfigException e1) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "Exception! " + e1.getMessage());
		}
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "portalCtxMenuXMLFile = " + portalCtxMenuXMLFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "pathToMergedCtxMenuFile = " + pathToMergedCtxMenuFile);
		portalCtxMenuXMLFile = portalCtxMenuXMLFile.replace("\\", "/");
		pathToMergedCtxMenuFile = pathToMergedCtxMenuFile.replace("\\", "/");
		pathToBSpaceXSL = pathToBSpaceXSL.replace("\\", "/");
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPortalCtxMenuXMLFile = " + tmpPortalCtxMenuXMLFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPathToMergedCtxMenuFile = " + tmpPathToMergedCtxMenuFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPathToBSpaceXSL = " + tmpPathToBSpaceXSL);

		try {
			// The merge reads the two temporary copies and writes the merged file beside them.
			BSpaceCtxMenuMerger.mergeCtxMenuXML(tmpPortalCtxMenuXMLFile, tmpPathToBSpaceXSL, tmpPathToMergedCtxMenuFile);
		} catch (Exception e2) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
					"## @@ Exception in BSpaceCtxMenuMerger.mergeCtxMenuXML... " + e2.getLocalizedMessage());
		}
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
				"done merging bspace and portal xml dest xml -->" + tmpPathToMergedCtxMenuFile);

		try {
			// Overwrites the portal's own contextmenu.xml with the merged result. A failure only
			// logs instructions for a manual copy.
			FileUtilities.copyFile(tmpPathToMergedCtxMenuFile, portalCtxMenuXMLFile, true);
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
					"Copied -->" + tmpPathToMergedCtxMenuFile + " to Portal " + pathToMergedCtxMenuFile);
		} catch (WBIConfigException e1) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
					"## @@ Exception in copying merged context menu file to Portal." + e1.getLocalizedMessage());
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
					"## @@ Manually verify and copy the merged context menu file " + tmpPathToMergedCtxMenuFile
					+ " to " + portalCtxMenuXMLFile);
		}

		// The import uses the temporary merged file, not the copy placed in the portal tree.
		String[] cmdArray = {
				new StringBuilder().append(profileInstallRoot).append("/").append("ConfigEngine")
						.append("/").append(getConfigEngineCommandNoSpace()).toString(),
				"import-config-file",
				"-DMMImportFile=" + tmpPathToMergedCtxMenuFile,
				"-DMMImportFilePropertyName=contextmenu.xml",
				"-DMMImportFileProviderName=WP Mashup ContextMenu" };
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "finalCommandToExecute = " + cmdArray.toString());

		try {
			// strip double quotes from every argument
			Vector<String> finalCmdVector = new Vector<String>();
			// Every double quote is removed from every argument before exec.
			for (int i = 0; i < cmdArray.length; i++) {
				finalCmdVector.add(i, cmdArray[i].replace("\"", ""));
			}
			String[] argArray = new String[finalCmdVector.size()];
			int i = 0;
			for (String arg : finalCmdVector) {
				argArray[i++] = arg;
			}
			return invokeConfigEngineCommand(argArray);
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", e.getMessage());
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "importBSpaceCtxMenu()",
					MessageFormat.format(Messages.getMessage("CWMOO12053E"), "importBSpaceCtxMenu()"));
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", e.getMessage());
			return false;
		} catch (InterruptedException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "importBSpaceCtxMenu()",
					MessageFormat.format(Messages.getMessage("CWMOO12053E"), "importBSpaceCtxMenu()"));
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", e.getMessage());
			return false;
		}
	}

	/**
	 * Builds a fresh map with only the scope, dm and endpoint-directory keys, plus prefix "WP
	 * Mashup " and clean=false, so other params keys are not passed on. On a cluster it runs
	 * updateEndpointBinding twice: first for the profile's widgets/endpoints, then for the common
	 * endpoints with save=true. Standalone, it runs updateEndpointBindingsOnPortal once with
	 * commonui=true. Any exception returns false.
	 */
	private boolean updateEndPointBindingsAndRegisterCommonUI(Session session, Map commandMap) {
		String widgetEndpointDir;
		String tmpEndPointDir;
		try {
			final String SRC_METHOD = "updateEndPointBindingsAndRegisterCommonUI()";
			logger.entering(SRC_CLASS, SRC_METHOD);
			// Filter input prior to use.
			Map maskedCommandMap = new HashMap(commandMap);
			if (maskedCommandMap.containsKey("dmPassword")) {
				maskedCommandMap.put("dmPassword", "********");
			}
			logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()", "incoming commandMap = "+ maskedCommandMap);
			HashMap map = new HashMap();
			map.put("serverName", commandMap.get("serverName"));
			map.put("nodeName", commandMap.get("nodeName"));
			map.put("clusterName", commandMap.get("clusterName"));
			map.put("dmHost", commandMap.get("dmHost"));
			map.put("dmPort", commandMap.get("dmPort"));
			map.put("dmUser", commandMap.get("dmUser"));
			map.put("dmPassword", commandMap.get("dmPassword"));
			map.put("endpointBindingDirectoryName",commandMap.get("endpointBindingDirectoryName"));
			map.put("prefix", "WP Mashup ");
			map.put("clean", "false");
			// copy of the filtered map with the password hidden, for logging only
			HashMap maskedMap = new HashMap(map);
			maskedMap.put("dmPassword", "********");

			tmpEndPointDir = (String) commandMap.get("endpointBindingDirectoryName");
			widgetEndpointDir = profileInstallRoot + fileSeparator + "BusinessSpace"
				+ fileSeparator + "widgets" + fileSeparator + "endpoints";
			logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()", "####  widgetEndpointDir 1 = "+ widgetEndpointDir);
			logger.logp(Level.FINE, SRC_CLASS,"updateEndPointBindingsAndRegisterCommonUI()","#### common endpointBindingDirectoryName 1 = "+ tmpEndPointDir);
			logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()", "filtered commandMap = "+ maskedMap);

			// Example: with no directory given, the common endpoints come from <was
			// root>/BusinessSpace/registryData/endpoints.
			if (tmpEndPointDir == null || tmpEndPointDir.length() == 0) {
				// put shared definition common endpointBindingDirectoryName
				// endpoints dir in known location under wasInstallRoot
				tmpEndPointDir = wasInstallRoot + fileSeparator
					+ "BusinessSpace" + fileSeparator + "registryData"
					+ fileSeparator + "endpoints";
				logger.logp(Level.FINE, SRC_CLASS,"updateEndPointBindingsAndRegisterCommonUI()","#### common endpointBindingDirectoryName 2  = "+ tmpEndPointDir);
			}
			logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()","** commandMap = " + maskedMap);

			try {
				if (installingOnCluster) {
					logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()","#### updating WIDGET endpoints on dmgr using Mashups command. Remote save=true.");
					// The first cluster call points at the profile's widget endpoints; the second
					// call below switches the same map to the common folder.
					map.put("endpointBindingDirectoryName", widgetEndpointDir);
					WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);
					logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()","#### updating BSPACE COMMON endpoints on dmgr using Mashups command. Remote save=true.");
					map.put("clean", "false");
					// explicitly set save
					map.put("save", "true");
					map.put("endpointBindingDirectoryName", tmpEndPointDir);
					WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);
				} else {
					// update endPointBinding on portal, tagged as commonui
					map.put("commonui", "true");
					// Standalone handles only the common directory, tagged commonui=true, through
					// the portal variant of the command.
					map.put("endpointBindingDirectoryName", tmpEndPointDir);
					map.remove("save");
					WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBindingsOnPortal", map, session);
					saveRemoteWsadminSession();
				} // end else

			} catch (WBIConfigException e) {
				thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS,
						"updateEndPointBindingsAndRegisterCommonUI()",
						MessageFormat.format(Messages
								.getMessage("CWMOO12053E"),
								"updateEndPointBindingsAndRegisterCommonUI()"));

				// The error is recorded in thisCmdResult before being rethrown. The outer catch
				// then returns false.
				throw e;
			}
		} catch (Exception e) {
			return false;
		} 
		return true;
	}

	/**
	 * Register bspace theme
	 * @throws InterruptedException 
	 * @throws IOException 
	 */
	private boolean registerBSpaceTheme() throws IOException, InterruptedException {
		// Runs ConfigEngine action-register-webmodule-wp.mmi.deploy with ApplicationName BSpaceEAR
		// from the profile's ConfigEngine folder. finalCommandString is built only for the log;
		// the array form is what runs.
		final String SRC_METHOD = "registerBSpaceTheme()";
		final String command = getConfigEngineCommand()
				+ " action-register-webmodule-wp.mmi.deploy"
				+ " -DApplicationName=BSpaceEAR";

		String command1 = profileInstallRoot + fileSeparator
				+ "ConfigEngine" + fileSeparator + getConfigEngineCommand();
		command1 = command1.replace("\\", "/");
		// Passing an array keeps each argument whole even when the profile path contains spaces.
		String[] cmdArray = {command1,
				"action-register-webmodule-wp.mmi.deploy",
				"-DApplicationName=BSpaceEAR" };

		String finalCommandString = profileInstallRoot + fileSeparator
				+ "ConfigEngine" + fileSeparator + command;
		finalCommandString = finalCommandString.replace("\\", "/");
		logger.logp(Level.FINE, SRC_CLASS, "registerBSpaceTheme()",
				"** Command = " + finalCommandString);
		boolean success = invokeConfigEngineCommand(cmdArray);
		return success;

	}

	/**
	 * Import every catalog xml file found in the profile's mm.runtime.prof/config folder
	 * into the portal through ConfigEngine.
	 * If the folder does not exist, the error is logged and false is returned.
	 * 
	 * @return the outcome of the last import, or false if nothing was imported
	 */
	private boolean importCatalogXMLIntoPortal() throws IOException, InterruptedException {
		String METHOD = "importCatalogXMLIntoPortal()";
		boolean result = false;
		String catalogSourceDir = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
				+ "mm.runtime.prof" + File.separator + "config";

		{
			try {
				// A missing folder is logged with its absolute path and returns false before any
				// file is listed.
				File tmp = new File(catalogSourceDir);
				if (!tmp.exists()) {
					logger.logp(Level.SEVERE, SRC_CLASS, "importCatalogXMLIntoPortal()", MessageFormat.format(
							Messages.getMessage("CWMOO12051E"), tmp.getAbsolutePath()));
					return false;
				}
			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", e.getMessage());
				logger.logp(Level.FINE, SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
				return false;
			}
		}

		logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "### catalogSourceDir = "
				+ catalogSourceDir);
		logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "catalogSourceDir = " + catalogSourceDir);
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(new File(catalogSourceDir), ".xml");
		logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "# catalogFiles = " + catalogFiles.length
				+ " {" + catalogFiles.toString() + "}");
		Vector<String> filePaths = new Vector<String>();
		if (catalogFiles != null && catalogFiles.length > 0) {
			for (int i = 0; i < catalogFiles.length; i++) {
				catalogFiles[i].getName();
				// The canonical path can throw IOException, which is not caught here and reaches
				// execute.
				String filePath = catalogFiles[i].getCanonicalPath();

				logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()",
						"Invoking Portal ConfigEngine on the file " + catalogFiles[i].getName());

				// build the commands to invoke Portal Configure

				// <portal profile root> ConfigEngine import-config-file
				// -DMMImportFile=<filename> -DMMImportFilePropertyName=<foobar>

				String command = getConfigEngineCommand() + " import-config-file" + " -DMMImportFile=" + filePath
						+ " -DMMImportFilePropertyName=" + "mashups." + catalogFiles[i].getName();

				// This array is what runs. The concatenated command string below is only for the
				// log message.
				String[] cmdArray = { profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator
						+ getConfigEngineCommand(), "import-config-file", "-DMMImportFile=" + filePath,
						"-DMMImportFilePropertyName=mashups." + catalogFiles[i].getName() };
				String finalCommandString = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator
						+ command;
				finalCommandString = finalCommandString.replace("\\", "/");
				// A failed run logs the full command for a manual retry, and the loop moves on to
				// the next file.
				if (!invokeConfigEngineCommand(cmdArray)) {
					result = false;
					logger
							.logp(
									Level.FINE,
									SRC_CLASS,
									"importCatalogXMLIntoPortal()",
									"ConfigEngine command to import catalog xml failed. Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "
											+ finalCommandString);

				} else {
					logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()",
							"ConfigEngine command to import catalog xml succeeded . Command issued to Portal = [ "
									+ finalCommandString + " ]");
					result = true;

					saveRemoteWsadminSession();
				}
			} // end-for
		} else {
			logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "No widget catalog xml files found.");
			logger.exiting(SRC_CLASS, "importCatalogXMLIntoPortal()");
			return false;
		}

		return result;
	}

	/**
	 * Return the name of the ConfigEngine command, based on the operating system
	 * that BSpace is running in.
	 */
	private String getConfigEngineCommand() {
		// Returns only the script name: ConfigEngine.bat when os.name contains Windows or windows,
		// ConfigEngine.sh otherwise. Callers prepend the ConfigEngine folder.
		String METHOD = "getConfigEngineCommand()";

		// figure out if the OS is Windows or not from the system property
		// os.name
		String ConfigEngineCommand = "ConfigEngine.sh";

		String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")) {
			ConfigEngineCommand = "ConfigEngine.bat";
			logger.logp(Level.FINE, SRC_CLASS, "getConfigEngineCommand()", "OS=Windows, Command = "
					+ ConfigEngineCommand);
		}
		logger.logp(Level.FINE, SRC_CLASS, "getConfigEngineCommand()", " Command = " + ConfigEngineCommand + " os="
				+ os);
		return ConfigEngineCommand;

	}
	/**
	 * Gives the same name as getConfigEngineCommand. This is the form used inside argument arrays.
	 */
	private String getConfigEngineCommandNoSpace() {
		String METHOD = "getConfigEngineCommand()";

		// figure our if the OS is Windows or not from the system property
		// os.name
		String ConfigEngineCommand = "ConfigEngine.sh";

		String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")) {
			ConfigEngineCommand = "ConfigEngine.bat";
			logger.logp(Level.FINE, SRC_CLASS, "getConfigEngineCommand()", "OS=Windows, Command = "
					+ ConfigEngineCommand + "os=" + os);
		}
		logger.logp(Level.FINE, SRC_CLASS, "getConfigEngineCommand()", "Command = " + ConfigEngineCommand + " os=" + os);
		return ConfigEngineCommand;

	}
	private String getXMLAccessCommand() {

		// Reads the first line of <was root>/BusinessSpace/portal.root as the portal home and
		// returns <home>/bin/xmlaccess.sh or xmlaccess.bat with forward slashes. It returns null
		// when the file cannot be read or its first line is empty. Example: home C:\P gives
		// C:/P/bin/xmlaccess.bat.
		final String METHOD = "getXMLAccessCommand()";
		logger.entering(SRC_CLASS, "getXMLAccessCommand()");

		// Read the portal server home from the portal.root file under BusinessSpace

		String portalServerHome = null;
		logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### file path = " + wasInstallRoot + fileSeparator
				+ "BusinessSpace" + fileSeparator + "portal.root");

		try {
			BufferedReader in = new BufferedReader(new FileReader(wasInstallRoot + fileSeparator + "BusinessSpace"
					+ fileSeparator + "portal.root"));
			// Only the first line is used; anything after it is ignored.
			portalServerHome = in.readLine();
			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### readLine = " + portalServerHome);
			in.close();

		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", e.getMessage());
			return null;
		}

		if (portalServerHome == null || portalServerHome.equals("")) {
			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### portalServerHome was null. "
					+ "Make sure portal.root exists under AppServer/BusinessSpace");
			return null;
		} else {

			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### portalServerHome 1 " + portalServerHome);

			// The separators appended here are normalized to "/" on the following lines.
			portalServerHome += fileSeparator + "bin" + fileSeparator;

			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### portalServerHome 2 " + portalServerHome);

			String XMLAccessCommand = null;
			portalServerHome = portalServerHome.replace("\\", "/");
			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### XMLAccessCommand w " + XMLAccessCommand);

			// figure our if the OS is Windows or not from the system property
			// os.name
			String os = System.getProperty("os.name");
			if (!os.contains("Windows") && !os.contains("windows")) {
				XMLAccessCommand = "xmlaccess.sh";
				logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "OS=UNIX, Command = " + XMLAccessCommand);
			} else {
				XMLAccessCommand = "xmlaccess.bat";
				logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "OS=Windows, Command = " + XMLAccessCommand);
			}

			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "---> Returning from getXMLAccessCommand "
					+ portalServerHome + XMLAccessCommand);
			logger.exiting(SRC_CLASS, METHOD);
			return (portalServerHome + XMLAccessCommand).replace("\\", "/");
		}

	}
	
	/**
	 * Run the given ConfigEngine command line and wait for it to finish.
	 * The error and output streams of the child process are consumed by
	 * separate threads.
	 * 
	 * @return true if the command exited with 0
	 */
	private boolean invokeConfigEngineCommand(String finalCommandString) throws IOException, InterruptedException {
		// Runs a single command string through Runtime.exec(String), which splits it on
		// whitespace, so any argument containing a space is broken apart. The array overload keeps
		// arguments whole. The return value follows the exit code, and every exception is recorded
		// and turned into false.
		final String METHOD = "invokeConfigEngineCommand()";
		try {
			finalCommandString = finalCommandString.replace("\\", "/");

			// Executing the command :
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString);

			Process child = Runtime.getRuntime().exec(finalCommandString);

			// Both streams get their own reader thread. An unread pipe could fill up and block the
			// child.
			ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");

			errorLogger.start();
			outputLogger.start();
			
			// Wait just to make sure the error and output message threads has started 
			Thread.sleep(1000);

			logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Begin waiting for child process ");

			// waitFor blocks until the child exits. The reader threads are not joined, so some
			// output may be logged after this method returns.
			int exitValue = child.waitFor();

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue=" + exitValue);

			child.getInputStream();

			// Only exit code 0 counts as success; any other value is logged together with the
			// command.
			if (exitValue == 0) {
				logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Returning true ");
				logger.exiting(SRC_CLASS, METHOD);
				return true;
			} else {
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								"invokeConfigEngineCommand()",
								"ConfigEngine command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "
										+ finalCommandString);

				logger.exiting(SRC_CLASS, METHOD);
				return false;
			}
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					METHOD));
			return false;
		}

	}
	
	/**
	 * Run the given ConfigEngine command, passed as separate arguments, and
	 * wait for it to finish. Used for the catalog import.
	 * 
	 * @return true if the command exited with 0
	 */
	private boolean invokeConfigEngineCommand(String[] finalCommandString) throws IOException, InterruptedException {
		// Every element, passwords included, has its backslashes turned into slashes in place, so
		// the caller's array changes. Each element is logged through maskedArg before the process
		// starts.
		final String METHOD = "invokeConfigEngineCommand()";
		try {
			
			for (int i = 0; i < finalCommandString.length; i++) {
				finalCommandString[i] = finalCommandString[i].replace("\\", "/");
			} 

			for (int i = 0; i < finalCommandString.length; i++) {
				// Executing the command :
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "**# Command" + "["+ i +"]" + " = " + maskedArg(finalCommandString, i));
			}


			// Executing the command :
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString);

			// Each array element becomes one argument, with no shell in between.
			Process child = Runtime.getRuntime().exec(finalCommandString);

			ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");

			errorLogger.start();
			outputLogger.start();
			
			// Wait just to make sure the error and output message threads has started 
			Thread.sleep(1000);

			logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Begin waiting for child process ");

			// Blocks until ConfigEngine exits. The reader threads keep logging output on their
			// own.
			int exitValue = child.waitFor();

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue=" + exitValue);

			child.getInputStream();

			if (exitValue == 0) {
				logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Returning true ");
				logger.exiting(SRC_CLASS, METHOD);
				return true;
			} else {
				logger
						.logp(
								Level.FINE,
								SRC_CLASS,
								"invokeConfigEngineCommand()",
								"ConfigEngine command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "
										+ finalCommandString);

				logger.exiting(SRC_CLASS, METHOD);
				return false;
			}
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					METHOD));
			return false;
		}

	}

	/**
	 * Imports a set of containers and assemblies (ZIP files) into the BPM Tables.
	 *
	 * @param pathToFolderContainingTemplates String, the path to a folder containing one or more
	 *                                        Containers or Assembly ZIP files.
	 *
	 * @return boolean, true if the Template ZIP files were imported successfully
	 */
	
	public boolean importBPMTemplates(String pathToFolderContainingTemplates) {

		// Collects the .zip files in the folder and rewrites each File with forward slashes. It
		// then imports them all in one wsadmin run through importBPMTemplateZip. fileNameList is
		// only logged, with quotes around each name on Windows.
		boolean problemsOccurred;

		try {

			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()", "pathToFolderContainingTemplates = "
							+ pathToFolderContainingTemplates);

			File [] templateZips = FileUtilities.getFilesFromDirectory(
					new File(pathToFolderContainingTemplates), ".zip");


			problemsOccurred = false;
			String fileNameList = " ";
			String os=System.getProperty("os.name");
			// Any exception while listing or building the names is caught below and returns false.
			for (int i = 0; i < templateZips.length; i++) {
				if (os.contains("Windows") || os.contains("windows")){
					fileNameList = fileNameList+'"'+templateZips[i].getAbsolutePath().replace(fileSeparator, "/")+'"'+" ";
				}else{
					fileNameList = fileNameList+templateZips[i].getAbsolutePath().replace(fileSeparator, "/")+" ";
				}

				templateZips[i] = new File(templateZips[i].getAbsolutePath().replace(fileSeparator, "/"));
			}
			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()", "*** fileNameList = "
							+ fileNameList);
			// All ZIPs go through one wsadmin call, so a single non-zero exit fails the whole set.
			if (!importBPMTemplateZip(templateZips)) {
				problemsOccurred = true;
				logger.logp(Level.FINE, SRC_CLASS,
						"importBPMTemplates()",
						"*** problems occurred importing template ZIP = "
								+ fileNameList);
				return false;
			}

		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()",
					"*** problems occurred importing templates ");
			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()", e.getLocalizedMessage());
			return false;
		}
		return (!problemsOccurred);
	}

	/**
	 * Imports containers and assemblies (ZIP files) into the BPM Tables by invoking a Jacl
	 * script through wsadmin.
	 *
	 * @param templateZIP File[], the template ZIP files to import.
	 * @return boolean, true if the Template ZIP files were imported successfully
	 */
	public boolean importBPMTemplateZip(File  []templateZIP) {

		// Builds the wsadmin argument list in a fixed order: the profile's wsadmin script,
		// -wsadmin_classpath with the portal jars, -user and -password, -port, -lang jacl, and -f
		// importBSpaceTemplate.jacl. Then come portalAdminId, portalAdminPw, a server name and one
		// path per ZIP. Indexes 6 and 14 hold the two passwords, which later steps leave
		// unchanged.
		String SRC_METHOD = "importBPMTemplates()";
		String unixSeparator = "/";
		logger.logp(Level.FINE, SRC_CLASS,
				"importBPMTemplates()", "*** templateZIP = "
						+ templateZIP);

		// Only the jacl folder uses this slash form; the wsadmin path below keeps the platform
		// separator.
		String unixStyleWasInstallRoot = wasInstallRoot.replace('\\','/');;

		// This is the location of the Jacl file to be executed
		String jaclfileLocation = unixStyleWasInstallRoot +"/"
				+ "BusinessSpace" +"/"
				+ "scripts" +"/"
				+ "portal";

		// Placeholders stand for the portal root and the classpath delimiter. Example: with root
		// /wp and ":" the first entries become
		// /wp/base/wp.script/lib/wp.script.jar:/wp/base/wp.script/shared/app/scripting/wp.link.jar.
		String baseString1 = "<#WpsInstallLocation#>/base/wp.script/lib/wp.script.jar"
				+ "<#path.separator#>" + "<#WpsInstallLocation#>/base/wp.script/shared/app/scripting/wp.link.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.base/shared/app/wp.base.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.model.api/shared/app/wp.model.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.user.api/shared/app/wp.user.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.cmd.base/shared/app/wp.cmd.base.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.db.api/shared/app/wp.db.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.api/script/shared/app/scripting/wp.ai.api.script.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.io.impl/script/shared/app/scripting/wp.ai.io.impl.script.jar";
		
			baseString1 = baseString1.replace("<#WpsInstallLocation#>",getPortalRoot());

		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "** baseString1 = " + baseString1);

			// The delimiter is ";" on Windows and ":" elsewhere, as chosen once at class load.
			baseString1 = baseString1.replace("<#path.separator#>",classpathDelimiter);


		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "*** baseString1 = " + baseString1);
		
		// The wsadmin script comes from the profile's bin folder; getWsAdminCommand picks .bat or
		// .sh.
		String commandString1 = profileInstallRoot + fileSeparator + "bin"+ fileSeparator + getWsAdminCommand();
		String[] finalCmdArray = new String[0];
		Vector cmdVector = new Vector();
		Vector finalCmdVector = new Vector();
		boolean containsSpaces = false;
		if (commandString1.contains(" ") || baseString1.contains(" ") || jaclfileLocation.contains(" ")){
			containsSpaces= true;
		}
		if (!installingOnCluster) {
			// Standalone finds the SOAP port by scanning the profile's config/cells tree and
			// passes the server name from the parameters.
			try {
				// Build the command as an array of arguments
				String cmdArray[] ={
						commandString1,
						"-wsadmin_classpath",
						baseString1,
						"-user",
						wasusername,
						"-password",
						waspassword,
						"-port",
						PortalPortDetector.getSOAPPort(profileInstallRoot + fileSeparator
								+ "config" + fileSeparator
								+ "cells"),
						"-lang" , "jacl" , 
						"-f" ,
						jaclfileLocation+"/"
						+ "importBSpaceTemplate.jacl",
						portalAdminId ,
						portalAdminPw,
						serverName};
				
				for (int i=0;i<cmdArray.length;i++){				
					cmdVector.add(cmdArray[i]);
					
				}
				// One argument per ZIP is appended after the fixed sixteen, so the password
				// positions stay at 6 and 14.
				for(int i=0; i<templateZIP.length;i++){
					String path=templateZIP[i].toString() ; 
					path=path.replace("\\","/");
					logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "****# path = " + path);
					cmdVector.add(path);
				}
				
			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", e.getMessage());
				
				return false;
			}
		} 
		else if (installingOnCluster){
			// A cluster uses dmPort as the SOAP port and ServerName from wkplc.properties. That
			// lookup also reloads the shared wkplcProps map.
			try {
				// Build the command as an array of arguments
				String cmdArray[] ={
						commandString1,
						"-wsadmin_classpath",
						baseString1,
						"-user",
						wasusername,
						"-password",
						waspassword,
						"-port",
						dmPort,
						"-lang" , "jacl" , 	
						"-f" ,
						jaclfileLocation+"/"
						+ "importBSpaceTemplate.jacl",
						portalAdminId ,
						portalAdminPw,
						getServerNameFromWKPLC()};
				
				for (int i=0;i<cmdArray.length;i++){				
					cmdVector.add(cmdArray[i]);
				}
			
				for(int i=0; i<templateZIP.length;i++){
					String path=templateZIP[i].getAbsolutePath() ; 
					path=path.replace("\\","/");
					logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "****# path = " + path);
					cmdVector.add(path);
				}

			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", e.getMessage());
				return false;
			}
		}

		try {
			String os=System.getProperty("os.name");	
			 finalCmdVector = new Vector();
				for (int i=0;i<cmdVector.size();i++){
					if (os.contains("Windows") || os.contains("windows")){
						finalCmdVector.add(i,cmdVector.elementAt(i));
					}else{
						// Off Windows every double quote is stripped from every argument but
						// the two passwords. Every element must be non-null here, or the
						// cast-and-replace throws, and that is not one of the caught exceptions.
						finalCmdVector.add(i,(i == 6 || i == 14) ? cmdVector.elementAt(i) : ((String)cmdVector.elementAt(i)).replace("\"",""));
					}
				}
				
				for (int i = 0; i < finalCmdVector.size(); i++) {
					// Arguments 6 and 14 are the passwords
					Object loggedArg = (i == 6 || i == 14) ? "****" : finalCmdVector.elementAt(i);
					logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**# Command[" + i + "] = " + loggedArg);	
				}
				// On Windows only the classpath element is wrapped in double quotes; for example,
				// a;b becomes "a;b".
				if (os.contains("Windows") || os.contains("windows")){
					String wsadmin_classpath =(String)finalCmdVector.elementAt(2);
					wsadmin_classpath = '"'+wsadmin_classpath+'"';
					logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "OS=Windows, wsadmin_classpath = " + wsadmin_classpath);
					finalCmdVector.remove(2);
					finalCmdVector.add(2,wsadmin_classpath);
				}
				
				String argArray[] = new String[finalCmdVector.size()]; 
				int i=0;
				for (Iterator iter = finalCmdVector.iterator(); iter.hasNext();) {
					argArray[i++]=(String)iter.next();
				}

				// invokeWsAdminCommand also leaves indexes 6 and 14 unchanged when it replaces
				// backslashes.
				boolean result = invokeWsAdminCommand(argArray);
				logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**** result = " + result);

				return result;

			} catch (IOException e) {

				return false;

			} catch (InterruptedException e) {

				return false;
			}
		}

	public boolean importBPMTemplates2(String pathToFolderContainingTemplates) {

		// Runs one wsadmin import per ZIP through importBPMTemplateZip2 and carries on past
		// failures. Returns false if any ZIP failed.
		boolean problemsOccurred;

		logger.logp(Level.FINE, SRC_CLASS,
				"importBPMTemplates()", "pathToFolderContainingTemplates = "
						+ pathToFolderContainingTemplates);

		File [] templateZips = FileUtilities.getFilesFromDirectory(
				new File(pathToFolderContainingTemplates), ".zip");


		problemsOccurred = false;
		for (int i = 0; i < templateZips.length; i++) {

			// Each path is passed with forward slashes, and its own result is checked.
			if (!importBPMTemplateZip2(templateZips[i].getAbsolutePath().replace(fileSeparator, "/"))) {
				problemsOccurred = true;
				logger.logp(Level.FINE, SRC_CLASS,
						"importBPMTemplates()",
						"*** problems occurred importing template ZIP = "
								+ templateZips[i].getAbsolutePath());
			}
		}
		return (!problemsOccurred);
	}

	public boolean importBPMTemplateZip2(String templateZIP) {

		// Builds one space-separated command line for Runtime.exec(String), which splits on
		// whitespace. A path or value containing a space is therefore broken into several
		// arguments. The argument order matches importBPMTemplateZip, with a single ZIP path at
		// the end.
		String SRC_METHOD = "importBPMTemplates()";
		String finalCommandString;
		logger.logp(Level.FINE, SRC_CLASS,
				"importBPMTemplates()", "*** templateZIP = "
						+ templateZIP);

		// This is the location of the Jacl file to be executed
		String jaclfileLocation = wasInstallRoot + fileSeparator
		+ "BusinessSpace" + fileSeparator
		+ "scripts" + fileSeparator
		+ "portal";

		String baseString = " -wsadmin_classpath <#WpsInstallLocation#>/base/wp.script/lib/wp.script.jar"
				+ "<#path.separator#>" + "<#WpsInstallLocation#>/base/wp.script/shared/app/scripting/wp.link.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.base/shared/app/wp.base.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.model.api/shared/app/wp.model.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.user.api/shared/app/wp.user.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.cmd.base/shared/app/wp.cmd.base.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.db.api/shared/app/wp.db.api.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.api/script/shared/app/scripting/wp.ai.api.script.jar" + "<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.io.impl/script/shared/app/scripting/wp.ai.io.impl.script.jar ";

		baseString = baseString.replace("<#WpsInstallLocation#>",getPortalRoot());

		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "** baseString = " + baseString);

		baseString = baseString.replace("<#path.separator#>",classpathDelimiter);

		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "*** baseString = " + baseString);

		if (!installingOnCluster) {

			try {			
				// Standalone puts the SOAP port detected from config/cells into the command line.
				baseString = baseString + " -user " + wasusername
                    + " -password " + waspassword + " -port "
                    + PortalPortDetector.getSOAPPort(profileInstallRoot + fileSeparator
					+ "config" + fileSeparator
					+ "cells")
					+ " -f " + jaclfileLocation+ fileSeparator
					+ "importBSpaceTemplate.jacl " + portalAdminId + " "
					+ portalAdminPw + " "+ serverName +" " + templateZIP;

			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", e.getMessage());
				return false;
			}
		} else {
		
			try {
				// A cluster uses dmPort and the ServerName value read from wkplc.properties.
				baseString = baseString + " -user " + wasusername
                    + " -password " + waspassword + " -port "
                    + dmPort + " -f " + jaclfileLocation + fileSeparator
                    + "importBSpaceTemplate.jacl " + portalAdminId 
                    + " " + portalAdminPw + " " + getServerNameFromWKPLC()
                    + " " + templateZIP;
			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", e.getMessage());
				return false;
			}
		}
		// Keep the passwords out of the log
		String maskedBaseString = baseString;
		// Every occurrence of each password's text is replaced in the logged copy; the command
		// itself is not changed.
		if (waspassword != null && waspassword.length() > 0) maskedBaseString = maskedBaseString.replace(waspassword, "****");
		if (portalAdminPw != null && portalAdminPw.length() > 0) maskedBaseString = maskedBaseString.replace(portalAdminPw, "****");
		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**** baseString = " + maskedBaseString);

        // The wsadmin script path and the built arguments are joined with a single space.
        finalCommandString = profileInstallRoot + fileSeparator + "bin"
		                     + fileSeparator+ getWsAdminCommand() + " " + baseString;

		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "** finalCommandString = " + profileInstallRoot + fileSeparator + "bin"
				+ fileSeparator + getWsAdminCommand() + " " + maskedBaseString);

		try {

			boolean result = invokeWsAdminCommand(finalCommandString);
			logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**** result = " + result);

			return result;

		} catch (IOException e) {

			return false;

		} catch (InterruptedException e) {

			return false;
		}
	}

	String getWsAdminCommand() {
		// Returns wsadmin.bat when os.name contains Windows or windows, wsadmin.sh otherwise. The
		// name only; callers prepend the profile's bin folder.
		final String METHOD = "getWsAdminCommand()";
		String wsadminCommand = "wsadmin.sh";
		String os=System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")){
			wsadminCommand = "wsadmin.bat";
			logger.logp(Level.FINE, SRC_CLASS,"getWsAdminCommand()", "OS=Windows, Command = " + wsadminCommand);	
		}
		logger.logp(Level.FINE, SRC_CLASS,"getWsAdminCommand()", "Command = " + wsadminCommand + " os=" + os);	
		return wsadminCommand;
	}
	
		String getWsAdminCommandNoSpace() {
			// Gives the same name as getWsAdminCommand.
			final String METHOD = "getWsAdminCommand()";
			String wsadminCommand = "wsadmin.sh";
			String os=System.getProperty("os.name");
			if (os.contains("Windows") || os.contains("windows")){
				wsadminCommand = "wsadmin.bat";
				logger.logp(Level.FINE, SRC_CLASS,"getWsAdminCommand()", "OS=Windows, Command = " + wsadminCommand);	
			}
			logger.logp(Level.FINE, SRC_CLASS,"getWsAdminCommand()", "Command = " + wsadminCommand + " os=" + os);	
			return wsadminCommand;
		}

	static String getClassPathDelimiter() {
		// Runs during static initialization to set classpathDelimiter. It relies on the logger
		// field being initialized earlier in declaration order.
		final String METHOD = "getClassPathDelimiter()";
		String delimiter = ":";
		String os=System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")){
			delimiter = ";";
			logger.logp(Level.FINE, SRC_CLASS,"getClassPathDelimiter()", "OS=Windows, classpath delimiter = " + delimiter);		
		}
		logger.logp(Level.FINE, SRC_CLASS,"getClassPathDelimiter()", " classpath delimiter = " + delimiter+ "OS ="+os);		
		return delimiter;
	}

    private boolean invokeWsAdminCommand(String finalCommandString)
            throws IOException, InterruptedException {
        // Runs one command string through Runtime.exec(String), which splits it on whitespace. It
        // drains both output streams, waits for exit, and returns true only for exit code 0. Any
        // exception is recorded in thisCmdResult and returns false.
        final String METHOD = "invokeWsAdminCommand()";

        try {

            
            finalCommandString = finalCommandString.replace("\\", "/");
            
           /* * * * * * * * * * * * * * * * * * * * * * * * *  
             * Examine the output
             * Examine the exit code
             * * * * * * * * * * * * * * * * * * * * * * * * * */
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString );

            // Arguments come only from the whitespace split of the string; no shell is involved.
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
     * Each element is passed as one argument, so arguments containing spaces stay whole.
     * Backslashes in all but the two passwords are replaced in place, so the caller's array is
     * changed.
     */
    private boolean invokeWsAdminCommand(String[] finalCommandString)
            throws IOException, InterruptedException {
        // Indexes 6 and 14 match the argument layout built by importBPMTemplateZip, where the two
        // passwords sit.
        final String METHOD = "invokeWsAdminCommand()";

        try {

            
        	for(int i=0; i<finalCommandString.length ; i++) { 
        		finalCommandString[i] = (i == 6 || i == 14) ? finalCommandString[i] : finalCommandString[i].replace("\\", "/");
        	}
            
            for(int i=0; i<finalCommandString.length ; i++) { 
                logger.logp(Level.FINE, SRC_CLASS, METHOD, "**# Command[" + i + "] = " + maskedArg(finalCommandString, i) );
            }
           /* * * * * * * * * * * * * * * * * * * * * * * * *  
             * Examine the output
             * Examine the exit code
             * * * * * * * * * * * * * * * * * * * * * * * * * */
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString );

            // Each element is passed as one argument, so the paths and the quoted Windows
            // classpath stay whole.
            Process child = Runtime.getRuntime().exec(finalCommandString);

            ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(),"ERROR");
            ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
            errorLogger.start();
            outputLogger.start();
            Thread.sleep(1000);
            
            logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
            // A non-zero exit is logged twice, at FINE and SEVERE, and returns false.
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
     * Returns the argument at index i for logging, with password values replaced by "****".
     */
    private static String maskedArg(String[] args, int i) {
        // Masks an element when the one before it is -password, when it starts with -DWasPassword=
        // or -DPortalAdminPwd=, or when it equals portalAdminPw exactly. Example: for
        // {"x","-password","s"}, index 2 gives ****. Index 0 is never compared with a predecessor.
        String arg = args[i];
        if ((i > 0 && "-password".equals(args[i - 1])) || arg.startsWith("-DWasPassword=")
                || arg.startsWith("-DPortalAdminPwd=")
                || (portalAdminPw != null && portalAdminPw.length() > 0 && arg.equals(portalAdminPw))) {
            return "****";
        }
        return arg;
    }

    String getPortalRoot() {

        // Reads the first line of <was root>/BusinessSpace/portal.root and returns it with forward
        // slashes, with no trailing separator. Returns null when the file cannot be read or the
        // line is empty, so callers building paths from it must allow for null.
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


	boolean uploadProxyEarToDmgr() {
		
		logger.logp( Level.FINE, SRC_CLASS, "uploadProxyEarToDmgr()", "uploadProxyEarToDmgr is disabled." );
		return true;
	    
	}	
	   
    boolean isPortal7(){
		// Detects the layout by checking whether proxy-config.xml exists under <portal
		// root>/base/wp.proxy.config/installableApps. Any exception returns false.
		logger.entering(SRC_CLASS, "isPortal7");
        try {
        	// Without portal.root the root is null and the catch below answers false.
        	StringBuffer pathToProxy = new StringBuffer(getPortalRoot());
        	pathToProxy.append("/base/wp.proxy.config/installableApps/wp.proxy.config.ear/wp.proxy.config.war/WEB-INF/proxy-config.xml");
        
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
  
 
	
    public String getExistingIDs( Session session, String providerName ) throws Exception {
    	// Connects over SOAP, with security enabled, to the deployment manager when all four dm
    	// values are non-empty; otherwise it uses a local ConnectionHelper. It then returns the
    	// name of every property under the named provider, each followed by "|", for example
    	// "a|b|". Returns an empty string when the list is null.
    	final String SRC_METHOD = "getExistingIDs";
        ConnectionHelper connHelper = null;
        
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
    		
    		AdminClient client = AdminClientFactory.createAdminClient(props);
    		connHelper = new ConnectionHelper(client);
        } else {
            logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "Connecting to local WAS");
        	connHelper = new ConnectionHelper();
        }
        
        String ret = "";
    	try {
            // The config service proxy comes from the helper, but the session is the caller's.
            ConfigService configService = connHelper.getConfigServiceProxy();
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
        	// Any failure is wrapped in a plain Exception, so callers see only the generic type.
        	throw new Exception( e );
        }
    }
    

    
    private PropertyList getPropertyList(Session session, ConfigService configService,
            ConnectionHelper connHelper, String providerName) throws Exception {

    	// Resolves the scope (Node and Server standalone, ServerCluster on a cluster) and finds
    	// the ResourceEnvironmentProvider with that name. If absent, it creates one with an empty
    	// J2EEResourcePropertySet. It returns the set's id with its J2EEResourceProperty ids.
    	// Creation writes to the session, so a lookup can add configuration.
    	final String SRC_METHOD = "getPropertyList";
        ObjectName propId = null; 
        ObjectName[] propertyList = null;
        String propertyName = null;

        try {  	
		    ObjectName scopeId = null;
		    if( !installingOnCluster ) { //local install
				// The first resolved object is taken; an empty result throws, and the catch below
				// wraps it.
				scopeId = configService.resolve(session, "Node=" + nodeName + ":Server=" + serverName)[0];
		    } else {
				scopeId = configService.resolve(session, "ServerCluster=" + clusterName)[0];
		    }
		    ObjectName rep = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
		    ObjectName[] repList = configService.queryConfigObjects(session, scopeId, rep, null);
		    
		    ObjectName objectId = null;
		   	for (ObjectName element : repList) {
				
		   		// If several providers share the name, the last one returned by the query is used.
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
		   		objectId = configService.createConfigData(session, scopeId, "ResourceEnvironmentProvider", "ResourceEnvironmentProvider", RP_Attributes);
		   	    configService.createConfigData( session, objectId, "propertySet", "J2EEResourcePropertySet", new AttributeList() );
			   	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Resource Environment Provider - "  + providerName + "- create success.");
		   	} else {
		   		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Updating Resource Environment Provider with name: " + providerName);
		   	}
		   	//Resolve the provider's property set and query its J2EE Resource Properties:
			propId = configService.resolve(session, objectId, "J2EEResourcePropertySet=")[0];
		    // The pattern selects property entries of the resolved property set.
		    ObjectName pattern = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
		    propertyList = configService.queryConfigObjects(session, propId, pattern, null);
		} catch( Exception e ) {
			logger.logp( Level.FINE, SRC_CLASS, SRC_METHOD, "(Resource ENV Provider) Failure updating properties.");
			throw new Exception( e );
		}		
		return new PropertyList( propId, propertyList );
    }

    /**
     * Pair of a property-set id and its property ids, held in final fields and returned by
     * getPropertyList.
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

    
    private boolean enableMashups() {

        return false;
    }
      
    static String getServerNameFromWKPLC() {
    	
    	// Reads wkplc.properties again and replaces the shared wkplcProps map with its contents.
    	// Returns the ServerName value, or null when the file cannot be read or the key is
    	// missing.
    	final String SRC_METHOD = "getServerNameFromWKPLC()";  	
    	
    	String pathToWKPLCPropFile = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + "properties" +  fileSeparator + "wkplc.properties";
		
    	try {
    		
    		Properties tmp = new Properties();
			tmp.load(new FileInputStream(pathToWKPLCPropFile));
    		// Replacing the static map here also changes what updateProxyConfig and the other
    		// readers of wkplcProps see later.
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
