// Stand-in for the host's config model type DeploymentTargetMapping, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.ecore.EObject;

/** Maps a deployed application to one of the Deployment's targets (non-containment reference). */
public interface DeploymentTargetMapping extends EObject {
    DeploymentTarget getTarget();

    void setTarget(DeploymentTarget value);
}
