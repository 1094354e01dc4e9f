/*
 * Holds the default bundle of display strings for the Business Space REST configuration command
 * group, its registerRESTServiceEndpoint task and that task's parameters. ResourceBundle.getBundle
 * tries locale-specific bundles with the same base name and a suffix such as _de first. Keys
 * missing from those bundles fall back to this one.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

public class BSpaceConfigPIINonMessages extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first builds its lookup table. The same static array
	 * is returned on every call.
	 */
	@Override
	public Object[][] getContents()
	{

		// Each row is a key/value pair. A null key or value makes ListResourceBundle throw
		// NullPointerException while loading, and a repeated key keeps the later value.
		return resources;
	}

	// @formatter:off
	private static final Object[][] resources =
	{
		{ "BSPACE_CONFIG_COMMANDGROUP_TITLE", "Business Space REST service configuration commands" },
		{ "BSPACE_CONFIG_COMMANDGROUP_DESC", "Business Space REST service configuration commands" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Registers configured and enabled REST services with a business space" },
		{ "REGISTER_REST_SERVICE_ENDPOINT_DESC", "Registers configured and enabled REST services with a business space" },		
		{ "BSPACE_NODE_NAME", "Business Space node name" },
		{ "BSPACE_SERVER_NAME", "Business Space server name" },
		{ "BSPACE_CLUSTER_NAME", "Business Space cluster name" },
		{ "REST_SERVICE_TYPE_TITLE", "Type of the REST Service" },
		{ "REST_SERVICE_TYPE_DESC", "Type of the REST Service" },
		{ "REST_SERVICE_VERSION_TITLE", "Version of the REST Service" },
		{ "REST_SERVICE_VERSION_DESC", "Version of the REST Service" },
		{ "NODE_NAME", "Node name" },
		{ "SERVER_NAME", "Server name" },
		{ "CLUSTER_NAME", "Cluster name" },		
		{ "APPLICATION_NAME_TITLE", "Application name of the REST service provider" },
		{ "APPLICATION_NAME_DESC", "Application name of the of the REST service provider" },
		{ "WEB_MODULE_NAME_TITLE", "Web module name of the REST service provider " },
		{ "WEB_MODULE_NAME_DESC", "Web module name of the REST service provider" }
	};
	// @formatter:on
}
