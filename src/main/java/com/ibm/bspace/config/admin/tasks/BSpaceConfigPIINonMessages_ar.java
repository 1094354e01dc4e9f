/*
 * Arabic-locale bundle for the same keys as BSpaceConfigPIINonMessages, chosen by
 * ResourceBundle.getBundle when the requested locale's language is ar. The values are written as
 * Unicode escapes, which the Java compiler turns into the actual characters before parsing. The
 * source therefore stays plain ASCII, while the run-time strings hold the localized text, with
 * terms such as REST kept as written.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Every key of the default bundle is covered here, so none of these lookups falls back to the
 * English text for this locale. A key present only in the default bundle would be served from it
 * in English.
 */
public class BSpaceConfigPIINonMessages_ar extends ListResourceBundle
{
	/**
	 * Hands ListResourceBundle the static table as it stands. The table is read once into the
	 * bundle's lookup map, and the TITLE and DESC entries of each pair carry identical escaped
	 * strings.
	 */
	@Override
	public Object[][] getContents()
	{

		return resources;
	}

	// @formatter:off
	private static final Object[][] resources =
	{
		{ "BSPACE_CONFIG_COMMANDGROUP_TITLE", "\u0623\u0648\u0627\u0645\u0631 \u062a\u0648\u0635\u064a\u0641 \u062e\u062f\u0645\u0629 Business Space REST" },
		{ "BSPACE_CONFIG_COMMANDGROUP_DESC", "\u0623\u0648\u0627\u0645\u0631 \u062a\u0648\u0635\u064a\u0641 \u062e\u062f\u0645\u0629 Business Space REST" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_TITLE", "\u0644\u062a\u0633\u062c\u064a\u0644 \u062e\u062f\u0645\u0627\u062a REST \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0648\u0635\u064a\u0641\u0647\u0627 \u0648\u0627\u062a\u0627\u062d\u062a\u0647\u0627 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 business space" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_DESC", "\u0644\u062a\u0633\u062c\u064a\u0644 \u062e\u062f\u0645\u0627\u062a REST \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0648\u0635\u064a\u0641\u0647\u0627 \u0648\u0627\u062a\u0627\u062d\u062a\u0647\u0627 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 business space" },		
		{ "BSPACE_NODE_NAME", "\u0627\u0633\u0645 \u0639\u0642\u062f\u0629 Business Space" },
		{ "BSPACE_SERVER_NAME", "\u0627\u0633\u0645 \u0648\u062d\u062f\u0629 \u062e\u062f\u0645\u0629 Business Space" },
		{ "BSPACE_CLUSTER_NAME", "\u0627\u0633\u0645 \u0646\u0638\u0627\u0645 \u0645\u062c\u0645\u0648\u0639\u0629 Business Space" },
		{ "REST_SERVICE_TYPE_TITLE", "\u0646\u0648\u0639 \u062e\u062f\u0645\u0629 REST" },
		{ "REST_SERVICE_TYPE_DESC", "\u0646\u0648\u0639 \u062e\u062f\u0645\u0629 REST" },
		{ "REST_SERVICE_VERSION_TITLE", "\u0646\u0633\u062e\u0629 \u062e\u062f\u0645\u0629 REST" },
		{ "REST_SERVICE_VERSION_DESC", "\u0646\u0633\u062e\u0629 \u062e\u062f\u0645\u0629 REST" },
		{ "NODE_NAME", "\u0627\u0633\u0645 \u0627\u0644\u0639\u0642\u062f\u0629" },
		{ "SERVER_NAME", "\u0627\u0633\u0645 \u0648\u062d\u062f\u0629 \u0627\u0644\u062e\u062f\u0645\u0629" },
		{ "CLUSTER_NAME", "\u0627\u0633\u0645 \u0646\u0638\u0627\u0645 \u0627\u0644\u0645\u062c\u0645\u0648\u0639\u0629" },		
		{ "APPLICATION_NAME_TITLE", "\u0627\u0633\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0644\u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 \u062e\u062f\u0645\u0629 REST" },
		{ "APPLICATION_NAME_DESC", "\u0627\u0633\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0644\u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 \u062e\u062f\u0645\u0629 REST" },
		{ "WEB_MODULE_NAME_TITLE", "\u0627\u0633\u0645 \u0648\u062d\u062f\u0629 \u0627\u0644\u0628\u0631\u0627\u0645\u062c \u0644\u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 \u062e\u062f\u0645\u0629 REST" },
		{ "WEB_MODULE_NAME_DESC", "\u0627\u0633\u0645 \u0648\u062d\u062f\u0629 \u0627\u0644\u0628\u0631\u0627\u0645\u062c \u0644\u062c\u0647\u0629 \u0627\u062a\u0627\u062d\u0629 \u062e\u062f\u0645\u0629 REST" }
	};
	// @formatter:on
}
