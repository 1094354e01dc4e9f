// Stand-in for the host's admin command updateBlobConfig, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.configservice.ConfigService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.ObjectName;

/**
 * updateBlobConfig: stores the XML configuration files of propertyDirectoryName (the catalogs:
 * catalog_default.xml and the widget catalogs it includes) as blobs at the target (clusterName, or
 * nodeName and serverName): one property per file of the resource environment provider
 * "&lt;prefix&gt;BlobConfig", named after the file, whose value is the file's content.
 */
public class UpdateBlobConfigCommand extends HostCommand {
    public UpdateBlobConfigCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        String prefix = param("prefix") == null ? "Mashups_" : param("prefix");
        return store(getConfigService(), session(), scope(target()), prefix + "BlobConfig", directory("propertyDirectoryName"));
    }

    /** Stores the directory's XML files as properties of the provider of that name; returns their names. */
    static List<String> store(ConfigService configService, Session session, ObjectName scope, String providerName, File dir)
            throws Exception {
        List<String> stored = new ArrayList<String>();
        File[] files = dir.listFiles((d, n) -> n.toLowerCase().endsWith(".xml"));
        if (files == null || files.length == 0) {
            return stored;
        }
        Arrays.sort(files);
        ResourceEnvProvider provider = ResourceEnvProvider.find(configService, session, scope, providerName);
        for (File file : files) {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            if (!content.equals(provider.get(file.getName()))) {
                provider.set(file.getName(), content);
            }
            stored.add(file.getName());
        }
        return stored;
    }
}
