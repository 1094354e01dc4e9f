/*
 * Provides Italian display strings for the REST service configuration keys via ListResourceBundle.
 * For an Italian locale, ResourceBundle.getBundle loads this class and converts the getContents
 * rows into its key table. getString then looks values up by key. Missing keys are resolved
 * through the parent bundle, and where that also fails a MissingResourceException results.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Kept public with a default constructor, since the loader instantiates it by name from the base
 * name plus "_it".
 */
public class BSpaceConfigPIINonMessages_it extends ListResourceBundle {
    /**
     * Returns the shared static array rather than a copy, so every instance reads the same rows.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Contains 18 {key, value} rows whose keys match those of the other locales; here, too, each
     * _DESC key carries the same text as its _TITLE partner. A null key or value aborts table
     * building with NullPointerException, and a duplicate key leaves only the later value.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "Nome modulo Web del fornitore di servizi REST "},
            {"WEB_MODULE_NAME_TITLE",
                    "Nome modulo Web del fornitore di servizi REST "},
            {"APPLICATION_NAME_DESC",
                    "Nome dell'applicazione del fornitore di servizi REST"},
            {"APPLICATION_NAME_TITLE",
                    "Nome dell'applicazione del fornitore di servizi REST"},
            {"REST_SERVICE_TYPE_DESC", "Tipo di servizio REST"},
            {"REST_SERVICE_TYPE_TITLE", "Tipo di servizio REST"},
            {"REST_SERVICE_VERSION_DESC", "Versione del servizio REST"},
            {"REST_SERVICE_VERSION_TITLE", "Versione del servizio REST"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Registra servizi REST configurati e abilitati con uno spazio di business"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Registra servizi REST configurati e abilitati con uno spazio di business"},
            {"BSPACE_SERVER_NAME", "Nome server Business Space"},
            {"BSPACE_NODE_NAME", "Nome nodo Business Space"},
            {"BSPACE_CLUSTER_NAME", "Nome cluster Business Space"},
            {"SERVER_NAME", "Nome server"},
            {"NODE_NAME", "Nome nodo"},
            {"CLUSTER_NAME", "Nome cluster"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Comandi di configurazione servizi REST di Business Space"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Comandi di configurazione servizi REST di Business Space"}};
}
