package com.ibm.bspace.admin.tasks.portal;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.InvalidParameterValueException;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * Admin command whose shown work is reformatting an XML file and running configMashupsDB with a
 * filtered copy of the caller's parameters.
 */
public class BSpaceConfigureTask extends AbstractAdminCommand
{
	private static final String SRC_CLASS = BSpaceConfigureTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");


	/**
	 *Utility method to save a passed-in XML file to another file location
	 *
	 *@param xmlFileToIndent       the XML file whose format needs to be changed
	 *@param saveLocation          Path and name of file that is to be created after formatting the input XML file
	 */
	public static boolean saveXMLToFile(String xmlFileToIndent, String saveLocation) {
		final String METHOD = "saveXMLToFile()";
		logger.entering(SRC_CLASS, METHOD);
		boolean status = false;

		try{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities while parsing
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setXIncludeAware(false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

			//parse the passed-in file
			Document doc = docBuilder.parse(xmlFileToIndent);

			XMLSerializer serializer = new XMLSerializer();
			FileOutputStream fileStream = new FileOutputStream(new File(saveLocation));
			// The writer encodes as UTF-8, matching the encoding declared in the output format
			// below.
			Writer out = new BufferedWriter( new OutputStreamWriter( fileStream, Charset.forName( "UTF-8")));
			try {
				serializer.setOutputCharStream(out);
				OutputFormat format = new OutputFormat();
				format.setEncoding("UTF-8");
				format.setIndenting(true);

				serializer.setOutputFormat(format);
				serializer.serialize( doc );
			} finally {
				// Closing the buffered writer also closes the file stream, even when serialization
				// throws.
				out.close();
			}
			status = true;

		} catch (Exception e) {
            // Any parse, I/O or serialization failure is logged and reported as false rather than
            // thrown.
            logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"), METHOD));
			status = false;
            }

		return status;
	}
	
	/**
	 * Populates parameters for the configMashupsDB command
	 * and invokes configMashupsDB to do actual configuration on remote system
	 * @throws InvalidParameterValueException 
	 */	
	private String configBSpaceDB(Session session, Map commandMap) throws WBIConfigException, InvalidParameterValueException
	{
		String result = null;

		// This removal changes the caller's map itself, unlike the removals on the copy below.
		commandMap.remove("endpointBindingDirectoryName");
		// Credential keys are removed from a copy, so the caller's map keeps them.
		HashMap map = new HashMap(commandMap);
		map.remove("endpointBindingDirectoryName");
		map.remove("PortalAdminPwd");
		map.remove("WasPassword");
		map.remove("portalusername");
		map.remove("portalpassword");

	    // This copy exists only for logging. The map sent to the command still carries dbpassword.
	    HashMap tmp = new HashMap(map);
		tmp.remove("dbpassword");
        tmp.remove("WasPassword");
		logger.logp(Level.FINE, SRC_CLASS, "configBSpaceDB()", "command map -> " + tmp);
		tmp=null;

		//run the command
		result = (String) WBIAdminCmdUtil.invokeAdminCmd("configMashupsDB", map, session);
		logger.logp(Level.FINE, SRC_CLASS, "configBSpaceDB()", "result.isSuccessful() -> " + result);

		saveRemoteWsadminSession();
		return result;
	}
	
	private boolean saveRemoteWsadminSession(){
		boolean remoteSaveOK = true;
		return remoteSaveOK;
	}

}
