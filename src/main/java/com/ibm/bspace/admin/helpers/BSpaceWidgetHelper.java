package com.ibm.bspace.admin.helpers;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *	Helper methods to configure Widgets in Business Space
 */
public class BSpaceWidgetHelper
{

	/** Canonical class name for logging */
	private static final String SRC_CLASS = BSpaceWidgetHelper.class.getName();

	/** Business Space Message Logger */
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	/** WAS install location property */
	private static final String wasInstallRoot = System.getProperty("was.install.root");

	/** Profile install location property */
	private static final String profileInstallRoot = System.getProperty("user.install.root");

	/**
	 * Register the specified catalog directory.
	 * This method will load the Mashups catalog_default.xml and add an element for each
	 * Business Space catalog file that is not yet included:
	 * <code>  <include catalog="name"/> </code>
	 * where the name is the part of the file name after the first underscore, without the extension.
	 * 
	 * The include elements are put after the first <code><resource-type></code> element.
	 * 
	 * @param catalogDirectory the catalog directory
	 * @param mmRuntimeDirPath the path to the catalogs.
	 * @throws Exception should an error occur during the registration process.
	 */
	public static void registerCatalog(File catalogDirectory, String mmRuntimeDirPath)
			throws Exception {

		final String SRC_METHOD = "registerCatalog";

		// Copy the catalogs to Mashups.runtime/mm.runtime.prof/config
		File mmRuntimeDir = new File(mmRuntimeDirPath);
		// The copy runs before the XML file list is read, so it happens even when no catalogs are
		// found.
		FileUtilities.copyDirectory(catalogDirectory, new File(mmRuntimeDir, "config"), true); 

		//Retrieve the list of XML files in the catalog directory
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogDirectory, ".xml"); 
		// A null listing means no catalog entries are changed. The copy above has already run.
		if (catalogFiles != null) {  

			// Retrieve catalog_default.xml from mm.runtime.prof directory
			File catalogDeafult = new File(new File(mmRuntimeDir, "config"),
					"catalog_default.xml");

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uploading file [" + catalogDeafult.getAbsolutePath() + "]");


			// The copy above has already placed the widget catalogs beside this file, so the
			// includes added here refer to files present in the same directory.
			Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);
			Element catalogElem = catalogDoc.getDocumentElement();

			// Search for the <resource-type> elements
			NodeList elems = catalogElem.getElementsByTagName("resource-type");
			// The DOM returns a live list here, so include elements inserted further down show up
			// in it at once. That means a second file with the same catalog name in this batch is
			// detected as already present. The list also matches include elements at any depth,
			// not only direct children of the root.
			NodeList includeElems = catalogElem.getElementsByTagName("include");
			// Without a resource-type element, nothing is inserted and catalog_default.xml is not
			// saved. The catalog files copied above stay in the config directory.
			if (elems.getLength() > 0 ) {
				// Insert them after the first <resource-type> element
				Element resType = (Element)elems.item(0);
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "elems.item(0) = [" + (Element)elems.item(0) + "]");


				// Each insertBefore call returns the node it inserted, and that node becomes the
				// next reference point. New includes therefore end up in reverse order of
				// catalogFiles, all directly after the first resource-type. If resource-type is
				// the last child, nextElem is null and the first include is appended at the end.
				// The first resource-type must be a direct child of the root element; otherwise
				// insertBefore throws a DOMException, which is caught and logged for each file.
				Node nextElem = resType.getNextSibling();
				// An empty file array still reaches the save below, so catalog_default.xml is
				// rewritten unchanged.
				if (catalogFiles.length == 0) {
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Warning: there are no catalog files to import.");
				}
				for (int i=0; i < catalogFiles.length; i++) {  
					try {
						if (catalogFiles[i].exists()) {
							// The catalog name is the text after the first underscore, minus the
							// last four characters. For example, "bs_widgets.xml" gives "widgets"
							// and "a_b_c.xml" gives "b_c". A name with no underscore keeps its
							// whole stem: "widgets.xml" gives "widgets". The cut assumes a
							// four-character extension such as ".xml".
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Opening catalog = [" + catalogFiles[i].getName() + "]");

							// Add the catalog element
							String catName = catalogFiles[i].getName();
							// Extract the catalog name from the file name
							catName = catName.substring(catName.indexOf("_") + 1, catName.length() - 4);
							BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, ">>> catName = [" + catName + "]");

							//Check to see if the catalog entry is alreay in the default catalog
							boolean exist = false;
							for (int j=0; j<includeElems.getLength(); j++) {
								if (catName.equals(((Element)includeElems.item(j)).getAttribute("catalog"))) {
									exist = true;
									break;
								}
							}
							if (!exist) {
								// Add catalog as entry:
								// <include catalog="name"/>
								Element newElem = catalogDoc.createElement("include");
								newElem.setAttribute("catalog", catName);

								// Add the catalog file to Mashups catalog_default.xml
								nextElem = catalogElem.insertBefore(newElem, nextElem);
							}
						}                				
					} 
					catch (Exception e) {
						// A failure on one catalog file is logged, and the loop moves on to the
						// next file. The document is still saved with whatever entries were added
						// before and after the failure.
						String errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
						BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, errorMsg, e);
					}
				}

				// Save Default catalog
				XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
			}
			else {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Was not able to find the <resource-type> element. elems.getLength = [" + elems.getLength() + "]");
			}
		}
		else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "No catalog was found!");
		}				
	} 


	/**
	 * Deregister catalog from Mash-up catalog manager.
	 * 
	 * @param catalogDirectory the catalog directory
	 * @param mmRuntimeDirPath the path to the catalogs.
	 * @throws Exception the exception
	 */
	public static void deregisterCatalog(File catalogDirectory, String mmRuntimeDirPath)
			throws Exception {

		final String SRC_METHOD = "deregisterCatalog";

		// Remove the catalogs from Mashups.runtime/mm.runtime.prof/config
		File mmRuntimeDir = new File(mmRuntimeDirPath);
		FileUtilities.deleteDirectory(catalogDirectory, new File(mmRuntimeDir, "config")); 

		//Retrieve the list of XML files in the catalog directory
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogDirectory, ".xml"); 
		// A null or empty file list skips both the deletion and the rewrite of
		// catalog_default.xml.
		if (null != catalogFiles && catalogFiles.length > 0) {  

			String mmCatalogDir = mmRuntimeDirPath + File.separator + "config";

			// Delete the catalog entries from Mashups.runtime/mm.runtime.prof/config
			for (int i=0; i<catalogFiles.length; i++) {
				File toBeDeletedFile = new File(mmCatalogDir, catalogFiles[i].getName());
				if (toBeDeletedFile.exists()) {
					toBeDeletedFile.delete();
				}
			}

			// Retrieve catalog_default.xml
			File catalogDeafult = new File(mmCatalogDir, "catalog_default.xml");
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uploading file [" + catalogDeafult.getAbsolutePath() + "]");

			// Remove the <include catalog="name"/> entries from default catalog
			Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);
			Element catalogElem = catalogDoc.getDocumentElement();
			for (int i=0; i<catalogFiles.length; i++) {
				String catName = catalogFiles[i].getName();
				// Extract the catalog name from the file name
				catName = catName.substring(catName.indexOf("_") + 1, catName.length() - 4);
				BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, ">>> catName = [" + catName + "]");

				// Find the first /catalog/include element whose catalog attribute matches the name
				Element spaceElement = null;
				// Entries are removed only when the root element is named "catalog", and only
				// direct children are searched. Only the first matching include is removed for
				// each file name, so duplicate entries with the same name are left in place.
				if ("catalog".equals(catalogElem.getNodeName())) {
					NodeList children = catalogElem.getChildNodes();
					for (int j=0; j<children.getLength(); j++) {
						Node child = children.item(j);
						if (child instanceof Element && "include".equals(child.getNodeName())
								&& catName.equals(((Element)child).getAttribute("catalog"))) {
							spaceElement = (Element)child;
							break;
						}
					}
				}

				if (null != spaceElement) {
					// Remove the catalog element
					catalogElem.removeChild(spaceElement);							
				}
			}

			// Write out updated catalog_default.xml
			XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
		}
		else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "No catalog was found!");
		}				
	} 


	/**
	 * Process (install) widget contents packaged in a container file.
	 * 
	 * @param serverName the name of the server the widgets will be installed on
	 * @param nodeName the node name the server exists on
	 * @param clusterName the name of the cluster the server is a member of (if any)
	 * @param widgetsFile the origin file containing widgets in zip or ear files
	 * @param session the management session connected to the target server's JVM
	 * @param purpose install or update purpose
	 * @param timeStamp timestamp string
	 * @throws Exception should an error occur during the installation process
	 */
	public static void processWidgets(String serverName, String nodeName, String clusterName,
			File widgetsFile, Session session, String purpose, String timeStamp)
			throws Exception {

		// All skip flags are false, so every kind of content is processed.
		processWidgets(serverName, nodeName, clusterName, widgetsFile, session, purpose, timeStamp,
				       false, false, false, false, false, false);
	}

	
	/**
	 * Process (install) widget contents packaged in a container file.
	 * 
	 *@param serverName the name of the server the widgets will be installed on<br>
	 *@param nodeName the node name the server exists on<br>
	 *@param clusterName the name of the cluster the server is a member of (if any)<br>
	 *@param widgetsFile the origin file containing widgets in zip or ear files<br>
	 * @param session the management session connected to the target server's JVM<br>
	 *@param purpose install or update purpose<br>
	 *@param timeStamp timestamp string
	 *@param noWidgets indicator to not deploy/undeploy EAR content (if true)<br>
	 *@param noEndpoints indicator to not import/export REST Endopints (if true)<br>
	 *@param noSpaces indicator to not import/export Spaces<br>
	 *@param noTemplates indicator to not import/export Templates (if true)<br>
	 *@param noCatalog indicator to not import/export Catalogs (if true)<br>
	 *@param noHelp indicator to not import/export Help (if true)<br>
	 * @throws Exception should an error occur during the installation process
	 */
	public static void processWidgets(String serverName, String nodeName, String clusterName,
			File widgetsFile, Session session, String purpose, String timeStamp,
			boolean noWidgets, boolean noEndpoints, boolean noSpaces, boolean noTemplates, boolean noCatalog, boolean noHelp)
			throws Exception {



		final String METHOD = "processWidgets";
		BSpaceConfigLogger.entering(SRC_CLASS, "processWidgets");

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD,"Processing widgets path ["+widgetsFile.getAbsolutePath()+"]");

		// The widget directory is derived here and not passed in, so prepareWidgets always unpacks
		// under the profile's BusinessSpace tree.
		String widgetsDirPath = null;
		// Get the widgets directory
		if (null != clusterName && !clusterName.equals("")) {
			widgetsDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "widgets";
		}
		else {
			widgetsDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator +  serverName + File.separator + "widgets";
		}   		 

		// Unpack/Prep the widget container and return a list of widget directories
		List widgetDirList = prepareWidgets(widgetsFile, purpose, timeStamp, widgetsDirPath);

		// Process the contents of each widget directory
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "noWidgets="+noWidgets+", noEndpoints="+noEndpoints+", noSpaces="+noSpaces
				+", noTemplates="+noTemplates+", noCatalogs="+noCatalog+", noHelp="+noHelp);

		for (int i=0; i<widgetDirList.size(); i++) {

			//build directory paths to contents of the widget directory
			String widgetEARDirectory = null;
			// A null directory tells installWidgets to skip that kind of content.
			if (false == noWidgets) {
				widgetEARDirectory = widgetDirList.get(i) + File.separator + "ear";
			}

			String widgetCatalogDirectory = null;
			if (false == noCatalog) {
				widgetCatalogDirectory = widgetDirList.get(i) + File.separator + "catalog";
			}

			String widgetEndpointsDirectory = null;
			if (false == noEndpoints) {
				widgetEndpointsDirectory = widgetDirList.get(i) + File.separator + "endpoints";
			}

			String widgetSpacesDirectory = null;
			if (false == noSpaces) {
				widgetSpacesDirectory = widgetDirList.get(i) + File.separator + "spaces";
			}

			String widgetTemplatesDirectory = null;
			if (false == noTemplates) {
				widgetTemplatesDirectory = widgetDirList.get(i) + File.separator + "templates";
			}

			String helpPluginsDirectory = null;
			if (false == noHelp) {
				helpPluginsDirectory = widgetDirList.get(i) + File.separator + "help";
			}
			//attempt to install/update widget images (catalog, endpoint, ear)
			installWidgets(serverName, nodeName, clusterName, widgetEARDirectory, widgetCatalogDirectory, widgetEndpointsDirectory, widgetSpacesDirectory, widgetTemplatesDirectory, helpPluginsDirectory, session, purpose, timeStamp);

		}                                                        

		BSpaceConfigLogger.exiting(SRC_CLASS, "processWidgets");
	}

	/**
	 *	Prepares widget zips for processing:
	 * 			<br>Generate directory structure
	 * 			<br>Unzip widgets*.zip files
	 * 			<br>Copy widgets*.ear files
	 *			
	 * @param widgetsFile location of the widgets directory or container file
	 * @param purpose install or update purpose
	 * @param timeStamp timestamp string
	 * @param widgetsDirPath  location of widgets directory
	 * @return the widget directories prepared
	 * @throws Exception
	 */
	public static List prepareWidgets(File widgetsFile, String purpose, String timeStamp, String widgetsDirPath) throws Exception{

		final String METHOD = "prepareWidgets";
		BSpaceConfigLogger.entering(SRC_CLASS, "prepareWidgets");
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Processing widgets from [" + widgetsFile.getAbsolutePath() + "]");

		List widgetDirList = new ArrayList();

		//determine/create destination for unpacked widgets
		File widgetDestination = getWidgetsDestination(purpose, timeStamp, widgetsDirPath);

		//get widget input 
		if (widgetsFile.isDirectory()) {
			//get list of widgets within the widget directory
			File[] widgetZips =  FileUtilities.getFilesFromDirectory(widgetsFile, ".zip");
			File[] widgetEars =  FileUtilities.getFilesFromDirectory(widgetsFile, ".ear");

			//unzip container archive files 
			if (widgetZips != null) {  
				for (int i=0; i < widgetZips.length; i++) {  
					try {
						if (widgetZips[i].exists()) {
							String unzipDestination = widgetZips[i].getName();
							// The directory name is the part before the first ".zip".
							// "widgets_x.zip" gives "widgets_x", and "my.zipper.zip" gives "my".
							unzipDestination = unzipDestination.substring(0, unzipDestination.indexOf(".zip"));
							unzipDestination = widgetDestination + File.separator + unzipDestination;

							BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Unzipping file = [" + widgetZips[i].getAbsolutePath() + "]");
							BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "... to destination = [" + unzipDestination + "]");

							ZipUtilities.unzipFilesIntoDirectory(widgetZips[i].getAbsolutePath(), unzipDestination);
							widgetDirList.add(unzipDestination);
						}                				
					} 
					catch (Exception ex) {
						String errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
						BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, ex);
					}
				}
			}
			else {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Did not find any widgets*.zip file in the provided path!");
			}

			//copy container-ear files to widget directory
			if ( widgetEars != null ) {
				for (int i=0; i < widgetEars.length; i++) {  
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Found ["+widgetEars[i].getName()+"]");
					try {
						if (widgetEars[i].exists()) {
							String copyDir = widgetEars[i].getName();
							copyDir = copyDir.substring(0, copyDir.indexOf(".ear"));

							File widgetDir = new File(widgetDestination, copyDir);
							File earDir = new File(widgetDir, "ear");
							File earDestination = new File(earDir, widgetEars[i].getName());
							BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Copying file = [" + widgetEars[i].getAbsolutePath() + "]");
							BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "... to destination = [" + earDestination + "]");

							FileUtilities.copyFile(widgetEars[i], earDestination, true);
							// This list holds File objects, while the zip branches add String
							// paths. processWidgets joins each entry to a subdirectory name by
							// string concatenation, and both types yield a path that way. A zip
							// and an ear with the same base name share one widget directory and
							// appear twice in the list, so that directory is processed twice.
							widgetDirList.add(widgetDir);
						}
					}
					catch (Exception ex) {
						String errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
						BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, ex);
					}
				}                			
			}
			else {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Did not find any widgets*.ear file in the provided path!");
			}
		}
		//unzip container archive file
		else if (widgetsFile.getName().endsWith(".zip")){
			String unzipDestination = widgetsFile.getName();
			unzipDestination = unzipDestination.substring(0, unzipDestination.indexOf(".zip"));
			unzipDestination = widgetDestination + File.separator + unzipDestination;
			BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Unzipping file = [" + widgetsFile.getAbsolutePath() + "]");
			BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "... to destination = [" + unzipDestination + "]");

			ZipUtilities.unzipFilesIntoDirectory(widgetsFile.getAbsolutePath(), unzipDestination);
			widgetDirList.add(unzipDestination);
		}
		//copy container-ear file to widget directory
		else if (widgetsFile.getName().endsWith(".ear")) {
			try {
				if (widgetsFile.exists()) {
					String copyDir = widgetsFile.getName();
					copyDir = copyDir.substring(0, copyDir.indexOf(".ear"));

					File widgetDir = new File(widgetDestination, copyDir);
					File earDir = new File(widgetDir, "ear");
					File earDestination = new File(earDir, widgetsFile.getName());
					BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Copying file = [" + widgetsFile.getAbsolutePath() + "]");
					BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "... to destination = [" + earDestination + "]");

					FileUtilities.copyFile(widgetsFile, earDestination, true);
					widgetDirList.add(widgetDir);
				}
			}
			catch (Exception ex) {
				String errorMsg = logger.getResourceBundle().getString("BSPACE_INSTALLING_WIDGET_FAILED");
				BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, ex);
			}

		} else {
			// For any other input the list stays empty, so processWidgets installs nothing. The
			// destination directory has still been created.
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Invalid file was specified: ["+widgetsFile.getName()+"]");
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "prepareWidgets");

		return widgetDirList;
	}


	/**
	 * Process (install/uninstall) catalogs, endpoints, ear, spaces, templates and help.
	 * 
	 * @param serverName the servername of the server the widgets will be installed on
	 * @param nodeName the node name the server exists on
	 * @param clusterName the name of the cluster the server is a member on (if any)
	 * @param earDirectory the directory containing the ear files (null to skip)
	 * @param catalogDirectory the directory containing the catalogs (null to skip)
	 * @param endpointsDirectory the directory containing the endpoints (null to skip)
	 * @param spacesDirectory the directory containing the spaces (null to skip)
	 * @param templatesDirectory the directory containing the templates (null to skip)
	 * @param helpPluginsDirectory the directory containing the help plugins (null to skip)
	 * @param session the management session connected to the target serverJVM
	 * @param purpose indicates if we're installing or updating
	 * @param timeStamp timeStamp for temporarily save widgets on update
	 * @throws Exception should an error occur during the installation process
	 */
	public static void installWidgets(String serverName, String nodeName, String clusterName,
			String earDirectory, String catalogDirectory, String endpointsDirectory, String spacesDirectory, String templatesDirectory, String helpPluginsDirectory, Session session, String purpose, String timeStamp)
			throws Exception
	{

		final String SRC_METHOD = "installWidgets";
		BSpaceConfigLogger.entering(SRC_CLASS, "installWidgets");

		// These paths follow the same rule as processWidgets: the cluster when one is given,
		// otherwise node and server.
		String mmRuntimeDirPath = null, widgetsDirPath = null, earDirPath = null;
		// Get the mm.runtime.prof directories
		if (null != clusterName && !clusterName.equals("")) {
			mmRuntimeDirPath = profileInstallRoot  + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof";
			widgetsDirPath = profileInstallRoot  + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "widgets";
			earDirPath = profileInstallRoot  + File.separator + "installableApps"+ File.separator + "BusinessSpace" + File.separator + clusterName;
		}
		else {
			mmRuntimeDirPath = profileInstallRoot  + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator +  serverName + File.separator + "mm.runtime.prof";
			widgetsDirPath = profileInstallRoot  + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator +  serverName + File.separator + "widgets";
			earDirPath = profileInstallRoot  + File.separator + "installableApps"+ File.separator + "BusinessSpace" + File.separator + nodeName + File.separator + serverName;


		}                        

		//Install/Update EAR Artifact files
		if ( (null != earDirectory) && (new File(earDirectory).exists()) && (new File(earDirectory).isDirectory()) ) {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing ears at [" + earDirectory + "]");

			//for un-install, must call un-install application.
			if ("uninstallw".equals(purpose)) {

				File[] earFiles = FileUtilities.getFilesFromDirectory(new File(earDirectory), ".ear");
				if (earFiles != null && earFiles.length > 0) {
					BSpaceAdminHelper adminHelper = new BSpaceAdminHelper();
					// If clusterName is null, this briefly builds "_null", which the next check
					// replaces with the node and server suffix.
					String appSuffix = "_" + clusterName;
					if (null == clusterName || clusterName.equals("")) 
						appSuffix = "_" + nodeName + "_" + serverName;

					for (int i=0; i < earFiles.length; i++) {

						// The application name is the ear file name without its four-character
						// extension, plus a suffix. "Widgets.ear" on cluster C1 becomes
						// "Widgets_C1"; on node N1, server S1 it becomes "Widgets_N1_S1". Install
						// names applications through generateAppNameSuffix, so this suffix has to
						// give the same name for uninstall to find the application.
						String appName = earFiles[i].getName().substring(0, earFiles[i].getName().length()-4) + appSuffix;
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall the Business Space application: " + appName);
						adminHelper.uninstallApplication(session, appName);
					}
				}

			}else{      

				Map commandMap1 = new HashMap();
				commandMap1.put("serverName",serverName);
				commandMap1.put("nodeName",nodeName);
				commandMap1.put("clusterName",clusterName);                                
				commandMap1.put("earDirectoryName",earDirectory);
				commandMap1.put("appNameSuffix", BSpaceAdminHelper.generateAppNameSuffix(nodeName, serverName, clusterName));

				//Copy Ear to installableApps directory for runtime.
				File[] earFiles = FileUtilities.getFilesFromDirectory(new File(earDirectory), ".ear");
				// The ears are copied into installableApps before deployMashupsEAR runs, so the
				// command finds them in place.
				for (int i=0; i < earFiles.length; i++) {
					FileUtilities.copyFile(earFiles[i], new File(earDirPath, earFiles[i].getName()), true);
				}
				deployMashupsEAR(session, commandMap1);
			}

		}

		//Install/Update Catalogs
		if ( null != catalogDirectory ) {
			processCatalogs(serverName, nodeName, clusterName, new File(catalogDirectory), session, purpose, timeStamp, mmRuntimeDirPath, widgetsDirPath);
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "skipping catalog update");
		}

		//Install/Update REST Endpoints
		if ( null != endpointsDirectory ) {                        	
			processEndpoints(serverName, nodeName, clusterName, new File(endpointsDirectory), session, purpose, timeStamp, mmRuntimeDirPath, widgetsDirPath);
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "skipping endpoints update");
		}

		//Install/Update Spaces
		if ( null != spacesDirectory ) {                        	
			processSpaces(serverName, nodeName, clusterName, new File(spacesDirectory), session, purpose, timeStamp, mmRuntimeDirPath, widgetsDirPath);
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "skipping spaces update");
		}

		//Install/Update Templates 
		if ( null != templatesDirectory ) {                                                
			processTemplates(serverName, nodeName, clusterName, new File(templatesDirectory), session, purpose, timeStamp, mmRuntimeDirPath, widgetsDirPath); 
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "skipping templates update");
		}

		//Install/Update Help 
		if ( null != helpPluginsDirectory ) {                                                
			processHelpPlugins(serverName, nodeName, clusterName, new File(helpPluginsDirectory), session, purpose, timeStamp); 
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "skipping help update");
		}
		BSpaceConfigLogger.exiting(SRC_CLASS, "installWidgets");
	}

	/**
	 * Process (install/uninstall) endpoints.
	 */
	public static void processEndpoints(String serverName, String nodeName, String clusterName, File endpoints,
			Session session, String purpose, String timeStamp, String mmRuntimeDirPath, String widgetsDirPath)
			throws Exception{

		final String SRC_METHOD = "processEndpoints";
		BSpaceConfigLogger.entering(SRC_CLASS, "processEndpoints");

		if (endpoints.exists()) {		
			// get endpoint files (relative path)
			File[] endpointFiles = null;

			//If input is single file, place in a component directory, add directory to list for processing 
			if ( !endpoints.isDirectory() && "update".equals(purpose) ) {

				File widgetsDir = getWidgetsDestination(purpose, timeStamp, widgetsDirPath);

				File endpointsDir = new File(widgetsDir, "endpoints");
				if (!endpointsDir.exists()) {
					endpointsDir.mkdirs();
				}
				FileUtilities.copyFile(endpoints, new File(endpointsDir, endpoints.getName()), true);

				endpoints = endpointsDir;
			}

			//Retrieve endpoint file
			endpointFiles = FileUtilities.getFilesFromDirectory(endpoints, ".xml");
			// Endpoint files are deleted from, or copied into, this directory before the binding
			// command runs.
			String mmEndpointsDir = mmRuntimeDirPath + File.separator + "endpoints";
			if ("uninstallw".equals(purpose)) {
				if (endpointFiles != null && endpointFiles.length > 0) {
					// Delete the endpoints in Mashups.runtime/mm.runtime.prof/endpoints
					for (int i=0; i<endpointFiles.length; i++) {
						File toBeDeletedFile = new File(mmEndpointsDir, endpointFiles[i].getName());
						if (toBeDeletedFile.exists()) {
							toBeDeletedFile.delete();
						}
					}
				}

				// point to Mashups endpoints directory
				endpoints = new File(mmEndpointsDir);

			} else {
				// Copy the endpoints to Mashups.runtime/mm.runtime.prof/endpoints
				for (int i=0; i<endpointFiles.length; i++) {
					FileUtilities.copyFile(endpointFiles[i], new File(mmEndpointsDir, endpointFiles[i].getName()), true); 
				}              
			}


			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing Endpoints from directory [" + endpoints + "]");

			Map commandMap3 = new HashMap();
			commandMap3.put("serverName",serverName);
			commandMap3.put("nodeName",nodeName);
			commandMap3.put("clusterName",clusterName);
			// The deployment manager connection values are passed as empty strings.
			commandMap3.put("dmHost","");
			commandMap3.put("dmPort","");
			commandMap3.put("dmUser","");
			commandMap3.put("dmPassword","");
			commandMap3.put("endpointBindingDirectoryName",endpoints.getAbsolutePath());
			// The same "Mashups_" prefix is passed to every configuration command in this class.
			commandMap3.put("prefix", "Mashups_");
			if ("uninstallw".equals(purpose))
				commandMap3.put("clean", "true");
			updateEndpointBinding(session, commandMap3);

			// Reload endpoint bindings for REST/JSON Gateway
			if ("uninstallw".equals(purpose)) {
				// Endpoints are reloaded only on uninstall. A failure is logged at FINE and
				// rethrown, which ends the method before the exiting trace.
				try {
					String cellName = WBIConfigServiceHelper.getCellName(session);
					String bspaceContextURI = "";
					if (null != clusterName && !"".equals(clusterName)) {
						bspaceContextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
					}
					else {
						bspaceContextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName, serverName);
					} 	
					BusinessSpaceConfigHelper.reloadMashupRESTServiceEndpoints(session, bspaceContextURI); 
				}	
				catch (Exception e) {
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Was not able to reload rest endpoints registered by REST Gateway!", e);
					throw e;
				}
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Reload rest endpoints registered by REST Gateway successfully");
			} 
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "processEndpoints");
	}

	/**
	 * Process (install/uninstall) catalogs.
	 */
	public static void processCatalogs(String serverName, String nodeName, String clusterName, File catalogs,
			Session session, String purpose, String timeStamp, String mmRuntimeDirPath, String widgetsDirPath)
			throws Exception{

		final String SRC_METHOD = "processCatalogs";
		BSpaceConfigLogger.entering(SRC_CLASS, "processCatalogs");

		if (catalogs.exists()) {

			// If input is single file, place in a component directory, add directory to list for processing 
			if ( !catalogs.isDirectory() && "update".equals(purpose)) {

				File widgetsDir = getWidgetsDestination(purpose, timeStamp, widgetsDirPath);

				// A single catalog file is staged under "catalogs" inside the timestamped
				// destination.
				File catalogsDir = new File(widgetsDir, "catalogs");
				if (!catalogsDir.exists()) {
					catalogsDir.mkdirs();
				}
				FileUtilities.copyFile(catalogs, new File(catalogsDir, catalogs.getName()), true);

				catalogs = catalogsDir;
			}
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing catalogs from directory [" + catalogs + "]");

			// Remove or add the Business Space catalog entries in Mashups catalog_default.xml
			if ("uninstallw".equals(purpose)) {
				deregisterCatalog(catalogs, mmRuntimeDirPath);
			} else {
				registerCatalog(catalogs, mmRuntimeDirPath);

			}
			// updateBlobConfig reads the config directory that registerCatalog and
			// deregisterCatalog have just rewritten. It must therefore run after them.
			File mmRuntimeDir = new File(mmRuntimeDirPath);

			Map commandMap2 = new HashMap();
			commandMap2.put("serverName",serverName);
			commandMap2.put("nodeName",nodeName);
			commandMap2.put("clusterName",clusterName);
			commandMap2.put("dmHost","");
			commandMap2.put("dmPort","");
			commandMap2.put("dmUser","");
			commandMap2.put("dmPassword","");
			commandMap2.put("propertyDirectoryName",mmRuntimeDir.getAbsolutePath() + File.separator + "config");
			commandMap2.put("prefix", "Mashups_");
			updateBlobConfig(session, commandMap2);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "processCatalogs");
	}


	/**
	 * Process (install/uninstall) spaces.
	 */
	public static void processSpaces(String serverName, String nodeName, String clusterName, File spaces,
			Session session, String purpose, String timeStamp, String mmRuntimeDirPath, String widgetsDirPath)
			throws Exception{

		final String SRC_METHOD = "processSpaces";
		BSpaceConfigLogger.entering(SRC_CLASS, "processSpaces");

		if (spaces.exists()) {
			File[] spaceFiles = null;

			// If input is single file, place in a component directory, add directory to list for processing 
			if ( !spaces.isDirectory() && "update".equals(purpose) ) {

				File widgetsDir = getWidgetsDestination(purpose, timeStamp, widgetsDirPath);

				File spacesDir = new File(widgetsDir, "spaces");
				if (!spacesDir.exists()) {
					spacesDir.mkdirs();
				}
				FileUtilities.copyFile(spaces, new File(spacesDir, spaces.getName()), true);

				spaces = spacesDir;
			}
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing spaces from directory [" + spaces + "]");

			spaceFiles = FileUtilities.getFilesFromDirectory(spaces, ".zip");

			//Install work will reside in Mashups.runtime/mm.runtime.prof/spaces
			String mmSpacesDirPath = mmRuntimeDirPath + File.separator + "spaces";
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Business Space spaces directory -- [" + mmSpacesDirPath + "]");
			// On uninstall, the space archives are deleted from the Mashups directory first.
			// updateSpace then runs against that directory with clean set.
			if ("uninstallw".equals(purpose)) {
				if (spaceFiles != null && spaceFiles.length > 0) {
					// Delete the Spaces in Mashups.runtime/mm.runtime.prof/spaces
					for (int i=0; i<spaceFiles.length; i++) {
						File toBeDeletedFile = new File(mmSpacesDirPath, spaceFiles[i].getName());
						if (toBeDeletedFile.exists()) {
							toBeDeletedFile.delete();
						}
					}
				}

			} else {
				// Copy the Spaces to Mashups.runtime/mm.runtime.prof/spaces
				for (int i=0; i<spaceFiles.length; i++) {
					FileUtilities.copyFile(spaceFiles[i], new File(mmSpacesDirPath, spaceFiles[i].getName()), true); 
				}              
			}

			Map commandMap4 = new HashMap();
			commandMap4.put("serverName", serverName);
			commandMap4.put("nodeName", nodeName);
			commandMap4.put("clusterName", clusterName);
			commandMap4.put("dmHost","");
			commandMap4.put("dmPort","");
			commandMap4.put("dmUser","");
			commandMap4.put("dmPassword","");
			// The command reads the Mashups spaces directory, not the widget's source directory,
			// so the copy above has to happen first.
			commandMap4.put("spaceDirectoryName",mmSpacesDirPath);
			commandMap4.put("prefix", "Mashups_");
			if ("uninstallw".equals(purpose))
				commandMap4.put("clean", "true");
			updateSpace(session, commandMap4, mmRuntimeDirPath);

		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "processSpaces");
	}


	/**
	 * Process (install/uninstall) templates.
	 */
	public static void processTemplates(String serverName, String nodeName, String clusterName, File templates,
			Session session, String purpose, String timeStamp,
			String mmRuntimeDirPath, String widgetsDirPath)
			throws Exception{

		final String SRC_METHOD = "processTemplates";
		BSpaceConfigLogger.entering(SRC_CLASS, "processTemplates");

		if (templates.exists()) {

			// get template files (relative path)
			File[] templateFiles = null;

			// If input is single file, place in a component directory, add directory to list for processing 
			if ( !templates.isDirectory() && "update".equals(purpose)) {

				File widgetsDir = getWidgetsDestination(purpose, timeStamp, widgetsDirPath);

				File templatesDir = new File(widgetsDir, "templates");
				if (!templatesDir.exists()) {
					templatesDir.mkdirs();
				}
				FileUtilities.copyFile(templates, new File(templatesDir, templates.getName()), true);

				templates = templatesDir;
			}
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing templates from directory [" + templates + "]");
			templateFiles = FileUtilities.getFilesFromDirectory(templates, ".zip");


			//Install work will reside in Mashups.runtime/mm.runtime.prof/templates
			String mmTemplatesDirPath = mmRuntimeDirPath + File.separator + "templates";
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Business Space templates directory -- [" + mmTemplatesDirPath + "]");
			if ("uninstallw".equals(purpose)) {
				if (templateFiles != null && templateFiles.length > 0) {
					// Delete the Templates in Mashups.runtime/mm.runtime.prof/templates
					for (int i=0; i<templateFiles.length; i++) {
						File toBeDeletedFile = new File(mmTemplatesDirPath, templateFiles[i].getName());
						if (toBeDeletedFile.exists()) {
							toBeDeletedFile.delete();
						}
					}
				}

			} else {
				// Copy the Templates to Mashups.runtime/mm.runtime.prof/templates
				for (int i=0; i<templateFiles.length; i++) {
					FileUtilities.copyFile(templateFiles[i], new File(mmTemplatesDirPath, templateFiles[i].getName()), true); 
				}              
			}
			Map commandMap5 = new HashMap();
			commandMap5.put("serverName", serverName);
			commandMap5.put("nodeName", nodeName);
			commandMap5.put("clusterName", clusterName);
			commandMap5.put("dmHost","");
			commandMap5.put("dmPort","");
			commandMap5.put("dmUser","");
			commandMap5.put("dmPassword","");
			// As with spaces, the command reads the Mashups templates directory populated or
			// pruned just above.
			commandMap5.put("spaceTemplateDirectoryName",mmTemplatesDirPath);
			commandMap5.put("prefix", "Mashups_");
			if ("uninstallw".equals(purpose))
				commandMap5.put("clean", "true");
			updateSpaceTemplate(session, commandMap5, mmRuntimeDirPath);

		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "processTemplates");
	}

	/**
	 * Process (install/uninstall) help plugins.
	 */
	public static void processHelpPlugins(String serverName, String nodeName, String clusterName, File helpPlugins,
			Session session, String purpose, String timeStamp)
			throws Exception{

		final String SRC_METHOD = "processHelpPlugins";
		BSpaceConfigLogger.entering(SRC_CLASS, "processHelpPlugins");
		if (helpPlugins.exists()) {

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"helpPlugins : ["+helpPlugins.getAbsolutePath() +"] purpose : ["+purpose+"]");
			// Help goes to a single profile-wide directory, not one per cluster or per node and
			// server. This directory is created even on uninstall.
			String helpDir = profileInstallRoot + File.separator + "config" +File.separator+ "BusinessSpace"+File.separator+"help";

			File helpDestination = new File (helpDir);      
			if (!helpDestination.exists()) {
				helpDestination.mkdirs();
			}

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"helpDestination : ["+helpDestination+"]");
			if ("uninstallw".equals(purpose)) {
				if(!helpPlugins.isDirectory()){
					File toBeDeletedFile = new File(helpDestination, helpPlugins.getName());
					if (toBeDeletedFile.exists()) {
						toBeDeletedFile.delete();
					}
				}else{
					FileUtilities.deleteDirectory(helpPlugins, helpDestination);
				}

			} else {
				if(!helpPlugins.isDirectory()){
					FileUtilities.copyFile(helpPlugins, new File(helpDestination, helpPlugins.getName()), true); 
				}else{
					FileUtilities.copyDirectory(helpPlugins, helpDestination, true);    
				}	            		 
			}
		}
		BSpaceConfigLogger.exiting(SRC_CLASS, "processHelpPlugins");
	}




	/**
	 * Generate the widget destination directory
	 * @param purpose
	 * @param timeStamp
	 * @param widgetsDirPath
	 * @return widgets directory
	 */
	public static File getWidgetsDestination(String purpose, String timeStamp, String widgetsDirPath){

		// Every purpose and timestamp pair gets its own subdirectory. Widgets path ".../widgets",
		// purpose "update" and timestamp "T1" give ".../widgets/update.T1". Repeating the same
		// pair reuses that directory, including any files already in it.
		widgetsDirPath = widgetsDirPath + File.separator + purpose + "." + timeStamp;
		File widgetsDir = new File(widgetsDirPath);
		if (!widgetsDir.exists()) {
			widgetsDir.mkdirs();
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, "getWidgetsDestination", "widgetsDir : ["+widgetsDir +"]");
		return widgetsDir;
	}



	/**
	 * Execute the deployMashupsEAR admin command.
	 * 
	 * @param session management session used to execute
	 * @param commandMap key,value pairs used in command processing
	 */
	public static void deployMashupsEAR(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd("deployMashupsEAR", commandMap, session);
	}


	/**
	 * Execute the updateBlobConfig admin command.
	 * 
	 * @param session management session used to execute
	 * @param commandMap key,value pairs used in command processing
	 */
	public static void updateBlobConfig(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd("updateBlobConfig", commandMap, session);
	}

	/**
	 * Execute the updateEndpointBinding admin command.
	 * 
	 * @param session management session used to execute
	 * @param commandMap key,value pairs used in command processing
	 */
	public static void updateEndpointBinding(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", commandMap, session);
	}

	/**
	 * Execute the updateSpace admin command.
	 * 
	 * @param session management session used to execute
	 * @param commandMap key,value pairs used in command processing
	 */
	public static void updateSpace(Session session, Map commandMap, String mmRuntimeDirPath)
			throws Exception {
		//set oobLoadedStatus to import spaces
		String oobLoadStatusFilePath = mmRuntimeDirPath + File.separator +"public"+ File.separator + "oobLoadedStatus.properties";
		File oobLoadStatusFile = new File(oobLoadStatusFilePath);
		String spaceStatusKey = "importSpaces.txt"; 
		String spaceStatusValue = "true"; 
		// The import flag is set only when the status file already exists. Otherwise, updateSpace
		// runs without touching it.
		if (oobLoadStatusFile.exists()) {
			//update space status
			BSpaceAdminHelper.replaceConfigServiceFileProperties(oobLoadStatusFilePath, spaceStatusKey, spaceStatusValue);
		} 
		WBIAdminCmdUtil.invokeAdminCmd("updateSpace", commandMap, session);
	}

	/**
	 * Execute the updateSpaceTemplate admin command.
	 * 
	 * @param session management session used to execute
	 * @param commandMap key,value pairs used in command processing
	 */
	public static void updateSpaceTemplate(Session session, Map commandMap, String mmRuntimeDirPath)
			throws Exception {
		//set oobLoadedStatus to import template
		String oobLoadStatusFilePath = mmRuntimeDirPath + File.separator +"public"+ File.separator + "oobLoadedStatus.properties";
		File oobLoadStatusFile = new File(oobLoadStatusFilePath);
		String templateStatusKey = "importTemplates.txt";          		
		String templateStatusValue = "true"; 
		// The same rule as for spaces applies. When oobLoadedStatus.properties is missing, the
		// template import flag is not set.
		if (oobLoadStatusFile.exists()) {
			//update template status
			BSpaceAdminHelper.replaceConfigServiceFileProperties(oobLoadStatusFilePath, templateStatusKey, templateStatusValue);
		}

		WBIAdminCmdUtil.invokeAdminCmd("updateSpaceTemplate", commandMap, session);
	}
}
