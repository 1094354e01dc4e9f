/*
 * Creates a BusinessSpace instance at either a cluster scope or a single node and server scope.
 * execute reads the target names and the instance name, ID, template ID and owner, then checks
 * that exactly one kind of target is given: without a cluster, nodeName and serverName are both
 * required; with a cluster, neither may be given. A failed check ends the run with the exception
 * and its message stored on the command result. Otherwise it builds a cluster or server context
 * URI in the cell and passes the instance values to BusinessSpaceConfigHelper as read, with no
 * defaults.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpaceCreateInstanceTask extends AbstractAdminCommand {

	/**
	 * Command name from the metadata or command data; used only in the entry log.
	 */
	private String taskName = null;
	private static final String SRC_CLASS = BSpaceCreateInstanceTask.class.getName();
	private static final Logger logger = Logger.getLogger(SRC_CLASS,"com.ibm.bspace.admin.BSpacePIIMessages");
	/**
	 * Handed to the framework in execute and reset each run; it holds the exception and message
	 * when validation fails.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();
	/**
	 * Holds the localized message loaded before each validation check, later replaced by the
	 * caught exception's message.
	 */
	private String errorMsg = null;
	
	/**
	 * Constructor for task
	 * @param metadataIn - MetaData 
	 * @throws CommandNotFoundException
	 */
	public BSpaceCreateInstanceTask(CommandMetadata metadataIn) throws CommandNotFoundException {
		super(metadataIn);
		taskName = metadataIn.getName();
	}

	
	/**
	 * Constructor for task
	 * @param inCommandData - Command Data
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 */
	public BSpaceCreateInstanceTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException {
		super(inCommandData);
		taskName = inCommandData.getName();
	}
	    
	
	/**
	 * Method that executes the actual task
	 */
	public void execute() {
		
		final String SRC_METHOD = "execute";
		logger.entering(SRC_METHOD, "execute", "Executing task : " + taskName);
		
		Session session = getConfigSession();
		
		//Stores result of execution
		setCommandResult(thisCmdResult);
		// Clears any exception or result left on this instance by an earlier run.
		thisCmdResult.reset();
		
		String cellName = null;
		String serverName = null;
		String nodeName = null;
		String clusterName = null;
		String instanceName = null;
		String instanceID = null;
		String templateID = null;
		String instanceOwner = null;
		String contextURI = null;
	
		try {
			
			// The cell name is read first; a WBIConfigException here ends the run before any
			// parameter is read.
			cellName = WBIConfigServiceHelper.getCellName(session);
			
	    	//get server name
	    	serverName = (String) this.getParameter("serverName");
	    	
	    	//get node name
	    	nodeName = (String) this.getParameter("nodeName");
	    	
	    	//get cluster name
	    	clusterName = (String) this.getParameter("clusterName");
	    	
	    	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"serverName=" + serverName + " nodeName=" + nodeName + " clusterName=" + clusterName);

	    	//get instanceName 
	    	instanceName = (String) this.getParameter("instanceName");
	    	
	    	//get instanceID
	    	instanceID = (String) this.getParameter("instanceID");
	    	
	    	//get templateID 
	    	templateID = (String) this.getParameter("templateID");
	    	
	    	//get instanceOwner
	    	instanceOwner = (String) this.getParameter("instanceOwner");
	    	
	    	// None of these four values is validated, so a missing one reaches
	    	// createBusinessSpaceInstance as null.
	    	logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"instanceName=" + instanceName + " instanceID=" + instanceID + " templateID="
	    	    	+ templateID + " instanceOwner=" + instanceOwner);
	    	
		
	    	//If no Cluster name is specified then nodeName and serverName are required fields
	    	if(null == clusterName || clusterName.equals("")) {
	    		
	    		// An empty clusterName counts as absent, so "" with node n1 and server s1 targets
	    		// that server.
	    		logger.logp(Level.FINER, SRC_CLASS, SRC_METHOD,"Cluster Name is null");
	    		
	    		// Loaded before the checks so either exception below carries the same message.
	    		errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED"); 
	    		
	    		//Check if nodeName is null
	    		if(null == nodeName) {
	    			// A missing node is reported first; a missing server is reported only once the
	    			// node is present.
	    			throw new InvalidParameterNameException(errorMsg,"nodeName");
	    		}
	    		
	    		//Check if serverName is null    			
	    		if(null == serverName) {
	    			throw new InvalidParameterNameException(errorMsg,"serverName");
	    		}
	    		
	    		
			}
	    	
	    	else {
	    		
	    		logger.logp(Level.FINER, SRC_CLASS, SRC_METHOD,"Cluster Name is null");
	    		
	    		errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
	    			
	    		//Check if nodeName is NOT null
	    		if(null != nodeName) {
	    			// With a cluster given, any node or server value is rejected, even when the
	    			// other one is absent.
	    			throw new InvalidParameterNameException(errorMsg,"nodeName");
	    		}
	    			    			
	    		//Check if serverName is NOT null    			
	    		if(null != serverName) {
	    			throw new InvalidParameterNameException(errorMsg,"serverName");
	    		}
			}
    		
		}

	  	catch(InvalidParameterNameException e) {
  			// Both the exception and its localized message go on the result, and returning skips
  			// instance creation.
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
	  		
	    	
      	//Determine the contextURI
      	//If a cluster name is given then use it, else use node and server names
      	if(null != clusterName && !clusterName.equals("")) {
      		// Validation guarantees node and server are null whenever a non-empty cluster name
      		// reaches this point.
      		contextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
      	}
      	else {
      		// Reached only with both node and server set, since validation rejected every other
      		// combination.
      		contextURI = WBIConfigServiceHelper.createServerContextURI(cellName, nodeName,serverName);
      	}
	    	        
		logger.logp(Level.FINE,  SRC_CLASS, SRC_METHOD, "contextURI: " + contextURI);
		
		//deploy instance
		BusinessSpaceConfigHelper.createBusinessSpaceInstance(session, contextURI, instanceName, 
					instanceID, instanceOwner, templateID);
		// On success the command result stays as reset, with no exception and no result text.
		logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace Instance is configured");
	}

	    
}
