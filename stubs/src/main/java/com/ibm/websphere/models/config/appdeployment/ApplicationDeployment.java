// Stand-in for the host's config model type ApplicationDeployment, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The deployed application: its target mappings and the URL of its binaries. */
public interface ApplicationDeployment extends EObject {
    EList<DeploymentTargetMapping> getTargetMappings();

    String getBinariesURL();

    void setBinariesURL(String value);
}
