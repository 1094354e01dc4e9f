package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.tasks.portal.util.PortalPortDetector;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("unused")
public class BSpaceConfigureTask extends AbstractAdminCommand  {

	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger
			.getLogger(BSpaceConfigureTask.SRC_CLASS,
					"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	/**
	 * Read once at class load; null if the property is not set.
	 */
	private static final String wasInstallRoot = System
			.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;

	/**
	 * Must stay below the logger field, because getClassPathDelimiter() logs during class
	 * initialisation and would hit a null logger if this were initialised first.
	 */
	private static final String classpathDelimiter = getClassPathDelimiter();
	String serverName=null;
	/**
	 * Static, so these credentials are shared by every instance and must be assigned before an
	 * import.
	 */
	static String portalAdminId=null;
	static String portalAdminPw=null;
	static String wasusername=null;
	static String waspassword=null;
	String dmPort=null;
	/**
	 * Selects which port and server name the import command uses.
	 */
	public static boolean installingOnCluster = false;
	
	/**
	 * Imports a set of containers and assemblies (ZIP files) into the BPM Tables.
	 *
	 * @param pathToFolderContainingTemplates String, the path to a folder containing one or more
	 *                                        Containers or Assembly ZIP files.
	 *
	 * @return boolean, true if the Template ZIP files were imported successfully
	 */
	
	public boolean importBPMTemplates(String pathToFolderContainingTemplates) {

		boolean problemsOccurred;

		try {

			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()", "pathToFolderContainingTemplates = "
							+ pathToFolderContainingTemplates);

			// An empty folder still reaches importBPMTemplateZip, which then runs wsadmin with no
			// ZIP arguments.
			File [] templateZips = FileUtilities.getFilesFromDirectory(
					new File(pathToFolderContainingTemplates), ".zip");


			problemsOccurred = false;
			String fileNameList = " ";
			String os=System.getProperty("os.name");
			for (int i = 0; i < templateZips.length; i++) {
				// fileNameList is only used in log messages; the quoting here does not affect the
				// command.
				if (os.contains("Windows") || os.contains("windows")){
					fileNameList = fileNameList+'"'+templateZips[i].getAbsolutePath().replace(fileSeparator, "/")+'"'+" ";
				}else{
					fileNameList = fileNameList+templateZips[i].getAbsolutePath().replace(fileSeparator, "/")+" ";
				}

				// Keeps the entries as forward-slash paths for the single combined import call.
				templateZips[i] = new File(templateZips[i].getAbsolutePath().replace(fileSeparator, "/"));
			}
			logger.logp(Level.FINE, SRC_CLASS,
					"importBPMTemplates()", "*** fileNameList = "
							+ fileNameList);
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
		// Reaching here means the combined import returned true, so this is always true.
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

		String SRC_METHOD = "importBPMTemplates()";
		String unixSeparator = "/";
		logger.logp(Level.FINE, SRC_CLASS,
				"importBPMTemplates()", "*** templateZIP = "
						+ templateZIP);

		// Runs outside any try, so a missing was.install.root throws a NullPointerException to the
		// caller. importBPMTemplates() catches it and returns false.
		String unixStyleWasInstallRoot = wasInstallRoot.replace('\\','/');;

		// This is the location of the Jacl file to be executed
		String jaclfileLocation = unixStyleWasInstallRoot +"/"
				+ "BusinessSpace" +"/"
				+ "scripts" +"/"
				+ "portal";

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

			// Done after the root substitution. For example, with a root of /opt/wp on Linux this
			// gives "/opt/wp/base/wp.script/lib/wp.script.jar:/opt/wp/base/...", joined with ";"
			// on Windows.
			baseString1 = baseString1.replace("<#path.separator#>",classpathDelimiter);


		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "*** baseString1 = " + baseString1);
		
		String commandString1 = profileInstallRoot + fileSeparator + "bin"+ fileSeparator + getWsAdminCommand();
		String[] finalCmdArray = new String[0];
		Vector cmdVector = new Vector();
		Vector finalCmdVector = new Vector();
		boolean containsSpaces = false;
		if (commandString1.contains(" ") || baseString1.contains(" ") || jaclfileLocation.contains(" ")){
			containsSpaces= true;
		}
		// The standalone branch reads the SOAP port from the profile's config/cells and uses
		// serverName. The cluster branch uses dmPort and getServerNameFromWKPLC(). The static
		// credentials and these values must be set before the call.
		if (!installingOnCluster) {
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
				for(int i=0; i<templateZIP.length;i++){
					// File may print with the platform separator, so forward slashes are put back,
					// e.g. C:\t\a.zip becomes C:/t/a.zip.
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
						// Off Windows every double quote is stripped from every argument,
						// passwords included. Every element must be non-null here, or the
						// cast-and-replace throws, and that is not one of the caught exceptions.
						finalCmdVector.add(i,((String)cmdVector.elementAt(i)).replace("\"",""));
					}
				}
				
				// The masked indices follow the cmdArray layout (0 command, 2 classpath, 6 WAS
				// password, 14 portal password, 15 server, 16 and up ZIP paths), so inserting an
				// element before them would put a password in the log.
				for (int i = 0; i < finalCmdVector.size(); i++) {
					// Arguments 6 and 14 are the passwords
					Object loggedArg = (i == 6 || i == 14) ? "****" : finalCmdVector.elementAt(i);
					logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**# Command[" + i + "] = " + loggedArg);	
				}
				if (os.contains("Windows") || os.contains("windows")){
					// Relies on element 2 being the classpath. On Windows it is wrapped in double
					// quotes so the semicolon-joined list stays one argument.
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

				// Only IOException and InterruptedException are turned into false; other
				// exceptions propagate.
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

		boolean problemsOccurred;

		logger.logp(Level.FINE, SRC_CLASS,
				"importBPMTemplates()", "pathToFolderContainingTemplates = "
						+ pathToFolderContainingTemplates);

		File [] templateZips = FileUtilities.getFilesFromDirectory(
				new File(pathToFolderContainingTemplates), ".zip");


		problemsOccurred = false;
		// Runs one wsadmin call per ZIP and keeps going after a failure. It returns false if any
		// ZIP failed and true for an empty folder.
		for (int i = 0; i < templateZips.length; i++) {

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

		// The leading and trailing spaces separate this fragment from the command name and from "
		// -user" once the string is concatenated.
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
		// The empty check matters: replacing an empty string would insert "****" between every
		// character of the command.
		if (waspassword != null && waspassword.length() > 0) maskedBaseString = maskedBaseString.replace(waspassword, "****");
		if (portalAdminPw != null && portalAdminPw.length() > 0) maskedBaseString = maskedBaseString.replace(portalAdminPw, "****");
		logger.logp(Level.FINE, SRC_CLASS,"importBPMTemplates()", "**** baseString = " + maskedBaseString);

        finalCommandString = profileInstallRoot + fileSeparator + "bin"
		                     + fileSeparator+ getWsAdminCommand() + " " + baseString;

		// Rebuilt from the masked string so the logged command never carries the plain passwords
		// that finalCommandString holds.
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

	/**
	 * Chooses wsadmin.bat when os.name contains "Windows" or "windows", otherwise wsadmin.sh.
	 */
	String getWsAdminCommand() {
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
	
		/**
		 * Returns the same value as getWsAdminCommand() and logs under that method's name.
		 */
		String getWsAdminCommandNoSpace() {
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

	/**
	 * Chooses ";" on Windows and ":" elsewhere, matching how the platform separates classpath
	 * entries.
	 */
	static String getClassPathDelimiter() {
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
	
	

}
