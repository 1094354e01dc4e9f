// Stand-in for the host's resources config model factory, written for this project's callers.
package com.ibm.ejs.models.base.resources;

import com.ibm.ejs.models.base.resources.env.ResourceEnvironmentProvider;
import org.eclipse.emf.ecore.EFactory;

/**
 * Creates resources config objects. createResourceEnvironmentProvider (a type of the
 * resources.env package) is here too, for stand-ins that seed resources.xml.
 */
public interface ResourcesFactory extends EFactory {
    ResourcesFactory eINSTANCE = (ResourcesFactory) ResourcesPackage.eINSTANCE.getEFactoryInstance();

    J2EEResourceProperty createJ2EEResourceProperty();

    J2EEResourcePropertySet createJ2EEResourcePropertySet();

    ResourceEnvironmentProvider createResourceEnvironmentProvider();
}
