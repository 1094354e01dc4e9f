// Stand-in for the host's JDBC provider / data source helper, written from this project's callers. Everything goes
// through the ConfigService, so the store keeps it: a JDBCProvider sits in the resources.xml of its scope and holds
// its DataSource objects; a data source's resource properties are J2EEResourceProperty objects (name, value, type)
// in its J2EEResourcePropertySet (attribute propertySet).
// Scope strings: Cell=c, Node=n, Node=n:Server=s, Cluster=c (a ServerCluster), ServerCluster=c.
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.management.configservice.ConfigStore;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

public class WBIConfigDatasourceHelper {
    private static final Logger logger = Logger.getLogger(WBIConfigDatasourceHelper.class.getName());

    /** Provider parameters (createJDBCProvider) that become JDBCProvider attributes of the same name. */
    private static final String[] PROVIDER_ATTRS = { "name", "description", "providerType", "implementationClassName",
            "classpath", "xa" };

    /** The first DataSource under the scope whose jndiName is jndiName, else null. */
    public static ObjectName getDataSourcebyJndiName(Session session, String scope, String jndiName) throws WBIConfigException {
        try {
            ConfigService cs = configService();
            for (ObjectName scopeObject : cs.resolve(session, toContainmentPath(scope))) {
                for (ObjectName ds : cs.resolve(session, scopeObject, "DataSource")) {
                    if (jndiName != null && jndiName.equals(cs.getAttribute(session, ds, "jndiName"))) {
                        return ds;
                    }
                }
            }
            return null;
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot look up the data source " + jndiName + " at " + scope, e);
        }
    }

    /**
     * The value of the data source's resource property prop, or null when it has none. No data source (null) has no
     * properties: BSpaceConfigureDBTask.removeCurrentSQLID asks for jdbc/mashupDS, absent when another product's data
     * source is used.
     */
    public static String getDatasourceProperty(Session session, ObjectName ds, String prop) throws WBIConfigException {
        if (ds == null) {
            return null;
        }
        try {
            ObjectName property = findProperty(session, ds, prop);
            return property == null ? null : (String) configService().getAttribute(session, property, "value");
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot read the property " + prop + " of " + ds, e);
        }
    }

    /** The providerType of the JDBC provider that holds the data source. */
    public static String getProviderTypeForDS(Session session, ObjectName ds) throws WBIConfigException {
        checkDataSource(ds);
        try {
            ConfigService cs = configService();
            String id = ds.getKeyProperty(ConfigStore.ID);
            for (ObjectName provider : cs.resolve(session, WBIConfigServiceHelper.getCell(session), "JDBCProvider")) {
                for (ObjectName member : cs.resolve(session, provider, "DataSource")) {
                    if (member.equals(ds) || (id != null && id.equals(member.getKeyProperty(ConfigStore.ID)))) {
                        return (String) cs.getAttribute(session, provider, "providerType");
                    }
                }
            }
            throw new WBIConfigException("No JDBC provider holds the data source " + ds);
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot find the JDBC provider of " + ds, e);
        }
    }

    /** The data source's data-store helper class name. */
    public static String getHelperClassForDS(Session session, ObjectName ds) throws WBIConfigException {
        return stringAttribute(session, checkDataSource(ds), "datasourceHelperClassname");
    }

    /** The data source's component-managed authentication alias; null when it has none. */
    public static String getAuthAliasForDS(Session session, ObjectName ds) throws WBIConfigException {
        return stringAttribute(session, checkDataSource(ds), "authDataAlias");
    }

    /**
     * Creates a JDBCProvider at the scope. Parameters: name (required), description, providerType,
     * implementationClassName, classpath, xa (Boolean or "true"/"false").
     */
    public static ObjectName createJDBCProvider(Session session, String scope, Map<String, Object> params) throws WBIConfigException {
        logger.info("createJDBCProvider scope=" + scope + " params=" + params);
        Object name = params.get("name");
        if (name == null || name.toString().isEmpty()) {
            throw new WBIConfigException("createJDBCProvider: no name given");
        }
        AttributeList attrs = new AttributeList();
        for (String attr : PROVIDER_ATTRS) {
            Object value = params.get(attr);
            if (value != null) {
                attrs.add(new Attribute(attr, attr.equals("xa") ? Boolean.valueOf(value.toString()) : value.toString()));
            }
        }
        try {
            return configService().createConfigData(session, scopeObject(session, scope), "JDBCProvider", "JDBCProvider", attrs);
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot create the JDBC provider " + name + " at " + scope, e);
        }
    }

    /**
     * Creates a DataSource in the JDBC provider. cmdParams: name, jndiName (required), description,
     * dataStoreHelperClassName, componentManagedAuthenticationAlias; stepParams: resource property name -> value
     * (type java.lang.String).
     */
    public static ObjectName createDataSource(Session session, String scope, Map<String, String> cmdParams,
            Map<String, String> stepParams, ObjectName jdbcProvider) throws WBIConfigException {
        logger.info("createDataSource scope=" + scope + " provider=" + jdbcProvider + " params=" + cmdParams
                + " properties=" + stepParams);
        if (jdbcProvider == null) {
            throw new WBIConfigException("createDataSource: no JDBC provider given");
        }
        if (cmdParams.get("name") == null || cmdParams.get("jndiName") == null) {
            throw new WBIConfigException("createDataSource: name and jndiName are required");
        }
        AttributeList attrs = new AttributeList();
        add(attrs, "name", cmdParams.get("name"));
        add(attrs, "jndiName", cmdParams.get("jndiName"));
        add(attrs, "description", cmdParams.get("description"));
        add(attrs, "datasourceHelperClassname", cmdParams.get("dataStoreHelperClassName"));
        add(attrs, "authDataAlias", cmdParams.get("componentManagedAuthenticationAlias"));
        try {
            ConfigService cs = configService();
            ObjectName ds = cs.createConfigData(session, jdbcProvider, "DataSource", "DataSource", attrs);
            ObjectName propertySet = cs.createConfigData(session, ds, "propertySet", "J2EEResourcePropertySet", new AttributeList());
            if (stepParams != null) {
                for (Map.Entry<String, String> e : stepParams.entrySet()) {
                    AttributeList prop = new AttributeList();
                    add(prop, "name", e.getKey());
                    add(prop, "value", e.getValue());
                    add(prop, "type", "java.lang.String");
                    cs.createConfigData(session, propertySet, "resourceProperties", "J2EEResourceProperty", prop);
                }
            }
            return ds;
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot create the data source " + cmdParams.get("jndiName") + " at " + scope, e);
        }
    }

    /** "Cluster=c" stands for "ServerCluster=c"; every other part is a containment path part already. */
    static String toContainmentPath(String scope) throws WBIConfigException {
        if (scope == null || scope.isEmpty()) {
            throw new WBIConfigException("No scope given");
        }
        StringBuilder path = new StringBuilder();
        for (String part : scope.split(":")) {
            if (path.length() > 0) {
                path.append(':');
            }
            path.append(part.startsWith("Cluster=") ? "Server" + part : part);
        }
        return path.toString();
    }

    static ObjectName scopeObject(Session session, String scope) throws WBIConfigException {
        try {
            ObjectName[] found = configService().resolve(session, toContainmentPath(scope));
            if (found == null || found.length == 0) {
                throw new WBIConfigException("The scope " + scope + " does not exist");
            }
            return found[0];
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot resolve the scope " + scope, e);
        }
    }

    private static ObjectName findProperty(Session session, ObjectName ds, String prop)
            throws ConfigServiceException, ConnectorException {
        ConfigService cs = configService();
        Object propertySet = cs.getAttribute(session, ds, "propertySet");
        if (!(propertySet instanceof ObjectName)) {
            return null;
        }
        Object props = cs.getAttribute(session, (ObjectName) propertySet, "resourceProperties");
        if (props instanceof List) {
            for (Object p : (List<?>) props) {
                if (prop.equals(cs.getAttribute(session, (ObjectName) p, "name"))) {
                    return (ObjectName) p;
                }
            }
        }
        return null;
    }

    private static String stringAttribute(Session session, ObjectName object, String attr) throws WBIConfigException {
        try {
            Object value = configService().getAttribute(session, object, attr);
            return value == null ? null : value.toString();
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot read " + attr + " of " + object, e);
        }
    }

    private static ObjectName checkDataSource(ObjectName ds) throws WBIConfigException {
        if (ds == null) {
            throw new WBIConfigException("No data source given");
        }
        return ds;
    }

    private static void add(AttributeList attrs, String name, String value) {
        if (value != null) {
            attrs.add(new Attribute(name, value));
        }
    }

    private static ConfigService configService() {
        return ConfigServiceFactory.getConfigService();
    }
}
