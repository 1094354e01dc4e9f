/*
 * Imports each .xml file in a catalog directory into the profile by running the profile's
 * ConfigEngine script once per file as a child process. execute() first calls initialize(), which
 * binds the command result, fetches the configuration session and reads the catalogDir parameter;
 * a missing or empty value sets the quit flag and ends the run. importCatalogXMLIntoPortal() then
 * builds one command per file. invokeConfigEngineCommand() runs that command while two
 * ProcessOutputStreamHandler threads copy the child's output into the log. On success the session
 * is saved and the result set to true; on failure the session is discarded and the result set to
 * false.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportCatalogXMLTask extends AbstractAdminCommand {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * Name taken from the command metadata or data; the metadata constructor uses it to name the
	 * log file.
	 */
	private String taskName = null;
	private static final String SRC_CLASS = ImportCatalogXMLTask.class.getSimpleName();
	
	/**
	 * A logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(SRC_CLASS, Messages.BUNDLE_NAME);
	/**
	 * The object this task writes its outcome to; initialize() registers it with setCommandResult,
	 * and invokeConfigEngineCommand() also records exceptions on it.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	/**
	 * Profile root read from the user.install.root system property; the script is run from
	 * <root>/ConfigEngine, and the value is also passed to the logger initialization.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	
	/* These are parameters	 */
	String catalogSourceDir = null;

	/**
	 * Session fetched in initialize(); execute() saves it after a successful import or discards it
	 * after a failed one.
	 */
	Session session = null;
	ConfigService configService = null;
	
	/**
	 * Set by initialize() when catalogDir is null or empty; execute() then stops before any file
	 * is processed.
	 */
	boolean quit = false; // Important. Exit this task, right away!

	/**
	 * Only this constructor initializes the task's log file, using the task name and the current
	 * date string; a failure there is logged at FINE and construction still completes.
	 */
	public ImportCatalogXMLTask(CommandMetadata metadata) throws CommandNotFoundException {
		super(metadata);
		taskName = metadata.getName();
		try {
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, BSpaceAdminHelper.getDateString());
		} catch (Exception e) { BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "ImportCatalogXMLTask()", e.getMessage());}
	}

	public ImportCatalogXMLTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}
	
	/**
	 * Runs two phases in order: initialize() must succeed and leave quit false before any
	 * ConfigEngine call is made. Each failure path records the exception where there is one, sets
	 * a false result and returns.
	 */
	public void execute() {
		final String SRC_METHOD = "execute";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);
		boolean problemsOccurred = false;
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Initializing the parameters ...");
		try {
			initialize();
			if (quit) {
				// On this path the result is the CWMOO12051E text formatted with the catalogDir
				// value, and no boolean result is set.
				thisCmdResult.setResult(MessageFormat.format(Messages.getMessage("CWMOO12051E"),
											catalogSourceDir));
				return;
			}
		} 
		catch (InvalidParameterNameException ipne) {
			thisCmdResult.setException(ipne);
			thisCmdResult.setResult(ipne.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12052E"), "")); 
			thisCmdResult.setResult(false);
			return;
		}
		catch (WBIConfigException cse) {
			thisCmdResult.setException(cse);
			thisCmdResult.setResult(cse.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12050E"), "")); 
			thisCmdResult.setResult(false);
			return;
		}
		catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12050E"), "")); 
			thisCmdResult.setResult(false);
			return;
		}

		try { // importCatalogXML into the Portal profile.
			boolean problemsOccurredInImportCatalogXMLIntoPortal = false;
			StringBuffer problemTasks = new StringBuffer("Problems occurred in these task(s).. ");
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Attempting importCatalogXMLIntoPortal()");
			logger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12001I"), 
					"importCatalogXMLIntoPortal(). This can take several minutes. ")); 
			// The returned value is true when every catalog file was imported, so the branch below
			// is the failure case.
			problemsOccurredInImportCatalogXMLIntoPortal = importCatalogXMLIntoPortal(catalogSourceDir);
			if (!problemsOccurredInImportCatalogXMLIntoPortal) {
				problemsOccurred = true;
				problemsOccurredInImportCatalogXMLIntoPortal = true;
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"importCatalogXMLIntoPortal()") ); 
				// Appends the subtask failure to the string form of whatever result is already
				// present.
				thisCmdResult.setResult(thisCmdResult.getResult() + ", Subtask importCatalogXMLIntoPortal() failed !" + SRC_CLASS + SRC_METHOD);
				
				// Drops the session's unsaved changes and fetches a fresh session, so nothing from
				// this run is saved.
				getConfigService().discard(session);
				session = getConfigSession();
				thisCmdResult.setResult(false);
				return;
			} else {
				// Save the settings
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Save the settings ...after problemsOccurredInImportCatalogXMLIntoPortal() ");
				// Reached only after every ConfigEngine run for the directory exited with code 0.
				getConfigService().save(session, true);
				logger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12002I"),
					"importCatalogXMLIntoPortal()") ); 
			}
			
			if (!problemsOccurred) {
				logger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12002I"),
					" importCatalogXML = [OK]") );
				thisCmdResult.setResult(true);
			} else {
				logger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12002I"),
					" importCatalogXML = [FAILED]") );
				thisCmdResult.setResult(false);
				BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
				return;
			}
			
		} catch (ConfigServiceException cse) {
			thisCmdResult.setException(cse);
			thisCmdResult.setResult(cse.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"importCatalogXMLIntoPortal()") ); 
			thisCmdResult.setResult(false);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD +"()", cse.getMessage());
			return;
		} catch (ConnectorException ce) {
			thisCmdResult.setException(ce);
			thisCmdResult.setResult(ce.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"importCatalogXMLIntoPortal()") ); 
			thisCmdResult.setResult(false);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD +"()", ce.getMessage());
			return;
		} catch (IOException ioe) {
			thisCmdResult.setException(ioe);
			thisCmdResult.setResult(ioe.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"importCatalogXMLIntoPortal()") ); 
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD +"()", ioe.getMessage());
			thisCmdResult.setResult(false);
			return;
		} catch (InterruptedException de) {
			thisCmdResult.setException(de);
			thisCmdResult.setResult(de.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"importCatalogXMLIntoPortal()") ); 
			thisCmdResult.setResult(false);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD +"()", de.getMessage());
			return;
		} 
	}

	/*
	 * Method to import catalog XML file(s) (in catalogSourceDir)
	 *   into existing Portal profile.
	 */	
	private boolean importCatalogXMLIntoPortal(String catalogSourceDir) throws IOException, InterruptedException {
		final String METHOD = "importCatalogXMLIntoPortal()";
		
		boolean result = false;
		boolean anyFailed = false;
		String catFile = null;

		try {
			File tmp = new File(catalogSourceDir);
			// A missing directory returns false without a log entry; execute() then reports the
			// import as failed.
			if (!tmp.exists()) {
				return false;
			}
		} catch (Exception ie) {
			logger.logp(Level.FINE, SRC_CLASS, METHOD, ie.getLocalizedMessage());
			return false;
		}
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "### catalogSourceDir = "+catalogSourceDir);
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "catalogSourceDir = "+catalogSourceDir);
		// Lists the directory's files filtered by the .xml suffix through FileUtilities.
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(new File(catalogSourceDir), ".xml");
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "# catalogFiles = "+ catalogFiles.length + " {" + catalogFiles.toString() +"}");
		
		// An empty directory is logged as a warning but still counts as a failure for execute().
		if (catalogFiles != null  && catalogFiles.length > 0) {
			for (int i=0; i<catalogFiles.length; i++) {
				catFile = catalogFiles[i].getName();
				// The canonical path gives ConfigEngine an absolute file location; resolving it
				// can throw IOException, which reaches execute().
				String filePath = catalogFiles[i].getCanonicalPath();
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Invoking Portal ConfigEngine on the file " + catalogFiles[i].getName());
				// The script name ends in a space, so this gives e.g. "ConfigEngine.sh
				// import-config-file -DMMImportFile=/cat/a.xml". This string is only used in log
				// messages.
				String command = getConfigEngineCommand() + " import-config-file -DMMImportFile="+filePath;
				// The property name is the file name with a mashups. prefix, e.g.
				// mashups.widgets.xml for widgets.xml.
				String propertyName = "mashups."+ catalogFiles[i].getName();
				command += " -DMMImportFilePropertyName="+propertyName;

				String finalCommandString = profileInstallRoot + fileSeparator + "ConfigEngine" +fileSeparator + command;
				// The script name is trimmed here because this element is an executable path, and
				// the trailing space from getConfigEngineCommand() would make it name a different
				// file.
				String[] commandArray = new String[] {
						profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + getConfigEngineCommand().trim(),
						"import-config-file", "-DMMImportFile=" + filePath, "-DMMImportFilePropertyName=" + propertyName};
				// A failure of any file makes the method return false. Later files are still run
				// after one fails.
				if (!invokeConfigEngineCommand(commandArray, finalCommandString)) {
						result = false;
						anyFailed = true;
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command to import catalog xml failed. Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  " + finalCommandString);
				} else {
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command to import catalog xml succeeded . Command issued to Portal = [ " + finalCommandString + " ]");
					result = true;
				}
			}
		} else {
			logger.logp(Level.WARNING, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage( "CWMOO12051E"), "WARNING! No widget catalog xml file(s) ."));								
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "WARNING! No widget catalog xml files found.");
			BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
			return false;
		}
		return result && !anyFailed;
	}
		
	/*
	 * Method to construct the command for ConfigEngine based on the underlying OS.
	 * 
	 */
	private String getConfigEngineCommand() {
		// Picks ConfigEngine.bat when os.name contains Windows or windows, otherwise
		// ConfigEngine.sh, so on Linux the .sh name is returned. The trailing space lets callers
		// append arguments directly to the returned name.
		final String METHOD = "getConfigEngineCommand()";
		String ConfigEngineCommand = "ConfigEngine.sh ";
		String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows")) {
			ConfigEngineCommand = "ConfigEngine.bat ";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=Windows, Command = " + ConfigEngineCommand);
		}
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "Command = " + ConfigEngineCommand+" os="+os);
		return ConfigEngineCommand;
	}

	/**
	 * Runs the command array as a child process, waits for it, and returns true only for exit code
	 * 0. Any exception inside, such as exec failing because the script is absent or waitFor being
	 * interrupted, is stored on thisCmdResult and turned into a false return instead of
	 * propagating.
	 */
	private boolean invokeConfigEngineCommand(String[] commandArray, String finalCommandString) throws IOException, InterruptedException {
		final String METHOD = "invokeConfigEngineCommand()";
		try {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = " + finalCommandString);
			// Each argument is passed separately, so the install root and catalog file paths
			// may contain spaces.
			Process child = Runtime.getRuntime().exec(commandArray);
			// Both streams are drained on their own threads so the child does not stall on a full
			// output pipe while waitFor blocks.
			ProcessOutputStreamHandler errorLogger = 
				new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");

			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
			errorLogger.start();
			outputLogger.start();
			
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process " );
			// Blocks until ConfigEngine exits, with no timeout.
			int exitValue = child.waitFor();		
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue="+exitValue);
	
			InputStream is = child.getInputStream();
	
			if (exitValue == 0) {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true " );
				BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
				return true;
			} else {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  " + finalCommandString);
				BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
				return false;
			}
		} catch (Exception e){
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)) ; 
			return false;
		}
	}
	
	/**
	 * Reads one child stream line by line until the end of the stream and logs each line at FINE
	 * with a :: prefix; a read error is logged and ends the thread.
	 */
	class ProcessOutputStreamHandler extends Thread
    {
        InputStream is;
        String errorOrStdOut;
        final String METHOD = "ProcessOutputStreamHandler()";
        ProcessOutputStreamHandler( InputStream is, String errorOrStdOut)
        {
            this.is = is;
            this.errorOrStdOut = errorOrStdOut;
        }
        
        public void run()
        {
            try
            {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader bsr = new BufferedReader(isr);
                String outputLine=null; 
                while ( (outputLine = bsr.readLine()) != null) {
                	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "", "::" + outputLine);
                }
            } catch (IOException ioe) {
    			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)) ; 
        		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, ioe.getLocalizedMessage());
            }
        }
    }

	/**
	 * setCommandResult and reset run before any result is written, so execute()'s later setResult
	 * calls land on a cleared, registered object.
	 */
	private void initialize() throws InvalidParameterNameException, WBIConfigException {
		final String SRC_METHOD = "initialize";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);
		session = getConfigSession();
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();
		configService = getConfigService();
		
		// catalogDir is required; null or an empty string sets quit rather than throwing, so
		// execute() reports it as the CWMOO12051E result.
		catalogSourceDir = (String) getParameter("catalogDir");
		if (catalogSourceDir == null || catalogSourceDir.length() == 0) {
			logger.logp(Level.SEVERE, SRC_CLASS, "initialize()", MessageFormat.format(Messages.getMessage("CWMOO12051E"), catalogSourceDir)); 
			quit = true;
		}
		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}

}
