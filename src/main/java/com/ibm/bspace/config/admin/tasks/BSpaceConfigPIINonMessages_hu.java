/*
 * Supplies Hungarian display strings for the REST service configuration keys using
 * ListResourceBundle. ResourceBundle.getBundle selects this class for a Hungarian locale and
 * builds its lookup map from the rows that getContents returns. Each getString call then reads the
 * map by key. Keys not found here fall through to the parent bundle before
 * MissingResourceException is thrown.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Must remain public with a no-argument constructor, so the bundle loader can create it by
 * reflection from the "_hu" class name.
 */
public class BSpaceConfigPIINonMessages_hu extends ListResourceBundle {
    /**
     * Returns the static table itself; the reference is shared, not copied, across every instance.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Each inner array is {key, value}, and there are 18 rows that use the same keys as every
     * other locale class. A null in any slot makes map construction fail with
     * NullPointerException. When a key appears twice, only the later value survives in the map.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "A REST szolgáltató webmodulneve"},
            {"WEB_MODULE_NAME_TITLE",
                    "A REST szolgáltató webmodulneve "},
            {"APPLICATION_NAME_DESC",
                    "A REST szolgáltató alkalmazásneve"},
            {"APPLICATION_NAME_TITLE",
                    "A REST szolgáltató alkalmazásneve"},
            {"REST_SERVICE_TYPE_DESC", "A REST szolgáltatás típusa"},
            {"REST_SERVICE_TYPE_TITLE", "A REST szolgáltatás típusa"},
            {"REST_SERVICE_VERSION_DESC", "A REST szolgáltatás változata"},
            {"REST_SERVICE_VERSION_TITLE", "A REST szolgáltatás változata"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "A beállított és engedélyezett REST szolgáltatásokat jegyzi be egy Business Space rendszerrel"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "A beállított és engedélyezett REST szolgáltatásokat jegyzi be egy Business Space rendszerrel"},
            {"BSPACE_SERVER_NAME", "Business Space kiszolgálónév"},
            {"BSPACE_NODE_NAME", "Business Space csomópontnév"},
            {"BSPACE_CLUSTER_NAME", "Business Space fürtnév"},
            {"SERVER_NAME", "Kiszolgáló neve"},
            {"NODE_NAME", "Csomópont neve"},
            {"CLUSTER_NAME", "Fürt neve"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Business Space REST szolgáltatáskonfigurációs parancsok"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Business Space REST szolgáltatáskonfigurációs parancsok"}};
}
