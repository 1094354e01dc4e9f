// Stand-in for the host's resource environment provider handling inside its admin commands, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * A ResourceEnvironmentProvider of a scope (its resources.xml) and the J2EEResourceProperty
 * entries of its property set, read and written through the config service of a session.
 */
final class ResourceEnvProvider {
    private final ConfigService configService;
    private final Session session;
    private final ObjectName propertySet;

    private ResourceEnvProvider(ConfigService configService, Session session, ObjectName propertySet) {
        this.configService = configService;
        this.session = session;
        this.propertySet = propertySet;
    }

    /** The provider of that name at the scope, created when there is none. */
    static ResourceEnvProvider find(ConfigService configService, Session session, ObjectName scope, String name)
            throws Exception {
        ObjectName found = null;
        ObjectName pattern = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
        for (ObjectName on : configService.queryConfigObjects(session, scope, pattern, null)) {
            if (name.equals(configService.getAttribute(session, on, "name"))) {
                found = on;
                break;
            }
        }
        if (found == null) {
            AttributeList attrs = new AttributeList();
            attrs.add(new Attribute("name", name));
            found = configService.createConfigData(session, scope, "ResourceEnvironmentProvider",
                    "ResourceEnvironmentProvider", attrs);
        }
        Object set = configService.getAttribute(session, found, "propertySet");
        ObjectName propertySet = set instanceof ObjectName ? (ObjectName) set : null;
        if (propertySet == null) {
            propertySet = configService.createConfigData(session, found, "propertySet", "J2EEResourcePropertySet",
                    new AttributeList());
        }
        return new ResourceEnvProvider(configService, session, propertySet);
    }

    /** The properties by name, in document order (a later duplicate name is not listed). */
    Map<String, ObjectName> properties() throws Exception {
        Map<String, ObjectName> result = new LinkedHashMap<String, ObjectName>();
        ObjectName pattern = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
        for (ObjectName on : configService.queryConfigObjects(session, propertySet, pattern, null)) {
            String name = (String) configService.getAttribute(session, on, "name");
            if (name != null && !result.containsKey(name)) {
                result.put(name, on);
            }
        }
        return result;
    }

    /** The value of the property; null when there is no such property. */
    String get(String name) throws Exception {
        ObjectName on = properties().get(name);
        return on == null ? null : (String) configService.getAttribute(session, on, "value");
    }

    /** Sets the property, creating it when it is missing. */
    void set(String name, String value) throws Exception {
        ObjectName on = properties().get(name);
        AttributeList attrs = new AttributeList();
        attrs.add(new Attribute("value", value));
        if (on != null) {
            configService.setAttributes(session, on, attrs);
        } else {
            attrs.add(0, new Attribute("name", name));
            configService.createConfigData(session, propertySet, "resourceProperties", "J2EEResourceProperty", attrs);
        }
    }

    /** Deletes the property; false when there was none. */
    boolean remove(String name) throws Exception {
        ObjectName on = properties().get(name);
        if (on == null) {
            return false;
        }
        configService.deleteConfigData(session, on);
        return true;
    }
}
