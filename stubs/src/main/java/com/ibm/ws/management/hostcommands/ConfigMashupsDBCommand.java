// Stand-in for the host's admin command configMashupsDB, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.wbi.utils.configservice.WBIConfigDatasourceHelper;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.management.ObjectName;

/**
 * configMashupsDB: writes the database scripts of the web application's tables into
 * &lt;user.install.root&gt;/dbscripts/&lt;prodDirName&gt;/&lt;target&gt;/&lt;dbType&gt;/&lt;dbName&gt;/ and returns that
 * folder. target: clusterName, else nodeName_serverName, else serverName. dbType: from RDBMS
 * (DerbyEmbedded/DerbyNetwork.. give Derby, DB2zOS.. give DB2zOS) or else from the JDBC provider of
 * the command target (the data source): Derby, DB2, Oracle, SQLServer or Informix. dbName: the last
 * element of dbName (default BSPACE). Files: createTables.sql (tables in schemaName, default
 * IBMBUSSP), createDBTables.sh (runs it), configBusinessSpaceDB.sh (creates the database where the
 * type needs it, then runs createDBTables.sh); for Derby also executeDerbyScripts.ant/.sh/.bat.
 */
public class ConfigMashupsDBCommand extends HostCommand {
    /** The stores of the runtime that get a table each. */
    private static final String[] TABLES = { "AC", "CATALOG", "NAVIGATION", "LAYOUT", "PREFERENCE", "COMMUNITY",
            "SPACES", "TEMPLATE", "FILESTORE" };

    public ConfigMashupsDBCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        String cluster = param("clusterName");
        String node = param("nodeName");
        String server = param("serverName");
        String target;
        if (cluster != null && !cluster.isEmpty()) {
            target = cluster;
        } else if (node != null && !node.isEmpty() && server != null && !server.isEmpty()) {
            target = node + "_" + server;
        } else if (server != null && !server.isEmpty()) {
            target = server;
        } else {
            throw new IllegalArgumentException("configMashupsDB: clusterName or serverName is required");
        }
        String prodDir = param("prodDirName", "BusinessSpace");
        String dbName = param("dbName", "BSPACE");
        String schema = param("schemaName", "IBMBUSSP");
        String dbType = dbType();
        String profile = System.getProperty("user.install.root");
        File dir = new File(profile, "dbscripts" + File.separator + prodDir + File.separator + target + File.separator
                + dbType + File.separator + new File(dbName).getName());
        dir.mkdirs();

        StringBuilder sql = new StringBuilder("-- Tables of the web application in schema " + schema + "\n");
        if (!dbType.equals("Derby")) {
            sql.append("CREATE SCHEMA ").append(schema).append(";\n");
        }
        String tablespace = param("tablespaceNamePrefix", "");
        for (String table : TABLES) {
            sql.append("CREATE TABLE ").append(schema).append('.').append(table)
                    .append(" (ID VARCHAR(128) NOT NULL PRIMARY KEY, OWNER VARCHAR(256), MODIFIED TIMESTAMP, DATA BLOB)");
            if (!tablespace.isEmpty() && dbType.startsWith("DB2")) {
                sql.append(" IN ").append(tablespace).append("TS");
            }
            sql.append(";\n");
        }
        write(dir, "createTables.sql", sql.toString());

        String user = param("dbusername", "");
        String run;
        String create;
        switch (dbType) {
            case "Derby":
                run = "\"$WAS_HOME/derby/bin/embedded/ij.sh\" -p ij.properties createTables.sql";
                create = "# Derby creates the database on first connect (create=true in ij.properties)";
                write(dir, "ij.properties", "ij.database=jdbc:derby:" + dbName.replace('\\', '/') + ";create=true\n");
                writeDerbyScripts(dir, dbName, profile);
                break;
            case "Oracle":
                run = "sqlplus " + user + "@" + new File(dbName).getName() + " @createTables.sql";
                create = "# the Oracle database " + dbName + " must exist";
                break;
            case "SQLServer":
                run = "sqlcmd -U " + user + " -d " + new File(dbName).getName() + " -i createTables.sql";
                create = "sqlcmd -U " + user + " -Q \"CREATE DATABASE " + new File(dbName).getName() + "\"";
                break;
            case "Informix":
                run = "dbaccess " + new File(dbName).getName() + " createTables.sql";
                create = "echo 'CREATE DATABASE " + new File(dbName).getName() + " WITH LOG' | dbaccess - -";
                break;
            default:
                run = "db2 connect to " + new File(dbName).getName() + (user.isEmpty() ? "" : " user " + user) + " && db2 -tvf createTables.sql";
                create = dbType.equals("DB2zOS") ? "# the DB2 for z/OS database is created by the DBA (location "
                        + param("locationName") + ")" : "db2 create database " + new File(dbName).getName() + " using codeset UTF-8";
                break;
        }
        write(dir, "createDBTables.sh", "#!/bin/sh\n# Creates the tables of schema " + schema + " in " + dbName + "\n"
                + "cd \"$(dirname \"$0\")\"\n" + run + "\n");
        write(dir, "configBusinessSpaceDB.sh", "#!/bin/sh\n# Creates the database " + dbName + " (" + dbType
                + ") and its tables\ncd \"$(dirname \"$0\")\"\n" + create + "\n./createDBTables.sh\n");
        for (File script : dir.listFiles((d, n) -> n.endsWith(".sh"))) {
            script.setExecutable(true);
        }
        return dir.getAbsolutePath();
    }

    private String dbType() throws Exception {
        String rdbms = param("RDBMS");
        String text = rdbms;
        if (text == null || text.isEmpty()) {
            Object target = getParameter("target");
            if (target instanceof ObjectName) {
                text = WBIConfigDatasourceHelper.getProviderTypeForDS(session(), (ObjectName) target);
            }
        }
        String t = text == null ? "" : text.toLowerCase();
        if (t.contains("derby")) {
            return "Derby";
        }
        if (t.contains("zos") || t.contains("os390")) {
            return "DB2zOS";
        }
        if (t.contains("db2")) {
            return "DB2";
        }
        if (t.contains("oracle")) {
            return "Oracle";
        }
        if (t.contains("sql server") || t.contains("sqlserver") || t.contains("mssql")) {
            return "SQLServer";
        }
        if (t.contains("informix")) {
            return "Informix";
        }
        throw new IllegalArgumentException("configMashupsDB: unknown database type " + text);
    }

    private void writeDerbyScripts(File dir, String dbName, String profile) throws Exception {
        String sqlDir = dir.getAbsolutePath().replace('\\', '/');
        write(dir, "executeDerbyScripts.ant", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<project name=\"executeDerbyScripts\" default=\"run\">\n"
                + "  <property name=\"profilePath.unix\" value=\"" + profile.replace('\\', '/') + "\"/>\n"
                + "  <property name=\"was.install.root\" value=\"" + String.valueOf(System.getProperty("was.install.root")).replace('\\', '/') + "\"/>\n"
                + "  <property name=\"DB_NAME\" value=\"" + dbName.replace('\\', '/') + "\"/>\n"
                + "  <property name=\"SQLCOPY_DIR\" value=\"" + sqlDir + "\"/>\n"
                + "  <target name=\"run\">\n"
                + "    <sql driver=\"org.apache.derby.jdbc.EmbeddedDriver\" url=\"jdbc:derby:${DB_NAME};create=true\"\n"
                + "         userid=\"\" password=\"\" src=\"${SQLCOPY_DIR}/createTables.sql\"/>\n"
                + "  </target>\n"
                + "</project>\n");
        write(dir, "executeDerbyScripts.sh", "#!/bin/sh\n# Runs the Derby scripts of the profile\n"
                + "PROFILE_ROOT=<PROFILE-ROOT>\n\"$PROFILE_ROOT/bin/ws_ant.sh\" -f \"" + sqlDir + "/executeDerbyScripts.ant\"\n");
        write(dir, "executeDerbyScripts.bat", "@REM Runs the Derby scripts of the profile\r\n"
                + "set PROFILE_ROOT=<PROFILE-ROOT>\r\n\"%PROFILE_ROOT%\\bin\\ws_ant.bat\" -f \"" + sqlDir + "/executeDerbyScripts.ant\"\r\n");
    }

    private static void write(File dir, String name, String content) throws Exception {
        Files.write(new File(dir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
}
