/*
 * Registers service endpoints, read from XML definition files, as name/value properties of a
 * resource environment provider in the server configuration. execute runs two imports in turn, one
 * from a widget endpoint directory and one from the registry endpoint directory. Each import reads
 * the command parameters into shared fields, then either hands the work to the
 * "updateEndpointBinding" admin command when a cluster is named or calls doExecute directly.
 * doExecute parses every XML file through EndpointParser into Endpoint objects, applies each
 * endpoint's action against the IDs already stored, and writes the outcome through
 * executeResourceProviderUpdates. Every provider lookup goes through getPropertyList, which
 * creates the provider when it is missing, and both imports report through one shared result
 * object that each resets on entry.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.BSpaceConfigException;
import com.ibm.bspace.admin.helpers.FileUtilities;
import com.ibm.bspace.admin.tasks.portal.util.ConfigServiceAttribute;
import com.ibm.bspace.admin.tasks.portal.util.ConnectionHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Admin command whose parameters (nodeName, serverName, clusterName, dmHost, dmPort, dmUser,
 * dmPassword, prefix, clean, commonui) are read by both import methods after validate() has run.
 */
public class UpdateEndpointBindingsCommand extends AbstractAdminCommand {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * Parameter values copied in by the import methods; doExecute and getPropertyList read them
	 * from here rather than from the parameters, so they must be filled before doExecute is called
	 * on its own.
	 */
	private String node, server, cluster, washost, wasport, wasuser, waspassword, rpPropertyDirectoryName, rpPrefix, clean, commonui;
	/**
	 * Set to true by importWidgetEndpoints when a cluster name is given;
	 * importEndPointsInRegistryData uses its own local flag instead.
	 */
	boolean installingOnCluster = false;

	/**
	 * Endpoints collected from all source files in one doExecute run; doExecute replaces the list
	 * before parsing and processSourceFile appends to it, so processSourceFile needs a list
	 * already in place.
	 */
	private List<Endpoint> parsedEndpoints;

	/**
	 * One result object reused by both imports; each import resets it and installs it as the
	 * command result, and doExecute and processSourceFile record connection and parse failures on
	 * it.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	private static final String SRC_CLASS = UpdateEndpointBindingsCommand.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	/**
	 * Base directories from system properties: the registry endpoint files sit under the install
	 * root, the widget endpoint files under the profile root.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	private static final String fileSeparator = File.separator;
	/**
	 * Optional override for the widget endpoint directory, set from outside the command;
	 * importWidgetEndpoints uses it for one run and clears it in its finally block, so it must be
	 * set again before each run.
	 */
	public static String widgetEndpointDir = null;

	/**
	 * Constructor. Does nothing.
	 */
	public UpdateEndpointBindingsCommand(CommandMetadata metadata) throws CommandNotFoundException {
		super(metadata);

	}

	public UpdateEndpointBindingsCommand(CommandData cmdData) throws CommandNotFoundException, CommandLoadException {
		super(cmdData);

	}

	/**
	 * Executes this command.
	 */
	@Override
	public void execute() {

		// Widget endpoints are imported first, and their failures are only logged. Each import
		// resets and installs the command result, so the result left on the command is the one
		// from the registry import.
		try {
			importWidgetEndpoints();
		} catch (ConfigServiceException e) {
			// Widget endpoint import failures are only logged.
			logger.logp(Level.FINE, SRC_CLASS, "execute()", e.getLocalizedMessage());

		} catch (ConnectorException e) {
			logger.logp(Level.FINE, SRC_CLASS, "execute()", e.getLocalizedMessage());

		}
		importEndPointsInRegistryData();

	}

	/**
	 * Imports the endpoint files from the registry data directory under the install root and sets
	 * the command result to true or false; unlike importWidgetEndpoints, any failure ends the
	 * method with a false result instead of only being logged.
	 */
	public void importEndPointsInRegistryData() {

		final String SRC_METHOD = "execute";
		boolean installingOnCluster = false;
		// reset the command result
		CommandResultImpl result = thisCmdResult;
		result.reset();
		setCommandResult(result);
		// The configuration session shared by the delegated command, doExecute and the final save;
		// changes made in it are persisted only by the save further down.
		Session session = getConfigSession();

		try {
			// throws CommandValidationException
			validate();

			// read the command parameters

			node = (String) getParameter("nodeName");
			server = (String) getParameter("serverName");
			cluster = (String) getParameter("clusterName");
			washost = (String) getParameter("dmHost");

			wasport = (String) getParameter("dmPort");

			wasuser = (String) getParameter("dmUser");

			waspassword = (String) getParameter("dmPassword");

			commonui = (String) getParameter("commonui");
			// commonui defaults to "false"; doExecute adds the common UI property only when it
			// equals "true", ignoring case.
			if (commonui == null)
				commonui = "false";

			// For example, with an install root of /opt/was on a Unix platform this resolves to
			// /opt/was/BusinessSpace/registryData/endpoints.
			rpPropertyDirectoryName = wasInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "registryData" + fileSeparator + "endpoints";

			logger.logp(Level.FINE, SRC_CLASS, "execute", "rpPropertyDirectoryName = " + rpPropertyDirectoryName);

			// validate rpPropertyDirectoryName
			if (!(new File(rpPropertyDirectoryName)).exists()) {
				// A missing or empty directory is only logged here; off a cluster, doExecute later
				// throws for a missing directory because the path is not a directory, and the
				// catch below turns that into a false result, while an empty one still runs the
				// update with no parsed endpoints.
				logger.logp(Level.FINE, SRC_CLASS, "execute", " Directory [" + rpPropertyDirectoryName + "] does not exist. Endpoints will not be registered.");

			} else {
				if (FileUtilities.getFilesFromDirectory(new File(rpPropertyDirectoryName), ".xml").length == 0) {
					logger.logp(Level.FINE, SRC_CLASS, "execute", " Directory [" + rpPropertyDirectoryName
							+ "] does not contain any endpoint files. Endpoints will not be registered.");
				}
			}

			logger.logp(Level.FINE, SRC_CLASS, "execute", "### this.rpPropertyDirectoryName = " + rpPropertyDirectoryName);

			rpPrefix = (String) getParameter("prefix");

			// A null prefix becomes the default, so the provider name built in doExecute is that
			// default followed by "Endpoints", trimmed.
			if ((rpPrefix == "") || (rpPrefix == null)) {
				rpPrefix = "WP Mashup ";
			}

			clean = (String) getParameter("clean");
			// Anything other than "true" or "false" in any case falls back to "false"; for example
			// "yes" becomes "false", while "TRUE" is kept and later read as a clean run.
			if ((null == clean) || ("".equals(clean)) || (!("false".equalsIgnoreCase(clean)) && !("true".equalsIgnoreCase(clean)))) {
				clean = "false";
			}

			// A non-null cluster name, even an empty one, selects the cluster path here.
			if (null != cluster) {
				installingOnCluster = true;
			}

			// On a cluster the work goes to the "updateEndpointBinding" admin command with the
			// same values and save set to "true", so this method does not save that session
			// itself.
			if (installingOnCluster) {
				HashMap map = new HashMap();
				map.put("serverName", server);
				map.put("nodeName", node);
				map.put("clusterName", cluster);
				map.put("dmHost", washost);
				map.put("dmPort", wasport);
				map.put("dmUser", wasuser);
				map.put("dmPassword", waspassword);
				map.put("endpointBindingDirectoryName", rpPropertyDirectoryName);
				map.put("prefix", rpPrefix);
				map.put("clean", clean);
				map.put("clean", clean);
				map.put("save", "true");

				WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);

			} else {
				// Without a cluster, doExecute works against the node and server named by the
				// parameters, and the changes are saved after the try block.
				doExecute(session);
			}

			StringBuffer sb = new StringBuffer();
			sb.append("Command executed successfully");
			result.setResult(sb.toString());

		} catch (CommandValidationException cve) {
			// Validation and every other failure mark the result false and return before the save.
			result.setException(cve);
			thisCmdResult.setResult(false);
			return;
		} catch (Throwable e) {
			result.setException(e);
			thisCmdResult.setResult(false);
			return;
		}

		logger.logp(Level.FINE, SRC_CLASS, "execute", "Save the settings ... ");
		// Only the non-cluster path is saved here; a save failure also ends with a false result.
		if (!installingOnCluster) {
			try {
				logger.logp(Level.FINE, SRC_CLASS, "execute", "Saving the settings ... ");
				getConfigService().save(session, true);
				logger.logp(Level.FINE, SRC_CLASS, "execute", "Saved the settings ... ");
			} catch (ConfigServiceException e) {
				result.setException(e);
				thisCmdResult.setResult(false);
				return;
			} catch (ConnectorException e) {
				result.setException(e);
				thisCmdResult.setResult(false);
				return;
			}
		}
		logger.logp(Level.FINE, SRC_CLASS, "execute", "BSpace updateEndpointBinding command executed successfully");
		// Reached only when the import and, off a cluster, the save both succeeded.
		thisCmdResult.setResult(true);
		return;
	}

	/**
	 * This method imports the widget endpoints.
	 * @throws ConnectorException 
	 * @throws ConfigServiceException 
	 */
	public void importWidgetEndpoints() throws ConfigServiceException, ConnectorException {

		// Imports widget endpoint files with the same steps as importEndPointsInRegistryData, but
		// takes its directory from the profile or from widgetEndpointDir, saves inside the try
		// block, and only logs and records failures without ever setting a boolean result.
		final String SRC_METHOD = "importWidgetEndpoints";
		// reset the command result
		CommandResultImpl result = thisCmdResult;
		result.reset();
		setCommandResult(result);
		Session session = getConfigSession();

		try {
			// throws CommandValidationException
			validate();

			// read the command parameters

			node = (String) getParameter("nodeName");
			server = (String) getParameter("serverName");
			cluster = (String) getParameter("clusterName");
			washost = (String) getParameter("dmHost");

			wasport = (String) getParameter("dmPort");

			wasuser = (String) getParameter("dmUser");

			waspassword = (String) getParameter("dmPassword");

			commonui = (String) getParameter("commonui");
			if (commonui == null)
				commonui = "false";

			// default widget endpoint directory in the profile
			rpPropertyDirectoryName = profileInstallRoot + fileSeparator + "BusinessSpace" + fileSeparator + "widgets" + fileSeparator + "endpoints";
			// use the widget endpoint directory instead, if one was set
			if (widgetEndpointDir != null && widgetEndpointDir.length() != 0) {
				// An override that is set and non-empty replaces the profile directory for this
				// run.
				rpPropertyDirectoryName = widgetEndpointDir;
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
						"UpdateEndpointBindingsCommand command is being invoked for a widget. ## rpPropertyDirectoryName = " + rpPropertyDirectoryName);
			}

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "(non widget.. main config) rpPropertyDirectoryName = " + rpPropertyDirectoryName);

			// validate rpPropertyDirectoryName
			if (!(new File(rpPropertyDirectoryName)).exists()) {
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " Directory [" + rpPropertyDirectoryName + "] does not exist. Endpoints will not be registered.");

			} else {
				if (FileUtilities.getFilesFromDirectory(new File(rpPropertyDirectoryName), ".xml").length == 0) {
					logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, " Directory [" + rpPropertyDirectoryName
							+ "] does not contain any widget endpoint files. Endpoints will not be registered.");
				}
			}

			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "### this.rpPropertyDirectoryName = " + rpPropertyDirectoryName);

			rpPrefix = (String) getParameter("prefix");

			if ((rpPrefix == "") || (rpPrefix == null)) {
				rpPrefix = "WP Mashup ";
			}

			clean = (String) getParameter("clean");
			if ((null == clean) || ("".equals(clean)) || (!("false".equalsIgnoreCase(clean)) && !("true".equalsIgnoreCase(clean)))) {
				clean = "false";
			}

			// This sets the instance field, not a local, and nothing in this class sets it back to
			// false.
			if (null != cluster) {
				installingOnCluster = true;
			}

			if (installingOnCluster) {
				HashMap map = new HashMap();
				map.put("serverName", server);
				map.put("nodeName", node);
				map.put("clusterName", cluster);
				map.put("dmHost", washost);
				map.put("dmPort", wasport);
				map.put("dmUser", wasuser);
				map.put("dmPassword", waspassword);
				map.put("endpointBindingDirectoryName", rpPropertyDirectoryName);
				map.put("prefix", rpPrefix);
				map.put("clean", clean);
				map.put("save", "true");

				WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", map, session);

			} else {
				// Off a cluster the save happens right after doExecute, still inside the try, so a
				// save failure is caught and logged like any other.
				doExecute(session);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Saving the settings ... ");
				getConfigService().save(session, true);
				logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Saved the settings ... ");
			}

			StringBuffer sb = new StringBuffer();
			sb.append("Command executed successfully");
			result.setResult(sb.toString());

		} catch (CommandValidationException cve) {
			result.setException(cve);
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, cve.getLocalizedMessage());

		} catch (Throwable e) {
			// Throwable is caught, so no failure escapes this method and execute always goes on to
			// the registry import.
			logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getLocalizedMessage());

			result.setException(e);
		} finally {
			// Cleared on success and failure alike, so a stale override never carries into a later
			// run.
			widgetEndpointDir = null;
		}

		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace updateEndpointBinding command executed successfully");

	}

	/**
	 * Builds the connection, parses the endpoint files in rpPropertyDirectoryName, reconciles each
	 * endpoint's action with the IDs already stored in the provider named by rpPrefix plus
	 * "Endpoints", and writes the changed properties. It reads node, server, cluster, credentials,
	 * prefix, clean and commonui from the fields, so those must be set first, and it throws
	 * BSpaceConfigException when the path is not a directory or the remote client cannot be
	 * created.
	 */
	public void doExecute(Session session) throws Exception {
		final String SRC_METHOD = "doExecute";

		ConnectionHelper connHelper = null;

		// A remote connection is used only when user, password, host and port are all non-null and
		// non-empty; if any one is missing, the local connection is used and the other values are
		// ignored.
		if (((null != wasuser) && (null != waspassword) && (null != washost) && (null != wasport)) && (!("".equals(wasuser)) && !("".equals(waspassword))
				&& !("".equals(washost)) && !("".equals(wasport)))) {

			logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Connecting to WAS DM");
			// Try and create the admin client.
			Properties props = new Properties();
			// SOAP connector with security on, using the deployment manager host, port and
			// credentials.
			props.setProperty("type", "SOAP");
			props.setProperty("host", washost);
			
			props.setProperty("port", wasport);
			props.setProperty("securityEnabled", "true");

			props.setProperty("username", wasuser);

			props.setProperty("password", waspassword);
			AdminClient client = null;

			try {
				// A failed client creation is recorded on the shared result, logged as severe and
				// rethrown as BSpaceConfigException, so no endpoints are processed.
				client = AdminClientFactory.createAdminClient(props);
			} catch (ConnectorException e) {

				thisCmdResult.setException(e);
				thisCmdResult.setResult(e.getLocalizedMessage());
				logger.logp(Level.SEVERE, SRC_CLASS, "doExecute", MessageFormat.format(Messages.getMessage("CWMOO12050E"), ""));
				throw new BSpaceConfigException(e.getLocalizedMessage());

			}
			connHelper = new ConnectionHelper(client);

		} else {

			logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Connecting to local WAS");

			connHelper = new ConnectionHelper();
		}

		// This list will contain all endpoint definitions found in all source files.
		// The attribute "actionType" determines if it is supposed to be added,
		// removed, or modified / added depending on what was found in the existing
		// data.
		parsedEndpoints = new ArrayList();

		// The path must be a directory; a missing path or a plain file goes to the else branch at
		// the end and throws.
		String dirName = this.rpPropertyDirectoryName;
		File propertyDirectory = new File(dirName);
		if (propertyDirectory.isDirectory()) {
			logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Processing property files in directory: " + dirName);
			String[] fileList = propertyDirectory.list();
			String propFilePath;

			for (String element : fileList) {
				propFilePath = dirName + '/' + element;
				File propertyFile = new File(propFilePath);
				// Only plain files whose name ends in .xml in any case are parsed: Endpoints.XML
				// is included, and a subdirectory named x.xml is not. Files are taken in the order
				// File.list returns them, which is unspecified.
				if (propertyFile.isFile() && propertyFile.getName().toUpperCase().endsWith(".XML")) {
					logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Processing property file: " + propFilePath);
					// A file that fails with an I/O or parse error is recorded on the result and
					// skipped, and the loop continues with the next file.
					processSourceFile(connHelper, propertyFile);
				}
			}

			String rpname;
			// handle missing rp name
			if (null == rpPrefix || "".equals(rpPrefix)) {
				rpPrefix = "WP Mashup ";
				logger.logp(Level.FINE, SRC_CLASS, "doExecute", "rpPrefix = " + rpPrefix);
			}

			// For example, a prefix "Test " gives "Test Endpoints", and every provider lookup
			// below uses the trimmed form.
			rpname = rpPrefix + "Endpoints";

			// Any value other than "false" in any case means clean; the import methods have
			// already reduced the parameter to "true" or "false".
			boolean clean2 = !("false".equalsIgnoreCase(this.clean));

			// run a clean
			if (clean2) {
				// A clean deletes every property of the provider, including the stored endpoint ID
				// list, before anything new is written.
				cleanEndpoints(session, connHelper, rpname.trim());
			}

			// load list of attributes to change
			ArrayList<ConfigServiceAttribute> cheaterAtts = new ArrayList();
			Set<String> endpointsSet = new HashSet<String>();

			// Creating a set of all endpoints that will be updated or added.
			// If we are in a clean state, this is empty!
			if (!clean2) {
				// Off a clean run the stored list seeds the set, so actions are judged against
				// what earlier runs registered; in a clean run the set starts empty, which makes
				// every delete and update a no-op and lets every add and addUpdate apply.
				String existingEndpointIDs = getExistingIDs(session, connHelper, rpname.trim());
				// Parse and store!
				if (existingEndpointIDs != null) {
					// For example, a stored value "a;b" gives the set {a, b}.
					String[] endpointsArray = existingEndpointIDs.split(";");
					logger.logp(Level.FINE, SRC_CLASS, "doExecute", "endpointsArray = " + endpointsArray);
					for (String e : endpointsArray) {
						endpointsSet.add(e);
					}
				}
			}
			// loop through all endpoints
			for (Endpoint endpoint : parsedEndpoints) {

				// Each parsed endpoint needs an id element: without one, getId() returns null and
				// trim() throws, which ends doExecute.
				String endpointID = endpoint.getId().trim();

				String actionType = endpoint.getActionType();
				boolean delete = "delete".equalsIgnoreCase(actionType);
				boolean add = "add".equalsIgnoreCase(actionType);
				boolean addUpdate = "addUpdate".equalsIgnoreCase(actionType);
				boolean update = "update".equalsIgnoreCase(actionType);

				boolean exists = endpointsSet.contains(endpointID);

				// skip endpoints whose action does not apply to the current state
				if ((!exists && (delete || update)) || (exists && add)) {
					// An action is skipped when it cannot apply: a delete or update of an ID not
					// stored, or an add of an ID already stored. With stored {a, b}, "update c"
					// and "add a" are both skipped, while "addUpdate c" goes ahead.
					continue;
				}

				// delete endpoint if requested
				if (delete) {
					// The ID leaves the set, and every property whose name starts with the ID plus
					// a dot is removed at once through a separate provider lookup.
					endpointsSet.remove(endpointID);
					deleteEndpoint(session, connHelper, rpname.trim(), endpointID);
					continue;
				}

				// add and update endpoints
				if (add || addUpdate || update) {
					// we will add the ID to the set
					endpointsSet.add(endpointID);
				} else {
					// Any action text other than delete, add, addUpdate or update (compared
					// ignoring case) is ignored.
					continue;
				}

				// Each non-null field becomes one property named after the trimmed ID; for
				// example, ID "svc1" with a URL yields a property "svc1.url" holding that URL.
				if (endpoint.getName() != null) {
					ConfigServiceAttribute att1 = new ConfigServiceAttribute(endpointID + ".name", endpoint.getName(), "", false);
					cheaterAtts.add(att1);
				}
				if (endpoint.getDescription() != null) {
					ConfigServiceAttribute att2 = new ConfigServiceAttribute(endpointID + ".description", endpoint.getDescription(), "", false);
					cheaterAtts.add(att2);
				}
				if (endpoint.getType() != null) {
					ConfigServiceAttribute att3 = new ConfigServiceAttribute(endpointID + ".type", endpoint.getType(), "", false);
					cheaterAtts.add(att3);
				}
				if (endpoint.getUrl() != null) {
					ConfigServiceAttribute att4 = new ConfigServiceAttribute(endpointID + ".url", endpoint.getUrl(), "", false);
					cheaterAtts.add(att4);
				}
				if (endpoint.getVersion() != null) {
					ConfigServiceAttribute att5 = new ConfigServiceAttribute(endpointID + ".version", endpoint.getVersion(), "", false);
					cheaterAtts.add(att5);
				}
			}

			// Creating the new endpointIDs string.
			String endpointIDs = null;
			// The IDs are joined with ';' in HashSet iteration order, so the stored order may
			// differ from file order; {b, c} may be stored as "c;b". An empty set leaves
			// endpointIDs null.
			for (String epi : endpointsSet) {
				if (endpointIDs == null) {
					endpointIDs = epi;
				} else {
					endpointIDs = endpointIDs + ';' + epi;
				}
			}

			// Store endpointIDs!
			ConfigServiceAttribute cheaterIDs = new ConfigServiceAttribute("endpointIDs", endpointIDs, "", false);
			// The joined list is written back as the "endpointIDs" property that getExistingIDs
			// reads on the next run.
			cheaterAtts.add(cheaterIDs);

			// attempt to write to ENV provider
			executeResourceProviderUpdates(session, connHelper, rpname.trim(), cheaterAtts);

			// Failures while adding the common UI property are logged and swallowed, so they never
			// fail the endpoint update.
			if (commonui.equalsIgnoreCase("true")) {
				try {
					logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Invoking createCommonUI_REPEntry()");
					createCommonUI_REPEntry(session, connHelper);
					logger.logp(Level.FINE, SRC_CLASS, "doExecute", "Done createCommonUI_REPEntry()");
				} catch (Exception e) {
					logger.logp(Level.FINE, SRC_CLASS, "doExecute", e.getLocalizedMessage());
				}
			}
		} else {
			// Reached for a missing path or a path that is not a directory; no configuration has
			// been changed by then.
			throw new BSpaceConfigException(" The directory specified " + propertyDirectory + "is not a directory ");

		}

		return;
	}

	/**
	 * clean the existing endpoints.
	 * 
	 */
	private void cleanEndpoints(Session session, ConnectionHelper connHelper, String providerName) throws Exception {
		final String SRC_METHOD = "cleanEndpoints";

		// Deletes every resource property of the named provider, creating the provider first
		// through getPropertyList if it does not exist; any failure is logged and rethrown wrapped
		// in a plain Exception.
		try {
			ConfigService configService = connHelper.getConfigServiceProxy();

			PropertyList pl = getPropertyList(session, configService, connHelper, providerName);
			if (pl != null) {
				ObjectName propId = pl.getPropId();
				ObjectName[] propertyList = pl.getPropertyList();

				if ((propId != null) && (propertyList != null)) {
					for (ObjectName element : propertyList) {
						configService.deleteConfigData(session, element);
					}
				}
			}

		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "cleanEndpoints", "(Resource ENV Provider) Failure updating properties.");
			throw new Exception(e);
		}
	}

	/**
	 * read the stored endpoint IDs.
	 * 
	 */
	private String getExistingIDs(Session session, ConnectionHelper connHelper, String providerName) throws Exception {
		// Returns the value of the first property named "endpointIDs" in the provider, such as
		// "a;b", or null when no such property exists.
		String ret = null;
		final String SRC_METHOD = "getExistingIDs";

		try {
			ConfigService configService = connHelper.getConfigServiceProxy();

			PropertyList pl = getPropertyList(session, configService, connHelper, providerName);
			if (pl != null) {
				ObjectName propId = pl.getPropId();
				ObjectName[] propertyList = pl.getPropertyList();

				if ((propId != null) && (propertyList != null)) {
					for (ObjectName element : propertyList) {
						String name = (String) configService.getAttribute(session, element, "name");
						if ("endpointIDs".equals(name)) {
							ret = (String) configService.getAttribute(session, element, "value");
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "getExistingIDs", "(Resource ENV Provider) Failure updating properties.");
			throw new Exception(e);
		}
		return ret;
	}

	/**
	 * delete the properties of one endpoint.
	 * 
	 */
	private void deleteEndpoint(Session session, ConnectionHelper connHelper, String providerName, String endpointID) throws Exception {
		// Removes all properties belonging to one endpoint; it fetches a fresh property list
		// through getPropertyList on each call.
		final String SRC_METHOD = "deleteEndpoint";

		try {
			ConfigService configService = connHelper.getConfigServiceProxy();

			PropertyList pl = getPropertyList(session, configService, connHelper, providerName);
			if (pl != null) {
				ObjectName propId = pl.getPropId();
				ObjectName[] propertyList = pl.getPropertyList();

				if ((propId != null) && (propertyList != null)) {
					for (ObjectName element : propertyList) {
						String name = (String) configService.getAttribute(session, element, "name");
						// Matching on the ID plus a dot keeps similar IDs apart: deleting "svc"
						// removes "svc.url" but not "svc2.url".
						if (name.startsWith(endpointID + '.')) {
							configService.deleteConfigData(session, element);
						}
					}
				}
			}

		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "deleteEndpoint", "(Resource ENV Provider) Failure updating properties.");
			throw new Exception(e);
		}
	}

	/**
	 * Reads an endpoint source file and collects the endpoints it defines.
	 * 
	 * @param connHelper
	 * @param file
	 * @return an attribute holding the file content, or null if the file contains no endpoints
	 */
	public ConfigServiceAttribute processSourceFile(ConnectionHelper connHelper, File file) {
		// Reads the file as UTF-8, parses it with EndpointParser and appends any endpoints found
		// to parsedEndpoints. I/O, parser-setup and SAX failures are recorded on the shared result
		// and logged, and the method then returns null.
		final String SRC_METHOD = "processSourceFile";

		logger.logp(Level.FINE, SRC_CLASS, "processSourceFile", "Processing blob configFile file: " + file.getAbsolutePath());

		ConfigServiceAttribute ret = null;
		try {
			// Read from the file into the string buffer.
			InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
			BufferedReader in = new BufferedReader(isr);
			StringBuffer sb = new StringBuffer();
			String str;
			try {
				// readLine drops the line terminators and the loop appends '\n' after each line,
				// so CRLF files end up with plain newlines plus a trailing newline that the trim
				// below removes.
				while ((str = in.readLine()) != null) {
					sb.append(str).append('\n');
				}
			} finally {
				in.close();
			}

			// Info into debug.
			logger.logp(Level.FINE, SRC_CLASS, "processSourceFile", "Creating entry: " + file.getName());

			// Parse the endpoints from the file content.
			InputStream is = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			// Turning off external general and parameter entities keeps the parser from fetching
			// outside resources named in the file.
			saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = saxParserFactory.newSAXParser();
			EndpointParser endpointParser = new EndpointParser();
			saxParser.parse(is, endpointParser);

			// if file contains endpoints
			if (endpointParser.containsEndpoints()) {
				// The returned attribute is named after the file and holds the whole trimmed file
				// text with this fixed description.
				String desc = "Automatically generated! Do not change the value here! Please use the according file in the config directory and rerun the update task!";
				ret = new ConfigServiceAttribute(file.getName(), sb.toString().trim(), desc, false);

				// Getting the endpoints
				Iterator<Endpoint> endpoints = endpointParser.getEndpoints();
				while (endpoints.hasNext()) {
					Endpoint ep = endpoints.next();
					// Endpoints are appended in document order across files, so when two files
					// define the same ID both entries are processed, the later one after the
					// earlier.
					parsedEndpoints.add(ep);
				}
			}

		} catch (IOException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "processSourceFile", MessageFormat.format(Messages.getMessage("CWMOO12050E"), "UpdateEndpointBindingsCommand"));

			logger.logp(Level.FINE, SRC_CLASS, "processSourceFile", e.toString());
		} catch (ParserConfigurationException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "processSourceFile", MessageFormat.format(Messages.getMessage("CWMOO12050E"), "UpdateEndpointBindingsCommand"));

			logger.logp(Level.FINE, SRC_CLASS, "processSourceFile", "ParserConfigurationException " + e.toString());
		} catch (SAXException e) {
			thisCmdResult.setException(e);
			thisCmdResult.setResult(e.getLocalizedMessage());
			logger.logp(Level.SEVERE, SRC_CLASS, "processSourceFile", MessageFormat.format(Messages.getMessage("CWMOO12050E"), "UpdateEndpointBindingsCommand"));

			logger.logp(Level.FINE, SRC_CLASS, "processSourceFile", "SAXException " + e.toString());
		}
		return ret;
	}

	/**
	 * Pairs the resolved property set of a provider with the resource properties found under it,
	 * as built by getPropertyList.
	 */
	private class PropertyList {
		private final ObjectName propId;
		private final ObjectName[] propertyList;
		
		public PropertyList(ObjectName propId, ObjectName[] propertyList) {
			this.propId = propId;
			this.propertyList = propertyList;
		}

		public ObjectName getPropId() {
			return propId;
		}

		public ObjectName[] getPropertyList() {
			return propertyList;
		}
	}
	
	/**
	 * Resolves the scope, finds or creates the provider called providerName in it, then resolves
	 * its property set and lists the resource properties; all failures are logged and rethrown
	 * wrapped in Exception.
	 */
	private PropertyList getPropertyList(Session session, ConfigService configService, ConnectionHelper connHelper, String providerName) throws Exception {
		final String SRC_METHOD = "getPropertyList";
		ObjectName propId = null;
		ObjectName[] propertyList = null;
		String propertyName = null;

		try {

			// resolve the cluster or server scope
			ObjectName scopeId = null;
			// A non-empty cluster name selects cluster scope; otherwise the node and server fields
			// form the containment path, for example "Node=node1:Server=server1".
			if (null != cluster && !"".equals(cluster)) {
				// Only the first resolved object is used; if the scope does not resolve, indexing
				// the empty array throws, and the catch below wraps that.
				scopeId = configService.resolve(session, "ServerCluster=" + cluster)[0];
			} else {
				scopeId = configService.resolve(session, "Node=" + this.node + ":Server=" + this.server)[0];
			}

			// lookup existing resource environment providers in that scope
			ObjectName rep = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
			ObjectName[] repList = configService.queryConfigObjects(session, scopeId, rep, null);
			ObjectName objectId = null;
			// Every provider is checked, and the last one with a matching name wins.
			for (ObjectName element : repList) {
				propertyName = (String) configService.getAttribute(session, element, "name");
				if (propertyName.equals(providerName)) {
					objectId = element;
				}
			}

			if (objectId == null) {
				logger.logp(Level.FINE, SRC_CLASS, "getPropertyList", "No Resource Environment Provider with name: " + providerName + " exists. Will create. ");
				AttributeList RP_Attributes = new AttributeList();
				RP_Attributes.add(new Attribute("name", providerName));

				// A new provider gets an empty property set straight away, because the resolve
				// below looks that set up by type.
				objectId = configService.createConfigData(session, scopeId, "ResourceEnvironmentProvider", "ResourceEnvironmentProvider", RP_Attributes);
				configService.createConfigData(session, objectId, "propertySet", "J2EEResourcePropertySet", new AttributeList());
				logger.logp(Level.FINE, SRC_CLASS, "getPropertyList", "Resource Environment Provider - " + providerName + "- create success.");
			} else {
				logger.logp(Level.FINE, SRC_CLASS, "getPropertyList", "Updating Resource Environment Provider with name: " + providerName);
			}

			if (objectId == null) {
				throw new BSpaceConfigException(" No RESOURCE PROVIDER found for name = " + providerName);
			}

			// We have a config ID for the Resource Environment Provider.
			// Now find its property set and properties.
			propId = configService.resolve(session, objectId, "J2EEResourcePropertySet=")[0];
			// Properties are queried under the property set, not directly under the provider.
			ObjectName pattern = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
			propertyList = configService.queryConfigObjects(session, propId, pattern, null);
			
		} catch (Exception e) {
			logger.logp(Level.FINE, SRC_CLASS, "getPropertyList", "(Resource ENV Provider) Failure updating properties.");
			throw new Exception(e);
		}
		return new PropertyList(propId, propertyList);
	}

	/**
	 * update the resource environment provider
	 * 
	 */

	public void executeResourceProviderUpdates(Session session, ConnectionHelper connHelper, String providerName, ArrayList<ConfigServiceAttribute> newAttributesList)
			throws Exception {
		// Updates the properties whose names match an entry in newAttributesList and creates the
		// rest under the property set, so one call handles both modification and addition.
		final String SRC_METHOD = "executeResourceProviderUpdates";
		String propertyName = null;

		ConfigService configService = connHelper.getConfigServiceProxy();

		PropertyList pl = getPropertyList(session, configService, connHelper, providerName);
		if (pl != null) {

			ObjectName propId = pl.getPropId();
			ObjectName[] propertyList = pl.getPropertyList();

			if ((propId != null) && (propertyList != null)) {
				try {

					// A copy is taken so that matched entries can be nulled out without changing
					// the caller's list.
					ConfigServiceAttribute[] newAttributes = newAttributesList.toArray(new ConfigServiceAttribute[0]);

					for (ObjectName element : propertyList) {

						propertyName = (String) configService.getAttribute(session, element, "name");

						// check for updatable properties
						for (int attrIndex = 0; attrIndex < newAttributes.length; attrIndex++) {
							ConfigServiceAttribute attr = newAttributes[attrIndex];
							if ((attr != null) && (propertyName.equals(attr.getName()))) {
								configService.setAttributes(session, element, attr.getJmxAttributes());
								logger.logp(Level.FINE, SRC_CLASS, "executeResourceProviderUpdates", "(Resource ENV Provider) J2EEResourceProperty property "
										+ attr.getName() + " modify success.");
								// Clearing the slot marks the attribute as applied, so it is
								// neither created below nor applied to a later property with the
								// same name; two entries with the same name both apply to the
								// first matching property, the later one last.
								newAttributes[attrIndex] = null;

							}
						}
					}
					// add the new properties
					for (ConfigServiceAttribute attr : newAttributes) {
						// For a new endpoint "svc1", none of its "svc1.*" names match an existing
						// property, so each is created here.
						if (attr != null) {
							configService.createConfigData(session, propId, "resourceProperties", "J2EEResourceProperty", attr.getJmxAttributes());
							logger.logp(Level.FINE, SRC_CLASS, "executeResourceProviderUpdates", "(Resource ENV Provider) J2EEResourceProperty property "
									+ attr.getName() + " create success.");
						}
					}

				} catch (Exception e) {
					logger.logp(Level.FINE, SRC_CLASS, "executeResourceProviderUpdates", "(Resource ENV Provider) Failure updating properties.");
					throw new Exception(e);
				}
			}
		}
	}

	/**
	 * Values read from one endpoint element; any field whose child element was absent stays null
	 * and is then skipped by doExecute, except the ID.
	 */
	private class Endpoint {
		private final String id;
		private final String type;
		private final String version;
		private final String url;
		private final String actionType;
		private final String name;
		private final String description;

		public String getId() {
			return id;
		}

		public String getType() {
			return type;
		}

		public String getVersion() {
			return version;
		}

		public String getUrl() {
			return url;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		public String getActionType() {
			return actionType;
		}

		public Endpoint(String id, String type, String version, String url, String name, String description, String actionType) {
			this.id = id;
			this.type = type;
			this.version = version;
			this.url = url;
			this.name = name;
			this.description = description;

			// A null or empty action attribute falls back to the default, so an endpoint without
			// "action" is added or updated as needed.
			if ((actionType != null) && (actionType.length() != 0)) {
				this.actionType = actionType;
			} else {
				this.actionType = "addUpdate"; // THIS is the default action!
			}
		}
	}

	/**
	 * SAX handler that builds one Endpoint per endpoint element. Element names are matched by
	 * qualified name, ignoring case, under either the "tns:" or the "endpoints:" prefix, so files
	 * using other prefixes yield no endpoints.
	 */
	private class EndpointParser extends DefaultHandler {

		/**
		 * Text of the element now being closed; null means no non-whitespace text has been seen
		 * since the last end tag.
		 */
		private StringBuilder _currentCharBuffer = null;
		private boolean containsEndpoints = false;
		private final List<Endpoint> endpoints = new ArrayList<Endpoint>();
		private String id, name, description, url, version, type, actionType;

		/**
		 * Characters counted as whitespace when trimming text chunks.
		 */
		private static final String WHITESPACES = "\n\r\t ";

		public boolean containsEndpoints() {
			return containsEndpoints;
		}

		public Iterator<Endpoint> getEndpoints() {
			return endpoints.iterator();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			// An endpoint start tag clears the values gathered for the previous endpoint, so
			// nothing leaks from one endpoint into the next, and takes the action from its
			// "action" attribute.
			if ("tns:Endpoint".equalsIgnoreCase(qName)) {
				// We found at least one!
				containsEndpoints = true;
				id = null;
				name = null;
				description = null;
				url = null;
				version = null;
				type = null;
				actionType = attributes.getValue("action");
			} else if ("endpoints:endpoint".equalsIgnoreCase(qName)) {
				// We found at least one!
				containsEndpoints = true;
				id = null;
				name = null;
				description = null;
				url = null;
				version = null;
				type = null;
				actionType = attributes.getValue("action");
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// When no text has been seen, an empty buffer is created, so an empty child such as an
			// empty id element yields "" rather than null.
			if (getCharBuffer() == null)
				startCharBuffer();
			if ("tns:Endpoint".equalsIgnoreCase(qName)) {
				// The endpoint is built from whatever child values have been seen since its start
				// tag; missing children stay null.
				endpoints.add(new Endpoint(id, type, version, url, name, description, actionType));
			} else if ("tns:id".equalsIgnoreCase(qName)) {
				id = _currentCharBuffer.toString();
			} else if ("tns:type".equalsIgnoreCase(qName)) {
				type = _currentCharBuffer.toString();
			} else if ("tns:version".equalsIgnoreCase(qName)) {
				version = _currentCharBuffer.toString();
			} else if ("tns:url".equalsIgnoreCase(qName)) {
				url = _currentCharBuffer.toString();
			} else if ("tns:description".equalsIgnoreCase(qName)) {
				description = _currentCharBuffer.toString();
			} else if ("tns:name".equalsIgnoreCase(qName)) {
				name = _currentCharBuffer.toString();
			} else if ("endpoints:endpoint".equalsIgnoreCase(qName)) {
				endpoints.add(new Endpoint(id, type, version, url, name, description, actionType));
			} else if ("endpoints:id".equalsIgnoreCase(qName)) {
				id = _currentCharBuffer.toString();
			} else if ("endpoints:type".equalsIgnoreCase(qName)) {
				type = _currentCharBuffer.toString();
			} else if ("endpoints:version".equalsIgnoreCase(qName)) {
				version = _currentCharBuffer.toString();
			} else if ("endpoints:url".equalsIgnoreCase(qName)) {
				url = _currentCharBuffer.toString();
			} else if ("endpoints:description".equalsIgnoreCase(qName)) {
				description = _currentCharBuffer.toString();
			} else if ("endpoints:name".equalsIgnoreCase(qName)) {
				name = _currentCharBuffer.toString();
			}

			// The buffer is dropped after every end tag, so text from one child never carries over
			// into the next.
			endCharBuffer();
		}

		public void startCharBuffer() {
			_currentCharBuffer = new StringBuilder();
		}

		public void endCharBuffer() {
			_currentCharBuffer = null;
		}

		public StringBuilder getCharBuffer() {
			return _currentCharBuffer;
		}

		@Override
		public void characters(char[] text, int start, int length) throws SAXException {
			// Each chunk is trimmed on both sides before it is appended; for example "\n  svc1
			// \n" appends "svc1". A parser may deliver one element's text in several chunks, and
			// each chunk is trimmed on its own.
			int iFirst = start;
			int iLast = iFirst + length - 1;

			// Trim any leading whitespace.
			while (iFirst <= iLast && WHITESPACES.indexOf(text[iFirst]) >= 0)
				iFirst++;

			// Trim any trailing whitespace.
			while (iLast >= iFirst && WHITESPACES.indexOf(text[iLast]) >= 0)
				iLast--;

			// Add in the whitespace-trimmed string, if we have any actual data.
			if (iLast >= iFirst) {
				if (getCharBuffer() == null)
					startCharBuffer();

				// Only non-empty trimmed text creates the buffer, so whitespace between tags never
				// produces a value.
				getCharBuffer().append(text, iFirst, iLast - iFirst + 1);
			}

		}

		public String getActionType() {
			return actionType;
		}

		public void setActionType(String actionType) {
			this.actionType = actionType;
		}
	}

	/**
	 * create or update the common util UI property in the WP Mashup ConfigService resource environment provider
	 * 
	 */

	public void createCommonUI_REPEntry(Session session, ConnectionHelper connHelper) throws Exception {

		// Sets the property "mashup.enabler.commonjs" in a provider with a fixed name to a
		// comma-separated pair of script paths, creating the provider when it is missing. Every
		// matching property is updated, and a new property is created only when none matched.
		String providerName = "WP Mashup ConfigService";
		final String SRC_METHOD = "createCommonUI_REPEntry";
		String propertyName = "mashup.enabler.commonjs";
		String propertyValue = "/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceCommonUtilityLoader.js,/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceExtension.js";
		ConfigService configService = connHelper.getConfigServiceProxy();
		boolean updated = false;

		// propertyAttributes for propertyName

		AttributeList attributes = new AttributeList();
		attributes.add(new Attribute("name", propertyName));
		attributes.add(new Attribute("value",
				"/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceCommonUtilityLoader.js,/BusinessSpace/com/ibm/bspace/common/util/widget/BSpaceExtension.js"));
		attributes.add(new Attribute("description", null));
		// The property is written as required, with a null description; the same attribute list is
		// used for both update and creation.
		attributes.add(new Attribute("required", Boolean.valueOf(true)));

		PropertyList pl = getPropertyList(session, configService, connHelper, "WP Mashup ConfigService");
		if (pl != null) {

			ObjectName propId = pl.getPropId();
			ObjectName[] propertyList = pl.getPropertyList();

			if ((propId != null) && (propertyList != null)) {
				try {

					for (ObjectName element : propertyList) {
						String loadedPropertyName = (String) configService.getAttribute(session, element, "name");
						if (propertyName != null) {
							if (loadedPropertyName.equals(propertyName)) {
								configService.setAttributes(session, element, attributes);
								logger.logp(Level.FINE, SRC_CLASS, "createCommonUI_REPEntry", "(Resource ENV Provider) J2EEResourceProperty property " + propertyName
										+ " modify success.");
								updated = true;
							}
						}
					}
					if (!updated) {
						configService.createConfigData(session, propId, "resourceProperties", "J2EEResourceProperty", attributes);
						logger.logp(Level.FINE, SRC_CLASS, "createCommonUI_REPEntry", "(Resource ENV Provider) J2EEResourceProperty property " + propertyName
								+ " create success.");
					}
				} catch (Exception e) {
					// Failures are rethrown wrapped; doExecute logs them and carries on.
					throw new Exception(e);
				}
			}
		}
	}

}
