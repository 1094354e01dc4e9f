// Stand-in for the host's application deployment exception, written from this project's callers.
package com.ibm.websphere.management.application.client;

public class AppDeploymentException extends Exception {
    public AppDeploymentException(String message, Throwable cause) {
        super(message, cause);
    }
}
