/*
 * Holds display strings for the REST service configuration keys under the "iw" locale suffix,
 * served through ListResourceBundle. Its rows match the "he" class exactly, so either Hebrew
 * language code yields the same text. ResourceBundle.getBundle builds this class's map from
 * getContents, and keys it does not contain are looked up in the parent bundle.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Needs public access and the implicit no-argument constructor, so that ResourceBundle.getBundle
 * can create it from the "_iw" class name.
 */
public class BSpaceConfigPIINonMessages_iw extends ListResourceBundle {
    /**
     * Returns the static array itself; all instances share it and no copy is made.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Eighteen {key, value} rows, whose keys must match the other locale classes exactly because
     * lookup is by exact string. Values come back as written, trailing spaces included. A null
     * entry fails bundle loading with NullPointerException, and a repeated key keeps only the
     * later row.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "Web module name of the REST service provider"},
            {"WEB_MODULE_NAME_TITLE",
                    "Web module name of the REST service provider "},
            {"APPLICATION_NAME_DESC",
                    "Application name of the of the REST service provider"},
            {"APPLICATION_NAME_TITLE",
                    "Application name of the REST service provider"},
            {"REST_SERVICE_TYPE_DESC", "Type of the REST Service"},
            {"REST_SERVICE_TYPE_TITLE", "Type of the REST Service"},
            {"REST_SERVICE_VERSION_DESC", "Version of the REST Service"},
            {"REST_SERVICE_VERSION_TITLE", "Version of the REST Service"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Registers configured and enabled REST services with a business space"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Registers configured and enabled REST services with a business space"},
            {"BSPACE_SERVER_NAME", "Business Space server name"},
            {"BSPACE_NODE_NAME", "Business Space node name"},
            {"BSPACE_CLUSTER_NAME", "Business Space cluster name"},
            {"SERVER_NAME", "Server name"},
            {"NODE_NAME", "Node name"},
            {"CLUSTER_NAME", "Cluster name"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Business Space REST service configuration commands"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Business Space REST service configuration commands"}};
}
