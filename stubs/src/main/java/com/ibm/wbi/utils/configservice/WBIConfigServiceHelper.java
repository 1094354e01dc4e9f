// Stand-in for the host's config service helper for the plug-in's admin tasks, written from this project's callers.
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.management.configservice.ConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/** Static shortcuts over the one ConfigService (the stand-in config store); config errors come as WBIConfigException. */
public class WBIConfigServiceHelper {
    private interface Call<T> {
        T run() throws Exception;
    }

    private static <T> T call(Call<T> call) throws WBIConfigException {
        try {
            return call.run();
        } catch (WBIConfigException e) {
            throw e;
        } catch (Exception e) {
            throw new WBIConfigException(e);
        }
    }

    private static ConfigService cs() {
        return ConfigStore.getInstance();
    }

    private static ObjectName first(ObjectName[] names) {
        return names.length == 0 ? null : names[0];
    }

    // ---- cell, scopes and contexts

    public static String getCellName(Session session) throws WBIConfigException {
        return call(() -> (String) cs().getAttribute(session, getCell(session), "name"));
    }

    /** The cell of the local profile (user.install.root): the single folder under config/cells. */
    public static String getCellName() throws WBIConfigException {
        String[] cells = new File(System.getProperty("user.install.root", "."), "config/cells").list();
        if (cells == null || cells.length != 1) {
            throw new WBIConfigException("no single cell in the profile " + System.getProperty("user.install.root"));
        }
        return cells[0];
    }

    public static ObjectName getCell(Session session) throws WBIConfigException {
        return call(() -> ConfigStore.getInstance().objectName(ConfigStore.getInstance().cell(session)));
    }

    public static ObjectName getCellScope(Session session) throws WBIConfigException {
        return getCell(session);
    }

    /** The node, or null when it does not exist. */
    public static ObjectName getNodeScope(Session session, String node) throws WBIConfigException {
        return call(() -> first(cs().resolve(session, "Node=" + node)));
    }

    /** The server, or null when it does not exist. */
    public static ObjectName getServerScope(Session session, String node, String server) throws WBIConfigException {
        return call(() -> first(cs().resolve(session, "Node=" + node + ":Server=" + server)));
    }

    /** The cluster, or null when it does not exist. */
    public static ObjectName getClusterScope(Session session, String cluster) throws WBIConfigException {
        return call(() -> first(cs().resolve(session, "ServerCluster=" + cluster)));
    }

    public static String createContextURI(String cell, String cluster, String node, String server) {
        return cluster != null && !cluster.isEmpty() ? createClusterContextURI(cell, cluster)
                : createServerContextURI(cell, node, server);
    }

    public static String createClusterContextURI(String cell, String cluster) {
        return "cells/" + cell + "/clusters/" + cluster;
    }

    public static String createServerContextURI(String cell, String node, String server) {
        return "cells/" + cell + "/nodes/" + node + "/servers/" + server;
    }

    public static String createClusterContextID(String cell, String cluster) {
        return createClusterContextURI(cell, cluster).replace('/', ':');
    }

    public static String createServerContextID(String cell, String node, String server) {
        return createServerContextURI(cell, node, server).replace('/', ':');
    }

    /** The deployment target whose folder holds the object: cell plus cluster, or cell, node and server. */
    public static Properties getDeploymentTargetProps(ObjectName object) {
        Properties props = new Properties();
        String[] path = folder(object).split("/");
        for (int i = 0; i + 1 < path.length; i += 2) {
            String key = path[i].replaceAll("s$", "");
            if (List.of("cell", "cluster", "node", "server").contains(key)) {
                props.setProperty(key, path[i + 1]);
            }
        }
        return props;
    }

    /** The folder of the document holding a config object, e.g. "cells/c/nodes/n". */
    private static String folder(ObjectName object) {
        String id = object.getKeyProperty(ConfigStore.ID);
        return id.substring(0, id.indexOf('|'));
    }

    /** "WebSphere:cell=c,cluster=cl" for an existing cluster, else null. */
    public static String getTargetMapping(Session session, String cluster) throws WBIConfigException {
        return getClusterScope(session, cluster) == null ? null
                : ConfigStore.DOMAIN + ":cell=" + getCellName(session) + ",cluster=" + cluster;
    }

    /** "WebSphere:cell=c,node=n,server=s" for an existing server, else null. */
    public static String getTargetMapping(Session session, String node, String server) throws WBIConfigException {
        return getServerScope(session, node, server) == null ? null
                : ConfigStore.DOMAIN + ":cell=" + getCellName(session) + ",node=" + node + ",server=" + server;
    }

    // ---- objects and attributes

    /** Every object of the type within the scope (itself included), never null. */
    public static ObjectName[] queryObject(Session session, ObjectName scope, String type) throws WBIConfigException {
        return call(() -> cs().queryConfigObjects(session, scope, ConfigServiceHelper.createObjectName(null, type), null));
    }

    public static ObjectName[] getObjects(Session session, String type, ObjectName scope, boolean unused)
            throws WBIConfigException {
        return queryObject(session, scope, type);
    }

    /** The first object of the type within the parent whose attribute equals the value, else null. */
    public static ObjectName findChildComponent(Session session, ObjectName parent, String childType, String value,
            String attrName) throws WBIConfigException {
        for (ObjectName child : queryObject(session, parent, childType)) {
            if (value != null && value.equals(getAttribute(session, child, attrName))) {
                return child;
            }
        }
        return null;
    }

    /** The attribute value as a String (null when unset). */
    public static String getAttribute(Session session, ObjectName object, String attr) throws WBIConfigException {
        Object value = getAttributeObj(session, object, attr);
        return value == null ? null : value.toString();
    }

    public static Object getAttributeObj(Session session, ObjectName object, String attr) throws WBIConfigException {
        return call(() -> cs().getAttribute(session, object, attr));
    }

    public static Object showAttribute(Session session, ObjectName object, String attr) throws WBIConfigException {
        return getAttributeObj(session, object, attr);
    }

    public static void setAttributes(Session session, ObjectName object, AttributeList attributes) throws WBIConfigException {
        call(() -> {
            cs().setAttributes(session, object, attributes);
            return null;
        });
    }

    public static ObjectName createConfigData(Session session, ObjectName parent, String attrName, String type,
            AttributeList attributes) throws WBIConfigException {
        return call(() -> cs().createConfigData(session, parent, attrName, type, attributes));
    }

    public static void deleteConfigData(Session session, ObjectName object) throws WBIConfigException {
        call(() -> {
            cs().deleteConfigData(session, object);
            return null;
        });
    }

    // ---- variables

    /** The variable maps of the scope's own folder (not those of folders below it). */
    private static List<ObjectName> variableMaps(Session session, ObjectName scope) throws WBIConfigException {
        List<ObjectName> maps = new ArrayList<ObjectName>();
        for (ObjectName map : queryObject(session, scope, "VariableMap")) {
            if (folder(map).equals(folder(scope))) {
                maps.add(map);
            }
        }
        return maps;
    }

    private static ObjectName variable(Session session, ObjectName scope, String name) throws WBIConfigException {
        for (ObjectName map : variableMaps(session, scope)) {
            ObjectName entry = findChildComponent(session, map, "VariableSubstitutionEntry", name, "symbolicName");
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    /** The value of the variable defined at the scope, or null. */
    public static String getWasVariable(Session session, ObjectName scope, String name) throws WBIConfigException {
        ObjectName entry = variable(session, scope, name);
        return entry == null ? null : getAttribute(session, entry, "value");
    }

    /** Sets the variable at the scope, creating it (and the scope's variable map) when needed. */
    public static void createWasVariable(Session session, ObjectName scope, String name, String value)
            throws WBIConfigException {
        AttributeList attributes = new AttributeList();
        attributes.add(new Attribute("symbolicName", name));
        attributes.add(new Attribute("value", value));
        ObjectName entry = variable(session, scope, name);
        if (entry != null) {
            setAttributes(session, entry, attributes);
            return;
        }
        List<ObjectName> maps = variableMaps(session, scope);
        ObjectName map = maps.isEmpty() ? createConfigData(session, scope, "VariableMap", "VariableMap", new AttributeList())
                : maps.get(0);
        createConfigData(session, map, "entries", "VariableSubstitutionEntry", attributes);
    }

    // ---- security and ports

    private static ObjectName security(Session session) throws WBIConfigException {
        ObjectName security = first(queryObject(session, getCell(session), "Security"));
        if (security == null) {
            throw new WBIConfigException("no security configuration in cell " + getCellName(session));
        }
        return security;
    }

    public static boolean isAdminSecurityEnabled(Session session) throws WBIConfigException {
        return Boolean.TRUE.equals(getAttributeObj(session, security(session), "enabled"));
    }

    /** The primary admin id of the active user registry, or null. */
    public static String getPrimaryAdminUser(Session session) throws WBIConfigException {
        ObjectName registry = (ObjectName) getAttributeObj(session, security(session), "activeUserRegistry");
        return registry == null ? null : getAttribute(session, registry, "primaryAdminId");
    }

    /** The port of the server's WC_defaulthost end point, or null when the server (or that end point) does not exist. */
    public static String getDefaultHTTPPort(Session session, String node, String server) throws WBIConfigException {
        ObjectName nodeScope = getNodeScope(session, node);
        if (nodeScope == null) {
            return null;
        }
        for (ObjectName entry : queryObject(session, nodeScope, "ServerEntry")) {
            if (server.equals(getAttribute(session, entry, "serverName"))) {
                ObjectName endPoint = findChildComponent(session, entry, "NamedEndPoint", "WC_defaulthost", "endPointName");
                ObjectName address = endPoint == null ? null : first(queryObject(session, endPoint, "EndPoint"));
                return address == null ? null : getAttribute(session, address, "port");
            }
        }
        return null;
    }
}
