// Stand-in for the host's config model type WBIRestEndpoints, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The deployment targets that serve REST endpoints. */
public interface WBIRestEndpoints extends EObject {
    EList<WBIRestDeploymentTarget> getDeploymentTargets();
}
