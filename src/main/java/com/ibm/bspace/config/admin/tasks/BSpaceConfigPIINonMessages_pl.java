/*
 * Supplies Polish display strings for the REST service configuration keys through
 * ListResourceBundle. ResourceBundle.getBundle loads this class for a Polish locale and turns the
 * getContents rows into its lookup map. getString reads that map by key. Any key not found here is
 * resolved through the parent bundle, and if it is missing there too a MissingResourceException is
 * thrown.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, since the bundle loader instantiates
 * it by name from the "_pl" suffix.
 */
public class BSpaceConfigPIINonMessages_pl extends ListResourceBundle {
    /**
     * Returns the static array itself instead of a copy, so all instances share one table.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Has 18 {key, value} rows that match the keys of the other locale classes. Here the
     * REGISTER_REST_SERVICE_ENDPOINT _DESC and _TITLE values differ, so callers get distinct text
     * for each key. A null key or value breaks loading with NullPointerException, and a duplicate
     * key keeps only its later row.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "Nazwa modułu dostawcy usługi REST"},
            {"WEB_MODULE_NAME_TITLE",
                    "Nazwa modułu dostawcy usługi REST "},
            {"APPLICATION_NAME_DESC",
                    "Nazwa aplikacji dostawcy usługi REST"},
            {"APPLICATION_NAME_TITLE",
                    "Nazwa aplikacji dostawcy usługi REST"},
            {"REST_SERVICE_TYPE_DESC", "Typ usługi REST"},
            {"REST_SERVICE_TYPE_TITLE", "Typ usługi REST"},
            {"REST_SERVICE_VERSION_DESC", "Wersja usługi REST"},
            {"REST_SERVICE_VERSION_TITLE", "Wersja usługi REST"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Rejestruje skonfigurowane i włączone usługi REST za pomocą produktu Business Space"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Rejestrowanie skonfigurowanych i włączonych usług REST za pomocą produktu Business Space"},
            {"BSPACE_SERVER_NAME", "Nazwa serwera produktu Business Space"},
            {"BSPACE_NODE_NAME", "Nazwa węzła produktu Business Space"},
            {"BSPACE_CLUSTER_NAME", "Nazwa klastra produktu Business Space"},
            {"SERVER_NAME", "Nazwa serwera"},
            {"NODE_NAME", "Nazwa węzła"},
            {"CLUSTER_NAME", "Nazwa klastra"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Komendy konfiguracyjne usługi REST produktu Business Space"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Komendy konfiguracyjne usługi REST produktu Business Space"}};
}
