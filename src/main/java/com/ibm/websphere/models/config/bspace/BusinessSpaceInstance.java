package com.ibm.websphere.models.config.bspace;

import org.eclipse.emf.ecore.EObject;

/** One Business Space instance (id, name, owner, template, last-modified time in ms). */
public interface BusinessSpaceInstance extends EObject {
    String getId();

    void setId(String value);

    String getName();

    void setName(String value);

    String getOwner();

    void setOwner(String value);

    String getTemplateID();

    void setTemplateID(String value);

    long getLastModified();

    void setLastModified(long value);
}
