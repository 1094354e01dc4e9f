package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.tasks.portal.util.DerbyDBHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that configures Business Space on Portal as a fixed sequence of subtasks. A failed
 * subtask is recorded and the later ones still run. The result is true only if no counted subtask
 * failed and no exception reached the outer handler.
 */
public class BSpaceConfigureTask extends AbstractAdminCommand {

	private final static String SRC_CLASS = BSpaceConfigureTask.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	/**
	 * These are read once, at class load. If a property is unset, string concatenation puts "null"
	 * into every path built from it.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");

	private static final String profileInstallRoot = System.getProperty("user.install.root");

	private static final String fileSeparator = File.separator;

	/**
	 * Static fields keep their values across instances of this command in the same JVM.
	 */
	static boolean createDefaultDB = false;

	Session session = null;

	String serverName = null;

	String nodeName = null;

	static String portalAdminId = null;

	static String portalAdminPw = null;

	boolean createPageAndTheme = false;

	/**
	 * This is public static, so other code can read whether the current install targets a cluster.
	 */
	public static boolean installingOnCluster = false;

	HashMap params = null;

	public static HashMap<String, String> wkplcProps = null;

	public void execute() {
		final String SRC_METHOD = "execute";
		logger.entering(SRC_CLASS, "execute");

		boolean problemsOccurred = false;

		logger.logp(Level.FINE, SRC_CLASS, "execute", "Initializing the parameters ...");
		try {
			initialize();

			// On a cluster, wkplc.properties is read from the profile's ConfigEngine/properties
			// directory before any subtask runs. If the file is missing or unreadable, the command
			// stops here.
			if (installingOnCluster) {
				String pathToWKPLCPropFile = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + "properties" + fileSeparator
				+ "wkplc.properties";
				try {
					Properties tmp = new Properties();

					FileInputStream fis = new FileInputStream(pathToWKPLCPropFile);
					tmp.load(fis);
					// The loaded properties are copied into a map that is kept in a public static
					// field, so other code can read them after this call.
					wkplcProps = new HashMap(tmp);



					// Only the primary node may run the configuration
					if (!((String)wkplcProps.get("PrimaryNode")).equals("true")) {
						// On a node whose PrimaryNode value is not "true", the command returns
						// here and configures nothing.
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages
								.getMessage("CWMOO12054E"), new Object[] { "" }));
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

			// The password is never written to the trace. Only null or asterisks are logged.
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

			HashMap tmpMap = new HashMap();
			if(serverName != null && nodeName != null){
				tmpMap.put("serverName", serverName);
				tmpMap.put("nodeName", nodeName);
				// This turns on full tracing for the bspace admin and mm packages. A failure to
				// set it is logged at FINE and never counted as a problem.
				tmpMap.put("traceSpecification", "com.ibm.bspace.admin.*=all: com.ibm.mm.*=all=enabled");
				try { 
					WBIAdminCmdUtil.invokeAdminCmd("setTraceSpecification", tmpMap, session);
				} catch (Exception e) {
					logger.logp(Level.FINE,SRC_CLASS, "setDerbyScriptValues()", e.getMessage());
				}
			}
			params.put("prodDirName", "BusinessSpace");

			// This copy is taken after prodDirName is added. Removing the credentials and
			// tableSpaceName and adding "save" below affect only the copy, so params still carries
			// them for the later subtasks.
			HashMap configDBParams = new HashMap(params);// save for later

			boolean problemsOccurredInDBConfig = false;
			boolean problemsOccurredInSetSchemaNameInWCCM = false;
			boolean problemsOccurredInUpdateEndPointBindingsAndRegisterCommonUI = false;
			boolean problemsOccurredInRegisterBSpaceTheme = false;
			boolean problemsOccurredInUpdateProxyConfig = false;
			boolean problemsOccurredInImportCatalogXMLIntoPortal = false;
			StringBuffer reasonsForFailureStringBuffer = new StringBuffer("Problems occurred in these task(s).. ");

			// updateProxy
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting updateProxyConfig()");
			try {
				// Only a false return counts as a failure. An exception from either proxy variant
				// is only logged, and problemsOccurred stays false.
				if (isPortal7()) {
					if (!updateProxyConfigPortal7()) {
						thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateProxyConfigPortal7" + " failed or partially succeeded!" + SRC_CLASS + "execute");
						logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
								new Object[] { "updateProxyConfigPortal7()" }));
						problemsOccurred = true;
					} else {

						// Saves are skipped when installing on a cluster. Only a standalone
						// install saves after each step.
						if (!installingOnCluster) {
							logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
							this.getConfigService().save(session, true);
							logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
									new Object[] { "updateProxyConfigPortal7()" }));
						}
					}
				} else {

					if (!updateProxyConfig()) {
						thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateProxyConfig" + " failed or partially succeeded!" + SRC_CLASS + "execute");
						// A false return from updateProxyConfig is counted as a failure, just like
						// the Portal 7 variant.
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
				// The portal credentials and tableSpaceName are kept out of the map passed to
				// configBSpaceDB, while params keeps them.
				configDBParams.remove("portalusername");
				configDBParams.remove("portalpassword");
				configDBParams.remove("tableSpaceName");
				// configBSpaceDB receives the "save" flag through its parameter map.
				configDBParams.put("save", "true");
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

				// After a failed step a new config session replaces the old one, so later steps do
				// not run in the failed step's session. The trace specification was set on the
				// previous session, so it is applied again here.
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
			// This runs whatever the DB step's outcome. It has no own catch, so an exception goes
			// to the outer handler, which skips all remaining steps and sets the result to false.
			setSchemaNameInWCCM();
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
					new Object[] { "setSchemaNameInWCCM()" }));

			if(!installingOnCluster) {
				// Save configuration
				logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
				this.getConfigService().save(session, true);
			}

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting updateEndPointBindingsAndRegisterCommonUI()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "updateEndPointBindingsAndRegisterCommonUI()" }));

			// The "save" flag is added only for updateEndPointBindingsAndRegisterCommonUI and
			// removed again after it, so later steps do not see it.
			params.put("save", "true");

			if (!updateEndPointBindingsAndRegisterCommonUI(session, params)) {
				problemsOccurred = true;
				problemsOccurredInUpdateEndPointBindingsAndRegisterCommonUI = true;
				thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "updateEndPointBindingsAndRegisterCommonUI()" + " failed !" + SRC_CLASS + "execute");

				if (!installingOnCluster) {
				}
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

			// Removing the flag keeps it out of the later steps that read params.
			params.remove("save");

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting importCatalogXMLIntoPortal()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "importCatalogXMLIntoPortal()." }));

			
				if (!importCatalogXMLIntoPortal()) {
					problemsOccurred = true;
					problemsOccurredInImportCatalogXMLIntoPortal = true;
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importCatalogXMLIntoPortal()" }));

					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importCatalogXMLIntoPortal()" + " failed !" + SRC_CLASS + "execute");
					// After a failed catalog import, later steps use a new session with tracing
					// set again.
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

			

				if (!importBSpaceCtxMenu()) {
					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importBSpaceCtxMenu()" + " failed !" + SRC_CLASS + "execute");
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importBSpaceCtxMenu()" }));
					problemsOccurred = true;
					// After a failed context-menu import, later steps use a new session with
					// tracing set again.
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
					// Unlike the DB and proxy saves, this save is not limited to standalone
					// installs.
					saveRemoteWsadminSession();
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "importBSpaceCtxMenu()" }));
				}
			

			// Register a default page
			if (createPageAndTheme) {
				logger.logp(Level.FINE, SRC_CLASS, "execute", "About to call createDefaultPageAndTheme()");
				logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
						new Object[] { "createDefaultPageAndTheme()" }));
				// A failure here is logged but does not set problemsOccurred, so it does not
				// change the overall result.
				if (createDefaultPageAndTheme()) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", "createDefaultPageAndTheme() finished");
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "createDefaultPageAndTheme()" }));
					// The session is saved only when the page and theme were created successfully.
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

			// The default template is copied from the install root into the profile first, because
			// importBPMTemplates reads from that profile directory. If the copy throws, the outer
			// handler ends the run.
			String pathToProfileTemplatesDefaultTemplate = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator
					+ "templates" + fileSeparator + "defaultTemplate.zip";

			logger.logp(Level.FINE, SRC_CLASS, "execute", "Copying Business Space default template to Portal");
			FileUtilities.copyFile(pathToBSpaceDefaultTemplate, pathToProfileTemplatesDefaultTemplate, true);
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Copied -->" + pathToBSpaceDefaultTemplate + " to Portal " + pathToProfileTemplatesDefaultTemplate);

			/** Copied defaultTemplate.zip to profile space **/
			logger.logp(Level.FINE, SRC_CLASS, "execute", "Attempting importBPMTemplates()");
			logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
					new Object[] { "importBPMTemplates(). " }));
			
				// The import reads the directory populated by the copy above.
				if (!importBPMTemplates(profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator
						+ "templates")) {
					problemsOccurred = true;
					logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"),
							new Object[] { "importBPMTemplates()" }));

					thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask " + "importBPMTemplates()" + " failed !" + SRC_CLASS + "execute");
					// After a failed template import, later steps use a new session with tracing
					// set again.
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
					// The templates are saved to the session only when the import succeeded.
					saveRemoteWsadminSession();
					logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12002I"),
							new Object[] { "importBPMTemplates()" }));
				}
			

			// If the user has opted for DB creation, create one!
			if (createDefaultDB) {
				logger.logp(Level.INFO, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12001I"),
						new Object[] { "setupDefaultDerbyDB(). " }));
				// The default Derby database is created only on a standalone install. On a
				// cluster, creating it is left as a manual step.
				if (!installingOnCluster) {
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

			// Any exception not caught by a step ends the run here and sets the result to false
			// without running the remaining steps.
			thisCmdResult.setException(e);
			logger.logp(Level.SEVERE, SRC_CLASS, "execute", MessageFormat.format(Messages.getMessage("CWMOO12053E"), new Object[] { " AdminTask "
					+ "configureBusinessSpaceOnPortal" }));
			thisCmdResult.setResult(false);
			return;
		}

		// Only steps that set problemsOccurred make the final result false.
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

}
