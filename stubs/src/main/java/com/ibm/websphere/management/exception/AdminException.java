// Stand-in for the host's admin framework exception AdminException, written from this project's callers (see README).
package com.ibm.websphere.management.exception;

public class AdminException extends Exception {
    public AdminException(String message) { super(message); }
}
