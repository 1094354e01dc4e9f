// Stand-in for the host's config model type WBIRestDeploymentTarget, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A deployment target (by context ID) and its web modules with REST endpoints. */
public interface WBIRestDeploymentTarget extends EObject {
    String getContextID();

    EList<WBIRestWebModule> getWebModules();
}
