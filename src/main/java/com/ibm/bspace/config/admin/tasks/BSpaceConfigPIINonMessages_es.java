/*
 * Supplies Spanish display strings for the REST service configuration labels and command-group
 * texts, keyed by fixed identifiers. ResourceBundle.getBundle chooses this class when the
 * requested locale is Spanish and reads getContents to build its key table. getString then answers
 * by key. A key absent here falls back to the parent bundle, and failing that getString throws
 * MissingResourceException.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates it by reflection from the base name plus the "_es" suffix.
 */
public class BSpaceConfigPIINonMessages_es extends ListResourceBundle {
    /**
     * Returns the static array itself, not a copy, so every instance shares one set of rows;
     * ListResourceBundle only reads it to fill its lookup map.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Each row is a {key, value} pair, 18 in all, and six keys come as _DESC/_TITLE pairs holding
     * identical text. A null key or value makes ListResourceBundle throw NullPointerException when
     * it builds its table; a repeated key keeps only the later row.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "Nombre de módulo web del proveedor de servicios de REST "},
            {"WEB_MODULE_NAME_TITLE",
                    "Nombre de módulo web del proveedor de servicios de REST "},
            {"APPLICATION_NAME_DESC",
                    "Nombre de aplicación del proveedor de servicios de REST"},
            {"APPLICATION_NAME_TITLE",
                    "Nombre de aplicación del proveedor de servicios de REST"},
            {"REST_SERVICE_TYPE_DESC", "Tipo de servicio de REST"},
            {"REST_SERVICE_TYPE_TITLE", "Tipo de servicio de REST"},
            {"REST_SERVICE_VERSION_DESC", "Versión del servicio de REST"},
            {"REST_SERVICE_VERSION_TITLE", "Versión del servicio de REST"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Registra servicios de REST configurados y habilitados con un business space"},
            {"REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Registra servicios de REST configurados y habilitados con un business space"},
            {"BSPACE_SERVER_NAME", "Nombre de servidor de Business Space"},
            {"BSPACE_NODE_NAME", "Nombre de nodo de Business Space"},
            {"BSPACE_CLUSTER_NAME", "Nombre de clúster de Business Space"},
            {"SERVER_NAME", "Nombre de servidor"},
            {"NODE_NAME", "Nombre de nodo"},
            {"CLUSTER_NAME", "Nombre de clúster"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Mandatos de configuración del servicio de REST de Business Space"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Mandatos de configuración del servicio de REST de Business Space"}};
}
