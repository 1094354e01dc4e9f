// Stand-in for the host DB tooling's reader of DB design files, written from this project's callers.
package com.ibm.bpm.db.config.metadata;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bpm.db.config.utilities.MetadataUtils;

import java.util.Map;

public class DbDesignSpecsFactory {
    public static final DbDesignSpecsFactory INSTANCE = new DbDesignSpecsFactory();

    private DbDesignSpecsFactory() {
    }

    /** Reads a full DB design file (see MetadataUtils for the format). */
    public DbDesignSpecs create(String file) throws MetadataException {
        Map<String, String> design = MetadataUtils.readFile(file);
        if (!MetadataUtils.isDesign(design)) {
            throw new MetadataException(file + " is not a DB design file (no " + MetadataUtils.DESIGN_MARKER + "=true)");
        }
        return new DbDesignSpecs(file, design);
    }
}
