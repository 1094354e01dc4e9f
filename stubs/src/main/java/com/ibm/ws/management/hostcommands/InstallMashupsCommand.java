// Stand-in for the host's admin command installMashups, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.application.AppTarget;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.management.ObjectName;

/**
 * installMashups: sets the web application up at the target (clusterName, or nodeName and
 * serverName), in this order:
 * <ol>
 * <li>installs every .ear of earDirectoryName as "&lt;ear name without .ear&gt;&lt;appNameSuffix&gt;"
 * (as deployMashupsEAR);</li>
 * <li>writes the resource environment provider "&lt;prefix&gt;Endpoints" (prefix default "Mashups_")
 * with a property set holding the property endpointIDs, empty when new, and binds the endpoints of
 * the files in endpointBindingDirectoryName, when given (as updateEndpointBinding);</li>
 * <li>publishes the spaces of spaceDirectoryName and the templates of spaceTemplateDirectoryName
 * (as updateSpace / updateSpaceTemplate);</li>
 * <li>registers the properties files of propertyDirectoryName (as updatePropertyConfig), its XML
 * files as blobs of "&lt;prefix&gt;BlobConfig" (as updateBlobConfig) and the XML files of
 * contextMenuDirectoryName as blobs of "&lt;prefix&gt;ContextMenu".</li>
 * </ol>
 * Directory parameters that are missing or name no directory are skipped (logged). Result: a
 * summary of what was done.
 */
public class InstallMashupsCommand extends HostCommand {
    public InstallMashupsCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        AppTarget target = target();
        ObjectName scope = scope(target);
        String prefix = param("prefix", "Mashups_");
        List<String> done = new ArrayList<String>();

        File ears = optionalDirectory("earDirectoryName");
        if (ears != null) {
            done.add("applications " + DeployMashupsEARCommand.deploy(session(), ears, param("appNameSuffix"), target));
        }

        String endpointsProvider = (prefix + "Endpoints").trim();
        ResourceEnvProvider provider = ResourceEnvProvider.find(getConfigService(), session(), scope, endpointsProvider);
        if (provider.get(UpdateEndpointBindingCommand.ENDPOINT_IDS) == null) {
            provider.set(UpdateEndpointBindingCommand.ENDPOINT_IDS, "");
        }
        File endpoints = optionalDirectory("endpointBindingDirectoryName");
        done.add(endpoints == null ? endpointsProvider
                : UpdateEndpointBindingCommand.bind(getConfigService(), session(), scope, endpointsProvider, endpoints, false));

        File spaces = optionalDirectory("spaceDirectoryName");
        if (spaces != null) {
            done.add("spaces " + ArchivePublisher.publish(session(), spaces, "com.ibm.mashups.directory.spaces", "importSpaces.txt", false));
        }
        File templates = optionalDirectory("spaceTemplateDirectoryName");
        if (templates != null) {
            done.add("templates " + ArchivePublisher.publish(session(), templates, "com.ibm.mashups.directory.templates",
                    "importTemplates.txt", false));
        }
        File properties = optionalDirectory("propertyDirectoryName");
        if (properties != null) {
            done.add("property config " + UpdatePropertyConfigCommand.register(getConfigService(), session(), scope, prefix, properties));
            done.add(prefix + "BlobConfig " + UpdateBlobConfigCommand.store(getConfigService(), session(), scope,
                    prefix + "BlobConfig", properties));
        }
        File contextMenus = optionalDirectory("contextMenuDirectoryName");
        if (contextMenus != null) {
            done.add(prefix + "ContextMenu " + UpdateBlobConfigCommand.store(getConfigService(), session(), scope,
                    prefix + "ContextMenu", contextMenus));
        }
        return "installMashups on " + target + ": " + String.join("; ", done);
    }

    private File optionalDirectory(String name) {
        String value = param(name);
        if (value == null || value.isEmpty() || !new File(value).isDirectory()) {
            logger().info(getName() + ": " + name + " " + value + " is no directory, skipped");
            return null;
        }
        return new File(value);
    }
}
