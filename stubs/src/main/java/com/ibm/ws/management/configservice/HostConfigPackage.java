// Stand-in for the host's config model (server, node, cluster, resources, security, ... types), written from this project's callers.
package com.ibm.ws.management.configservice;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host config types as one dynamic EPackage, built from {@link #MODEL} and registered on class
 * initialization. Line syntax: {@code Type: feature...} where a feature is {@code f} (String),
 * {@code f+} (many Strings), {@code f:int|boolean|long}, {@code f:Type} (contained object),
 * {@code f:Type*} (contained list) or {@code f>Type} (reference). Types not defined here are looked
 * up among the other registered model packages.
 */
public final class HostConfigPackage {
    public static final String eNS_URI = "http://bspace.local/models/config/host.xmi";
    public static final String eNS_PREFIX = "host";

    static final String MODEL = String.join("\n",
            "Cell: name",
            "Node: name hostName",
            "Server: name clusterName components:ApplicationServer* processDefinitions:JavaProcessDef*",
            "ApplicationServer: name classloaders:Classloader*",
            "Classloader: mode libraries:LibraryRef*",
            "LibraryRef: libraryName",
            "JavaProcessDef: executableName environment:Property* jvmEntries:JavaVirtualMachine*",
            "JavaVirtualMachine: genericJvmArguments classpath+",
            "Property: name value description required:boolean",
            "ServerIndex: hostName serverEntries:ServerEntry*",
            "ServerEntry: serverName serverType deployedApplications+ specialEndpoints:NamedEndPoint*",
            "NamedEndPoint: endPointName endPoint:EndPoint",
            "EndPoint: host port:int",
            "ServerCluster: name description members:ClusterMember*",
            "ClusterMember: memberName nodeName weight:int",
            "VirtualHost: name aliases:HostAlias*",
            "HostAlias: hostname port",
            "VariableMap: entries:VariableSubstitutionEntry*",
            "VariableSubstitutionEntry: symbolicName value description",
            "Security: enabled:boolean appEnabled:boolean activeUserRegistry>UserRegistry userRegistries:UserRegistry*"
                    + " authDataEntries:JAASAuthData*",
            "UserRegistry: realm primaryAdminId",
            "JAASAuthData: alias userId password description",
            "JDBCProvider: name description providerType implementationClassName classpath+ xa:boolean factories:DataSource*",
            "DataSource: name jndiName description category authDataAlias authMechanismPreference datasourceHelperClassname"
                    + " relationalResourceAdapter>J2CResourceAdapter propertySet:J2EEResourcePropertySet",
            "J2CResourceAdapter: name description",
            "Library: name description classPath+");

    /** The other model packages (stand-ins and the plug-in's own), initialized before any document is read. */
    private static final String[] MODEL_PACKAGES = {
            "com.ibm.ejs.models.base.resources.ResourcesPackage",
            "com.ibm.websphere.models.config.appdeployment.AppDeploymentPackage",
            "com.ibm.websphere.models.config.rest.service.RestServicePackage",
            "com.ibm.websphere.models.config.bspace.BusinessSpacePackage"};

    public static final EPackage eINSTANCE = build();

    private HostConfigPackage() {
    }

    /** Registers this package and every model package found on the class path. */
    public static void init() {
        for (String name : MODEL_PACKAGES) {
            try {
                Class.forName(name, true, HostConfigPackage.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // a model the class path lacks is simply not available
            }
        }
    }

    private static EPackage build() {
        init();
        EcoreFactory f = EcoreFactory.eINSTANCE;
        EPackage p = f.createEPackage();
        p.setName(eNS_PREFIX);
        p.setNsPrefix(eNS_PREFIX);
        p.setNsURI(eNS_URI);
        List<String[]> lines = new ArrayList<String[]>();
        for (String line : MODEL.split("\n")) {
            String[] parts = line.split(":", 2);
            EClass c = f.createEClass();
            c.setName(parts[0].trim());
            p.getEClassifiers().add(c);
            lines.add(new String[] {parts[0].trim(), parts[1].trim()});
        }
        Map<String, EClassifier> types = Map.of("int", EcorePackage.Literals.EINT, "boolean", EcorePackage.Literals.EBOOLEAN,
                "long", EcorePackage.Literals.ELONG);
        for (String[] line : lines) {
            EClass owner = (EClass) p.getEClassifier(line[0]);
            for (String spec : line[1].split("\\s+")) {
                int ref = spec.indexOf('>');
                int colon = spec.indexOf(':');
                if (ref > 0 || (colon > 0 && !types.containsKey(spec.substring(colon + 1)))) {
                    int at = ref > 0 ? ref : colon;
                    String typeName = spec.substring(at + 1).replace("*", "");
                    EReference r = f.createEReference();
                    r.setName(spec.substring(0, at));
                    EClassifier type = p.getEClassifier(typeName) != null ? p.getEClassifier(typeName) : findClass(typeName);
                    if (type == null) {
                        throw new IllegalStateException("host config type " + line[0] + "." + spec + ": no model has " + typeName);
                    }
                    r.setEType(type);
                    r.setContainment(ref < 0);
                    r.setUpperBound(spec.endsWith("*") ? -1 : 1);
                    owner.getEStructuralFeatures().add(r);
                } else {
                    EAttribute a = f.createEAttribute();
                    a.setName(spec.replaceAll("[+:].*", ""));
                    a.setEType(colon > 0 ? types.get(spec.substring(colon + 1)) : EcorePackage.Literals.ESTRING);
                    a.setUpperBound(spec.endsWith("+") ? -1 : 1);
                    owner.getEStructuralFeatures().add(a);
                }
            }
        }
        EPackage.Registry.INSTANCE.put(eNS_URI, p);
        return p;
    }

    /** The class of that name: first among the host types, then in every registered package; null if none. */
    public static EClass findClass(String name) {
        if (eINSTANCE != null && eINSTANCE.getEClassifier(name) instanceof EClass) {
            return (EClass) eINSTANCE.getEClassifier(name);
        }
        for (String nsURI : new ArrayList<String>(EPackage.Registry.INSTANCE.keySet())) {
            EPackage p = EPackage.Registry.INSTANCE.getEPackage(nsURI);
            if (p != null && p.getEClassifier(name) instanceof EClass) {
                return (EClass) p.getEClassifier(name);
            }
        }
        return null;
    }
}
