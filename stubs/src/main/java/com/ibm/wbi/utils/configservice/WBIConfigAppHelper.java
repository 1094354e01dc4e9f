// Stand-in for the host's application config helper, written from this project's callers.
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.models.config.appdeployment.ClusteredTarget;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.DeploymentTarget;
import com.ibm.websphere.models.config.appdeployment.ServerTarget;
import com.ibm.ws.management.application.AppUtils;
import com.ibm.ws.management.application.task.ConfigRepoHelper;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.util.Hashtable;

import javax.management.ObjectName;

import org.eclipse.emf.ecore.resource.Resource;

public class WBIConfigAppHelper {
    /**
     * True when the application's deployment.xml is in the session's config and one of its deployment targets is the target
     * of the mapping ("WebSphere:cell=c,cluster=cl" or "WebSphere:cell=c,node=n,server=s", see getTargetMapping).
     */
    public boolean checkIfAppDeployed(Session session, String appName, String targetMapping) throws WBIConfigException {
        try {
            ObjectName target = new ObjectName(targetMapping);
            RepositoryContext context = AppUtils.findAppContextFromConfig(appName, WorkspaceHelper.getWorkspace(session),
                    new Hashtable<String, Object>());
            Resource resource = context == null ? null : ConfigRepoHelper.getAppDeploymentResource(context);
            if (resource == null || resource.getContents().isEmpty()) {
                return false;
            }
            for (DeploymentTarget t : ((Deployment) resource.getContents().get(0)).getDeploymentTargets()) {
                if (t instanceof ClusteredTarget && t.getName().equals(target.getKeyProperty("cluster"))
                        || t instanceof ServerTarget && t.getName().equals(target.getKeyProperty("server"))
                                && ((ServerTarget) t).getNodeName().equals(target.getKeyProperty("node"))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new WBIConfigException("cannot check the deployment of " + appName + " on " + targetMapping, e);
        }
    }
}
