// Stand-in for the host's REST services helper, written from this project's callers.
package com.ibm.ws.rest.services.admin;

import com.ibm.websphere.models.config.rest.service.WBIRestEndpoint;

import org.eclipse.emf.ecore.EObject;

public class WBIRestServicesHelper {
    /** A blank filter value means "any": null; other values are trimmed. */
    public static String normalizeParameter(String value) {
        return value == null || value.trim().length() == 0 ? null : value.trim();
    }

    /** The service's URL from the server root: its web module's context root, then its own url. */
    public static String getRestServiceAbsoluteURL(WBIRestEndpoint endpoint) {
        EObject module = endpoint.eContainer();
        Object contextRoot = module.eGet(module.eClass().getEStructuralFeature("contextRoot"));
        Object url = endpoint.eGet(endpoint.eClass().getEStructuralFeature("url"));
        return ("/" + (contextRoot == null ? "" : contextRoot) + "/" + (url == null ? "" : url)).replaceAll("/+", "/");
    }
}
