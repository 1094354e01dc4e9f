// Stand-in for the host's stored command step data.
package com.ibm.websphere.management.cmdframework.commanddata;

public class CommandStepData extends CommandData {
    public CommandStepData(String name) {
        super(name);
    }
}
