// Stand-in for the host's config model type J2EEResourcePropertySet, written for this project's callers.
package com.ibm.ejs.models.base.resources;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** A set of resource properties (containment list). */
public interface J2EEResourcePropertySet extends EObject {
    EList<J2EEResourceProperty> getResourceProperties();
}
