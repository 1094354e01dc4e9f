/*
 * Builds the Ecore model of the Business Space configuration in code and registers it under
 * eNS_URI when the class initializes. The static fields create the package and its four classes,
 * and the static block adds their attributes and references. It then installs FactoryImpl and
 * registers the package, so a resource loaded with that namespace resolves to these classes. The
 * model objects are dynamic EMF objects, and the typed Impl classes map each interface accessor
 * onto the feature of the same name through ModelObject. The feature names in the static block and
 * in the accessors must therefore match exactly.
 */
package com.ibm.websphere.models.config.bspace;

import java.util.List;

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

/** EPackage of the Business Space configuration model, built and registered on class initialization. */
public final class BusinessSpacePackage {
    public static final String eNS_URI = "http://bspace.local/models/config/bspace.xmi";
    public static final String eNS_PREFIX = "bspace";

    /**
     * Must be initialized before the EClass fields below, since eClass() adds each new class to
     * this package; static initializers run in textual order.
     */
    public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();
    /**
     * One EClass per model interface, named by the interface's simple name, for example
     * BusinessSpaceServer.
     */
    public static final EClass BUSINESS_SPACE_CONFIGURATION_EXTENSION = eClass(BusinessSpaceConfigurationExtension.class);
    public static final EClass BUSINESS_SPACE_SERVER = eClass(BusinessSpaceServer.class);
    public static final EClass BUSINESS_SPACE_INSTANCE = eClass(BusinessSpaceInstance.class);
    public static final EClass BPM_REST_ENDPOINT_BINDING = eClass(BPMRestEndpointBinding.class);

    static {
        EClassifier string = EcorePackage.Literals.ESTRING;
        // A single-valued containment reference: the extension owns at most one server, and
        // setting it makes the extension that server's container.
        feature(BUSINESS_SPACE_CONFIGURATION_EXTENSION, "businessSpaceServer", BUSINESS_SPACE_SERVER, false, true);
        feature(BUSINESS_SPACE_SERVER, "schemaName", string, false, false);
        // many=true sets the upper bound to -1 (unbounded), so eGet returns a list; both lists of
        // the server are containment lists.
        feature(BUSINESS_SPACE_SERVER, "businessSpaceInstances", BUSINESS_SPACE_INSTANCE, true, true);
        feature(BUSINESS_SPACE_SERVER, "restEndpointBindings", BPM_REST_ENDPOINT_BINDING, true, true);
        for (String name : List.of("id", "name", "owner", "templateID")) {
            feature(BUSINESS_SPACE_INSTANCE, name, string, false, false);
        }
        // ELONG is the primitive long data type, so getLastModified reads the value back as a
        // boxed Long.
        feature(BUSINESS_SPACE_INSTANCE, "lastModified", EcorePackage.Literals.ELONG, false, false);
        for (String name : List.of("endpointType", "endpointVersion", "deploymentTargetContextID")) {
            feature(BPM_REST_ENDPOINT_BINDING, name, string, false, false);
        }
        eINSTANCE.setName(eNS_PREFIX);
        eINSTANCE.setNsPrefix(eNS_PREFIX);
        eINSTANCE.setNsURI(eNS_URI);
        // The factory is installed before the package is registered, so any lookup through the
        // registry already finds the typed factory that EMF uses when it loads a document.
        eINSTANCE.setEFactoryInstance(new FactoryImpl());
        EPackage.Registry.INSTANCE.put(eNS_URI, eINSTANCE);
    }

    /**
     * Holds only static members and has no instances.
     */
    private BusinessSpacePackage() {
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
        // A feature whose type is an EClass becomes an EReference with the given containment flag;
        // any other type, such as ESTRING or ELONG, becomes an EAttribute, and the containment
        // flag is ignored.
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
        // -1 is EMF's unbounded multiplicity; 1 makes the feature single-valued.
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
            // Looks the feature up by name in this object's own EClass; because the cast is
            // unchecked, a wrong type fails only where the caller uses the value.
            return (T) eGet(eClass().getEStructuralFeature(feature));
        }

        void set(String feature, Object value) {
            eSet(eClass().getEStructuralFeature(feature), value);
        }
    }

    static final class ExtensionImpl extends ModelObject implements BusinessSpaceConfigurationExtension {
        ExtensionImpl() { super(BUSINESS_SPACE_CONFIGURATION_EXTENSION); }
        public BusinessSpaceServer getBusinessSpaceServer() { return get("businessSpaceServer"); }
        public void setBusinessSpaceServer(BusinessSpaceServer value) { set("businessSpaceServer", value); }
    }

    static final class ServerImpl extends ModelObject implements BusinessSpaceServer {
        ServerImpl() { super(BUSINESS_SPACE_SERVER); }
        public String getSchemaName() { return get("schemaName"); }
        public void setSchemaName(String value) { set("schemaName", value); }
        public EList<BusinessSpaceInstance> getBusinessSpaceInstances() { return get("businessSpaceInstances"); }
        public EList<BPMRestEndpointBinding> getRestEndpointBindings() { return get("restEndpointBindings"); }
    }

    static final class InstanceImpl extends ModelObject implements BusinessSpaceInstance {
        InstanceImpl() { super(BUSINESS_SPACE_INSTANCE); }
        public String getId() { return get("id"); }
        public void setId(String value) { set("id", value); }
        public String getName() { return get("name"); }
        public void setName(String value) { set("name", value); }
        public String getOwner() { return get("owner"); }
        public void setOwner(String value) { set("owner", value); }
        public String getTemplateID() { return get("templateID"); }
        public void setTemplateID(String value) { set("templateID", value); }
        /**
         * The explicit Long type argument lets the boxed value from eGet be unboxed to long.
         */
        public long getLastModified() { return this.<Long>get("lastModified"); }
        /**
         * The long is boxed to a Long before eSet.
         */
        public void setLastModified(long value) { set("lastModified", value); }
    }

    static final class BindingImpl extends ModelObject implements BPMRestEndpointBinding {
        BindingImpl() { super(BPM_REST_ENDPOINT_BINDING); }
        public String getEndpointType() { return get("endpointType"); }
        public void setEndpointType(String value) { set("endpointType", value); }
        public String getEndpointVersion() { return get("endpointVersion"); }
        public void setEndpointVersion(String value) { set("endpointVersion", value); }
        public String getDeploymentTargetContextID() { return get("deploymentTargetContextID"); }
        public void setDeploymentTargetContextID(String value) { set("deploymentTargetContextID", value); }
    }

    /** Creates the typed objects above, also when EMF loads a document. */
    static final class FactoryImpl extends EFactoryImpl implements BusinessSpaceFactory {
        @Override
        public EObject create(EClass eClass) {
            // Classes are matched by identity against the EClass constants, so only this package's
            // four classes are accepted; any other class throws IllegalArgumentException.
            if (eClass == BUSINESS_SPACE_CONFIGURATION_EXTENSION) return new ExtensionImpl();
            if (eClass == BUSINESS_SPACE_SERVER) return new ServerImpl();
            if (eClass == BUSINESS_SPACE_INSTANCE) return new InstanceImpl();
            if (eClass == BPM_REST_ENDPOINT_BINDING) return new BindingImpl();
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }

        /**
         * These typed creators build the same Impl objects directly, without going through
         * create(EClass).
         */
        public BusinessSpaceConfigurationExtension createBusinessSpaceConfigurationExtension() { return new ExtensionImpl(); }
        public BusinessSpaceServer createBusinessSpaceServer() { return new ServerImpl(); }
        public BusinessSpaceInstance createBusinessSpaceInstance() { return new InstanceImpl(); }
        public BPMRestEndpointBinding createBPMRestEndpointBinding() { return new BindingImpl(); }
    }
}
