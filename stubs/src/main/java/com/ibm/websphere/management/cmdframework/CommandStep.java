// Stand-in for the host's command step: a step of a task command with its own parameters.
package com.ibm.websphere.management.cmdframework;

public interface CommandStep {
    Object getParameter(String name) throws InvalidParameterNameException;
}
