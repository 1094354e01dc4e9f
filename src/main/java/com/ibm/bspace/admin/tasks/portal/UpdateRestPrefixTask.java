/*
 * Rewrites the REST prefix in endpoint definitions through RestPrefixUpdater. The target is chosen
 * from the parameters: a product key, a single endpoint file, or a widget zip. execute resets and
 * installs a reusable result, validates, reads the parameters into fields and requires a non-empty
 * restPrefix. It then calls one RestPrefixUpdater entry point. The outcome is reported as a
 * boolean result, and any exception is caught and turned into false.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.tasks.portal.util.RestPrefixUpdater;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class takes the BSpace endpoint XML file and updates the various endPoints
 * with the RestPrefixURI 
 */

public class UpdateRestPrefixTask extends AbstractAdminCommand {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
  
  private String node, server, cluster, washost, wasport, wasuser, waspassword;
  /**
   * Filled from the command parameters in execute; each is null when not supplied.
   */
  private String widgetZip, endpointFile, restPrefix, productKey;
  
  /**
   * Reset at the start of every execute, so a rerun of the same instance does not carry over an
   * earlier outcome.
   */
  private CommandResultImpl thisCmdResult = new CommandResultImpl();

  // Logger work :
  private static final String SRC_CLASS = UpdateRestPrefixTask.class.getName();
  
  private static final Logger logger = Logger.getLogger(SRC_CLASS,
      "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");
  
  private static final String wasInstallRoot = System.getProperty("was.install.root");
  private static final String profileInstallRoot = System.getProperty("user.install.root");
  
  private static final String fileSeparator = File.separator;

 
  public UpdateRestPrefixTask(CommandMetadata metadata) throws CommandNotFoundException {
    super(metadata);
  }

  public UpdateRestPrefixTask(CommandData cmdData) throws CommandNotFoundException,
      CommandLoadException {
    super(cmdData);
  }

  /**
   * Updates the REST prefix in the product endpoint files, a widget zip or a
   * single endpoint file, depending on the parameters given.
   */
  public void execute() {
    final String SRC_METHOD = "execute-updateRestPrefixInWidgetZip";
    
    // Installed before validation so that every early return below still reports a result.
    thisCmdResult.reset();
    super.setCommandResult(thisCmdResult);

    try {

      // A validation failure goes to the first catch, which sets false without logging.
      validate();

      widgetZip = (String) getParameter("widgetZip");

      endpointFile = (String) getParameter("endpointFile");
      if( endpointFile == null){
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"endpointFile = null ");
      }
      
      restPrefix = (String)getParameter("restPrefix");
      // A null or empty prefix throws a plain Exception, which the Throwable handler logs at
      // SEVERE before setting the result to false.
      if( restPrefix == null || restPrefix.length() == 0){
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Nothing to update. restPrefix = null or empty ");
        
        throw  new Exception("param restPrefix is required.");
      }
      
      productKey = (String) getParameter("productKey");
     
      // Only logs; the actual choice between targets is made by the branches below.
      if( endpointFile != null && productKey == null){
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Endpoint file was specified. This overrides the widgetZip. Only one endpoint file will be updated.");
      }
      // Precedence: a non-empty productKey wins over both files. Otherwise, with no endpointFile,
      // widgetZip is used; when endpointFile is given it is used and widgetZip is ignored.
      if( productKey != null && productKey.length() != 0){
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"productKey passed was "+productKey+":: executing executeBPMProductEndPointFileUpdate()");
        
        // Example: with productKey "P" plus endpointFile and widgetZip both set, only this call
        // runs; an empty productKey "" falls through to the file checks instead.
        RestPrefixUpdater.executeBPMProductEndPointFileUpdate(productKey,restPrefix);
       
      }else if (endpointFile == null ){
        // With no endpoint file, no widget zip and no usable product key, the result is false and
        // execute returns without an exception or a SEVERE log.
        if( widgetZip == null ){
          logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Nothing to process .. incorrect params "+productKey);
          this.thisCmdResult.setResult(false);
          return;
        }
        else{
          logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Invoking the command on widgetZip "+widgetZip);
          
          // The zip path string is wrapped as a File for the updater.
          RestPrefixUpdater.execute(new File(widgetZip),restPrefix);
          
        }
      } else {
        // Reached when endpointFile is set and there is no productKey; any widgetZip is ignored.
        logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"executing executeEndPointFileUpdate() on  "+endpointFile);
        
        // The endpoint file path is passed as a string, unchanged.
        RestPrefixUpdater.executeEndPointFileUpdate(endpointFile,restPrefix);
      }
      
      StringBuffer sb = new StringBuffer();
      sb.append("Command executed successfully");
      logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,"Command executed successfully");
      // Also set after the try; every catch returns before reaching that line.
      thisCmdResult.setResult(true);
      
    } catch ( CommandValidationException cve) {
      thisCmdResult.setResult(false);
      return;
    } catch (Throwable e) {
      // Logs the thrown error with its stack at SEVERE, then reports false.
      logger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, "UpdateRestPrefixTask command failed", e);
      thisCmdResult.setResult(false);
      return;
    }
    
    thisCmdResult.setResult(true);
    logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,
        "BSpace UpdateRestPrefixTask command executed successfully");
    
  }

 
}
