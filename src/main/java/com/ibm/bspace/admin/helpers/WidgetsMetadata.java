/*
 * Holds a target server's session, node, server, cluster and cell names together with the product
 * codes that widget metadata should cover. Both constructors start the list with CORE. The
 * five-argument constructor then queries node metadata through BSpaceAdminHelper and appends a
 * code for each product it detects. The no-argument constructor leaves detection to callers, who
 * can append codes with addTargetProduct. Detection failures are only logged and never reach the
 * caller.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.websphere.management.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

public class WidgetsMetadata {
	
	protected Session session = null;
	protected String nodeName = "";
	protected String serverName = "";
	protected String cellName = "";
	protected String clusterName = "";
	protected boolean manageProfiles = false;

	/**
	 * A list, not a set: the same code can be added more than once, for example WESB when both the
	 * process server and the ESB version properties are present.
	 */
	protected List targetProducts = new ArrayList();

	private final static String CLASSNAME = WidgetsMetadata.class.getSimpleName();
	
	public WidgetsMetadata() {
		targetProducts.add("CORE");
	}
	
	public WidgetsMetadata (Session sess, String sServerName, String sNodeName, String sClusterName, boolean bManageProfiles) {
		this.session = sess;
		this.serverName = sServerName;
		this.nodeName = sNodeName;
		this.clusterName = sClusterName;
		this.manageProfiles = bManageProfiles;
		targetProducts.add("CORE");
		// setTargetProducts also catches its own exceptions, and this catch only logs, so a failed
		// lookup does not stop construction.
		try {
			setTargetProducts();
		} catch (Exception e) {
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, "WidgetsMetadata()", 
									"Was not able to obtain node Metadata information!", e);
		}
	}
	
	public void addTargetProduct(String name) {
		targetProducts.add(name);
	}
	
	/**
	 * Returns the live list, so changes made by callers are seen by this object.
	 */
	public List getTargetProducts() {
		return this.targetProducts;
	}
	
	
	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}
	
	private void setTargetProducts() throws Exception { 
		
	  final String METHOD = "setWidgetsTargetProducts"; 

      // Build the list of targetProducts we should include in the metadata.

      try {
    	  String nodeName2Query = null;
	      Properties nodeProperties = null;
		  // nodeName defaults to an empty string, so the cluster branch runs only when a null node
		  // name was passed in. A node name takes priority over a cluster name.
		  if ( null != session && null != nodeName ) {
			nodeProperties = BSpaceAdminHelper.getNodMetadata(session, nodeName);
			nodeName2Query = nodeName;
		  } else if ( null != session && null != clusterName) {
			// going to assume a homogeneous environment so you only have to query 1
			Set<String> mems = BSpaceAdminHelper.getNodeNamesFromCluster(session, clusterName);
			// An empty cluster leaves nodeProperties null, and only the CORE entry remains.
			if ( ! mems.isEmpty() ) { 
				Object[] names = mems.toArray();
				nodeProperties = BSpaceAdminHelper.getNodMetadata(session, names[0].toString());
				nodeName2Query = names[0].toString();
			}
		  }
		  if ( null != nodeProperties ) {
			String installedProducts = nodeProperties.getProperty("com.ibm.websphere.installed.products");
			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "installedProducts = " + installedProducts);
            // Check for WebSphere Process Server targetProducts.
            if (null != nodeProperties.getProperty("com.ibm.websphere.wbiProductVersion")) {
                BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WPS");
                addTargetProduct("WPS");
                addTargetProduct("WESB");
            } else if (null != nodeProperties.getProperty("com.ibm.websphere.wbiProductShortName")) {
            	
            	if ( null != nodeProperties.getProperty("com.ibm.websphere.esbProductShortName") ) {
            		addTargetProduct("WESB");
            	} else if ( nodeProperties.getProperty("com.ibm.websphere.wbiProductShortName").equals("WPS") ) {
                    BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WPS");
                    addTargetProduct("WPS");
                    addTargetProduct("WESB");
            	} 
            } else {
            	if  ( null != installedProducts ) {
            		if ( installedProducts.indexOf("WBI_") != -1 && null == nodeProperties.getProperty("com.ibm.websphere.wbmFeaturePackProductVersion")) {
            			BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WPS");
            			addTargetProduct("WPS");
            			addTargetProduct("WESB");
            		}
            	}
            }
            
            // This check runs whatever the branch above chose, which is how WESB can end up listed
            // twice.
            if ( null != nodeProperties.getProperty("com.ibm.websphere.esbProductVersion")) {
            	BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WESB");
                addTargetProduct("WESB");
            }
                       
            // The monitor version property wins. The short name is consulted only when the version
            // is absent, and it must equal WBM exactly.
            if (null != nodeProperties.getProperty("com.ibm.websphere.wbmFeaturePackProductVersion")) {
                BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WBM");
                addTargetProduct("WBM");
            } else if ( null != nodeProperties.getProperty("com.ibm.websphere.wbmFeaturePackProductShortName")) {
            	if ( nodeProperties.getProperty("com.ibm.websphere.wbmFeaturePackProductShortName").equals("WBM")) {
                    BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WBM");
                    addTargetProduct("WBM");
            	}
            }
            
 
            /* Check the "com.ibm.websphere.installed.products" property for the following products
             *
             *   WPBS        -- added as WBC
             *   WBSF        -- added as WBSF
             *   WSRR        -- added as WSRR
             */

            if ( null != installedProducts ) {
            	// These are independent substring tests on the installed-products value, so one
            	// value can add several codes. For example, a value containing WPBS and WSRR adds
            	// WBC and then WSRR.
            	if (installedProducts.indexOf("WPBS") != -1){
                    BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WBC");
                    addTargetProduct("WBC");
                 }
            	if (installedProducts.indexOf("WBSF") != -1 ) {
                    BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WBSF");
                    addTargetProduct("WBSF");
                 }
            	if (installedProducts.indexOf("WSRR") != -1) {
                    BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found Product -- WSRR");
                    addTargetProduct("WSRR");
                 }

            }
            
            BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Final list of the products found: " + targetProducts);
		  } else {
				BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD, "Node properties is NULL!!!");
		  }

      } catch (Exception e) {
            BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, METHOD,
            		                "Was not able to obtain node Metadata information!", e);
      }
      
      return;
  }

}
