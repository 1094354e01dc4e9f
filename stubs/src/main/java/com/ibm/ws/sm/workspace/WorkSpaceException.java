// Stand-in for the host's workspace exception, written from this project's callers.
package com.ibm.ws.sm.workspace;

public class WorkSpaceException extends Exception {
    public WorkSpaceException(String message) { super(message); }
}
