// Stand-in for the host DB tooling's failure to read a DB design / metadata file, written from this project's callers.
package com.ibm.bpm.db.config.exceptions;

public class MetadataException extends Exception {
    public MetadataException(String message) {
        super(message);
    }

    public MetadataException(String message, Throwable cause) {
        super(message, cause);
    }
}
