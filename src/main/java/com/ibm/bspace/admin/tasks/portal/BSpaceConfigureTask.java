package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.management.ObjectName;

public class BSpaceConfigureTask extends AbstractAdminCommand {
	
	/**
	 * Public constant, readable by other classes.
	 */
	public static final String COPYRIGHT = "Copyright Example Corporation 2009.";
	
	//the name of the task
	private String taskName = null;

	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(BSpaceConfigureTask.SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	/**
	 * Each instance builds its own result object rather than sharing one.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	private String errorMsg = null;

	/**
	 * Read once when the class loads; null if the property is not set in this JVM.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	/**
	 * Worked out once when the class loads, so all instances share one delimiter.
	 */
	private static final String classpathDelimiter = getClassPathDelimiter();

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
	 * These statics, like createDefaultDB, installingOnCluster and wkplcProps, are shared by every
	 * instance, so values set by one run stay visible to later runs in the same JVM.
	 */
	static String portalAdminId = null;
	static String portalAdminPw = null;
	static String wasusername = null;
	static String waspassword = null;

	boolean createPageAndTheme = false;

	/** The directory for command generated output. **/
	String outputDir = null;

	/** DM Information **/
	String dmHost = null;
	String dmPort = null;
	String dmUser = null;
	String dmPassword = null;

	public static boolean installingOnCluster = false;
	boolean unix = false;
	String bspaceScope = null;
	ObjectName bSpaceDatasource = null;

	String bspaceDBType = null;
	String bspaceDBNameFolder = null;
	String contextURI = null;
	HashMap params = null;
	public static HashMap<String, String> wkplcProps = null;

	/** Proxy policy block for Business Space, delimited by marker comments. **/
	static final String proxyXML = "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n";

	public BSpaceConfigureTask(CommandMetadata metadata) throws CommandNotFoundException {

		super(metadata);
		this.taskName = metadata.getName();
		try {    		
			// A failure to set up the task log is caught and logged at FINE only, so construction
			// still succeeds without it.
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
		// Unlike the metadata constructor, this path does not set up the task log.
		super(inCommandData);
		this.taskName = inCommandData.getName();
	}

}
