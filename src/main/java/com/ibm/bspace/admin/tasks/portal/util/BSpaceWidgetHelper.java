/*
 * Installs widget packages into a server profile: each package is unpacked or copied into its own
 * folder under a per-run widgets folder, then put through five steps. The steps are an ear
 * deployment, a catalog import, an endpoint update, a template import and a help copy.
 * processWidgets drives the flow: prepareWidgets yields the widget folders, and installWidgets
 * runs the steps on each folder in that order, catching and logging each step's failure so the
 * later steps still run. Catalog work edits catalog_default.xml under the profile's
 * mm.runtime.prof/config folder and feeds each catalog file to the ConfigEngine script, while
 * templates go through a wsadmin run whose argument list is assembled here. The static
 * installingOnCluster and noEndpoints flags and the credentials held on BSpaceInstallWidgetsTask
 * steer these steps, and the install roots come from system properties read once when the class
 * loads.
 */
package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.helpers.XMLWriter;
import com.ibm.bspace.admin.helpers.ZipUtilities;
import com.ibm.bspace.admin.tasks.portal.BSpaceInstallWidgetsTask;
import com.ibm.bspace.admin.tasks.portal.Messages;
import com.ibm.bspace.admin.tasks.portal.UpdateEndpointBindingsCommand;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member except invokeConfigEngineCommand is static, so callers use the class without an
 * instance; the suppression covers the raw List, Map, HashMap and Vector types used throughout.
 */
@SuppressWarnings("unchecked")
public class BSpaceWidgetHelper {

	public final static String COPYRIGHT = "Copyright Example Vendor 2009.";

	/**
	 * Passed as the source class to every logp, entering and exiting call, so all records from
	 * these methods share one class name.
	 */
	private static final String SRC_CLASS = BSpaceWidgetHelper.class.getName();
	
	private static final Logger logger = Logger.getLogger(BSpaceWidgetHelper.SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	/**
	 * Read once when the class loads, so the property must already be set by then; the template
	 * script path and the portal.root lookup are both built from it.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	
	/**
	 * Root of the server profile, also read at class load; the widgets, mm.runtime.prof, help,
	 * ConfigEngine and bin paths used here all hang off it.
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	
	private static final String fileSeparator = File.separator;
	
	/**
	 * Computed during static initialization by a method that logs, so this field must stay
	 * declared after logger; placed earlier, getClassPathDelimiter would run while logger is still
	 * null.
	 */
	private static final String classpathDelimiter = getClassPathDelimiter();
	
	/**
	 * Filled by getServerNameFromWKPLC with every entry of wkplc.properties and replaced on each
	 * call; it stays null until that file has been read once.
	 */
	public static HashMap<String, String> wkplcProps = null;
	
	/**
	 * Copies catalogDirectory into the profile's mm.runtime.prof/config folder, then adds an
	 * include element to catalog_default.xml there for each .xml file whose derived catalog name
	 * is not yet included. Unlike updateDefaultCatalog it does not skip the name default. The
	 * document is edited and saved only when a resource-type element exists.
	 */
	public static void registerCatalog(File catalogDirectory) throws Exception  {
		final String SRC_METHOD = "registerCatalog";
		
		File bspaceDir = new File(profileInstallRoot, "BusinessSpace");
		File mmRuntimeDir = new File(bspaceDir, "mm.runtime.prof");
		
		// The copy runs before the load below, which reads catalog_default.xml from the same
		// config folder this copy targets.
		FileUtilities.copyDirectory(
				catalogDirectory, 
				new File(mmRuntimeDir, "config"), 
				true);
		
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogDirectory, ".xml");
		
		if (catalogFiles != null)  {
		
			File catalogDeafult = new File(new File(mmRuntimeDir, "config"), "catalog_default.xml");
			
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uploading file ["+catalogDeafult.getAbsolutePath()+"]");
			
			Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);
			
			Element catalogElem = catalogDoc.getDocumentElement();
			
			// getElementsByTagName searches all descendants in document order, so only the first
			// resource-type anywhere in the document anchors the new includes.
			NodeList elems = catalogElem.getElementsByTagName("resource-type");
			
			// DOM returns a live list here, so includes added in the loop below are seen by later
			// checks, and two files that map to the same name add only one include.
			NodeList includeElems = catalogElem.getElementsByTagName("include");
			
			if (elems.getLength() > 0)  {
				Element resType = (Element)elems.item(0);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "elems.item(0) = ["+((Element)elems.item(0))+"]");
				
				// Starting anchor for the inserts; it is null when resource-type is the last
				// child, and insertBefore with a null anchor appends at the end.
				Node nextElem = resType.getNextSibling();
				
				for (int i = 0; i < catalogFiles.length; i++)  {
					try  {
						if (catalogFiles[i].exists())  {
							
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Opening catalog = ["+catalogFiles[i].getName()+"]");
							String catName = catalogFiles[i].getName();
							// Keeps the text between the first underscore and the last four
							// characters, dropping a .xml suffix: catalog_orders.xml gives orders
							// and a_b_c.xml gives b_c; with no underscore indexOf returns -1, so
							// the whole base name stays.
							catName = catName.substring(catName.indexOf("_")+1, catName.length()-4);
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, ">>> catName = ["+catName+"]");
							
							boolean exist = false;
							for (int j=0; j < includeElems.getLength(); j++)  {
								if (catName.equals(((Element)includeElems.item(j)).getAttribute("catalog")))  {
									exist = true;
									break;
								}
							} 
							
							if (!exist)  {
								Element newElem = catalogDoc.createElement("include");
								newElem.setAttribute("catalog", catName);
								// insertBefore returns the new node, which becomes the next
								// anchor, so each include lands in front of the one added before
								// it: files A then B yield resource-type, B, A, then the original
								// sibling.
								nextElem = catalogElem.insertBefore(newElem, nextElem);
							}
						}
					}  catch (Exception e)  {
						// A failure on one file is only logged at FINE; the remaining files are
						// still processed and the document is still saved.
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Error registering catalogs...", e);
					}
				}
				
				// Writes the edited DOM back over catalog_default.xml through its file URI.
				XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Was not able to find the <resource-type> element. elems.getLength = ["+elems.getLength()+"]");
			}
		}  else  {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "No catalogs was found!");
		}
		
	}
	
	/**
	 * Prepares the widgets found at the given path and installs each of them.
	 * @param serverName
	 * @param nodeName
	 * @param widgetsFile
	 * @throws Exception
	 */
	public static void processWidgets(
			String serverName, 
			String nodeName,
			String clusterName,
			String dmHost,
			String dmPort,
			String dmUser,
			String dmPassword,
			File widgetsFile,
			Session session,
			String purpose, 
			String timeStamp,
			BSpaceInstallWidgetsTask task,
			String portaluser,
			String portalpassword)
		throws Exception {
		
		final String METHOD = "processWidgets";
		logger.entering(SRC_CLASS, METHOD);
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "Processing widgets path ["+widgetsFile.getAbsolutePath()+"]");
		
		// All unpacking finishes before any install step, so every widget folder is in place under
		// the run's destination before the first ear is deployed.
		List widgetDirList = BSpaceWidgetHelper.prepareWidgets(widgetsFile, purpose, timeStamp);
		
		String widgetsFileName = widgetsFile.getName();
		int zipIndex = widgetsFileName.indexOf(".zip");
		// Used only in the log below: widgets.zip gives widgets, and a name without .zip is kept
		// whole.
		String widgetsSubDir = (zipIndex >= 0) ? widgetsFileName.substring(0, zipIndex) : widgetsFileName;
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetsFile.getName() = ["+widgetsFile.getName()+"], widgetsSubDir = ["+widgetsSubDir+"]");
		
		for (int i=0; i < widgetDirList.size(); i++)  {
			// List entries are String paths for unpacked zips and File objects for copied ears;
			// concatenation calls toString, which yields the path in both cases, so each entry
			// gives its ear folder and the four sibling folders.
			String widgetEARDirectory = widgetDirList.get(i)+File.separator+"ear";
			String widgetCatalogDirectory = widgetDirList.get(i)+File.separator+"catalog";
			String widgetEndpointsDirectory = widgetDirList.get(i)+File.separator+"endpoints";
			String widgetHelpSrcDirectory = widgetDirList.get(i)+File.separator+"help";
			String widgetTemplatesDirectory = widgetDirList.get(i)+File.separator+"templates";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetEARDirectory = "+widgetEARDirectory);
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetCatalogDirectory = "+widgetCatalogDirectory);
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetEndpointsDirectory = "+widgetEndpointsDirectory);
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetSpacesDirectory = "+widgetHelpSrcDirectory);
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "widgetTemplatesDirectory = "+widgetTemplatesDirectory);
			
			// Process the widgets in the respective widgets sub directory
			installWidgets(
					serverName, 
					nodeName,
					clusterName,
					dmHost,
					dmPort,
					dmUser,
					dmPassword,
					widgetEARDirectory,
					widgetCatalogDirectory, 
					widgetEndpointsDirectory,
					widgetHelpSrcDirectory,
					widgetTemplatesDirectory,
					session,
					purpose,
					timeStamp,
					task,
					portaluser,
					portalpassword);
		}
		
		logger.exiting(SRC_CLASS, METHOD);
		
	}
	
	/**
	 * Processes the zip files.
	 * @param widgetsFile
	 * @throws Exception
	 */
	public static List prepareWidgets(File widgetsFile, String purpose, String timeStamp) throws Exception {
		final String METHOD = "prepareWidgets";
		logger.entering(SRC_CLASS, METHOD);
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "Processing widgets from ["+widgetsFile.getAbsolutePath()+"]");
		
		// Raw list that mixes String paths (zips) with File objects (ears); callers rely only on
		// their string form.
		List widgetDirList = new ArrayList();
		
		// create a root widgets home directory
		File widgetDestination = BSpaceWidgetHelper.getWidgetsDestination(purpose, timeStamp);
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, " widget destination folder = "+widgetDestination.getAbsolutePath() );
		
		// A directory is scanned for both .zip and .ear files, and each one becomes a widget
		// folder; a single file is handled by its extension, and anything else yields an empty
		// list, so processWidgets installs nothing.
		if (widgetsFile.isDirectory())  {
		
			File[] widgetZips = FileUtilities.getFilesFromDirectory(widgetsFile, ".zip");
			File[] widgetEars = FileUtilities.getFilesFromDirectory(widgetsFile, ".ear");
			
			if (widgetZips != null)  {
				for (int i = 0; i < widgetZips.length; i++)  {
					try  {
						if (widgetZips[i].exists())  {
							
							String unzipDestination = widgetZips[i].getName();
							// Cuts at the first .zip, so orders.zip unpacks into the destination's
							// orders folder, and that folder is what the list gets.
							unzipDestination = unzipDestination.substring(0, unzipDestination.indexOf(".zip"));
							unzipDestination = widgetDestination+File.separator+unzipDestination;
							
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "Unzipping file = ["+widgetZips[i].getAbsolutePath()+"]");
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "... to destination = ["+unzipDestination+"]");
														
							// Each archive is unpacked into its own folder named after the zip,
							// and that folder is what gets listed. Each zip therefore has to hold
							// ear, catalog, endpoints, help and templates at its root.
							ZipUtilities.unzipFilesIntoDirectory(
									widgetZips[i].getAbsolutePath(),
									unzipDestination);
							
							// added to process the correct set of widgets.
							// handles the case where widgets file is a dir
							// and contains multiple zips.
							widgetDirList.add(unzipDestination);
						}
					}  catch (Exception e)  {
						// A zip that fails to unpack is logged at FINE and left out of the list;
						// the other files are still processed.
						logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error unzipping widgets...", e);
					}
				}
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Did not find any widgets*.zip file in the provided path!");
			}
			
			// Copy each standalone ear into its own widget directory
			if (widgetEars != null)  {
				for (int i = 0; i < widgetEars.length; i++)  {
					
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "Found ["+widgetEars[i].getName()+"]");
					
					try  {
						if (widgetEars[i].exists())  {
							
							String copyDir = widgetEars[i].getName();
							// orders.ear is copied to orders/ear/orders.ear under the destination,
							// the same ear layout an unpacked zip has, but with no catalog,
							// endpoints, help or templates folders beside it.
							copyDir = copyDir.substring(0, copyDir.indexOf(".ear"));
							
							File widgetDir = new File(widgetDestination, copyDir);
							File earDir = new File(widgetDir, "ear");
							
							File earDestination = new File(earDir, widgetEars[i].getName());
							
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "Copying file = ["+widgetEars[i].getAbsolutePath()+"]");
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "... to destination = ["+earDestination+"]");
														
							FileUtilities.copyFile(widgetEars[i], earDestination, true);
							
							// The widget folder is listed, not its ear subfolder, because
							// processWidgets appends ear itself.
							widgetDirList.add(widgetDir);
						}
					}  catch (Exception e)  {
						logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error processing widget ear...", e);
					}
				}
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Did not find any widgets*.ear file in the provided path!");
			}
			
		}  else  {
			// Unlike the directory branch, this unzip is not wrapped in a try, so an unpacking
			// failure propagates out to processWidgets and stops the whole run.
			if (widgetsFile.getName().endsWith(".zip"))  {
				
				String unzipDestination = widgetsFile.getName();
				unzipDestination = unzipDestination.substring(0, unzipDestination.indexOf(".zip"));
				unzipDestination = widgetDestination+File.separator+unzipDestination;
				
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Unzipping file = ["+widgetsFile.getAbsolutePath()+"]");
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "... to destination = ["+unzipDestination+"]");
											
				ZipUtilities.unzipFilesIntoDirectory(
						widgetsFile.getAbsolutePath(),
						unzipDestination);
				
				widgetDirList.add(unzipDestination);
			}  else  {
				if (widgetsFile.getName().endsWith(".ear"))  {
					try  {
						if (widgetsFile.exists())  {
							
							String copyDir = widgetsFile.getName();
							copyDir = copyDir.substring(0, copyDir.indexOf(".ear"));
							
							File widgetDir = new File(widgetDestination, copyDir);
							File earDir = new File(widgetDir, "ear");
							
							File earDestination = new File(earDir, widgetsFile.getName());
							
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "Copying file = ["+widgetsFile.getAbsolutePath()+"]");
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "... to destination = ["+earDestination+"]");
														
							FileUtilities.copyFile(widgetsFile, earDestination, true);
							
							widgetDirList.add(widgetDir);
						}
					}  catch (Exception e)  {
						logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error processing widget ear...", e);
					}
				}  else  {
					// A single file that is neither zip nor ear is only logged, and the returned
					// list stays empty.
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "Invalid file was specified: ["+widgetsFile.getName()+"]");
				}
			}
		}
		
		logger.exiting(SRC_CLASS, METHOD);
		
		return widgetDirList;
	}
	
	/**
	 * Deploys the ears, imports the catalogs, updates the endpoints, imports the
	 * templates and installs the help plugins of one widget directory.
	 * @param serverName
	 * @param nodeName
	 * @param earDirectory
	 * @param catalogDirectory
	 * @throws Exception
	 */
	public static void installWidgets(
			String serverName, 
			String nodeName,
			String clusterName,
			String dmHost,
			String dmPort,
			String dmUser,
			String dmPassword,
			String earDirectory,
			String catalogDirectory, 
			String endpointsDirectory,
			String helpPluginsSrc,
			String templatesDirectory,
			Session session,
			String purpose,
			String timeStamp,
			BSpaceInstallWidgetsTask task,
			String portaluser,
			String portalpassword)
		throws Exception {
		final String SRC_METHOD = "installWidgets";
		
		logger.entering(SRC_CLASS, SRC_METHOD);
		
		// The ear step runs only when the ear folder exists; the catalog, endpoint, template and
		// help steps below run either way and deal with their own missing folders.
		if (new File(earDirectory).exists() && new File(earDirectory).isDirectory())  {
			
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Processing ears at [" + earDirectory +"]");
			
			// These parameters are handed as they are to the deployMashupsEAR admin command
			// through deployMashupsEAR.
			Map commandMap = new HashMap();
			commandMap.put("serverName", serverName);
			commandMap.put("nodeName", nodeName);
			commandMap.put("clusterName", clusterName);
			commandMap.put("dmHost", dmHost);
			commandMap.put("dmPort", dmPort);
			commandMap.put("dmUser", dmUser);
			commandMap.put("dmPassword", dmPassword);
			commandMap.put("earDirectoryName", earDirectory);
			
			// remove mm.was.ear file
			try {
				// mm.was.ear is removed from the widget's ear folder before the deploy command is
				// given that folder; a failed delete is only logged at FINE.
				File mmear = new File(earDirectory+ fileSeparator+"mm.was.ear");
				if(mmear.exists())
				{	
					mmear.delete(); 
				}
			}
			catch (Exception e) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,e.getLocalizedMessage());
			}
			/* 
			 * if not installing on cluster then install ears on this server 
			 * else ears need to be installed from dmgr
			 */
			if (!BSpaceInstallWidgetsTask.installingOnCluster )  
			{	
				try  {
					deployMashupsEAR(session, commandMap);
				}  catch (Exception e)  {
					// A failed deploy is logged as SEVERE, with the detail at FINE, and the
					// session is still saved, so the later steps go ahead.
					logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"deployMashupsEAR()"));
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"deployMashupsEAR()"+e.getMessage()));
				}
				
				// save the session
				task.saveSession(session);
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "As this is a cluster install,  installEars() was not invoked. Ears must be installed on the cluster via Dmgr ");
			}

		}  
		
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "#### catalogDirectory = "+catalogDirectory);
		
		try  {
			// Failures reach this method only as exceptions; the boolean the import returns is not
			// checked here, and per-file failures are logged inside the import.
			BSpaceWidgetHelper.importCatalogXMLIntoPortal(serverName, nodeName, clusterName, new File(catalogDirectory), session, purpose, timeStamp);
		}  catch (Exception e)  {
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importCatalogXMLIntoPortal()"));
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importCatalogXMLIntoPortal()"+e.getMessage()));
			
		}

		// save the session
		if (!BSpaceInstallWidgetsTask.installingOnCluster )  
		{
			// The session is saved after each step only for single-server installs; in cluster
			// mode this method never saves it.
			task.saveSession(session);
		}
		
		// noEndpoints is a static flag on the task; when it is set, the endpoint step is skipped
		// entirely.
		if (!BSpaceInstallWidgetsTask.noEndpoints)
		{
			// process Endpoints to update the WP database
			try  {
				BSpaceWidgetHelper.processEndpoints(serverName, nodeName, clusterName, 
						dmHost, dmPort, dmUser, dmPassword, new File(endpointsDirectory), session,
					purpose, timeStamp);			
			}  catch (Exception e)  {
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"processEndpoints()"));
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"processEndpoints()"+e.getMessage()));
			}
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Ignoring endpoint update as specified in the command args");
		}

		// save the session
		if (!BSpaceInstallWidgetsTask.installingOnCluster )  
		{
			task.saveSession(session);
		}
		
		//  Import BPM widget templates into Portal
		if (portaluser != null && portalpassword != null)
		{	
			try  {
				// A false result, such as a wsadmin run with a non-zero exit, is logged as SEVERE
				// but does not stop the help step. Both portal credentials must be non-null to get
				// here, and empty strings still pass that check.
				if(false == importBPMTemplates(templatesDirectory, portaluser, portalpassword))	{
					logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importBPMTemplates()"));
				}
			}  catch (Exception e)  {
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importBPMTemplates()"));
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importBPMTemplates()")+e.getLocalizedMessage());
			}
		} 
		else
		{
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "#### will not import widget templates as portaluser/password were not specified/were null. ");
		}				
		
		try {
			
			// Builds and creates the profile's BusinessSpace/widgets folder; if that throws, the
			// catch below logs it and the help step is skipped.
			String unzipDirPath = profileInstallRoot + File.separator +
			"BusinessSpace" + File.separator
			+ "widgets";
			
			File unzipDir = new File(unzipDirPath);
			File unzipDestination = FileUtilities.createDirectory(unzipDir);
			File unzipDestinationHelp = new File(unzipDestination,"help");

			// process installation of help plugins
			try  {
				// The help path is passed even when the widget has no help folder, in which case
				// processHelpPlugins copies nothing.
				BSpaceWidgetHelper.processHelpPlugins(serverName, nodeName, clusterName, new File(helpPluginsSrc), session);
			}  catch (Exception e)  {
				logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"processHelpPlugins()"));
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"processHelpPlugins()")+e.getLocalizedMessage());
			}
		}
		catch(IOException iox){
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, iox.getLocalizedMessage());
		}
		catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getLocalizedMessage());
		}
		
		logger.exiting(SRC_CLASS, SRC_METHOD);
		
	}
	
	/**
	 * 
	 * @param session
	 * @param serverName
	 * @param nodeName
	 * @param endpoints
	 * @throws Exception
	 */
	public static void processEndpoints(
			String serverName,
			String nodeName,
			String clusterName,
			String dmHost,
			String dmPort,
			String dmUser,
			String dmPassword,
			File endpoints,
			Session session,
			String purpose, 
			String timeStamp)
		throws Exception {
		
		final String SRC_METHOD = "processEndpoints()";
		logger.entering(SRC_CLASS, SRC_METHOD);
		
		
		
		// Both branches below send this map; the single-server branch swaps save for commonui
		// before calling its command.
		HashMap map = new HashMap();
		map.put("serverName", serverName);
		map.put("nodeName", nodeName);
		map.put("clusterName", clusterName);
		map.put("dmHost", dmHost);
		map.put("dmPort", dmPort);
		map.put("dmUser", dmUser);
		map.put("dmPassword", dmPassword);
		map.put("endpointBindingDirectoryName", endpoints.getAbsolutePath());
		map.put("prefix", "WP Mashup ");
		map.put("save", "true");	
		
		//set the endpoint file to a static member.. this is to pass
		//it over to the UpdateEndpoinBindingsCommand
		UpdateEndpointBindingsCommand.widgetEndpointDir = endpoints.getAbsolutePath();

		String endpointBindingDirectoryName = endpoints.getAbsolutePath();
		if (endpointBindingDirectoryName!=null&&endpointBindingDirectoryName.length()!=0){
			// log a copy of the map that hides the password
			HashMap logMap = new HashMap(map);
			logMap.put("dmPassword", "********");
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " commandMap = "+logMap);		
			try{
				/* 
				 * if not installing on cluster then update endpoints, else only
				 * update db as endpoints will be updated from dmgr.
				 */
				if (BSpaceInstallWidgetsTask.installingOnCluster)
				{
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "#### updating endpoints on dmgr using Mashups command. Remote save=true.");
					// Failures reach installWidgets, which logs them.
					WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);
				} else {
					//wbiladmincmdutil will invoke our commands updateEndpointBindingsOnPortal
					map.put("commonui", "true");
					// Single-server runs drop save, add commonui=true and call
					// updateEndpointBindingsOnPortal instead of updateEndpointBinding.
					map.remove("save");
					WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBindingsOnPortal", map, session);
				}
			}catch(WBIConfigException e){
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getLocalizedMessage());
				// Rethrown after logging so installWidgets records it as SEVERE; only
				// WBIConfigException is caught here, and other exceptions pass straight up.
				throw e;
			}	
		}else{
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "endpointBindingDirectoryName passed was null or empty. returning without updating end points ");

		}
	}
	
	/**
	 * Imports catalog into the Portal using a ConfigEngine command
	 * @param sedrverName
	 * @param nodeName
	 * @param catalogs
	 * @throws Exception
	 */
	public static boolean importCatalogXMLIntoPortal(
			String sedrverName, 
			String nodeName,
			String clusterName,
			File catalogs,
			Session session,
			String purpose, 
			String timeStamp)
		throws Exception {
		final String METHOD = "importCatalogXMLIntoPortal()";
		boolean result = false;

		String pathToCatalogXML = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "mm.runtime.prof" + fileSeparator + "config" + fileSeparator + "catalog_default.xml";
		
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "catalogSourceDir = "+ catalogs);
		
		// Runs first: it saves catalog_default.xml with includes for this folder's catalogs and
		// copies it into the same folder, so the listing below picks that file up and it is
		// imported along with the widget's own catalogs.
		BSpaceWidgetHelper.updateDefaultCatalog(catalogs);
		
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogs, ".xml");
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "# catalogFiles = "+ (catalogFiles != null ? catalogFiles.length : 0) +" {"+ catalogFiles+"}"  );
		if (catalogFiles != null && catalogFiles.length > 0)  {
			for (int i=0; i < catalogFiles.length; i++)
			{
				String catalogName = catalogFiles[i].getName();
				String filePath =catalogFiles[i].getCanonicalPath();
				filePath = filePath.replace("\\", "/");
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Invoking Portal ConfigEngine on the file "+catalogFiles[i].getName());
				// Each catalog is imported by its own ConfigEngine run with the import-config-file
				// target; the property name is mashups. plus the file name, for example
				// mashups.catalog_orders.xml.
				String[] cmdArray = new String[] {	
						profileInstallRoot + fileSeparator + "ConfigEngine"+fileSeparator + getConfigEngineCommand(), 
						"import-config-file",
						"-DMMImportFile="+filePath,
						"-DMMImportFilePropertyName="+"mashups."+catalogFiles[i].getName()};
				// This joined string is used only in the log text; the process itself is started
				// from cmdArray, so the two have to be kept in step by hand.
				String  tmp = "import-config-file"+" "+"-DMMImportFile="+filePath+" "+"-DMMImportFilePropertyName="+"mashups." +catalogFiles[i].getName();
				
				String command = getConfigEngineCommand()+" "+tmp;
				String finalCommandString = profileInstallRoot + fileSeparator + "ConfigEngine" + fileSeparator + command;
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = "+ finalCommandString);		
				Process child = Runtime.getRuntime().exec(cmdArray);
				// Handlers are started on both child streams before waitFor; a child whose output
				// pipes are not read can block once their buffers fill, and waitFor would then
				// never return.
				ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
				ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
				errorLogger.start();
				outputLogger.start();
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
				// Blocks until this catalog's run ends, so catalogs are imported strictly one
				// after another.
				int exitValue = child.waitFor();
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue="+exitValue);
				child.getInputStream();
								
				if (exitValue == 0)  {
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true ");
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command to import catalog xml succeeded . Command issued to Portal = [ "+ finalCommandString+" ]");
					// result ends true only if every run exits 0: the first success sets it, later
					// successes keep it, and any failure clears it for good, because later files
					// cannot set it again. Exit codes 0, 1, 0 give true, false, false.
					result = (i == 0) || result;
					logger.exiting(SRC_CLASS, METHOD);
				}  else  {
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command failed.  Make sure wkplc.properties under wp_profile/ConfigEngine/ is having proper passwords for wasPassword and PortalAdminPwd. Also, cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "+ finalCommandString);
					result = false;
					logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"importCatalogXMLIntoPortal() "+catalogName));
					logger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command to import catalog xml failed. Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "+ finalCommandString);
					
					logger.exiting(SRC_CLASS, METHOD);
				}
				
			}
			// Returns only after all files have been tried, even when some failed; a failed run
			// never raises an exception.
			return result;
		}else{  			
			// An empty or unlistable catalogs folder returns false after a WARNING.
			logger.logp(Level.WARNING, SRC_CLASS, METHOD,  MessageFormat.format(Messages.getMessage("CWMOO12051E"),"catalog xml file(s) "));
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "No widget catalog xml files found.");
			logger.exiting(SRC_CLASS, METHOD);
			return false;
		}
	}
	
	/**
	 * Picks the script by os.name: ConfigEngine.bat when the name contains Windows or windows,
	 * otherwise ConfigEngine.sh.
	 */
	private static String getConfigEngineCommand()
	{
		final String METHOD = "getConfigEngineCommand()";
		String ConfigEngineCommand = "ConfigEngine.sh";
		final String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows"))
		{
			ConfigEngineCommand = "ConfigEngine.bat";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=Windows, Command = "+ ConfigEngineCommand);
		}
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "Command = "+ ConfigEngineCommand+"os="+os);
		return ConfigEngineCommand;
	}
	
	/**
	 * Runs the whole line through exec(String), which splits it on whitespace, so a path
	 * containing spaces turns into several arguments; the result is true on exit code 0.
	 */
	private boolean invokeConfigEngineCommand(String finalCommandString) throws IOException, InterruptedException {
		final String METHOD = "invokeConfigEngineCommand()";
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = "+ finalCommandString);		
		Process child = Runtime.getRuntime().exec(finalCommandString);
		ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
		ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
		errorLogger.start();
		outputLogger.start();
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
		int exitValue = child.waitFor();
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue="+exitValue);
		child.getInputStream();
						
		if (exitValue == 0)  {
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true ");
			logger.exiting(SRC_CLASS, METHOD);
			return true;
		}  else  {
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "ConfigEngine command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "+ finalCommandString);
			logger.exiting(SRC_CLASS, METHOD);
			return false;
		}
	}
	
	/**
	 * Copies the widget help plugins into the profile's help directory.
	 * @param serverName
	 * @param nodeName
	 * @param helpPluginsSrc
	 * @throws Exception
	 */
	public static void processHelpPlugins(
			String serverName, 
			String nodeName,
			String clusterName,
			File helpPluginsSrc,
			Session session) 
		throws Exception {
		final String SRC_METHOD = "processHelpPlugins";
		
		logger.entering(SRC_CLASS, SRC_METHOD);
		
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "helpPlugins : ["+helpPluginsSrc.getAbsolutePath()+"]");
		
		// widget help plugin destination
		String helpDir = profileInstallRoot + File.separator + "config" +
		File.separator + "BusinessSpace" + File.separator +
		"help";

		// profile/config/BusinessSpace/help, created on first use, which is a different folder
		// from the BusinessSpace/widgets folder used for unpacking.
		File helpDestination = new File(helpDir);
		if (!helpDestination.exists())  {
			helpDestination.mkdirs();
		}
				
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "helpDestination : ["+helpDestination+"]");
		// A missing source copies nothing and the method returns normally.
		if (helpPluginsSrc.exists())  {
			// A single file is copied into the help folder under its own name, and a folder is
			// handed to copyDirectory with the help folder as its target.
			if (!helpPluginsSrc.isDirectory())  {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "helpDestination is not a dir : copying file["+helpDestination+"]");
				FileUtilities.copyFile(
					helpPluginsSrc,
					new File(helpDestination, helpPluginsSrc.getName()),
					true);
			} else {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "helpDestination is a dir : copying dir ["+helpDestination+"]");
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "helpDestination is not a dir : ["+helpDestination+"]");					
				FileUtilities.copyDirectory(helpPluginsSrc, helpDestination, true);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "done copying ["+helpPluginsSrc+"] to ["+helpDestination+"]");
			}
		}
		
		logger.exiting(SRC_CLASS, SRC_METHOD);
		
	}
		
	/**
	 * Returns the widgets directory for the given purpose and time stamp, creating it if needed.
	 * @param purpose
	 * @param timeStamp
	 */
	public static File getWidgetsDestination(String purpose, String timeStamp) {
		// widget template installation widget directory
		String widgetsDestination = profileInstallRoot+File.separator+"BusinessSpace"+File.separator+"widgets";
		// Purpose install with timeStamp 42 gives BusinessSpace/widgets/install.42 under the
		// profile; calling again with the same pair reuses the existing folder, and earlier
		// content stays in it.
		widgetsDestination += File.separator + purpose + "." + timeStamp;
		
		File widgetsDir = new File(widgetsDestination);
		if (!widgetsDir.exists())  {
			widgetsDir.mkdirs();
		}

		logger.logp(Level.FINE, SRC_CLASS, "getWidgetsDestination", "widgetsDir : ["+widgetsDir+"]");
		
		return widgetsDir;
	}
	
	/**
	 * @param session
	 * @param commandMap
	 * @throws WBIConfigException
	 */
	public static void deployMashupsEAR(Session session, Map commandMap) throws WBIConfigException {
		// Thin wrapper around the admin command; failures surface to installWidgets as
		// WBIConfigException.
		WBIAdminCmdUtil.invokeAdminCmd("deployMashupsEAR", commandMap, session);		

	}

	/**
	 * Description: Method to add the widget catalogs to catalog_default.xml and copy the
	 * updated catalog_default.xml to widget's catalog folder
	 * @param catalogsDir
	 * @throws Exception
	 */
	protected static void updateDefaultCatalog(File catalogsDir) throws Exception
	{

		final String METHOD = "updateDefaultCatalog()";
		
		logger.entering(SRC_CLASS, METHOD);
				
		// The listing is taken before catalog_default.xml is copied in at the end, so on a first
		// run that copy is not among the files processed here.
		File[] catalogFiles = FileUtilities.getFilesFromDirectory(catalogsDir, ".xml");

		if (catalogFiles != null)
		{
			// Same path that importCatalogXMLIntoPortal builds; the file is loaded, edited and
			// saved in place.
			String pathToCatalogXML = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "mm.runtime.prof" + fileSeparator + "config" + fileSeparator + "catalog_default.xml";

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "### processing widget catalog in catalogsDir = "+catalogsDir);		
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "pathToCatalogXML = "+pathToCatalogXML);		
			
			File catalogDeafult = new File(pathToCatalogXML);
			
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "Uploading the file ["+catalogDeafult.getAbsolutePath()+"]");
			
			Document catalogDoc = BSpaceAdminHelper.loadDocument(catalogDeafult);
			
			Element catalogElem = catalogDoc.getDocumentElement();
			
			NodeList elems = catalogElem.getElementsByTagName("resource-type");
			
			NodeList includeElems = catalogElem.getElementsByTagName("include");
			
			if (elems.getLength() > 0)  {
				Element resType = (Element)elems.item(0);
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "elems.item(0) = ["+((Element)elems.item(0))+"]");
				Node nextElem = resType.getNextSibling();
				// Inserts work as in registerCatalog: each new include goes straight after the
				// first resource-type, ahead of the one added before it, and the live include list
				// stops duplicates.
				for (int i = 0; i < catalogFiles.length; i++)  {
					try  {
						if (catalogFiles[i].exists())  {
							
							logger.logp(Level.FINE, SRC_CLASS, METHOD, "Opening catalog = ["+catalogFiles[i].getName()+"]");
							String catName = catalogFiles[i].getName();
							catName = catName.substring(catName.indexOf("_")+1, catName.length()-4);
							logger.logp(Level.FINE, SRC_CLASS, METHOD, ">>> catName = ["+catName+"]");
							
							boolean exist = false;
							for (int j=0; j < includeElems.getLength(); j++)  {
								if (catName.equals(((Element)includeElems.item(j)).getAttribute("catalog")))  {
									exist = true;
									logger.logp(Level.FINE, SRC_CLASS, METHOD, ">>> catName  ["+catName+"]  exists, breaking.");
									break;
								}
							} 
							
							// The name default is skipped, so catalog_default.xml, which this
							// method copies into the same folder, never gets an include of itself
							// when the method runs on that folder again.
							if (!exist && !"default".equals(catName))  {
								Element newElem = catalogDoc.createElement("include");
								logger.logp(Level.FINE, SRC_CLASS, METHOD, ">>> catName  ["+catName+"] DOES NOT exist. Creating a new include.");
								newElem.setAttribute("catalog", catName);
								nextElem = catalogElem.insertBefore(newElem, nextElem);
							}
						}
					}  catch (Exception e)  {
						logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error registering catalogs...", e);
					}
				}
				
				XMLWriter.save(catalogDoc, URI.createFileURI(catalogDeafult.getAbsolutePath()));
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Was not able to find the <resource-type> element. elems.getLength = ["+elems.getLength()+"]");
			}	
			
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "### About to copy updated catalog_default to widget's catalog folder for processing");
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "### catalogsDir.getAbsolutePath() = " + catalogsDir.getAbsolutePath());
			// The copy happens whether or not the document was edited, so the catalogs folder gets
			// the profile's current catalog_default.xml whenever the .xml listing is non-null.
			FileUtilities.copyFile(new File(pathToCatalogXML), new File(catalogsDir.getAbsolutePath() + fileSeparator + "catalog_default.xml"), true);
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "### Done copying updated catalog_default to widget's catalog folder.");
		}  else  {
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "No catalog was found!");
		}
		
		
		logger.exiting(SRC_CLASS, METHOD);
		return;

	}

	public static boolean importBPMTemplates(String pathToFolderContainingTemplates,
			String portaluser, String portalpassword)	{

		logger.logp(Level.FINE, SRC_CLASS, "importBPMTemplates()", "pathToFolderContainingTemplates = " + pathToFolderContainingTemplates);

		String fileNameList = " ";		

		// A widget without a templates folder counts as success, and the caller logs nothing.
		if (false == new File(pathToFolderContainingTemplates).exists())	{
			logger.logp(Level.FINE, SRC_CLASS, "importBPMTemplates()", "This widget perhaps has no templates");
			return true;
		}
		File[] templateZips = FileUtilities.getFilesFromDirectory(
				new File(pathToFolderContainingTemplates), ".zip");

		boolean problemsOccurred = false;
		final String os = System.getProperty("os.name");

		// fileNameList goes only to the log: on Unix the paths are separated by spaces, on Windows
		// each is wrapped in double quotes, and separators become slashes in both.
		for (int i = 0; i < templateZips.length; i++)	{
			if (!(os.contains("Windows") || 
					os.contains("windows"))) {
				// For Unix - adding space as suffix to the file name
				fileNameList+= templateZips[i].getAbsolutePath().replace(fileSeparator, "/") + " ";
			} else {
				// For Windows - enclose file names in quotes
				fileNameList+= '"' + templateZips[i].getAbsolutePath().replace(fileSeparator, "/") + '"' + " " ;
			}
		}
		logger.logp(Level.FINE, SRC_CLASS, "importBPMTemplates()", "*** fileNameList = "
				+ fileNameList);

		// All the zips go to a single wsadmin run, and that run's outcome becomes this method's
		// result.
		if (false == importBPMTemplateZip(templateZips, portaluser, portalpassword))	{
			problemsOccurred=true;
			logger.logp(Level.FINE, SRC_CLASS, "importBPMTemplates()", "*** problems occurred importing template ZIPs = ");				
		}

		return (false == problemsOccurred);
	}

	public static boolean importBPMTemplateZip(File[] templateZIP, String portaluser,
			String portalpassword) {

		final String SRC_METHOD = "importBPMTemplates()";
		final String unixSeparator = "/";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
				"*** templateZIP = " + templateZIP);

		// change \ to / for windows substitution
		String unixStyleWasInstallRoot = wasInstallRoot;
		// Backslashes become slashes so the jacl script path below uses / on every platform.
		unixStyleWasInstallRoot = unixStyleWasInstallRoot.replace('\\','/');
		
		String jaclfileLocation = unixStyleWasInstallRoot + unixSeparator
				+ "BusinessSpace" + unixSeparator
				+ "scripts" + unixSeparator + "portal";

		String commandString1 = null; // wsadmin command

		// Classpath template of nine jars; the placeholders are filled in below.
		String baseString1 = "<#WpsInstallLocation#>/base/wp.script/lib/wp.script.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.script/shared/app/scripting/wp.link.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.base/shared/app/wp.base.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.model.api/shared/app/wp.model.api.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.user.api/shared/app/wp.user.api.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.cmd.base/shared/app/wp.cmd.base.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.db.api/shared/app/wp.db.api.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.api/script/shared/app/scripting/wp.ai.api.script.jar<#path.separator#>"
				+ "<#WpsInstallLocation#>/base/wp.ai.io.impl/script/shared/app/scripting/wp.ai.io.impl.script.jar";

		// The install-location placeholder takes the first line of portal.root, read by
		// getPortalRoot.
		baseString1 = baseString1.replace("<#WpsInstallLocation#>", getPortalRoot());
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "** baseString1 = "
				+ baseString1);
		// With root R on Windows, R/a.jar<#path.separator#>R/b.jar becomes R/a.jar;R/b.jar, and it
		// uses a colon elsewhere.
		baseString1 = baseString1.replace("<#path.separator#>",  classpathDelimiter);

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "*** baseString1 = "
				+ baseString1);
		
		// profile/bin/wsadmin.sh or wsadmin.bat; quotes added here for a path with spaces are
		// stripped again when finalCmdVector is built.
		commandString1 = profileInstallRoot + fileSeparator + "bin"
				+ fileSeparator + getWsAdminCommand();
		if ( commandString1.contains(" ")) {
			commandString1 = '"' + commandString1 + '"';
		}
		String[] finalCmdArray = new String[0];
		@SuppressWarnings("rawtypes") Vector cmdVector = new Vector(); //commands
		Vector finalCmdVector = new Vector(); //cmds without quotes

		boolean containsSpaces = false;
		if (commandString1.contains(" ")
				|| baseString1.contains(" ")
				|| jaclfileLocation.contains(" ")) {
			containsSpaces = true;
		}

		try
		{
			// Layout the masking depends on: 0 script, 2 classpath, 4 user, 6 password, 8 port, 10
			// language, 12 jacl file, each after its flag, then 13 portal user, 14 portal password
			// and 15 the ServerName from wkplc.properties. The user and password come from static
			// fields on BSpaceInstallWidgetsTask, which must be set first. Adding or removing an
			// argument before index 15 moves the passwords off the masked indices.
			String[] cmdArray = new String[] { commandString1,
					"-wsadmin_classpath", baseString1,
					"-user", BSpaceInstallWidgetsTask.wasusername,
					"-password", BSpaceInstallWidgetsTask.waspassword,
					"-port",
					PortalPortDetector.getSOAPPort(profileInstallRoot
							+ fileSeparator + "config" + fileSeparator
							+ "cells"), 
					"-lang", "jacl",
					"-f",
					jaclfileLocation + unixSeparator
							+ "importBSpaceTemplate.jacl",
					portaluser, portalpassword, getServerNameFromWKPLC() };

			finalCmdArray = cmdArray;

			for (int i = 0; i < cmdArray.length; i++)
			{
				cmdVector.add(cmdArray[i]);
			}
			
	 		// One argument per template zip follows the fixed part, with backslashes turned into
	 		// slashes.
	 		for (int i = 0; i < templateZIP.length; i++) {

				String path =templateZIP[i].toString();
				path = path.replace("\\", "/");
				logger.logp(Level.FINE, SRC_CLASS,
						SRC_METHOD, "****# path = " + path);

				cmdVector.add(path);
		 	 }

		} catch (Exception e) {
			// Any exception while building the arguments, for example from the port lookup,
			// returns false without starting wsadmin.
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getMessage());
			return false;
		}


		try{
			finalCmdVector = cmdVector;
			
			// Rebuilt element by element from cmdVector with the same indices, which the password
			// positions 6 and 14 rely on.
			finalCmdVector = new Vector();
			for (int i = 0; i < cmdVector.size(); i++) {
				// Every double quote is stripped from every argument except the two passwords. This
				// also undoes the quoting of commandString1 above; on Windows, only the classpath
				// gets quotes back below.
				finalCmdVector.add(i, (i == 6 || i == 14) ? cmdVector.elementAt(i)
						: ((String) cmdVector.elementAt(i)).replace("\"", ""));
			}
			for (int i = 0; i < finalCmdVector.size(); i++) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "**# Command["
						+ i + "] = "
						+ maskPasswordArgument(i, (String) finalCmdVector.elementAt(i)));
			}
			final String os = System.getProperty("os.name");
			if (os.contains("Windows") || 
				os.contains("windows"))	{
				// On Windows only the classpath is wrapped in quotes again, and it is put back at
				// index 2 so the layout stays the same.
				String wsadmin_classpath = (String) finalCmdVector.elementAt(2);
				wsadmin_classpath = '"'+wsadmin_classpath+'"';
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "OS=Windows, wsadmin_classpath = "+ wsadmin_classpath);
				finalCmdVector.remove(2);			
				finalCmdVector.add(2, wsadmin_classpath);
			}

			// Copied into an array for exec(String[]), which passes each element as one argument.
			String[] argArray = new String[finalCmdVector.size()];
			int i=0;
			for(String arg: (Vector<String>)finalCmdVector) {
				argArray[i++]=arg;
			}

			// The call catches its own exceptions and returns false, so the two catches below
			// mainly guard the steps before it.
			boolean result = invokeWsAdminCommand(argArray);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "**** result = "+ result);
			return result;
		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}
	}
	
	// hides the wsadmin password (index 6) and the portal password (index 14) of the template import command
	private static String maskPasswordArgument(int index, String argument) {
		return (index == 6 || index == 14) ? "********" : argument;
	}
	
	/**
	 * Uses the same os.name test as getConfigEngineCommand to choose between wsadmin.bat and
	 * wsadmin.sh.
	 */
	static String getWsAdminCommand()
	{
		final String METHOD = "getWsAdminCommand()";
		String wsadminCommand = "wsadmin.sh";
		final String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows"))
		{	
			wsadminCommand = "wsadmin.bat";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=Windows, Command = "+ wsadminCommand);
		} else {
			wsadminCommand = "wsadmin.sh";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=UNIX, Command = "+ wsadminCommand);		
		}
		return wsadminCommand;
	}
	
	/**
	 * Runs once from the static initializer of classpathDelimiter: a semicolon on Windows, a colon
	 * everywhere else.
	 */
	static String getClassPathDelimiter()
	{
		final String METHOD = "getClassPathDelimiter()";
		String delimiter = ":";
		final String os = System.getProperty("os.name");
		if (os.contains("Windows") || os.contains("windows"))
		{
			delimiter = ";";
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "OS=Windows, classpath delimiter = "+ delimiter);
		} 
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "classpath delimiter = "+ delimiter+" os ="+os);		
		return delimiter;
	}
	
	private static boolean invokeWsAdminCommand(String[] finalCommandString) throws IOException, InterruptedException {
		final String METHOD = "invokeWsAdminCommand()";
		try
		{
			// use forward slashes in all arguments but the passwords
			for (int i = 0; i < finalCommandString.length; i++)  {
				// Every argument except the two passwords is rewritten, user names included, so a
				// backslash there reaches wsadmin as a forward slash.
				finalCommandString[i] = (i == 6 || i == 14) ? finalCommandString[i] : finalCommandString[i].replace("\\", "/");
			}

			// The caller's array has already been rewritten in place above, so the Windows
			// classpath at index 2 also gets slashes; each argument is logged with the passwords
			// masked.
			for (int i = 0; i < finalCommandString.length; i++)  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "**# Command["+i+"] = "+ maskPasswordArgument(i, finalCommandString[i]));
			}			

			logger.logp(Level.FINE, SRC_CLASS, METHOD, "** Command = "+ finalCommandString);		
			// exec(String[]) keeps each element as a single argument, so paths with spaces stay
			// whole, unlike the exec(String) in invokeConfigEngineCommand.
			Process child = Runtime.getRuntime().exec(finalCommandString);
			ProcessOutputStreamHandler errorLogger = new ProcessOutputStreamHandler(child.getErrorStream(), "ERROR");
			ProcessOutputStreamHandler outputLogger = new ProcessOutputStreamHandler(child.getInputStream(), "OUTPUT");
			errorLogger.start();
			outputLogger.start();
			// Waits one second after starting the stream handlers before blocking on the child.
			Thread.sleep(1000);	
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "Begin waiting for child process ");
			int exitValue = child.waitFor();
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "End waiting for child process - exitValue="+exitValue);
					
			if (exitValue == 0)  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Returning true ");
				logger.exiting(SRC_CLASS, METHOD);
				return true;
			}  else  {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "invokeWsAdminCommand() command failed.  Cleanup wp_profile/wstemp folder and <<<<<<MANUALLY EDIT AND RUN THE COMMAND>>>  "+ finalCommandString);
				logger.logp(Level.FINE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand() "+finalCommandString));
				logger.exiting(SRC_CLASS, METHOD);
				return false;
			}
		}
		catch(Exception e)
		{
			// Every exception, including IOException and InterruptedException, is caught here and
			// ends in false after logging.
			logger.logp(Level.FINE, SRC_CLASS, METHOD, e.getLocalizedMessage());
			logger.logp(Level.FINE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),"invokeWsAdminCommand()"));
			
		}
		return false;
	}
	
	/**
	 * Reads only the first line of BusinessSpace/portal.root under the install root; a missing or
	 * unreadable file, or an empty first line, gives null.
	 */
	static String getPortalRoot()
	{
		String file_path = wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator
			+ "portal.root";
		
		String portalServerHome = null;
		logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### file path = "+file_path);
		
		 try
		{
			 // The path is built again here with the same parts as file_path above.
			 BufferedReader in = new BufferedReader(new FileReader(wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator
						+ "portal.root"));
				portalServerHome = in.readLine();
				logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### readLine = "+portalServerHome);
			    in.close();
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", e.getLocalizedMessage());
			return null;
		}
		// An empty first line is treated like a missing one, so callers see null in both cases.
		if(null == portalServerHome || portalServerHome.equals("")) {
			logger.logp(Level.FINE, SRC_CLASS, "getPortalRoot()", "### portalServerHome was null. Make sure portal.root exists under AppServer/BusinessSpace");
			return null;
		}
		return portalServerHome;
	}
	
	/**
	 * Reads ServerName from ConfigEngine/properties/wkplc.properties under the profile and caches
	 * every property in wkplcProps as a side effect.
	 */
	static String getServerNameFromWKPLC ()
	{
		final String SRC_METHOD = "getServerNameFromWKPLC()";
		// load wkplc.properties and read 'ServerName'
		String pathToWKPLCPropFile = profileInstallRoot + fileSeparator + 
			"ConfigEngine" + fileSeparator + "properties" + fileSeparator + "wkplc.properties";
		
		try  {
			Properties tmp = new Properties();
			FileInputStream in = new FileInputStream(pathToWKPLCPropFile);
			try  {
				tmp.load(in);
			}  finally  {
				// The stream is closed in finally, so it is released even when load throws.
				in.close();
			}
			
			// Copies all loaded entries into the shared map, replacing whatever an earlier call
			// stored.
			wkplcProps = new HashMap(tmp);
			
			// Gives null when wkplc.properties has no ServerName key.
			String server_name =(String)wkplcProps.get("ServerName");
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "ServerName = "+server_name);
			return server_name;
		}  catch (FileNotFoundException e) {
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12051E"),pathToWKPLCPropFile));
			return null;
		}  catch (IOException e) {
			logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, MessageFormat.format(Messages.getMessage("CWMOO12051E"),pathToWKPLCPropFile));
			return null;		
		}
	}
}
