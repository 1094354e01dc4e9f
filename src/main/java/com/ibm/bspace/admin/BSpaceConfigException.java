/*
 * A checked exception type, so callers must catch or declare it. Each of its four constructors
 * passes the given message and/or cause straight to Exception, and it adds no fields of its own.
 */
package com.ibm.bspace.admin;

public class BSpaceConfigException extends Exception {

    private static final long serialVersionUID = 5395120046018154228L;

    public BSpaceConfigException() {
        super();
    }

    /**
     * @param message
     * @param cause
     */
    public BSpaceConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param message
     */
    public BSpaceConfigException(String message) {
        super(message);
    }

    /**
     * @param cause
     */
    public BSpaceConfigException(Throwable cause) {
        super(cause);
    }

}
