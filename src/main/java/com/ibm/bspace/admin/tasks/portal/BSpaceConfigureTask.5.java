package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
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
	
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	
	Session session = null;
	String cellName = null;
	public static boolean installingOnCluster = false;
	HashMap params = null;
	public static HashMap<String, String> wkplcProps = null;

	
    /**
     * Enter the required properties into the config file necessary for Business Spaces to
     * run - i.e. proxy authentication properties
     */
	private boolean updateProxyConfig( ) {
		final String METHOD = "updateProxyConfig()";
		logger.entering(SRC_CLASS, "updateProxyConfig()");
		
		String portalProxyXMLPath = null;
		String proxyConfigLocation = null;
		if (!installingOnCluster) {
			portalProxyXMLPath = profileInstallRoot + fileSeparator + "installedApps" +fileSeparator+params.get("nodeName")+fileSeparator+ "AJAX Proxy Configuration.ear"+ 
			fileSeparator + "wp.proxy.config.war"+ fileSeparator + "WEB-INF" +fileSeparator; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			proxyConfigLocation = portalProxyXMLPath + "proxy-config.xml"; //$NON-NLS-1$
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** proxyConfigLocation on Portal 6.1.x  = " + proxyConfigLocation); //$NON-NLS-1$ //$NON-NLS-2$
			if (!(new File(proxyConfigLocation).exists())){
				logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - The file proxy-config.xml was not found at "+ proxyConfigLocation); //$NON-NLS-1$
				return false;
			}
			
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "*** Found AJAX proxy config file at " + proxyConfigLocation);
		} else {
			if (cellName == null || cellName.length() == 0) {
				try {
					cellName = WBIConfigServiceHelper.getCellName(session);
				} catch (WBIConfigException e) {
					thisCmdResult.setException(e);
					thisCmdResult.setResult(e.getLocalizedMessage());
					logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error while lokking up cell name." + e.getLocalizedMessage(), METHOD);
					return false;
				}
			}

			portalProxyXMLPath = profileInstallRoot + fileSeparator + "installedApps" +fileSeparator+wkplcProps.get("NodeName")+fileSeparator+ "AJAX Proxy Configuration.ear"+ 
			fileSeparator + "wp.proxy.config.war"+ fileSeparator + "WEB-INF" +fileSeparator; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			proxyConfigLocation = portalProxyXMLPath + "proxy-config.xml";
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** portalProxyXMLPath on cluster = " +portalProxyXMLPath); //$NON-NLS-1$ 			
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** proxyConfigLocation on cluster = " +proxyConfigLocation); //$NON-NLS-1$ 	
			
			if (!(new File(proxyConfigLocation).exists())){
				logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				logger.exiting(SRC_CLASS, "updateProxyConfig()<<<< MANUALLY configure proxy setting for AJAX proxy >>>. " +
						"returning false - The file proxy-config.xml was not found at "+ proxyConfigLocation); //$NON-NLS-1$
				return false;
			}
		}
		
		// read the current proxy config and concatenate its lines as an xml string
		int line = 1;
		StringBuffer xml = new StringBuffer(""); //$NON-NLS-1$
		try {
			BufferedReader in = new BufferedReader(new FileReader(proxyConfigLocation));
			String str;
			while ((str = in.readLine()) != null) {
				xml.append(str);
			}
			in.close();
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", e.getMessage() + e.getCause());
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - IO exception =" +e.getLocalizedMessage());
			return false;
		}
		
		
		//Check if BSpace proxy policy has been configured in a previous attempt.
		if (xml.indexOf("@Business_Space@ policy START") != -1 && xml.indexOf("@Business_Space@ policy END") != -1){ //$NON-NLS-1$ //$NON-NLS-2$
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "Business Space proxy policy is already set. " +
					"A previous configuration attempt might have updated the proxy-config.xml."); //$NON-NLS-1$
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "Make sure the following policy entry exists in "+portalProxyXMLPath+File.separator+ "proxy-config.xml"); //$NON-NLS-1$
			String bSpacePolicyStr = "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n"
				+"\t\n" //$NON-NLS-1$
				+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
				+"\t<proxy:actions>\n"
				+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
				+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
				+"\t</proxy:actions>\t\t\n"
				+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
				+"\t</proxy:cookies>\t\t\n"
				+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
				+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
				+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
				+"\t</proxy:headers>\t\n" //$NON-NLS-1$
				+"<proxy:meta-data>" //$NON-NLS-1$
				+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$
				+"\t</proxy:meta-data>\n" //$NON-NLS-1$
				+"\t<proxy:meta-data>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
				+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
				+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
				+"</proxy:policy>\t\n" //$NON-NLS-1$ 
				+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n";	//$NON-NLS-1$ 
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", bSpacePolicyStr);
			return true;
		}else{
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "BSpace proxy policy not found. Attempting to update the existing policy");
		}
		
		boolean backupSuccessful = false;
		
		
		
		// Move the original file aside: to _ORIGINAL_.bak the first time, to a timestamped backup afterwards
		try {
			FileUtilities fu = new FileUtilities();
			File proxyOriginal = new File(proxyConfigLocation);
			if (proxyOriginal.exists() ) { //$NON-NLS-1$
				File originalBackup = new File(proxyConfigLocation+"_ORIGINAL_.bak");
				
				if(originalBackup.exists()){ //$NON-NLS-1$
					proxyOriginal.renameTo(new File(proxyConfigLocation+"."+System.currentTimeMillis()+".bak")); //$NON-NLS-1$ //$NON-NLS-2$
					logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", " backupSuccessful!  "); //$NON-NLS-1$
					backupSuccessful = true;
					
				}else{
					proxyOriginal.renameTo(new File(proxyConfigLocation+"_ORIGINAL_.bak")); //$NON-NLS-1$
					logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "_ORIGINAL_ backupSuccessful "); //$NON-NLS-1$
					backupSuccessful = true;

				}
			}
		} catch (Exception e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - Exception " +e.getLocalizedMessage());
			return false;
		}
		
		if(!backupSuccessful){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", "*** Could not backup the proxy-config! " +
						"Please update the proxy-config manually. *** <!-- @Business_Space@ policy START - DO NOT DELETE " +
						"THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
						+"\t\n" //$NON-NLS-1$
						+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
						+"\t<proxy:actions>\n"
						+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
						+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
						+"\t</proxy:actions>\t\t\n"
						+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
						+"\t</proxy:cookies>\t\t\n"
						+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
						+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
						+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
						+"\t</proxy:headers>\t\n" //$NON-NLS-1$
						+"<proxy:meta-data>" //$NON-NLS-1$
						+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$
						+"\t</proxy:meta-data>\n" //$NON-NLS-1$
						+"\t<proxy:meta-data>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
						+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
						+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
						+"</proxy:policy>\t\n" //$NON-NLS-1$ 
						+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n");	//$NON-NLS-1$ 
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem backing up the proxy-config.xml at "+proxyConfigLocation);
			return false;
		}
            
		//Our write strategy is to write all our xml content to a temporary file.
		//Then, we invoke saveXMLToFile to 'copy and indent' the content of the tmpXMLFile to the final file (proxy-config.xml)
		//This will give us an indented xml file at the end.
		
		long timeStamp = System.currentTimeMillis();
		String tmpProxyFile = portalProxyXMLPath + File.separator + "proxy-config.xml" +timeStamp;
		logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", " tmpProxyFile = " + tmpProxyFile); //$NON-NLS-1$ //$NON-NLS-2$
				
		String searchString = "</proxy:policy>"; //$NON-NLS-1$
		int indexOfpolicyTag  = xml.indexOf(searchString);
		String partA = xml.substring(0, indexOfpolicyTag + searchString.length());
		String partB = xml.substring(partA.length(), xml.length());
		String newXML = partA + "<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
		+"\t\n" //$NON-NLS-1$
		+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
		+"\t<proxy:actions>\n"
		+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
		+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
		+"\t</proxy:actions>\t\t\n"
		+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
		+"\t</proxy:cookies>\t\t\n"
		+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
		+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
		+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
		+"\t</proxy:headers>\t\n" //$NON-NLS-1$
		+"<proxy:meta-data>" //$NON-NLS-1$
		+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$
		+"\t</proxy:meta-data>\n" //$NON-NLS-1$
		+"\t<proxy:meta-data>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
		+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
		+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
		+"</proxy:policy>\t\n" //$NON-NLS-1$ 
		+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n" + partB; //$NON-NLS-1$
		
						
		try {
		      // Create file 
		      BufferedWriter out = new BufferedWriter(new FileWriter(tmpProxyFile));
		      out.write(newXML);
		      out.close();
		    } catch (IOException e) {
		    	thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
				return false;
		}
		
		try {
			if(!saveXMLToFile(tmpProxyFile, portalProxyXMLPath + File.separator + "proxy-config.xml")){
				logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", 
						 "Problem occurred in saveXMLToFile()  with params = "+tmpProxyFile+" .. and .."+ portalProxyXMLPath + File.separator + "proxy-config.xml" ); //$NON-NLS-1$
				
				return false;
			}
			
			File tmp = new File(tmpProxyFile);
			tmp.delete();
				
			logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()", 
					new StringBuilder(" Updated the proxy-config.xml at ") //$NON-NLS-1$
					.append(proxyConfigLocation)
		    		.append(" with the following -- >").append("\n").append("<!-- @Business_Space@ policy START - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY BELOW -->\n" //$NON-NLS-1
							+"\t\n" //$NON-NLS-1$
							+"<proxy:policy url=\"*\" acf=\"none\" basic-auth-support=\"true\">\n" //$NON-NLS-1$
							+"\t<proxy:actions>\n"
							+"\t\t\t<proxy:method>GET</proxy:method>\n" //$NON-NLS-1$ 
							+"\t\t\t<proxy:method>POST</proxy:method>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:method>PUT</proxy:method>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t\t<proxy:method>DELETE</proxy:method>\t\t\n" //$NON-NLS-1$ 
							+"\t</proxy:actions>\t\t\n"
							+"\t<proxy:cookies>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:cookie>LtpaToken</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:cookie>LtpaToken2</proxy:cookie>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:cookie>JSESSIONID</proxy:cookie>\t\t\n" //$NON-NLS-1$
							+"\t</proxy:cookies>\t\t\n"
							+"\t<proxy:headers>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Cache-Control</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Pragma</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>User-Agent</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Accept*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>Content*</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>X-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>X-HTTP-Method-Override</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>If-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$ 
							+"\t\t<proxy:header>If-None-Match</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>If-Modified-Since</proxy:header>\t\t\t\n" //$NON-NLS-1$
							+"\t\t<proxy:header>If-Unmodified-Since</proxy:header>\t\t\n" //$NON-NLS-1$
							+"\t</proxy:headers>\t\n" //$NON-NLS-1$
							+"<proxy:meta-data>" //$NON-NLS-1$
							+"\t\t<proxy:name>unsigned_ssl_certificate_support</proxy:name>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$
							+"\t</proxy:meta-data>\n" //$NON-NLS-1$
							+"\t<proxy:meta-data>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:name>forward-http-errors</proxy:name>\n" //$NON-NLS-1$
							+"\t\t\t<proxy:value>true</proxy:value>\n" //$NON-NLS-1$ 
							+"\t</proxy:meta-data>\n" //$NON-NLS-1$ 
							+"</proxy:policy>\t\n" //$NON-NLS-1$ 
							+"<!-- @Business_Space@ policy END - DO NOT DELETE THIS COMMENT WITHOUT DELETING BSPACE POLICY ABOVE -->\n").toString());	//$NON-NLS-1$ 				
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning true");
			return true;
		}catch(Exception e) {
			logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem creating proxy-config.xml at " +proxyConfigLocation);	
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "updateProxyConfig()", MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD)); //$NON-NLS-1$
			return false;
		}
	}
}
