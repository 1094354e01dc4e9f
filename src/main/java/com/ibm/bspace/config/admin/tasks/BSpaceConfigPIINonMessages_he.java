/*
 * Holds display strings for the REST service configuration keys under the "he" locale suffix,
 * served through ListResourceBundle. Its rows match the "iw" class word for word. As a result,
 * lookups return the same text whichever of the two Hebrew language codes the runtime resolves.
 * The bundle loader fills its map from getContents, and unmatched keys go to the parent bundle.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit no-argument constructor, because ResourceBundle.getBundle instantiates
 * it by name from the base name plus "_he".
 */
public class BSpaceConfigPIINonMessages_he extends ListResourceBundle {
    /**
     * Gives back the one static array with no defensive copy, so all instances of this bundle see
     * the same rows.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Eighteen {key, value} rows; the keys must match the sibling locale classes exactly, since
     * lookups are by exact string. Values are returned as written, including any trailing space. A
     * null key or value fails table construction with NullPointerException, and a repeated key
     * keeps only its later value.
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
