/*
 * Finds which product augmentations a profile carries by reading the profile registry XML under
 * the WebSphere install root. getNodeAugmentors resolves the node's USER_INSTALL_ROOT through the
 * config session and hands that path to getAugmentorsFromRegistryFile. That method parses the
 * registry, picks the profile element whose path attribute equals the path, collects each
 * augmentor's template attribute and maps the templates to product codes. A node with no profile
 * path, a profile absent from the registry or a malformed profile entry all end in an empty map. A
 * registry that cannot be read or parsed raises an exception.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ProfileUtilities 
{
	private static final String	SRC_CLASS	= ProfileUtilities.class.getName();
	private static final Logger
	logger	= Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	public ProfileUtilities ()
	{
	}

	public static Map<String, String> getNodeAugmentors (Session sess, String sNodeName)
	throws Exception
	{
		final String METHOD = "getNodeAugmentors";
		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "nodeName=["+sNodeName+"]");

		Map<String, String> untrimmedAugmentors = new HashMap<String, String>();
		ObjectName onNodeScope =
				WBIConfigServiceHelper.getNodeScope(
						sess,
						sNodeName);
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "nodeScope = "+sNodeName);

		// get the profile path for this node, we'll use that to match in the profile
		// registry file.
		String sProfilePath = WBIConfigServiceHelper.getWasVariable(sess, onNodeScope, "USER_INSTALL_ROOT");
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "profilePath = "+sProfilePath);
		// A null or empty profile path skips the registry read, so the method returns the empty
		// map created above.
		if (null!=sProfilePath && !"".equals(sProfilePath)) {
			untrimmedAugmentors = getAugmentorsFromRegistryFile(sProfilePath);
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "trimmed augmentors = "+untrimmedAugmentors);
		
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
		
		return untrimmedAugmentors;
	}
	
	public static Map<String, String> getAugmentorsFromRegistryFile (String sProfilePath)
	throws Exception
	{
		final String METHOD = "getAugmentorsFromRegistryFile";
		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		// If was.install.root is unset, wasHome is null and java.io.File treats the child path as
		// relative to the working directory.
		String wasHome = System.getProperty("was.install.root");
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "wasHome=["+wasHome+"], profilePath=["+sProfilePath+"]");

		Map<String, String>
		augmentorMap = new HashMap<String, String>();
		// try 2 locations for the registry file
		File profileRegistry = new File(wasHome, "properties" + File.separator + "profileRegistry.xml");
		// The fallback file is used without checking that it exists; if neither file exists, parse
		// below throws and the exception leaves this method.
		if (!profileRegistry.exists()) {
			profileRegistry = new File(wasHome, "profileRegistry.xml");
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "registryFile = "+profileRegistry);

		DocumentBuilderFactory
		documentbuilderfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder	documentbuilder = documentbuilderfactory.newDocumentBuilder();
		// never resolve external entities or DTDs
		documentbuilder.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document
		document = documentbuilder.parse(profileRegistry);
		
		NodeList nodelistProfiles = document.getElementsByTagName("profile");
		// NB: the method below returns the augmentor templates from the registry file WITHOUT
		//     MODIFICATION. We still need to map them to their product names.
		List galSet = getAugmentorsFromProfilesNodeList(sProfilePath, nodelistProfiles);
		augmentorMap = getTrimmedAugmentorsList (galSet);
		BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "augmentors = "+augmentorMap);
		
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
		
		return augmentorMap;
	}
	
	private static List getAugmentorsFromProfilesNodeList (String sProfilePath, NodeList nodelistProfiles)
	{
		final String METHOD = "getAugmentorsFromProfilesNodeList";
		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		List augList = new ArrayList();
		boolean found = false;
		try {
			Node nodeProfileThis = null;
			// The found flag ends the loop at the first profile whose path attribute equals the
			// given path exactly, so any later duplicate entries are ignored.
			for (int i=0 ; !found && i<nodelistProfiles.getLength() ; i++) {
				nodeProfileThis = nodelistProfiles.item(i);
		        // A profile without a path attribute makes getNamedItem return null and throws
		        // here. The catch below then returns the empty list, because augList is replaced
		        // only after a successful match.
		        String pathAttrib = nodeProfileThis.getAttributes().getNamedItem("path").getNodeValue();
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "pathAttrib = "+pathAttrib);
				if (pathAttrib.equals(sProfilePath)) {
					found = true;
					augList = getAugmentorsFromProfileElement((Element)nodeProfileThis);
				}
			}
		} catch (Exception e) { 
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Did not find  = "+e.getMessage());
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "full augmentors = "+augList);
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
		return augList;
	}
	
	private static List getAugmentorsFromProfileElement (Element nodeProfileThis)
	{
		final String METHOD = "getAugmentorsFromProfileElement";
		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		List augList = null;
		Element elementProfileThis = (Element)nodeProfileThis;
		// getElementsByTagName searches all descendants, so augmentor elements nested at any depth
		// under the profile are collected, in document order.
		NodeList nodelistAugmentors = elementProfileThis.getElementsByTagName("augmentor");
		augList = new Vector();
		Node nodeAugmentorThis = null;
		String sAugmentorPath = null;
		for (int j=0 ; j<nodelistAugmentors.getLength() ; j++) {
			nodeAugmentorThis = nodelistAugmentors.item(j);
			// An augmentor without a template attribute throws here, and the caller's catch
			// discards the whole list.
			sAugmentorPath = nodeAugmentorThis.getAttributes().getNamedItem("template").getNodeValue();
			augList.add(sAugmentorPath);
		}
		BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "augmentors = "+augList);
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
		return augList;
	}
	
	/**
	 * 
	 * Maps the augmentor template paths to product names. The key is the product
	 * name, the value the short augmentor name matched in the template path.
	 */
	private static Map<String, String> getTrimmedAugmentorsList (List galSet)
	{
		// I'm using a HashMap to do a conversion. The value field will contain
		// the symbolic (short) name.
		Map<String, String> augSet = new HashMap<String, String>();
		Iterator iter = galSet.iterator();
		String aug = null;
		while (iter.hasNext()) {
			aug = (String)iter.next();
			// Only the first matching check counts, so a template containing both wbiserver and
			// esbserver yields only WPS. Repeated templates overwrite the same key, so each code
			// appears at most once. For example, templates containing wbiserver and then wbmonitor
			// give {WPS=wbiserver, WBM=wbmonitor}. Templates matching none of the checks are
			// dropped.
			if (aug.indexOf("wbiserver")!=-1) {
				augSet.put("WPS", "wbiserver");
			} else if (aug.indexOf("esbserver")!=-1) {
				augSet.put("WESB", "esbserver");
			} else if (aug.indexOf("wbmonitor")!=-1) {
				augSet.put("WBM", "wbmonitor");
			} else if (aug.indexOf("wbsfabric")!=-1) {
				augSet.put("WBSF", "wbsfabric");
			} else if (aug.indexOf("wpbs")!=-1) {
				augSet.put("WBC", "wpbs");
			}
		}
		return augSet;
	}
}
