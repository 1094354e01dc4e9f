// Stand-in for the host's admin framework exception InvalidParameterValueException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class InvalidParameterValueException extends CommandValidationException {
    public InvalidParameterValueException(String message, String parameter) { super(message); }
}
