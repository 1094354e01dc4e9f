// Stand-in for the host's admin command listJDBCProviders, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.management.configservice.ConfigStore;

import java.util.ArrayList;
import java.util.List;

import javax.management.ObjectName;

/**
 * listJDBCProviders: the JDBCProvider objects defined at a scope (in the scope's own resources.xml,
 * not in those of the scopes below it), as a List of ObjectName. The scope is the parameter scope:
 * a containment path ("Cell=c", "Node=n", "Node=n:Server=s", "ServerCluster=c" or "Cluster=c") or
 * the ObjectName of the scope object; without it the command target, else the cell.
 */
public class ListJDBCProvidersCommand extends HostCommand {
    public ListJDBCProvidersCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        ObjectName scope = scopeObject();
        String scopeContext = context(scope);
        List<ObjectName> result = new ArrayList<ObjectName>();
        ObjectName pattern = ConfigServiceHelper.createObjectName(null, "JDBCProvider");
        for (ObjectName provider : getConfigService().queryConfigObjects(session(), scope, pattern, null)) {
            if (scopeContext == null || scopeContext.equals(context(provider))) {
                result.add(provider);
            }
        }
        return result;
    }

    private ObjectName scopeObject() throws Exception {
        String scope = param("scope");
        Object target;
        try {
            target = getParameter("target");
        } catch (Exception e) {
            target = null;
        }
        if (scope == null || scope.isEmpty()) {
            if (target instanceof ObjectName) {
                return (ObjectName) target;
            }
            scope = "Cell=";
        }
        if (scope.contains(ConfigStore.ID) || scope.startsWith("WebSphere:")) {
            return new ObjectName(scope);
        }
        if (scope.startsWith("Cluster=")) {
            scope = "Server" + scope;
        }
        ObjectName[] found = getConfigService().resolve(session(), scope);
        if (found == null || found.length == 0) {
            throw new IllegalArgumentException("listJDBCProviders: no such scope " + scope);
        }
        return found[0];
    }

    /** The config folder of an object: its config data id up to the '|'; null when it has none. */
    private static String context(ObjectName on) {
        String id = on.getKeyProperty(ConfigStore.ID);
        if (id == null) {
            return null;
        }
        if (id.startsWith("\"")) {
            id = ObjectName.unquote(id);
        }
        int bar = id.indexOf('|');
        return bar < 0 ? null : id.substring(0, bar);
    }
}
