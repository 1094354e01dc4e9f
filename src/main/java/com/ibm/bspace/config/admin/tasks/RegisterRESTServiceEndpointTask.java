package com.ibm.bspace.config.admin.tasks;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.RequiredParameterNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.models.config.rest.service.WBIRestEndpoint;
import com.ibm.ws.bpm.config.admin.AbstractBPMAdminCommand;
import com.ibm.ws.rest.services.admin.WBIRestServicesHelper;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that finds enabled REST service endpoints on one deployment target and registers
 * them with a Business Space deployment target. Outcomes are reported through commandResultImpl
 * rather than thrown from execute.
 */
public class RegisterRESTServiceEndpointTask extends AbstractBPMAdminCommand {

	private static final String CLASS_NAME = RegisterRESTServiceEndpointTask.class.getName();
	protected static Logger logger = null;
	
	static {
		// getLogger with a bundle name throws IllegalArgumentException if a logger of this name
		// already exists with a different bundle, and MissingResourceException if the bundle is
		// not found. Either one fails class initialization.
		logger = Logger.getLogger(CLASS_NAME, "com.ibm.ws.rest.services.admin.RestServicesPIINonMessages");
	}

	
	/** Command result object to return as the result of running the command */
	protected CommandResultImpl commandResultImpl = new CommandResultImpl();

	/**
	 * The ConfigId of REST service deployment target
	 */
	String restDeploymentTargetContextID = null;

	/**
	 * The ConfigId of Business Space deployment target
	 */
	String bspaceDeploymentTargetContextID = null;
	
	/**
	 * The following are parameters that specify the required rest service definition. Users may
	 * select to specify them to achieve the filtering. 
	 */ 
	String appName = null;
	String webModuleName = null;
	String type = null;
	String name = null;
	String version = null;

	/**
	 * Instantiate a new command based on the specified command metadata.
	 * 
	 * @param cmdMetadata
	 *            Command metadata object
	 * @throws CommandNotFoundException
	 *             Thrown if no matching command can be found
	 */
	public RegisterRESTServiceEndpointTask(final CommandMetadata cmdMetadata)
			throws CommandNotFoundException {
		super(cmdMetadata);
	}

	/**
	 * Instantiates a new command based on the specified command data.
	 * 
	 * @param cmdData
	 *            Command data object
	 * @throws CommandNotFoundException
	 *             Thrown if no matching command can be found
	 * @throws CommandLoadException
	 *             Thrown if an error is encountered while trying to load the
	 *             command
	 */
	public RegisterRESTServiceEndpointTask(final CommandData cmdData)
			throws CommandNotFoundException, CommandLoadException {
		super(cmdData);
	}
	
	/**
	 * Runs the command.
	 * 
	 */
	@Override
	public void execute() {
		final String METHOD_NAME = "execute";
		logger.entering(CLASS_NAME, "execute");
		
		//Initialize the command
		try {
			// Each initialize failure stores both the exception and its localized message on the
			// result, then returns before any registration is attempted.
			initialize();
		}	catch (InvalidParameterNameException ex) {
			commandResultImpl.setException(ex);
			commandResultImpl.setResult(ex.getLocalizedMessage());
			return;
		}	catch (WBIConfigException ex) {
			commandResultImpl.setException(ex);
			commandResultImpl.setResult(ex.getLocalizedMessage());
			return;
		}	catch (RequiredParameterNotFoundException ex) {
			commandResultImpl.setException(ex);
			commandResultImpl.setResult(ex.getLocalizedMessage());
			return;
		} catch (CommandValidationException ex) {
			commandResultImpl.setException(ex);
			commandResultImpl.setResult(ex.getLocalizedMessage());
			return;
		}

		//Use BusinessSpaceConfigHelper to register rest services.
		Session session = getConfigSession();

		try {
			// Arguments are passed as type, version, name, which differs from the field
			// declaration order. Keep them aligned with the helper's parameter order.
			Collection<WBIRestEndpoint> wbiRestEndpoints = BusinessSpaceConfigHelper.getUniqueEnabledRESTServices(session, 
					this.restDeploymentTargetContextID,
					this.appName, this.webModuleName, this.type, this.version, this.name);
			
			// name was passed through normalizeParameter in initialize, so this flag reflects the
			// normalized value, not the raw parameter.
			boolean filteredByName = false;
			if (name != null) {
				filteredByName = true;
			}
			
			BusinessSpaceConfigHelper.registerRestServices(session, 
					this.bspaceDeploymentTargetContextID,
					wbiRestEndpoints);
			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME,"REST services registration is completed.");
		} catch (WBIConfigException ex) {
			// A registration failure records the exception and its message on the result.
			// Nothing is rethrown, so the exiting trace below still runs.
			logger.throwing(CLASS_NAME, "execute", ex);
            commandResultImpl.setException(ex);
            commandResultImpl.setResult(ex.getMessage());
		}
	
		logger.exiting(CLASS_NAME, "execute");
	}

	/**
	 * Initializes this command.
	 * 
	 * @throws RequiredParameterNotFoundException
	 */
	protected void initialize() throws RequiredParameterNotFoundException,
										InvalidParameterNameException, 
										WBIConfigException,
										CommandValidationException {
		final String METHOD_NAME = "initialize";
		logger.entering(CLASS_NAME, "initialize");
		
		// Reset and attach the result before any parameter is read, so a failure below is reported
		// on a fresh result and nothing from an earlier run is kept.
		commandResultImpl.reset();
		setCommandResult(commandResultImpl);

		// parse the command parameters for REST service deployment target
		// configurations
		String clusterName = (String) getParameter("clusterName");
		String nodeName = (String) getParameter("nodeName");
		String serverName = (String) getParameter("serverName");
		// Validation runs before the context ID is derived, so getDeploymentTargetContextID only
		// sees a combination that passed. The final flag is false here and true for the Business
		// Space target.
		validateDeploymentTarget("clusterName", clusterName,
				"nodeName", nodeName, "serverName", serverName, false);

		// Set before the Business Space target is validated. If that validation throws, this field
		// stays set, but execute returns without using it.
		this.restDeploymentTargetContextID = getDeploymentTargetContextID(clusterName,
				nodeName, serverName);
		
		// parse the command parameters for the REST service definition
		// This definition will be used as a filter to get the required rest services
		this.appName = (String) getParameter("appName");
		this.webModuleName = (String) getParameter("webModuleName");
		this.type = (String) getParameter("type");
		this.version = (String) getParameter("version");
		this.name = (String) getParameter("name");
		this.name = WBIRestServicesHelper.normalizeParameter(this.name);
		

		// parse the command parameters for Business Space deployment target
		// configurations
		String bspaceClusterName = (String) getParameter("businessSpaceClusterName");
		String bspaceNodeName = (String) getParameter("businessSpaceNodeName");
		String bspaceServerName = (String) getParameter("businessSpaceServerName");
		validateDeploymentTarget("businessSpaceClusterName", bspaceClusterName,
				"businessSpaceNodeName", bspaceNodeName, "businessSpaceServerName", bspaceServerName, true);
		
	 	this.bspaceDeploymentTargetContextID = getDeploymentTargetContextID(bspaceClusterName,
				bspaceNodeName, bspaceServerName);
	 	
		logger.exiting(CLASS_NAME, "initialize");
	}
}
