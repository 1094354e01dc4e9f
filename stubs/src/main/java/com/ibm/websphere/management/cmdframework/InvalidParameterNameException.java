// Stand-in for the host's admin framework exception InvalidParameterNameException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class InvalidParameterNameException extends CommandValidationException {
    public InvalidParameterNameException(String message, String parameter) { super(message); }
}
