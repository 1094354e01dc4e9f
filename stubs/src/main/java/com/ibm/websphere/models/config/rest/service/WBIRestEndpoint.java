// Stand-in for the host's config model type WBIRestEndpoint, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.ecore.EObject;

/** One REST endpoint: name, description, type, version and whether it is enabled. */
public interface WBIRestEndpoint extends EObject {
    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    String getType();

    void setType(String value);

    String getVersion();

    void setVersion(String value);

    boolean isEnable();

    void setEnable(boolean value);
}
