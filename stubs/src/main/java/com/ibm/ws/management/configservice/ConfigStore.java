// Stand-in for the host's config service: the one config store over the profile's XMI documents, written from this project's callers.
package com.ibm.ws.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * The ConfigService over the session workspaces ({@link SessionWorkspace}; one per session id, the profile is
 * {@code user.install.root} when the session first touches the store). Config objects are EMF objects of any registered
 * model package, addressed by type name and feature name. An object's ObjectName is
 * {@code WebSphere:_Websphere_Config_Data_Id=<folder>|<document>#<xmi id>,_Websphere_Config_Data_Type=<EClass>,
 * _Websphere_Config_Data_Display_Name=<name>}. Scope objects (Cell, Node, Server, ServerCluster: the roots of cell.xml,
 * node.xml, server.xml, cluster.xml) contain every document of their folder and its sub-folders.
 */
public class ConfigStore implements ConfigService {
    private static final Logger logger = Logger.getLogger(ConfigStore.class.getName());
    public static final String DOMAIN = "WebSphere";
    public static final String ID = "_Websphere_Config_Data_Id";
    public static final String TYPE = "_Websphere_Config_Data_Type";
    public static final String DISPLAY_NAME = "_Websphere_Config_Data_Display_Name";

    private static final ConfigStore INSTANCE = new ConfigStore();
    private static final Set<String> SCOPE_TYPES = Set.of("Cell", "Node", "Server", "ServerCluster");
    /** The features that name an object (its display name and the value matched in "Type=value" paths). */
    private static final List<String> NAME_FEATURES = List.of("name", "memberName", "serverName", "symbolicName", "alias",
            "endPointName", "hostname", "libraryName");
    /** Objects of these types are values (attribute lists), not config objects of their own. */
    private static final Set<String> VALUE_TYPES = Set.of("Property");
    /** The document a root type created under a scope object goes to ("%s": the new object's name). */
    private static final Map<String, String> DOCUMENTS = Map.of("JDBCProvider", "resources.xml",
            "ResourceEnvironmentProvider", "resources.xml", "J2CResourceAdapter", "resources.xml",
            "VariableMap", "variables.xml", "Library", "libraries.xml",
            "Server", "servers/%s/server.xml", "ServerCluster", "clusters/%s/cluster.xml");

    private final Map<String, SessionWorkspace> workspaces = new HashMap<String, SessionWorkspace>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The session's workspace, created (from the profile on disk) on first use. */
    public synchronized SessionWorkspace workspace(Session session) throws ConfigServiceException {
        if (session == null) {
            throw new ConfigServiceException("no config session");
        }
        SessionWorkspace ws = workspaces.get(session.getSessionId());
        if (ws == null) {
            try {
                ws = new SessionWorkspace(session.getSessionId());
            } catch (IllegalStateException e) {
                throw new ConfigServiceException(e);
            }
            workspaces.put(session.getSessionId(), ws);
        }
        return ws;
    }

    // ---- ObjectName <-> EObject

    /** The ObjectName of a config object (which must be in a document). */
    public ObjectName objectName(EObject o) throws ConfigServiceException {
        if (!(o.eResource() instanceof SessionWorkspace.ConfigResource)) {
            throw new ConfigServiceException("not a config object of a workspace: " + o);
        }
        SessionWorkspace.ConfigResource r = (SessionWorkspace.ConfigResource) o.eResource();
        String path = r.workspace.pathOf(r);
        int slash = path.lastIndexOf('/');
        Hashtable<String, String> keys = new Hashtable<String, String>();
        keys.put(ID, path.substring(0, slash) + "|" + path.substring(slash + 1) + "#" + r.idOf(o));
        keys.put(TYPE, o.eClass().getName());
        String name = displayName(o);
        keys.put(DISPLAY_NAME, name == null ? r.idOf(o) : quoteIfNeeded(name));
        try {
            return new ObjectName(DOMAIN, keys);
        } catch (MalformedObjectNameException e) {
            throw new ConfigServiceException(e);
        }
    }

    static String quoteIfNeeded(String value) {
        return value.matches(".*[,=:\"*?\\n].*") ? ObjectName.quote(value) : value;
    }

    /** The config object an ObjectName names. */
    public EObject eObject(Session session, ObjectName name) throws ConfigServiceException {
        String id = name == null ? null : name.getKeyProperty(ID);
        int bar = id == null ? -1 : id.indexOf('|');
        int hash = id == null ? -1 : id.lastIndexOf('#');
        if (bar < 0 || hash < bar) {
            throw new ConfigServiceException("not a config object name: " + name);
        }
        Resource r = workspace(session).resource(id.substring(0, bar) + "/" + id.substring(bar + 1, hash), true);
        EObject o = r == null ? null : r.getEObject(id.substring(hash + 1));
        if (o == null) {
            throw new ConfigServiceException("config object not found: " + name);
        }
        return o;
    }

    private List<ObjectName> names(Collection<EObject> objects) throws ConfigServiceException {
        List<ObjectName> result = new ArrayList<ObjectName>();
        for (EObject o : objects) {
            result.add(objectName(o));
        }
        return result;
    }

    public static String displayName(EObject o) {
        for (String name : NAME_FEATURES) {
            EStructuralFeature f = o.eClass().getEStructuralFeature(name);
            if (f != null && !f.isMany() && o.eGet(f) != null) {
                return String.valueOf(o.eGet(f));
            }
        }
        return null;
    }

    private static boolean isScope(EObject o) {
        return o.eContainer() == null && SCOPE_TYPES.contains(o.eClass().getName());
    }

    /** The folder whose documents a scope object contains. */
    private static String folderOf(SessionWorkspace ws, EObject scope) {
        String path = ws.pathOf(scope.eResource());
        return path.substring(0, path.lastIndexOf('/'));
    }

    private static boolean isA(EObject o, String type) {
        if (type == null || o.eClass().getName().equals(type)) {
            return true;
        }
        for (EClass c : o.eClass().getEAllSuperTypes()) {
            if (c.getName().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The cell object (root of cells/<cell>/cell.xml). */
    public EObject cell(Session session) throws ConfigServiceException {
        SessionWorkspace ws = workspace(session);
        Resource r = ws.resource("cells/" + ws.cellFolder() + "/cell.xml", true);
        if (r == null || r.getContents().isEmpty()) {
            throw new ConfigServiceException("no cell.xml in cell " + ws.cellFolder());
        }
        return r.getContents().get(0);
    }

    /** Objects of a type within a scope: for a scope object all documents of its folder tree, else the object's own tree. */
    public List<EObject> find(Session session, EObject scope, String type) throws ConfigServiceException {
        List<EObject> roots = new ArrayList<EObject>();
        if (isScope(scope)) {
            SessionWorkspace ws = workspace(session);
            for (Resource r : ws.documents(folderOf(ws, scope), true)) {
                roots.addAll(r.getContents());
            }
        } else {
            roots.add(scope);
        }
        List<EObject> result = new ArrayList<EObject>();
        for (EObject root : roots) {
            if (isA(root, type)) {
                result.add(root);
            }
            root.eAllContents().forEachRemaining(o -> {
                if (isA(o, type)) {
                    result.add(o);
                }
            });
        }
        return result;
    }

    private EObject scopeOrCell(Session session, ObjectName scope) throws ConfigServiceException {
        return scope == null ? cell(session) : eObject(session, scope);
    }

    // ---- queries

    public ObjectName[] resolve(Session session, String containmentPath) throws ConfigServiceException {
        return resolve(session, null, containmentPath);
    }

    /** A containment path "Type=name:Type=name:Type" below the scope (the cell when null); an empty name matches all. */
    public ObjectName[] resolve(Session session, ObjectName scope, String containmentPath) throws ConfigServiceException {
        Collection<EObject> current = List.of(scopeOrCell(session, scope));
        for (String segment : containmentPath.split(":")) {
            if (segment.isEmpty()) {
                continue;
            }
            int eq = segment.indexOf('=');
            String type = eq < 0 ? segment : segment.substring(0, eq);
            String name = eq < 0 ? "" : segment.substring(eq + 1);
            Set<EObject> next = new LinkedHashSet<EObject>();
            for (EObject c : current) {
                for (EObject o : find(session, c, type)) {
                    if (name.isEmpty() || name.equals(displayName(o))) {
                        next.add(o);
                    }
                }
            }
            current = next;
        }
        return names(current).toArray(new ObjectName[0]);
    }

    /** Objects below the scope (the cell when null) matching the pattern's type and display name keys. */
    public ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException {
        String type = pattern == null ? null : pattern.getKeyProperty(TYPE);
        String name = pattern == null ? null : pattern.getKeyProperty(DISPLAY_NAME);
        List<EObject> found = new ArrayList<EObject>();
        for (EObject o : find(session, scopeOrCell(session, scope), type)) {
            if (name == null || quoteIfNeeded(String.valueOf(displayName(o))).equals(name)) {
                found.add(o);
            }
        }
        return names(found).toArray(new ObjectName[0]);
    }

    /** The template objects of a type: those in the documents under config/templates. */
    public ObjectName[] queryTemplates(Session session, String type) throws ConfigServiceException {
        List<EObject> found = new ArrayList<EObject>();
        for (Resource r : workspace(session).documents("templates", true)) {
            for (EObject root : r.getContents()) {
                found.addAll(find(session, root, type));
            }
        }
        return names(found).toArray(new ObjectName[0]);
    }

    // ---- attributes

    private static EStructuralFeature feature(EObject o, String name) throws ConfigServiceException {
        EStructuralFeature f = o.eClass().getEStructuralFeature(name);
        if (f == null) {
            throw new ConfigServiceException("type " + o.eClass().getName() + " has no attribute " + name);
        }
        return f;
    }

    /**
     * A value as callers see it: String/Boolean/Integer/Long for attributes, ObjectName for objects (AttributeList for
     * value objects such as the environment Property entries), ArrayList for many-valued features.
     */
    private Object toValue(Object v, EStructuralFeature f) throws ConfigServiceException {
        if (f.isMany()) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (Object e : (List<?>) v) {
                list.add(f instanceof EReference ? toValue((EObject) e) : e);
            }
            return list;
        }
        return f instanceof EReference && v != null ? toValue((EObject) v) : v;
    }

    private Object toValue(EObject o) throws ConfigServiceException {
        if (!VALUE_TYPES.contains(o.eClass().getName())) {
            return objectName(o);
        }
        AttributeList list = new AttributeList();
        for (EStructuralFeature f : o.eClass().getEAllStructuralFeatures()) {
            if (o.eIsSet(f)) {
                list.add(new Attribute(f.getName(), toValue(o.eGet(f), f)));
            }
        }
        return list;
    }

    /** A caller's value for a feature: converted String, a new object from an AttributeList, the object an ObjectName names. */
    private Object fromValue(Session session, EStructuralFeature f, Object v) throws ConfigServiceException {
        if (f.getEType() instanceof EDataType) {
            EDataType type = (EDataType) f.getEType();
            return type.isInstance(v) ? v : EcoreUtil.createFromString(type, String.valueOf(v));
        }
        if (v instanceof ObjectName) {
            return eObject(session, (ObjectName) v);
        }
        if (v instanceof AttributeList && ((EReference) f).isContainment()) {
            return create(session, ((EReference) f).getEReferenceType(), (AttributeList) v);
        }
        throw new ConfigServiceException("value " + v + " does not fit " + f.getEContainingClass().getName() + "." + f.getName());
    }

    @SuppressWarnings("unchecked")
    private void set(Session session, EObject o, String name, Object value) throws ConfigServiceException {
        EStructuralFeature f = feature(o, name);
        if (value == null) {
            o.eUnset(f);
        } else if (f.isMany()) {
            List<Object> values = new ArrayList<Object>();
            for (Object v : value instanceof Collection ? (Collection<?>) value : List.of(value)) {
                values.add(fromValue(session, f, v));
            }
            EList<Object> list = (EList<Object>) o.eGet(f);
            list.clear();
            list.addAll(values);
        } else {
            o.eSet(f, fromValue(session, f, value));
        }
    }

    private EObject create(Session session, EClass type, AttributeList attributes) throws ConfigServiceException {
        EObject o = EcoreUtil.create(type);
        if (attributes != null) {
            for (Attribute a : attributes.asList()) {
                set(session, o, a.getName(), a.getValue());
            }
        }
        return o;
    }

    public Object getAttribute(Session session, ObjectName object, String name) throws ConfigServiceException {
        EObject o = eObject(session, object);
        EStructuralFeature f = feature(o, name);
        return toValue(o.eGet(f), f);
    }

    public Object getAttribute(Session session, ObjectName object, String name, boolean withDefault)
            throws ConfigServiceException {
        return getAttribute(session, object, name);
    }

    /** The named attributes (all when names is null). */
    public AttributeList getAttributes(Session session, ObjectName object, String[] names, boolean withDefault)
            throws ConfigServiceException {
        EObject o = eObject(session, object);
        AttributeList list = new AttributeList();
        if (names == null) {
            List<String> all = new ArrayList<String>();
            o.eClass().getEAllStructuralFeatures().forEach(f -> all.add(f.getName()));
            names = all.toArray(new String[0]);
        }
        for (String name : names) {
            list.add(new Attribute(name, getAttribute(session, object, name)));
        }
        return list;
    }

    public void setAttributes(Session session, ObjectName object, AttributeList attributes) throws ConfigServiceException {
        EObject o = eObject(session, object);
        for (Attribute a : attributes.asList()) {
            set(session, o, a.getName(), a.getValue());
        }
    }

    public void unsetAttributes(Session session, ObjectName object, String[] names) throws ConfigServiceException {
        EObject o = eObject(session, object);
        for (String name : names) {
            o.eUnset(feature(o, name));
        }
    }

    /** Adds a value to a many-valued attribute, at index (-1: at the end); returns the attribute's new value. */
    @SuppressWarnings("unchecked")
    public AttributeList addElement(Session session, ObjectName object, String name, Object value, int index)
            throws ConfigServiceException {
        EObject o = eObject(session, object);
        EStructuralFeature f = feature(o, name);
        if (!f.isMany()) {
            throw new ConfigServiceException(o.eClass().getName() + "." + name + " is not a list");
        }
        EList<Object> list = (EList<Object>) o.eGet(f);
        list.add(index < 0 || index > list.size() ? list.size() : index, fromValue(session, f, value));
        AttributeList result = new AttributeList();
        result.add(new Attribute(name, toValue(list, f)));
        return result;
    }

    // ---- create and delete

    /**
     * A new object of the type under the parent: a document root type (resources.xml, variables.xml, libraries.xml, server
     * and cluster documents) below a scope object goes to that scope's document, else into the parent's containment feature
     * attrName (or the one that takes the type), else into such a feature of a root of the scope's own documents.
     */
    public ObjectName createConfigData(Session session, ObjectName parent, String attrName, String type, AttributeList attributes)
            throws ConfigServiceException {
        EClass c = HostConfigPackage.findClass(type);
        if (c == null) {
            throw new ConfigServiceException("unknown config type " + type);
        }
        EObject o = create(session, c, attributes);
        place(session, eObject(session, parent), attrName, o);
        logger.fine("created " + type + " under " + parent);
        return objectName(o);
    }

    /** Like createConfigData (into the scope's document or the containment feature for the type), from a template copy when given. */
    public ObjectName createConfigDataByTemplate(Session session, ObjectName parent, String type, AttributeList attributes,
            ObjectName template) throws ConfigServiceException {
        if (template == null) {
            return createConfigData(session, parent, null, type, attributes);
        }
        EObject o = EcoreUtil.copy(eObject(session, template));
        for (Attribute a : attributes.asList()) {
            set(session, o, a.getName(), a.getValue());
        }
        place(session, eObject(session, parent), null, o);
        return objectName(o);
    }

    @SuppressWarnings("unchecked")
    private void place(Session session, EObject parent, String attrName, EObject child) throws ConfigServiceException {
        SessionWorkspace ws = workspace(session);
        String document = isScope(parent) ? DOCUMENTS.get(child.eClass().getName()) : null;
        if (document != null) {
            String path = folderOf(ws, parent) + "/" + document.replace("%s", String.valueOf(displayName(child)));
            Resource r = ws.resource(path, true);
            (r != null ? r : ws.createResource(path)).getContents().add(child);
            return;
        }
        EReference ref = containment(parent.eClass(), attrName, child.eClass());
        if (ref == null && isScope(parent)) {
            for (Resource r : ws.documents(folderOf(ws, parent), false)) {
                for (EObject root : r.getContents()) {
                    if (ref == null && (ref = containment(root.eClass(), attrName, child.eClass())) != null) {
                        parent = root;
                    }
                }
            }
        }
        if (ref == null) {
            throw new ConfigServiceException("cannot put a " + child.eClass().getName() + " into a "
                    + parent.eClass().getName() + (attrName == null ? "" : " as " + attrName));
        }
        if (ref.isMany()) {
            ((EList<EObject>) parent.eGet(ref)).add(child);
        } else {
            parent.eSet(ref, child);
        }
    }

    /** The containment feature of that name taking the type, else the first containment feature taking the type. */
    private static EReference containment(EClass owner, String name, EClass type) {
        EReference any = null;
        for (EReference r : owner.getEAllContainments()) {
            if (r.getEReferenceType().isSuperTypeOf(type)) {
                if (r.getName().equals(name)) {
                    return r;
                }
                any = any == null ? r : any;
            }
        }
        return any;
    }

    public void deleteConfigData(Session session, ObjectName object) throws ConfigServiceException {
        EcoreUtil.delete(eObject(session, object), true);
        logger.fine("deleted " + object);
    }

    // ---- save and discard

    /** Writes the session's changed documents to the profile; the session stays open. */
    public void save(Session session, boolean overwrite) throws ConfigServiceException, ConnectorException {
        try {
            workspace(session).save();
        } catch (IOException e) {
            throw new ConfigServiceException(e);
        }
    }

    /** Drops the session's workspace; its next use reads the profile again. */
    public synchronized void discard(Session session) throws ConfigServiceException, ConnectorException {
        SessionWorkspace ws = workspaces.remove(session.getSessionId());
        try {
            if (ws != null) {
                ws.discard();
            }
        } catch (IOException e) {
            throw new ConfigServiceException(e);
        }
    }
}
