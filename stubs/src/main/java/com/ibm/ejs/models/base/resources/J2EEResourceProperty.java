// Stand-in for the host's config model type J2EEResourceProperty, written for this project's callers.
package com.ibm.ejs.models.base.resources;

import org.eclipse.emf.ecore.EObject;

/** A name/value resource property. */
public interface J2EEResourceProperty extends EObject {
    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);
}
