// Stand-in for the host's resources config model factory, written for this project's callers.
package com.ibm.ejs.models.base.resources;

import org.eclipse.emf.ecore.EFactory;

/** Creates resources config objects. */
public interface ResourcesFactory extends EFactory {
    ResourcesFactory eINSTANCE = (ResourcesFactory) ResourcesPackage.eINSTANCE.getEFactoryInstance();

    J2EEResourceProperty createJ2EEResourceProperty();
}
