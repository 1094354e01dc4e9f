// Stand-in for the host DB tooling's base of template-driven DDL providers, written from this project's callers.
//
// Templates: class-path resources of the provider's class loader, under
//     ddl/<component>/<dbTypeName>/templates.list   one template file name a line ('#' comments)
//     ddl/<component>/<dbTypeName>/<file>           each template, written to <outputDir>/<file>
// generateDDL replaces each token @NAME@ by a database property: NAME itself (e.g. @schemaName@) or one of the
// tokens SCHEMA, DBNAME, TSDIR, STOGRP, TSPREFIX, BPINDEX, BPLOB, BP32K (table TOKENS); a token without a value
// is left in place and logged.
package com.ibm.bpm.db.config.ddl.providers.base;

import com.ibm.bpm.db.config.exceptions.DBddlException;
import com.ibm.bpm.db.config.metadata.Property;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateDDLProviderBase {
    private static final Logger logger = Logger.getLogger(TemplateDDLProviderBase.class.getName());
    private static final Pattern TOKEN = Pattern.compile("@([A-Za-z0-9_]+)@");
    private static final Map<String, String> TOKENS = new HashMap<String, String>();
    static {
        TOKENS.put("SCHEMA", "schemaName");
        TOKENS.put("DBNAME", "databaseName");
        TOKENS.put("TSDIR", "tablespace_dir");
        TOKENS.put("STOGRP", "stogrp1");
        TOKENS.put("TSPREFIX", "tablespace_prefix");
        TOKENS.put("BPINDEX", "bufferpool2");
        TOKENS.put("BPLOB", "bufferpool3");
        TOKENS.put("BP32K", "bufferpool6");
    }

    protected DDLMetadata metadata;
    private String outputDir;

    /** Called by the host's DDL generator before generateDDL. */
    public void setup(String component, String dbTypeName, List<Property> databaseProperties, String outputDir) {
        this.metadata = new DDLMetadata(component, dbTypeName, new ArrayList<Property>(databaseProperties));
        this.outputDir = outputDir;
    }

    public String getOutputDir() {
        return outputDir;
    }

    /** Writes the component's SQL templates for the database type, filled, into the output folder. */
    public void generateDDL() throws DBddlException {
        if (metadata == null || outputDir == null) {
            throw new DBddlException("The DDL provider " + getClass().getName() + " is not set up");
        }
        String folder = "ddl/" + metadata.getComponent() + "/" + metadata.getDbTypeName() + "/";
        List<String> templates = new ArrayList<String>();
        try {
            String index = readResource(folder + "templates.list");
            if (index == null) {
                throw new DBddlException("No SQL templates for component " + metadata.getComponent() + " and database type "
                        + metadata.getDbTypeName() + " (" + folder + "templates.list)");
            }
            for (String line : index.split("\\R")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    templates.add(line);
                }
            }
            Path out = Paths.get(outputDir);
            Files.createDirectories(out);
            for (String name : templates) {
                String template = readResource(folder + name);
                if (template == null) {
                    throw new DBddlException("Missing SQL template " + folder + name);
                }
                Files.write(out.resolve(name), fill(template, name).getBytes(StandardCharsets.UTF_8));
                logger.info("Wrote " + out.resolve(name));
            }
        } catch (IOException e) {
            throw new DBddlException("Cannot write the DDL to " + outputDir + ": " + e, e);
        }
    }

    private String fill(String template, String name) {
        Map<String, String> values = new HashMap<String, String>();
        for (Property p : metadata.getDatabaseProperties()) {
            values.put(p.getName(), p.getValue());
        }
        Set<String> missing = new LinkedHashSet<String>();
        Matcher m = TOKEN.matcher(template);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String token = m.group(1);
            String value = values.get(TOKENS.containsKey(token) ? TOKENS.get(token) : token);
            if (value == null) {
                missing.add(m.group());
                value = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        if (!missing.isEmpty()) {
            logger.warning(name + ": no value for " + missing + ", left in place");
        }
        return sb.toString();
    }

    private String readResource(String path) throws IOException {
        ClassLoader loader = getClass().getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0;) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        }
    }
}
