/*
 * Adds a Business Space step to a task command whose steps include "clusterConfig" and
 * "convertServer". Once the command result is successful, it builds a cluster context URI from the
 * cell name and the cluster name, and a server context URI from the cell name and the converted
 * server's node and name. It then passes both URIs to
 * BusinessSpaceConfigHelper.moveBusinessSpaceServer. Every name getter catches its exception, logs
 * it, reports it to FFDC and returns null, so a missing step or parameter becomes a null URI and
 * executeStep returns without calling the helper. Each URI builder looks the cell name up again
 * through the step's configuration session.
 */
package com.ibm.bspace.config.admin;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.TaskCommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

/**
 * taskCmd and getConfigSession are inherited from AbstractCommandStep; every getter reads the
 * owning task command's steps or its session, so the class keeps no state of its own beyond the
 * logger.
 */
public class BSpaceConfigCreateClusterExt extends AbstractCommandStep
{
  /**
   * class name used for logging
   */
	private static final String CLASS_NAME = BSpaceConfigCreateClusterExt.class.getName();
  
  /**
   * logger instance used by this class
   */
  protected static Logger logger = null;

  static
  {
    // Runs once at class load, so logger is set before any instance method logs.
    logger = Logger.getLogger(CLASS_NAME);
  }

  /**
   * Constructor
   */
  public BSpaceConfigCreateClusterExt(AbstractTaskCommand taskcmd, CommandMetadata commandmetadata)
  {
    super(taskcmd, commandmetadata);
  }

  /**
   * Constructor
   */
  public BSpaceConfigCreateClusterExt(AbstractTaskCommand taskcmd, CommandData commanddata) throws CommandNotFoundException
  {
    // Unlike the metadata form, this constructor declares CommandNotFoundException from the
    // superclass constructor, so callers must handle it.
    super(taskcmd, commanddata);
  }

  /**
   * Step execution
   */
  protected void executeStep()
  {
    final String METHOD_NAME = "executeStep";
    logger.entering(CLASS_NAME, "executeStep");

    // The cast assumes the task's result is a TaskCommandResultImpl; any other result type would
    // fail here with a ClassCastException.
    TaskCommandResultImpl result = (TaskCommandResultImpl)taskCmd.getCommandResult();

    // A result already marked unsuccessful stops the step before any parameter is read, so no
    // Business Space change is made on top of a failed command.
    if (!result.isSuccessful()) {
      logger.exiting(CLASS_NAME, "executeStep", result);
      return;
    }

    Session session = getConfigSession();
    // Each URI builder fetches the cell name separately; both URIs must be non-null for the helper
    // to run.
    String clusterContextURI = getClusterContextURI();
    String promotedServerContextURI = getPromotedServerContextURI();
     
    //Move Business Space Server
    if (clusterContextURI != null && promotedServerContextURI != null) {
      // The arguments go in the order session, then the converted server's URI, then the cluster's
      // URI, and this call is reached only when both URIs were built.
      BusinessSpaceConfigHelper.moveBusinessSpaceServer(session, promotedServerContextURI,clusterContextURI);
    }else{
      // Logs both URIs so the record shows which one was null; returning here skips the plain
      // exiting call at the end, leaving one exiting record per run.
      logger.exiting(CLASS_NAME, "executeStep", "promotedServerContextURI is " + promotedServerContextURI + " and clusterContextURI is " + clusterContextURI);
      
      return;
    }
    
    logger.exiting(CLASS_NAME, "executeStep");
  }
  
  /**
   * get Cluster Name
   * 
   */
  protected String getClusterName()
  {
    final String METHOD_NAME = "getClusterName";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String clusterName = null;
    try{  
      // The cluster name comes from the "clusterName" parameter of the "clusterConfig" step; a
      // missing step or an unknown parameter name lands in a catch below and leaves clusterName
      // null.
      CommandStep clusterConfigCommandStep = taskCmd.getCommandStep("clusterConfig");
      clusterName = (String)clusterConfigCommandStep.getParameter("clusterName");
    }
    catch ( CommandNotFoundException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }
    catch ( InvalidParameterNameException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }

    logger.exiting(CLASS_NAME, METHOD_NAME, clusterName);

    return clusterName;
  }

  /**
   * get Promoted Server Name
   * 
   */
  protected String getPromotedServerName()
  {
    final String METHOD_NAME = "getPromotedServerName";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String promotedServerName = null;
    try{  
      // The server name and its node both come from the "convertServer" step, under "serverName"
      // and "serverNode".
      CommandStep convertServerCommandStep = taskCmd.getCommandStep("convertServer");
      promotedServerName = (String)convertServerCommandStep.getParameter("serverName");
    }
    catch ( CommandNotFoundException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }
    catch ( InvalidParameterNameException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }

    logger.exiting(CLASS_NAME, METHOD_NAME, promotedServerName);

    return promotedServerName;
  }
  /**
   * get Promoted Server Node Name
   * 
   */
  protected String getPromotedServerNodeName()
  {
    final String METHOD_NAME = "getPromotedServerNodeName";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String promotedServerNodeName = null;
    try{  
      CommandStep convertServerCommandStep = taskCmd.getCommandStep("convertServer");
      promotedServerNodeName = (String)convertServerCommandStep.getParameter("serverNode");
    }
    catch ( CommandNotFoundException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }
    catch ( InvalidParameterNameException exception ){
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }

    logger.exiting(CLASS_NAME, METHOD_NAME, promotedServerNodeName);

    return promotedServerNodeName;
  }


  /**
   * get Cell Name
   *  
   */
  protected String getCellName(){
    final String METHOD_NAME = "getCellName";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String cellName = null;
    try {
      // Reads the cell name through the same configuration session the step works with; a
      // WBIConfigException yields null rather than stopping the step.
      cellName = WBIConfigServiceHelper.getCellName(getConfigSession());    
    } catch (WBIConfigException exception) {
      logger.throwing(CLASS_NAME, METHOD_NAME, exception);
      FFDCFilter.processException(exception, CLASS_NAME+"."+METHOD_NAME, "100");
    }
  
    logger.exiting(CLASS_NAME, METHOD_NAME, cellName);
  
    return cellName;
  }

  /**
   * get Cluster Context URI
   * 
   */
  protected String getClusterContextURI()
  {
    final String METHOD_NAME = "getClusterContextURI";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String clusterContextURI = null;
    String clusterName = getClusterName();
    String cellName = getCellName();
    // Both parts are needed: with cell "c1" but no cluster name, the URI stays null and
    // executeStep skips the helper call.
    if (cellName != null && clusterName != null) {
      clusterContextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
    }
    
    logger.exiting(CLASS_NAME, METHOD_NAME, clusterContextURI);

    return clusterContextURI;
  }
  /**
   * get Server Context URI
   * 
   */
  protected String getPromotedServerContextURI()
  {
    final String METHOD_NAME = "getClusterContextURI";
    logger.entering(CLASS_NAME, METHOD_NAME);

    String promotedServerContextURI = null;
    String cellName = getCellName();
    String promotedServerNodeName = getPromotedServerNodeName();
    String promotedServerName = getPromotedServerName(); 
    
    // All three parts must be present; a null node or server name leaves the server URI null.
    if ( cellName != null && promotedServerNodeName != null && promotedServerName != null) {
      promotedServerContextURI = WBIConfigServiceHelper.createServerContextURI(cellName, promotedServerNodeName, promotedServerName);
    }
    
    logger.exiting(CLASS_NAME, METHOD_NAME, promotedServerContextURI);

    return promotedServerContextURI;
  }
}
