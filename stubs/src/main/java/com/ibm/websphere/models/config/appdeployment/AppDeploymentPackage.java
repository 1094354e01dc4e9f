// Stand-in for the host's application deployment config model package, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/** EPackage of the application deployment config model, built and registered on class initialization. */
public final class AppDeploymentPackage {
    public static final String eNS_URI = "http://bspace.local/models/config/appdeployment.xmi";
    public static final String eNS_PREFIX = "appdeployment";

    public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();
    public static final EClass DEPLOYMENT = eClass(Deployment.class);
    public static final EClass DEPLOYMENT_TARGET = eClass(DeploymentTarget.class);
    public static final EClass CLUSTERED_TARGET = eClass(ClusteredTarget.class);
    public static final EClass SERVER_TARGET = eClass(ServerTarget.class);
    public static final EClass DEPLOYMENT_TARGET_MAPPING = eClass(DeploymentTargetMapping.class);
    public static final EClass APPLICATION_DEPLOYMENT = eClass(ApplicationDeployment.class);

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
        eINSTANCE.setName(eNS_PREFIX);
        eINSTANCE.setNsPrefix(eNS_PREFIX);
        eINSTANCE.setNsURI(eNS_URI);
        eINSTANCE.setEFactoryInstance(new FactoryImpl());
        EPackage.Registry.INSTANCE.put(eNS_URI, eINSTANCE);
    }

    private AppDeploymentPackage() {
    }

    private static EClass eClass(Class<?> type) {
        EClass c = EcoreFactory.eINSTANCE.createEClass();
        c.setName(type.getSimpleName());
        c.setInstanceClass(type);
        eINSTANCE.getEClassifiers().add(c);
        return c;
    }

    /** Adds an attribute (EDataType) or a reference (EClass; containment or not) to the class. */
    private static void feature(EClass owner, String name, EClassifier type, boolean many, boolean containment) {
        EStructuralFeature f;
        if (type instanceof EClass) {
            EReference r = EcoreFactory.eINSTANCE.createEReference();
            r.setContainment(containment);
            f = r;
        } else {
            f = EcoreFactory.eINSTANCE.createEAttribute();
        }
        f.setName(name);
        f.setEType(type);
        f.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(f);
    }

    /** Typed objects: each accessor reads or writes the EMF feature of the same name. */
    static class ModelObject extends DynamicEObjectImpl {
        ModelObject(EClass eClass) {
            super(eClass);
        }

        @SuppressWarnings("unchecked")
        <T> T get(String feature) {
            return (T) eGet(eClass().getEStructuralFeature(feature));
        }

        void set(String feature, Object value) {
            eSet(eClass().getEStructuralFeature(feature), value);
        }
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
