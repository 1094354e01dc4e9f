package com.ibm.bspace.admin.tasks.portal;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2009.";
	
	public static final String BUNDLE_NAME = "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages";

	/**
	 * Loaded once at class initialization. If the bundle is missing, the first use of Messages
	 * fails.
	 */
	public static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields "!key!" instead of an exception, so this never returns null for
			// a missing key.
			return '!' + key + '!';
		}
	}
	
	public static String getString(String key, Object[] args)
	{
		String value = getString(key);
		// Because getString never returns null, a missing key is passed through MessageFormat as
		// the text "!key!".
		if(value != null)
		{
			return MessageFormat.format(value, args);
		} else
		{
			return null;
		}
	}

	/*
	 * Get the message given a message key.
	 * The message is obtained from the message bundle and prefixed
	 * with its message ID.
	 * @param key Message key.
	 * @return Message text.
	 */
	public static String getMessage(String key) {
		try {
			// Needs both key.ID and key.msg. For example, ID "X" and msg "Y {0}" give "X: Y {0}",
			// left for the caller to format. If either is missing the result is "!key!".
			String format = RESOURCE_BUNDLE.getString(
				key + ".ID");
			String message = format
				+ ": "
				+ RESOURCE_BUNDLE.getString(
					key + ".msg");
			return message;
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/*
	 * Get the message given a message key.
	 * The message is obtained from the message bundle and formatted
	 * with information contained in arguments according to the
	 * MessageFormat conventions.
	 * @param key Message key.
	 * @param arguments Arguments for message formatting.
	 * @return Formatted message.
	 */
	public static String getMessage(
		String key, Object arguments[]
	) {
		try {
			String format = RESOURCE_BUNDLE.getString(
				key + ".ID");
			// Only the .msg text goes through MessageFormat; the ID is prefixed unchanged.
			String message = format
				+ ": "
				+ MessageFormat.format(
					RESOURCE_BUNDLE.getString(key +
						".msg"
					),
					arguments
				);
			return message;
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
