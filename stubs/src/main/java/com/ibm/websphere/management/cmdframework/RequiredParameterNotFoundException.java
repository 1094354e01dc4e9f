// Stand-in for the host's admin framework exception RequiredParameterNotFoundException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class RequiredParameterNotFoundException extends CommandValidationException {
    public RequiredParameterNotFoundException(String message, String parameter) { super(message); }
}
