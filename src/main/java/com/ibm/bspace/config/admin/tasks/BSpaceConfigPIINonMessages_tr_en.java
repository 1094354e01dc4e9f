/*
 * Returns display text for the command label keys under the tr_en suffix. Its 18 rows repeat those
 * of the tr bundle, so both suffixes yield the same strings.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only when the candidate name it builds from the requested locale
 * equals this suffix; otherwise the lookup moves on to shorter names.
 */
public class BSpaceConfigPIINonMessages_tr_en extends ListResourceBundle
{


    /**
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Shares one static array across instances; ListResourceBundle reads it lazily and keeps
        // its own map, so later lookups do not call this again.
        return resources;

    }

    /**
     * Keys are matched exactly, so renaming one here without renaming it in the other bundles
     * sends that lookup to a parent bundle or to MissingResourceException.
     */
    static final private Object[][] resources = new Object[][]
    {
        { "NODE_NAME", "D\u00fc\u00ba\u00fcm ad\u00ec"},
        { "SERVER_NAME", "Sunucu ad\u00ec"},
        { "CLUSTER_NAME", "K\u00fcme ad\u00ec"},

        { "BSPACE_CLUSTER_NAME", "Business Space k\u00fcmesi ad\u00ec"},
        { "BSPACE_NODE_NAME", "Business Space d\u00fc\u00ba\u00fcm\u00fc ad\u00ec" },
        { "BSPACE_SERVER_NAME", "Business Space sunucusu ad\u00ec" },
        { "APPLICATION_NAME_DESC", "REST hizmeti sa\u00balay\u00ecc\u00ecs\u00ecn\u00ecn uygulama ad\u00ec"},
        { "APPLICATION_NAME_TITLE", "REST hizmeti sa\u00balay\u00ecc\u00ecs\u00ecn\u00ecn uygulama ad\u00ec"},
        { "WEB_MODULE_NAME_DESC", "REST hizmeti sa\u00balay\u00ecc\u00ecs\u00ecn\u00ecn Web biirmi ad\u00ec" },
        { "WEB_MODULE_NAME_TITLE", "REST hizmeti sa\u00balay\u00ecc\u00ecs\u00ecn\u00ecn Web biirmi ad\u00ec "},
        {"BSPACE_CONFIG_COMMANDGROUP_DESC", "Business Space REST hizmeti yap\u00eclan\u00ec\u0192\u00ec komutlar\u00ec"},
		{"BSPACE_CONFIG_COMMANDGROUP_TITLE", "Business Space REST hizmeti yap\u00eclan\u00ec\u0192\u00ec komutlar\u00ec"},
        { "REST_SERVICE_TYPE_TITLE", "REST hizmetinin tipi"},
		{ "REST_SERVICE_TYPE_DESC", "REST hizmetinin tipi"},
		{ "REST_SERVICE_VERSION_TITLE", "REST hizmetinin s\u00fcr\u00fcm\u00fc"},
		{ "REST_SERVICE_VERSION_DESC", "REST hizmetinin s\u00fcr\u00fcm\u00fc"},
		{"REGISTER_REST_SERVICE_ENDPOINT_DESC", "Yap\u00ecland\u00ecr\u00eclan ve etkinle\u0192tirilen REST hizmetlerini bir i\u0192 alan\u00ecna kaydettirir"},
		{"REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Yap\u00ecland\u00ecr\u00eclan ve etkinle\u0192tirilen REST hizmetlerini bir i\u0192 alan\u00ecna kaydettirir"}
    };

   
}
