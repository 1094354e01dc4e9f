/*
 * Implements an administrative command whose execute() first calls initialize() to open a
 * configuration session, load an input properties file into params and the instance fields, fill
 * in database and tablespace defaults, and work out a cluster or server scope. execute() then
 * writes the schema name into the configuration at that scope and saves. Next it adds or updates a
 * JavaScript property on a named resource environment provider, and passes cluster and
 * deployment-manager settings to the installEARs admin command before a final save. Every step
 * shares the session, params and scope fields, so initialize() must run first, and each outcome is
 * written into thisCmdResult.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.BSpaceConfigException;
import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.tasks.portal.util.ConnectionHelper;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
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
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * One instance serves one execute() run through its instance fields. The static fields, such as
 * installingOnCluster, portalAdminId and portalAdminPw, are shared by every instance in the same
 * JVM, so values set by one run stay visible to later ones.
 */
public class BSpaceDMgrConfigureTask extends AbstractAdminCommand {
	public static final String COPYRIGHT = "Copyright Example Corporation 2009.";

	private String taskName = null;
	private static final String SRC_CLASS = BSpaceDMgrConfigureTask.class
			.getName();
	private static final Logger logger;
	static {
		String messageFile = "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages";
		// The second argument names a resource bundle that the logger uses to localize messages.
		// Logger.getLogger throws MissingResourceException when that bundle cannot be found, which
		// would make initialization of this class fail.
		logger = Logger.getLogger(SRC_CLASS, messageFile);
	}
	/**
	 * Registered as the command's result in initialize(). execute() and registerCommonUI() record
	 * exceptions, message text and the final true/false outcome in it.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	private String errorMsg = null;

	// These will be null if the system properties are not set.
	private static final String wasInstallRoot = System.getProperty(
			"was.install.root");

	/**
	 * Null when user.install.root is unset. String concatenation then puts the text "null" into
	 * every path built from it, such as the default Derby driver and database directories.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	
	private static final String fileSeparator = File.separator;
	/**
	 * Static initializers run in textual order, so the logger is already set when
	 * getClassPathDelimiter() logs through it here. Moving this field above the logger's static
	 * block would make that call hit a null logger during class initialization.
	 */
	private static final String classpathDelimiter = getClassPathDelimiter();
	
	static boolean createDefaultDB = false;

	/**
	 * Opened by initialize() and replaced by execute() when registerCommonUI() fails. Every
	 * configuration read, write and save goes through whichever session is current.
	 */
	Session session = null;
	String cellName = null;
	String serverName = null;
	String nodeName = null;
	/**
	 * A non-blank clusterName switches the scope string, the context URI and the provider lookup
	 * from the server given by nodeName and serverName to the cluster.
	 */
	String clusterName = null;
	ConfigService configService = null;
	String dbName = null;
	String schemaName = null;
	String tableSpaceName = null;
	String storageGroup = null;
	String rdbms = null;
	String dbserver = null;
	String dbport = null;
	String dbusername = null;
	String dbpassword = null;
	String driverPath = null;
	String dbDirectoryDerbyEmbedded = null;
	String dbLocationName = null;
	String tablespaceNamePrefix = null;
	String tablespaceDir = null;

	static String portalAdminId = null;
	static String portalAdminPw = null;
	static String wasusername = null;
	static String waspassword = null;
	boolean createPageAndTheme = false;
	String outputDir = null;
	String dmHost = null;
	String dmPort = null;
	String dmUser = null;
	String dmPassword = null;
	/**
	 * Set to true by initialize() when clusterName is non-blank; no shown code sets it back to
	 * false. Being static, it then reads true for any later instance in the same JVM.
	 */
	public static boolean installingOnCluster = false;
	boolean unix = false;
	/**
	 * Built at the end of initialize(), for example "Cell=c1:Cluster=cl1" for a cluster, or
	 * "Cell=c1:Node=n1:Server=s1" when no cluster is named.
	 */
	String bspaceScope = null;

	ObjectName bSpaceDatasource = null;
	String bspaceDBType = null;
	String bspaceDBNameFolder = null;
	String contextURI = null;
	/**
	 * Holds the entries of the input properties file plus the defaults that initialize() writes
	 * back. It stays null when no inputParamsFile is given or when the file cannot be read.
	 */
	HashMap params = null;
	public static HashMap<String, String> wkplcProps = null;

	static final String proxyXML = "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n";

	/**
	 * Besides storing the task name, this constructor sets up a per-task log through
	 * BSpaceAdminHelper using the profile root and a date string. A failure there is only logged
	 * at FINE and does not stop construction.
	 */
	public BSpaceDMgrConfigureTask(CommandMetadata meta)
			throws CommandNotFoundException {
		super(meta);
		taskName = meta.getName();
		try {
			BSpaceAdminHelper.initializeLogger(this.taskName, profileInstallRoot,
					BSpaceAdminHelper.getDateString());
		} catch (Exception e) {
			logger
					.logp(Level.FINE, SRC_CLASS, "setDerbyScriptValues()", e
							.getMessage());
		}
	}

	/**
	 * Unlike the metadata constructor, this one does not set up the per-task log.
	 */
	public BSpaceDMgrConfigureTask(CommandData cmddata)
			throws CommandNotFoundException, CommandLoadException {
		super(cmddata);
		taskName = cmddata.getName();
	}

	/**
	 * When it succeeds the result is Boolean true. It is false when the main block throws or
	 * registerCommonUI() fails. If initialize() throws, the result is that exception's localized
	 * message and nothing is changed or saved.
	 */
	public void execute() {
		String SRC_METHOD = "execute";
		logger.entering(SRC_CLASS, "execute");
		boolean problemsOccurred = false;

		logger.logp(Level.FINE, SRC_CLASS, "execute",
				"Initializing the parameters ...");
		// InvalidParameterNameException and WBIConfigException get distinct log messages. Any
		// other exception, including a NullPointerException from a null params map, falls to the
		// generic branch. All three return before any configuration change is made.
		try {
			initialize();
		} catch (InvalidParameterNameException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute",
					MessageFormat.format(Messages.getMessage("CWMOO12052E"), ""));
			return;
		} catch (WBIConfigException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute",
					MessageFormat.format(Messages.getMessage("CWMOO12050E"), ""));
			return;
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "execute",
					MessageFormat.format(Messages.getMessage("CWMOO12050E"), ""));
			return;
		}

		try {

			HashMap tmpMap = new HashMap();

			// Tracing needs both dmgrServerName and dmgrNodeName and is skipped if either is
			// absent. A failing setTraceSpecification call is logged at FINE and does not stop the
			// run.
			if (serverName != null && nodeName != null) {
				tmpMap.put("serverName", serverName);
				tmpMap.put("nodeName", nodeName);
				tmpMap.put("traceSpecification",
						"com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");

				try {
					WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification",
							tmpMap, session);
				} catch (Exception e1) {
					logger.logp(Level.FINE, SRC_CLASS,
							"execute-setTraceSpecification()", e1.getMessage());
				}

			}

			{
				// Added to the shared params map before the subtasks run, so it is present in the
				// map that registerCommonUI() receives.
				params.put("prodDirName", "BusinessSpace");

				HashMap tmpParams = new HashMap(params);

				boolean problemsOccurredInDBConfig = false;
				boolean problemsOccurredInSetSchemaNameInWCCM = false;
				boolean problemsOccurredInregisterCommonUI = false;
				boolean problemsOccurredInRegisterBSpaceTheme = false;
				boolean problemsOccurredInUpdateProxyConfig = false;
				boolean problemsOccurredInImportCatalogXMLIntoPortal = false;
				StringBuffer sb = new StringBuffer(
						"Problems occurred in these task(s).. ");

				logger.logp(Level.FINE, SRC_CLASS, "execute",
						"Attempting updateProxyConfig()");

				logger.logp(Level.FINE, SRC_CLASS, "execute",
						"Setting the schema name in WCCM model ... ");

				logger.logp(
						Level.INFO,
						SRC_CLASS,
						"execute",
						MessageFormat.format(Messages
								.getMessage("CWMOO12001I"),
								"setSchemaNameInWCCM()"));

				// The schema name is written into the session's workspace and only persists
				// through the save that follows. The true argument to save lets it overwrite
				// conflicting changes.
				setSchemaNameInWCCM();

				logger.logp(
						Level.INFO,
						SRC_CLASS,
						"execute",
						MessageFormat.format(Messages
								.getMessage("CWMOO12002I"),
								"setSchemaNameInWCCM()"));

				logger.logp(Level.FINE, SRC_CLASS, "execute",
						"Save the settings ... ");

				getConfigService().save(session, true);

				logger.logp(Level.FINE, SRC_CLASS, "execute",
						"Attempting registerCommonUI()");

				logger.logp(Level.INFO, SRC_CLASS, "execute",
						MessageFormat.format(Messages
								.getMessage("CWMOO12001I"),
								"registerCommonUI()"));

				params.put("save", "true");

				// A false return marks the run as failed and appends a note to the current result
				// text. The session's unsaved work is then dropped and a fresh session is opened,
				// with tracing applied again, so the EAR installation below still runs. On success
				// the registration is saved at once.
				if (!registerCommonUI(session, params)) {
					problemsOccurredInregisterCommonUI = true;
					problemsOccurred = true;
					thisCmdResult.setResult(thisCmdResult.getResult()
							+ ", Subtask registerCommonUI() on dmgr failed !"
							+ SRC_CLASS + "execute");

					// The schema name was already saved above, so discard only drops what
					// registerCommonUI() left unsaved in the workspace.
					getConfigService().discard(session);

					// The field is reassigned, so installEars() and the final save use this new
					// session rather than the discarded one.
					session = getConfigSession();

					if (serverName != null && nodeName != null) {
						tmpMap.put("serverName", serverName);
						tmpMap.put("nodeName", nodeName);
						tmpMap
								.put(
										"traceSpecification",
										"com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");

						try {
							WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification",
									tmpMap, session);
						} catch (Exception e1) {
							logger.logp(Level.FINE, SRC_CLASS,
									"setDerbyScriptValues()", e1.getMessage());
						}

					}

				} else {
					logger.logp(Level.FINE, SRC_CLASS, "execute",
							"Save the settings ...after registerCommonUI() ");
					getConfigService().save(session, true);

					logger.logp(
							Level.INFO,
							SRC_CLASS,
							"execute",
							MessageFormat.format(Messages
									.getMessage("CWMOO12002I"),
									"registerCommonUI()"));

				}
				// install the BSpace ears through the "installEARs" AdminTask
				Map commandMap = new HashMap();
				// For example, with was.install.root set to /opt/was this gives
				// /opt/was/installableApps/BusinessSpace. With the property unset, the path starts
				// with "null".
				String earDirectoryName = wasInstallRoot + File.separator
						+ "installableApps" + File.separator + "BusinessSpace";
				commandMap.put("clusterName", clusterName);
				commandMap.put("dmHost", dmHost);
				commandMap.put("dmPort", dmPort);
				commandMap.put("dmUser", dmUser);
				commandMap.put("dmPassword", dmPassword);
				commandMap.put("earDirectoryName", earDirectoryName);
				try {
					// Removes any mm.was.ear from the directory before installEARs runs. The
					// boolean from delete() is ignored, and an exception here is only logged at
					// FINE.
					File mmear = new File(earDirectoryName + fileSeparator+"mm.was.ear");
					if (mmear.exists()) {
						mmear.delete();
					}
				} catch (Exception e) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", e
							.getLocalizedMessage());
				}

				// A failure here is logged but leaves problemsOccurred unchanged, so by itself it
				// does not set the command result to false. The save below still runs.
				try {
					installEars(session, commandMap);
				} catch (Exception e1) {

					logger
							.logp(
									Level.SEVERE,
									SRC_CLASS,
									"execute",
									MessageFormat.format(Messages
											.getMessage("CWMOO12053E"),
											"installEars()"));
					logger
							.logp(
									Level.FINE,
									SRC_CLASS,
									"execute",
									MessageFormat.format(Messages
											.getMessage("CWMOO12053E"),
											"installEars()")
											+ e1.getLocalizedMessage());
					logger
							.logp(Level.FINE, SRC_CLASS, "execute",
									"Error occured installing BSpace ears. Install/Update these ears at cluster scope manually. BSpaceEAR.ear, BSpaceWebformsEnabler.ear, BusinessSpaceHelpEAR.ear and AJAX Proxy(collect from primary node).");

				}

				logger.logp(Level.FINE, SRC_CLASS, "execute",
						"Save the settings ...after installEars() ");
				// Saves through whichever session is current, which is the replacement session if
				// registerCommonUI() failed.
				getConfigService().save(session, true);
			}

		} catch (Exception e) {
			thisCmdResult.setException(e);
			logger.logp(
					Level.SEVERE,
					SRC_CLASS,
					"execute",
					MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							" AdminTask configureBusinessSpaceOnPortal"));
			thisCmdResult.setResult(false);
			return;
		}

		// problemsOccurred is set only when registerCommonUI() returns false, so that is the only
		// subtask outcome that decides between true and false here.
		if (!problemsOccurred) {
			logger
					.logp(
							Level.INFO,
							SRC_CLASS,
							"execute",
							MessageFormat.format(
											Messages
													.getMessage("CWMOO12002I"),
											"AdminTask configureBusinessSpaceOnPortal"));
			thisCmdResult.setResult(true);
		} else {
			logger.logp(Level.INFO, SRC_CLASS, "execute",
					MessageFormat.format(Messages.getMessage("CWMOO12053E"), ""));

			logger.logp(Level.FINE, SRC_CLASS, "execute",
					"Problems occurred during BSpace configuration. "
							+ "AdminTask result set to false");
			thisCmdResult.setResult(false);
		}

		logger.exiting(SRC_CLASS, "execute");
	}

	// copy of the map without password entries, for logging
	private static Map maskPasswords(Map map) {
		// A null map gives null, so callers can log the result directly. Removal is by exact key,
		// so only these five spellings are hidden; any other key holding a password is left in the
		// copy.
		if (map == null) {
			return null;
		}
		HashMap masked = new HashMap(map);
		masked.remove("dbpassword");
		masked.remove("WasPassword");
		masked.remove("dmPassword");
		masked.remove("PortalAdminPwd");
		masked.remove("portalpassword");
		return masked;
	}

	/**
	 * Returns true when the provider property is in place, and false on any exception. The inner
	 * catch records the exception in thisCmdResult and rethrows it, and the outer catch turns it
	 * into the false return. The filtered map built here is only logged.
	 */
	private boolean registerCommonUI(Session session, Map commandMap) {
		try {
			String SRC_METHOD = "registerCommonUI()";
			logger.entering(SRC_CLASS, "registerCommonUI()");
			logger.logp(Level.FINE, SRC_CLASS, "registerCommonUI()",
					"incoming commandMap = " + maskPasswords(commandMap));
			HashMap map = new HashMap();
			map.put("serverName", commandMap.get("serverName"));
			map.put("nodeName", commandMap.get("nodeName"));
			map.put("clusterName", commandMap.get("clusterName"));
			map.put("dmHost", commandMap.get("dmHost"));
			map.put("dmPort", commandMap.get("dmPort"));
			map.put("dmUser", commandMap.get("dmUser"));
			map.put("dmPassword", commandMap.get("dmPassword"));
			map.put("endpointBindingDirectoryName", commandMap
					.get("endpointBindingDirectoryName"));
			map.put("prefix", "WP Mashup ");
			map.put("save", "true");
			map.put("clean", "true");

			String tmpEndPointDir = (String) commandMap
					.get("endpointBindingDirectoryName");
			logger.logp(Level.FINE, SRC_CLASS, "registerCommonUI()",
					"#### endpointBindingDirectoryName 1 = " + tmpEndPointDir);
			// A null or empty endpointBindingDirectoryName falls back to a path under the install
			// root; for example, /opt/was gives /opt/was/BusinessSpace/registryData/endpoints.
			if (tmpEndPointDir == null || tmpEndPointDir.length() == 0) {
				tmpEndPointDir = wasInstallRoot + fileSeparator
						+ "BusinessSpace" + fileSeparator + "registryData"
						+ fileSeparator + "endpoints";
				map.put("endpointBindingDirectoryName", tmpEndPointDir);
			}

			logger.logp(Level.FINE, SRC_CLASS, "registerCommonUI()",
					"filtered commandMap = " + maskPasswords(map));

			try {
				logger.logp(Level.FINE, SRC_CLASS, "registerCommonUI()",
						"#### attempting commonui registration.");

				// A new ConnectionHelper supplies the ConfigService for the provider work, while
				// the session is the one execute() holds. Scope comes from the clusterName,
				// nodeName and serverName fields, not from this map.
				createCommonUI_REPEntry(session, new ConnectionHelper());

				logger.logp(Level.FINE, SRC_CLASS, "registerCommonUI()",
						"#### done commonui registration.");
			} catch (Exception e) {
				thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger
						.logp(
								Level.SEVERE,
								SRC_CLASS,
								"registerCommonUI()",
								MessageFormat.format(Messages
										.getMessage("CWMOO12053E"),
										"registerCommonUI()"));

				// Rethrown so that the outer catch turns it into the false return after the result
				// has been recorded.
				throw e;
			}
			return true;
		} catch (Exception e) {

		}

		return false;
	}

	private boolean saveRemoteWsadminSession() {
		boolean ret = true;


		return ret;
	}

	/**
	 * Opens the session, registers and resets thisCmdResult, and then fills the fields from the
	 * properties file, applying defaults. It finishes with the cell name and scope. A missing or
	 * unreadable file is recorded in the result but does not throw from here.
	 */
	private void initialize()
			throws com.ibm.websphere.management.cmdframework.InvalidParameterNameException,
			com.ibm.wbi.utils.configservice.WBIConfigException {
		String SRC_METHOD = "initialize";
		logger.entering(SRC_CLASS, SRC_METHOD);

		session = getConfigSession();

		// The result object is registered first and then reset, so anything left from an earlier
		// use of the same object is cleared before this run writes to it.
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();
		configService = getConfigService();

		String inputPropFile = (String) getParameter("inputParamsFile");

		Properties properties = new Properties();
		// Without inputParamsFile this whole branch is skipped and params stays null.
		if (inputPropFile != null) {
			try {
				FileInputStream propIn = new FileInputStream(inputPropFile);
				try {
					properties.load(propIn);
				} finally {
					propIn.close();
				}
				// Values that Properties loads from a file are Strings, so the (String) casts
				// below hold. A key that is absent gives null.
				params = new HashMap(properties);

				// The same five keys that maskPasswords() removes are taken out of a throwaway
				// copy before the map is logged.
				HashMap tmp = new HashMap(params);
				tmp.remove("dbpassword");
				tmp.remove("WasPassword");
				tmp.remove("dmPassword");
				tmp.remove("PortalAdminPwd");
				tmp.remove("portalpassword");

				logger.logp(Level.FINE, SRC_CLASS, "initialize",
						"params read from " + inputPropFile + "  --> " + tmp);

				tmp = null;

				// Unlike the other values, the server and node names come from the command's own
				// parameters rather than from the properties file.
				serverName = (String) getParameter("dmgrServerName");
				nodeName = (String) getParameter("dmgrNodeName");
				clusterName = (String) params.get("clusterName");
				dmHost = (String) params.get("dmHost");
				dmPort = (String) params.get("dmPort");
				dmUser = (String) params.get("dmUser");
				dmPassword = (String) params.get("dmPassword");

				dbName = (String) params.get("dbName");
				schemaName = (String) params.get("schemaName");
				tableSpaceName = (String) params.get("tableSpaceName");
				storageGroup = (String) params.get("storageGroup");
				rdbms = (String) params.get("RDBMS");
				dbserver = (String) params.get("dbserver");
				dbport = (String) params.get("dbport");
				dbusername = (String) params.get("dbusername");
				dbpassword = (String) params.get("dbpassword");
				driverPath = (String) params.get("driverPath");
				dbDirectoryDerbyEmbedded = (String) params
						.get("dbDirectoryDerbyEmbedded");
				tablespaceNamePrefix = (String) params
						.get("tablespaceNamePrefix");
				tablespaceDir = (String) params.get("tablespaceDir");

				dbLocationName = (String) params.get("dbLocationName");

				portalAdminId = (String) params.get("portalusername");
				portalAdminPw = (String) params.get("portalpassword");

				logger.logp(
						Level.FINE,
						SRC_CLASS,
						"initialize",
						"### dm params =" + dmHost + ", " + dmPort + ", "
								+ dmUser);

				// The empty-string test and the length test both catch "", so any non-null,
				// non-empty cluster name turns on cluster mode.
				if (null != clusterName && !clusterName.equals("")
						&& clusterName.length() != 0) {
					installingOnCluster = true;
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
							"### installingOnCluster =" + installingOnCluster);

				}

				// portal admin user and password given: page and theme can be created
				if (portalAdminId != null && !portalAdminId.equals("")
						&& portalAdminPw != null && !portalAdminPw.equals("")) {
					createPageAndTheme = true;
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
							"### createPageAndTheme=" + createPageAndTheme);

				}

				// This runs before RDBMS gets its default, so it checks for a null rdbms
				// explicitly. For example, profile root /p/Dmgr01 gives the driver path
				// /p/Dmgr01/derby/lib.
				if ((driverPath == null || driverPath.length() == 0)
						&& (rdbms == null || rdbms.equalsIgnoreCase("DerbyEmbedded")) ) {
					driverPath = profileInstallRoot + fileSeparator
							+ "derby" + fileSeparator + "lib";
					params.put("driverPath", driverPath);
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
							"driverPath set to " + driverPath);
				}

				// This must come before the Derby directory check below, which calls
				// rdbms.equalsIgnoreCase without a null check.
				if (rdbms == null || rdbms.length() == 0) {
					rdbms = "DerbyEmbedded";
					params.put("RDBMS", rdbms);
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
							"rdbms set to " + rdbms);
				}

				// default database dir if -dbDirectoryDerbyEmbedded is not given
				if (((dbDirectoryDerbyEmbedded == null || dbDirectoryDerbyEmbedded
						.length() == 0) && rdbms.equalsIgnoreCase("DerbyEmbedded"))) {
					// For example, profile root /p/Dmgr01 gives
					// /p/Dmgr01/BusinessSpace/DerbyDB/BSPACE. The value is written back into
					// params too.
					dbDirectoryDerbyEmbedded = (profileInstallRoot + fileSeparator
							+ "BusinessSpace" + fileSeparator
							+ "DerbyDB" + fileSeparator + "BSPACE");
					params.put("dbDirectoryDerbyEmbedded",
							dbDirectoryDerbyEmbedded);
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
							"dbDirectoryDerbyEmbedded set to "
									+ dbDirectoryDerbyEmbedded);
				}

				// The tablespace name gets its default first, so a blank prefix and a blank
				// directory then inherit it. With nothing set, all three become "IBMBPMBS" before
				// the truncation below.
				if (tableSpaceName == null || tableSpaceName.equals("")) {
					tableSpaceName = "IBMBPMBS";
				}

				if ((tablespaceNamePrefix == null || tablespaceNamePrefix
						.equals(""))
						&& tableSpaceName != null) {
					tablespaceNamePrefix = tableSpaceName;
				}

				if ((tablespaceDir == null || tablespaceDir.equals(""))
						&& tableSpaceName != null) {
					tablespaceDir = tableSpaceName;
				}

				if (tablespaceNamePrefix == null
						|| tablespaceNamePrefix.equals("")) {
					if (tablespaceNamePrefix != null &&
							!tablespaceNamePrefix.equals("")) {
						logger.logp(Level.FINE, SRC_CLASS, "initialize", 
						"Using tablespace name prefix \"" + tablespaceNamePrefix 
						+ "\" from the DB design file");
					} else {
						tablespaceNamePrefix = "BSP";
					}
				}

				// The prefix must be at most 4 characters.
				if (tablespaceNamePrefix != null
						&& tablespaceNamePrefix.length() > 4) {
					// substring(0, 4) keeps the first four characters, so the inherited "IBMBPMBS"
					// becomes "IBMB".
					tablespaceNamePrefix = tablespaceNamePrefix
							.substring(0, 4);
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
					"Truncating the tablespace name prefix to \"" + tablespaceNamePrefix );
				}

				if (tablespaceDir == null
					|| tablespaceDir.equals("")) {
				if ((tablespaceDir != null)
						&& !tablespaceDir.equals("")) {
					logger.logp(Level.FINE, SRC_CLASS, "initialize",
						"Using tablespace directory name \"" + tablespaceDir
						+ "\" from the DB design file" );
					}
				else {
					tablespaceDir = "BSP";
					}
				}

				// Written back so that params carries the derived values, including the shortened
				// prefix, for code that reads the map later.
				params.put("tablespaceDir", tablespaceDir);
				params.put("tablespaceNamePrefix", tablespaceNamePrefix);
				
				// a DB location name means DB2 on z/OS
				if(dbLocationName != null && dbLocationName.length() > 0) {
					// Only the map entry changes; the rdbms field keeps its earlier value, and
					// that is the value logged below.
					params.put("RDBMS", "DB2zOSV9");
				}

			} catch (FileNotFoundException e) {
				// Recorded in the result but not rethrown. params is still null because the
				// failure happens before it is assigned.
				thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(
						Level.SEVERE,
						SRC_CLASS,
						"initialize",
						MessageFormat.format(Messages
								.getMessage("CWMOO12053E"), SRC_METHOD));
				logger.logp(Level.SEVERE, SRC_CLASS, "initialize",
						MessageFormat.format(Messages
								.getMessage("CWMOO12051E"), inputPropFile));
			} catch (IOException e) {
				// An unreadable file sets the result but does not throw, as for a missing file.
				thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(
						Level.SEVERE,
						SRC_CLASS,
						"initialize",
						MessageFormat.format(Messages
								.getMessage("CWMOO12053E"), SRC_METHOD));
				logger.logp(Level.SEVERE, SRC_CLASS, "initialize",
						MessageFormat.format(Messages
						.getMessage("CWMOO12051E"), inputPropFile));

			}
		} else {
			// Only logged. The method goes on with null fields and a null params map.
			logger.logp(Level.FINE, SRC_CLASS, "initialize",
					"Cluster config for BSpace must specify an -inputParamsFile");
		}

		// default schema if blank
		if (schemaName == null || schemaName.equals("")) {
			// Written back into params as well. With params null, that is with no file or an
			// unreadable file, this put throws NullPointerException, which execute() catches.
			schemaName = "IBMBUSSP";
			params.put("schemaName", schemaName);
		}

		if (tableSpaceName == null || tableSpaceName.equals("")) {
			tableSpaceName = "IBMBPMBS";
		}

		if ((tablespaceNamePrefix == null || tablespaceNamePrefix.equals(""))
				&& tableSpaceName != null) {
			tablespaceNamePrefix = tableSpaceName;
		}

		if ((tablespaceDir == null || tablespaceDir.equals(""))
				&& tableSpaceName != null) {
			tablespaceDir = tableSpaceName;
		}

		if (tablespaceNamePrefix == null
				|| tablespaceNamePrefix.equals("")) {
			if (tablespaceNamePrefix != null &&
					!tablespaceNamePrefix.equals("")) {
				logger.logp(Level.FINE, SRC_CLASS, "initialize", 
				"Using tablespace name prefix \"" + tablespaceNamePrefix 
				+ "\" from the DB design file");
			} else {
				tablespaceNamePrefix = "BSP";
			}
		}

		// The prefix must be at most 4 characters.
		if (tablespaceNamePrefix != null
				&& tablespaceNamePrefix.length() > 4) {
			tablespaceNamePrefix = tablespaceNamePrefix.substring(0, 4);
			logger.logp(Level.FINE, SRC_CLASS, "initialize",
			"Truncating the tablespace name prefix to \"" + tablespaceNamePrefix );
		}

		if (tablespaceDir == null
			|| tablespaceDir.equals("")) {
		if ((tablespaceDir != null)
				&& !tablespaceDir.equals("")) {
			logger.logp(Level.FINE, SRC_CLASS, "initialize",
				"Using tablespace directory name \"" + tablespaceDir
				+ "\" from the DB design file" );
			}
		else {
			tablespaceDir = "BSP";
			}
		}


		// default storage group if blank
		if (storageGroup == null || storageGroup.equals("")) {
			// Blank storage group and database name both default to "BSPACE", and each default is
			// written back into params.
			storageGroup = "BSPACE";
			params.put("storageGroup", storageGroup);
		}

		if (dbName == null || dbName.length() == 0) {
			dbName = "BSPACE";
			params.put("dbName", dbName);
			logger.logp(Level.FINE, SRC_CLASS, "initialize",
					"Using default database name -> " + dbName);
		}

		logger.logp(Level.FINE, SRC_CLASS, "initialize", "serverName="
				+ serverName + " nodeName=" + nodeName + " clusterName="
				+ clusterName);
		logger.logp(Level.FINE, SRC_CLASS, "initialize", "schemaName="+ schemaName + " dbName=" + dbName +
				" tableSpaceName=" + tableSpaceName);
		logger.logp(Level.FINE, SRC_CLASS, "initialize", "storageGroup="
				+ storageGroup + " rdbms=" + rdbms + " dbserver=" + dbserver);
		// The password is replaced by a fixed mask so it never reaches the log.
		logger.logp(Level.FINE, SRC_CLASS, "initialize", "dbport=" + dbport
				+ " dbusername=" + dbusername + " dbpassword=XXXXXX");
		logger.logp(Level.FINE, SRC_CLASS, "initialize", "tablespaceNamePrefix=" 
				+ tablespaceNamePrefix + ", tablespaceDir=" + tablespaceDir);

		// Read from the session here for the scope string. setSchemaNameInWCCM() reads it again
		// into its own local variable.
		cellName = WBIConfigServiceHelper.getCellName(session);

		if (null != clusterName && !clusterName.equals("")
				&& clusterName.length() != 0) {
			// Cluster scope needs only cell and cluster. Otherwise the node and server names are
			// used as given, even when they are null.
			bspaceScope = "Cell=" + cellName + ":Cluster=" + clusterName;
		} else {
			bspaceScope = "Cell=" + cellName + ":Node=" + nodeName + ":Server="
					+ serverName;
		}

		logger.exiting(SRC_CLASS, SRC_METHOD);

	}

	/**
	 * Does nothing when schemaName is null. Otherwise it picks a cluster or server context URI and
	 * stores the schema name there through BusinessSpaceConfigHelper. The change lives in the
	 * session workspace until execute() saves.
	 */
	private void setSchemaNameInWCCM() throws WBIConfigException {
		String SRC_METHOD = "setSchemaNameInWCCM()";
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "schemaName = "
				+ schemaName);

		if (null != schemaName) {
			String cellName = WBIConfigServiceHelper.getCellName(session);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellName = "
					+ cellName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "nodeName = "
					+ nodeName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName = "
					+ serverName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "clusterName = "
					+ clusterName);

			if (null != clusterName && !clusterName.equals("")
					&& clusterName.length() != 0) {
				// The choice matches the scope built in initialize(): cluster when clusterName is
				// non-empty, otherwise cell, node and server.
				contextURI = WBIConfigServiceHelper.createClusterContextURI(
						cellName, clusterName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI = "
						+ contextURI);
			} else {
				contextURI = WBIConfigServiceHelper.createServerContextURI(
						cellName, nodeName, serverName);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI = "
						+ contextURI);
			}
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI: " + contextURI);
			BusinessSpaceConfigHelper.setSchemaName(session, contextURI,
					schemaName);
			// read the schema name back from WCCM
			BusinessSpaceConfigHelper.getSchemaName(session, cellName);
			logger.logp(
					Level.FINE,
					SRC_CLASS,
					SRC_METHOD,
					"Done setting schema in WCCM -  Schema extracted from WCCM ->"
							+ BusinessSpaceConfigHelper.getSchemaName(session,
									cellName));

		}

	}

	/**
	 * Rewrites three Derby helper scripts in one script directory. The Ant file gets four named
	 * property values, and the .bat file on Windows, or the .sh file elsewhere, has its
	 * <PROFILE-ROOT> placeholder replaced by the quoted profile path. Every exception is logged
	 * and swallowed.
	 */
	private void setDerbyScriptValues() throws Exception {
		try {

			// new File(dbName).getName() keeps only the last path segment. For example, profile
			// /p, serverName server1 and dbName /data/BSPACE give
			// /p/dbscripts/BusinessSpace/server1/Derby/BSPACE.
			String dbscriptsDir = profileInstallRoot+File.separator+"dbscripts"+File.separator+
			"BusinessSpace"+ File.separator+ params.get("serverName")+ fileSeparator+"Derby"+ File.separator + new File(dbName).getName();
			String dbNameDir = dbName.replaceAll("USER_INSTALL_ROOT", "profilePath.unix");
			File derbyAntFile = new File(dbscriptsDir, "executeDerbyScripts.ant");
			File derbyBatFile = new File(dbscriptsDir,"executeDerbyScripts.bat");
			File derbyShFile = new File(dbscriptsDir,"executeDerbyScripts.sh");
			Document doc = BSpaceAdminHelper.loadDocument(derbyAntFile);
			Element docElem = doc.getDocumentElement();
			NodeList elems = docElem.getElementsByTagName("property");
			// Only property elements whose name attribute matches one of the four names are
			// changed; others keep their values. Backslashes become forward slashes, so C:\p\x is
			// written as C:/p/x.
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
			// The edited document is written back over the same Ant file it was loaded from.
			XMLWriter.save(doc, URI.createFileURI(derbyAntFile.getAbsolutePath()));


			//for batch/sh file
			String osName = System.getProperty("os.name");
			if(osName.toUpperCase().indexOf("WINDOWS") != -1){
				String oldContent = "<PROFILE-ROOT>";
				// Each backslash is doubled because the replaceAll call below treats backslashes
				// in its replacement text as escapes. For C:\w\prof this builds "C:\\w\\prof", and
				// the file then receives "C:\w\prof".
				String newContent = "\"" + profileInstallRoot.replaceAll("\\\\", "\\\\\\\\")	+ "\"";
				String fileContent = FileUtilities.getFileContents(derbyBatFile);
				String newFileContent = fileContent.replaceAll(oldContent, newContent);
				FileUtilities.writeToFile(newFileContent, derbyBatFile);
			} else {
				String oldContent = "<PROFILE-ROOT>";
				// The Unix path is quoted but not escaped before it replaces the placeholder in
				// the .sh file.
				String newContent = "\"" + profileInstallRoot	+ "\"";
				String fileContent = FileUtilities.getFileContents(derbyShFile);
				fileContent = fileContent.replaceAll(oldContent, newContent);
				FileUtilities.writeToFile(fileContent, derbyShFile);
			}

		} catch (Exception e) {
			logger
			.logp(
					Level.SEVERE,
					SRC_CLASS,
					"setDerbyScriptValues()",
					MessageFormat.format(
							Messages.getMessage("CWMOO12053E"),
							"setDerbyScriptValues()"));
			logger
			.logp(
					Level.SEVERE,
					SRC_CLASS,
					"setDerbyScriptValues()",
					MessageFormat.format(
							Messages.getMessage("CWMOO12051E"),
							"setDerbyScriptValues()"));
			logger.logp(Level.FINE,
					SRC_CLASS, "setDerbyScriptValues()", e.getMessage());

		}

	}

	/**
	 * Drains one InputStream on its own thread and logs each line at FINE with a "::" prefix until
	 * readLine() returns null at end of stream. An IOException ends the loop and is logged with
	 * the thread id. errorOrStdOut is stored but does not appear in the logged lines.
	 */
	class ProcessOutputStreamHandler extends Thread {
		final String METHOD = "ProcessOutputStreamHandler()";
		InputStream is;
		String errorOrStdOut;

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
					logger.logp(Level.FINE, SRC_CLASS, "",
							"::" + outputLine);
				}
			} catch (IOException ioe) {
				logger.logp(
						Level.SEVERE,
						SRC_CLASS,
						"ProcessOutputStreamHandler()",
						MessageFormat.format(Messages
								.getMessage("CWMOO12053E"),
								"ProcessOutputStreamHandler()"));
				logger
						.logp(Level.FINE, SRC_CLASS,
								"ProcessOutputStreamHandler()",
								"Error from ThreadID : "
										+ Thread.currentThread().getId()
										+ "  Error = " + ioe.getMessage());
			}
		}
	}
	
	/**
	 * Ensures the provider named by providerName, at the current scope, has a required
	 * J2EEResourceProperty named mashup.enabler.commonjs whose value lists two script paths.
	 * Existing matches get all four attributes overwritten; otherwise one is created in the
	 * provider's property set. Changes stay in the session workspace until execute() saves.
	 */
	public void createCommonUI_REPEntry(Session session, ConnectionHelper connHelper) throws Exception {
		
		String providerName = "WP Mashup ConfigService";
		String SRC_METHOD = "createCommonUI_REPEntry";
		String propertyName = "mashup.enabler.commonjs";
		String propertyValue = "/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceCommonUtilityLoader.js,/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceExtension.js";
		String description = "BusinessSpace javascript utility.";
		// This local ConfigService from connHelper, not the field set in initialize(), does every
		// read and write here, and it is also passed to getPropertyList().
		ConfigService configService = connHelper.getConfigServiceProxy();
		boolean updated = false;					
		AttributeList attributes = new AttributeList();
		attributes.add(new Attribute("name", propertyName));
		attributes.add(new Attribute("value", propertyValue));
		attributes.add(new Attribute("description", description));
		attributes.add(new Attribute("required", Boolean.valueOf(true)));

		PropertyList pl = getPropertyList(session, configService, connHelper, providerName);
		if (pl != null) {
			ObjectName propId = pl.getPropId();
			ObjectName[] propertyList = pl.getPropertyList();
			if ((propId != null) && (propertyList != null)) {
				try{
					// Every property with a matching name is overwritten, so duplicates all end up
					// with the same attributes. The updated flag stops a further copy from being
					// created.
					for (ObjectName element : propertyList) {
					String loadedPropertyName = (String)configService.getAttribute(session, element, "name");
					if ((propertyName != null) &&
					(loadedPropertyName.equals(propertyName))) {
						configService.setAttributes(session, element, attributes);
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"(Resource ENV Provider) " +
							"J2EEResourceProperty property " +
							propertyName + " modify success.");
						
						updated = true;
					}
				}
				
					if (!updated) {
						configService.createConfigData(session, propId, "resourceProperties", 
						"J2EEResourceProperty", attributes);
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"(Resource ENV Provider) " +
							"J2EEResourceProperty property " +
							propertyName + " create success.");

					}
				}
				catch(Exception e) {
					// Any failure is wrapped in a plain Exception, which registerCommonUI() turns
					// into a false return.
					throw new Exception(e);
				}		
			}
		}
	}
	
	/**
	 * Finds the resource environment provider named providerName at cluster or server scope,
	 * creating it if absent. Returns its J2EEResourcePropertySet id together with the
	 * J2EEResourceProperty objects in that set. Any failure is logged at FINE and rethrown wrapped
	 * in a plain Exception.
	 */
	private PropertyList getPropertyList(Session session,
		ConfigService configService, ConnectionHelper connHelper, String providerName) throws Exception {
		String SRC_METHOD = "getPropertyList";
		ObjectName propId = null;
		ObjectName[] propertyList = (ObjectName[])null;
		String propertyName = null;
		try{
			
			ObjectName scopeId = null;
			
			if (null != clusterName && !"".equals(clusterName)) {
				// resolve returns matches for the containment path, and [0] takes the first,
				// assuming one exists.
				scopeId = (ObjectName)(configService.resolve(session, 
					"ServerCluster=" + clusterName)[0]);
			}
			else {
				scopeId = (ObjectName)(configService.resolve(session, 
					"Node=" + nodeName + ":Server=" + serverName)[0]);
			}
			
			ObjectName rep = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
			ObjectName[] repList = configService.queryConfigObjects(session, scopeId, rep, null);
			ObjectName objectId = null;
			// When several providers share the name, the last one listed is used, because the loop
			// keeps overwriting objectId.
			for (ObjectName element : repList) {
				propertyName = (String)configService.getAttribute(session, element, "name");
				
				if (propertyName.equals(providerName)) {
					objectId = element;
				}
			}

			if (objectId == null) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"No Resource Environment Provider with name: " + providerName + 
					" exists. Will create. ");
				AttributeList RP_Attributes = new AttributeList();
				RP_Attributes.add(new Attribute("name", providerName));

				// A new provider also gets an empty J2EEResourcePropertySet. The resolve below
				// then finds a set, its property list is empty, and the caller creates the
				// property.
				objectId = configService.createConfigData(session, scopeId,
					"ResourceEnvironmentProvider", "ResourceEnvironmentProvider", RP_Attributes);

				configService.createConfigData(session, objectId,
					"propertySet", "J2EEResourcePropertySet", new AttributeList());

				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Resource Environment Provider - " + providerName + "- create success.");
			}
			else {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Updating Resource Environment Provider with name: " +
					providerName);
			}

			if (objectId == null) {
				throw new BSpaceConfigException(" No RESOURCE PROVIDER found " +
						"for name = " + providerName);
			}

			// Resolves the property set nested in the provider; again only the first match is
			// used.
			propId = (ObjectName)(configService.resolve(session, objectId, 
				"J2EEResourcePropertySet=")[0]);
			ObjectName pattern = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
			propertyList = configService.queryConfigObjects(session, propId, pattern, null);
		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
				"(Resource ENV Provider) " +
				"Failure updating properties.");
			throw new Exception(e);
		}
		return new PropertyList(propId, propertyList);
	}
	
	/**
	 * Value holder built only by EndpointParser when an endpoint element closes; every field is
	 * final.
	 */
	private class Endpoint {
		private final String id;

		private final String type;

		private final String version;

		private final String url;
		
		// action from the endpoint definition, "addUpdate" by default
		private final String actionType;

		private final String name;

		private final String description;

		public String getId() {
			return id;
		}

		public String getType() {
			return type;
		}

		public String getVersion() {
			return version;
		}

		public String getUrl() {
			return url;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		public String getActionType() {
			return actionType;
		}

		/**
		 * The parameter order, with name and description before actionType, differs from the field
		 * order. EndpointParser passes its values in this order.
		 */
		public Endpoint(String id, String type, String version, String url,
				String name, String description, String actionType) {
			this.id = id;
			this.type = type;
			this.version = version;
			this.url = url;
			this.name = name;
			this.description = description;

			if (actionType == null || actionType.length() == 0) {
				this.actionType = "addUpdate";
			} else {
				this.actionType = actionType;
			}

		}
	}

	/**
	 * SAX handler that collects endpoint definitions written with either tns:Endpoint or
	 * endpoints:endpoint tags, comparing qName without regard to case. Text from each child
	 * element is buffered and copied into a field when that element ends, and each closing
	 * endpoint element adds one Endpoint.
	 */
	private class EndpointParser extends DefaultHandler {
		private StringBuilder _currentCharBuffer = null;

		private boolean containsEndpoints = false;

		private final List<Endpoint> endpoints = new ArrayList<Endpoint>();

		private String id;

		private String name;

		private String description;

		private String url;

		private String version;

		private String type;
		
		private String actionType;
		
		private final static String WHITESPACES = "\n\r\t ";

		public EndpointParser() {
			super();
		}

		public boolean containsEndpoints() {
			return containsEndpoints;
		}

		public Iterator<Endpoint> getEndpoints() {
			return endpoints.iterator();
		}

		/**
		 * Both spellings reset the per-endpoint fields, so a value missing from one endpoint is
		 * null rather than carried over from the previous one. The action attribute is null when
		 * absent and becomes "addUpdate" in the Endpoint constructor.
		 */
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {


			if ("tns:Endpoint".equalsIgnoreCase(qName)) {
				containsEndpoints = true;
				this.id = null;
				this.name = null;
				this.description = null;
				this.url = null;
				this.version = null;
				this.type = null;
				this.actionType = attributes.getValue("action");
			} else if ("endpoints:endpoint".equalsIgnoreCase(qName)) {
				containsEndpoints = true;
				this.id = null;
				this.name = null;
				this.description = null;
				this.url = null;
				this.version = null;
				this.type = null;
				this.actionType = attributes.getValue("action");
			} 


		}

		/**
		 * Each recognized child tag copies the buffered text into its field, and the closing
		 * endpoint tag builds the Endpoint from the collected values.
		 */
		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if ("tns:Endpoint".equalsIgnoreCase(qName)) {
				this.endpoints.add(new Endpoint(this.id, this.type,
						this.version, this.url, this.name, this.description, actionType));
			} else if ("tns:id".equalsIgnoreCase(qName)) {
				this.id = _currentCharBuffer.toString();
			} else if ("tns:type".equalsIgnoreCase(qName)) {
				this.type = _currentCharBuffer.toString();
			} else if ("tns:version".equalsIgnoreCase(qName)) {
				this.version = _currentCharBuffer.toString();
			} else if ("tns:url".equalsIgnoreCase(qName)) {
				this.url = _currentCharBuffer.toString();
			} else if ("tns:description".equalsIgnoreCase(qName)) {
				this.description = _currentCharBuffer.toString();
			} else if ("tns:name".equalsIgnoreCase(qName)) {
				this.name = _currentCharBuffer.toString();
			} else if ("endpoints:endpoint".equalsIgnoreCase(qName)) {
				this.endpoints.add(new Endpoint(this.id, this.type,
						this.version, this.url, this.name, this.description, actionType));
			} else if ("endpoints:id".equalsIgnoreCase(qName)) {
				this.id = _currentCharBuffer.toString();
			} else if ("endpoints:type".equalsIgnoreCase(qName)) {
				this.type = _currentCharBuffer.toString();
			} else if ("endpoints:version".equalsIgnoreCase(qName)) {
				this.version = _currentCharBuffer.toString();
			} else if ("endpoints:url".equalsIgnoreCase(qName)) {
				this.url = _currentCharBuffer.toString();
			} else if ("endpoints:description".equalsIgnoreCase(qName)) {
				this.description = _currentCharBuffer.toString();
			} else if ("endpoints:name".equalsIgnoreCase(qName)) {
				this.name = _currentCharBuffer.toString();
			}
			
			
			// Every end tag, recognized or not, clears the buffer, so text read for one element
			// never carries over to the next.
			endCharBuffer();
		}

		public void startCharBuffer() {
			_currentCharBuffer = new StringBuilder();
		}

		public void endCharBuffer() {
			_currentCharBuffer = null;
		}

		public StringBuilder getCharBuffer() {
			return this._currentCharBuffer;
		}

		/**
		 * Trims whitespace from both ends of each chunk. For the chunk "\n  abc \t" (start 0,
		 * length 8), iFirst moves to 3 and iLast to 5, so "abc" is appended. A chunk that is all
		 * whitespace appends nothing and does not create a buffer.
		 */
		public void characters(char[] text, int start, int length)
				throws SAXException {

			// remove leading and trailing whitespaces
			int iFirst = start;
			int iLast = iFirst + length - 1;
			while ((iFirst <= iLast) && (WHITESPACES.indexOf(text[iFirst]) >= 0)) {
				iFirst++;
			}

			while ((iFirst <= iLast) && (WHITESPACES.indexOf(text[iLast]) >= 0)) {
				iLast--;
			}

			// only buffer if it describes a value other than whitespaces
			if (iLast >= iFirst) {
				if (getCharBuffer() == null) {
					startCharBuffer();
				}

				getCharBuffer().append(text, iFirst, iLast - iFirst + 1);
			}
		}

		public String getActionType() {
			return actionType;
		}

		public void setActionType(String actionType) {
			this.actionType = actionType;
		}
	}
	
	/**
	 * Pairs the property-set id with the properties queried from it, so getPropertyList() can
	 * return both in one value.
	 */
	private class PropertyList {
		private final ObjectName propId;
		private final ObjectName[] propertyList;
		
		public PropertyList(ObjectName propId, ObjectName[] propertyList) {
			this.propId = propId;
			this.propertyList = propertyList;
		}

		public ObjectName getPropId() {
			return this.propId;
		}

		public ObjectName[] getPropertyList() {
			return this.propertyList;
		}
	}
	
	

	/**
	 * Returns ";" when os.name contains "Windows" or "windows", otherwise ":"; for example,
	 * "Windows Server" gives ";" and "Linux" gives ":". It runs during static initialization and
	 * logs at FINE through the class logger.
	 */
	static String getClassPathDelimiter() {
		final String METHOD = "getClassPathDelimiter()";
		String delimiter = ":"; // default for non-Windows systems
		String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")) {
			delimiter = ";";

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=Windows, classpath delimiter = "
							+ delimiter);
		}
		logger.logp(Level.FINE, SRC_CLASS, METHOD, " classpath delimiter = "
				+ delimiter + "OS =" + os);
		return delimiter;

	}


	/**
	 * Logs the map with its passwords removed, then calls the installEARs admin command in the
	 * given session. WBIConfigException propagates to execute(), which logs it and goes on to
	 * save.
	 */
	private void installEars(Session session, Map commandMap)
			throws WBIConfigException {
		logger.logp(Level.FINE, SRC_CLASS, "installEARs",
				"Invoking admin task installEars with these params.."
						+ maskPasswords(commandMap));
		WBIAdminCmdUtil.invokeAdminCmd("installEARs", commandMap, session);
	}

}
