// Stand-in for the host's admin framework exception ConnectorException, written from this project's callers (see README).
package com.ibm.websphere.management.exception;

public class ConnectorException extends Exception {
    public ConnectorException(String message) { super(message); }
}
