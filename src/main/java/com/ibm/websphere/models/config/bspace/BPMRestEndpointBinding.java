package com.ibm.websphere.models.config.bspace;

import org.eclipse.emf.ecore.EObject;

/** Binds a REST endpoint type/version to the deployment target that serves it. */
public interface BPMRestEndpointBinding extends EObject {
    String getEndpointType();

    void setEndpointType(String value);

    String getEndpointVersion();

    void setEndpointVersion(String value);

    String getDeploymentTargetContextID();

    void setDeploymentTargetContextID(String value);
}
