// Stand-in for the host DB tooling's entry of one component in a DB design file, written from this project's callers.
package com.ibm.bpm.db.config.metadata;

public class ComponentSpecs {
    private final MetadataSpecs metadataSpecs;

    public ComponentSpecs(MetadataSpecs metadataSpecs) {
        this.metadataSpecs = metadataSpecs;
    }

    public MetadataSpecs getMetadataSpecs() {
        return metadataSpecs;
    }
}
