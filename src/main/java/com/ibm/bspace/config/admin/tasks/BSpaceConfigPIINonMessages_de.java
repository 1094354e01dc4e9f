/*
 * German-locale bundle for the keys of BSpaceConfigPIINonMessages, used for locales whose language
 * is de. All of its text is ASCII, so unlike the Arabic and Czech bundles it needs no Unicode
 * escapes.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Defines all eighteen keys, so lookups for these keys in this locale do not reach the default
 * English text. getBundle falls back to the default bundle only for a key absent here.
 */
public class BSpaceConfigPIINonMessages_de extends ListResourceBundle
{
	/**
	 * Returns the shared static table. Keys must match the default bundle character for character,
	 * since lookup is by exact string.
	 */
	@Override
	public Object[][] getContents()
	{

		return resources;
	}

	// @formatter:off
	private static final Object[][] resources =
	{
		{ "BSPACE_CONFIG_COMMANDGROUP_TITLE", "Befehle der Business Space REST-Servicekonfiguration" },
		{ "BSPACE_CONFIG_COMMANDGROUP_DESC", "Befehle der Business Space REST-Servicekonfiguration" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Registriert konfigurierte und aktivierte REST-Services bei einem Business Space" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_DESC", "Registriert konfigurierte und aktivierte REST-Services bei einem Business Space" },		
		{ "BSPACE_NODE_NAME", "Name des Business Space-Knotens" },
		{ "BSPACE_SERVER_NAME", "Name des Business Space-Servers" },
		{ "BSPACE_CLUSTER_NAME", "Name des Business Space-Clusters" },
		{ "REST_SERVICE_TYPE_TITLE", "Typ des REST-Service" },
		{ "REST_SERVICE_TYPE_DESC", "Typ des REST-Service" },
		{ "REST_SERVICE_VERSION_TITLE", "Version des REST-Service" },
		{ "REST_SERVICE_VERSION_DESC", "Version des REST-Service" },
		{ "NODE_NAME", "Knotenname" },
		{ "SERVER_NAME", "Servername" },
		{ "CLUSTER_NAME", "Clustername" },		
		{ "APPLICATION_NAME_TITLE", "Anwendungsname des REST-Service-Providers" },
		{ "APPLICATION_NAME_DESC", "Der Anwendungsname des REST-Service-Providers" },
		{ "WEB_MODULE_NAME_TITLE", "Webmodulname des REST-Service-Providers " },
		{ "WEB_MODULE_NAME_DESC", "Webmodulname des REST-Service-Providers" }
	};
	// @formatter:on
}
