package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.RequiredParameterNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Admin command that creates the fixed Solution Management instance at cluster scope or at
 * node/server scope. It first checks that the scope exists in the cell and that Business Space is
 * deployed there.
 */
public class BSpaceCreateDefaultInstanceTask extends AbstractAdminCommand {

	private String taskName = null;
	private static final String SRC_CLASS = BSpaceCreateDefaultInstanceTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS,"com.ibm.bspace.admin.BSpacePIIMessages");
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	private String errorMsg = null;
	
	/**
	 * Name, ID and template are always these values; only the owner can be supplied or derived.
	 */
	private static String DEFAULT_INSTANCE_NAME = "Solution Management";
	private static String DEFAULT_INSTANCE_ID = "ID_SOL_MGMT_INST";
	private static String DEFAULT_INSTANCE_OWNER = "BPMAdministrator";
	private static String DEFAULT_TEMPLATE_ID = "id_SOL_MGMT_TEMP";
	
	
	/**
	 * Constructor for task
	 * @param metadataIn - MetaData 
	 * @throws CommandNotFoundException
	 */
	public BSpaceCreateDefaultInstanceTask(CommandMetadata metadataIn) throws CommandNotFoundException {
		super(metadataIn);
		taskName = metadataIn.getName();
	}

	
	/**
	 * Constructor for task
	 * @param inCommandData - Command Data
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 */
	public BSpaceCreateDefaultInstanceTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}
	    
	
	/**
	 * Method that executes the actual task
	 */
	public void execute() {
		
		final String SRC_METHOD = "execute";
		logger.entering(SRC_CLASS, "execute", "Executing task : " + taskName);
		
		Session session = getConfigSession();
		
		//Stores result of execution
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();
		
		String cellName = null;
		String serverName = null;
		String nodeName = null;
		String clusterName = null;
		String instanceOwner = null;
		String contextURI = null;
	
		try {
			
			cellName = WBIConfigServiceHelper.getCellName(session);
			
	    	//get server name
	    	serverName = (String) this.getParameter("serverName");
	    	
	    	//get node name
	    	nodeName = (String) this.getParameter("nodeName");
	    	
	    	//get cluster name
	    	clusterName = (String) this.getParameter("clusterName");
	    	
	    	//get owner name
	    	instanceOwner = (String) this.getParameter("owner");
	    	
	    	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"serverName=" + serverName + " nodeName=" + nodeName + " clusterName=" + clusterName +
	    		"owner=" + instanceOwner);
		
	    	//If no Cluster name is specified then nodeName and serverName are required fields
	    	if(null == clusterName || clusterName.equals("")) {
	    		
	    		//If either nodeName or serverName is null then load the following msg
	    		if(null == nodeName || null == serverName) {
	    			// The message is loaded only when one of the two names is missing, so it is
	    			// set whenever an exception below is thrown.
	    			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED"); 
	    		}
	    		
	    		//Check if nodeName is null
	    		if(null == nodeName) {
	    			throw new RequiredParameterNotFoundException(errorMsg,"nodeName");
	    		}
	    			
	    		//Check if serverName is null    			
	    		if(null == serverName) {
	    			throw new RequiredParameterNotFoundException(errorMsg,"serverName");
	    		}	    		
			}
	    	
	    	else {
	    		
	    		logger.logp(Level.FINER, SRC_CLASS, SRC_METHOD,"Cluster Name is null");
	    		
	    		//If either nodeName or serverName is not null
	    		if(null != nodeName || null != serverName) {
	    			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	    		}
	    		
	    		//Check if nodeName is NOT null
	    		if(null != nodeName) {
	    			throw new InvalidParameterNameException(errorMsg,"nodeName");
	    		}
	    			
	    		//Check if serverName is NOT null    			
	    		if(null != serverName) {
	    			throw new InvalidParameterNameException(errorMsg,"serverName");
	    		}	    		
	    	}
	    	
	    	//validate clusterName
	    	if(null != clusterName && !clusterName.equals("")) {
	    		
	    		//No such cluster found in WAS
	    		if(WBIConfigServiceHelper.getClusterScope(session, clusterName) == null) {
	    			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	    			throw new CommandValidationException(errorMsg);
	    		}
	    	}
	    	
	    	//validate nodeName and serverName
	    	else if(nodeName != null && serverName != null) {
	    		
	    		//No such node found in WAS
	    		if(WBIConfigServiceHelper.getNodeScope(session, nodeName) == null) {
	    			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	    			logger.log(Level.SEVERE,errorMsg );
	    			throw new CommandValidationException(errorMsg);
	    		}
	    		
	    		//No such server found in WAS
	    		if(WBIConfigServiceHelper.getDefaultHTTPPort(session, nodeName, serverName) == null) {
	    			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	    			logger.log(Level.SEVERE,errorMsg);
	    			throw new CommandValidationException(errorMsg);
	    		}
	    	}
	    	
		}

	  	catch(InvalidParameterNameException e) {
  			errorMsg = e.getLocalizedMessage();
  			thisCmdResult.setException(e);
  			thisCmdResult.setResult(errorMsg);
  			return;
  		}
  		catch(WBIConfigException e) {
  			errorMsg = e.getLocalizedMessage();
  			thisCmdResult.setException(e);
  			thisCmdResult.setResult(errorMsg);
  			return;
  		}
        catch(CommandValidationException e) {
        	errorMsg = e.getLocalizedMessage();
  			thisCmdResult.setException(e);
  			thisCmdResult.setResult(errorMsg);
  			return;
        }
	  		
	  	
	  	//First check if BSpace has been deployed at the target scope
	  	//if NOT deployed then report that BSpace is not configured 
	  	
  	if(!BSpaceAdminHelper.isBSpaceDeployed(session, clusterName, nodeName, serverName)) {
  		errorMsg = "WBIConfigException: BSpace not configured to create an instance";
  		thisCmdResult.setResult(errorMsg);
  		return;
  	}

  	//Determine the contextURI
  	//If a cluster name is given then use it, else use node and server names
  	if(null != clusterName && !clusterName.equals("")) {
  		contextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
  	}
  	else {
  		contextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName,serverName);
  	}
	    	        
		logger.logp(Level.FINE,  SRC_CLASS, SRC_METHOD, "contextURI: " + contextURI);
		
		//Determine the default instance owner
		if(null == instanceOwner) {
			// set the default value at first
			instanceOwner = DEFAULT_INSTANCE_OWNER;
			
			// determine the primary admin user
			try{
				if (WBIConfigServiceHelper.isAdminSecurityEnabled(session)){
					String primaryAdminId = WBIConfigServiceHelper.getPrimaryAdminUser(session);
					if(primaryAdminId != null && primaryAdminId.length() > 0){
						instanceOwner = primaryAdminId;
					}
				}
			}
			catch(WBIConfigException exception){
				logger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "getting WBIConfigException.");
			}
			
		}

		
		//deploy default instance for both node, server scope  & cluster scope
		BusinessSpaceConfigHelper.createBusinessSpaceInstance(session, contextURI, DEFAULT_INSTANCE_NAME, 
				DEFAULT_INSTANCE_ID, instanceOwner, DEFAULT_TEMPLATE_ID);
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace Instance is configured");
	}

	    
}
