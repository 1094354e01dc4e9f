/*
 * Provides French display strings for the same REST service configuration keys through
 * ListResourceBundle. When a French locale is requested, ResourceBundle.getBundle loads this class
 * and turns the rows from getContents into a map. Later getString calls read that map by key. Any
 * key missing here is looked up in the parent bundle before MissingResourceException is raised.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Stays public and keeps the default constructor, since the bundle loader builds it reflectively
 * from the base name and the "_fr" suffix.
 */
public class BSpaceConfigPIINonMessages_fr extends ListResourceBundle {
    /**
     * Hands out the shared static array directly, so changes made through the returned reference
     * would reach every instance of this bundle.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Rows are {key, value} pairs, 18 of them, with keys identical to the other locale classes so
     * that one key resolves in any locale. The values here are the text shown to users. Null
     * entries would stop the bundle from loading with a NullPointerException, and a duplicated key
     * would silently keep only its last value.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "Nom du module Web du fournisseur de services REST"},
            {"WEB_MODULE_NAME_TITLE",
                    "Nom de module Web du fournisseur de services REST "},
            {"APPLICATION_NAME_DESC",
                    "Nom d'application du fournisseur de services REST"},
            {"APPLICATION_NAME_TITLE",
                    "Nom d'application du fournisseur de services REST"},
            {"REST_SERVICE_TYPE_DESC", "Type de service REST"},
            {"REST_SERVICE_TYPE_TITLE", "Type de service REST"},
            {"REST_SERVICE_VERSION_DESC", "Version du service REST"},
            {"REST_SERVICE_VERSION_TITLE", "Version du service REST"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Enregistre les services REST configurés et activés avec un espace métier"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Enregistre les services REST configurés et activés avec un espace métier"},
            {"BSPACE_SERVER_NAME", "Nom de serveur de Business Space"},
            {"BSPACE_NODE_NAME", "Nom de noeud de Business Space"},
            {"BSPACE_CLUSTER_NAME", "Nom du cluster Business Space"},
            {"SERVER_NAME", "Nom du serveur"},
            {"NODE_NAME", "Nom du noeud"},
            {"CLUSTER_NAME", "Nom du cluster"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Commandes de configuration du service REST Business Space"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Commandes de configuration du service REST Business Space"}};
}
