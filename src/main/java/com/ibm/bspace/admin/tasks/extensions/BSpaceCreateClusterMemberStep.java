/*
 * Removes the BSpace setup that a server picks up when it becomes a cluster member, running as one
 * step inside a larger task command. executeStep reads the member's node and server names from the
 * sibling "memberConfig" step. It then deletes three import flag files under that server's config
 * root, deletes its resource environment providers whose names start with "Mashups_", and deletes
 * the BSpace datasource if one is found. All three clean-ups use the same config session, and any
 * failure is recorded in the parent task's shared result.
 */
package com.ibm.bspace.admin.tasks.extensions;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.TaskCommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import javax.management.ObjectName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The step has no parameters of its own; it reads its inputs from another step of the same task
 * and writes failures into the task's result, not a result of its own.
 */
public class BSpaceCreateClusterMemberStep extends AbstractCommandStep {

	private static final String SRC_CLASS = BSpaceConvertServerToClusterStep.class.getSimpleName();

	public BSpaceCreateClusterMemberStep(AbstractTaskCommand parent,
			CommandStepData metadata) throws CommandNotFoundException {
		super(parent, metadata);
	}

	public BSpaceCreateClusterMemberStep(AbstractTaskCommand parent,
			CommandStepMetadata metadata) {
		super(parent, metadata);
	}

	protected void executeStep() {

		final String SRC_METHOD = "executeStep";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		// The result object belongs to the whole task. If an earlier step has already failed, this
		// step does nothing and returns before even the exiting log.
		TaskCommandResultImpl res = (TaskCommandResultImpl) taskCmd.getCommandResult();
		if (!res.isSuccessful()) {
			return;
		}
		// With no config session from the framework, a fresh Session is used, so the deletions
		// land in a new workspace rather than a caller's.
		Session session = getConfigSession();
		if (session == null)
		{
			session = new Session();
		}
		// Any Throwable from the steps below is caught and recorded in the task result, and
		// exiting is always logged.
		try {

			BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, "task name: "+ taskCmd.getName());
			// The node and server come from the "memberConfig" step's "memberNode" and
			// "memberName" parameters, so that step must be present in the same task.
			CommandStep createClusterMemberCommandStep =taskCmd.getCommandStep("memberConfig");
			String nodeName = (String)createClusterMemberCommandStep.getParameter("memberNode");
			String serverName = (String)createClusterMemberCommandStep.getParameter("memberName");

			// The clean-ups run in sequence, and an exception ends the sequence. For example, a
			// failure while removing flag files means the providers and the datasource are not
			// deleted.
			updateFlagFiles(session, nodeName, serverName);

			removeWCCMEntries(session, nodeName, serverName);

			// The null argument is passed through to the helper's datasource lookup for this node
			// and server; deletion happens only when an object is returned.
			ObjectName bSpaceDatasource = BSpaceAdminHelper.getBSpaceDatasource(session, null, nodeName, serverName);
	        if (bSpaceDatasource != null)
				WBIConfigServiceHelper.deleteConfigData(session, bSpaceDatasource);

		} catch (Throwable t) {
			// Any Throwable, including Errors, is stored on the task result instead of
			// propagating, so the task reports failure without this step throwing.
			res.setException(t);
		}

		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);

	}

	private void updateFlagFiles(Session session, String nodeName, String serverName) throws WBIConfigException,
			IOException, ConfigServiceException, WorkSpaceException {

		final String METHOD = "updateFlagFile";

		BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, METHOD, "updateFlagFiles on node: "+ nodeName+" server: "+serverName);

		String cellName = WBIConfigServiceHelper.getCellName(session);

		String templateFileURI = "mm/templates/importTemplates.txt";

		String spaceFileURI = "mm/spaces/importSpaces.txt";

		String themeFileURI =  "mm/themes/importThemes.txt";

		// The server's config root is built from the session's cell name and the given node and
		// server, with an empty final argument; each flag path is relative to this root.
		String configRoot = BSpaceAdminHelper.getServerConfigRoot(session,cellName,nodeName,serverName,"");

		// delete the import flag files under the server's config root
		removeFlagFile(session, configRoot, templateFileURI);
		removeFlagFile(session, configRoot, spaceFileURI);
		removeFlagFile(session, configRoot, themeFileURI);
	}

	private void removeFlagFile (Session session, String configRoot, String url) throws ConfigServiceException,
			WorkSpaceException, IOException {
		final String METHOD = "removeFlagFile";

		// The workspace context for the config root is looked up, and the EMF resource for the
		// relative path is fetched, or created when the resource set does not already hold it.
		WorkSpace workspace = WorkspaceHelper.getWorkspace(session);
		RepositoryContext serverRepositoryContext = workspace.findContext(configRoot);
		Resource resource = serverRepositoryContext.getResourceSet().getResource(URI.createURI(url), false);
		if (resource == null) {
			resource = serverRepositoryContext.getResourceSet().createResource(URI.createURI(url));
		}

		// The disk path joins the root and the relative path with the platform separator. For
		// example, a root of /cfg/s1 and "mm/themes/importThemes.txt" give
		// /cfg/s1/mm/themes/importThemes.txt.
		String flagFileName = configRoot+File.separator+url;
		// A flag file that is not on disk is skipped silently, so running this again on the same
		// server is harmless.
		if (new File(flagFileName).exists()) {
			BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, METHOD, "update flag in file: "+ flagFileName);
			new File(flagFileName).delete();
		}
	}

	/**
	 * Remove the Mashups_ resource environment providers from the given server
	 */
	private void removeWCCMEntries(Session session, String nodeName, String serverName) throws WBIConfigException {
		final String SRC_METHOD = "removeWCCMEntriesFromServer";

		BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, "remove wccm enteries from node: "+
				nodeName+" server: "+serverName);

		// Only providers at this server's scope are queried; those at node or cell scope are not
		// touched.
		ObjectName scope = WBIConfigServiceHelper.getServerScope(session,nodeName,serverName);
		ObjectName[] resourceEnvironmentProviders = WBIConfigServiceHelper.queryObject(session,scope,"ResourceEnvironmentProvider");
		// A null query result means there is nothing to remove.
		if ( resourceEnvironmentProviders == null )
		{
		  return;
		}
		for (int i=0; i< resourceEnvironmentProviders.length; i++)
		{
		  // Null array entries are skipped instead of failing the loop.
		  if (resourceEnvironmentProviders[i] != null)
		  {
			String repName = (String)WBIConfigServiceHelper.showAttribute(session,resourceEnvironmentProviders[i], "name");
			// The match is a case-sensitive prefix test. "Mashups_Widgets" is deleted, while
			// "mashups_Widgets" and "MyProvider" are kept, as are providers whose name attribute
			// is null.
			if (repName != null && repName.startsWith("Mashups_"))
			{
			  BSpaceConfigLogger.logp(Level.INFO, SRC_CLASS, SRC_METHOD, "Remove entry -- ["+repName+"]");
			  WBIConfigServiceHelper.deleteConfigData(session,resourceEnvironmentProviders[i]);
			}
		  }
		}
	}
}
