// Stand-in for the host's config model type WBIRestWebModule, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A web module of an application and the REST endpoints it serves. */
public interface WBIRestWebModule extends EObject {
    String getName();

    String getApplicationName();

    EList<WBIRestEndpoint> getEndpoints();
}
