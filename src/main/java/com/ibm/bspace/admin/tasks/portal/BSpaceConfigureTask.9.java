package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceThemePageHelper;
import com.ibm.bspace.admin.tasks.portal.util.PortalPortDetector;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BSpaceConfigureTask extends AbstractAdminCommand {

	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	private static final String wasInstallRoot = System
			.getProperty("was.install.root");
	private static final String profileInstallRoot = System
			.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;

	Session session = null;
	String cellName = null;
	String serverName = null;
	String nodeName = null;
	String clusterName = null;
	String dbName = null;
	String schemaName = null;
	/**
	 * Static, so the values are shared by all instances; both are passed as the -user and
	 * -password arguments.
	 */
	static String portalAdminId = null;
	static String portalAdminPw = null;
	public static boolean installingOnCluster = false;
	String contextURI = null;
	HashMap params = null;
	public static HashMap<String, String> wkplcProps = null;

	private void setSchemaNameInWCCM() throws WBIConfigException {
		final String SRC_METHOD = "setSchemaNameInWCCM()";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "schemaName = " + this.schemaName);
		// With no schema name, nothing is written.
		if (null != this.schemaName) {
			// The cell name used here comes from the session, not from the cellName field.
			String cellName = WBIConfigServiceHelper.getCellName(session);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellName = " + cellName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "nodeName = " + nodeName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName = " + serverName);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "clusterName = " + clusterName);
			// A non-empty cluster name selects the cluster scope. A null or empty one falls back
			// to the server scope built from nodeName and serverName.
			if (null != clusterName && !clusterName.equals("")
					&& clusterName.length() != 0) {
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
		// Any failure in this method is logged and swallowed, so callers always see a normal
		// return.
		try {
			// Builds <profile root>/dbscripts/BusinessSpace/<serverName>/Derby/<last path element
			// of dbName>. For example, a dbName of /opt/prof/databases/BSPACE contributes only
			// "BSPACE".
			String dbscriptsDir = new String(profileInstallRoot + File.separator
					+ "dbscripts" + File.separator + "BusinessSpace" + File.separator
					+ params.get("serverName") + fileSeparator + "Derby"
					+ File.separator + new File(dbName).getName());
			// replaceAll takes a regex, but the token has no metacharacters. For example,
			// "USER_INSTALL_ROOT/databases/BSPACE" becomes "profilePath.unix/databases/BSPACE".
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
			for (int i = 0; i < elems.getLength(); i++) {
				Element propElem = (Element) elems.item(i);
				// Only these four ant properties are rewritten; all other property elements keep
				// their values.
				if (propElem.getAttribute("name").equals("profilePath.unix")) {
					// The regex "\\\\" matches one backslash, so every backslash in the value
					// becomes a forward slash.
					propElem.setAttribute("value", profileInstallRoot.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("was.install.root")) {
					propElem.setAttribute("value", wasInstallRoot.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("DB_NAME")) {
					propElem.setAttribute("value", dbNameDir.replaceAll("\\\\", "/"));

				} else if (propElem.getAttribute("name").equals("SQLCOPY_DIR")) {
					propElem.setAttribute("value", dbscriptsDir.replaceAll("\\\\", "/"));

				}
			}
			// The ant file is saved before the script is edited, so it stays updated even if the
			// script step then throws.
			XMLWriter.save(doc, URI.createFileURI(derbyAntFile.getAbsolutePath()));

			String osName = System.getProperty("os.name");
			// The os.name check is case-insensitive.
			if (osName.toUpperCase().indexOf("WINDOWS") != -1) {
				String oldContent = new String("<PROFILE-ROOT>");
				// The backslashes are doubled because the text is used as a regex replacement on
				// the next lines, where each pair collapses back to one. For example, C:\P\prof
				// becomes "C:\\P\\prof" here and is written to the file as "C:\P\prof".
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
	 * Reads the given stream on its own thread to end of stream and logs each line at FINE. An
	 * IOException ends the reading and is logged.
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
					logger.logp(Level.FINE, SRC_CLASS, "", "::" + outputLine);
				}
			} catch (IOException ioe) {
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

			result = BSpaceThemePageHelper.prepareBSpaceThemeFile();
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "###  prepareBSpaceThemeFile" + result);
			result = BSpaceThemePageHelper.prepareBSpacePageFile();
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "###  prepareBSpacePageFile" + result);
			// Stops before any port lookup or command run when the prepare step reports false.
			if (!result) {
				logger
						.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Can't continue as either prepareBSpaceThemeFile() or prepareBSpacePageFile() reported error.");
				logger.exiting(SRC_CLASS, SRC_METHOD);
				return false;
			}

			String port = null;
			// installingOnCluster is static, so its value is shared by every instance of this
			// task.
			if (!installingOnCluster) {
				// Without a cluster, the whole cells directory of the profile is searched for the
				// port.
				port = PortalPortDetector.getConfigPort(profileInstallRoot + fileSeparator
						+ "config" + fileSeparator + "cells");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "### getConfigPort returned port = "
						+ port);
			} else {
				// On a cluster the search is narrowed to the node directory named by wkplcProps
				// "NodeName", so wkplcProps must be set before this runs.
				port = PortalPortDetector.getConfigPort(profileInstallRoot + fileSeparator
						+ "config" + fileSeparator + "cells" + fileSeparator
						+ WBIConfigServiceHelper.getCellName() + fileSeparator + "nodes"
						+ fileSeparator + wkplcProps.get("NodeName"));
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"### getConfigPort (on cluster) returned port = " + port);
			}

			String themeLogFile = null;
			String pageLogFile = null;
			// Windows is detected only by "Windows" or "windows" in os.name.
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
				// On Windows the log paths are wrapped in double quotes and use forward slashes
				// after the install root.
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

			// The backslashes from getXMLAccessCommand become forward slashes, so both commands
			// have the same path form as the quoted arguments.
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
			for (int i = 0; i < themeCmdArray.length; i++) {
				// On systems other than Windows every double quote is removed from each argument;
				// on Windows the quoted paths pass through unchanged.
				if (!(os.contains("Windows") || os.contains("windows"))) {
					finalCmdVector.add(i, themeCmdArray[i].replace("\"", ""));
				} else {
					finalCmdVector.add(i, themeCmdArray[i]);
				}
			}
			// Indices grow from 0 in order, so add(i, ...) appends and the array keeps the
			// argument order.
			String[] themeArray = new String[finalCmdVector.size()];
			int i = 0;
			for (String arg : finalCmdVector) {
				themeArray[i++] = arg;
			}

			try {
				// An exception here becomes false, so the page step still runs.
				result = invokeConfigEngineCommand(themeArray);
			} catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						" %%%%% Exception in invokeConfigEngineCommand for Theme =  "
								+ e.getLocalizedMessage());
				result = false;
			}

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					" %%%%% result of invokeConfigEngineCommand 1 =  " + result);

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

}
