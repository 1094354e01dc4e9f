// Stand-in for the host's command metadata: only the command name is kept.
package com.ibm.websphere.management.cmdframework.commandmetadata;

public class CommandMetadata {
    private final String name;

    public CommandMetadata(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
