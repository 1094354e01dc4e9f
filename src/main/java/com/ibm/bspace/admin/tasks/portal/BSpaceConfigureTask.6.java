package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpaceConfigureTask extends AbstractAdminCommand {

    // A class variable to store the class name, which can be used withing Log
    // and Tracing messages
    private static final String SRC_CLASS=BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	
	// The result of this command
	private CommandResultImpl thisCmdResult = new CommandResultImpl();	

	// Define the String for the user.install.root value which is set by WebSphere.
	private static final String profileInstallRoot=System.getProperty("user.install.root");	
	
	// Portal's PortalAdmin password, which would be used for ConfigEngine calls
	static String portalAdminPw=null;
	
	// Websphere Access Security password
	static String waspassword=null;
	
	// Flag to determine if Portal is running in a cluster
	public static boolean installingOnCluster=false; 
	
	// A Map to hold the wkplc.properties
	public static HashMap<String, String> wkplcProps=null;
	
	// Session 
	Session session=null;
	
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

		final String METHOD="updateProxyConfigPortal7()";
		
		logger.entering(SRC_CLASS, "updateProxyConfigPortal7()");
	  
		String proxyConfigLocation=null;
		String portalProxyXMLPath=null;
		if (!installingOnCluster){
			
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
							wkplcProps.get("NodeName")+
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
					wkplcProps.get("NodeName")+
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
			
			File proxyXS = new File(proxyConfigLocation);
			if(!proxyXS.exists()){
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfigPortal7()", MessageFormat.format(Messages.getMessage("CWMOO12053E"),"updateProxyConfigPortal7()" ));
				
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - The file proxy-config.xml was not found at "+proxyConfigLocation);
				return(false);
			}else{
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** Found AJAX proxy config file at "+proxyConfigLocation);
			}
			
		}else{ // the case for on cluster
			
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
			if(xml.indexOf("@Business_Space@ policy START")==-1 || xml.indexOf("@Business_Space@ policy END")==-1){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "BSpace proxy policy not found. Attempting to update the existing policy");
			}else{
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "Business Space proxy policy is already set. A previous configuration attempt might have updated the proxy-config.xml.");
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "Make sure the following policy entry exists in "+portalProxyXMLPath+File.separator+"proxy-config.xml");
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");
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
			
			if(!backupSuccessful){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", "*** Could not backup the proxy-config! Please update the proxy-config manually. *** " +
						"<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n\t\n<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n\t<proxy:actions>\n\t\t\t<proxy:method>GET</proxy:method>\n\t\t\t<proxy:method>POST</proxy:method>\n\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n\t</proxy:actions>\t\t\n\t<proxy:cookies>\t\t\t\n\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n\t</proxy:cookies>\t\t\n\t<proxy:headers>\t\t\t\n\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n\t\t<proxy:header>Content*</proxy:header>\t\t\t\n\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n\t</proxy:headers>\t\n<proxy:meta-data>\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n\t<proxy:meta-data>\n\t\t\t<proxy:name>forward-http-errors</proxy:name>\n\t\t\t<proxy:value>true</proxy:value>\n\t</proxy:meta-data>\n</proxy:policy>\t\n<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");
				logger.exiting(SRC_CLASS, "updateProxyConfigPortal7() returning false - problem backing up the proxy-config.xml at "+proxyConfigLocation);
				return (false);
								
			}
			
			long timeStamp=System.currentTimeMillis();
			String tmpProxyFile =portalProxyXMLPath+File.separator + "proxy-config.xml"+timeStamp;
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfigPortal7()", " tmpProxyFile = "+ tmpProxyFile);
			
			// insert the Business Space policy right after the first existing policy
			String searchString="</proxy:policy>";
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
				"\t\t\t<proxy:value>true</proxy:value>\n"+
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
					if(saveXMLToFile(tmpProxyFile, portalProxyXMLPath+File.separator + "proxy-config.xml")){
						
				FileUtilities.copyFile(new File(tmpProxyFile), new File(profileInstallRoot+"/"+"BusinessSpace"+"/"+"tmp"+"/"+"proxy-config.xml"),true);
						
				// Temporary directory is platform dependent
				String tmpDir = System.getProperty("java.io.tmpdir");
				tmpDir = tmpDir + "/" + "BSPACE";

				tmpDir = tmpDir.replace("\\", "/");
				// copy the updated proxy-config.xml to the location used by the check-in task
				FileUtilities.copyFile(proxyConfigLocation, tmpDir+"/"+"proxy-config.xml", true);
						
						String[] cmdArray = {
								profileInstallRoot+"/"+"ConfigEngine"+"/"+getConfigEngineCommandNoSpace(),
								"checkin-wp-proxy-config",
								"-DWasPassword="+waspassword,
								"-DPortalAdminPwd="+portalAdminPw,
								"-DProxyConfigFileName="+tmpDir+"/"+"proxy-config.xml"
						};
						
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
					"\t\t\t<proxy:value>true</proxy:value>\n"+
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

}
