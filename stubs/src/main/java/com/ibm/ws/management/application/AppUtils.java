// Stand-in for the host's application utilities, written from this project's callers.
package com.ibm.ws.management.application;

import com.ibm.ws.management.configservice.SessionWorkspace;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.util.Hashtable;

import org.eclipse.emf.common.util.URI;

public class AppUtils {
    /** The context cells/<cell>/applications/<app>.ear/deployments/<app>, or null when the app has no deployment.xml there. */
    public static RepositoryContext findAppContextFromConfig(String appName, WorkSpace workspace, Hashtable<String, Object> props) {
        try {
            RepositoryContext context = workspace.findContext("cells/" + ((SessionWorkspace) workspace).cellFolder()
                    + "/applications/" + appName + ".ear/deployments/" + appName);
            return context.getResourceSet().getResource(URI.createURI("deployment.xml"), true) == null ? null : context;
        } catch (WorkSpaceException e) {
            return null;
        }
    }
}
