/*
 * Declares the typed factory of the Business Space model; eINSTANCE is the FactoryImpl that
 * BusinessSpacePackage installs, so reading it first also builds and registers that package.
 */
package com.ibm.websphere.models.config.bspace;

import org.eclipse.emf.ecore.EFactory;

/** Factory of the Business Space configuration model. */
public interface BusinessSpaceFactory extends EFactory {
    BusinessSpaceFactory eINSTANCE = (BusinessSpaceFactory) BusinessSpacePackage.eINSTANCE.getEFactoryInstance();

    BusinessSpaceConfigurationExtension createBusinessSpaceConfigurationExtension();

    BusinessSpaceServer createBusinessSpaceServer();

    BusinessSpaceInstance createBusinessSpaceInstance();

    BPMRestEndpointBinding createBPMRestEndpointBinding();
}
