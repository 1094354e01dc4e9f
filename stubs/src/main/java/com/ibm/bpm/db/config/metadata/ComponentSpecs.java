// Stand-in for the host DB tooling's entry of one component in a DB design file, written from this project's callers.
package com.ibm.bpm.db.config.metadata;

public class ComponentSpecs {
    private final String component;
    private final MetadataSpecs metadataSpecs;

    public ComponentSpecs(String component, MetadataSpecs metadataSpecs) {
        this.component = component;
        this.metadataSpecs = metadataSpecs;
    }

    public String getComponent() {
        return component;
    }

    public MetadataSpecs getMetadataSpecs() {
        return metadataSpecs;
    }
}
