/*
 * Czech-locale bundle for the keys of BSpaceConfigPIINonMessages, selected for locales whose
 * language is cs. Accented letters are written as Unicode escapes so the source stays ASCII, and
 * the compiler turns them into the real characters.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Lists all eighteen keys of the default bundle, so no lookup for these keys falls back to English
 * for this locale.
 */
public class BSpaceConfigPIINonMessages_cs extends ListResourceBundle
{
	/**
	 * ListResourceBundle reads this shared static table once, into its lookup map, on first
	 * access.
	 */
	@Override
	public Object[][] getContents()
	{

		return resources;
	}

	// @formatter:off
	private static final Object[][] resources =
	{
		{ "BSPACE_CONFIG_COMMANDGROUP_TITLE", "P\u0159\u00edkazy konfigurace slu\u017eby REST prostoru Business Space" },
		{ "BSPACE_CONFIG_COMMANDGROUP_DESC", "P\u0159\u00edkazy konfigurace slu\u017eby REST prostoru Business Space" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Registry nakonfigurovan\u00e9 a povolen\u00e9 slu\u017ebami REST s obchodn\u00edm prostorem" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_DESC", "Registry nakonfigurovan\u00e9 a povolen\u00e9 slu\u017ebami REST s obchodn\u00edm prostorem" },		
		{ "BSPACE_NODE_NAME", "N\u00e1zev uzlu obchodn\u00edho prostoru" },
		{ "BSPACE_SERVER_NAME", "N\u00e1zev serveru obchodn\u00edho prostoru" },
		{ "BSPACE_CLUSTER_NAME", "N\u00e1zev klastru obchodn\u00edho prostoru" },
		{ "REST_SERVICE_TYPE_TITLE", "Typ slu\u017eby REST" },
		{ "REST_SERVICE_TYPE_DESC", "Typ slu\u017eby REST" },
		{ "REST_SERVICE_VERSION_TITLE", "Verze slu\u017eby REST" },
		{ "REST_SERVICE_VERSION_DESC", "Verze slu\u017eby REST" },
		{ "NODE_NAME", "N\u00e1zev uzlu" },
		{ "SERVER_NAME", "N\u00e1zev serveru" },
		{ "CLUSTER_NAME", "N\u00e1zev klastru" },		
		{ "APPLICATION_NAME_TITLE", "N\u00e1zev aplikace poskytovatele slu\u017eby REST" },
		{ "APPLICATION_NAME_DESC", "N\u00e1zev aplikace poskytovatele slu\u017eby REST" },
		{ "WEB_MODULE_NAME_TITLE", "N\u00e1zev webov\u00e9ho modulu poskytovatele slu\u017eby REST " },
		{ "WEB_MODULE_NAME_DESC", "N\u00e1zev webov\u00e9ho modulu poskytovatele slu\u017eby REST" }
	};
	// @formatter:on
}
