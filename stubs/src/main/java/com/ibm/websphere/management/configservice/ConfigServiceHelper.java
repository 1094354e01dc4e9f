// Stand-in for the host's config service helper (ObjectName and AttributeList utilities), written from this project's callers.
package com.ibm.websphere.management.configservice;

import com.ibm.ws.management.configservice.ConfigStore;

import java.util.Hashtable;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ConfigServiceHelper {
    /** A query pattern for config objects of the type (and of that config data id, when given). */
    public static ObjectName createObjectName(Object configDataId, String type) {
        Hashtable<String, String> keys = new Hashtable<String, String>();
        keys.put(ConfigStore.TYPE, type);
        if (configDataId != null) {
            keys.put(ConfigStore.ID, configDataId.toString());
        }
        try {
            ObjectName name = new ObjectName(ConfigStore.DOMAIN, keys);
            return new ObjectName(name.getCanonicalName() + ",*");
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(type, e);
        }
    }

    /** The value of the named attribute in the list, or null. */
    public static Object getAttributeValue(AttributeList attributes, String name) {
        for (Attribute a : attributes.asList()) {
            if (a.getName().equals(name)) {
                return a.getValue();
            }
        }
        return null;
    }

    /** Sets the named attribute in the list, replacing an earlier value. */
    public static void setAttributeValue(AttributeList attributes, String name, Object value) {
        for (int i = 0; i < attributes.size(); i++) {
            if (((Attribute) attributes.get(i)).getName().equals(name)) {
                attributes.set(i, new Attribute(name, value));
                return;
            }
        }
        attributes.add(new Attribute(name, value));
    }

    /** The display name key of a config object name (its name, or its id when it has none). */
    public static String getDisplayName(ObjectName name) {
        String value = name.getKeyProperty(ConfigStore.DISPLAY_NAME);
        return value != null && value.startsWith("\"") ? ObjectName.unquote(value) : value;
    }
}
