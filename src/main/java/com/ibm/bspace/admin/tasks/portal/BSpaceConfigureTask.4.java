package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that configures Business Space for the portal. Among other things it imports
 * catalog XML files into the portal, locates the ConfigEngine and xmlaccess commands, and runs
 * external processes.
 */
public class BSpaceConfigureTask extends AbstractAdminCommand {

	// Fully-qualified name of this class, used throughout for logging and error messages
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	// Logger instance used for logp() calls throughout this class.
	private static final Logger logger = Logger.getLogger(SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	/** Result of this command */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	/** The java system property for the "was.install.root" folder location */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	/**
	 * Profile root taken from the user.install.root property. Both the catalog folder and
	 * ConfigEngine are located under it.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	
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
		// With user.install.root /opt/wp_profile this is
		// /opt/wp_profile/BusinessSpace/mm.runtime.prof/config.
		String catalogSourceDir = profileInstallRoot + File.separator + "BusinessSpace" + File.separator
				+ "mm.runtime.prof" + File.separator + "config";

		{
			try {
				File tmp = new File(catalogSourceDir);
				// A missing folder ends the method before any ConfigEngine process is started.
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
		// Only files with the ".xml" suffix are requested.
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(new File(catalogSourceDir), ".xml");
		logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "# catalogFiles = " + catalogFiles.length
				+ " {" + catalogFiles.toString() + "}");
		Vector<String> filePaths = new Vector<String>();
		if (catalogFiles != null && catalogFiles.length > 0) {
			for (int i = 0; i < catalogFiles.length; i++) {
				catalogFiles[i].getName();
				String filePath = catalogFiles[i].getCanonicalPath();

				logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()",
						"Invoking Portal ConfigEngine on the file " + catalogFiles[i].getName());

				// build the commands to invoke Portal Configure

				// <portal profile root> ConfigEngine import-config-file
				// -DMMImportFile=<filename> -DMMImportFilePropertyName=<foobar>

				String command = getConfigEngineCommand() + " import-config-file" + " -DMMImportFile=" + filePath
						+ " -DMMImportFilePropertyName=" + "mashups." + catalogFiles[i].getName();

				// Each argument is its own array element, so a profile path or file name
				// containing spaces stays a single argument. The command and finalCommandString
				// strings are only used in log messages.
				String[] cmdArray = { profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator
						+ getConfigEngineCommand(), "import-config-file", "-DMMImportFile=" + filePath,
						"-DMMImportFilePropertyName=mashups." + catalogFiles[i].getName() };
				String finalCommandString = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator
						+ command;
				// Slashes are normalized so the logged command matches the form that is actually
				// executed.
				finalCommandString = finalCommandString.replace("\\", "/");
				// A failed import does not stop the loop. The remaining files are still imported,
				// and each outcome overwrites result.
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

					// Runs after every successful import, not once after the loop.
					saveRemoteWsadminSession();
				}
			} // end-for
		} else {
			logger.logp(Level.FINE, SRC_CLASS, "importCatalogXMLIntoPortal()", "No widget catalog xml files found.");
			logger.exiting(SRC_CLASS, "importCatalogXMLIntoPortal()");
			// An empty folder counts as a failure, the same as a missing one.
			return false;
		}

		return result;
	}

	/**
	 * Return the name of the ConfigEngine command, based on the operating system
	 * that BSpace is running in.
	 */
	private String getConfigEngineCommand() {
		String METHOD = "getConfigEngineCommand()";

		// figure out if the OS is Windows or not from the system property
		// os.name
		String ConfigEngineCommand = "ConfigEngine.sh";

		String os = System.getProperty("os.name");
		// Any os.name without "Windows" or "windows" gets the shell script.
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
	 * Returns the same name as getConfigEngineCommand(); only the log text differs.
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
	/**
	 * Reads the portal root from the first line of was.install.root/BusinessSpace/portal.root and
	 * appends bin plus the OS-specific script. For example, the line C:\IBM\PortalServer on
	 * Windows gives C:/IBM/PortalServer/bin/xmlaccess.bat. Returns null if the file cannot be read
	 * or its first line is empty.
	 */
	private String getXMLAccessCommand() {

		final String METHOD = "getXMLAccessCommand()";
		logger.entering(SRC_CLASS, "getXMLAccessCommand()");

		// Read the portal server home from the portal.root file under BusinessSpace

		String portalServerHome = null;
		logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### file path = " + wasInstallRoot + fileSeparator
				+ "BusinessSpace" + fileSeparator + "portal.root");

		try {
			BufferedReader in = new BufferedReader(new FileReader(wasInstallRoot + fileSeparator + "BusinessSpace"
					+ fileSeparator + "portal.root"));
			// Only the first line is used, and it is taken as-is apart from the line terminator,
			// so it must hold just the path.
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

			portalServerHome += fileSeparator + "bin" + fileSeparator;

			logger.logp(Level.FINE, SRC_CLASS, "getXMLAccessCommand()", "### portalServerHome 2 " + portalServerHome);

			String XMLAccessCommand = null;
			// Normalized to forward slashes so the returned path has one separator style on every
			// OS.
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
		final String METHOD = "invokeConfigEngineCommand()";
		try {
			finalCommandString = finalCommandString.replace("\\", "/");

			// Executing the command :
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString);

			// Runtime.exec(String) splits the line on whitespace, so any path with spaces becomes
			// several arguments. The String[] overload below avoids this.
			Process child = Runtime.getRuntime().exec(finalCommandString);

			// Both child streams must be drained while waitFor() blocks. If either pipe buffer
			// fills, the child can stall and waitFor() would not return.
			ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");

			errorLogger.start();
			outputLogger.start();
			
			// Wait just to make sure the error and output message threads has started 
			Thread.sleep(1000);

			logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Begin waiting for child process ");

			int exitValue = child.waitFor();

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue=" + exitValue);

			child.getInputStream();

			// Only exit code 0 counts as success; any other value is a failure.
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
		final String METHOD = "invokeConfigEngineCommand()";
		try {
			
			// This rewrites the caller's array in place, turning every backslash into a forward
			// slash, including in argument values.
			for (int i = 0; i < finalCommandString.length; i++) {
				finalCommandString[i] = finalCommandString[i].replace("\\", "/");
			} 

			for (int i = 0; i < finalCommandString.length; i++) {
				// Executing the command :
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "**# Command" + "["+ i +"]" + " = " + finalCommandString[i]);
			}


			// Executing the command :
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString);

			Process child = Runtime.getRuntime().exec(finalCommandString);

			ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");

			errorLogger.start();
			outputLogger.start();
			
			// Wait just to make sure the error and output message threads has started 
			Thread.sleep(1000);

			logger.logp(Level.FINE, SRC_CLASS, "invokeConfigEngineCommand()", "Begin waiting for child process ");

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
}
