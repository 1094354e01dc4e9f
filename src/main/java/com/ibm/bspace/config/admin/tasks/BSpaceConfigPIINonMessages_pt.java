/*
 * Supplies display text for configuration command titles and descriptions as a ListResourceBundle
 * that ResourceBundle.getBundle can pick for the pt suffix. The base class calls getContents once
 * to build its key map and answers getString from that map.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

public class BSpaceConfigPIINonMessages_pt extends ListResourceBundle
{


    /**
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Hands back the static table itself, not a copy, so callers must not write into it.
        return resources;

    }

    /**
     * Rows are key and text pairs. A null in either slot makes the map build fail with
     * NullPointerException, a repeated key keeps the later row, and the comma after the last row
     * is legal Java.
     */
    static final private Object[][] resources = new Object[][]
    {
        { "NODE_NAME", "Node name"},
        { "SERVER_NAME", "Server name"},
        { "CLUSTER_NAME", "Cluster name"},

        { "BSPACE_CLUSTER_NAME", "Business Space cluster name"},
        { "BSPACE_NODE_NAME", "Business Space node name" },
        { "BSPACE_SERVER_NAME", "Business Space server name" },
        { "APPLICATION_NAME_DESC", "Application name of the of the REST service provider"},
        { "APPLICATION_NAME_TITLE", "Application name of the REST service provider"},
        { "WEB_MODULE_NAME_DESC", "Web module name of the REST service provider" },
        { "WEB_MODULE_NAME_TITLE", "Web module name of the REST service provider "},
        {"BSPACE_CONFIG_COMMANDGROUP_DESC", "Business Space REST service configuration commands"},
		{"BSPACE_CONFIG_COMMANDGROUP_TITLE", "Business Space REST service configuration commands"},
        { "REST_SERVICE_TYPE_TITLE", "Type of the REST Service"},
		{ "REST_SERVICE_TYPE_DESC", "Type of the REST Service"},
		{ "REST_SERVICE_VERSION_TITLE", "Version of the REST Service"},
		{ "REST_SERVICE_VERSION_DESC", "Version of the REST Service"},
		{"REGISTER_REST_SERVICE_ENDPOINT_DESC", "Registers configured and enabled REST services with a business space"},
		{"REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Registers configured and enabled REST services with a business space"},
    };

   
}
