package com.ibm.bspace.admin.tasks.portal;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.tasks.portal.util.BSpaceCtxMenuMerger;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.xml.transform.TransformerException;

public class BSpaceConfigureTask extends AbstractAdminCommand {
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS,"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	/**
	 * If a property is unset, string concatenation makes every path built from it begin with the
	 * text "null".
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root"); // was runtime
	private static final String profileInstallRoot = System.getProperty("user.install.root"); // portal AppServer profile
	private static final String fileSeparator = File.separator;

	/**
	 * This flag is static, so it selects the dmgr or portal branch for every instance in the JVM.
	 */
	public static boolean installingOnCluster = false;

	boolean importBSpaceCtxMenu() throws TransformerException {
		final String SRC_METHOD = "importBSpaceCtxMenu()";
		logger.entering(SRC_CLASS, SRC_METHOD);
		String pathToBSpaceXSL = wasInstallRoot + fileSeparator
				+ "BusinessSpace" + fileSeparator + "scripts" + fileSeparator
				+ "portal" + fileSeparator + "augmentContextMenu.xsl";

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

		// Stale working copies are deleted first, so a file left in bspace_tmp by an earlier run
		// is never merged or imported. A copy failure is only logged at FINE, and the merge still
		// runs.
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
			FileUtilities.copyFile(pathToBSpaceXSL, tmpPathToBSpaceXSL, true);
			FileUtilities.copyFile(portalCtxMenuXMLFile, tmpPortalCtxMenuXMLFile, true);
		} catch (WBIConfigException e1) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "Exception! " + e1.getMessage());
		}
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "portalCtxMenuXMLFile = " + portalCtxMenuXMLFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "pathToMergedCtxMenuFile = " + pathToMergedCtxMenuFile);
		// Backslashes become forward slashes only after the first copy. The normalized portal path
		// is what the merged file is copied back to. The temporary paths are already built with
		// "/".
		portalCtxMenuXMLFile = portalCtxMenuXMLFile.replace("\\", "/");
		pathToMergedCtxMenuFile = pathToMergedCtxMenuFile.replace("\\", "/");
		pathToBSpaceXSL = pathToBSpaceXSL.replace("\\", "/");
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPortalCtxMenuXMLFile = " + tmpPortalCtxMenuXMLFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPathToMergedCtxMenuFile = " + tmpPathToMergedCtxMenuFile);
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "## tmpPathToBSpaceXSL = " + tmpPathToBSpaceXSL);

		// A merge failure is only logged. The method goes on to copy and import whatever file is
		// at the temporary merged path.
		try {
			BSpaceCtxMenuMerger.mergeCtxMenuXML(tmpPortalCtxMenuXMLFile, tmpPathToBSpaceXSL, tmpPathToMergedCtxMenuFile);
		} catch (Exception e2) {
			logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
					"## @@ Exception in BSpaceCtxMenuMerger.mergeCtxMenuXML... " + e2.getLocalizedMessage());
		}
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()",
				"done merging bspace and portal xml dest xml -->" + tmpPathToMergedCtxMenuFile);

		try {
			// The merged file overwrites the portal's own contextmenu.xml. If this fails, the log
			// asks for a manual copy, and the ConfigEngine import below still runs.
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

		// The import reads the temporary merged file, not the portal copy, so it does not depend
		// on the copy above succeeding.
		String[] cmdArray = {
				new StringBuilder().append(profileInstallRoot).append("/").append("ConfigEngine")
						.append("/").append(getConfigEngineCommandNoSpace()).toString(),
				"import-config-file",
				"-DMMImportFile=" + tmpPathToMergedCtxMenuFile,
				"-DMMImportFilePropertyName=contextmenu.xml",
				"-DMMImportFileProviderName=WP Mashup ContextMenu" };
		logger.logp(Level.FINE, SRC_CLASS, "importBSpaceCtxMenu()", "finalCommandToExecute = " + cmdArray.toString());

		// Each argument stays a separate array element, so "-DMMImportFileProviderName=WP Mashup
		// ContextMenu" keeps its spaces as one argument. Double quotes are removed from every
		// element.
		try {
			// strip double quotes from every argument
			Vector<String> finalCmdVector = new Vector<String>();
			for (int i = 0; i < cmdArray.length; i++) {
				finalCmdVector.add(i, cmdArray[i].replace("\"", ""));
			}
			// The array is rebuilt in the same order as the vector, and the executable path stays
			// first.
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
			// Only the listed keys are passed on, and missing keys map to null. The prefix and
			// clean values are fixed here.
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

			// A missing or empty directory name falls back to the shared registryData/endpoints
			// directory under the WAS install root.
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
				// On a cluster, the widget endpoints under the profile are updated first without a
				// save key. The common endpoints are then updated with save=true.
				if (installingOnCluster) {
					logger.logp(Level.FINE, SRC_CLASS, "updateEndPointBindingsAndRegisterCommonUI()","#### updating WIDGET endpoints on dmgr using Mashups command. Remote save=true.");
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
					map.put("endpointBindingDirectoryName", tmpEndPointDir);
					// The portal command runs with commonui=true and no save key. The remote
					// wsadmin session is saved afterwards instead.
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

				// This rethrow reaches the outer catch, so the caller sees only false. The cause
				// stays in thisCmdResult.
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
		final String SRC_METHOD = "registerBSpaceTheme()";
		// This string is used only for the log line. cmdArray is what is actually run.
		final String command = getConfigEngineCommand()
				+ " action-register-webmodule-wp.mmi.deploy"
				+ " -DApplicationName=BSpaceEAR";

		String command1 = profileInstallRoot + fileSeparator
				+ "ConfigEngine" + fileSeparator + getConfigEngineCommand();
		command1 = command1.replace("\\", "/");
		String[] cmdArray = {command1,
				"action-register-webmodule-wp.mmi.deploy",
				"-DApplicationName=BSpaceEAR" };

		String finalCommandString = profileInstallRoot + fileSeparator
				+ "ConfigEngine" + fileSeparator + command;
		finalCommandString = finalCommandString.replace("\\", "/");
		logger.logp(Level.FINE, SRC_CLASS, "registerBSpaceTheme()",
				"** Command = " + finalCommandString);
		// The result of the ConfigEngine run is returned unchanged. IOException and
		// InterruptedException reach the caller.
		boolean success = invokeConfigEngineCommand(cmdArray);
		return success;

	}

}
