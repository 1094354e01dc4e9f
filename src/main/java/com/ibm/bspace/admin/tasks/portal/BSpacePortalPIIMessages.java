package com.ibm.bspace.admin.tasks.portal;

import java.util.ListResourceBundle;

/**
 * This is the base bundle of the status and error messages that the portal tasks log and report.
 * Messages.getMessage(key) reads two rows per message: key + ".ID" holds the message ID and
 * key + ".msg" the text, and it joins them as "ID: text". Every caller then formats the result
 * with MessageFormat and one argument, so each text has the single placeholder {0} (a method
 * name, a file path or extra detail, sometimes empty) and no single quotes. The portal classes
 * also name this bundle for their loggers, which find it by its fully qualified class name.
 */
public class BSpacePortalPIIMessages extends ListResourceBundle {

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it once, when
	 * the first lookup builds its cache.
	 */
	@Override
	public Object[][] getContents() {
		return resources;
	}

	private final static Object[][] resources = {
			// @formatter:off
		// STATUS
		{"CWMOO12001I.ID",	"CWMOO12001I"},
		{"CWMOO12001I.msg",	"Starting {0}"},
		{"CWMOO12002I.ID",	"CWMOO12002I"},
		{"CWMOO12002I.msg",	"Finished {0}"},
		// ERRORS
		{"CWMOO12050E.ID",	"CWMOO12050E"},
		{"CWMOO12050E.msg",	"The configuration could not be read or changed. {0}"},
		{"CWMOO12051E.ID",	"CWMOO12051E"},
		{"CWMOO12051E.msg",	"A required file or directory is missing or cannot be read: {0}"},
		{"CWMOO12052E.ID",	"CWMOO12052E"},
		{"CWMOO12052E.msg",	"A required parameter is missing or is not valid. {0}"},
		{"CWMOO12053E.ID",	"CWMOO12053E"},
		{"CWMOO12053E.msg",	"An error occurred: {0}"},
		{"CWMOO12054E.ID",	"CWMOO12054E"},
		{"CWMOO12054E.msg",	"This command must run on the primary node. The PrimaryNode value in wkplc.properties is not true. {0}"},
			// @formatter:on
	};

}
