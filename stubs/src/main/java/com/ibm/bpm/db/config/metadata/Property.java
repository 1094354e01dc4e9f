// Stand-in for the host DB tooling's name/value property of a design file, written from this project's callers.
package com.ibm.bpm.db.config.metadata;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
