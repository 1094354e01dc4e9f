/*
 * Admin command that registers Business Space widgets on either one server or one cluster. execute
 * reads its parameters, insists on exactly one target scope, and derives a profile-relative
 * mm.runtime.prof directory from that scope. It then updates endpoint bindings from
 * endpointDirectory and registers the catalog from catalogDirectory, in that order, skipping each
 * step unless its directory exists. Both steps call further admin commands through WBIAdminCmdUtil
 * in this command's config session, and any failure is recorded on the command result instead of
 * being thrown.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.bspace.admin.helpers.BSpaceWidgetHelper;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * This command has the following parameters:
 * serverName, nodeName: the server and node to register the widgets on (used when no clusterName is given)
 * clusterName: the cluster to register the widgets on (used instead of nodeName and serverName)
 * endpointDirectory: Directory of the folder with endpoint folder and endpointBindings.xml file
 * catalogDirectory: Directory of the folder with wpscatalog.xml
 */
public class BSpaceRegisterWidgetsTask extends AbstractAdminCommand
{
    /**
     * Set from the metadata or command data name. The metadata constructor also uses it when
     * initializing logging.
     */
    private String taskName = null;
    
    private static final String CLASSNAME = BSpaceRegisterWidgetsTask.class.getSimpleName();
    
    private final static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.bspace.admin.BSpacePIIMessages");
    /**
     * One result object per command instance. execute registers it up front and fills it in only
     * on failure, so a successful run leaves it without a result value.
     */
    private CommandResultImpl thisCmdResult = new CommandResultImpl();

    /**
     * Holds the scope-validation text before the checks run, and is replaced by the exception
     * message if any step fails.
     */
    private String errorMsg = null;

    /**
     * Read once at class load. wasInstallRoot locates the shared mm.runtime config directory, and
     * profileInstallRoot locates the per-target mm.runtime.prof directory and is passed to logger
     * initialization.
     */
    private static final String wasInstallRoot = System.getProperty("was.install.root");
    private static final String profileInstallRoot = System.getProperty("user.install.root");

    /**
     * Used when the command is first created. Besides the framework setup it initializes command
     * logging through BSpaceAdminHelper, and a failure there does not stop construction.
     */
    public BSpaceRegisterWidgetsTask(CommandMetadata md) throws CommandNotFoundException
    {
        super(md);
        this.taskName = md.getName();
        
        // Enable logging for this command
        try
        {
            BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, BSpaceAdminHelper.getDateString());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Used when the command is rebuilt from stored data. Unlike the metadata constructor, it does
     * not initialize logging.
     */
    public BSpaceRegisterWidgetsTask(CommandData cmdData) throws CommandNotFoundException, CommandLoadException
    {
        super(cmdData);
        this.taskName = cmdData.getName();
    }

    @Override
    public void execute()
    {
        String SRC_METHOD = "execute";
        BSpaceConfigLogger.entering(CLASSNAME, SRC_METHOD);
        // Registered before any work, so the framework has a result object even when execution
        // returns early or fails.
        setCommandResult(thisCmdResult);
        
        Session session = this.getConfigSession();

        String serverName = null;
        String nodeName = null;
        String clusterName = null;
        String endpointDirectory = null;
        String catalogDirectory = null;
        String mmRuntimeDirPath = null;
        
        try
        {
            serverName = (String)getParameter("serverName");
            nodeName = (String)getParameter("nodeName");
            clusterName = (String)getParameter("clusterName");
            endpointDirectory = (String)getParameter("endpointDirectory");
            catalogDirectory = (String)getParameter("catalogDirectory");
            
            // Server scope requires both nodeName and serverName. For node1 and server1, the
            // runtime path becomes <profile root>/BusinessSpace/node1/server1/mm.runtime.prof.
            if (null == clusterName)
            {
                BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Cluster Name is null");
                errorMsg = "Either the cluster name or nodeName and serverName need to be specified";

                if (null == nodeName)
                {
                    throw new InvalidParameterNameException(errorMsg, nodeName);
                }
                if (null == serverName)
                {
                    throw new InvalidParameterNameException(errorMsg, serverName);
                }
                
                mmRuntimeDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + nodeName + File.separator + serverName + File.separator + "mm.runtime.prof";
            }
            else
            {
                BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "Cluster Name is not null");
                errorMsg = "Either the cluster name or nodeName and serverName need to be specified";

                // Cluster scope rejects any node or server name alongside it. For cluster c1, the
                // path becomes <profile root>/BusinessSpace/c1/mm.runtime.prof.
                if (null != nodeName)
                {
                    throw new InvalidParameterNameException(errorMsg, nodeName);
                }
                if (null != serverName)
                {
                    throw new InvalidParameterNameException(errorMsg, serverName);
                }
                
                mmRuntimeDirPath = profileInstallRoot + File.separator + "BusinessSpace" + File.separator + clusterName + File.separator + "mm.runtime.prof";
            }
            
            // Scope validation runs before this check, so a bad parameter combination fails even
            // when there is nothing to register.
            if (endpointDirectory == null && catalogDirectory == null)
            {
                BSpaceConfigLogger.logp(Level.FINE, CLASSNAME, SRC_METHOD, "No widget is going to be registered.");
                return;
            }
            
            // A directory that is missing, or that names a plain file, is skipped without any
            // error or log entry.
            if (endpointDirectory != null && new File(endpointDirectory).exists() && new File(endpointDirectory).isDirectory())
            {
                // Parameters for the updateEndpointBinding admin command. Whichever of server/node
                // or cluster was not given is passed as null, and the Mashups_ prefix is sent
                // along.
                Map endpointBindingParams = new HashMap();
                endpointBindingParams.put("serverName", serverName);
                endpointBindingParams.put("nodeName", nodeName);
                endpointBindingParams.put("clusterName", clusterName);
                endpointBindingParams.put("dmHost", "");
                endpointBindingParams.put("dmPort", "");
                endpointBindingParams.put("dmUser", "");
                endpointBindingParams.put("dmPassword", "");
                endpointBindingParams.put("endpointBindingDirectoryName", endpointDirectory);
                endpointBindingParams.put("prefix", "Mashups_");
                updateEndpointBinding(session, endpointBindingParams);
            }
            
            // Runs after the endpoint step, so an exception there prevents catalog registration.
            if (catalogDirectory != null && new File(catalogDirectory).exists() && new File(catalogDirectory).isDirectory())
            {
                // The catalog goes into the target-specific mm.runtime.prof path. The blob config
                // below instead points at the installation-wide directory, for example <WAS
                // root>/BusinessSpace/mm.runtime/config.
                BSpaceWidgetHelper.registerCatalog(new File(catalogDirectory), mmRuntimeDirPath);
                File bspaceDir = new File(wasInstallRoot, "BusinessSpace");
                File mmRuntimeDir = new File(bspaceDir, "mm.runtime");
                
                Map blobConfigParams = new HashMap();
                blobConfigParams.put("serverName", serverName);
                blobConfigParams.put("nodeName", nodeName);
                blobConfigParams.put("clusterName", clusterName);
                blobConfigParams.put("dmHost", "");
                blobConfigParams.put("dmPort", "");
                blobConfigParams.put("dmUser", "");
                blobConfigParams.put("dmPassword", "");
                blobConfigParams.put("propertyDirectoryName", mmRuntimeDir + File.separator + "config");
                blobConfigParams.put("prefix", "Mashups_");
                updateBlobConfig(session, blobConfigParams);
            }

        } // end try
        catch (Exception e)
        {
            // Any exception ends the run here, including those from the scope checks. Its
            // localized message becomes the result string, the exception is attached, and nothing
            // is rethrown.
            errorMsg = e.getLocalizedMessage();
            thisCmdResult.setException(e);
            thisCmdResult.setResult(errorMsg);
        }
        
        BSpaceConfigLogger.exiting(CLASSNAME, SRC_METHOD);
    }
    
    /**
     * Runs the updateBlobConfig admin command by name in the given session, with commandMap
     * supplying its parameters. A WBIConfigException propagates to the catch in execute.
     */
    private void updateBlobConfig(Session session, Map commandMap) throws WBIConfigException
    {
        WBIAdminCmdUtil.invokeAdminCmd("updateBlobConfig", commandMap, session);
    }
    
    /**
     * Runs the updateEndpointBinding admin command the same way, in the same session as the rest
     * of execute.
     */
    private void updateEndpointBinding(Session session, Map commandMap) throws WBIConfigException
    {
        WBIAdminCmdUtil.invokeAdminCmd("updateEndpointBinding", commandMap, session);
    }
}
