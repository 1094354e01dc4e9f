// Stand-in for the host's admin framework exception CommandNotFoundException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class CommandNotFoundException extends Exception {
    public CommandNotFoundException(String name) { super(name); }
    public CommandNotFoundException(String taskName, String stepName) { super(taskName + "." + stepName); }
}
