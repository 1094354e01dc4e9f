package com.ibm.bspace.models.config.helpers;

import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;
import com.ibm.ejs.models.base.resources.ResourcesFactory;
import com.ibm.ejs.models.base.resources.env.ResourceEnvironmentProvider;
import com.ibm.wbi.utils.WBIDateTimeHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.models.config.bspace.BPMRestEndpointBinding;
import com.ibm.websphere.models.config.bspace.BusinessSpaceConfigurationExtension;
import com.ibm.websphere.models.config.bspace.BusinessSpaceFactory;
import com.ibm.websphere.models.config.bspace.BusinessSpaceInstance;
import com.ibm.websphere.models.config.bspace.BusinessSpaceServer;
import com.ibm.websphere.models.config.rest.service.WBIRestConfiguration;
import com.ibm.websphere.models.config.rest.service.WBIRestDeploymentTarget;
import com.ibm.websphere.models.config.rest.service.WBIRestEndpoint;
import com.ibm.websphere.models.config.rest.service.WBIRestEndpoints;
import com.ibm.websphere.models.config.rest.service.WBIRestWebModule;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.rest.services.admin.WBIRestServicesHelper;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class BusinessSpaceConfigHelper {

	private static final String CLASS_NAME = BusinessSpaceConfigHelper.class.getName();
	
	protected static Logger logger = null;
	static {
		logger = Logger.getLogger(CLASS_NAME);
	}
	
	/**
	 * The config-bspace.xml URI
	 */
	public static final String CONFIG_BSPACE_URI = "config-bspace.xml";

	
	/**
	 * Mashup endpoint property names
	 */
	protected static final String mmEndpointIDsCustomProperty = "endpointIDs";
	/**
	 * Per-type mashup properties are named as the endpoint type followed by one of these suffixes,
	 * e.g. "X.url".
	 */
	protected static final String mmEndpointNameSuffix = ".name";
	protected static final String mmEndpointDescSuffix = ".description";
	protected static final String mmEndpointTypeSuffix = ".type";
	protected static final String mmEndpointVersionSuffix = ".version";
	protected static final String mmEndpointURLSuffix = ".url";
	
	
	protected static final String eListKey = "Elist";
	
	/**
	 * Return the Business Space server schema name.
	 * Return an empty string if the server configuration cannot be found.
	 * 
	 * @param session session object to perform the operation.
	 * @param contextURI that should contain the config-bspace.xml 
	 * @return the schema name, or an empty string if the server configuration cannot be found.
	 */
	public static String getSchemaName(Session session, String contextURI) {
		String METHOD_NAME = "getSchemaName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// An empty string is returned when no server exists. A server whose schema name is unset
		// returns what the model holds.
		String schemaName = "";
		BusinessSpaceServer bspaceServerConfig = getBusinessSpaceServer(session, contextURI , false);
		if (bspaceServerConfig != null) {
			schemaName = bspaceServerConfig.getSchemaName();
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, schemaName);
		return schemaName;
	}
	

	/**
	 * Set the Business Space server schema name.
	 * 
	 * @param session session object  to perform the operation.
	 * @param contextURI that should contain the config-bspace.xml 
	 * @param schemaName to set.
	 */
	public static void setSchemaName(Session session, String contextURI , String schemaName) {
		String METHOD_NAME = "setSchemaName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// true means a missing config-bspace.xml is created before the name is set, and then
		// saved.
		BusinessSpaceServer bspaceServerConfig = getBusinessSpaceServer(session, contextURI , true);
		if (bspaceServerConfig != null) {
			bspaceServerConfig.setSchemaName(schemaName);			
			saveResource(bspaceServerConfig);
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	


	/**
	 * Add Or Update the Business Space instance.
	 * 
	 *  @param session   session object to perform the operation.
	 *  @param contextURI that contains the config-bspace.xml resource
	 *  @param name of the Instance
	 *  @param id of the Instance
	 *  @param owner of the Instance
	 *  @param templateID of the Instance
	 */
	public static void createBusinessSpaceInstance(Session session, String contextURI, String name, String id, String owner, String templateID) {

		String METHOD_NAME = "createBusinessSpaceInstance";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {session, contextURI, name, id, owner, templateID });
		}
			
		
		// createOnDemand is true, so a missing config-bspace.xml and server are created, and a new
		// instance is added for an unknown id.
		BusinessSpaceInstance buisnessSpaceInstance = getBusinessSpaceInstance(session, contextURI, id, true);

		if (buisnessSpaceInstance != null) {
			buisnessSpaceInstance.setName(name);
			buisnessSpaceInstance.setOwner(owner);
			buisnessSpaceInstance.setTemplateID(templateID);
			// Every call overwrites name, owner and template and stamps the current time. Saving
			// the instance writes the whole config-bspace.xml resource that contains it.
			buisnessSpaceInstance.setLastModified(WBIDateTimeHelper.getCurrTimeInMilliSeconds());
		
			saveResource(buisnessSpaceInstance);
		}
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	
	/**
	 * Get all the BusinessSpaceInstance instances
	 * @return EList 
	 */
	@SuppressWarnings("unchecked")
	public static EList getBusinessSpaceInstances() {
		String METHOD_NAME = "getBusinessSpaceInstances";
		logger.entering(CLASS_NAME, METHOD_NAME);
		
		// Returned unchanged when the repository service cannot be obtained or the configuration
		// cannot be read, so callers get an empty list, never null.
		EList tempEList = new BasicEList();
		
		// Get document root from system repository
		Repository repository = null;

		// Get service from registry
		try {
			repository = (Repository) AccessController.doPrivileged(
					new PrivilegedExceptionAction() {
						public Object run() throws Exception {
							return WsServiceRegistry.getService(this,
									Repository.class);
						}
					});
		} catch (Exception error) {
			logger.throwing(CLASS_NAME, METHOD_NAME, error);
			FFDCFilter.processException(error, CLASS_NAME + "." + METHOD_NAME, "100");
			logger.exiting(CLASS_NAME, METHOD_NAME, tempEList);
			return tempEList;
		}
		
		// Any failure while reading, including a missing file, leaves the empty list to be
		// returned. A missing file is only logged, without an FFDC report.
		try {
			// Cell scope by default, cluster scope when running in a cluster
			int repoScope = 4;
			String clusterName = repository.getClusterName();
			if(clusterName != null && clusterName.length() > 0){
				repoScope = 2;
			}
			Resource mainResource = repository.getConfigRoot().getResource(repoScope, CONFIG_BSPACE_URI, true);


			if (mainResource != null) {				
				// An empty resource makes get(0) throw. That is caught below and the empty list is
				// returned.
				BusinessSpaceConfigurationExtension bSpaceConfigurationExtension = (BusinessSpaceConfigurationExtension) 
					mainResource.getContents().get(0);
				
				BusinessSpaceServer bspaceServer = bSpaceConfigurationExtension.getBusinessSpaceServer();
				tempEList =  bspaceServer.getBusinessSpaceInstances();
				
			}
		
		} catch (FileNotFoundException e) {
			// Just log...
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
		} catch (Exception error) {
			logger.throwing(CLASS_NAME, METHOD_NAME, error);
			FFDCFilter.processException(error, CLASS_NAME + "." + METHOD_NAME, "101");
		} 
		
		logger.exiting(CLASS_NAME, METHOD_NAME, tempEList);
		return tempEList;
	}
	
	
	


	
	/** 
	 * Return the Business Space server instance.
	 * 
	 * @param session the session object .
	 * @param contextURI the Business Space server deployment target context.
	 * @param createOnDemand to create if the BusinessSpaceServer Object
	 * is not found.
	 * @return BusinessSpaceServer
	 */
	public static BusinessSpaceServer getBusinessSpaceServer(Session session, 
			String contextURI,
			boolean createOnDemand) {
		String METHOD_NAME = "getBusinessSpaceServer";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, contextURI });
		}

		BusinessSpaceServer bpsServer = null;
		
		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext repoCxt = workspace.findContext(contextURI);
			Resource mainResource = repoCxt
					.getResourceSet().getResource(
							URI.createURI(CONFIG_BSPACE_URI), true);
			
			// createOnDemand only applies when config-bspace.xml itself is missing. An existing
			// file whose extension has no server still yields null. A newly created resource holds
			// an extension and an empty server, and it stays unsaved until a caller saves it.
			if (mainResource == null && createOnDemand) {
				mainResource = repoCxt
				.getResourceSet().createResource(
						URI.createURI(CONFIG_BSPACE_URI));
				
				BusinessSpaceConfigurationExtension bSpaceConfigurationExtension = BusinessSpaceFactory.eINSTANCE.createBusinessSpaceConfigurationExtension();
				
				bpsServer = BusinessSpaceFactory.eINSTANCE.createBusinessSpaceServer();
				
				bSpaceConfigurationExtension.setBusinessSpaceServer(bpsServer);
				
				mainResource.getContents().add(bSpaceConfigurationExtension);
			}else if(mainResource != null){
							
				// The first root object of config-bspace.xml is taken to be the configuration
				// extension.
				BusinessSpaceConfigurationExtension bSpaceConfigurationExtension = (BusinessSpaceConfigurationExtension) 
					mainResource.getContents().get(0);
				
				bpsServer = bSpaceConfigurationExtension.getBusinessSpaceServer();
			}
			

		} catch (ConfigServiceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "102");

		} catch (WorkSpaceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "103");

		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME, bpsServer);
		return bpsServer;

	}
	
	/** 
	 * Return the Business Space configuration extension.
	 * 
	 * @param session the session object .
	 * @param contextURI the Business Space server deployment target context.
	 * @param createOnDemand to create if the BusinessSpaceConfigurationExtension Object
	 * is not found.
	 * @return BusinessSpaceConfigurationExtension
	 */
	public static BusinessSpaceConfigurationExtension getBusinessSpaceConfigurationExtension(Session session, 
			String contextURI,
			boolean createOnDemand) {
		String METHOD_NAME = "getBusinessSpaceConfigurationExtension";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, contextURI,createOnDemand });
		}

		BusinessSpaceConfigurationExtension bSpaceConfigurationExtension = null;
		
		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext repoCxt = workspace.findContext(contextURI);
			Resource mainResource = repoCxt
					.getResourceSet().getResource(
							URI.createURI(CONFIG_BSPACE_URI), true);
			
			// Unlike getBusinessSpaceServer, the new extension is created without a server, so
			// moveBusinessSpaceServer can set one in.
			if (mainResource == null && createOnDemand) {
				mainResource = repoCxt
				.getResourceSet().createResource(
						URI.createURI(CONFIG_BSPACE_URI));
				
				bSpaceConfigurationExtension = BusinessSpaceFactory.eINSTANCE.createBusinessSpaceConfigurationExtension();
		
				mainResource.getContents().add(bSpaceConfigurationExtension);
			}else if(mainResource != null){
							
				bSpaceConfigurationExtension = (BusinessSpaceConfigurationExtension) 
					mainResource.getContents().get(0);
			}
			

		} catch (ConfigServiceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "102");

		} catch (WorkSpaceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "103");

		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME, bSpaceConfigurationExtension);
		return bSpaceConfigurationExtension;

	}
	
	/**
	 * Move the Business Space server config from source to target deployment 
	 * target context.
	 *  
	 * @param session the session object.
	 * @param sourceContextURI source deployment target context.
	 * @param clusterContextURI target deployment target context. 
	 */
	public static void moveBusinessSpaceServer(Session session, String sourceContextURI,
            String clusterContextURI) {
		String METHOD_NAME = "moveBusinessSpaceServer";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, sourceContextURI, clusterContextURI});
		}	
		


		// Get source bps server
		BusinessSpaceServer bspServer = getBusinessSpaceServer(session, sourceContextURI, false);	
		
		if (bspServer != null) {
			// The source container is taken before the move, because setting the server on the
			// target extension moves it out of its current containment in EMF. After that,
			// bspServer.eContainer() points at the target instead.
			EObject sourceEContaner = bspServer.eContainer();
			
			BusinessSpaceConfigurationExtension sourceBSpaceConfiguration = getBusinessSpaceConfigurationExtension(session, clusterContextURI, true);	

			// set it as target bps server
			sourceBSpaceConfiguration.setBusinessSpaceServer(bspServer);
			
			// Both resources are saved. The source file then loses the server and the target file
			// gains it.
			saveResource(sourceEContaner);
			saveResource(sourceBSpaceConfiguration);
		}	

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}	
	
	/** 
	 * Remove the BusinessSpace server from the target 
	 * deployment target context.
	 * 
	 * @param session reference to the session.
	 * @param deploymentTargetContextURI deployment target context to remove the server object.
	 */
	public static void removeBusienssSpaceServer(Session session, String deploymentTargetContextURI) {
		String METHOD_NAME = "removeServiceMonitorServer";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, deploymentTargetContextURI});
		}	

		BusinessSpaceConfigurationExtension bSpaceConfigurationExtension = getBusinessSpaceConfigurationExtension(session, deploymentTargetContextURI, false);
		
		// The file is only rewritten when a server was actually present.
		if (bSpaceConfigurationExtension != null && bSpaceConfigurationExtension.getBusinessSpaceServer() != null) {
			bSpaceConfigurationExtension.setBusinessSpaceServer(null);
			
			saveResource(bSpaceConfigurationExtension);
		}	

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}	

	/**
     * Locate the business space instance object so that the caller can perform
     * updates. If the instance is not found it is created. A null will be returned
     * if the business space server cannot be located or the id is null.
     * 
     * @param session session object to perform the operation.
     * @param contextURI that should contain the config-bspace.xml 
     * @param id of the business space instance
     * @param createOnDemand to create the BusinessSpaceServer object if it is not found.
     * 
     * @return BusinessSpaceInstance instance or null
     */
	protected static BusinessSpaceInstance getBusinessSpaceInstance(Session session, 
			String contextURI, String id, boolean createOnDemand) {
		String METHOD_NAME = "getBusinessSpaceInstance";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, contextURI });
		}
			
		BusinessSpaceInstance businessSpaceInstance = null;
		BusinessSpaceServer server =  getBusinessSpaceServer(session, contextURI, createOnDemand);
		
		if( (server != null) && (id != null) ){
			EList businessSpaceInstances = server.getBusinessSpaceInstances();
			
			BusinessSpaceInstance currentBusinessSpaceInstance = null;
			
			// The id is matched ignoring case, and the first match in list order wins.
			for( int instanceIndex = 0; instanceIndex < businessSpaceInstances.size(); instanceIndex++){
				currentBusinessSpaceInstance = (BusinessSpaceInstance) businessSpaceInstances.get(instanceIndex);
				
				if( id.equalsIgnoreCase(currentBusinessSpaceInstance.getId()) ) {
					businessSpaceInstance = currentBusinessSpaceInstance;
					break;
				}
			}
			
			// An unknown id is always appended as a new instance holding only its id.
			// createOnDemand only decides whether a missing server may be created. The caller
			// fills in the rest and saves.
			if(businessSpaceInstance == null ){
				businessSpaceInstance = BusinessSpaceFactory.eINSTANCE.createBusinessSpaceInstance();
				businessSpaceInstance.setId(id);
				businessSpaceInstances.add(businessSpaceInstance);
			}

		}
		logger.exiting(CLASS_NAME, METHOD_NAME, businessSpaceInstance);
		return businessSpaceInstance;
	}
	

	/**
     * Locate the business space to rest endpoint binding object so that the caller can perform
     * updates. A null will be returned if a business space rest endpoint object
     * cannot be located
     * 
     * @param session session object to perform the operation.
     * @param serverContextURI that should contain the config-bspace.xml 
     * @param endpointType endpoint type
     * @param endpointVersion endpoint version
     * @param createOnDemand to create the binding if it is not found.
     * 
     * @return the BPMRestEndpointBinding  instance or null
     */
	protected static BPMRestEndpointBinding getRestEndpointBinding(Session session, 
			String serverContextURI, String endpointType, String endpointVersion, boolean createOnDemand) {
		String METHOD_NAME = "getRestEndpointBinding";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, serverContextURI, endpointType, endpointVersion, createOnDemand });
		}
			
		BPMRestEndpointBinding restEndpointBinding = null;
		// The server is never created here. createOnDemand only controls whether a missing binding
		// is added.
		BusinessSpaceServer server =  getBusinessSpaceServer(session, serverContextURI, false);
		
		if( (server != null) && (endpointType != null) ){
			EList restEndpointBindings = server.getRestEndpointBindings();
			BPMRestEndpointBinding currentEndpointBinding = null;
			
			for( int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++){
				currentEndpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
				
				// Type is matched ignoring case. A null endpointVersion matches any version, so
				// the first binding of that type in list order is taken.
				if( endpointType.equalsIgnoreCase(currentEndpointBinding.getEndpointType()) && ( (endpointVersion == null) || endpointVersion.equalsIgnoreCase(currentEndpointBinding.getEndpointVersion()) ) ) {
					restEndpointBinding = currentEndpointBinding;
					break;
				}
			}
			
			// A new binding records the version as given, including null. It has no deployment
			// target until one is set.
			if(restEndpointBinding == null && createOnDemand){
				restEndpointBinding = BusinessSpaceFactory.eINSTANCE.createBPMRestEndpointBinding();
				restEndpointBinding.setEndpointType( endpointType );
				restEndpointBinding.setEndpointVersion( endpointVersion );
				restEndpointBindings.add(restEndpointBinding);
			}

		}
		logger.exiting(CLASS_NAME, METHOD_NAME, restEndpointBinding);
		return restEndpointBinding;
	}
	
	/**
     * Gets the REST service deployment target context bound to the specified
     * Business Space infrastructure deployment context and REST service type and version.
     * 
     * @param session session object to perform the operation.
     * @param serverContextURI that should contain the config-bspace.xml 
     * @param endpointType REST service type.
     * @param endpointVersion REST service version
     * 
     * @return the REST service deployment target context which the specified Business Space infrastructure is bound to
     */
	public static String getRestEndpointBindingTarget(Session session, 
			String serverContextURI, String endpointType, String endpointVersion) {
		String METHOD_NAME = "getRestEndpointBindingTarget";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, serverContextURI, endpointType, endpointVersion });
		}
			
		String bindingTarget = null;
		BPMRestEndpointBinding restEndpointBinding = null;
		
		restEndpointBinding = getRestEndpointBinding(session, serverContextURI, endpointType, endpointVersion, false);
		
		if( restEndpointBinding != null ){
			// null means no binding exists for this type and version.
			bindingTarget = restEndpointBinding.getDeploymentTargetContextID();
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, bindingTarget);
		return bindingTarget;
	}
	

	/**
     * Update the Business Space binding to a new REST service provider.
     * If the new deployment context is null or empty, the binding is removed.
     * 
     * @param session session object to perform the operation.
     * @param bspaceDeploymentTargetContext that should contain the config-bspace.xml 
     * @param endpointType REST service type.
     * @param endpointVersion REST service version
     * @param deploymentTargetContext new deployment context
     */
	public static void updateRestEndpointBindingTarget(Session session, String bspaceDeploymentTargetContext, 
					String endpointType, String endpointVersion, String deploymentTargetContext) {
		String METHOD_NAME = "updateRestEndpointBindingTarget";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext, 
					endpointType, endpointVersion, deploymentTargetContext });
		}		
		
		// The Business Space context is taken with ':' separators and turned into the '/' form
		// used to find the workspace context. The REST target goes the other way, to the ':' form
		// stored in bindings. For example, "a:b:c" becomes "a/b/c".
		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");
		
		// A null or empty target context means unbind: the binding and its mashup properties are
		// removed instead.
		if( (deploymentTargetContext != null)  && !deploymentTargetContext.isEmpty()) {
			
			deploymentTargetContext = deploymentTargetContext.replace("/", ":");
			
			// Get the rest endpoint binding object
			BPMRestEndpointBinding tobeUpdatedEndpointBinding = getRestEndpointBinding(session, businessSpaceDeploymentTargetContextURI,
					endpointType, endpointVersion,
					true);
			
			if( tobeUpdatedEndpointBinding != null ) {
				updateRestEndpointBindingTarget(session, businessSpaceDeploymentTargetContextURI, tobeUpdatedEndpointBinding, deploymentTargetContext);
			}
			
			logger.exiting(CLASS_NAME, METHOD_NAME);
		
		}else{
		
			removeRestEndpointBindingTarget(session,businessSpaceDeploymentTargetContextURI, endpointType, endpointVersion);
			
			logger.exiting(CLASS_NAME, METHOD_NAME);
			return;		
		}
		
	}
	
	protected static void updateRestEndpointBindingTarget(Session session, String bspaceDeploymentTargetContextURI, 
			BPMRestEndpointBinding tobeUpdatedEndpointBinding, String deploymentTargetContextID) {
		String METHOD_NAME = "updateRestEndpointBindingTarget";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContextURI, 
					tobeUpdatedEndpointBinding, deploymentTargetContextID });
		}		

		
		
		// The binding is saved before the mashup entries are touched, so it stays saved even when
		// the REST endpoint or the Mashups_Endpoints provider is not found.
		tobeUpdatedEndpointBinding.setDeploymentTargetContextID(deploymentTargetContextID);
		saveResource(tobeUpdatedEndpointBinding);
		
		
		WBIRestEndpoint restService =  getRestEndpoint(session, 
				tobeUpdatedEndpointBinding.getEndpointType(), tobeUpdatedEndpointBinding.getEndpointVersion(), deploymentTargetContextID);

		logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "rest service configuration data  : " + restService );

		// The mashup entries are only refreshed when config-rest.xml holds an endpoint of this
		// type and version at the new target. Otherwise only the binding changes.
		if(restService != null){
			ResourceEnvironmentProvider mmEndpointsProvider = getMMEndpointsProvider(session, bspaceDeploymentTargetContextURI);

			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "mm endpoints provider : " + mmEndpointsProvider );

			if(mmEndpointsProvider != null){
				try{
					HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap = getMMEndpointsConfiguration(session, mmEndpointsProvider);
		
					if( !mmEndpointsHashMap.containsKey(mmEndpointIDsCustomProperty) ) {
						throw new  WBIConfigException("The Business Space is not configured on " + bspaceDeploymentTargetContextURI + "with mashup endpoint IDs.");
					}
		
					J2EEResourcePropertySet propertySet = mmEndpointsProvider.getPropertySet();
					EList mmProperties = propertySet.getResourceProperties();

					updateMMRESTEndpoint(mmEndpointsHashMap, mmProperties, restService);
		
					saveResource(mmEndpointsProvider);
				}catch(WBIConfigException wbiException){
					logger.throwing(CLASS_NAME, METHOD_NAME, wbiException);
				}			
			}
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}	
	

	/**
     * Gets the REST service endpoint.
     * 
     * @param session session object to perform the operation.
     * @param endpointType REST service type.
     * @param endpointVersion REST service version
     * @param deploymentTargetContextID REST service deployment target context ID
     * 
     * @return the REST service endpoint if found, otherwise return null.
     */
	protected static WBIRestEndpoint getRestEndpoint(Session session, String endpointType,
			String endpointVersion, String deploymentTargetContextID) {
		String METHOD_NAME = "getRestEndpoint";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, endpointType, endpointVersion, deploymentTargetContextID });
		}
		
		WBIRestEndpoint restEndpoint = null;
		
		// All three values must be non-empty. A binding stored with a null version therefore never
		// resolves to an endpoint here.
		if (    (endpointType != null) && !endpointType.isEmpty()
			&&	(endpointVersion != null) && !endpointVersion.isEmpty()
			&&	(deploymentTargetContextID != null) && !deploymentTargetContextID.isEmpty() ) {
				
				WBIRestEndpoints endpoints = getRestEndpoints(session);
		
				if (endpoints != null) {
					EList deploymentTargets = endpoints.getDeploymentTargets();

					WBIRestDeploymentTarget currentDeploymentTarget = null;
					for(int deploymentTargetIndex=0; deploymentTargetIndex< deploymentTargets.size(); deploymentTargetIndex++){
						currentDeploymentTarget = (WBIRestDeploymentTarget)deploymentTargets.get(deploymentTargetIndex);

						// The context ID, type and version are compared ignoring case. The first
						// matching endpoint in deployment target, web module and endpoint order is
						// returned.
						if(deploymentTargetContextID.equalsIgnoreCase(currentDeploymentTarget.getContextID())){

							EList webModules = currentDeploymentTarget.getWebModules();

							WBIRestWebModule currentWebModule = null;
							for(int webModuleIndex = 0; webModuleIndex < webModules.size(); webModuleIndex++){
								currentWebModule = (WBIRestWebModule)webModules.get(webModuleIndex);

								EList endpointsList = currentWebModule.getEndpoints();

								WBIRestEndpoint currentRestEndpoint = null;
								for(int endpointIndex = 0; endpointIndex < endpointsList.size(); endpointIndex++){
									currentRestEndpoint = (WBIRestEndpoint)endpointsList.get(endpointIndex);

									/*
									 * compare the desired rest service type and version with service configuration.
									 */
									if( endpointType.equalsIgnoreCase( currentRestEndpoint.getType() ) && endpointVersion.equalsIgnoreCase(currentRestEndpoint.getVersion()) ){
										restEndpoint = currentRestEndpoint;
										logger.exiting(CLASS_NAME, METHOD_NAME, restEndpoint);
										return restEndpoint;
									}

								}
							}
						}
					} 
				}
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, restEndpoint);
		return restEndpoint;
		
	}
	
	/**
     * Re-target all the regitered REST service deployment contexts which are hosted in <code>restServiceDeploymentTargetOldContext</code> to 
     * <code>restServiceDeploymentTargetNewContext</code>.
     * 
     * @param session =  session object to perform the operation.
     * @param bspaceDeploymentTargetContext = the deployment context for which the re-targeting is needed.
     * @param restServiceDeploymentTargetOldContext = the old deployment context of some REST service providers.
     * @param restServiceDeploymentTargetNewContext = the new deployment target context of some REST service providers.
     * 
     * @throws WBIConfigException =  The exception throws back to client when the Business Space is not configured on the deployment context.
     * 
     * @see moveRESTService()
     */	
	public static void changeRESTServiceProviderContext( Session session,
            String bspaceDeploymentTargetContext,
            String restServiceDeploymentTargetOldContext,
			String restServiceDeploymentTargetNewContext) throws WBIConfigException {
		String METHOD_NAME = "changeRESTServiceProviderContext";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext, 
					restServiceDeploymentTargetOldContext, restServiceDeploymentTargetNewContext });
		}		
		
		// The Business Space context is turned into its '/' URI form, and the REST contexts into
		// the ':' form stored in bindings. All three arguments must be non-null.
		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");

		restServiceDeploymentTargetOldContext = restServiceDeploymentTargetOldContext.replace("/", ":");
		restServiceDeploymentTargetNewContext = restServiceDeploymentTargetNewContext.replace("/", ":");
		
		BusinessSpaceServer businessSpaceServer = getBusinessSpaceServer(session, businessSpaceDeploymentTargetContextURI, false);

		// A missing Business Space server is reported to the caller as an exception, not ignored.
		if( businessSpaceServer == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI);
		}
		
		EList restEndpointBindings = businessSpaceServer.getRestEndpointBindings();
		BPMRestEndpointBinding endpointBinding = null;
		String endpointDeploymentTargetContextID = null;
		boolean saveResource = false;
		
		// Every binding on the old context is moved. Only the binding records change; the mashup
		// environment entries are left as they are, unlike in moveRESTService.
		for( int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++){
			endpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
			endpointDeploymentTargetContextID = endpointBinding.getDeploymentTargetContextID();
			if( endpointDeploymentTargetContextID.equalsIgnoreCase(restServiceDeploymentTargetOldContext) ){
				endpointBinding.setDeploymentTargetContextID(restServiceDeploymentTargetNewContext);
				saveResource = true;
			}
		}
	
		// The file is written only when at least one binding was moved.
		if(saveResource){
			saveResource(businessSpaceServer);
		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	/**
	 * Re-target the REST service deployment context from <code>restServiceDeploymentTargetOldContext</code>
	 * to <code>restServiceDeploymentTargetNewContext</code>. The binding is only updated if it is currently
	 * bound to <code>restServiceDeploymentTargetOldContext</code>; otherwise no action is taken.
	 * 
	 * @param session =  session object to perform the operation.
     * @param bspaceDeploymentTargetContext = the deployment context for which the re-targeting is needed.
	 * @param restServiceType => the service type of the service provider
	 * @param restServiceVersion => the service version of the service provider. can be null
	 * @param restServiceDeploymentTargetOldContext => the former deployment context of the service provider 
	 * @param restServiceDeploymentTargetNewContext => the new deployment context of the service provider
	 * 
	 * @see changeRESTServiceProviderContext()
	 */
	public static void moveRESTService(Session session, String bspaceDeploymentTargetContext, 
			String restServiceType, String restServiceVersion,
			String restServiceDeploymentTargetOldContext,
			String restServiceDeploymentTargetNewContext ) {
		
		String METHOD_NAME = "moveRESTService";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext, 
					restServiceType, restServiceVersion,
					restServiceDeploymentTargetOldContext, restServiceDeploymentTargetNewContext });
		}		
		
		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");

		restServiceDeploymentTargetOldContext = restServiceDeploymentTargetOldContext.replace("/", ":");
		restServiceDeploymentTargetNewContext = restServiceDeploymentTargetNewContext.replace("/", ":");

		BPMRestEndpointBinding tobeUpdatedEndpointBinding = getRestEndpointBinding(session, businessSpaceDeploymentTargetContextURI,
				restServiceType, restServiceVersion,
				false);
		
		// Nothing changes when no binding matches, or when the binding now points somewhere other
		// than the old context (compared ignoring case). A null version takes the first binding of
		// the type.
		if( tobeUpdatedEndpointBinding != null ) {
			if( restServiceDeploymentTargetOldContext.equalsIgnoreCase( tobeUpdatedEndpointBinding.getDeploymentTargetContextID() ) ) {
				// This path also refreshes the mashup URL and endpointIDs for the new target.
				updateRestEndpointBindingTarget(session, businessSpaceDeploymentTargetContextURI, tobeUpdatedEndpointBinding, restServiceDeploymentTargetNewContext );
			}
			
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
		
	}

	
	/**
     * Unregister the REST Services which are hosted in the deployment target <code>restServiceDeploymentTargetContext</code>.
     * 
     * @param session =  session object to perform the operation.
     * @param bspaceDeploymentTargetContext = the deployment context for which the un-registration is needed.
     * @param restServiceDeploymentTargetContext = the deployment context of some REST service providers.
     * 
     * @throws WBIConfigException =  The exception throws back to client when the Business Space is not configured on the deployment context.
     */
	public static void removeRESTServiceProviders(Session session,
            String bspaceDeploymentTargetContext,
            String restServiceDeploymentTargetContext)
			throws WBIConfigException {
		
		String METHOD_NAME = "removeRESTServiceProviders";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext, restServiceDeploymentTargetContext});
		}
		
		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");

		restServiceDeploymentTargetContext = restServiceDeploymentTargetContext.replace("/", ":");

		BusinessSpaceServer businessSpaceServer = getBusinessSpaceServer(session, businessSpaceDeploymentTargetContextURI, false);

		if( businessSpaceServer == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI);
		}	
		
		EList restEndpointBindings = businessSpaceServer.getRestEndpointBindings();
		BPMRestEndpointBinding endpointBinding = null;
		String endpointDeploymentTargetContextID = null;
		ArrayList<BPMRestEndpointBinding> tobeRemovedBinding = new ArrayList();
		
		// Matches are collected first and removed after the scan, so removing them does not shift
		// the indices being walked.
		for( int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++){
			endpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
			endpointDeploymentTargetContextID = endpointBinding.getDeploymentTargetContextID();
			if( endpointDeploymentTargetContextID.equalsIgnoreCase(restServiceDeploymentTargetContext) ){
				tobeRemovedBinding.add(endpointBinding);
			}
		}
	
		if(tobeRemovedBinding.size() > 0){
			
			// Only the binding records are removed; the mashup environment entries stay.
			for(BPMRestEndpointBinding tobeRemoved : tobeRemovedBinding) {
					restEndpointBindings.remove(tobeRemoved);
			}
			
			saveResource(businessSpaceServer);
		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME);
		
	}
	
	protected static ResourceEnvironmentProvider getMMEndpointsProvider(	Session session, String serverContextURI) {
		String METHOD_NAME = "getMMEndpointsProvider";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {session });
		}

		ResourceEnvironmentProvider envProvider = null;

		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			RepositoryContext repositoryContext = workspace.findContext(serverContextURI);
			// The provider is searched for in resources.xml of the given context. A missing file,
			// a missing provider or a workspace error all give null.
			Resource configResource = repositoryContext.getResourceSet().getResource(URI.createURI("resources.xml"), true);
				
			/*
			 * Get all xml resources in this deployment target context.
			 */
			if(configResource != null){
				EList contents = configResource.getContents();
				Object content = null;
				ResourceEnvironmentProvider currentEnvProvider = null;
				for(int contentIndex=0; contentIndex < contents.size(); contentIndex++){
					content = contents.get(contentIndex);
					if(content instanceof ResourceEnvironmentProvider ){
						currentEnvProvider = (ResourceEnvironmentProvider) content;
						
						/*
						 * If this XML resource is the provider hosting the Mashups environment entries, take it.
						 */
						if( "Mashups_Endpoints".equalsIgnoreCase( currentEnvProvider.getName() ) ){
							envProvider = currentEnvProvider;
							break;
						}
					}
				}					
			}

		} catch (ConfigServiceException configServiceExecption) {
			logger.throwing(CLASS_NAME, METHOD_NAME, configServiceExecption);
			FFDCFilter.processException(configServiceExecption, CLASS_NAME + "."
					+ METHOD_NAME, "104");

		} catch (WorkSpaceException workSpaceException) {
			logger.throwing(CLASS_NAME, METHOD_NAME, workSpaceException);
			FFDCFilter.processException(workSpaceException, CLASS_NAME + "."
					+ METHOD_NAME, "105");

		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME, envProvider);
		return envProvider;

	}

	/**
	 * Gets REST services endpoints configuration from the <code>config-rest.xml</code>.
	 *  
	 * @param session =  session object to perform the operation.
	 * @return WBIRestEndpoints object, or null if it cannot be found.
	 */
	protected static WBIRestEndpoints getRestEndpoints(Session session) {
		String METHOD_NAME = "getRestEndpoints";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {session });
		}

		WBIRestEndpoints restEndpoints = null;

		try {
			WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
			// The REST endpoint configuration is read from config-rest.xml at cell scope, whatever
			// context the caller is working in. Its first root object is taken to be the REST
			// configuration.
			RepositoryContext repoCxt = workspace.findContext("cells/"
					+ WBIConfigServiceHelper.getCellName(session));
			Resource configRestResource = repoCxt
					.getResourceSet().getResource(
							URI.createURI("config-rest.xml"), true);

			if(configRestResource != null){
				
				WBIRestConfiguration restConfiguration = (WBIRestConfiguration) 
					configRestResource.getContents().get(0);
				
				restEndpoints = restConfiguration.getRestEndpoints();
			}

		} catch (ConfigServiceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "106");

		} catch (WorkSpaceException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "107");

		} catch (WBIConfigException wbiConfigException) {
			logger.throwing(CLASS_NAME, METHOD_NAME, wbiConfigException);
			FFDCFilter.processException(wbiConfigException, CLASS_NAME + "."
					+ METHOD_NAME, "108");

		}
	
		logger.exiting(CLASS_NAME, METHOD_NAME, restEndpoints);
		return restEndpoints;
	}		
	
    protected static void removeRestEndpointBindingTarget(Session session, String serverContextURI, 
			final String endpointType, final String endpointVersion) {
		String METHOD_NAME = "removeRestEndpointBindingTarget";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, serverContextURI, endpointType, endpointVersion });
		}
			
		BusinessSpaceServer server =  getBusinessSpaceServer(session, serverContextURI, false);
		
		if( (server != null) && (endpointType != null) ){
			EList restEndpointBindings = server.getRestEndpointBindings();
			BPMRestEndpointBinding currentEndpointBinding = null;
			
			// Only the first binding matching the type, and the version when one is given, is
			// removed. The loop breaks right after the removal, so the index is not reused on the
			// shortened list.
			for( int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++){
				currentEndpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
				
				if( endpointType.equalsIgnoreCase(currentEndpointBinding.getEndpointType()) && ( (endpointVersion == null) || endpointVersion.equalsIgnoreCase(currentEndpointBinding.getEndpointVersion()) ) ) {
					currentEndpointBinding.getDeploymentTargetContextID();
					restEndpointBindings.remove(currentEndpointBinding);
					// The server file is saved before the mashup properties are edited, so the
					// binding removal stays saved even if no provider is found.
					saveResource(server);
				
					
					/**
					 * now remove the Business Space environment properties for this endpoint.
					 */
					
					// get the mash up endpoints provider
					ResourceEnvironmentProvider mmEndpointsProvider = getMMEndpointsProvider(session, serverContextURI);
					
					if(mmEndpointsProvider != null){
						
						J2EEResourcePropertySet propertySet = mmEndpointsProvider.getPropertySet();
						EList properties = propertySet.getResourceProperties();
						
						String namePropertyName = endpointType + mmEndpointNameSuffix;
						String descPropertyName = endpointType + mmEndpointDescSuffix;
						String typePropertyName = endpointType + mmEndpointTypeSuffix;
						String urlPropertyName = endpointType + mmEndpointURLSuffix;
						String versionPropertyName = endpointType + mmEndpointVersionSuffix;
						
						ArrayList tobeRemovedProperties = new ArrayList();
						
						J2EEResourceProperty currentProperty = null;
						String currentPropertyName = null;
						J2EEResourceProperty endpointIDsProperty = null;
						
						for( int propertyIndex = 0; propertyIndex < properties.size(); propertyIndex++){
							currentProperty = (J2EEResourceProperty) properties.get(propertyIndex);
							currentPropertyName = currentProperty.getName();
							
							// Property names are compared ignoring case. Matches are collected and
							// removed after the scan so the index stays valid.
							if( namePropertyName.equalsIgnoreCase(currentPropertyName) || descPropertyName.equalsIgnoreCase(currentPropertyName)
									|| typePropertyName.equalsIgnoreCase(currentPropertyName) || versionPropertyName.equalsIgnoreCase(currentPropertyName)
									|| urlPropertyName.equalsIgnoreCase(currentPropertyName)){
							
								/**
								 * Remove the property.
								 */
								tobeRemovedProperties.add(currentProperty);
								continue;
							}
							
							if (mmEndpointIDsCustomProperty.equalsIgnoreCase(currentPropertyName)){
								/**
								 * Now it is time to remove the binding endpoint type ID from this special property.
								 */
								String endpointIDs = currentProperty.getValue();
								
								/**
								 * Remove the endpointType from the middle, the start and the end of the endpoint IDs.
								 */
								String regexEndpointType = regexRESTserviceType(endpointType);

								// The value is a semicolon-separated list of endpoint types, so
								// the type is cut from three places. In the middle, ";X;" becomes
								// ";". At the start, "X;" is dropped. At the end, ";X" is dropped.
								// For example, removing "b" from "a;b;c" gives "a;c", and removing
								// "a" gives "b;c".
								endpointIDs = endpointIDs.replaceAll(";" + regexEndpointType + ";", ";");
								endpointIDs = endpointIDs.replaceAll("\\A" + regexEndpointType + ";", "");
								endpointIDs = endpointIDs.replaceAll(";" + regexEndpointType + "\\z", "");
								
								// A list holding only this type has no semicolon for the patterns
								// above to match, so that case becomes an empty string here.
								endpointIDs = (endpointIDs.equalsIgnoreCase(endpointType))? "" : endpointIDs;
								
								currentProperty.setValue(endpointIDs);
								
								continue;
							}						
							
						}	
						
						
						// Other endpoint types' properties and unrelated entries stay. Only this
						// type's five properties are removed, and its id is cut from endpointIDs.
						properties.removeAll(tobeRemovedProperties);
						
						saveResource(mmEndpointsProvider);
						
					}
					break;
				}
			}

		}
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}

	protected static void saveResource(EObject eObject) {
		String METHOD_NAME = "saveResource";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {eObject });
		}
		
		try {
			// This saves the whole resource that contains the object, so any other pending edits
			// in that resource are written too. The object has to belong to a resource.
			eObject.eResource().save(new HashMap());
		} catch (IOException ioException) {
			logger.throwing(CLASS_NAME, METHOD_NAME, ioException);
			FFDCFilter.processException(ioException, CLASS_NAME + "."
					+ METHOD_NAME, "109");
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	/**
     * Gets all the enabled and unique REST services configured in a specific server scope, specific application or a specific REST services deployment target context.
     * A unique REST service is logically identified by its general type and version.
     *  
     * @param session =  session object to perform the operation.
     * @param restDeploymentTargetContextID = The ID of the deployment target context hosting one or more REST service deployments, or null if we do not care about it.
     * @param appName = A specific application name or null if we do not care about the application.
     * @param webModuleName = A specific web module name or null if we do not care about the web module.
     * @param type = A specific REST service type or null if we do not care about the type.
     * @param version = A specific REST service version or null if we do not care about the version.
     * 
     * @return The configured ,enabled, and unique REST services.
     * @throws WBIConfigException =  The exception throws back to client when no such REST service is found.
     */
	public static Collection<WBIRestEndpoint> getUniqueEnabledRESTServices(
			Session session,
			String restDeploymentTargetContextID,
			String appName,
			String webModuleName,
			String type,
			String version,
			String name)
			throws WBIConfigException {
		String METHOD_NAME = "getUniqueEnabledRESTServices";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, restDeploymentTargetContextID,
					appName, webModuleName});
		}
		
		WBIRestDeploymentTarget currentDeploymentTarget = null;
		WBIRestWebModule currentWebModule = null;
		WBIRestEndpoint currentRESTService = null;
		
		// Each filter runs through normalizeParameter first. A null value afterwards means "any"
		// in the checks below.
		restDeploymentTargetContextID = WBIRestServicesHelper.normalizeParameter(restDeploymentTargetContextID);
		appName = WBIRestServicesHelper.normalizeParameter(appName);
    	webModuleName = WBIRestServicesHelper.normalizeParameter(webModuleName);
    	type = WBIRestServicesHelper.normalizeParameter(type);
    	version = WBIRestServicesHelper.normalizeParameter(version);
    	name = WBIRestServicesHelper.normalizeParameter(name);
    	
		HashMap<String, String> restServiceKeysHashMap = new HashMap();
		HashMap<String, WBIRestEndpoint> restServicesHashMap = new HashMap();
		String restServiceKey = null;
		
		
		/*
		 * First: Take REST services deployment targets from sandbox.
		 */
		WBIRestEndpoints endpoints = getRestEndpoints(session);

		if( endpoints != null ) {
			EList deployments = endpoints.getDeploymentTargets();

		
			for(int deploymentTargetIndex = 0; deploymentTargetIndex < deployments.size(); deploymentTargetIndex++){
				currentDeploymentTarget = (WBIRestDeploymentTarget)deployments.get(deploymentTargetIndex);
				/*
				 * Second: condition on the deployment target context.
				 */
				if(restDeploymentTargetContextID == null || restDeploymentTargetContextID.equalsIgnoreCase( currentDeploymentTarget.getContextID() )) {
					
					EList webModules = currentDeploymentTarget.getWebModules();
					for(int webModuleIndex = 0; webModuleIndex<webModules.size(); webModuleIndex++) {
						currentWebModule = (WBIRestWebModule)webModules.get(webModuleIndex);
						
						/*
						 * Third: Condition for application or/and web module names.
						 */
						if( (appName == null || appName.equalsIgnoreCase(currentWebModule.getApplicationName()))
							&& (webModuleName == null || webModuleName.equalsIgnoreCase(currentWebModule.getName())) ) {
							
							EList restServices = currentWebModule.getEndpoints();
							for(int restServiceIndex = 0; restServiceIndex<restServices.size(); restServiceIndex++) {
								currentRESTService = (WBIRestEndpoint) restServices.get(restServiceIndex);

								/*
								 * Fourth: take only those having specified REST service types and is enabled, and unique services in the collection.
								 */
								if(  (type == null || type.equalsIgnoreCase(currentRESTService.getType()))
									&& (version == null || version.equalsIgnoreCase(currentRESTService.getVersion()))
									&& (name == null || name.equalsIgnoreCase(currentRESTService.getName()))
									&& currentRESTService.isEnable() ) {
									// The key is type and version joined with no separator, so a
									// service found a second time under the same key is dropped
									// from the result while its key stays recorded. Any later copy
									// is then ignored too. Only services whose key occurs exactly
									// once in scope are returned. For example, type "A" version
									// "1" enabled at two deployment targets is returned at
									// neither.
									restServiceKey = currentRESTService.getType() + currentRESTService.getVersion();
									if(!restServiceKeysHashMap.containsKey(restServiceKey)){
										restServiceKeysHashMap.put(restServiceKey, restServiceKey);
										restServicesHashMap.put(restServiceKey, currentRESTService);
									}
									else if(restServicesHashMap.containsKey(restServiceKey)) {
										restServicesHashMap.remove(restServiceKey);
									}
								}
							}
						}
					}
				}
			}
		}
		// An empty result, whether from no matches or because every match had a duplicate, is
		// reported as an exception instead of an empty collection.
		if(restServicesHashMap.isEmpty()) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new WBIConfigException("unable to get a configured , enabled, and unique REST service(s) for a specified scope.");
		}
		logger.exiting(CLASS_NAME, METHOD_NAME, restServicesHashMap);
		return restServicesHashMap.values();
	}
	
	/**
     * Gets all the deployment contexts hosting the Business Space instances.
     * A cluster context is returned for clustered deployments, a server context otherwise.
     * 
     * @param session =  session object to perform the operation.
     * @return all the deployment contexts hosting the Business Space instances.
     */
	public static ArrayList<String> getAllBusinessSpaceDeploymentTargets(Session session) {
		String METHOD_NAME = "getAllBusinessSpaceDeploymentTargets";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session });
		}
		
		ArrayList<String> businessSpaceDeploymentTargets = new ArrayList();
		
		/*
		 * First: Take all business space extension objects from WAS configuration.
		 */
		ObjectName[] businessSpaceConfigurationExtensions;
		try {
			businessSpaceConfigurationExtensions = WBIConfigServiceHelper.getObjects(session, 
					BusinessSpaceConfigurationExtension.class.getSimpleName(), 
					WBIConfigServiceHelper.getCellScope(session), 
					false
					);

			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The value of businessSpaceConfigurationExtensions is ", businessSpaceConfigurationExtensions );
		
			for(ObjectName businessSpaceConfigurationExtension : businessSpaceConfigurationExtensions) {
				/*
				 * Second: Get business space server if any..
				 */
				Object businessSpaceServer = WBIConfigServiceHelper.
					getAttributeObj(session, businessSpaceConfigurationExtension, "businessSpaceServer");

				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The value of businessSpaceServer is ", businessSpaceServer );
				
				// Extensions whose server reference is null are skipped.
				if( businessSpaceServer != null ) {
					/*
					 * Third: Get the server deployment context.
					 */
					Properties deploymentTargetProps = WBIConfigServiceHelper.getDeploymentTargetProps(businessSpaceConfigurationExtension);
					
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The value of deploymentTargetProps is ", deploymentTargetProps );
					
					String cellName = deploymentTargetProps.getProperty("cell");
					String clusterName = deploymentTargetProps.getProperty("cluster");
					String serverName = deploymentTargetProps.getProperty("server");
					String nodeName = deploymentTargetProps.getProperty("node");
					
					// A cluster name takes precedence, giving a cluster context. Otherwise node
					// and server must both be present to give a server context. Extensions without
					// a cell, or without either of these, are skipped.
					if (cellName != null && !cellName.isEmpty()) {
						if (clusterName != null && !clusterName.isEmpty()) {// create a cluster context
							businessSpaceDeploymentTargets.add(WBIConfigServiceHelper.createClusterContextID(cellName, clusterName));
						} else if (nodeName != null && !nodeName.isEmpty() && serverName != null && !serverName.isEmpty()) {// Create server context.
							businessSpaceDeploymentTargets.add(WBIConfigServiceHelper.createServerContextID(cellName, nodeName, serverName));
						}
					}			
				}
			}
		} catch (WBIConfigException e) {
			logger.throwing(CLASS_NAME, METHOD_NAME, e);
			FFDCFilter.processException(e, CLASS_NAME + "."
					+ METHOD_NAME, "110");
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, businessSpaceDeploymentTargets);
		return businessSpaceDeploymentTargets;
	}
	
	/**
     * Resynchronize the mashup editor runtime environment entries in a specific Business Space infrastructure with their REST service endpoints configurations.
     * 
     * @param session =  session object to perform the operation.
     * @param bspaceDeploymentTargetContext = deployment context which a the target Business Space infrastructure.
     * @param sourceRestDeploymentTargetContext = deployment context which the REST service endpoint moved from.
     * @param applicationName = the application name hosting the REST service endpoints.
     * @param webModuleName = the web module name hosting the REST service endpoints.
     * 
     * @throws WBIConfigException = The exception throws back to client when an error given the parameters for the SPI.
     */
	public static void resyncMashupRESTServiceEndpoints(Session session,	String bspaceDeploymentTargetContext, String sourceRestDeploymentTargetContext,	
			String applicationName,	String webModuleName)
			throws WBIConfigException {
		String METHOD_NAME = "resyncMashupRESTServiceEndpoints";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext, 
					sourceRestDeploymentTargetContext, 
					applicationName, webModuleName });
		}	

		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");

		sourceRestDeploymentTargetContext = sourceRestDeploymentTargetContext.replace("/", ":");
		
		BusinessSpaceServer businessSpaceServer = getBusinessSpaceServer(session, businessSpaceDeploymentTargetContextURI, false);

		if( businessSpaceServer == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI);
		}		

		ResourceEnvironmentProvider mmEndpointsProvider = getMMEndpointsProvider(session, businessSpaceDeploymentTargetContextURI);
		
		if( mmEndpointsProvider == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoints.");
		}
		
		HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap = getMMEndpointsConfiguration(session, mmEndpointsProvider);
		
		// The mashup update below reads the endpointIDs group unconditionally, so its absence is
		// refused up front.
		if( !mmEndpointsHashMap.containsKey(mmEndpointIDsCustomProperty) ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoint IDs.");
		}		
		
		/*
		 * At this point we have all business space tightened REST services endpoints in mmEndpointsHashMap.
		 */
		J2EEResourcePropertySet mmPropertySet = mmEndpointsProvider.getPropertySet();
		EList mmProperties = mmPropertySet.getResourceProperties();
		
		/*
		 * Scan all the rest service bindings, and look for all that which are
		 * to be matched against the specified REST deployment context and are to be updated.
		 */

		EList restEndpointBindings = businessSpaceServer.getRestEndpointBindings();
		BPMRestEndpointBinding endpointBinding = null;
		String endpointDeploymentTargetContextID = null;
		String endpointType = null;
		String endpointVersion = null;
		WBIRestEndpoint restService = null;
		WBIRestWebModule restWebModule = null;
		boolean saveResource = false;

		for (int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++) {
			endpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
			endpointDeploymentTargetContextID = endpointBinding.getDeploymentTargetContextID();
			endpointType = endpointBinding.getEndpointType();
			endpointVersion = endpointBinding.getEndpointVersion();

			// Only bindings on the source context whose REST endpoint sits in both the given
			// application and web module are refreshed. Both names must be non-null to match. The
			// binding records themselves are not changed.
			if (sourceRestDeploymentTargetContext.equalsIgnoreCase(endpointDeploymentTargetContextID)) {
				restService = getRestEndpoint(session, endpointType, endpointVersion, endpointDeploymentTargetContextID);
			
				if (restService != null) {
					// The endpoint's container is its web module, which holds the application and
					// module names.
					restWebModule = (WBIRestWebModule) restService.eContainer();
					
					if ((applicationName != null && applicationName.equalsIgnoreCase(restWebModule.getApplicationName()))
						&& (webModuleName != null && webModuleName.equalsIgnoreCase(restWebModule.getName()))) {
					
						updateMMRESTEndpoint(mmEndpointsHashMap, mmProperties, restService);
						
						saveResource = true;
					}
				}
			}
		}

		if (saveResource) {
			saveResource(mmEndpointsProvider);
		}		

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	/**
     * Reload the mashup editor runtime environment entries in a specific Business Space infrastructure with the new REST service endpoints changes.
     * 
     * @param session =  session object to perform the operation.
     * @param bspaceDeploymentTargetContext = deployment context which a the target Business Space infrastructure.
     * 
     * @throws WBIConfigException = The exception throws back to client when an error given the parameters for the SPI.
     */
	public static void reloadMashupRESTServiceEndpoints(Session session,	String bspaceDeploymentTargetContext)
			throws WBIConfigException {
		String METHOD_NAME = "reloadMashupRESTServiceEndpoints";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, bspaceDeploymentTargetContext });
		}	

		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");

		BusinessSpaceServer businessSpaceServer = getBusinessSpaceServer(session, businessSpaceDeploymentTargetContextURI, false);

		if( businessSpaceServer == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI);
		}		

		ResourceEnvironmentProvider mmEndpointsProvider = getMMEndpointsProvider(session, businessSpaceDeploymentTargetContextURI);
		
		if( mmEndpointsProvider == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoints.");
		}
		
		HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap = getMMEndpointsConfiguration(session, mmEndpointsProvider);
		
		if( !mmEndpointsHashMap.containsKey(mmEndpointIDsCustomProperty) ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoint IDs.");
		}		
		
		/*
		 * At this point we have all business space tightened REST services endpoints in mmEndpointsHashMap.
		 */
		J2EEResourcePropertySet mmPropertySet = mmEndpointsProvider.getPropertySet();
		EList mmProperties = mmPropertySet.getResourceProperties();
		
		/*
		 * Scan all the rest service bindings and update the mashup endpoints for each bound REST service found.
		 */

		EList restEndpointBindings = businessSpaceServer.getRestEndpointBindings();
		BPMRestEndpointBinding endpointBinding = null;
		WBIRestEndpoint restService = null;	
		
		String restDeploymentTargetContextID = null;
		String restEndpointType = null;
		String restEndpointVersion = null;

		boolean saveResource = false;

		// Every binding whose endpoint still exists in config-rest.xml at its bound target is
		// refreshed. Bindings that no longer resolve are skipped without change.
		for (int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++) {
			endpointBinding = (BPMRestEndpointBinding) restEndpointBindings.get(bindingIndex);
			restDeploymentTargetContextID = endpointBinding.getDeploymentTargetContextID();
			restEndpointType = endpointBinding.getEndpointType();
			restEndpointVersion = endpointBinding.getEndpointVersion();

			restService = getRestEndpoint(session, restEndpointType, restEndpointVersion, restDeploymentTargetContextID);
			if( restService != null ) {
				updateMMRESTEndpoint(mmEndpointsHashMap, mmProperties, restService);
				
				saveResource = true;
			}
			
		}

		// The provider is written only if at least one entry was refreshed.
		if (saveResource) {
			saveResource(mmEndpointsProvider);
		}		

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}	

	
	/**
	 * Register all the specified REST services to a specific Business Space infrastructure deployment targets.
	 * @param session = session object to perform the operation.
	 * @param bspaceDeploymentTargetContext = deployment context which a the target Business Space infrastructure.
	 * @param restServices = collection of REST services to be registered in a specific Business Space infrastructure.
	 * @throws WBIConfigException = The exception throws back to client when an error  Business Space infrastructure is not created or deployment context is invalid.
	 */
	public static void registerRestServices(Session session, String bspaceDeploymentTargetContext, 
			Collection<WBIRestEndpoint> restServices) throws WBIConfigException {	
		
		String METHOD_NAME = "registerRestServices";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {session, bspaceDeploymentTargetContext, 
					restServices});
		}
		
		String businessSpaceDeploymentTargetContextURI = bspaceDeploymentTargetContext.replace(":",	"/");
		
		BusinessSpaceServer businessSpaceServer = getBusinessSpaceServer(session, businessSpaceDeploymentTargetContextURI, false);
		
		if( businessSpaceServer == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI);
		}
		
		ResourceEnvironmentProvider mmEndpointsProvider = getMMEndpointsProvider(session, businessSpaceDeploymentTargetContextURI);
		
		if( mmEndpointsProvider == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoints.");
		}
		
		// getRestEndpointBindings 
		HashMap<String, BPMRestEndpointBinding> restEndpointBindingsHashMap = getRestEndpointBindings(session, businessSpaceServer);
		
		// getMMEndpointsConfiguration
		HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap = getMMEndpointsConfiguration(session, mmEndpointsProvider);
		
		if( !mmEndpointsHashMap.containsKey(mmEndpointIDsCustomProperty) ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on " + businessSpaceDeploymentTargetContextURI + "with mashup endpoint IDs.");
		}
		
		/*
		 * At this point we have all business space tightened REST services endpoints in mmEndpointsHashMap.
		 */
		J2EEResourcePropertySet mmPropertySet = mmEndpointsProvider.getPropertySet();
		EList mmProperties = mmPropertySet.getResourceProperties();
		
		String restServiceType = null;
		String restServiceVersion = null;
		String restServiceKey = null;
		BPMRestEndpointBinding restEndpointBinding = null;
		
		for(WBIRestEndpoint restService : restServices) {
			
			restServiceType = restService.getType();
			restServiceVersion = restService.getVersion();
			restServiceKey = getRestServicekey(restServiceType, restServiceVersion);
			restEndpointBinding = null;
			
			/*
			 * If rest service not bound. create REST service binding for it, and update its hosting deployment context ID otherwise.
			 */
			if (!restEndpointBindingsHashMap.containsKey(restServiceKey)) {
				restEndpointBinding = BusinessSpaceFactory.eINSTANCE.createBPMRestEndpointBinding();

				restEndpointBinding.setEndpointType(restServiceType);
				restEndpointBinding.setEndpointVersion(restServiceVersion);

				businessSpaceServer.getRestEndpointBindings().add(restEndpointBinding);
			}else{
				restEndpointBinding = restEndpointBindingsHashMap.get(restServiceKey);
			}
			
			// The endpoint's container is its web module, and that module's container is the
			// deployment target. Its context ID becomes the binding target whether the binding is
			// new or existing.
			restEndpointBinding.setDeploymentTargetContextID( ((WBIRestDeploymentTarget) restService.eContainer().
					eContainer()).getContextID() );
			
			/*
			 * Now, the Business Space runtime environment entries should be updated with the service endpoints URLs and other settings.
			 */
			updateMMRESTEndpoint(mmEndpointsHashMap, mmProperties, restService);
			
		}
		
		// Both files are saved even when the collection is empty.
		saveResource(businessSpaceServer);
		
		saveResource(mmEndpointsProvider);
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
	
	
	
	/**
	 * Brings the mashup environment entries of one REST service into line with that service. It
	 * adds the per-type properties to mmProperties, updates the URL, and lists the type in the
	 * endpointIDs property. Nothing is saved here; the caller saves the provider.
	 */
	protected static void updateMMRESTEndpoint( HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap, EList mmProperties, WBIRestEndpoint restService) {
		String METHOD_NAME = "updateMMRESTEndpoint";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {mmEndpointsHashMap, mmProperties, restService });
		}
		
		String restServiceType = restService.getType();
		String restServiceVersion = restService.getVersion();
		getRestServicekey(restServiceType, restServiceVersion);
		HashMap<String, J2EEResourceProperty> restServiceCustomProperties = null;
		
		/*
		 * if this endpoint type does not exist among mash up editor endpoints. add default properties.
		 * bind this REST service to the Business Space instances by an endpoint type.
		 */
		if( !mmEndpointsHashMap.containsKey(restServiceType) ) {
			restServiceCustomProperties = new HashMap();
			mmEndpointsHashMap.put(restServiceType, restServiceCustomProperties);
		}
		/*
		 * otherwise, update it with the new endpoint URL
		 */
		else {
			restServiceCustomProperties = mmEndpointsHashMap.get(restServiceType);
		}

		// The name, description, type and version properties are only added when missing and are
		// never overwritten. Only the URL property further down is refreshed on every call.
		if( !restServiceCustomProperties.containsKey(restServiceType + mmEndpointNameSuffix) ) {
			addMMProperty(mmProperties, restServiceCustomProperties, restServiceType + mmEndpointNameSuffix, restService.getName());
		}
		
		if( !restServiceCustomProperties.containsKey(restServiceType + mmEndpointDescSuffix) ) {
			addMMProperty(mmProperties, restServiceCustomProperties, restServiceType + mmEndpointDescSuffix, restService.getDescription());
		}
		
		if( !restServiceCustomProperties.containsKey(restServiceType + mmEndpointTypeSuffix) ) {
			addMMProperty(mmProperties, restServiceCustomProperties, restServiceType + mmEndpointTypeSuffix, restService.getType());
		}
		
		if( !restServiceCustomProperties.containsKey(restServiceType + mmEndpointVersionSuffix) ) {
			addMMProperty(mmProperties, restServiceCustomProperties, restServiceType + mmEndpointVersionSuffix, restService.getVersion());
		}

		if( !restServiceCustomProperties.containsKey(restServiceType + mmEndpointURLSuffix) ) {
			addMMProperty(mmProperties, restServiceCustomProperties, restServiceType + mmEndpointURLSuffix , 
					WBIRestServicesHelper.getRestServiceAbsoluteURL(restService));
		}else{

			// An existing URL property is rewritten in place with the current absolute URL of the
			// REST service, so a moved service's URL follows it.
			J2EEResourceProperty j2eeProperty = restServiceCustomProperties.get(restServiceType + mmEndpointURLSuffix);
			
			j2eeProperty.setValue(WBIRestServicesHelper.getRestServiceAbsoluteURL(restService));
		}
		

		/*
		 * Update the mash up endpoint IDs if necessary
		 */
		J2EEResourceProperty endpointsIDsCustomProperty = mmEndpointsHashMap.get(mmEndpointIDsCustomProperty).get(mmEndpointIDsCustomProperty);
		
		if( endpointsIDsCustomProperty == null ) {
			endpointsIDsCustomProperty = ResourcesFactory.eINSTANCE.createJ2EEResourceProperty();
			endpointsIDsCustomProperty.setName(mmEndpointIDsCustomProperty);
			endpointsIDsCustomProperty.setValue(restServiceType);
 		}else{
 			String endpointIDs = endpointsIDsCustomProperty.getValue();
 			boolean alreadyExist = false;
 			
 			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "endpointIDs : " + endpointIDs);	
 			
 			/*
			 * Prepare the restServiceType to be regex friendly.
			 */
			String regexRestServiceType = regexRESTserviceType(restServiceType);
 			
 			/*
 			 * look for duplicated endpoint type ID in the middle.
 			 */
 			alreadyExist = (alreadyExist || endpointIDs.matches(".*;" + regexRestServiceType +";.*"));
 			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "is endpoint id already exists :" + alreadyExist);	
	
 			alreadyExist = alreadyExist || endpointIDs.matches(regexRestServiceType +";.*");
 			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "is endpoint id already exists :" + alreadyExist);	
 			
 			alreadyExist = alreadyExist || endpointIDs.matches(".*;" + regexRestServiceType);
 			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "is endpoint id already exists :" + alreadyExist);	
 			
 			alreadyExist = alreadyExist || endpointIDs.equalsIgnoreCase(restServiceType);
 			logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "is endpoint id already exists :" + alreadyExist);	
 			
 			/**
 			 * Append the endpoint IDs if restServiceType does not exist
 			 */
 			if(!alreadyExist) {

 				// A blank list takes the type alone, so it never starts with a separator.
 				// Otherwise the type is appended after ";". For example, "a;b" becomes "a;b;c".
 				if( (endpointIDs).trim().equalsIgnoreCase("")) {
 					endpointsIDsCustomProperty.setValue(restServiceType);
 				}else{
 					endpointsIDsCustomProperty.setValue( endpointsIDsCustomProperty.getValue() + ";" + restServiceType);
 				}
			}
 		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME);
		
	}
	
	protected static HashMap<String, BPMRestEndpointBinding> getRestEndpointBindings(Session session, BusinessSpaceServer server) throws WBIConfigException {
		String METHOD_NAME = "getRestEndpointBindings";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, server });
		}
		
		HashMap<String, BPMRestEndpointBinding>  restEndpointBindingsHashMap = new HashMap();
		
		if( server != null ) {
			EList restEndpointBindings = server.getRestEndpointBindings();
			BPMRestEndpointBinding endpointBinding = null;
			String key = null;
			
			for(int bindingIndex = 0; bindingIndex < restEndpointBindings.size(); bindingIndex++) {
				endpointBinding = (BPMRestEndpointBinding)restEndpointBindings.get(bindingIndex);
				key = getRestServicekey(endpointBinding.getEndpointType(), endpointBinding.getEndpointVersion());
				// If two bindings produce the same key, the first in list order is kept.
				if( !restEndpointBindingsHashMap.containsKey(key) ) {
					restEndpointBindingsHashMap.put(key, endpointBinding);
				}
				
			}
		}else{
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on the specified deployment target.");
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, restEndpointBindingsHashMap);
		return restEndpointBindingsHashMap;
	}
	
	/**
	 * Type and version are joined with no separator, so ("ab", "c") and ("a", "bc") both give
	 * "abc". A null part is joined as the text "null" by Java string concatenation.
	 */
	protected static String getRestServicekey(String type, String version) {
		return type+version;
	}
	
	/**
	 * Maps a property name to the endpoint type it belongs to. For example, "X.url" gives "X" and
	 * "a.b.version" gives "a.b", cut at the last dot. The suffix test is case-sensitive.
	 * "endpointIDs" is matched ignoring case and is kept as written. Any other name gives null.
	 */
	protected static String getMMEndpointTypeKey(String propertyName) {
		String METHOD_NAME = "getMMEndpointTypeKey";
		
		String key = null;
		
		if( propertyName.endsWith(mmEndpointNameSuffix) || 
				propertyName.endsWith(mmEndpointDescSuffix) || 
				propertyName.endsWith(mmEndpointTypeSuffix) || 
				propertyName.endsWith(mmEndpointVersionSuffix) || 
				propertyName.endsWith(mmEndpointURLSuffix) ) {

			key = propertyName.substring(0, propertyName.lastIndexOf("."));
		}else if( propertyName.equalsIgnoreCase(mmEndpointIDsCustomProperty) ){
			key = propertyName;
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, key);
		return key;
	}
	
	/**
	 * Groups the mashup properties by endpoint type, as type key to (property name to property).
	 * If two properties share a name, the later one replaces the earlier one in its group. A null
	 * provider is rejected with WBIConfigException.
	 */
	@SuppressWarnings("unchecked")
	protected static HashMap<String, HashMap<String, J2EEResourceProperty>> getMMEndpointsConfiguration(Session session, ResourceEnvironmentProvider mmEndpointsProvider) throws WBIConfigException {
		String METHOD_NAME = "getRestEndpointBindings";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[] {
					session, mmEndpointsProvider });
		}

		if( mmEndpointsProvider == null ) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
			throw new  WBIConfigException("The Business Space is not configured on the specified deployment target with mashup endpoints.");
		}	
		
		HashMap<String, HashMap<String, J2EEResourceProperty>> mmEndpointsHashMap = new HashMap();
		
		J2EEResourcePropertySet propertySet = mmEndpointsProvider.getPropertySet();
		EList properties = propertySet.getResourceProperties();
		J2EEResourceProperty property = null;
		String key = null;
		String propertyName = null;
		HashMap<String, J2EEResourceProperty> propertiesHashMap = null;
		
		for( int propertyIndex = 0; propertyIndex < properties.size(); propertyIndex ++ ) {
			property =  (J2EEResourceProperty) properties.get(propertyIndex);
			propertyName = property.getName();

			key = getMMEndpointTypeKey(propertyName);

			// Properties that are neither a suffixed endpoint property nor endpointIDs are left
			// out of the map.
			if( key == null ) continue;
			
			if( !mmEndpointsHashMap.containsKey(key) ) {
				mmEndpointsHashMap.put( key, new HashMap());
			}
			
			propertiesHashMap = (HashMap<String, J2EEResourceProperty>) mmEndpointsHashMap.get(key);

			propertiesHashMap.put(propertyName, property);
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, mmEndpointsHashMap);
		
		return mmEndpointsHashMap;
		
	}


	
	/**
	 * The property is not attached to any list; the caller adds it to the provider's properties.
	 */
	protected static J2EEResourceProperty createJ2EEResourceProperty(String name, String value) {
		J2EEResourceProperty property = ResourcesFactory.eINSTANCE.createJ2EEResourceProperty();
		property.setName(name);
		property.setValue(value);
		return property;
	}

	private static void addMMProperty(EList mmProperties, HashMap<String, J2EEResourceProperty> customProperties, String name, String value) {
		J2EEResourceProperty property = createJ2EEResourceProperty(name, value);
		mmProperties.add(property);
		customProperties.put(name, property);
	}
	
	/**
	 * Only { and } are escaped. Every other character of the type is passed into the pattern as it
	 * stands, so characters such as . or + keep their regex meaning in the callers' matches() and
	 * replaceAll() calls.
	 */
	protected static String regexRESTserviceType(String restServiceType)
	{
		String METHOD_NAME = "regexRESTserviceType";
		logger.entering(CLASS_NAME, METHOD_NAME, restServiceType);
		
		/*
		 * Prepare the restServiceType to be regex friendly.
		 */
		String regEX = restServiceType.replace("{", "\\{");
		regEX = regEX.replace("}", "\\}");
		logger.exiting(CLASS_NAME, METHOD_NAME,regEX);
		return regEX;
	}

}
