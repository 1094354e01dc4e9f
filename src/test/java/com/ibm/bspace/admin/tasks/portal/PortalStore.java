/*
 * Lets the portal tests read back what the commands wrote: a file as UTF-8 text, and the name to
 * value pairs of a named resource environment provider at a configuration scope. The properties
 * lookup opens its own session and walks from the scope to the matching providers, then to each
 * provider's property set and its properties.
 */
package com.ibm.bspace.admin.tasks.portal;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TreeMap;

import javax.management.ObjectName;

/** What the portal tests read back: saved files, and the properties of a resource environment provider. */
final class PortalStore {
    /**
     * Not meant to be created; both members are static.
     */
    private PortalStore() {
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** name -> value of the properties of the provider at the scope (e.g. "Node=node1:Server=server1"), in a new session. */
    static TreeMap<String, String> properties(String scope, String provider) throws Exception {
        ConfigService cs = ConfigServiceFactory.getConfigService();
        Session session = new Session();
        TreeMap<String, String> result = new TreeMap<String, String>();
        // Only the first object the scope resolves to is searched.
        ObjectName at = cs.resolve(session, scope)[0];
        for (ObjectName p : cs.queryConfigObjects(session, at, ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider"), null)) {
            // Every provider with the given name at that scope is merged into one map, where a
            // later property with the same name overwrites an earlier one. The map is empty if no
            // provider matches, and TreeMap keeps the names sorted.
            if (provider.equals(cs.getAttribute(session, p, "name"))) {
                // A provider's properties sit under its J2EEResourcePropertySet child.
                ObjectName set = cs.resolve(session, p, "J2EEResourcePropertySet=")[0];
                for (ObjectName e : cs.queryConfigObjects(session, set, ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty"), null)) {
                    result.put((String) cs.getAttribute(session, e, "name"), (String) cs.getAttribute(session, e, "value"));
                }
            }
        }
        return result;
    }
}
