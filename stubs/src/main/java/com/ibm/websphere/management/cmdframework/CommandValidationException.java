// Stand-in for the host's admin framework exception CommandValidationException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class CommandValidationException extends Exception {
    public CommandValidationException(String message) { super(message); }
}
