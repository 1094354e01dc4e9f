// Stand-in for the host's REST service config model package, written for this project's callers.
package com.ibm.websphere.models.config.rest.service;

import static com.ibm.websphere.models.config.ModelSupport.eClass;
import static com.ibm.websphere.models.config.ModelSupport.ePackage;
import static com.ibm.websphere.models.config.ModelSupport.feature;
import static com.ibm.websphere.models.config.ModelSupport.register;

import com.ibm.websphere.models.config.ModelSupport.ModelObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/** EPackage of the REST service config model, built and registered on class initialization. */
public final class RestServicePackage {
    public static final String eNS_URI = "http://bspace.local/models/config/rest.service.xmi";
    public static final String eNS_PREFIX = "rest.service";

    public static final EPackage eINSTANCE = ePackage("service", eNS_PREFIX, eNS_URI);
    public static final EClass WBI_REST_CONFIGURATION = eClass(eINSTANCE, WBIRestConfiguration.class);
    public static final EClass WBI_REST_ENDPOINTS = eClass(eINSTANCE, WBIRestEndpoints.class);
    public static final EClass WBI_REST_DEPLOYMENT_TARGET = eClass(eINSTANCE, WBIRestDeploymentTarget.class);
    public static final EClass WBI_REST_WEB_MODULE = eClass(eINSTANCE, WBIRestWebModule.class);
    public static final EClass WBI_REST_ENDPOINT = eClass(eINSTANCE, WBIRestEndpoint.class);

    static {
        EClassifier string = EcorePackage.Literals.ESTRING;
        feature(WBI_REST_CONFIGURATION, "restEndpoints", WBI_REST_ENDPOINTS, false, true);
        feature(WBI_REST_ENDPOINTS, "deploymentTargets", WBI_REST_DEPLOYMENT_TARGET, true, true);
        feature(WBI_REST_DEPLOYMENT_TARGET, "contextID", string, false, false);
        feature(WBI_REST_DEPLOYMENT_TARGET, "webModules", WBI_REST_WEB_MODULE, true, true);
        feature(WBI_REST_WEB_MODULE, "name", string, false, false);
        feature(WBI_REST_WEB_MODULE, "applicationName", string, false, false);
        feature(WBI_REST_WEB_MODULE, "endpoints", WBI_REST_ENDPOINT, true, true);
        feature(WBI_REST_WEB_MODULE, "contextRoot", string, false, false);
        feature(WBI_REST_ENDPOINT, "url", string, false, false);
        feature(WBI_REST_ENDPOINT, "name", string, false, false);
        feature(WBI_REST_ENDPOINT, "description", string, false, false);
        feature(WBI_REST_ENDPOINT, "type", string, false, false);
        feature(WBI_REST_ENDPOINT, "version", string, false, false);
        feature(WBI_REST_ENDPOINT, "enable", EcorePackage.Literals.EBOOLEAN, false, false);
        register(eINSTANCE, new FactoryImpl());
    }

    private RestServicePackage() {
    }

    static final class ConfigurationImpl extends ModelObject implements WBIRestConfiguration {
        ConfigurationImpl() { super(WBI_REST_CONFIGURATION); }
        public WBIRestEndpoints getRestEndpoints() { return get("restEndpoints"); }
    }

    static final class EndpointsImpl extends ModelObject implements WBIRestEndpoints {
        EndpointsImpl() { super(WBI_REST_ENDPOINTS); }
        public EList<WBIRestDeploymentTarget> getDeploymentTargets() { return get("deploymentTargets"); }
    }

    static final class DeploymentTargetImpl extends ModelObject implements WBIRestDeploymentTarget {
        DeploymentTargetImpl() { super(WBI_REST_DEPLOYMENT_TARGET); }
        public String getContextID() { return get("contextID"); }
        public EList<WBIRestWebModule> getWebModules() { return get("webModules"); }
    }

    static final class WebModuleImpl extends ModelObject implements WBIRestWebModule {
        WebModuleImpl() { super(WBI_REST_WEB_MODULE); }
        public String getName() { return get("name"); }
        public String getApplicationName() { return get("applicationName"); }
        public EList<WBIRestEndpoint> getEndpoints() { return get("endpoints"); }
    }

    static final class EndpointImpl extends ModelObject implements WBIRestEndpoint {
        EndpointImpl() { super(WBI_REST_ENDPOINT); }
        public String getName() { return get("name"); }
        public String getDescription() { return get("description"); }
        public String getType() { return get("type"); }
        public String getVersion() { return get("version"); }
        public boolean isEnable() { return this.<Boolean>get("enable"); }
    }

    /** Creates the typed objects above, also when EMF loads a document. */
    static final class FactoryImpl extends EFactoryImpl {
        @Override
        public EObject create(EClass eClass) {
            if (eClass == WBI_REST_CONFIGURATION) return new ConfigurationImpl();
            if (eClass == WBI_REST_ENDPOINTS) return new EndpointsImpl();
            if (eClass == WBI_REST_DEPLOYMENT_TARGET) return new DeploymentTargetImpl();
            if (eClass == WBI_REST_WEB_MODULE) return new WebModuleImpl();
            if (eClass == WBI_REST_ENDPOINT) return new EndpointImpl();
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }
}
