// Stand-in for the host's command result: a value or an exception.
package com.ibm.websphere.management.cmdframework.provider;

public class CommandResultImpl {
    private Object result;
    private Throwable exception;

    public void reset() {
        result = null;
        exception = null;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
