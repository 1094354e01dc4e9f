// Stand-in for the host's config model type WBIRestEndpoint, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.ecore.EObject;

/** One REST endpoint: name, description, type, version and whether it is enabled. */
public interface WBIRestEndpoint extends EObject {
    String getName();

    String getDescription();

    String getType();

    String getVersion();

    boolean isEnable();
}
