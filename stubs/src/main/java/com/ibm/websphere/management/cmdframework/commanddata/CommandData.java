// Stand-in for the host's stored command data: only the command name is kept.
package com.ibm.websphere.management.cmdframework.commanddata;

public class CommandData {
    private final String name;

    public CommandData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
