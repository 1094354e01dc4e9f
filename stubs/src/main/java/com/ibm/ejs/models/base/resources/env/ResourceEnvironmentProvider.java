// Stand-in for the host's config model type ResourceEnvironmentProvider, written for this project's callers.
package com.ibm.ejs.models.base.resources.env;

import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;
import org.eclipse.emf.ecore.EObject;

/** A named resource environment provider with its property set (a root object of resources.xml). */
public interface ResourceEnvironmentProvider extends EObject {
    String getName();

    void setName(String value);

    J2EEResourcePropertySet getPropertySet();
}
