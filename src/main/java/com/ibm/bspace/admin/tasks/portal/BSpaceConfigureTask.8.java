package com.ibm.bspace.admin.tasks.portal;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that gathers database, scope and credential settings for configuration. Missing
 * values are defaulted to a Derby setup under the profile install root.
 */
public class BSpaceConfigureTask extends AbstractAdminCommand {

	// Logging constants
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();

	// tracing
	private static final Logger logger = Logger.getLogger(SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	// result of the command
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	private String errorMsg = null;
	/**
	 * Read once when the class loads. If the property is unset, every path built from it starts
	 * with "null".
	 */
	private final static String profileInstallRoot = System
			.getProperty("user.install.root");
	private final static String fileSeparator = File.separator;
	/**
	 * Static, so the value is shared by every instance in the JVM. initialize only ever sets it to
	 * true.
	 */
	static boolean createDefaultDB = false;

	Session session = null;
	String cellName = null;
	String serverName = null;
	String nodeName = null;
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

	/**
	 * Static fields hold the portal and WAS credentials for the whole JVM. Each run overwrites
	 * them only when it reaches the assignment.
	 */
	static String portalAdminId = null;
	static String portalAdminPw = null;

	static String wasusername = null;
	static String waspassword = null;

	boolean createPageAndTheme = false;

	// Deployment Manager configuration connection paramters
	String dmHost = null;
	String dmPort = null;
	String dmUser = null;
	String dmPassword = null;
	/**
	 * Static and only ever set to true by initialize. A later run without a cluster name does not
	 * clear it.
	 */
	public static boolean installingOnCluster = false;

	String bspaceScope = null;

	/**
	 * Values handed on from initialize, keyed by the input parameter names such as "RDBMS" and
	 * "driverPath".
	 */
	HashMap params = null;

	/**
	 * Holds every entry of wkplc.properties from the most recent successful read.
	 */
	public static HashMap<String, String> wkplcProps = null;

	/**
	 * Fills the fields and params either from the file named by inputParamsFile or from the
	 * command-line parameters. It then applies defaults, checks the cluster or node/server
	 * combination and builds bspaceScope. File errors are logged, not thrown. Only a bad scope
	 * combination throws InvalidParameterNameException.
	 */
	private void initialize() throws InvalidParameterNameException,
			WBIConfigException {

		final String SRC_METHOD = "initialize";
		logger.entering(SRC_CLASS, SRC_METHOD);

		session = this.getConfigSession();

		// The command result is registered and cleared first, so a failure recorded below is the
		// only one it reports.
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
				properties.load(new FileInputStream(inputPropFile));

				// params starts as every entry of the input file. The defaults below are put into
				// it under the same key names.
				this.params = new HashMap(properties);
				// This copy drops the password keys so the FINE log below does not show them. Keys
				// are matched exactly, including case.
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

				BSpaceConfigureTask.portalAdminId = (String) params
						.get("portalusername");
				BSpaceConfigureTask.portalAdminPw = (String) params
						.get("portalpassword");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"### dm params =" + dmHost + ", " + dmPort + ", " + dmUser);

				// Read in wkplc.properties, and get the waspassword and
				// wasusername.
				Properties wkplc = new Properties();
				// For example a root of /opt/prof on a Unix system gives
				// /opt/prof/ConfigEngine/properties/wkplc.properties.
				String pathToWKPLCPropFile = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "ConfigEngine" + BSpaceConfigureTask.fileSeparator + "properties"
						+ BSpaceConfigureTask.fileSeparator
						+ "wkplc.properties";
				// If wkplc.properties is missing, the exception lands in the catch below. Every
				// default after this point in the try block is then skipped for the input-file
				// path.
				FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
				wkplc.load(fis);
				wkplcProps = new HashMap(wkplc);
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

				// A non-empty clusterName switches the install to cluster mode.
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
						this.driverPath = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
								+ "derby" + BSpaceConfigureTask.fileSeparator
								+ "lib";
						params.put("driverPath", driverPath);
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"driverPath set to " + driverPath);
					}
				}

				if (this.rdbms == null || (this.rdbms.length() == 0)) {
					this.rdbms = "DerbyEmbedded";
					params.put("RDBMS", "DerbyEmbedded");
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
							"rdbms set to " + rdbms);
				}
				if (this.dbDirectoryDerbyEmbedded == null
						|| (this.dbDirectoryDerbyEmbedded.length() == 0)) {
					// Apply this only if rdbms is null
					if (this.rdbms == null) {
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
					// For example "IBMBPMBS" becomes "IBMB". It is truncated before the put below,
					// so params gets the short form.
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
				// Written back after truncation so params holds the final 4-character prefix.
				params.put("tablespaceNamePrefix", tablespaceNamePrefix);

				// If DB location is specified, this must be on zos. Set rdbms
				// to DB2zOSV9
				if (dbLocationName != null && dbLocationName.length() > 0) {
					// Only the params entry is overwritten here. The rdbms field keeps the value
					// worked out above, so the two can differ.
					params.put("RDBMS", "DB2zOSV9");
				}

			} catch (FileNotFoundException e) {
				// Set Exception in the command result
				thisCmdResult.setException(e);
				// Only a missing file is recorded on the command result. Other read errors below
				// are only logged.
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12053E"), SRC_METHOD));
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat
						.format(Messages.getMessage("CWMOO12051E"),
								inputPropFile));
			} catch (IOException e) {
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
				Properties wkplc = new Properties();
				String pathToWKPLCPropFile = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator
						+ "ConfigEngine" + BSpaceConfigureTask.fileSeparator + "properties"
						+ BSpaceConfigureTask.fileSeparator
						+ "wkplc.properties";
				FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
				wkplc.load(fis);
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
				// A failed read leaves waspassword and wasusername as they were before this run.
				e1.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}

			Collection paramCol = listSetParams();

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Command line paramteres passed. Inputparam file not used.");
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"### paramCol.size() = " + paramCol.size());
			this.params = new HashMap();
			// Express mode is chosen by the parameter count alone: 2, 4, 5 or 7. Any other set of
			// that many parameters takes this path too, and names not read below are ignored.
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
				this.driverPath = BSpaceConfigureTask.profileInstallRoot + BSpaceConfigureTask.fileSeparator + "derby"
						+ BSpaceConfigureTask.fileSeparator + "lib";
				params.put("driverPath", driverPath);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"driverPath set to " + driverPath);
				this.rdbms = "DerbyEmbedded";
				params.put("RDBMS", "DerbyEmbedded");
				// The key is kept with a null value rather than left out.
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

				if (null != this.clusterName && !this.clusterName.equals("")
						&& this.clusterName.length() != 0) {
					BSpaceConfigureTask.installingOnCluster = true;
				}

				// If 4 or 7 parameters were passed, the portal admin
				// credentials are among them, so do a default page and theme
				// creation.
				if ((paramCol.size() == 4) || (paramCol.size() == 7)) {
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
				loggedParams.remove("dmPassword");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "params = "
						+ loggedParams.toString());

				logger.exiting(SRC_CLASS, SRC_METHOD);
				// Returning here skips the shared defaulting, the cluster and node checks and the
				// scope setup below. So in express mode this method leaves cellName and
				// bspaceScope unset.
				return;
			}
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
			// A location name replaces dbName and forces RDBMS in params to DB2zOSV9. The rdbms
			// field itself is left as passed.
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
			// When a location name is given, the rdbms field is not defaulted. It can stay null
			// while params holds DB2zOSV9.
			if ((this.rdbms == null || (this.rdbms.length() == 0))
					&& (dbLocationName == null || dbLocationName.equals(""))) {
				this.rdbms = "DerbyEmbedded";
				params.put("RDBMS", "DerbyEmbedded");
				params.put("dbport", null);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "rdbms set to "
						+ rdbms);
			}
			// Unlike the input-file path, this default does not depend on rdbms. It is applied
			// whenever the directory is blank.
			if (this.dbDirectoryDerbyEmbedded == null
					|| (this.dbDirectoryDerbyEmbedded.length() == 0)) {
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
			// The prefix is cut to at most 4 characters, for example the default "IBMBPMBS"
			// becomes "IBMB". tablespaceDir keeps the full name.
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
			storageGroup = "BSPACE";
			params.put("storageGroup", storageGroup);
		}

		// dbName/Location - required parameter... BSPACE by default
		if (dbName == null || dbName.length() == 0) {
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
		// In cluster scope, nodeName and serverName must be null, not just empty, and all four
		// deployment manager values must be non-null. The cluster test itself treats an empty
		// clusterName as absent.
		if (null != this.clusterName && !this.clusterName.equals("")
				&& this.clusterName.length() != 0) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Cluster name is not null");

			errorMsg = MessageFormat.format(Messages
					.getMessage("CWMOO12052E"), SRC_METHOD);

			// nodeName and serverName not allowed when clusterName is
			// specified
			if (null != nodeName) {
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
				// The password is masked in the exception detail. Only whether it was null is
				// shown.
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

			// Standalone scope only checks for null. Empty node or server names pass and end up in
			// the scope string.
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
			// For example cell "c1" and cluster "cl1" give "Cell=c1:Cluster=cl1".
			this.bspaceScope = "Cell=" + cellName + ":Cluster="
					+ this.clusterName;
		} else {
			// For example cell "c1", node "n1" and server "s1" give "Cell=c1:Node=n1:Server=s1".
			this.bspaceScope = "Cell=" + cellName + ":Node=" + this.nodeName
					+ ":Server=" + this.serverName;
		}

		logger.exiting(SRC_CLASS, SRC_METHOD);
	}

}
