/*
 * Static helpers for a mashups runtime on a WebSphere cell. They find JDBC datasources by JNDI
 * name at cell, node, server or cluster scope, and edit "key = value" property files and XML maps
 * under the profile. They read deployment state from the config workspace or from serverindex.xml,
 * and run AppManagement operations through either the JMX proxy or the local proxy. The uninstall
 * and update methods share the static fields waitObject, operationStatus and
 * notificationListenerExists. The order is: register the listener, clear the status, start the
 * operation, then wait up to WAIT_TIME until a notification handler sets the status and calls
 * notifyAll. The listener is removed in a finally block.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigDatasourceHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataAccessor;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;
import com.ibm.websphere.models.config.appdeployment.ApplicationDeployment;
import com.ibm.websphere.models.config.appdeployment.ClusteredTarget;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.DeploymentTarget;
import com.ibm.websphere.models.config.appdeployment.DeploymentTargetMapping;
import com.ibm.websphere.models.config.appdeployment.ServerTarget;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.application.AppUtils;
import com.ibm.ws.management.application.task.ConfigRepoHelper;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements two listener interfaces. AdminService delivers JMX notifications to
 * handleNotification when the listener was registered on the AppManagement MBean. The local proxy
 * calls appEventReceived when this object is passed to an *Local operation. Both handlers write
 * the same static operationStatus under the same lock.
 */
public class BSpaceAdminHelper implements NotificationListener, AppNotification.Listener {
	private static final String SRC_CLASS = BSpaceAdminHelper.class.getName();

	/**
	 * The logger is bound to a resource bundle. Several methods read the key
	 * "BSPACE_CONFIGURATION_FAILED" from it through getResourceBundle(), so that bundle must
	 * define the key or those error paths throw MissingResourceException.
	 */
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	/**
	 * Read once when the class loads; it is null if the JVM has no "was.install.root" system
	 * property.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");

	/**
	 * Read once when the class loads. getInstalledAppLocation, addPropertyInDynamicSpotMapping and
	 * addEntriesInWidgetUrlMap prefix their absolute paths with it. If the property is unset,
	 * string concatenation makes those paths start with the text "null".
	 */
	private static final String profileInstallRoot = System.getProperty("user.install.root");

	public static String getBSpaceSchemName(Session session, String clusterName, String nodeName, String server) {
		return null;
	}

	public static String setBSpaceSchemName(Session session, String clusterName, String nodeName, String server) {
		return null;
	}

	/**
	 * Looks up the fixed JNDI name "jdbc/mashupDS" through getDatasourceByJndiName. The
	 * cluster-versus-server scope rule is therefore the same as there, and null comes back when
	 * nothing matches at that one scope.
	 */
	public static ObjectName getBSpaceDatasource(Session session, String clusterName, String nodeName, String server)
			throws WBIConfigException {
		final String SRC_METHOD = "getBSpaceDatasource";
		ObjectName bSpaceDatasource = getDatasourceByJndiName(session, clusterName, nodeName, server, "jdbc/mashupDS");

		if (bSpaceDatasource == null) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Business Space datasource was not found!");
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Business Space datasource was found!");
		}

		return bSpaceDatasource;
	}

	public static ObjectName getDatasourceByJndiName(Session session, String clusterName, String nodeName, String server,
			String jndiName) throws WBIConfigException {
		final String SRC_METHOD = "getDatasourceByJndiName";
		String scope = null;

		// Only null selects server scope, so a non-null cluster name always wins. For example,
		// clusterName null, nodeName "n1", server "s1" gives "Node=n1:Server=s1", and clusterName
		// "c1" gives "Cluster=c1". An empty cluster name still takes the cluster branch and yields
		// "Cluster=".
		if (null == clusterName) {
			scope = "Node=" + nodeName + ":Server=" + server; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			scope = "Cluster=" + clusterName; //$NON-NLS-1$
		}

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Scope: " + scope);

		// Searches only the one scope built above; there is no fallback to node or cell scope in
		// this method.
		ObjectName datasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, scope, jndiName);
		if (datasource == null) {

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Data source with jndi name " + jndiName + " not found!");
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Data source with jndi name " + jndiName + " found!");
		}
		return datasource;
	}

	/**
	 * Looks for the "jdbc/WPSDB" datasource in two steps. Cell scope comes first, then node scope,
	 * but only when the cell search found nothing and a node name was given. Server and cluster
	 * scopes are not searched. A null result means neither searched scope had it.
	 */
	public static ObjectName getCommonDBDatasource(Session session, String nodeName) throws WBIConfigException {
		final String SRC_METHOD = "getCommonDBDatasource";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String cellScope = "Cell=" + cellName;
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellScope: " + cellScope);

		// check cell level datasource
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Looking for CommonDB datasource at cell scope.");
		ObjectName commonDBDatasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, cellScope,
				"jdbc/WPSDB");

		// check node level datasource
		if (null == commonDBDatasource) {
			if (null != nodeName) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Looking for CommonDB datasource at node scope.");
				String nodeScope = "Node=" + nodeName;
				commonDBDatasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, nodeScope,
						"jdbc/WPSDB");
			} else {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Node parameter not specified for checking CommonDB datasource at node scope.");
			}
		}

		if (commonDBDatasource == null) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CommonDB datasource not found!");
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CommonDB datasource found!");
		}
		return commonDBDatasource;
	}

	/**
	 * Check if the 'jdbc/wbm/MonitorDatabase' datasource is defined
	 * 
	 * @param session
	 * @return datasource object if found
	 * @throws WBIConfigException
	 */
	public static ObjectName getMonitorDatasource(Session session) throws WBIConfigException {
		final String SRC_METHOD = "getMonitorDatasource";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String cellScope = "Cell=" + cellName;
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellScope: " + cellScope);

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Looking for Monitor datasource at cell scope");
		// Unlike the CommonDB and publishing-server lookups, the monitor datasource is searched at
		// cell scope only, so no node or server argument is needed.
		ObjectName monitorDatasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, cellScope,
				"jdbc/wbm/MonitorDatabase");

		if (monitorDatasource == null) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Monitor datasource not found");
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Monitor datasource found");
		}
		return monitorDatasource;
	}

	/**
	 * Searches cell scope first. If that finds nothing, it searches the single server scope
	 * "Node=<node>:Server=<server>", and that second search needs both names to be non-null. The
	 * JNDI name contains a space and must match exactly as written.
	 */
	public static ObjectName getPubServerDatasource(Session session, String nodeName, String serverName)
			throws WBIConfigException {
		final String SRC_METHOD = "getPubServerDatasource";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String cellScope = "Cell=" + cellName;
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellScope: " + cellScope);

		// check cell level datasource
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Looking for PubServer datasource at cell scope");
		ObjectName pubServerDatasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, cellScope,
				"jdbc/Publishing Server Datasource");

		if (null == pubServerDatasource) {
			if (null != serverName && null != nodeName) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Looking for PubServer datasource at server scope");
				String serverScope = "Node=" + nodeName + ":Server=" + serverName;
				pubServerDatasource = WBIConfigDatasourceHelper.getDataSourcebyJndiName(session, serverScope,
						"jdbc/Publishing Server Datasource");

				if (pubServerDatasource == null) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "PubServer datasource not found");
				} else {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "PubServer datasource found");
				}
			} else {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"Node or Server parameters not specified for checking PubServer datasource at server scope");
			}
		}

		return pubServerDatasource;
	}

	/**
	 * Returns a Map containing the product datasource key as key and the datasource name as value, e.g. Key
	 * [Websphere Monitor Datasource] Value [name of the monitor datasource]
	 * 
	 * @param session
	 * @param nodeName
	 * @param serverName
	 */
	public static HashMap listProductDBsForBSpace(Session session, String nodeName, String serverName)
			throws WBIConfigException {
		final String SRC_METHOD = "listProductDBsForBSpace";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String cellScope = "Cell=" + cellName;

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellScope: " + cellScope);

		// The map holds between zero and three entries, and its keys are the same long keys that
		// getProductDatasourceForBSpace accepts. Each value is the datasource's configured "name"
		// attribute, not its JNDI name. The cell scope computed above is only logged. A
		// WBIConfigException from any lookup stops the method before the map is returned.
		HashMap productDBs = new HashMap();
		ObjectName commonDBDatasource = getCommonDBDatasource(session, nodeName);
		// Check if CommonDB is created
		if (null != commonDBDatasource) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CommonDB Datasource Found : " + commonDBDatasource);
			String dsName = WBIConfigServiceHelper.getAttribute(session, commonDBDatasource, "name"); //$NON-NLS-1$
			productDBs.put("Websphere Process Server Datasource", dsName); //$NON-NLS-1$
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CommonDB Datasource not found ");
		}

		// Check if Monitor is created
		ObjectName monitorDatasource = getMonitorDatasource(session);
		if (null != monitorDatasource) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Monitor Datasource Found : " + monitorDatasource);
			String dsName = WBIConfigServiceHelper.getAttribute(session, monitorDatasource, "name"); //$NON-NLS-1$
			productDBs.put("Websphere Monitor Datasource", dsName); //$NON-NLS-1$
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Monitor Datasource not found");
		}

		// Check if PubServer is created
		ObjectName pubServerDatasource = getPubServerDatasource(session, nodeName, serverName);
		if (null != pubServerDatasource) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "PubServer Datasource Found : " + pubServerDatasource);
			String dsName = WBIConfigServiceHelper.getAttribute(session, pubServerDatasource, "name"); //$NON-NLS-1$
			productDBs.put("Websphere Publishing Server Datasource", dsName); //$NON-NLS-1$
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "PubServer Datasource not found ");
		}

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Product DBs : " + productDBs);
		return productDBs;
	}

	/**
	 * Turns a product key into a datasource lookup. The long key or its short alias selects one of
	 * the three product lookups; for example "WBC" or "WPBS" both go to getPubServerDatasource.
	 * Any other key that starts with "jdbc/" is treated as a raw JNDI name and searched at cluster
	 * or server scope. Everything else returns null, and a null productKey throws
	 * NullPointerException on the first equals call.
	 */
	public static ObjectName getProductDatasourceForBSpace(Session session, String productKey, String clusterName,
			String nodeName, String serverName) throws WBIConfigException {
		final String SRC_METHOD = "getProductDatasourceForBSpace";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String cellScope = "Cell=" + cellName;

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "cellScope: " + cellScope);

		// Get product name from the key
		if (productKey.equals("Websphere Process Server Datasource") || productKey.equals("WPS")) {
			// Get WPS DS
			return getCommonDBDatasource(session, nodeName);
		} else if (productKey.equals("Websphere Monitor Datasource") || productKey.equals("WBM")) {
			// Get WBM DS
			return getMonitorDatasource(session);
		} else if (productKey.equals("WBC") || productKey.equals("Websphere Publishing Server Datasource")
				|| productKey.equals("WPBS")) {
			// Get Publishing Server DS
			return getPubServerDatasource(session, nodeName, serverName);
		} else if (productKey.startsWith("jdbc/")) {
			// This key is of DB JNDI name
			return getDatasourceByJndiName(session, clusterName, nodeName, serverName, productKey);
		}

		return null;
	}

	/**
	 * Finds the datasource's propertySet, walks its resourceProperties list and deletes the first
	 * property whose "name" equals propName, then stops. Later properties with the same name stay.
	 * Nothing happens when no name matches. Any failure, including a null name in the list, is
	 * reported to FFDC and rethrown wrapped in WBIConfigException.
	 */
	public static void removeDatasourceProperty(Session session, ObjectName ds, String propName)
			throws WBIConfigException {
		final String SRC_METHOD = "removeDatasourceProperty";

		ConfigService configService = ConfigServiceFactory.getConfigService();

		try {
			AttributeList value = configService.getAttributes(session, ds, new String[] { "propertySet" }, false); //$NON-NLS-1$

			ObjectName propertySet = (ObjectName) ConfigServiceHelper.getAttributeValue(value,
					"propertySet"); //$NON-NLS-1$

			AttributeList props = configService.getAttributes(session, propertySet, new String[] { "resourceProperties" }, false); //$NON-NLS-1$

			List propl = (List) ConfigServiceHelper.getAttributeValue(props, "resourceProperties"); //$NON-NLS-1$
			for (int i = 0; i < propl.size(); i++) {

				ObjectName attr = (ObjectName) propl.get(i);
				String name = (String) configService.getAttribute(session, attr, "name"); //$NON-NLS-1$
				if (name.equals(propName)) {
					configService.deleteConfigData(session, attr);
					break;
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, WBIConfigDatasourceHelper.class.getName(), "159",
					WBIConfigDatasourceHelper.class);
			throw new WBIConfigException(e);
		}
		logger.logp(Level.FINEST, SRC_CLASS, SRC_METHOD, "datasource property is not found");
	}

	/*
	 * @param session Admin session
	 * 
	 * @param clusterName Name of the cluster (Valid only for cluster environment)
	 * 
	 * @param nodeName Name of the node
	 * 
	 * @param serverName Name of the server
	 * 
	 * @return Schema Name if present in BSpaceConfigService, else 'IBMBUSSP'
	 */
	public static String getSchemaNameInWCCM(Session session, String clusterName, String nodeName, String serverName)
			throws WBIConfigException {
		final String SRC_METHOD = "getSchemaNameInWCCM";

		String cellName = WBIConfigServiceHelper.getCellName(session);
		// The context URI is built from the cell plus whichever of cluster, node and server are
		// given, and selects where BusinessSpaceConfigHelper reads the schema setting.
		String contextURI = WBIConfigServiceHelper.createContextURI(cellName, clusterName, nodeName, serverName);
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "contextURI: " + contextURI);

		// get schemaName from the BusinessSpaceConfigService.
		String schemaName = BusinessSpaceConfigHelper.getSchemaName(session, contextURI);
		// Both a missing and an empty schema name fall back to the literal default, so callers
		// never see null or "" from this method.
		if (null == schemaName || schemaName.equals("")) {
			schemaName = "IBMBUSSP";
		}

		return schemaName;
	}

	/**
	 * Builds the application name "mm.was" plus the suffix from generateAppNameSuffix. For
	 * example, cluster "c1" gives "mm.was_c1", and node "n1" with server "s1" gives
	 * "mm.was_n1_s1". It then loads that application's deployment resource from the session
	 * workspace and scans its deployment targets. Any exception, including a missing application
	 * context or an empty resource, is logged at FINE and reported as false.
	 */
	public static boolean isBSpaceDeployed(Session session, String cluster, String node, String server) {
		String appName = "mm.was";
		appName += BSpaceAdminHelper.generateAppNameSuffix(node, server, cluster);

		try {

			// workspace used within the AppUtils class to obtain the deployment RepositoryContext
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext rc = null;
			Resource res;

			rc = AppUtils.findAppContextFromConfig(appName, workspace, new Hashtable<String, Object>());
			if (rc != null) {
				res = ConfigRepoHelper.getAppDeploymentResource(rc);
				// The deployment resource holds a Deployment as its first root object, and its
				// targets list the clusters and servers the application is mapped to.
				Deployment deployment = (Deployment) res.getContents().get(0);
				EList elist = deployment.getDeploymentTargets();
				for (int i = 0; i < elist.size(); i++) {
					DeploymentTarget target = (DeploymentTarget) elist.get(i);
					// if cluster name specified, we assume it is for cluster, otherwise for server
					if (cluster != null && (target instanceof ClusteredTarget)
							&& ((ClusteredTarget) target).getName().equals(cluster)) {
						logger.logp(Level.FINE, SRC_CLASS, "isAppInstalledOnTarget", "BSpace installed at Cluster: "
								+ cluster);
						return true;
					}

					else if (server != null && (target instanceof ServerTarget)
							&& ((ServerTarget) target).getName().equals(server)
							&& ((ServerTarget) target).getNodeName().equals(node)) {
						logger.logp(Level.FINE, SRC_CLASS, "isAppInstalledOnTarget", "App " + appName
								+ " installed at Node=" + node + " server=" + server);
						return true;
					}
				}
			}
		}
		catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "isAppInstalledOnTarget", "Exception: " + e.getMessage());
		}

		logger.logp(Level.FINE, SRC_CLASS, "isAppInstalledOnTarget", "Application does not exist");
		return false;
	}

	/**
	 * Runs the "isABXInstalled" admin command with no parameters and expects a Boolean back. Every
	 * exception yields false, including a null result, which throws NullPointerException at
	 * booleanValue and is caught.
	 */
	public static boolean isABXInstalled(Session session) {
		logger.logp(Level.FINE, SRC_CLASS, "isABXInstalled", "Entry");

		try {
			Boolean status = (Boolean) WBIAdminCmdUtil.invokeAdminCmd("isABXInstalled", null, session);
			logger.logp(Level.FINE, SRC_CLASS, "isABXInstalled", "Status : " + status);
			return status.booleanValue();
		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "isABXInstalled",
					"Got exception from isABXInstalled Admin Task, ignorning. Exception - " + e.getMessage());
			logger.logp(Level.FINE, SRC_CLASS, "isABXInstalled", "Exit");
			return false;
		}
	}

	/**
	 * Delegates to replaceConfigServiceFileProperties, which only rewrites an existing active or
	 * commented "com.ibm.mashups.cluster" line. If the file has neither, it is left unchanged. The
	 * same holds for the other single-key setters below that use it.
	 */
	public static void setClusterName(String propertiesFilepath, String clusterName) throws Exception {
		String key = "com.ibm.mashups.cluster";
		String value = clusterName;
		replaceConfigServiceFileProperties(propertiesFilepath, key, value);
	}

	public static void enableMashupsAutoWiring(String propertiesFilepath) throws Exception {
		String key = "autoWiringDefaultEnabled";
		String value = "true";
		replaceConfigServiceFileProperties(propertiesFilepath, key, value);
	}

	public static void setMashupsServer(String propertiesFilepath) throws Exception {
		String key = "com.ibm.mashups.server";
		String value = "Business_Space";
		replaceConfigServiceFileProperties(propertiesFilepath, key, value);
	}

	/**
	 * Uses addConfigServiceFileProperties rather than the replace helper. The description comment
	 * and the "bspace.transport=httpsonly" line are appended on every call, with no check for an
	 * existing entry, so two calls leave two copies.
	 */
	public static void allowHttpsOnly(String propertiesFilepath) throws Exception {
		String key = "bspace.transport";
		String value = "httpsonly";
		String description = "This property is to track the user selection for HTTP transport. Values could be httpsonly|allowhttp.";
		addConfigServiceFileProperties(propertiesFilepath, key, value, description);
	}

	public static void setWelcomeSpace(String propertiesFilepath) throws Exception {
		String key = "com.ibm.mashups.welcome.space";
		String value = "BSpaceHomeSpace.zip";
		replaceConfigServiceFileProperties(propertiesFilepath, key, value);
	}

	/**
	 * Builds a relative path that uses "/" on every platform. A non-empty cluster name replaces
	 * the node and server parts. For example, cluster null with node "n1" and server "s1" gives
	 * "BusinessSpace/n1/s1/mm.runtime.prof/public", and cluster "c1" gives
	 * "BusinessSpace/c1/mm.runtime.prof/public".
	 */
	public static String getPublicDirectory(String clusterName, String nodeName, String serverName) {
		String publicDirectory = "BusinessSpace" + "/" + nodeName + "/" + serverName + "/"
				+ "mm.runtime.prof" + "/" + "public";
		if (null != clusterName && !"".equals(clusterName)) {
			publicDirectory = "BusinessSpace" + "/" + clusterName + "/" + "mm.runtime.prof" + "/"
					+ "public";
		}
		return publicDirectory;
	}

	public static void disableAnonymousMode(String propertiesFilepath) throws Exception {
		String key = "com.ibm.mashups.anonymous.mode";
		String value = "false";
		replaceConfigServiceFileProperties(propertiesFilepath, key, value);
	}

	/**
	 * Sets the owner of the out-of-box space in the properties file. The scan stops at the first
	 * line whose trimmed text starts with "MashupAdminForOOBSpace"; if there is none, str is null
	 * and the file is not touched. When admin security is off, the default literal owner is used.
	 */
	public static void setOOBSpaceOwner(Session session, String propertiesFilepath) throws IOException,
			WBIConfigException {
		File propertiesFile = new File(propertiesFilepath);
		FileReader reader = new FileReader(propertiesFile);
		BufferedReader br = new BufferedReader(reader);
		String str = null;
		while ((str = br.readLine()) != null) {
			if (str.trim().startsWith("MashupAdminForOOBSpace")) {
				break;
			}
		}
		br.close();
		reader.close();
		if (str != null) {
			String content = FileUtilities.getFileContents(propertiesFile);
			String owner = "BPMAdministrator";
			// With admin security on, the primary admin user replaces the default. If that value
			// contains "cn=", only the text between "cn=" and the next comma is kept. For example,
			// "cn=admin1,o=realm" becomes "admin1", and "cn=admin1" with no comma also becomes
			// "admin1". The "cn=" match is case-sensitive.
			if (WBIConfigServiceHelper.isAdminSecurityEnabled(session)) {
				owner = WBIConfigServiceHelper.getPrimaryAdminUser(session);
				if (owner != null) {
					int cnIndex = owner.indexOf("cn=");
					if (cnIndex > -1) {
						int commaIndex = owner.indexOf(",", cnIndex);
						if (commaIndex > -1) {
							owner = owner.substring(cnIndex + 3, commaIndex);
						} else {
							owner = owner.substring(cnIndex + 3);
						}
					}
				}
			}
			String newStr = "MashupAdminForOOBSpace = " + owner;
			// String.replace substitutes every occurrence of the matched line's exact text in the
			// file, not just the first. The rewritten line always has the form
			// "MashupAdminForOOBSpace = <owner>".
			content = content.replace(str, newStr);
			FileUtilities.writeToFile(content, propertiesFile);
		}
	}

	/**
	 * Opens the file, hands the stream to the InputStream overload and closes it in finally, even
	 * when parsing fails. Only a missing file is logged here, at SEVERE, before being rethrown;
	 * other parse errors are logged by the overload.
	 */
	public static Document loadDocument(File file) throws Exception {
		final String METHOD = "loadDocument";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		Document doc = null;
		try {
			InputStream fis = new FileInputStream(file);
			try {
				doc = loadDocument(fis);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			String errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, e);
			throw e;
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);

		return doc;
	}

	/**
	 * Parses the stream into a DOM with a fresh factory on each call. Any exception is logged at
	 * SEVERE and rethrown, so the exiting trace is written only when parsing succeeds. The caller
	 * owns the stream and must close it.
	 */
	public static Document loadDocument(InputStream is) throws Exception {
		final String METHOD = "loadDocument";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turning off external general and parameter entities stops the parser from resolving
			// entity references to outside resources while it reads the configuration XML.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setIgnoringComments(true);
			factory.setIgnoringElementContentWhitespace(true);

			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(is);
		} catch (Exception e) {
			String errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, e);
			throw e;
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);

		return doc;
	}

	/**
	 * Computes fullpath relative to basepath. Both are split on "\\" when os.name contains
	 * "WINDOWS" (any case) and on "/" otherwise. The cursor is the index of the first differing
	 * segment, or the shorter length if one path is a prefix of the other. The comparison is
	 * case-sensitive.
	 */
	public static String getRelativePath(String fullpath, String basepath) {
		StringBuffer sb = new StringBuffer();

		// check current operating system.
		String osName = System.getProperty("os.name");
		String[] dirNames1 = null;
		String[] dirNames2 = null;
		if ((osName.toUpperCase()).indexOf("WINDOWS") != -1) {
			dirNames1 = fullpath.split("\\\\");
			dirNames2 = basepath.split("\\\\");
		} else {
			dirNames1 = fullpath.split("/");
			dirNames2 = basepath.split("/");
		}
		// On Unix, fullpath "/a/b/c/d" and basepath "/a/b/x" split into ["", a, b, c, d] and ["",
		// a, b, x]. The first difference is at index 3, so one ".." is emitted for "x" and then
		// "c" and "d" are appended, giving "../c/d". Identical paths give "". String.split drops
		// trailing empty strings, so a trailing slash on either input does not add a segment.
		int length = ((dirNames1.length > dirNames2.length) ? dirNames2.length : dirNames1.length);
		int cursor = length;
		for (int i = 0; i < length; i++) {
			if (!dirNames1[i].equals(dirNames2[i])) {
				cursor = i;
				break;
			}
		}

		// One ".." for each basepath segment past the common prefix climbs from basepath up to the
		// shared ancestor.
		for (int j = cursor; j < dirNames2.length; j++) {
			sb.append("..");
			sb.append(File.separator);
		}

		for (int k = cursor; k < dirNames1.length; k++) {
			sb.append(dirNames1[k]);
			sb.append(File.separator);
		}

		String relativePath = sb.toString();

		// Each segment was appended with a trailing File.separator, so the last one is removed
		// before the slashes are normalized.
		if (relativePath.endsWith(File.separator)) {
			relativePath = relativePath.substring(0, relativePath.length() - 1);
		}

		// always return the relative path with forward slashes
		relativePath = relativePath.replaceAll("\\\\", "/");

		return relativePath;
	}

	/**
	 * Uses the JMX proxy when an AdminService exists and the local proxy otherwise. Column 2 of
	 * each MapModulesToServers row after the header row is collected, and the set removes
	 * duplicate targets.
	 */
	public static Set getDeployedApps(Session session, String appName) throws Exception {
		final String SRC_METHOD = "getDeployedApps";

		Set targetSet = new HashSet();

		AdminService adminService = AdminServiceFactory.getAdminService();
		AppManagementProxy proxy = null;
		if (null != adminService) {
			proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
		} else {
			proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
		}

		Hashtable options = new Hashtable();
		options.put("app.client.locale", Locale.getDefault());

		// The session's string form is passed as the workspace id. When the application is not
		// found, the method returns an empty set rather than null.
		if (proxy.checkIfAppExists(appName, options, session.toString())) {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Application already exists.");

			Vector tasks = proxy.getApplicationInfo(appName, options, session.toString());

			for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
				AppDeploymentTask task = (AppDeploymentTask) iterator.next();
				if (task.getName().equals("MapModulesToServers")) {
					String[][] data = task.getTaskData();

					// Row 0 of the task data is the header row, so scanning starts at row 1.
					for (int i = 1; i < data.length; i++) {
						targetSet.add(data[i][2]);
					}
				}
			}

		}

		return targetSet;
	}

	// this method will look for deployed applications by searching for pattern matches and
	// return the application target mappings in a Set
	public static Set searchDeployedApps(Session session, String appName, boolean exact) throws Exception {
		final String SRC_METHOD = "searchDeployedApps";

		// if exact match is desired, pass control to another appropriate method and return
		if (exact) {
			// The exact-match path is the same as getDeployedApps, including the empty set when
			// the application is missing.
			return getDeployedApps(session, appName);
		}

		Set targetSet = new HashSet();

		AdminService adminService = AdminServiceFactory.getAdminService();
		AppManagementProxy proxy = null;
		if (null != adminService) {
			proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
		} else {
			proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
		}

		Hashtable options = new Hashtable();
		options.put("app.client.locale", Locale.getDefault());

		// The workspace id here is null, unlike the per-application calls below that pass the
		// session id.
		Vector applications = proxy.listApplications(options, null);

		for (int i = 0; i < applications.size(); i++) {
			// The match is a case-sensitive substring test. For example, "mm.was" matches both
			// "mm.was_c1" and "mm.was_n1_s1", and the result is the union of their
			// MapModulesToServers targets.
			if (applications.get(i).toString().indexOf(appName) != -1) {
				Vector tasks = proxy.getApplicationInfo(applications.get(i).toString(), options, session.toString());

				for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
					AppDeploymentTask task = (AppDeploymentTask) iterator.next();
					if (task.getName().equals("MapModulesToServers")) {
						String[][] data = task.getTaskData();

						for (int j = 1; j < data.length; j++) {
							targetSet.add(data[j][2]);
						}
					}
				}
			}
		}

		return targetSet;
	}

	/**
	 * Get a unique date string to be used as timestamp for log file name.
	 * 
	 * @return
	 */
	public static String getDateString() {
		// Date.toString has the shape "EEE MMM dd HH:mm:ss zzz yyyy". Replacing spaces with "-"
		// and colons with "." turns it into "EEE-MMM-dd-HH.mm.ss-zzz-yyyy", and cutting up to the
		// first "-" removes the weekday, leaving "MMM-dd-HH.mm.ss-zzz-yyyy". Two calls in the same
		// second return the same string.
		String timeStamp = (new Date()).toString().replaceAll(" ", "-").replaceAll(":", ".");
		timeStamp = timeStamp.substring((timeStamp.indexOf("-") + 1), (timeStamp.length()));
		return timeStamp;
	}

	/**
	 * Initialize the business space config logger.
	 * 
	 * @param taskName
	 *            the task name (deploy, undeploy, etc.).
	 * @param profileInstallRoot
	 *            the profile install root location.
	 * @param timeStamp
	 *            the timestamp to be appended at the end of the trace file for identification.
	 * @throws Exception
	 */
	public static void initializeLogger(String taskName, String profileInstallRoot, String timeStamp) throws Exception {
		// The profileInstallRoot parameter hides the static field of the same name, so the
		// caller's value decides the log directory.
		String newLoggingDirectory = profileInstallRoot + java.io.File.separator + "logs";
		StringBuffer logFileName = null;

		if (taskName != null) {
			logFileName = new StringBuffer(taskName);
		} else {
			// Because ".<timestamp>.trace" is appended below, a null task name gives
			// "BusinessSpaceConfiguration.trace.<timestamp>.trace". A task name "deploy" with
			// timestamp "T" gives "deploy.T.trace".
			logFileName = new StringBuffer("BusinessSpaceConfiguration.trace");
		}
		logFileName.append(".").append(timeStamp).append(".trace");

		// Builds the path through an EMF file URI: createFileURI, then appendSegment, then
		// toFileString converts it back to a platform file path.
		String logFilePath = URI.createFileURI(newLoggingDirectory).appendSegment(logFileName.toString())
				.toFileString();
		BSpaceConfigLogger.initialize(logFilePath);
		BSpaceConfigLogger.setLogLevel(Level.FINE);
		BSpaceConfigLogger.flush();

		System.out.println(Messages
				.getFormattedMessage("LOGGER_INITIALIZED", new String[] { BSpaceConfigLogger.getLogFileName() }));
	}

	// this methods returns the absolute path of the deployed application on
	// the filesystem for the given target
	public static String getInstalledAppLocation(Session session, String appName, String targetMapping)
			throws Exception {
		final String METHOD = "getInstalledAppLocation";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "appName [" + appName + "], targetMapping ["
				+ targetMapping + "]");

		String url = null;
		// targetMapping is typically in the form Node=xxx:Server=yyy, so parse and
		// get the server name only
		String targetName = targetMapping.substring(targetMapping.lastIndexOf("=") + 1, targetMapping.length());

		WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
		RepositoryContext rc = null;

		rc = AppUtils.findAppContextFromConfig(appName, workspace, new Hashtable<String, Object>());
		if (rc != null) {
			Resource res = ConfigRepoHelper.getAppDeploymentResource(rc);
			Deployment deployment = (Deployment) res.getContents().get(0);
			ApplicationDeployment appDepl = (ApplicationDeployment) deployment.getDeployedObject();
			// The target mappings are scanned to the end without a break, so if several mappings
			// share the parsed name, the last one sets url. If none matches, or the application
			// context is not found, the method returns null.
			List mappings = appDepl.getTargetMappings();
			for (int j = 0; j < mappings.size(); j++) {
				DeploymentTargetMapping tMapping = (DeploymentTargetMapping) mappings.get(j);
				// search for the target name parsed above
				if (targetName.equals(tMapping.getTarget().getName())) {
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Found Target mapping: [" + targetName + "]");
					url = appDepl.getBinariesURL();
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "url: [" + url + "]");
					// Keeps the text after the last ")" of the binaries URL. For example,
					// "$(VAR)/x/app.ear" becomes "/x/app.ear", which is then placed under
					// <profile>/installedApps. A URL without ")" is kept whole because lastIndexOf
					// returns -1.
					url = url.substring(url.lastIndexOf(")") + 1, url.length());
					url = profileInstallRoot + File.separator + "installedApps" + url;
				}
			}
		}

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Exiting getInstalledApps : Destination url [" + url
				+ "]");
		return url;
	}

	// get the metadata properties for the given node.
	public static Properties getNodMetadata(Session session, String nodeName) throws Exception {
		final String METHOD = "getNodeMetadata";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "nodeName [" + nodeName + "]");

		Properties nodeProperties = null;

		try {

			// get the cell name
			WBIConfigServiceHelper.getCellName(session);

			ManagedObjectMetadataHelper mh = WorkspaceHelper.getWorkspace(session).getMetadataHelper();
			ManagedObjectMetadataAccessor ma = mh.getAccessor();

			nodeProperties = ma.getMetadataProperties(nodeName);

			Enumeration elms = nodeProperties.elements();
			Enumeration keys = nodeProperties.keys();
			while (keys.hasMoreElements() && elms.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String elm = (String) elms.nextElement();
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, key + " = [" + elm + "]");
			}
		} catch (Exception e) {
			String errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, e);
		}
		return nodeProperties;
	}

	/**
	 * Resolves the containment path "ServerCluster=<name>:ClusterMember=" to get every member of
	 * the cluster. Each member's nodeName goes into a TreeSet, so the result is sorted and two
	 * members on the same node count once. On error the method logs the failure and returns the
	 * names collected so far, which may be an empty set.
	 */
	public static Set<String> getNodeNamesFromCluster(Session session, String clusterName) {
		final String METHOD = "getNodeNamesFromCluster";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "clusterName [" + clusterName + "]");

		ConfigService configService = ConfigServiceFactory.getConfigService();

		Set<String> nodeNames = new TreeSet<String>();
		try {
			ObjectName[] clusterMembers = configService.resolve(session, "ServerCluster=" + clusterName + ":ClusterMember=");
			for (ObjectName clusterMember : clusterMembers) {
				String nodeName = (String) configService.getAttribute(session, clusterMember, "nodeName", false);
				if (nodeName != null) {
					nodeNames.add(nodeName);
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Node name = [" + nodeName + "]");
				}
			}
		} catch (Exception e) {
			String errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, errorMsg, e);
		}
		return nodeNames;
	}

	/**
	 * Builds the suffix that follows "mm.was" in the application name. A non-empty cluster name
	 * gives "_<cluster>". Otherwise a non-empty node and server give "_<node>_<server>", for
	 * example "_n1_s1". With neither, the suffix is "", so the name is plain "mm.was".
	 */
	public static String generateAppNameSuffix(String nodeName, String serverName, String clusterName) {
		String appNameSuffix = "_";
		if (null != clusterName && !"".equals(clusterName)) {
			appNameSuffix += clusterName;
		} else if (null != serverName && !"".equals(serverName) && null != nodeName && !"".equals(nodeName)) {
			appNameSuffix += nodeName + "_" + serverName;
		} else {
			appNameSuffix = "";
		}
		return appNameSuffix;
	}

	/**
	 * Reads serverindex.xml straight from the profile on disk instead of through an admin session.
	 * The server's deployedApplications entries are compared, ignoring case, with
	 * "mm.was_<node>_<server>.ear/deployments/mm.was_<node>_<server>". Only the per-server
	 * application name can match here; a cluster-named application cannot. Parse and I/O errors
	 * propagate to the caller.
	 */
	public static boolean isBSpaceApplicationDeployed(String profilePath, String cellName, String nodeName,
			String serverName) throws Exception {

		final String METHOD = "getNodeNamesFromCluster";
		boolean bspaceDeployed = false;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		String filePath = profilePath + File.separator + "config" + File.separator + "cells"
				+ File.separator + cellName + File.separator + "nodes" + File.separator + nodeName
				+ File.separator + "serverindex.xml";

		BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Server index file path -- " + filePath);

		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		Document document = documentBuilder.parse(filePath);

		List<String> appList = getDeployedApplications(document, serverName);

		for (int i = 0; i < appList.size(); i++) {
			String app = appList.get(i);
			if (app
					.equalsIgnoreCase("mm.was" + "_" + nodeName + "_" + serverName + ".ear/deployments/"
							+ "mm.was" + "_" + nodeName + "_" + serverName)) {
				bspaceDeployed = true;
			}
		}
		return bspaceDeployed;
	}

	/**
	 * Returns the text of each deployedApplications element under the first serverEntries element
	 * whose serverName attribute equals serverName. A null document or no matching entry gives an
	 * empty list.
	 */
	public static List<String> getDeployedApplications(Document document, String serverName) {
		final String METHOD = "getDeployedApplications";
		List<String> result = new ArrayList<String>();
		if (document != null) {
			NodeList serverEntries = document.getElementsByTagName("serverEntries");
			if (serverEntries != null) {
				for (int i = 0; i < serverEntries.getLength(); i++) {
					Node serverEntry = serverEntries.item(i);
					if (serverEntry instanceof Element) {
						String serverNameValue = ((Element) serverEntry).getAttribute("serverName");
						if (serverName.equals(serverNameValue)) {
							NodeList deployedApplications = ((Element) serverEntry)
									.getElementsByTagName("deployedApplications");
							for (int j = 0; j < deployedApplications.getLength(); j++) {
								Node deployedApplication = deployedApplications.item(j);
								String textContent = deployedApplication.getTextContent();
								result.add(textContent);
							}
							// Stops at the first matching server entry, so a later entry with the
							// same serverName is not read.
							return result;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Sets five localization-copy keys. Each goes through the replace helper, so a key with no
	 * existing active or commented line in the file is skipped without error.
	 */
	public static void supportMultiLanguage(String propertiesFilepath) throws IOException {
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.space.copy.localizations.space",
				"false");
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.space.copy.localizations.pages", "true");
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.space.copy.localizations.widgets",
				"true");
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.page.copy.localizations.page", "false");
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.page.copy.localizations.widgets",
				"true");
	}

	/**
	 * Rewrites one property line in two passes. First it looks for an active line whose trimmed
	 * text starts with "key =" or "key=". If there is none, it looks for a commented one starting
	 * with "#key", "#key =", "# key" or "# key =". A null argument returns at once. If neither
	 * pass finds a line, the file is left as is.
	 */
	public static void replaceConfigServiceFileProperties(String filePath, String key, String value)
			throws IOException {
		final String METHOD = "replaceConfigServiceFileProperties";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		if (filePath == null || key == null || value == null) {
			return;
		}
		File propertiesFile = new File(filePath);
		FileReader reader = new FileReader(propertiesFile);
		BufferedReader br = new BufferedReader(reader);
		String str = null;
		while ((str = br.readLine()) != null) {
			// Requiring "=" right after the key (with or without one space) prevents prefix
			// matches. For example, key "pageLoadOptimization" matches "pageLoadOptimization=true"
			// but not "pageLoadOptimizationTheme=true".
			if (str.trim().startsWith(key + " =") || str.trim().startsWith(key + "=")) {
				break;
			}
		}
		br.close();
		reader.close();
		if (str == null) {
			propertiesFile = new File(filePath);
			reader = new FileReader(propertiesFile);
			br = new BufferedReader(reader);
			while ((str = br.readLine()) != null) {
				if (str.trim().startsWith("#" + key + " =") || str.trim().startsWith("#" + key + "=")
						|| str.trim().startsWith("# " + key + " =") || str.trim().startsWith("# " + key + "=")) {
					break;
				}
			}
			br.close();
			reader.close();
		}
		if (str != null) {
			String content = FileUtilities.getFileContents(propertiesFile);
			String newStr = key + " = " + value;
			// The found line is replaced with "key = value". This also uncomments a commented
			// match. String.replace changes every occurrence of that exact line text in the file.
			content = content.replace(str, newStr);
			FileUtilities.writeToFile(content, propertiesFile);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Appends to the end of the file without checking whether the key already exists. A non-empty
	 * description is written first as a "#" comment line, then "key=value" with no spaces around
	 * "=". A null file path, key or value returns at once with nothing written.
	 */
	public static void addConfigServiceFileProperties(String filePath, String key, String value, String description)
			throws IOException {
		final String METHOD = "addConfigServiceFileProperties";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		if (filePath == null || key == null || value == null) {
			return;
		}
		File propertiesFile = new File(filePath);
		String content = FileUtilities.getFileContents(propertiesFile);
		if (description != null && !description.equals("")) {
			content = content + "\n" + "#" + description;
		}
		content = content + "\n" + key + "=" + value + "\n";
		FileUtilities.writeToFile(content, propertiesFile);

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Returns the value of the first active line for the key, trimmed. For example, "a.b = x "
	 * gives "x" and "a.b=x" gives "x". Commented lines start with "#" after trimming, so they
	 * never match. A missing key or a null argument gives null.
	 */
	public static String getConfigServiceFilePropertyValue(String filePath, String key) throws IOException {
		final String METHOD = "getConfigServiceFilePropertyValue";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		String value = null;

		if (filePath == null || key == null) {
			BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
			return value;
		}

		File propertiesFile = new File(filePath);
		FileReader reader = new FileReader(propertiesFile);
		BufferedReader br = new BufferedReader(reader);
		String str = null;
		while ((str = br.readLine()) != null) {
			if (str.trim().startsWith(key + " =") || str.trim().startsWith(key + "=")) {
				break;
			}
		}
		br.close();
		reader.close();

		if (str != null) {
			if (str.trim().startsWith(key + " =")) {
				// Because the trimmed line starts with the key pattern, indexOf is 0. The
				// substring therefore begins just past "key =" (key length plus 2) or "key=" (key
				// length plus 1).
				value = str.trim().substring(str.trim().indexOf(key + " =") + key.length() + 2).trim();
			} else if (str.trim().startsWith(key + "=")) {
				value = str.trim().substring(str.trim().indexOf(key + "=") + key.length() + 1).trim();
			}
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
		return value;
	}

	public void uninstallApplication(Session session, String appName) throws Exception {
		final String SRC_METHOD = "uninstallApplication";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstalling application");

		try {

			AppManagementProxy proxy = null;
			// The static flag is overwritten on every call and shared by every instance. The
			// finally block below reads it to decide whether to remove the listener, so this
			// assignment has to happen before anything that can throw later in the try.
			notificationListenerExists = createNotificationListener();

			if (notificationListenerExists) {
				proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();

			} else {
				proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
			}
			Hashtable options = new Hashtable();
			options.put("app.client.locale", Locale.getDefault());

			if (proxy.checkIfAppExists(appName, options, session.toString())) {

				if (notificationListenerExists) {
					// The status is cleared and the operation started while holding waitObject. A
					// handler needs that same lock to set the status, so it cannot finish before
					// wait() begins; wait() then releases the lock. After the wait, a null status
					// means no matching event arrived within WAIT_TIME.
					synchronized (waitObject) {
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall the application.");
						operationStatus = null;

						proxy.uninstallApplication(appName, options, session.toString());

						// A timeout or a "Failed" status is only logged. The method returns
						// normally either way, so callers cannot tell the outcomes apart from the
						// return.
						waitObject.wait(WAIT_TIME);
						if (operationStatus == null) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Timeout during Uninstall the application.");
						} else if ("Success".equalsIgnoreCase(operationStatus)) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Uninstall of the application is successful.");
						} else if ("Failed".equalsIgnoreCase(operationStatus)) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall of the application Failed.");
						}
					}

				} else {

					synchronized (waitObject) {
						operationStatus = null;

						// Without an AdminService, the local proxy is used and this object is
						// passed as the AppNotification.Listener, so completion arrives through
						// appEventReceived instead of handleNotification.
						proxy.uninstallApplicationLocal(appName, options, this, session.toString());

						waitObject.wait(WAIT_TIME);
						if (operationStatus == null) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Timeout during Uninstall the application.");
						} else if ("Success".equalsIgnoreCase(operationStatus)) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Uninstall of the application is successful.");
						} else if ("Failed".equalsIgnoreCase(operationStatus)) {
							logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall of the application Failed.");
						}
					}
				}
			}

		} finally {

			if (notificationListenerExists) {
				AdminService adminService = AdminServiceFactory.getAdminService();
				if (null != adminService) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Removing the Notification Listener");
					adminService.removeNotificationListener(getAppMObjectName(), this);
				}
			}
		}

	}

	public void updateApplication(Session session, String target, String appName, String earPath) throws Exception {
		final String SRC_METHOD = "updateApplication";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Updating application");

		try {

			AppManagementProxy proxy = null;

			notificationListenerExists = createNotificationListener();

			if (notificationListenerExists) {
				proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();

			} else {
				proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
			}

			Hashtable options = new Hashtable();
			options.put("app.client.locale", Locale.getDefault());
			// contenttype "app" marks the update as a whole-application update. The "*" key in
			// moduleToServer maps every module to the given target.
			options.put("contenttype", "app");
			Hashtable module2server = new Hashtable();
			module2server.put("*", target); // install to target server or cluster
			options.put("moduleToServer", module2server);

			if (proxy.checkIfAppExists(appName, options, session.toString())) {

				if (notificationListenerExists) {
					synchronized (waitObject) {
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Update the application.");
						operationStatus = null;

						// Passes a null content URI and the EAR path with the "update" operation.
						// The wait below follows the same lock-then-wait pattern as
						// uninstallApplication.
						proxy.updateApplication(appName, null, earPath, "update", options, session.toString());

						waitObject.wait(WAIT_TIME);
						if (operationStatus == null) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Timeout during updating the application.");
						} else if ("Success".equalsIgnoreCase(operationStatus)) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Updating of the application is successful.");
						} else if ("Failed".equalsIgnoreCase(operationStatus)) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Updating of the application Failed.");
						}
					}

				} else {

					synchronized (waitObject) {
						operationStatus = null;

						proxy.updateApplicationLocal(appName, null, earPath, "update", options, this,
								session.toString());

						waitObject.wait(WAIT_TIME);
						if (operationStatus == null) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Timeout during updating the application.");
						} else if ("Success".equalsIgnoreCase(operationStatus)) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Updating of the application is successful.");
						} else if ("Failed".equalsIgnoreCase(operationStatus)) {
							BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
									"Updating of the application Failed.");
						}
					}
				}
			}

			// Second phase: re-apply the virtual host and role settings. setApplicationInfo in
			// updateAppSetting writes them synchronously and raises no completion event, so there
			// is nothing to wait for; a failure is thrown.
			if (proxy.checkIfAppExists(appName, options, session.toString())) {

				if (notificationListenerExists) {
					synchronized (waitObject) {
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Update the application.");
						updateAppSetting(proxy, appName, session);
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Updating of the application is successful.");
					}
				} else {
					synchronized (waitObject) {
						updateAppSetting(proxy, appName, session);
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
								"Updating of the application is successful.");
					}
				}
			}

		} finally {

			if (notificationListenerExists) {
				AdminService adminService = AdminServiceFactory.getAdminService();
				if (null != adminService) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Removing the Notification Listener");
					adminService.removeNotificationListener(getAppMObjectName(), this);
				}
			}
		}
	}

	/**
	 * Reads the application's task list, edits two tasks in place and writes them back.
	 * MapWebModToVH rows from 1 on get column 2 set to "default_host". MapRolesToUsers rows get
	 * columns 1 and 2 swapped between the AppDeploymentOption Yes and No literals for the roles
	 * "All authenticated" and "everyone".
	 */
	public void updateAppSetting(AppManagementProxy proxy, String appName, Session session) throws AdminException,
			AppDeploymentException {
		// Map web modules to default_host and adjust the "All authenticated" and "everyone" role mappings

		Hashtable taskOptions = new Hashtable();
		taskOptions.put("app.client.locale", Locale.getDefault());

		Vector<AppDeploymentTask> appInfo = proxy.getApplicationInfo(appName, taskOptions, session.toString());
		if (null != appInfo) {

			boolean updated = false;
			for (int i = 0; i < appInfo.size(); i++) {
				AppDeploymentTask appDeploy = appInfo.get(i);
				if (null != appDeploy) {
					String[][] appdata = appDeploy.getTaskData();
					if (null != appdata) {
						String name = appDeploy.getName();
						if ("MapWebModToVH".equals(name)) {
							for (int j = 1; j < appdata.length; j++) {
								appdata[j][2] = "default_host";
							}
							// The arrays from getTaskData are changed and handed back with
							// setTaskData. The changes only reach the configuration when
							// setApplicationInfo is called below.
							appDeploy.setTaskData(appdata);
							updated = true;
						} else if ("MapRolesToUsers".equals(name)) {
							for (int j = 1; j < appdata.length; j++) {
								if ("All authenticated".equals(appdata[j][0])) {
									appdata[j][1] = "AppDeploymentOption.No";
									appdata[j][2] = "AppDeploymentOption.Yes";
								} else if ("everyone".equals(appdata[j][0])) {
									appdata[j][1] = "AppDeploymentOption.Yes";
									appdata[j][2] = "AppDeploymentOption.No";
								}
							}
							appDeploy.setTaskData(appdata);
							updated = true;
						}
					}
				}
			}

			// setApplicationInfo runs only if at least one of the two tasks was present. With
			// neither present, or a null task list, nothing is written.
			if (updated) {
				proxy.setApplicationInfo(appName, taskOptions, session.toString(), appInfo);
			}
		}
	}

	/**
	 * Overwrites the user column (3) of every "Admin" row in MapRolesToUsers with username. When
	 * fullname is given, column 6 becomes "user:<realm>/<fullname>" or just fullname when realm is
	 * null; for example, realm "r1" and fullname "u1" give "user:r1/u1". A null fullname leaves
	 * column 6 as it was.
	 */
	public static void setSuperUser(String appName, Session session, String username, String fullname, String realm)
			throws Exception {
		final String SRC_METHOD = "setSuperUser";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "appName -- " + appName);

		AdminService adminService = AdminServiceFactory.getAdminService();
		AppManagementProxy proxy = null;
		if (null != adminService) {
			proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
		} else {
			proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
		}

		Hashtable taskOptions = new Hashtable();
		taskOptions.put("app.client.locale", Locale.getDefault());

		Vector<AppDeploymentTask> appInfo = proxy.getApplicationInfo(appName, taskOptions, session.toString());
		if (null != appInfo) {

			boolean updated = false;
			for (int i = 0; i < appInfo.size(); i++) {
				AppDeploymentTask appDeploy = appInfo.get(i);
				if (null != appDeploy) {
					String[][] appdata = appDeploy.getTaskData();
					if (null != appdata) {
						String name = appDeploy.getName();
						if ("MapRolesToUsers".equals(name)) {
							for (int j = 1; j < appdata.length; j++) {
								if ("Admin".equals(appdata[j][0])) {
									appdata[j][3] = username;
									if (fullname != null) {
										if (realm != null) {
											appdata[j][6] = "user" + ":" + realm + "/" + fullname;
										} else {
											appdata[j][6] = fullname;
										}
									}
								}
							}
							appDeploy.setTaskData(appdata);
							updated = true;
						}
					}
				}
			}

			if (updated) {
				proxy.setApplicationInfo(appName, taskOptions, session.toString(), appInfo);
			}
		}
	}

	/**
	 * Returns a two-element array of column 3 and column 6 from the Admin row of MapRolesToUsers.
	 * If several rows name "Admin", the last one wins. Either entry is null when no such row or
	 * task exists.
	 */
	public static String[] getSuperUsers(String appName, Session session) throws Exception {
		final String SRC_METHOD = "getSuperUsers";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "appName -- " + appName);
		String superUsernames = null;
		String superUserFullnames = null;

		AdminService adminService = AdminServiceFactory.getAdminService();
		AppManagementProxy proxy = null;
		if (null != adminService) {
			proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
		} else {
			proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
		}

		Hashtable taskOptions = new Hashtable();
		taskOptions.put("app.client.locale", Locale.getDefault());

		Vector<AppDeploymentTask> appInfo = proxy.getApplicationInfo(appName, taskOptions, session.toString());
		if (null != appInfo) {

			boolean updated = false;
			for (int i = 0; i < appInfo.size(); i++) {
				AppDeploymentTask appDeploy = appInfo.get(i);
				if (null != appDeploy) {
					String[][] appdata = appDeploy.getTaskData();
					if (null != appdata) {
						String name = appDeploy.getName();
						if ("MapRolesToUsers".equals(name)) {
							for (int j = 1; j < appdata.length; j++) {
								if ("Admin".equals(appdata[j][0])) {
									BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "super user names -- "
											+ appdata[j][3]);
									superUsernames = appdata[j][3];
									BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
											"super user full names -- " + appdata[j][6]);
									superUserFullnames = appdata[j][6];
								}
							}
						}
					}
				}
			}

		}
		return new String[] { superUsernames, superUserFullnames };
	}

	/**
	 * The export is started while holding waitObject, but there is no wait and no status check
	 * afterwards; the method returns once the proxy call returns. A missing application is skipped
	 * without error.
	 */
	public void exportApplication(Session session, String appName, String destFilepath) throws Exception {
		final String SRC_METHOD = "exportApplication";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Exporting application");

		try {

			AppManagementProxy proxy = null;
			notificationListenerExists = createNotificationListener();

			if (notificationListenerExists) {
				proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();

			} else {
				proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
			}
			Hashtable options = new Hashtable();
			options.put("app.client.locale", Locale.getDefault());

			if (proxy.checkIfAppExists(appName, options, session.toString())) {

				if (notificationListenerExists) {
					synchronized (waitObject) {
						logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Export the application.");
						proxy.exportApplication(appName, destFilepath, options, session.toString());
					}

				} else {

					synchronized (waitObject) {
						proxy.exportApplication(appName, destFilepath, options, session.toString());
					}
				}
			}

		} finally {

			if (notificationListenerExists) {
				AdminService adminService = AdminServiceFactory.getAdminService();
				if (null != adminService) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Removing the Notification Listener");
					adminService.removeNotificationListener(getAppMObjectName(), this);
				}
			}
		}

	}

	/**
	 * The listener is registered only to decide between the JMX and local proxies, and is removed
	 * again in finally. The finally block runs after either return.
	 */
	public boolean isApplicationExists(Session session, String appName) throws Exception {
		final String SRC_METHOD = "isApplicationExists";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Check if the application exists -- " + appName);

		try {

			AppManagementProxy proxy = null;
			notificationListenerExists = createNotificationListener();

			if (notificationListenerExists) {
				proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();
			} else {
				proxy = (AppManagementProxy) AppManagementProxy.getLocalProxy();
			}
			Hashtable options = new Hashtable();
			options.put("app.client.locale", Locale.getDefault());

			if (proxy.checkIfAppExists(appName, options, session.toString())) {
				return true;
			} else {
				return false;
			}
		} finally {

			if (notificationListenerExists) {
				AdminService adminService = AdminServiceFactory.getAdminService();
				if (null != adminService) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Removing the Notification Listener");
					adminService.removeNotificationListener(getAppMObjectName(), this);
				}
			}
		}
	}

	/**
	 * NotificationFilterSupport.enableType passes every notification type that starts with
	 * "websphere.admin.appmgmt". Returns true after registering on the AppManagement MBean.
	 * Returns false, registering nothing, when no AdminService exists in this process, and callers
	 * then use the local proxy.
	 */
	public boolean createNotificationListener() throws InstanceNotFoundException, MalformedObjectNameException,
			NullPointerException {
		final String SRC_METHOD = "createNotificationListener";

		NotificationFilterSupport filter = new NotificationFilterSupport();
		filter.enableType("websphere.admin.appmgmt");

		AdminService adminService = AdminServiceFactory.getAdminService();

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Admin Service : " + adminService);
		if (null != adminService) {
			adminService.addNotificationListener(getAppMObjectName(), this, filter, null);
			return true;
		} else {
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
					"Couldnt get the AdminService to add the Notification Listener");
			return false;
		}
	}

	/**
	 * Queries "WebSphere:type=AppManagement,process=<this process>,*" and returns the first match.
	 * A null AdminService throws NullPointerException, and an empty query result throws
	 * NoSuchElementException from next().
	 */
	public static ObjectName getAppMObjectName() throws MalformedObjectNameException, NullPointerException {
		final String SRC_METHOD = "getAppMObjectName";
		String q = "WebSphere:type=AppManagement,process=";
		q = q + AdminServiceFactory.getAdminService().getProcessName();
		q = q + ",*";

		ObjectName qName = new ObjectName(q);
		Iterator it = AdminServiceFactory.getAdminService().queryNames(qName, null).iterator();
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Iterator : " + it);
		return (ObjectName) it.next();
	}

	/**
	 * new String makes a distinct object rather than the interned literal, so no other code that
	 * locks the same literal text shares this monitor. Being static, it is one lock for every
	 * instance and thread.
	 */
	private static final String waitObject = new String(BSpaceAdminHelper.class.getSimpleName());

	/**
	 * null means no result yet; the notification handlers set it to "Success" or "Failed".
	 * Operations read it after wait() returns.
	 */
	private static String operationStatus = null;

	private static boolean notificationListenerExists = false;

	/**
	 * The wait limit for each operation, in milliseconds; 300000 is five minutes.
	 */
	private static long WAIT_TIME = 300000L; // 5 min

	/**
	 * The notification's user data is cast to AppNotification. Only the task names
	 * InstallApplication and UninstallApplication update the shared status: "Completed" maps to
	 * "Success" and "Failed" to "Failed", and both wake the waiting thread. Other statuses, and
	 * events for other task names, are only logged and leave operationStatus unchanged.
	 */
	public void handleNotification(Notification notf, Object handback) {
		final String SRC_METHOD = "handleNotification";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Notification : " + notf + " Handback : " + handback);

		AppNotification ev = (AppNotification) notf.getUserData();
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Event Taskname : " + ev.taskName);

		synchronized (waitObject) {
			if (ev.taskName.equals("InstallApplication") || ev.taskName.equals("UninstallApplication")) {
				if (ev.taskStatus.equals("Completed")) {
					operationStatus = "Success";
					waitObject.notifyAll();
				} else if (ev.taskStatus.equals("Failed")) {
					operationStatus = "Failed";
					waitObject.notifyAll();
				} else {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " Progressing");
				}
			}
		}
	}

	/**
	 * Gets the same status mapping as handleNotification, but is called directly by the local
	 * proxy for *Local operations instead of through JMX.
	 */
	public void appEventReceived(AppNotification ev) {
		final String SRC_METHOD = "appEventReceived";
		synchronized (waitObject) {
			if (ev.taskName.equals("InstallApplication") || ev.taskName.equals("UninstallApplication")) {
				if (ev.taskStatus.equals("Completed")) {
					operationStatus = "Success";
					waitObject.notifyAll();
				} else if (ev.taskStatus.equals("Failed")) {
					operationStatus = "Failed";
					waitObject.notifyAll();
				} else {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " Progressing");
				}
			}
		}
	}

	/**
	 * Returns two parallel lists: index i of the node list and index i of the server list describe
	 * the same member. Members missing either name are skipped in both lists, so the indexes stay
	 * aligned. A cluster with no members gives null. An exception is logged and the lists
	 * collected so far are returned.
	 */
	public static List<String>[] getMembersFromCluster(Session session, String clusterName) {
		final String METHOD = "getMembersFromCluster";

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "clusterName [" + clusterName + "]");

		ConfigService configService = ConfigServiceFactory.getConfigService();

		List<String> nodeNames = new ArrayList<String>();
		List<String> serverNames = new ArrayList<String>();
		try {
			ObjectName[] clusterMembers = configService.resolve(session, "ServerCluster=" + clusterName + ":ClusterMember=");

			if (null == clusterMembers || clusterMembers.length < 1) {
				return null;
			}

			for (ObjectName clusterMember : clusterMembers) {
				String nodeName = (String) configService.getAttribute(session, clusterMember, "nodeName", false);
				String serverName = (String) configService.getAttribute(session, clusterMember, "memberName", false);

				if (nodeName != null && serverName != null) {
					nodeNames.add(nodeName);
					serverNames.add(serverName);

					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Node name = [" + nodeName + "]");
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Server name = [" + serverName + "]");
				}
			}
		} catch (Exception e) {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, e.getLocalizedMessage(), e);
		}

		// Generic arrays cannot be created directly, so a raw ArrayList array is made and filled.
		// Slot 0 holds node names and slot 1 server names.
		List<String>[] members = new ArrayList[2];
		members[0] = nodeNames;
		members[1] = serverNames;

		return members;
	}

	/**
	 * Uses only the first member in resolve order. Its server gets the import flag files, and its
	 * WC_defaulthost endpoints are added to the cell's default_host aliases. A cluster without
	 * members logs and returns without error.
	 */
	public static void initializeFlagFilesForCluster(Session session, String clusterName) throws Exception {
		final String METHOD = "initializeFlagFilesForCluster";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		// get the first member node/server combination
		List<String>[] members = getMembersFromCluster(session, clusterName);

		if (null == members || members.length < 2) {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "No cluster member found");
			return;
		}

		List<String> nodeNames = members[0];
		List<String> serverNames = members[1];

		if (nodeNames.size() > 0 && serverNames.size() > 0) {
			initializeFlagFilesForServer(session, nodeNames.get(0), serverNames.get(0));

			// add default virtual hosts
			addVirtualHosts(session, nodeNames.get(0), serverNames.get(0));
		} else {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD,
					"Cannot retrieve cluster member and no flag file generated for the cluster: " + clusterName);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Finds the ServerEntry for serverName on the node and reads the host and port of its
	 * WC_defaulthost and WC_defaulthost_secure endpoints. If a named endpoint has several EndPoint
	 * children, the last one wins. If any of the four values is missing, the method returns early
	 * and changes nothing.
	 */
	private static void addVirtualHosts(Session session, String nodeName, String serverName) throws WBIConfigException {
		final String METHOD = "addVirtualHosts";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "nodeName -- " + nodeName + "; serverName -- "
				+ serverName);

		ObjectName nodeScope = WBIConfigServiceHelper.getNodeScope(session, nodeName);
		ObjectName[] serverEntryList = WBIConfigServiceHelper.queryObject(session, nodeScope, "ServerEntry");
		ObjectName serverEntry = null;
		for (int i = 0; i < serverEntryList.length; i++) {
			if (WBIConfigServiceHelper.getAttribute(session, serverEntryList[i],
					"serverName").compareTo(serverName) == 0) {
				serverEntry = serverEntryList[i];
				break;
			}
		}
		if (serverEntry != null) {
			ObjectName[] namedEndPointList = WBIConfigServiceHelper.queryObject(session, serverEntry, "NamedEndPoint");
			String epName1 = "WC_defaulthost";
			String epName2 = "WC_defaulthost_secure";
			String host1 = null;
			String port1 = null;
			String host2 = null;
			String port2 = null;

			for (int i = 0; i < namedEndPointList.length; i++) {
				if (WBIConfigServiceHelper.getAttribute(session, namedEndPointList[i],
						"endPointName").compareTo(epName1) == 0) {
					ObjectName[] endpoint = WBIConfigServiceHelper.queryObject(session, namedEndPointList[i],
							"EndPoint");
					for (int j = 0; j < endpoint.length; j++) {
						host1 = WBIConfigServiceHelper.getAttribute(session, endpoint[j], "host");
						port1 = WBIConfigServiceHelper.getAttribute(session, endpoint[j], "port");
					}
				}
				if (WBIConfigServiceHelper.getAttribute(session, namedEndPointList[i],
						"endPointName").compareTo(epName2) == 0) {
					ObjectName[] endpoint = WBIConfigServiceHelper.queryObject(session, namedEndPointList[i],
							"EndPoint");
					for (int j = 0; j < endpoint.length; j++) {
						host2 = WBIConfigServiceHelper.getAttribute(session, endpoint[j], "host");
						port2 = WBIConfigServiceHelper.getAttribute(session, endpoint[j], "port");
					}
				}
			}
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "default virtual host -- " + host1 + " : " + port1);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "default secure virtual host -- " + host2 + " : "
					+ port2);
			if ((host1 == null) || (port1 == null) || (host2 == null) || (port2 == null)) {
				return;
			}
			// Looks up the cell's VirtualHost named "default_host". If it does not exist, no alias
			// is added.
			ObjectName cellScope = WBIConfigServiceHelper.getCellScope(session);
			ObjectName[] hosts = WBIConfigServiceHelper.queryObject(session, cellScope, "VirtualHost");
			ObjectName defaultHost = null;
			if (hosts != null) {
				for (int i = 0; i < hosts.length; i++) {
					if (WBIConfigServiceHelper.getAttribute(session, hosts[i],
							"name").compareTo("default_host") == 0) {
						defaultHost = hosts[i];
						break;
					}
				}
			}
			String[] hostnames = null;
			String[] ports = null;
			if (defaultHost != null) {
				ObjectName[] aliases = WBIConfigServiceHelper.queryObject(session, defaultHost, "HostAlias");
				if ((aliases != null) && (aliases.length > 0)) {
					hostnames = new String[aliases.length];
					ports = new String[aliases.length];
					for (int i = 0; i < aliases.length; i++) {
						hostnames[i] = WBIConfigServiceHelper.getAttribute(session, aliases[i], "hostname");
						ports[i] = WBIConfigServiceHelper.getAttribute(session, aliases[i], "port");
					}
				}
				boolean found1 = false;
				boolean found2 = false;
				if ((hostnames != null) && (ports != null)) {
					for (int i = 0; i < ports.length; i++) {
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD,
								"existing ports " + i + " -- " + ports[i]);
						// An alias counts as present only when both the host and the port match
						// exactly. For example, with host1 "h1" and port1 "p1", an alias "h1:p2"
						// does not count, so "h1:p1" is added. Each missing pair creates one
						// HostAlias in the session's workspace.
						if (ports[i].compareTo(port1) == 0 && hostnames[i].compareTo(host1) == 0) {
							found1 = true;
						}
						if (ports[i].compareTo(port2) == 0 && hostnames[i].compareTo(host2) == 0) {
							found2 = true;
						}
					}
				}

				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "found existing default port -- " + found1);
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "found existing default secure port -- "
						+ found2);
				if (!found1) {
					AttributeList attrList = new AttributeList();
					Attribute attr1 = new Attribute("hostname", host1);
					attrList.add(attr1);
					Attribute attr2 = new Attribute("port", port1);
					attrList.add(attr2);

					WBIConfigServiceHelper.createConfigData(session, defaultHost, "aliases", "HostAlias", attrList);

				}
				if (!found2) {
					AttributeList attrList = new AttributeList();
					Attribute attr1 = new Attribute("hostname", host2);
					attrList.add(attr1);
					Attribute attr2 = new Attribute("port", port2);
					attrList.add(attr2);

					WBIConfigServiceHelper.createConfigData(session, defaultHost, "aliases", "HostAlias", attrList);

				}
			}
		}
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Creates the three import flag documents in the server's mm folder through the workspace and
	 * saves them. It then writes "true" into the same three files at the server's path on disk,
	 * which is built from the workspace's root context. An empty config root means the root path
	 * could not be read and is turned into a WBIConfigException before any file is written.
	 */
	public static void initializeFlagFilesForServer(Session session, String nodeName, String serverName)
			throws Exception {
		final String METHOD = "initializeFlagFilesForServer";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		String cellName = WBIConfigServiceHelper.getCellName(session);
		String serverContextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName, serverName);

		// create mm/templates/importTemplates.txt
		String templateFileURI = "templates/importTemplates.txt";
		createDocument(session, serverContextURI, templateFileURI);

		// create mm/spaces/importSpaces.txt
		String spaceFileURI = "spaces/importSpaces.txt";
		createDocument(session, serverContextURI, spaceFileURI);

		// create mm/themes/importThemes.txt
		String themeFileURI = "themes/importThemes.txt";
		createDocument(session, serverContextURI, themeFileURI);

		// The empty serverFolderConstant means the path ends at the server folder, and the
		// "mm/..." parts are added below.
		String configRoot = BSpaceAdminHelper.getServerConfigRoot(session, cellName, nodeName, serverName, "");
		if ("".equals(configRoot)) {
			throw new WBIConfigException("Server config root could not be read for " + nodeName + "/" + serverName);
		}

		String templatesFlagFileName = configRoot + File.separator + "mm" + File.separator + "templates"
				+ File.separator + "importTemplates.txt";
		String spacesFlagFileName = configRoot + File.separator + "mm" + File.separator + "spaces" + File.separator
				+ "importSpaces.txt";
		String themesFlagFileName = configRoot + File.separator + "mm" + File.separator + "themes" + File.separator
				+ "importThemes.txt";

		FileUtilities.writeToFile("true", new File(templatesFlagFileName));
		FileUtilities.writeToFile("true", new File(spacesFlagFileName));
		FileUtilities.writeToFile("true", new File(themesFlagFileName));

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Returns "config/cells/<cell>/nodes/<node>/servers/<server>" for the first member found by
	 * getMembersFromCluster, with "/" separators. Returns null when the cluster has no members.
	 */
	public static String getConfigPathForFirstMemberInCluster(Session session, String clusterName) throws Exception {
		final String METHOD = "getConfigPathForFirstMemberInCluster";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		String cellName = WBIConfigServiceHelper.getCellName(session);

		String configPathForFirstMemberInCluster = null;

		// get the first member node/server combination
		List<String>[] members = getMembersFromCluster(session, clusterName);

		if (null == members || members.length < 2) {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "No cluster member found");
			return null;
		}

		List<String> nodeNames = members[0];
		List<String> serverNames = members[1];

		if (nodeNames.size() > 0 && serverNames.size() > 0) {
			configPathForFirstMemberInCluster = "config/cells/" + cellName + "/" + "nodes" + "/"
					+ nodeNames.get(0) + "/" + "servers" + "/" + serverNames.get(0);
		}

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "configPathForFirstMemberInCluster = "
				+ configPathForFirstMemberInCluster);
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);

		return configPathForFirstMemberInCluster;
	}

	public static String getConfigPathForServer(Session session, String nodeName, String serverName) throws Exception {
		final String METHOD = "getConfigPathForServer";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		String cellName = WBIConfigServiceHelper.getCellName(session);

		// The same relative layout as the cluster variant but for a named server, for example
		// "config/cells/c/nodes/n1/servers/s1". No lookup checks that the server exists.
		String configPathForServerStr = "config/cells/" + cellName + "/" + "nodes" + "/" + nodeName + "/" + "servers"
				+ "/" + serverName;

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD,
				"configPathForServerStr = " + configPathForServerStr);
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);

		return configPathForServerStr;
	}

	/**
	 * Applies a fixed set of property changes for the mashups runtime. Most go through the replace
	 * helper, so keys without an existing line are skipped. The login style property and the
	 * bannerHtml mapping are appended instead, so running this twice duplicates those two entries.
	 */
	public static void handlerMashups3(Session session, String propertiesFilepath, String nodeName, String serverName,
			String clusterName) throws Exception {
		final String METHOD = "handlerMashups3";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.directory.themes",
				"BusinessSpace.system/themes");

		String themesFlagPath = null;
		if (null != clusterName && !clusterName.equals("")) {
			themesFlagPath = getConfigPathForFirstMemberInCluster(session, clusterName);
		} else {
			themesFlagPath = getConfigPathForServer(session, nodeName, serverName);
		}
		themesFlagPath += File.separator + "mm" + File.separator + "themes";
		// The flag path is made relative to two levels up. For example, cell "c", node "n1" and
		// server "s1" give "../../config/cells/c/nodes/n1/servers/s1/mm/themes/importThemes.txt"
		// once the backslashes are turned into "/".
		String relateFlagPath = ".." + File.separator + ".." + File.separator + themesFlagPath + File.separator
				+ "importThemes.txt";

		// property file always use "/"
		relateFlagPath = relateFlagPath.replaceAll("\\\\", "/");

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.themes.flag.key", relateFlagPath);

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.directory.files", "BusinessSpace.system/files");
		replaceConfigServiceFileProperties(propertiesFilepath, "createSpaceOnTemplateMode", "false");

		addPropertyInDynamicSpotMapping(nodeName, serverName, clusterName, "bannerHtml",
				"res:/mum/mycontenthandler/mm/dav/filestore/public/themes/bspaceTheme/banner/bspace/banner.html");

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.webdav.anonymous.mode", "true");

		addConfigServiceFileProperties(propertiesFilepath, "com.ibm.bspace.login.style", "bspace",
				"The webDAV login subfolder containing login style files");
		
		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.templateProvider", "bspace");

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.javascript.layer.split", "false");
		replaceConfigServiceFileProperties(propertiesFilepath, "pageLoadOptimization", "false");
		replaceConfigServiceFileProperties(propertiesFilepath, "pageLoadOptimizationTheme", "true");
		replaceConfigServiceFileProperties(propertiesFilepath, "pageLoadOptimizationAppWidgets", "false");

		replaceConfigServiceFileProperties(propertiesFilepath, "com.ibm.mashups.dojo.version", "161");

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Chooses DynamicSpotMapping.properties under <profile>/BusinessSpace/<cluster> for a
	 * non-empty cluster, or under <profile>/BusinessSpace/<node>/<server> otherwise. It appends
	 * "\nkey=value" with no check for an existing key.
	 */
	public static void addPropertyInDynamicSpotMapping(String nodeName, String serverName, String clusterName,
			String key, String value) throws IOException {
		final String METHOD = "addPropertyInDynamicSpotMapping";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);
		String propPath = null;
		if (null != clusterName && !clusterName.equals("")) {
			propPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName
					+ File.separator + "mm.runtime.prof" + File.separator + "config" + File.separator
					+ "DynamicSpotMapping.properties";
		} else {
			propPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName
					+ File.separator + serverName + File.separator + "mm.runtime.prof" + File.separator
					+ "config" + File.separator + "DynamicSpotMapping.properties";
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "update DynamicSpotMapping file: " + propPath);

		File propertiesFile = new File(propPath);
		String content = FileUtilities.getFileContents(propertiesFile);
		String prop = key + "=" + value;
		content = content + "\n" + prop;
		FileUtilities.writeToFile(content, propertiesFile);

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "add property in DynamicSpotMapping: " + content);
		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	/**
	 * Only acts when the JMX listener could be registered; outside a server process nothing is
	 * started. The application is started with null target and options, and the method does not
	 * wait for a result. Errors while removing the listener are ignored, so they cannot hide an
	 * exception from the start call.
	 */
	public void startApplication(Session session, String appName) throws Exception {
		final String SRC_METHOD = "startApplication";

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Starting application:" + appName);

		try {

			AppManagementProxy proxy = null;
			notificationListenerExists = createNotificationListener();

			if (notificationListenerExists) {
				proxy = (AppManagementProxy) AppManagementProxy.getJMXProxyForServer();

				// Checking if App Exists.
				if (isApplicationExists(session, appName)) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Start the application.");
					operationStatus = null;

					proxy.startApplication(appName, null, null);
				}
			}

		} finally {

			if (notificationListenerExists) {
				AdminService adminService = AdminServiceFactory.getAdminService();
				if (null != adminService) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Removing the Notification Listener");
					try {
						adminService.removeNotificationListener(getAppMObjectName(), this);
					} catch (Exception e) {
						// ignored
					}
				}
			}
		}

	}

	/**
	 * Inserts four entry elements into widgetUrlMap.xml just before its closing properties tag.
	 * The map file is chosen by cluster or by node and server, in the same way as
	 * addPropertyInDynamicSpotMapping. There is no duplicate check, so each call adds the entries
	 * again. If the file has no closing tag, the content is written back unchanged.
	 */
	public static void addEntriesInWidgetUrlMap(String nodeName, String serverName, String clusterName)
			throws Exception {
		final String METHOD = "addEntriesInWidgetUrlMap";

		BSpaceConfigLogger.entering(SRC_CLASS, METHOD);

		String entries = "\n"
				+ "<entry key=\"endpoint://{com.ibm.bspace}HumanTaskAdministrationWidgetsRootId/iWidget/WorkBasketInfo_iWidget.xml\">endpoint://{com.ibm.bspace}HumanTaskManagementWidgetsRootId/iWidget/WorkBasketInfo_iWidget.xml</entry>"
				+ "\n"

				+ "<entry key=\"endpoint://{com.ibm.bspace}HumanTaskAdministrationWidgetsRootId/com/ibm/bpc/widget/wbm/themes/images/icon_workbasketinfo.gif\">endpoint://{com.ibm.bspace}HumanTaskManagementWidgetsRootId/com/ibm/bpc/widget/wbm/themes/images/icon_workbasketinfo.gif</entry>"
				+ "\n"

				+ "<entry key=\"endpoint://{com.ibm.bspace}HumanTaskAdministrationWidgetsRootId/iWidget/BusinessCategoryInfo_iWidget.xml\">endpoint://{com.ibm.bspace}HumanTaskManagementWidgetsRootId/iWidget/BusinessCategoryInfo_iWidget.xml</entry>"
				+ "\n"

				+ "<entry key=\"endpoint://{com.ibm.bspace}HumanTaskAdministrationWidgetsRootId/com/ibm/bpc/widget/bcm/themes/images/icon_businesscategoryinfo.gif\">endpoint://{com.ibm.bspace}HumanTaskManagementWidgetsRootId/com/ibm/bpc/widget/bcm/themes/images/icon_businesscategoryinfo.gif</entry>";

		String propPath = null;
		if (null != clusterName && !clusterName.equals("")) {
			propPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName
					+ File.separator + "mm.runtime.prof" + File.separator + "config" + File.separator
					+ "widgetUrlMap.xml";
		} else {
			propPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName
					+ File.separator + serverName + File.separator + "mm.runtime.prof" + File.separator
					+ "config" + File.separator + "widgetUrlMap.xml";
		}
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "update widgetUrlMap file: " + propPath);

		File propertiesFile = new File(propPath);
		String content = FileUtilities.getFileContents(propertiesFile);
		// String.replace puts the entries before every "</properties>" occurrence in the file.
		content = content.replace("</properties>", entries + "\n" + "</properties>");
		FileUtilities.writeToFile(content, propertiesFile);

		BSpaceConfigLogger.exiting(SRC_CLASS, METHOD);
	}

	public static void addGenericJVMArgumentForMashupRequirement(Session session, String nodeName, String serverName,
			String clusterName) throws Exception {
		final String SRC_METHOD = "addGenericJVMArgumentForMashupRequirement";

		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		// A non-empty cluster name applies this argument to every member found by
		// getClusterMembers; otherwise it applies only to the named server.
		String argument = "-Dsun.net.http.allowRestrictedHeaders=true";

		if (null != clusterName && !clusterName.equals("")) {
			// add argument on all cluster members
			addGenericJVMArgumentOnCluster(session, clusterName, argument);

		} else {
			// add on single server
			addGenericJVMArgumentOnServer(session, nodeName, serverName, argument);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}

	/**
	 * Iterates the member-to-node map from getClusterMembers, so the visiting order follows
	 * HashMap order, not cluster order.
	 */
	public static void addGenericJVMArgumentOnCluster(Session session, String clusterName, String argment)
			throws Exception {
		final String SRC_METHOD = "addGenericJVMArgumentOnCluster";

		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		Map<String, String> membersMap = getClusterMembers(session, clusterName);

		Set<String> keys = membersMap.keySet();
		Iterator<String> itor = keys.iterator();
		while (itor.hasNext()) {
			String server = itor.next();
			String node = membersMap.get(server);
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "found cluster member: " + server + " -- " + node);

			addGenericJVMArgumentOnServer(session, node, server, argment);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}

	/**
	 * Edits the first JavaVirtualMachine found under the server scope; an empty result throws
	 * ArrayIndexOutOfBoundsException. The argument is treated as present if its text appears
	 * anywhere in the current arguments. Otherwise it is appended after a single space, or used
	 * alone when the current value is null or empty. Changes go into the session's workspace.
	 */
	public static void addGenericJVMArgumentOnServer(Session session, String nodeName, String serverName,
			String argment) throws WBIConfigException {
		final String SRC_METHOD = "addGenericJVMArgumentOnServer";

		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		ObjectName serverScope = WBIConfigServiceHelper.getServerScope(session, nodeName, serverName);

		ObjectName jvmDef = WBIConfigServiceHelper.queryObject(session, serverScope, "JavaVirtualMachine")[0];

		String currentJVMArguments = WBIConfigServiceHelper.getAttribute(session, jvmDef,
				"genericJvmArguments");
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "The current Generic JVM Argument is -- : "
				+ currentJVMArguments);
		if (currentJVMArguments != null && !currentJVMArguments.equals("")) {
			if (currentJVMArguments.indexOf(argment) == -1) {
				String updatedJVMArguments = currentJVMArguments + " " + argment;

				AttributeList attrList = new AttributeList();
				Attribute attr1 = new Attribute("genericJvmArguments", updatedJVMArguments);
				attrList.add(attr1);

				// Call setAttributes to set the Generic JVM Arguments
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Setting Generic JVM Argument to -- : "
						+ updatedJVMArguments);
				WBIConfigServiceHelper.setAttributes(session, jvmDef, attrList);
			} else {
				BSpaceConfigLogger
						.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "The Generic JVM Argument is already set!");
			}
		} else {
			AttributeList attrList = new AttributeList();
			Attribute attr1 = new Attribute("genericJvmArguments", argment);
			attrList.add(attr1);

			// Call setAttributes to set the Generic JVM Arguments
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Setting Generic JVM Argument to -- : "
					+ argment);
			WBIConfigServiceHelper.setAttributes(session, jvmDef, attrList);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}

	// get the name of the primary security realm
	public static String getPrimarySecurityRealm(Session session) throws WBIConfigException {
		String primaryRealm = null;

		ObjectName secObject = WBIConfigServiceHelper.queryObject(session, WBIConfigServiceHelper.getCell(session),
				"Security")[0];
		ObjectName activeUserRegistry = (ObjectName) WBIConfigServiceHelper.showAttribute(session, secObject,
				"activeUserRegistry");
		primaryRealm = (String) WBIConfigServiceHelper.showAttribute(session, activeUserRegistry, "realm");

		return primaryRealm;
	}

	/**
	 * Finds the ServerCluster whose name equals clusterName exactly and throws WBIConfigException
	 * if none exists. The map goes from member (server) name to node name, so two members with the
	 * same server name on different nodes leave only one entry.
	 */
	public static Map<String, String> getClusterMembers(Session session, String clusterName) throws Exception {
		final String SRC_METHOD = "getClusterMembers";

		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);
		Map<String, String> clusterMemberNames = new HashMap<String, String>();

		ObjectName clusterScope = WBIConfigServiceHelper.getClusterScope(session, clusterName);
		ObjectName[] clusterList = WBIConfigServiceHelper.queryObject(session, clusterScope, "ServerCluster");
		ObjectName cluster = null;
		for (int i = 0; i < clusterList.length; i++) {
			if (WBIConfigServiceHelper.getAttribute(session, clusterList[i], "name").compareTo(clusterName) == 0) {
				cluster = clusterList[i];
				break;
			}
		}
		if (cluster == null) {
			throw new WBIConfigException("cluster -- " + clusterName + " does not exist ...");
		}

		ObjectName[] clusterMembers = WBIConfigServiceHelper.queryObject(session, cluster, "ClusterMember");
		if (clusterMembers.length > 0) {
			for (int i = 0; i < clusterMembers.length; i++) {
				clusterMemberNames.put(WBIConfigServiceHelper.getAttribute(session, clusterMembers[i], "memberName"),
						WBIConfigServiceHelper.getAttribute(session, clusterMembers[i], "nodeName"));
			}
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
		return clusterMemberNames;
	}


	/**
	* Creates a document in the mm directory at the location specified by contextRootURI
	*
	* @param contextRootURI
	* 		Context root where the mm directory is located
	* @param relativeFileURI
	* 		URI of the document that needs to be created. <br/>
	*        The file URI is relative to the mm directory
	*/
	protected static void createDocument(Session session, String contextRootURI, String relativeFileURI) {
		String METHOD_NAME = "createDocument";

		// The isLoggable check avoids building the argument array when FINER tracing is off.
		if (BSpaceConfigLogger.isLoggable(Level.FINER))
			BSpaceConfigLogger.entering(SRC_CLASS, METHOD_NAME, new Object[] { session, contextRootURI, relativeFileURI });

		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext serverRepositoryContext = workspace.findContext(contextRootURI);
			String documentURI = "mm/" + relativeFileURI;
			Resource resource = serverRepositoryContext.getResourceSet().getResource(URI.createURI(documentURI), false);
			if (resource == null) {
				resource = serverRepositoryContext.getResourceSet().createResource(URI.createURI(documentURI));
			}

			resource.setModified(true);
			resource.setTrackingModification(true);
			resource.save(new HashMap());
		} catch (WorkSpaceException e) {
			e.printStackTrace();
		} catch (ConfigServiceException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds "<repository root>/cells/<cell>/nodes/<node>/servers/<server>" followed by
	 * serverFolderConstant, which is appended directly with no separator. A non-empty suffix must
	 * therefore start with "/". On ConfigServiceException the result is "", which
	 * initializeFlagFilesForServer checks for.
	 */
	public static String getServerConfigRoot(Session session, String cellName, String nodeName, String serverName, String serverFolderConstant) {

		String serverConfigRoot = "";
		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext repositoryContext = workspace.getRootContext();
			String repositoryRoot = repositoryContext.getPath();
			serverConfigRoot = repositoryRoot + "/cells/" + cellName + "/" + "nodes" + "/" + nodeName + "/" + "servers"
					+ "/" + serverName + serverFolderConstant;
		} catch (ConfigServiceException e) {
			e.printStackTrace();
		}
		return serverConfigRoot;
	}

	/**
	 * Deletes at most one provider: the first one getJDBCProvider returns for a substring match on
	 * its name. The deletion goes through the passed ConfigService into the session's workspace.
	 * If nothing matches, the method only logs entry and exit.
	 */
	public static void deleteJdbcProvider(Session session, String scope, ConfigService configService,
			String providerName) throws ConfigServiceException, ConnectorException, WBIConfigException {

		String SRC_METHOD = "deleteJdbcProvider";

		BSpaceConfigLogger.entering(SRC_CLASS, "deleteJdbcProvider", "providerName = " + providerName);

		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "searching provider: " + providerName);

		// Get the JDBC object from this scope
		ObjectName jdbcProvider = getJDBCProvider(session, scope, providerName);

		if (jdbcProvider != null) {
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "providerName match found");
			configService.deleteConfigData(session, jdbcProvider);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, "deleteJdbcProvider");
	}

	/**
	 * Runs the listJDBCProviders admin command for the scope and returns the first provider whose
	 * name contains providerName, case-sensitive. For example, "ProvA" matches "ProvA JDBC
	 * Provider (XA)". Providers with a null name are skipped, and no match returns null.
	 */
	public static ObjectName getJDBCProvider(Session session, String scope, String providerName)
			throws WBIConfigException {

		String SRC_METHOD = "getJDBCProvider";

		String commandName = "listJDBCProviders";
		Map commandMap = new HashMap();
		commandMap.put("scope", scope);

		List jdbcProviders = (List) WBIAdminCmdUtil.invokeAdminCmd(commandName, commandMap, session);

		for (int i = 0; i < jdbcProviders.size(); i++) {
			ObjectName tempObj = (ObjectName) jdbcProviders.get(i);

			String providerTypeName = WBIConfigServiceHelper.getAttribute(session, tempObj, "name");
			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "check jdbc provider: " + providerTypeName);
			if (null != providerTypeName && providerTypeName.indexOf(providerName) != -1) {
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "found match jdbc provider: "
						+ tempObj.toString());
				return tempObj;
			}
		}

		return null;
	}

}
