// Stand-in for the host's config model type DeploymentTarget, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.ecore.EObject;

/** A target an application is deployed to (abstract: a ClusteredTarget or a ServerTarget). */
public interface DeploymentTarget extends EObject {
    String getName();

    void setName(String value);
}
