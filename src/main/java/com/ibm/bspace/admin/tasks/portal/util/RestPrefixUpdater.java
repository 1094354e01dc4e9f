package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.ZipUtilities;
import com.ibm.bspace.admin.tasks.portal.Messages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Updates the endpoints with the prefix provided.
 */
public class RestPrefixUpdater {

	public static final String COPYRIGHT = "Copyright Example Vendor 2009, 2010.";
	
    private static final String SRC_CLASS = RestPrefixUpdater.class.getName();
    private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages"); 

    /**
     * These values are read once at class load. If a property is unset, the value is null and the
     * concatenated paths begin with "null".
     */
    private static final String wasInstallRoot = System.getProperty("was.install.root");
    private static final String profileInstallRoot = System.getProperty("user.install.root");
    private static final String fileSeparator = File.separator;
    
    /* known endpoints to be updated for each product */
    
    /* WBM */
    public static String WBM[] = {"monitorEndpoints.xml","monitorABXEndpoints.xml","wsumEndpoint.xml"};
    
    /* WPS */
    public static String WPS[] = {"wpsEndpoints.xml","bpmAdministrationEndpoints.xml","gatewayEndpoints.xml",
    	"HumanTaskManagementEndpoints.xml","wsumEndpoint.xml"};
    
    /* WESB */
    public static String WESB[] = {"gatewayEndpoints.xml","bpmAdministrationEndpoints.xml","wesbWidgetEndpoints.xml",
    	"wsumEndpoint.xml"};
    
    /* WBSF */
    public static String WBSF[] = {"fabricEndpoints.xml","wsumEndpoint.xml"};
    
    /* WBE */
    public static String WBE[] = {"endpoints_WBETesterWidget.xml", "endpoints_WBEWidgets.xml"};
    
    /* WBC */
    public static String WBC[] = {"pubserverEndpoints.xml","busLeaderEndpoints.xml","wsumEndpoint.xml"};

    
     Hashtable<String, String> productEndpointMap = new Hashtable<String, String>();
    
    
	public static void main(String argv[]) {
		try {
		executeEndPointFileUpdateV2("c:/prefix","bpmAdministrationEndpoints.xml","http://203.0.113.10:9085/data/services");
		}catch(Exception e){
		}
	}
    
	/**
	 * Updates the REST Prefix 
	 * @param fullPathToWidgetZip
	 * @param prefix
	 * @return
	 */
    public static boolean execute(File fullPathToWidgetZip, String prefix) throws Exception {
        final String SRC_METHOD = "execute()";
        // source file to update
        String destZip = (fullPathToWidgetZip.getAbsolutePath());
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "destZip = " + destZip); 
        // rename the source zip file so that we know that its been updated
        String renamedPath =  fullPathToWidgetZip.getAbsolutePath() + ".ORIGINAL_ZIP";
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "renamedPath = " + renamedPath); 

        // get the name of this widget zip
        String widgetZipName = fullPathToWidgetZip.getName();
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "widgetZipName = " + widgetZipName); 
        // rename the orginal zip so that we can now write to the fullPathToWidgetZip
        fullPathToWidgetZip.renameTo(new File(renamedPath));
        
        /* create a tmp dir for this widget zip */
        String workingDir = wasInstallRoot + File.separator + "WidgetsTmpWorkingDir";

        // create folders to hold the files for each widget
        String tmpDirPath = workingDir + File.separator + widgetZipName + "." + System.nanoTime();
        File tmpDir = new File(tmpDirPath);
        FileUtilities.createDirectory(tmpDir);
        
        // unzip the original widget to tmpDir
        ZipUtilities.unzipFilesIntoDirectory(renamedPath, tmpDirPath);
        
        // find the xml files in the endpoints folder
        File[] catalogFiles = FileUtilities.getFilesFromDirectory(new File(tmpDirPath + File.separator + "endpoints"), ".xml");
		// process the endpoint file
		for(int i=0; i<catalogFiles.length; i++){
			// The updated XML is written over the file it was parsed from. This works because the
			// parse has finished before serialization opens the file.
			updateRestPrefix(catalogFiles[i],prefix,tmpDirPath+File.separator+"endpoints"+File.separator+catalogFiles[i].getName());
		    logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " tmpDirPath = " + tmpDirPath); 
		}
		
        // now update the src file with the new endpoint - archive the tmp dir to the widget path
        // create a zip output stream 
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(destZip));
        // zip the files to the associated folder - source = fullPathToWidgetZip 
        try {
        createWidgetZip(tmpDirPath, zos);
        } finally {
        // close the stream
        zos.close();
        }
        
        return true;
    }
	
    /**
     * Updates the rest prefix
     * @param xmlFile
     * @param prefix
     * @param fullPathToUpdatedXML
     * @return
     */
    private static boolean updateRestPrefix (File xmlFile, String prefix, String fullPathToUpdatedXML) throws TransformerException {
        Document doc = null;
        String xpathToURL = "/BusinessSpaceRegistry/Endpoint/url";
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();	
            // Both external entity features are turned off, so parsing does not pull in external
            // general or parameter entity content.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(xmlFile);
        }
        catch(Exception e)
        {
            return false;
        }
        Element root = doc.getDocumentElement();
        if(root == null)
        {
            return false;
        }
         // get the existing rest url of every endpoint, not only the first one
        NodeList urlNodes = XPathAPI.selectNodeList(root, xpathToURL);
        for (int n = 0; n < urlNodes.getLength(); n++) {
        String restURL = extractRestURL(urlNodes.item(n));
        try 
        {
            if(restURL != null && restURL.length() != 0 && restURL.startsWith("/"))
            {
                if(prefix.endsWith("/"))
                {
                    restURL = restURL.substring(1);	
                    restURL = prefix + restURL;	
                }
                else
                {
                    restURL = prefix + restURL;	
                }
            }
        }
        catch(Exception e)
        {
        }
        // update the rest url with the new value
        try{
            modifyRestURL(urlNodes.item(n), restURL,  ".");
        } catch (Exception e) {
        	return false;
        }
        }
        
        if (!serializeXMLToFile(doc, fullPathToUpdatedXML)) {
            return false;
        }
        logger.logp(Level.FINE, SRC_CLASS, "updateRestPrefix()", "Saved temporary xml"); 
        return true;
    }
    
    /**
     * Scan the direct children of this node for text nodes, and return their contents
     * @param node
     * @return
     */
    private static String extractRestURL(Node node) {
        // Scans only the direct children of node and returns the concatenated text. The result is
        // "" when there are none, and node must not be null.
        StringBuffer contents = new StringBuffer();
        NodeList childNodes = node.getChildNodes();
        for(int i=0; i<childNodes.getLength(); i++){
            // Text nodes and CDATA sections are both collected. Comments and entity references
            // are left out of the returned URL.
            if (childNodes.item(i).getNodeType() == Node.TEXT_NODE
                    || childNodes.item(i).getNodeType() == Node.CDATA_SECTION_NODE) {
                contents.append(childNodes.item(i).getNodeValue());
            }
        }
        return contents.toString();
    }
    
    /**
     * Replaces every child of the node selected by xql with a single text node holding value.
     * Returns that node.
     */
    private static Node modifyRestURL(Node startNode, String value, String xql) throws Exception 
	{
    Node targetNode = XPathAPI.selectSingleNode(startNode, xql);
    NodeList children = targetNode.getChildNodes();
    int index = 0;
    int length = children.getLength();
    // the child list is live, so always remove the current first child
    for(index = 0; index < length; index++){
        targetNode.removeChild(children.item(0));
    }
    // The new text node must be created by the node's own document, or appendChild rejects it with
    // WRONG_DOCUMENT_ERR.
    Document doc = startNode.getOwnerDocument();
        targetNode.appendChild(doc.createTextNode(value));
        return targetNode;
    }
    
    
    /**
     * Serialize the xml document to the location specified.
     * @param xml
     * @param saveLocation
     * @return boolean true if operation was successful, false if not. 
     */
    public static boolean serializeXMLToFile(Document xml, String saveLocation){
        boolean status = false;
        Writer out;
        FileOutputStream fileStream = null;
        try {
            // save indentions        
            XMLSerializer serializer = new XMLSerializer();    
            fileStream = new FileOutputStream(new File(saveLocation));
            // The writer charset and the OutputFormat encoding are both UTF-8, so the encoding
            // declared in the XML matches the bytes written.
            OutputStreamWriter os = new OutputStreamWriter(fileStream, Charset.forName("UTF-8"));
            out = new BufferedWriter(os);
            serializer.setOutputCharStream(out);                                                                                                     
            OutputFormat format = new OutputFormat();
            format.setEncoding("UTF-8");
            format.setIndenting(true);     
            serializer.setOutputFormat(format);
            serializer.serialize( xml );
            // status becomes true once serialize returns, before the streams are closed.
            status = true;
            
            // close the streams
            out.close();
            fileStream.close();
        } 
        catch (Exception e) {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ioe) {
                }
            }
        }
        return status;
    }
    
	
	  /**
	   * Recursively writes every file under updatedWidgetFolder into zipperStream, each named by its
	   * path relative to that folder. The caller owns the stream and closes it.
	   */
	  public static void createWidgetZip(String updatedWidgetFolder, ZipOutputStream zipperStream) 
	  {
		  createWidgetZip(updatedWidgetFolder, "", zipperStream);
	  }

	  private static void createWidgetZip(String updatedWidgetFolder, String entryPrefix, ZipOutputStream zipperStream) 
	  {
		  try 
		  {		  
			  // Each file gets its own entry in the shared stream. Subdirectories are recursed
			  // into, and the directories themselves get no entry.
			  File widgetZipFolder = new File(updatedWidgetFolder);		  
			  String [] dirs = widgetZipFolder.list(); 
			  byte [] tmpBuf = new byte[2156];     
			  int readBytes  = 0;     
			  for (int i=0; i< dirs.length; i++) 
			  {     
				  File f = new File(widgetZipFolder, dirs[i]); 		  
				  if (f.isDirectory()) 
				  {     
					  String filePath = f.getPath();     
					  createWidgetZip(filePath, entryPrefix + dirs[i] + "/", zipperStream);     
				  } 
				  else 
				  {     
					  FileInputStream tmpFileInputStream = new FileInputStream(f);     
					  try {
					  // The entry name is the path below the widget folder, with '/' separators,
					  // so ear/, catalog/ and endpoints/ stay at the root as the zip was read.
					  ZipEntry tmpZipEntry = new ZipEntry(entryPrefix + dirs[i]);     
					  zipperStream.putNextEntry(tmpZipEntry);     		  		  		  
					  while ( (readBytes = tmpFileInputStream.read(tmpBuf)) != -1 )               				   	   	    	
					  {                    
						  zipperStream.write(tmpBuf, 0, readBytes);                 	  
					  }     
					  } finally {
						  tmpFileInputStream.close();
					  }
				  }     
			  } 		      	    
		  } 
		  catch (Exception exception) 
		  {    
			  throw new RuntimeException(exception);
		  }   
	  }
	  
	  /**
	   * This method updates the endpoint file specified by "endpointFile" with the 
	   * following prefix "prefix"
	   * @param endpointFile
	   * @param prefix
	   * @return boolean true if operation was successful, false if not. 
	   */
		
	    public static boolean executeEndPointFileUpdate(String endpointFile, String prefix)  throws Exception{
	    	try {   
			// the actual endpoint file to be modified
			File fullPathToWidgetEndpointXMLFile  = new File(endpointFile);
			if (!fullPathToWidgetEndpointXMLFile.exists()){
				logger.logp(Level.FINE, SRC_CLASS, "File not found",fullPathToWidgetEndpointXMLFile.getAbsolutePath() );
				return false;
			}
	        final String SRC_METHOD = "executeEndPointFileUpdate()";
	        // source file to update
	        String destEndpointXML = (fullPathToWidgetEndpointXMLFile.getAbsolutePath());
	        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "destEndpointXML = " + destEndpointXML); 
	        // rename the source file so that we know that its been updated
	        String renamedPath =  fullPathToWidgetEndpointXMLFile.getAbsolutePath() + ".ORIGINAL_XML";
	        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "renamedPath = " + renamedPath); 
	        // get the name of this endpoint file
	        String endpointXMLFIleName = fullPathToWidgetEndpointXMLFile.getName();
	        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "endpointXMLFIleName = " + endpointXMLFIleName); 
	        // The original is moved to .ORIGINAL_XML and parsed from there, which frees the
	        // original path for the rewritten file.
	        fullPathToWidgetEndpointXMLFile.renameTo(new File(renamedPath));
	        
	        //Update the endpoints with the prefix
	        if (!updateRestPrefix(new File(renamedPath), prefix, destEndpointXML)) {
	        	// put the original back at its path
	        	fullPathToWidgetEndpointXMLFile.delete();
	        	new File(renamedPath).renameTo(fullPathToWidgetEndpointXMLFile);
	        	return false;
	        }
	        
		} catch (Exception e){
			logger.logp(Level.FINE, SRC_CLASS, "executeEndPointFileUpdate()",e.getMessage()); 
			return false;
		}
	    	
	        return true;
	    }
	      
	    /**
	     * Update the known endpoints of a product with the prefix
	     * @param productKey
	     * @param prefix
	     * @return
	     */
		public static boolean executeBPMProductEndPointFileUpdate(String productKey, String prefix) throws Exception{
			String basePath =wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "registryData" + fileSeparator + "endpoints";
			try {
				if(new File(basePath).exists()){
					// The profile location is used when the install-root directory exists but
					// yields null from getFilesFromDirectory, or when the check throws.
					if (FileUtilities.getFilesFromDirectory(new File(basePath), ".xml") == null){  
						logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", " WARNING! No files found in " + basePath); 
						basePath=profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "endpoints";
						logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "WARNING! defaulting to " + basePath); 
					}
				} 
			} catch (Exception e) {
				basePath =profileInstallRoot + File.separator + "BusinessSpace" + File.separator + "mm.runtime.prof" + File.separator + "endpoints";
			}
		    if (productKey.equalsIgnoreCase("WBM")){
		    	for(int i=0;i<WBM.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBM[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBM[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBM[i]); 
		    	}
		    }else if (productKey.equalsIgnoreCase("WPS")){
		    	for(int i=0;i<WPS.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WPS[i]); 
		    		executeEndPointFileUpdateV2(basePath,WPS[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WPS[i]); 
		    	}   	  
		    } else if (productKey.equalsIgnoreCase("WESB")){
		    	for(int i=0;i<WESB.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WESB[i]); 
		    		executeEndPointFileUpdateV2(basePath,WESB[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WESB[i]); 
		    	}   	  
		    } else if (productKey.equalsIgnoreCase("WBSF")){
		    	for(int i=0;i<WBSF.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBSF[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBSF[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBSF[i]); 
		    	}   	  
		    } else if (productKey.equalsIgnoreCase("WBC")){
		    	for(int i=0;i<WBC.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBC[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBC[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBC[i]); 
		    	}   	  
		    } else if (productKey.equalsIgnoreCase("WBE")){
		    	for(int i=0;i<WBE.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBE[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBE[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBE[i]); 
		    	}   	  
		    } else if (productKey.equalsIgnoreCase("WDPE")){
		    	for(int i=0;i<WPS.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WPS[i]); 
		    		executeEndPointFileUpdateV2(basePath,WPS[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WPS[i]); 
		    	}   	  
		    	for(int i=0;i<WESB.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WESB[i]); 
		    		executeEndPointFileUpdateV2(basePath,WESB[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WESB[i]); 
		    	}   	  
		    	for(int i=0;i<WBSF.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBSF[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBSF[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBSF[i]); 
		    	}   	  
		    	for(int i=0;i<WBM.length; i++){
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "processing  "+WBM[i]); 
		    		executeEndPointFileUpdateV2(basePath,WBM[i],prefix);
		        logger.logp(Level.FINE, SRC_CLASS, "executeBPMProductEndPointFileUpdate()", "Done processing  "+WBM[i]); 
		    	}   	  
		    }else{
		    	return false;
		    }	    
	    	return true;
		}
		
		
		/**
		 * Updates the file with the prefix
		 * @param pathToEndpointFile
		 * @param endpointFileName
		 * @param prefix
		 */
		
		private static void executeEndPointFileUpdateV2(String pathToEndpointFile, String endpointFileName, String prefix) {
			final String METHOD = "updateProxyConfig()";
			String endpointFileLocation=pathToEndpointFile+fileSeparator+endpointFileName;
			logger.entering(SRC_CLASS,"updateProxyConfig()");
			logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "*** endpointFileLocation = "+endpointFileLocation);		
			logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "*** endpointFileLocation = "+endpointFileLocation);		

        StringBuffer xml = new StringBuffer("");
        BufferedReader in;
        String str;
        int line = 1;
        
        // readin the XML file into a contiguous buffer 
        try {        
            in = new BufferedReader(new FileReader(endpointFileLocation));
            // Lines are joined with '\n', so a tag whose attributes start on the next line stays
            // whole. The search string only matches where "<tns:url>/" is written without a break,
            // and saveXMLToFile later restores the indentation.
            while ((str = in.readLine()) != null) {
                  xml.append(str).append('\n');
              }
            logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "***original XML read = "+ xml);            
              in.close();         
            } catch (IOException e) {
                logger.logp(Level.FINE, SRC_CLASS, "MEHOD", e.getMessage() + e.getCause());		                
                e.getMessage();
              }
		
        
		boolean backupSuccessful=false;
		File backupFile = null;
		try {
		new FileUtilities();
		File endpointFileOriginal = new File(endpointFileLocation);
		if (endpointFileOriginal.exists()){
			// The first run keeps the untouched file as _ORIGINAL_.bak. Every later run leaves it
			// alone and backs up to a name with the current milliseconds instead.
			File originalBackup = new File(endpointFileLocation+"_ORIGINAL_.bak");
			if (originalBackup.exists()){
				// keep the first original backup; later backups get a timestamp
				backupFile = new File(endpointFileLocation+"."+System.currentTimeMillis()+".bak");
				endpointFileOriginal.renameTo(backupFile) ;
				logger.logp(Level.FINE, SRC_CLASS, "MEHOD", " backupSuccessful!  ");		
				backupSuccessful=true;			
			} else {
				backupFile = originalBackup;
				endpointFileOriginal.renameTo(new File(endpointFileLocation+"_ORIGINAL_.bak"));					
				logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "_ORIGINAL_ backupSuccessful ");		
				backupSuccessful=true;			

			}
		}
		} catch (Exception e) {
			 logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()",
		                MessageFormat.format(Messages.getMessage("CWMOO12053E"),
		                                     "updateProxyConfig()"));	
		}
 	  
		// Processing continues after this point. When the endpoint file did not exist, xml is
		// empty, the parse in saveXMLToFile fails, and nothing is written at the endpoint path.
		if (!backupSuccessful){
			logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "*** Could not backup the endpoint file! Please update the endpoint manually. *** "+endpointFileLocation);		
            logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem backing up the endpoint at "+endpointFileLocation);
		}

            // create a tmp file holding the updated xml
			long timeStamp = System.currentTimeMillis();
            // The temporary file sits next to the endpoint file and has the millisecond timestamp
            // appended to its full name.
            String tmpEndpointFile = endpointFileLocation+timeStamp;
            logger.logp(Level.FINE, SRC_CLASS, "MEHOD", " tmpEndpointFile = "+tmpEndpointFile);		

            String searchString = "<tns:url>/";
            String updatedXML = null;
            if(prefix.endsWith("/")){
            	// replaceAll reads its first argument as a regular expression and its second as a
            	// replacement pattern, so a '$' or '\' in prefix is taken as a group reference or
            	// escape. Example: "<tns:url>/rest/x" with prefix "/bspace" or "/bspace/" becomes
            	// "<tns:url>/bspace/rest/x".
            	updatedXML = xml.toString().replaceAll(searchString,"<tns:url>"+prefix);
            } else {
            	updatedXML = xml.toString().replaceAll(searchString,"<tns:url>"+prefix+"/");
            }
	        logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "***modified XML = "+updatedXML);		

            BufferedWriter out;
    		try {
    			out = new BufferedWriter(new FileWriter(tmpEndpointFile));
				out.write(updatedXML);
				out.close();
			} catch (IOException e) {
                logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()",
                        MessageFormat.format(Messages.getMessage("CWMOO12053E"),
                                             "updateProxyConfig()"));  
			}
		
		    /* write the indented file to the endpoint location */
            try {
            	if (!saveXMLToFile(tmpEndpointFile, pathToEndpointFile+File.separator+endpointFileName)){
					// 	something bad happened
					// put the backed-up original back at the endpoint path
					if (backupFile != null) {
						new File(endpointFileLocation).delete();
						backupFile.renameTo(new File(endpointFileLocation));
					}
		            logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "Problem occurred in saveXMLToFile()  with params = "+tmpEndpointFile + " .. and .."+pathToEndpointFile);		
            	}
            	// delete the tmp file
            	File tmp = new File(tmpEndpointFile);
            	// The temporary file is deleted whether or not saveXMLToFile succeeded.
            	tmp.delete();
        		logger.logp(Level.FINE, SRC_CLASS, "MEHOD",  " Updated the endpoint file at "+endpointFileLocation+" with the following -- >"+"\n"+updatedXML);			
                logger.exiting(SRC_CLASS, "updateProxyConfig() returning true");
            } catch (Exception e) {
            	logger.exiting(SRC_CLASS, "updateProxyConfig() returning false - problem creating proxy-config.xml at "+endpointFileLocation);
                logger.logp(Level.FINE, SRC_CLASS, "updateProxyConfig()",
                        MessageFormat.format(Messages.getMessage("CWMOO12053E"),
                                             "updateProxyConfig()"));
            }			            
	}
		
	/**
	 * Parse the xml file and serialize it indented to the location specified.
	 * @param xmlFileToIndent
	 * @param saveLocation
	 * @return boolean true if operation was successful, false if not. 
	 */
	public static boolean saveXMLToFile(String xmlFileToIndent, String saveLocation){
 		final String METHOD = "saveXMLToFile()";
        logger.entering(SRC_CLASS,"saveXMLToFile()");	
        Writer out;
        boolean status = false;
        FileOutputStream fileStream = null;
        DocumentBuilderFactory docFactory=null;
        DocumentBuilder docBuilder = null;
		try {
            docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilder = docFactory.newDocumentBuilder();					
	        // The file is parsed before the output stream is opened, so a parse failure leaves
	        // saveLocation as it was.
	        Document doc = docBuilder.parse(xmlFileToIndent);
            // save indentions        
            XMLSerializer serializer = new XMLSerializer();    
            fileStream = new FileOutputStream(new File(saveLocation));
            OutputStreamWriter os = new OutputStreamWriter(fileStream, Charset.forName("UTF-8"));
            // Closing out also closes the OutputStreamWriter and FileOutputStream beneath it.
            out = new BufferedWriter(os);
            serializer.setOutputCharStream(out);                                                                                                     
            OutputFormat format = new OutputFormat();
            format.setEncoding("UTF-8");
            format.setIndenting(true);     
            serializer.setOutputFormat(format);
            serializer.serialize( doc );
            status = true;
            out.close();
		}
		catch (Exception e) {
			 logger.logp(Level.FINE, SRC_CLASS, "saveXMLToFile()",
		                MessageFormat.format(Messages.getMessage("CWMOO12053E"),
		                                     "saveXMLToFile()"));		
		    status = false;
		    if (fileStream != null) {
		        try {
		            fileStream.close();
		        } catch (IOException ioe) {
		        }
		    }
		}	
		return status;
	}
	
	
}
