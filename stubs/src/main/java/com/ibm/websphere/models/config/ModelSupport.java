// Stand-in for the host's generated EMF model code: the part shared by the stand-in config model packages (rest.service,
// appdeployment, resources), written from this project's callers.
package com.ibm.websphere.models.config;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** Builds a model EPackage in code; its typed objects extend {@link ModelObject}. */
public final class ModelSupport {
    private ModelSupport() {
    }

    public static EPackage ePackage(String name, String nsPrefix, String nsURI) {
        EPackage p = EcoreFactory.eINSTANCE.createEPackage();
        p.setName(name);
        p.setNsPrefix(nsPrefix);
        p.setNsURI(nsURI);
        return p;
    }

    /** A class of the package named after the model interface it stands for. */
    public static EClass eClass(EPackage p, Class<?> type) {
        EClass c = EcoreFactory.eINSTANCE.createEClass();
        c.setName(type.getSimpleName());
        c.setInstanceClass(type);
        p.getEClassifiers().add(c);
        return c;
    }

    /** Adds an attribute (EDataType) or a reference (EClass; containment or not) to the class. */
    public static void feature(EClass owner, String name, EClassifier type, boolean many, boolean containment) {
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

    /** Gives the package its factory and registers it under its namespace URI. */
    public static void register(EPackage p, EFactory factory) {
        p.setEFactoryInstance(factory);
        EPackage.Registry.INSTANCE.put(p.getNsURI(), p);
    }

    /** Typed objects: each accessor reads or writes the EMF feature of the same name. */
    public static class ModelObject extends DynamicEObjectImpl {
        protected ModelObject(EClass eClass) {
            super(eClass);
        }

        @SuppressWarnings("unchecked")
        protected <T> T get(String feature) {
            return (T) eGet(eClass().getEStructuralFeature(feature));
        }

        protected void set(String feature, Object value) {
            eSet(eClass().getEStructuralFeature(feature), value);
        }
    }
}
