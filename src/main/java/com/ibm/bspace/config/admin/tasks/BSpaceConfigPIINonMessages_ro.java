/*
 * Holds the ro-suffixed display text for 18 command label keys. These are returned to
 * ResourceBundle lookups through ListResourceBundle, which turns the table into a key map on first
 * use.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class on its suffix; when the ro locale is asked for, any key missing
 * here is looked up in the base bundle.
 */
public class BSpaceConfigPIINonMessages_ro extends ListResourceBundle
{


    /**
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // The same array comes back on each call; final fixes only the reference, so callers must
        // leave the rows untouched.
        return resources;

    }

    /**
     * Several TITLE and DESC keys carry the same text, yet each key still needs its own row, since
     * lookup matches the key string exactly and case-sensitively.
     */
    static final private Object[][] resources = new Object[][]
    {
        { "NODE_NAME", "Nume nod"},
        { "SERVER_NAME", "Nume server"},
        { "CLUSTER_NAME", "Nume cluster"},

        { "BSPACE_CLUSTER_NAME", "Nume cluster Business Space"},
        { "BSPACE_NODE_NAME", "Nume nod Business Space" },
        { "BSPACE_SERVER_NAME", "Nume server Business Space" },
        { "APPLICATION_NAME_DESC", "Numele aplica\u0163iei furnizorului de servicii REST"},
        { "APPLICATION_NAME_TITLE", "Numele aplica\u0163iei furnizorului de servicii REST"},
        { "WEB_MODULE_NAME_DESC", "Numele modulului web al furnizorului de servicii REST " },
        { "WEB_MODULE_NAME_TITLE", "Numele modulului web al furnizorului de servicii REST "},
        {"BSPACE_CONFIG_COMMANDGROUP_DESC", "Comenzile de configurare a serviciului REST Business Space"},
		{"BSPACE_CONFIG_COMMANDGROUP_TITLE", "Comenzile de configurare a serviciului REST Business Space"},
        { "REST_SERVICE_TYPE_TITLE", "Tipul serviciului REST"},
		{ "REST_SERVICE_TYPE_DESC", "Tipul serviciului REST"},
		{ "REST_SERVICE_VERSION_TITLE", "Versiunea serviciului REST"},
		{ "REST_SERVICE_VERSION_DESC", "Versiunea serviciului REST"},
		{"REGISTER_REST_SERVICE_ENDPOINT_DESC", "\u00cenregistreaz\u0103 \u00eentr-un spa\u0163iu de afaceri serviciile REST configurate \u015fi activate"},
		{"REGISTER_REST_SERVICE_ENDPOINT_TITLE", "\u00cenregistreaz\u0103 \u00eentr-un spa\u0163iu de afaceri serviciile REST configurate \u015fi activate"}
    };

   
}
