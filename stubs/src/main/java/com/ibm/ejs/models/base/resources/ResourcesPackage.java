// Stand-in for the host's resources and resources.env config model packages, written for this project's callers.
package com.ibm.ejs.models.base.resources;

import static com.ibm.websphere.models.config.ModelSupport.eClass;
import static com.ibm.websphere.models.config.ModelSupport.ePackage;
import static com.ibm.websphere.models.config.ModelSupport.feature;
import static com.ibm.websphere.models.config.ModelSupport.register;

import com.ibm.ejs.models.base.resources.env.ResourceEnvironmentProvider;
import com.ibm.websphere.models.config.ModelSupport.ModelObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The resources EPackage (eINSTANCE) and the resources.env EPackage (ENV_PACKAGE), both built
 * and registered on class initialization.
 */
public final class ResourcesPackage {
    /**
     * Both namespace URIs are fixed values of this stub and differ from the namespaces declared in
     * the host's own resources.xml files, so only documents written against these URIs match this
     * package.
     */
    public static final String eNS_URI = "http://bspace.local/models/config/resources.xmi";
    public static final String eNS_PREFIX = "resources";
    public static final String ENV_NS_URI = "http://bspace.local/models/config/resources.env.xmi";
    public static final String ENV_NS_PREFIX = "resources.env";

    public static final EPackage eINSTANCE = ePackage("resources", eNS_PREFIX, eNS_URI);
    public static final EPackage ENV_PACKAGE = ePackage("env", ENV_NS_PREFIX, ENV_NS_URI);
    public static final EClass J2EE_RESOURCE_PROPERTY = eClass(eINSTANCE, J2EEResourceProperty.class);
    public static final EClass J2EE_RESOURCE_PROPERTY_SET = eClass(eINSTANCE, J2EEResourcePropertySet.class);
    public static final EClass RESOURCE_ENVIRONMENT_PROVIDER = eClass(ENV_PACKAGE, ResourceEnvironmentProvider.class);

    static {
        EClassifier string = EcorePackage.Literals.ESTRING;
        feature(J2EE_RESOURCE_PROPERTY, "name", string, false, false);
        feature(J2EE_RESOURCE_PROPERTY, "value", string, false, false);
        feature(J2EE_RESOURCE_PROPERTY, "type", string, false, false);
        feature(J2EE_RESOURCE_PROPERTY, "description", string, false, false);
        feature(J2EE_RESOURCE_PROPERTY, "required", EcorePackage.Literals.EBOOLEAN, false, false);
        feature(J2EE_RESOURCE_PROPERTY_SET, "resourceProperties", J2EE_RESOURCE_PROPERTY, true, true);
        feature(RESOURCE_ENVIRONMENT_PROVIDER, "name", string, false, false);
        feature(RESOURCE_ENVIRONMENT_PROVIDER, "propertySet", J2EE_RESOURCE_PROPERTY_SET, false, true);
        register(eINSTANCE, new FactoryImpl());
        register(ENV_PACKAGE, new FactoryImpl());
    }

    private ResourcesPackage() {
    }

    static final class PropertyImpl extends ModelObject implements J2EEResourceProperty {
        PropertyImpl() { super(J2EE_RESOURCE_PROPERTY); }
        public String getName() { return get("name"); }
        public void setName(String value) { set("name", value); }
        public String getValue() { return get("value"); }
        public void setValue(String value) { set("value", value); }
    }

    static final class PropertySetImpl extends ModelObject implements J2EEResourcePropertySet {
        PropertySetImpl() { super(J2EE_RESOURCE_PROPERTY_SET); }
        public EList<J2EEResourceProperty> getResourceProperties() { return get("resourceProperties"); }
    }

    static final class ProviderImpl extends ModelObject implements ResourceEnvironmentProvider {
        ProviderImpl() { super(RESOURCE_ENVIRONMENT_PROVIDER); }
        public String getName() { return get("name"); }
        public void setName(String value) { set("name", value); }
        public J2EEResourcePropertySet getPropertySet() { return get("propertySet"); }
    }

    /** Creates the typed objects above, also when EMF loads a document (one instance per EPackage). */
    static final class FactoryImpl extends EFactoryImpl implements ResourcesFactory {
        @Override
        public EObject create(EClass eClass) {
            if (eClass == J2EE_RESOURCE_PROPERTY) return new PropertyImpl();
            if (eClass == J2EE_RESOURCE_PROPERTY_SET) return new PropertySetImpl();
            if (eClass == RESOURCE_ENVIRONMENT_PROVIDER) return new ProviderImpl();
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }

        public J2EEResourceProperty createJ2EEResourceProperty() { return new PropertyImpl(); }
    }
}
