// Stand-in for the host's application config repository helper, written from this project's callers.
package com.ibm.ws.management.application.task;

import com.ibm.ws.sm.workspace.RepositoryContext;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ConfigRepoHelper {
    /** The deployment.xml document of an application deployment context (null when missing). */
    public static Resource getAppDeploymentResource(RepositoryContext context) {
        return context.getResourceSet().getResource(URI.createURI("deployment.xml"), true);
    }
}
