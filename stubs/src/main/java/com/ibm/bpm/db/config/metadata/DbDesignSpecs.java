// Stand-in for the host DB tooling's parsed DB design file (see MetadataUtils for the format), written from this
// project's callers.
package com.ibm.bpm.db.config.metadata;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bpm.db.config.utilities.MetadataUtils;

import java.util.Map;

public class DbDesignSpecs {
    private final String file;
    private final Map<String, String> design;

    public DbDesignSpecs(String file, Map<String, String> design) {
        this.file = file;
        this.design = design;
    }

    /** The settings of one component: the design file's keys that start with "component.". */
    public ComponentSpecs getComponentSpecs(String component) throws MetadataException {
        MetadataSpecs specs = MetadataUtils.toSpecs(design, component + ".");
        if (specs == null) {
            throw new MetadataException("Component " + component + " is not in the DB design file " + file);
        }
        return new ComponentSpecs(specs);
    }
}
