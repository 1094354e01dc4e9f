// Stand-in for the host's application deployment config model package, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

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

/** EPackage of the application deployment config model, built and registered on class initialization. */
public final class AppDeploymentPackage {
    public static final String eNS_URI = "http://bspace.local/models/config/appdeployment.xmi";
    public static final String eNS_PREFIX = "appdeployment";

    public static final EPackage eINSTANCE = ePackage(eNS_PREFIX, eNS_PREFIX, eNS_URI);
    public static final EClass DEPLOYMENT = eClass(eINSTANCE, Deployment.class);
    public static final EClass DEPLOYMENT_TARGET = eClass(eINSTANCE, DeploymentTarget.class);
    public static final EClass CLUSTERED_TARGET = eClass(eINSTANCE, ClusteredTarget.class);
    public static final EClass SERVER_TARGET = eClass(eINSTANCE, ServerTarget.class);
    public static final EClass DEPLOYMENT_TARGET_MAPPING = eClass(eINSTANCE, DeploymentTargetMapping.class);
    public static final EClass APPLICATION_DEPLOYMENT = eClass(eINSTANCE, ApplicationDeployment.class);

    static {
        EClassifier string = EcorePackage.Literals.ESTRING;
        DEPLOYMENT_TARGET.setAbstract(true);
        CLUSTERED_TARGET.getESuperTypes().add(DEPLOYMENT_TARGET);
        SERVER_TARGET.getESuperTypes().add(DEPLOYMENT_TARGET);
        feature(DEPLOYMENT, "deploymentTargets", DEPLOYMENT_TARGET, true, true);
        feature(DEPLOYMENT, "deployedObject", APPLICATION_DEPLOYMENT, false, true);
        feature(DEPLOYMENT_TARGET, "name", string, false, false);
        feature(SERVER_TARGET, "nodeName", string, false, false);
        feature(DEPLOYMENT_TARGET_MAPPING, "target", DEPLOYMENT_TARGET, false, false);
        feature(APPLICATION_DEPLOYMENT, "targetMappings", DEPLOYMENT_TARGET_MAPPING, true, true);
        feature(APPLICATION_DEPLOYMENT, "binariesURL", string, false, false);
        register(eINSTANCE, new FactoryImpl());
    }

    private AppDeploymentPackage() {
    }

    static final class DeploymentImpl extends ModelObject implements Deployment {
        DeploymentImpl() { super(DEPLOYMENT); }
        public EList<DeploymentTarget> getDeploymentTargets() { return get("deploymentTargets"); }
        public ApplicationDeployment getDeployedObject() { return get("deployedObject"); }
        public void setDeployedObject(ApplicationDeployment value) { set("deployedObject", value); }
    }

    static class TargetImpl extends ModelObject implements DeploymentTarget {
        TargetImpl(EClass eClass) { super(eClass); }
        public String getName() { return get("name"); }
        public void setName(String value) { set("name", value); }
    }

    static final class ClusteredTargetImpl extends TargetImpl implements ClusteredTarget {
        ClusteredTargetImpl() { super(CLUSTERED_TARGET); }
    }

    static final class ServerTargetImpl extends TargetImpl implements ServerTarget {
        ServerTargetImpl() { super(SERVER_TARGET); }
        public String getNodeName() { return get("nodeName"); }
        public void setNodeName(String value) { set("nodeName", value); }
    }

    static final class MappingImpl extends ModelObject implements DeploymentTargetMapping {
        MappingImpl() { super(DEPLOYMENT_TARGET_MAPPING); }
        public DeploymentTarget getTarget() { return get("target"); }
        public void setTarget(DeploymentTarget value) { set("target", value); }
    }

    static final class ApplicationDeploymentImpl extends ModelObject implements ApplicationDeployment {
        ApplicationDeploymentImpl() { super(APPLICATION_DEPLOYMENT); }
        public EList<DeploymentTargetMapping> getTargetMappings() { return get("targetMappings"); }
        public String getBinariesURL() { return get("binariesURL"); }
        public void setBinariesURL(String value) { set("binariesURL", value); }
    }

    /** Creates the typed objects above, also when EMF loads a document. */
    static final class FactoryImpl extends EFactoryImpl implements AppDeploymentFactory {
        @Override
        public EObject create(EClass eClass) {
            if (eClass == DEPLOYMENT) return new DeploymentImpl();
            if (eClass == CLUSTERED_TARGET) return new ClusteredTargetImpl();
            if (eClass == SERVER_TARGET) return new ServerTargetImpl();
            if (eClass == DEPLOYMENT_TARGET_MAPPING) return new MappingImpl();
            if (eClass == APPLICATION_DEPLOYMENT) return new ApplicationDeploymentImpl();
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }

        public Deployment createDeployment() { return new DeploymentImpl(); }
        public ClusteredTarget createClusteredTarget() { return new ClusteredTargetImpl(); }
        public ServerTarget createServerTarget() { return new ServerTargetImpl(); }
        public DeploymentTargetMapping createDeploymentTargetMapping() { return new MappingImpl(); }
        public ApplicationDeployment createApplicationDeployment() { return new ApplicationDeploymentImpl(); }
    }
}
