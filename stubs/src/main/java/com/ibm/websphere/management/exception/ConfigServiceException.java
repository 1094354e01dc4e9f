// Stand-in for the host's admin framework exception ConfigServiceException, written from this project's callers (see README).
package com.ibm.websphere.management.exception;

public class ConfigServiceException extends Exception {
    public ConfigServiceException(String message) { super(message); }
    public ConfigServiceException(Throwable cause) { super(cause); }
}
