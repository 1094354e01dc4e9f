package com.ibm.websphere.models.config.bspace;

import org.eclipse.emf.ecore.EObject;

/** Root of config-bspace.xml: holds at most one BusinessSpaceServer (containment). */
public interface BusinessSpaceConfigurationExtension extends EObject {
    BusinessSpaceServer getBusinessSpaceServer();

    void setBusinessSpaceServer(BusinessSpaceServer value);
}
