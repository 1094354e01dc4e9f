// Stand-in for the host's config model type Deployment, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** Root of an application's deployment document: its targets and the deployed application. */
public interface Deployment extends EObject {
    EList<DeploymentTarget> getDeploymentTargets();

    ApplicationDeployment getDeployedObject();

    void setDeployedObject(ApplicationDeployment value);
}
