// Stand-in for the host DB tooling's DDL settings of a provider (the type of TemplateDDLProviderBase.metadata),
// written from this project's callers.
package com.ibm.bpm.db.config.ddl.providers.base;

import com.ibm.bpm.db.config.metadata.Property;

import java.util.List;

public class DDLMetadata {
    private final String component;
    private final String dbTypeName;
    private final List<Property> databaseProperties;

    public DDLMetadata(String component, String dbTypeName, List<Property> databaseProperties) {
        this.component = component;
        this.dbTypeName = dbTypeName;
        this.databaseProperties = databaseProperties;
    }

    public String getComponent() {
        return component;
    }

    /** The database type, e.g. DB2, DB2zOS, Oracle, SQLServer, Derby (the template folder name). */
    public String getDbTypeName() {
        return dbTypeName;
    }

    /** The DDL properties (databaseName, schemaName, tablespace_prefix, ...). */
    public List<Property> getDatabaseProperties() {
        return databaseProperties;
    }
}
