// Stand-in for the host's admin command updatePropertyConfig, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.configservice.ConfigService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.management.ObjectName;

/**
 * updatePropertyConfig: registers the runtime properties files of propertyDirectoryName at the
 * target (clusterName, or nodeName and serverName). Each "&lt;base&gt;.properties" file becomes the
 * resource environment provider "&lt;prefix&gt;&lt;base&gt;" (e.g. Mashups_ConfigService) with one property
 * per key; keys no longer in the file are removed from the provider.
 */
public class UpdatePropertyConfigCommand extends HostCommand {
    public UpdatePropertyConfigCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        String prefix = param("prefix") == null ? "Mashups_" : param("prefix");
        return register(getConfigService(), session(), scope(target()), prefix, directory("propertyDirectoryName"));
    }

    /** Registers every properties file of the directory; returns the names of the providers written. */
    static List<String> register(ConfigService configService, Session session, ObjectName scope, String prefix, File dir)
            throws Exception {
        List<String> providers = new ArrayList<String>();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".properties"));
        if (files == null) {
            return providers;
        }
        Arrays.sort(files);
        for (File file : files) {
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            }
            String name = prefix + file.getName().substring(0, file.getName().length() - ".properties".length());
            ResourceEnvProvider provider = ResourceEnvProvider.find(configService, session, scope, name);
            for (String key : new TreeSet<String>(provider.properties().keySet())) {
                if (!props.containsKey(key)) {
                    provider.remove(key);
                }
            }
            for (String key : new TreeSet<String>(props.stringPropertyNames())) {
                if (!props.getProperty(key).equals(provider.get(key))) {
                    provider.set(key, props.getProperty(key));
                }
            }
            providers.add(name + " (" + props.size() + " properties)");
        }
        return providers;
    }
}
