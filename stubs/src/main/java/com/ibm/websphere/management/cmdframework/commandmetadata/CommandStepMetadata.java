// Stand-in for the host's command step metadata.
package com.ibm.websphere.management.cmdframework.commandmetadata;

public class CommandStepMetadata extends CommandMetadata {
    public CommandStepMetadata(String name) {
        super(name);
    }
}
