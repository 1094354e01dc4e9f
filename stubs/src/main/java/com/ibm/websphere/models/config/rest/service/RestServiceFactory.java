// Stand-in for the host's REST service config model factory, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import org.eclipse.emf.ecore.EFactory;

/** Creates REST service config objects (used by stand-ins that seed config-rest.xml). */
public interface RestServiceFactory extends EFactory {
    RestServiceFactory eINSTANCE = (RestServiceFactory) RestServicePackage.eINSTANCE.getEFactoryInstance();

    WBIRestConfiguration createWBIRestConfiguration();

    WBIRestEndpoints createWBIRestEndpoints();

    WBIRestDeploymentTarget createWBIRestDeploymentTarget();

    WBIRestWebModule createWBIRestWebModule();

    WBIRestEndpoint createWBIRestEndpoint();
}
