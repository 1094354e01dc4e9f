// Stand-in for the host DB tooling's DDL generation failure, written from this project's callers.
package com.ibm.bpm.db.config.exceptions;

public class DBddlException extends Exception {
    public DBddlException(String message) {
        super(message);
    }

    public DBddlException(String message, Throwable cause) {
        super(message, cause);
    }
}
