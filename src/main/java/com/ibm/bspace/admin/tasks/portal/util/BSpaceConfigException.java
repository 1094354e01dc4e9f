/*
 * Checked exception for configuration errors; its four constructors pass any message and cause
 * unchanged to Exception.
 */
package com.ibm.bspace.admin.tasks.portal.util;

/**
 * Thrown when a BSpace configuration error occurs.
 */

public class BSpaceConfigException extends Exception {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	/**
	 * A fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = 5395120046018154228L;

	public BSpaceConfigException() {
	}

	public BSpaceConfigException(String message, Throwable cause) {
		super(message, cause);
	}

	public BSpaceConfigException(String message) {
		super(message);
	}

	public BSpaceConfigException(Throwable cause) {
		super(cause);
	}

}
