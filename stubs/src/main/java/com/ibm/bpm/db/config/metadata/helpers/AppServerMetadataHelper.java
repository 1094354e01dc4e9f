// Stand-in for the host DB tooling's reader of a component's app-server settings in a DB design file (or a plain
// metadata-specs file; format in MetadataUtils), written from this project's callers. The maps it builds are the
// parameters of WBIConfigDatasourceHelper.createJDBCProvider / createDataSource.
package com.ibm.bpm.db.config.metadata.helpers;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.utilities.MetadataUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public class AppServerMetadataHelper {
    private static final Logger logger = Logger.getLogger(AppServerMetadataHelper.class.getName());

    private final String component;
    private final String designFile;
    private final MetadataSpecs specs;

    public AppServerMetadataHelper(String component, String designFile) throws MetadataException {
        this.component = component;
        this.designFile = designFile;
        specs = MetadataUtils.componentSpecs(designFile, component);
        logger.fine("Read the settings of " + component + " from " + designFile);
    }

    private String as(String name) {
        return MetadataUtils.getPropValue(specs.getAppServerSpecs(), name);
    }

    private String required(String name) throws MetadataException {
        String value = as(name);
        if (value == null || value.isEmpty()) {
            throw new MetadataException("No " + name + " for " + component + " in " + designFile);
        }
        return value;
    }

    public String getDataStoreHelperClassName() throws MetadataException {
        return required("dataStoreHelperClassName");
    }

    public String getProviderType() throws MetadataException {
        return required("providerType");
    }

    public String getUsername() {
        return as("username");
    }

    public String getPassword() {
        return as("password");
    }

    /** The variables to create at the data source's scope. */
    public Map<String, String> getVarMap() {
        return new LinkedHashMap<String, String>(specs.getVariables());
    }

    /** providerType, implementationClassName, classpath, xa (Boolean): those the file gives. */
    public Map<String, Object> createJDBCProviderParam() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        for (String name : new String[] { "providerType", "implementationClassName", "classpath", "description" }) {
            if (as(name) != null) {
                params.put(name, as(name));
            }
        }
        if (as("xa") != null) {
            params.put("xa", Boolean.valueOf(as("xa")));
        }
        return params;
    }

    /** name, jndiName and dataStoreHelperClassName of the data source to create. */
    public Map<String, String> createDatasourceParam(String name, String scope, String jndiName) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("name", name);
        params.put("jndiName", jndiName);
        if (as("dataStoreHelperClassName") != null) {
            params.put("dataStoreHelperClassName", as("dataStoreHelperClassName"));
        }
        return params;
    }

    /** The data source's resource properties: name -> value. */
    public Map<String, String> createDatasourceStepParam() {
        return new LinkedHashMap<String, String>(specs.getDataSourceProperties());
    }
}
