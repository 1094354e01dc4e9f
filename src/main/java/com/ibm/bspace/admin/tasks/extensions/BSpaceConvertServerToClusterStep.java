/*
 * A step of cluster creation that moves an existing Business Space deployment from the server
 * being converted onto the new cluster. It reads the cluster name from the task's "clusterConfig"
 * step, and the server and node from its "convertServer" step. It then asks
 * getBusinessSpaceDeployStatus whether Business Space is on that server. If it is, four admin
 * commands run in order on one shared session: convert to cluster, update property config, deploy
 * the mashups EAR, then uninstall from the server. Failures are attached to the task result
 * instead of being thrown.
 */
package com.ibm.bspace.admin.tasks.extensions;

import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.TaskCommandResultImpl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpaceConvertServerToClusterStep extends AbstractCommandStep {
    private final static String SRC_CLASS = BSpaceConvertServerToClusterStep.class.getSimpleName();
    private final static Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

    private static final String wasInstallRoot = System.getProperty("was.install.root");
    private static final String profileInstallRoot = System.getProperty("user.install.root");
    /**
     * Holds the validation message used when the cluster name is missing.
     */
    private String errorMsg = null;
    
    /**
     * Creates a step with the specified command/step data.
     * 
     * @param taskCmd owning task command.
     * @param stepData step data.
     * @throws CommandNotFoundException if the step could not be loaded.
     */
    public BSpaceConvertServerToClusterStep(AbstractTaskCommand taskCmd, CommandStepData stepData) throws CommandNotFoundException {
        super(taskCmd, stepData);
    }

    /**
     * Creates a step with the specified command/step metadata.
     * 
     * @param taskCmd owning task command.
     * @param stepMetadata step metadata.
     */
    public BSpaceConvertServerToClusterStep(AbstractTaskCommand taskCmd, CommandStepMetadata stepMetadata) {
        super(taskCmd, stepMetadata);
    }

    @Override
    protected void executeStep() {
        final String SRC_METHOD = "executeStep";
        BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);
                    
        // See if any previous step failed.  If not ...
        TaskCommandResultImpl res = (TaskCommandResultImpl)taskCmd.getCommandResult();
        // Does nothing once an earlier step of the task has failed; this return also skips the
        // exit trace.
        if(!res.isSuccessful()) {
            return;
        }

        Session session = getConfigSession();
		   // Falls back to a new Session when the framework supplies none, so the admin commands
		   // always get a session.
		   if (session == null) {
			   session = new Session();
		   }
		   

        String clusterName = null;
		try {
            CommandStep clusterConfigCommandStep =  taskCmd.getCommandStep("clusterConfig");
            // A missing clusterConfig step becomes an ordinary exception, which is handled by the
            // catch below.
            if( clusterConfigCommandStep == null ) {
            	throw new Exception("Step 'clusterConfig' could not be located.");
            }
            clusterName = (String)clusterConfigCommandStep.getParameter("clusterName");

			CommandStep convertServerCommandStep = taskCmd.getCommandStep("convertServer");


			String serverName = (String)convertServerCommandStep.getParameter("serverName");
			errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");

			// The step acts only when a server is being converted; the cluster name is required
			// only in that case.
			if( null != serverName) {

			if(clusterName == null) {
				throw new com.ibm.websphere.management.cmdframework.InvalidParameterNameException(errorMsg,clusterName);
			}

			// With no node name, nothing further is done and no error is reported.
			String nodeName = (String)convertServerCommandStep.getParameter("serverNode");
			// Determine if Business Space exists on the server instance
			if( nodeName != null ) {
				// If Business Space doesn't actually exist on the server instance, just exit
				if( !getBSpaceDeployedStatus( session, serverName, nodeName ) ) {
					BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, SRC_METHOD,
						"Business Space does not exist on the server instance, exiting ...");
					return;
				}

				BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, SRC_METHOD,
					"Business Space exists on the server instance, converting ...");

				Map commandMap = new HashMap();
				commandMap.put("serverName", serverName);
				commandMap.put("nodeName", nodeName);
				commandMap.put("clusterName", clusterName);

				//===============================================
				// ConvertBusinessSpaceServerToCluster
				//===============================================
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Convert Business Space Server To Cluster ...");                    		
				convertBusinessSpaceServerToCluster( session, commandMap );

				//===============================================
				// UpdatePropertyConfig
				//===============================================
				Map commandMap1 = new HashMap();

				// For example, cluster "C1" gives
				// <profileRoot>/BusinessSpace/C1/mm.runtime.prof/config, which is under the
				// cluster runtime path that the update task also uses.
				String propertyDirectoryName = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof" + File.separator + "config";

				commandMap1.put("clusterName", clusterName);
				commandMap1.put("propertyDirectoryName", propertyDirectoryName);
				commandMap1.put("prefix", "Mashups_");

				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Update Property Config ...");
				updatePropertyConfig( session, commandMap1 );

				//===============================================
				// DeployMashupsEAR
				//===============================================
				Map commandMap2 = new HashMap();

				// The EAR directory is keyed by the old node and server, not the cluster: node
				// "N1" and server "S1" give <profileRoot>/temp/BusinessSpace/tempApps/N1/S1.
				String earDirectoryName = profileInstallRoot + File.separator + "temp" + File.separator + "BusinessSpace" + File.separator + "tempApps" + File.separator + nodeName + File.separator + serverName;

				commandMap2.put("clusterName", clusterName);
				commandMap2.put("earDirectoryName", earDirectoryName);
				// For cluster "C1" the suffix is "_C1".
				commandMap2.put("appNameSuffix", "_" + clusterName);
                        
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Deploy Mashups EAR ...");
				deployMashupsEAR( session, commandMap2 );

				//===============================================
				// BSpace Uninstall
				//===============================================
				Map commandMap3 = new HashMap();

				commandMap3.put("serverName", serverName);
				commandMap3.put("nodeName", nodeName);

				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Uninstall Business Space ...");
				// Uninstall runs last, after the cluster deployment; any exception from an earlier
				// command skips the remaining ones.
				uninstallBusinessSpace( session, commandMap3 );
			}//if

			}

		} catch( Throwable t ) {
			// The message goes to standard output and the throwable is stored on the task result.
			// Execution then continues to the exit trace.
			System.out.println(t.getMessage());
			TaskCommandResultImpl result = (TaskCommandResultImpl)taskCmd.getTaskCommandResult();
			result.setException(t);
		}

        BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
    }

	//================================================================================
	// convertBusinessSpaceServerToCluster
	//================================================================================
	private void convertBusinessSpaceServerToCluster(Session session,
		Map commandMap) throws WBIConfigException {
		// Each of these helpers runs one named admin command through WBIAdminCmdUtil and lets
		// WBIConfigException reach executeStep.
		WBIAdminCmdUtil.invokeAdminCmd(
			"convertBusinessSpaceServerToCluster",
				commandMap,
				session);
	}

	//================================================================================
	// updatePropertyConfig
	//================================================================================
	private void updatePropertyConfig(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd(
			"updatePropertyConfig",
				commandMap,
				session);
	}
        
	private void deployMashupsEAR(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd(
			"deployMashupsEAR",
				commandMap,
				session);
	}

	private void uninstallBusinessSpace(Session session, Map commandMap)
			throws WBIConfigException {
		WBIAdminCmdUtil.invokeAdminCmd(
			"uninstallBusinessSpace",
				commandMap,
				session);
	}

	private boolean getBSpaceDeployedStatus(
		Session session,
		String serverName,
		String nodeName ) throws WBIConfigException {
		Map commandMap = new HashMap();

		commandMap.put("serverName", serverName);
		commandMap.put("nodeName", nodeName);

		// The command's return value is converted with toString and parseBoolean, so only text
		// equal to "true", ignoring case, counts as deployed.
		return Boolean.parseBoolean(
			WBIAdminCmdUtil.invokeAdminCmd(
				"getBusinessSpaceDeployStatus",
				commandMap,
				session ).toString() );
	}
}
