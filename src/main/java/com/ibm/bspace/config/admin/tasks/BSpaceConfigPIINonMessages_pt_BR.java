/*
 * Serves display text for the same 18 command label keys as the pt bundle, as a ListResourceBundle
 * that getBundle reaches when the requested locale resolves to the pt_BR suffix.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Under getBundle the pt bundle becomes this one's parent, so a key absent here would be answered
 * from there before the base bundle.
 */
public class BSpaceConfigPIINonMessages_pt_BR extends ListResourceBundle
{


    /**
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the one static array shared by every instance; ListResourceBundle reads it when
        // its lookup is first needed.
        return resources;

    }

    static final private Object[][] resources = new Object[][]
    {
        { "NODE_NAME", "Nome do N\u00f3"},
        { "SERVER_NAME", "Nome do servidor"},
        { "CLUSTER_NAME", "Nome do Cluster"},

        { "BSPACE_CLUSTER_NAME", "Nome do cluster do Business Space"},
        { "BSPACE_NODE_NAME", "Nome do n\u00f3 do Business Space" },
        { "BSPACE_SERVER_NAME", "Nome do servidor do Business Space" },
        { "APPLICATION_NAME_DESC", "Nome do aplicativo do provedor de servi\u00e7os REST"},
        { "APPLICATION_NAME_TITLE", "Nome do aplicativo do provedor de servi\u00e7os REST"},
        { "WEB_MODULE_NAME_DESC", "Nome do m\u00f3dulo da Web do aplicativo do provedor de servi\u00e7os REST" },
        { "WEB_MODULE_NAME_TITLE", "Nome do m\u00f3dulo da Web do aplicativo do provedor de servi\u00e7os REST "},
        {"BSPACE_CONFIG_COMMANDGROUP_DESC", "Comandos de Configura\u00e7\u00e3o de Servi\u00e7o REST do Business Space"},
		{"BSPACE_CONFIG_COMMANDGROUP_TITLE", "Comandos de Configura\u00e7\u00e3o de Servi\u00e7o REST do Business Space"},
        { "REST_SERVICE_TYPE_TITLE", "Tipo do Servi\u00e7o REST"},
		{ "REST_SERVICE_TYPE_DESC", "Tipo do Servi\u00e7o REST"},
		{ "REST_SERVICE_VERSION_TITLE", "Vers\u00e3o do Servi\u00e7o REST"},
		{ "REST_SERVICE_VERSION_DESC", "Vers\u00e3o do Servi\u00e7o REST"},
		{"REGISTER_REST_SERVICE_ENDPOINT_DESC", "Registra os Servi\u00e7os REST Configurados e Ativados com um Espa\u00e7o de Neg\u00f3cios"},
		{"REGISTER_REST_SERVICE_ENDPOINT_TITLE", "Registra os Servi\u00e7os REST Configurados e Ativados com um Espa\u00e7o de Neg\u00f3cios"}


    };

   
}
