package com.ibm.websphere.models.config.bspace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** Business Space settings of one deployment target: schema name, instances and REST endpoint bindings. */
public interface BusinessSpaceServer extends EObject {
    String getSchemaName();

    void setSchemaName(String value);

    EList<BusinessSpaceInstance> getBusinessSpaceInstances();

    EList<BPMRestEndpointBinding> getRestEndpointBindings();
}
