// Stand-in for the host DB tooling's settings of one component (see MetadataUtils for the file format),
// written from this project's callers.
package com.ibm.bpm.db.config.metadata;

import java.util.List;
import java.util.Map;

public class MetadataSpecs {
    private final List<Property> databaseSpecs;
    private final List<Property> appServerSpecs;
    private final Map<String, String> variables;
    private final Map<String, String> dataSourceProperties;

    public MetadataSpecs(List<Property> databaseSpecs, List<Property> appServerSpecs, Map<String, String> variables,
            Map<String, String> dataSourceProperties) {
        this.databaseSpecs = databaseSpecs;
        this.appServerSpecs = appServerSpecs;
        this.variables = variables;
        this.dataSourceProperties = dataSourceProperties;
    }

    /** The DDL properties (section "db"), in file order. */
    public List<Property> getDatabaseSpecs() {
        return databaseSpecs;
    }

    /** The data-source side properties (section "as"), in file order. */
    public List<Property> getAppServerSpecs() {
        return appServerSpecs;
    }

    /** The variables to create at the data source's scope (section "var"). */
    public Map<String, String> getVariables() {
        return variables;
    }

    /** The data source's resource properties (section "dsprop"). */
    public Map<String, String> getDataSourceProperties() {
        return dataSourceProperties;
    }
}
