// Stand-in for the host's application deployment config model factory, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.ecore.EFactory;

/** Creates application deployment config objects (used by stand-ins that seed deployment documents). */
public interface AppDeploymentFactory extends EFactory {
    AppDeploymentFactory eINSTANCE = (AppDeploymentFactory) AppDeploymentPackage.eINSTANCE.getEFactoryInstance();

    Deployment createDeployment();

    ClusteredTarget createClusteredTarget();

    ServerTarget createServerTarget();

    DeploymentTargetMapping createDeploymentTargetMapping();

    ApplicationDeployment createApplicationDeployment();
}
