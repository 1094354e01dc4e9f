// Stand-in for the host's admin command updateEndpointBinding, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.configservice.ConfigService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * updateEndpointBinding: binds the endpoints defined in the XML files of
 * endpointBindingDirectoryName as properties of the resource environment provider
 * "&lt;prefix&gt;Endpoints" (prefix default "Mashups_") at the target (clusterName, or nodeName and
 * serverName): "&lt;id&gt;.name", ".description", ".type", ".url", ".version" per endpoint and
 * "endpointIDs", the ';'-separated list of the bound ids.
 * <p>
 * File format (the one the widget archives' endpoints/*.xml use): elements Endpoint (any prefix,
 * e.g. tns:Endpoint) with child elements id, type, version, url, name, description and an optional
 * attribute action: add (only when not bound yet), update (only when bound), addUpdate (default)
 * or delete. With clean=true every property of the provider is removed first, so exactly the
 * endpoints of the files stay bound.
 */
public class UpdateEndpointBindingCommand extends HostCommand {
    private static final Logger logger = Logger.getLogger(UpdateEndpointBindingCommand.class.getName());

    static final String ENDPOINT_IDS = "endpointIDs";

    public UpdateEndpointBindingCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        return bind(getConfigService(), session(), scope(target()), (param("prefix", "Mashups_") + "Endpoints").trim(),
                directory("endpointBindingDirectoryName"), flag("clean"));
    }

    /** One endpoint definition read from a file. */
    static final class Endpoint {
        String id, type, version, url, name, description, action;
    }

    /** Binds the endpoints of the directory's XML files on the provider; returns a summary. */
    static String bind(ConfigService configService, Session session, ObjectName scope, String providerName, File dir,
            boolean clean) throws Exception {
        List<Endpoint> endpoints = new ArrayList<Endpoint>();
        File[] files = dir.listFiles((d, n) -> n.toLowerCase().endsWith(".xml"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                List<Endpoint> read = read(file);
                logger.log(Level.FINE, file + ": " + read.size() + " endpoint(s)");
                endpoints.addAll(read);
            }
        }
        ResourceEnvProvider provider = ResourceEnvProvider.find(configService, session, scope, providerName);
        Set<String> ids = new LinkedHashSet<String>();
        if (clean) {
            for (String name : provider.properties().keySet()) {
                provider.remove(name);
            }
        } else {
            String existing = provider.get(ENDPOINT_IDS);
            if (existing != null) {
                for (String id : existing.split(";")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
        }
        int bound = 0;
        int removed = 0;
        for (Endpoint e : endpoints) {
            if (e.id == null || e.id.trim().isEmpty()) {
                continue;
            }
            String id = e.id.trim();
            String action = e.action == null || e.action.isEmpty() ? "addUpdate" : e.action;
            boolean exists = ids.contains(id);
            if ("delete".equalsIgnoreCase(action)) {
                if (exists) {
                    ids.remove(id);
                    for (Map.Entry<String, ObjectName> p : provider.properties().entrySet()) {
                        if (p.getKey().startsWith(id + ".")) {
                            provider.remove(p.getKey());
                        }
                    }
                    removed++;
                }
                continue;
            }
            boolean add = "add".equalsIgnoreCase(action);
            boolean update = "update".equalsIgnoreCase(action);
            if (!add && !update && !"addUpdate".equalsIgnoreCase(action)) {
                logger.log(Level.WARNING, "endpoint " + id + ": unknown action " + action + ", skipped");
                continue;
            }
            if ((add && exists) || (update && !exists)) {
                continue;
            }
            ids.add(id);
            setIfGiven(provider, id + ".name", e.name);
            setIfGiven(provider, id + ".description", e.description);
            setIfGiven(provider, id + ".type", e.type);
            setIfGiven(provider, id + ".url", e.url);
            setIfGiven(provider, id + ".version", e.version);
            bound++;
        }
        provider.set(ENDPOINT_IDS, String.join(";", ids));
        String summary = providerName + ": " + bound + " endpoint(s) bound, " + removed + " removed, endpointIDs=" + ids;
        logger.log(Level.INFO, summary);
        return summary;
    }

    private static void setIfGiven(ResourceEnvProvider provider, String name, String value) throws Exception {
        if (value != null) {
            provider.set(name, value);
        }
    }

    /** The endpoints defined in one file (elements matched by local name, any namespace prefix). */
    static List<Endpoint> read(File file) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        final List<Endpoint> result = new ArrayList<Endpoint>();
        factory.newSAXParser().parse(file, new DefaultHandler() {
            private Endpoint current;
            private StringBuilder text;

            private String local(String qName) {
                return qName.substring(qName.indexOf(':') + 1);
            }

            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                if ("endpoint".equalsIgnoreCase(local(qName))) {
                    current = new Endpoint();
                    current.action = attributes.getValue("action");
                }
                text = new StringBuilder();
            }

            public void characters(char[] ch, int start, int length) {
                if (text != null) {
                    text.append(ch, start, length);
                }
            }

            public void endElement(String uri, String localName, String qName) {
                String name = local(qName).toLowerCase();
                String value = text == null ? null : text.toString().trim();
                text = null;
                if (current == null) {
                    return;
                }
                switch (name) {
                    case "endpoint": result.add(current); current = null; break;
                    case "id": current.id = value; break;
                    case "type": current.type = value; break;
                    case "version": current.version = value; break;
                    case "url": current.url = value; break;
                    case "name": current.name = value; break;
                    case "description": current.description = value; break;
                    default: break;
                }
            }
        });
        return result;
    }
}
