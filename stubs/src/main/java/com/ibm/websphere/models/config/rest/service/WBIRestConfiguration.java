// Stand-in for the host's config model type WBIRestConfiguration, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.ecore.EObject;

/** Root of the cell-level config-rest.xml. */
public interface WBIRestConfiguration extends EObject {
    WBIRestEndpoints getRestEndpoints();
}
