// Stand-in for the host DB tooling's metadata utilities, written from this project's callers.
//
// Design-file format (this stand-in's own, the plainest that serves the callers): a java.util.Properties
// file, read in file order.
//
//   Full DB design file: the marker  designFile=true  and keys prefixed by the component id:
//       WBI_BSPACE.db.<name>=<value>      database (DDL) property    -> MetadataSpecs.getDatabaseSpecs()
//       WBI_BSPACE.as.<name>=<value>      app-server property        -> MetadataSpecs.getAppServerSpecs()
//       WBI_BSPACE.var.<NAME>=<value>     variable at the data source's scope   -> AppServerMetadataHelper.getVarMap()
//       WBI_BSPACE.dsprop.<name>=<value>  resource property of the data source  -> createDatasourceStepParam()
//   Plain metadata-specs file (one component): the same keys without the "<component>." prefix and
//   without the marker, e.g.  db.schemaName=BSPACE.
//
// "db" names read by the callers: databaseName, schemaName, tablespace_prefix, tablespace_dir, stogrp1,
// bufferpool2, bufferpool3, bufferpool6 (TemplateDDLProviderBase fills SQL templates with them).
// "as" names: dataStoreHelperClassName, providerType, implementationClassName, classpath, xa, username,
// password, dbConnectionLocation.
package com.ibm.bpm.db.config.utilities;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bpm.db.config.metadata.DbDesignSpecsFactory;
import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.metadata.Property;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MetadataUtils {
    public static final String DESIGN_MARKER = "designFile";

    /** True for a full DB design file (marker designFile=true), false for a plain metadata-specs file. */
    public static boolean isDbDesignFile(String file) throws MetadataException {
        return isDesign(readFile(file));
    }

    /** A plain metadata-specs file as a MetadataSpecs. */
    public static Object loadSpecs(String file) throws MetadataException {
        Map<String, String> content = readFile(file);
        if (isDesign(content)) {
            throw new MetadataException(file + " is a DB design file, not a metadata-specs file");
        }
        MetadataSpecs specs = toSpecs(content, "");
        if (specs == null) {
            throw new MetadataException(file + " holds no db., as., var. or dsprop. keys");
        }
        return specs;
    }

    /** The settings of the component in a full DB design file, or those of a plain metadata-specs file. */
    public static MetadataSpecs componentSpecs(String file, String component) throws MetadataException {
        return isDbDesignFile(file) ? DbDesignSpecsFactory.INSTANCE.create(file).getComponentSpecs(component).getMetadataSpecs()
                : (MetadataSpecs) loadSpecs(file);
    }

    /** The value of the last property with that name, or null. */
    public static String getPropValue(List<Property> props, String name) {
        String value = null;
        if (props != null) {
            for (Property p : props) {
                if (p.getName().equals(name)) {
                    value = p.getValue();
                }
            }
        }
        return value;
    }

    public static boolean isDesign(Map<String, String> content) {
        return "true".equalsIgnoreCase(content.get(DESIGN_MARKER));
    }

    /** The keys of the file in file order (the last of duplicate keys wins). */
    public static Map<String, String> readFile(String file) throws MetadataException {
        if (file == null) {
            throw new MetadataException("No design file given");
        }
        final Map<String, String> ordered = new LinkedHashMap<String, String>();
        Properties reader = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                ordered.remove(key);
                ordered.put((String) key, ((String) value).trim());
                return super.put(key, value);
            }
        };
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            reader.load(in);
        } catch (IOException | IllegalArgumentException e) {
            throw new MetadataException("Cannot read the design file " + file + ": " + e, e);
        }
        return ordered;
    }

    /** The specs of the keys under prefix ("" or "component."), or null when there are none. */
    public static MetadataSpecs toSpecs(Map<String, String> content, String prefix) {
        List<Property> db = new ArrayList<Property>();
        List<Property> as = new ArrayList<Property>();
        Map<String, String> vars = new LinkedHashMap<String, String>();
        Map<String, String> dsProps = new LinkedHashMap<String, String>();
        boolean any = false;
        for (Map.Entry<String, String> e : content.entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                continue;
            }
            String key = e.getKey().substring(prefix.length());
            int dot = key.indexOf('.');
            if (dot <= 0 || dot == key.length() - 1) {
                continue;
            }
            String section = key.substring(0, dot);
            String name = key.substring(dot + 1);
            if (section.equals("db")) {
                db.add(new Property(name, e.getValue()));
            } else if (section.equals("as")) {
                as.add(new Property(name, e.getValue()));
            } else if (section.equals("var")) {
                vars.put(name, e.getValue());
            } else if (section.equals("dsprop")) {
                dsProps.put(name, e.getValue());
            } else {
                continue;
            }
            any = true;
        }
        return any ? new MetadataSpecs(db, as, vars, dsProps) : null;
    }
}
