/*
 * Supplies the Spanish text for the Business Space administrative command messages: command group
 * titles and descriptions, parameter help, progress notes and error reports, each looked up by a
 * fixed string key. The platform's ResourceBundle loading picks this class for a Spanish locale
 * and calls getContents to read the key and value pairs from the single static table. Callers
 * never touch the table directly; they ask the bundle for a key and get back the matching string,
 * which may still hold numbered placeholders to fill in.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means lookups work by key, so keys must match the ones callers
 * pass, character for character, including the odd ones such as LOGGER.ERROR with its dot. If no
 * bundle in the lookup chain has the key, ResourceBundle.getString throws MissingResourceException
 * rather than returning null. The keys are not translated; only the second element of each row
 * changes between language versions.
 */
public class BSpacePIIMessages_es extends ListResourceBundle {

    /**
     * The superclass declares this method protected, and it is widened to public here.
     * ListResourceBundle calls it on the first lookup, copies each row into a map in array order
     * and answers later lookups from that map. Editing the array after that first lookup therefore
     * does not change what the bundle returns. If two rows shared a key, the later row would win,
     * because each row is put into the map in turn.
     */
    public Object[][] getContents() {
        // The static table is returned as is, not rebuilt on each call. Every value is a String,
        // so getString works for all keys and the getObject cast never fails. The returned array
        // must stay non-null, and every row must have a non-null key in position 0 and a non-null
        // value in position 1, or building the lookup map fails.
        return resources;
    }

    static final private Object[][] resources = {

        {"SAVE", "CWMO1022I: Parámetro [true|false] para guardar los cambios realizados en la configuración."},
        {"BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: El modelo de WebSphere Common Configuration (WCCM) no se puede actualizar con el nombre de esquema."},
        {"BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: No se ha creado un nuevo origen de datos de Business Space, porque ya existe uno. "},
        {"BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: Se ha instalado Business Space."},


        {"BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Este mandato instala, despliega y registra widgets indicados contenidos en un archivo comprimido o en un archivo de archivador empresarial (EAR). Si los widgets ya están desplegados, el mandato renueva la información binaria y de registro. La estructura del archivo comprimido del widget contiene los elementos siguientes: [ear\\widgets_name.ear] uno o más archivos EAR;  [catalog\\catalog_name.xml] catálogo de widgets; [endpoints\\*.xml] puntos finales de widgets; [spaces\\*.zip] los espacios deben estar en un archivo comprimido y seguir el formato de espacios de IBM Lotus Mashups;  [templates\\*.zip] las plantillas deben estar en un archivo comprimido y seguir el formato de plantillas de IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] archivos de ayuda;  No son necesarias todas las carpetas. Las carpetas vacías son válidas."},
        {"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Instalación de widgets de Business Space en WebSphere Portal."},

        {"BSPACE_UNINSTALL_FAILED", "CWMO1129E: Se ha producido un error mientras se desinstalaba Business Space."},
        
        {"CLUSTER_NAME", "CWMO1007I: Parámetro que especifica el nombre de clúster para la configuración. Para configurar Business Space en un clúster, debe especificar un clusterName."},

        {"BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: No se han especificado parámetros válidos."},
        {"BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: Se ha producido un error mientras se configuraba Business Space."},



        {"BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: Se ha producido un error mientras se copiaba el archivo {0}."},
        {"BSPACE_COPYING_FILE_FAILED", "CWMO1122E: Se ha producido un error mientras se copiaba el archivo {0}."},
        {"BSPACE_CREATE_DIR_FAILED", "CWMO1121E: Se ha producido un error mientras se creaba el directorio {0}."},
        {"BSPACE_CREATE_DIR_ERROR", "CWMO1120E: Se ha producido un error mientras se creaba el directorio {0}."},
        {"BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: Se ha producido un error al procesar el archivo de diseño de base de datos {0}."},
        {"BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: El tipo de base de datos no está soportado por Business Space."},
        {"BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: Utilizando el origen de datos existente con nombre jndi 'jdbc/mashupDS'."},
        {"BSPACE_CREATE_DATASOURCE", "CWMO1119I: Creando un nuevo origen de datos con nombre jndi 'jdbc/mashupDS'."},

        {"MANAGE_PROFILES", "CWMO1044I: Parámetro opcional reservado para uso futuro."},

         // Widgets installation parameters
        {"WIDGETS", "CWMO1031I: Parámetro opcional que especifica la vía de acceso completa del directorio donde se encuentran los archivos de archivador empresarial(EAR) del widget o los archivos comprimidos del widget o la vía de acceso completa a un archivo EAR o archivo comprimido de widget específico."},
        {"ENDPOINTS", "CWMO1032I: Parámetro opcional que especifica la vía de acceso completa del directorio donde se encuentran los archivos de punto final del widget o la vía de acceso completa al archivo de punto final específico."},
        {"CATALOGS", "CWMO1033I: Parámetro opcional que especifica la vía de acceso completa del directorio que contiene los archivos de catálogo de widgets o la vía de acceso completa a un archivo de catálogo específico."},
        {"SPACES", "CWMO1034I: Parámetro opcional que especifica la vía de acceso completa del directorio que contiene los archivos de espacio de widgets o la vía de acceso completa a un archivo de espacios específico."},
        {"TEMPLATES", "CWMO1035I: Parámetro opcional que especifica la vía de acceso completa del directorio que contiene los archivos de plantilla del widget o la vía de acceso completa a un archivo de plantilla específico."},
        {"HELPPLUGINS", "CWMO1036I: Parámetro opcional que especifica la vía de acceso completa del directorio que contiene los archivos de plugin de ayuda en línea o la vía de acceso completa de un archivo de plugin de ayuda en línea de widget específico."},
        {"NOCATALOGS", "CWMO1037I: Parámetro opcional [true|false] que especifica que no desea actualizar los archivos de definición de catálogo contenidos en el archivo comprimido de widgets. El valor por omisión es false."},
        {"NOENDPOINTS", "CWMO1038I: Parámetro opcional [true|false] que especifica que no desea actualizar los archivos de puntos finales especificados contenidos en el archivo comprimido de widgets. El valor por omisión es false."},
        {"NOWIDGETS", "CWMO1039I: Parámetro opcional [true|false] que especifica que no desea actualizar los archivos EAR de widgets contenidos en el archivo comprimido de widgets. El valor por omisión es false."},
        {"NOSPACES", "CWMO1040I: Parámetro opcional [true|false] que especifica que no desea actualizar los espacios contenidos en el archivo comprimido de widgets. El valor por omisión es false."},
        {"NOTEMPLATES", "CWMO1041I: Parámetro opcional [true|false] que especifica que no desea actualizar las plantillas contenidas en el archivo comprimido de widgets. El valor por omisión es false."},
        {"NOHELP", "CWMO1042I: Parámetro opcional [true|false] que especifica que no desea actualizar los archivos de ayuda contenidos en el archivo comprimido de los widgets. El valor por omisión es false."},
        {"BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Este mandato instala, despliega y registra widgets indicados contenidos en un archivo comprimido o en un archivo de archivador empresarial (EAR). Si los widgets ya están desplegados, el mandato renueva la información binaria y de registro. La estructura del archivo comprimido del widget contiene los elementos siguientes: [ear\\widgets_name.ear] uno o más archivos EAR;  [catalog\\catalog_name.xml] catálogo de widgets; [endpoints\\*.xml] puntos finales de widgets; [spaces\\*.zip] los espacios deben estar en un archivo comprimido y seguir el formato de espacios de IBM Lotus Mashups;  [templates\\*.zip] las plantillas deben estar en un archivo comprimido y seguir el formato de plantillas de IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] archivos de ayuda;  No son necesarias todas las carpetas. Las carpetas vacías son válidas."},
        {"BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Instalando widgets de Business Space."},
        {"BSPACE_UPDATE_WIDGETS_DESC", "CWMO1026I: Este mandato actualiza los archivos binarios, archivos de catálogos, archivos de puntos finales, espacios, plantillas y plug-ins de ayuda de los widgets correspondientes a los widgets que se han instalado y configurado anteriormente para Business Space.  Este mandato actualiza los archivos de los widgets en un archivo comprimido indicado o en un archivo de archivador empresarial (EAR). La estructura del archivo comprimido del widget contiene los elementos siguientes: [ear\\widgets_name.ear] uno o más archivos EAR;  [catalog\\catalog_name.xml] catálogo de widgets; [endpoints\\*.xml] puntos finales de widgets; [spaces\\*.zip] los espacios deben estar en un archivo comprimido y seguir el formato de espacios de IBM Lotus Mashups;  [templates\\*.zip] las plantillas deben estar en un archivo comprimido y seguir el formato de plantillas de IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] archivos de ayuda;  No son necesarias todas las carpetas. Las carpetas vacías son válidas."},
        {"BSPACE_UPDATE_WIDGETS_TITLE", "CWMO1025I: Actualizando widgets de Business Space."},
        {"BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Este mandato desinstala y anula el registro de widgets indicados contenidos en un archivo comprimido o en un archivo de archivador empresarial (EAR). Si los widgets ya están desplegados, el mandato renueva la información binaria y de registro. La estructura del archivo comprimido del widget contiene los elementos siguientes: [ear\\widgets_name.ear] uno o más archivos EAR;  [catalog\\catalog_name.xml] catálogo de widgets; [endpoints\\*.xml] puntos finales de widgets; [spaces\\*.zip] los espacios deben estar en un archivo comprimido y seguir el formato de espacios de IBM Lotus Mashups;  [templates\\*.zip] las plantillas deben estar en un archivo comprimido y seguir el formato de plantillas de IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] archivos de ayuda;  No son necesarias todas las carpetas. Las carpetas vacías son válidas."},
        {"BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Desinstalación de widgets de Business Space."},
        {"BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Mandatos administrativos de Business Space"},
        {"BSPACE_COMMANDGROUP_DESC", "CWMO1001I: La lista de mandatos utilizados para configurar Business Space basado en WebSphere"},
        {"BSPACE_INSTALL_TITLE", "CWMO1002I: Instalando Business Space."},
        {"BSPACE_INSTALL_DESC", "CWMO1003I: Este mandato instala los archivos (EAR) Business Space enterprise en el entorno de tiempo de ejecución."},
        {"BSPACE_CONFIGURE_TITLE", "CWMO1004I: Configurando base de datos de Business Space."},
        {"BSPACE_CONFIGURE_DESC", "CWMO1005I: Este mandato configura el origen de datos paraa Business Space y ejecuta los scripts que configuran las tablas de base de datos."},
        {"BSPACE_SCHEMA_NAME", "CWMO1006I: Nombre de esquema para la configuración"},

        {"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Configurando Business Space con Webforms Server."},
        {"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Este mandato configura Business Space para utilizar IBM Lotus Webform Server para trabajar con los widgets de Human Task Management. Webform Server debe estar instalado en la misma máquina donde se ejecuta este mandato."},
        {"BSPACE_CONFIGURATION_FAILED", "CWMO1128E: Se ha producido un error mientras se configuraba Business Space."},

        {"SERVER_NAME", "CWMO1008I: Parámetro que especifica el nombre de servidor para la configuración. Para configurar Business Space en un servidor, debe especificar un serverName y un nodeName."},

        {"NODE_NAME", "CWMO1009I: Parámetro que especifica el nombre de nodo para la configuración. Se requiere un serverName, nodeName o clusterName. Para configurar Business Space en un servidor, debe especificar un serverName y un nodeName."},
        {"BSPACE_DB_NAME", "CWMO1010I: Nombre de la base de datos para configurar Business Space. El valor por omisión es BSPACE o el nombre de la base de datos del producto."},
        {"BSPACE_TSDIR_NAME", "CWMO1011I: Un prefijo de nombre de archivo o directorio para archivos de datos de espacio de tablas. "},
        {"BSPACE_UNINSTALL_TITLE", "CWMO1027I: Desinstalando tiempo de ejecución de Business Space."},
        {"BSPACE_UNINSTALL_DESC", "CWMO1028I: Este mandato desinstala la versión de tiempo de ejecución de Business Space en un destino de despliegue especificaod."},
        {"BSPACE_STG_NAME", "CWMO1013I: Grupo de almacenamiento para Business Space"},
        {"BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: Obtener estado de despliegue de Business Space"},
        {"BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Este mandato comprueba si Business Space está configurado en un destino de despliegue determinado. Si no designa ningún parámetro, este mandato comprueba si Business Space está configurado en la célula."},

        {"BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: ID de producto para configurar origen de datos de Business Space si se han instalado varios productos. Son valores válidos WPS (para designar WebSphere Process Server o WebSphere Enterprise Service Bus), WBC (para designar WebSphere Business Compass), y WBM (para designar WebSphere Business Monitor)."},
        {"NO_WIDGETS", "CWMO1043I: Parámetro opcional [true|false] que si está establecido en true impide que los widgets del producto se instalen en el destino de despliegue. A continuación, si desea instalar widgets, debe utilizar el mandato installBusinessSpaceWidgets una vez que se haya completado satisfactoriamente la configuración de Business Space. El valor por omisión es false."},
        {"BSPACE_TS_PREFIX", "CWMO1018I: Añadida serie de prefijo a la tabla de espacio de nombres para ayudar a hacerlos únicos. El valor por omisión es BSP. "},
        {"BSPACE_DB_LOC_NAME", "CWMO1019I: Nombre de ubicación de base de datos para configurar Business Space. El valor por omisión es BSPACE o el nombre de la base de datos del producto."},
        {"BSPACE_DBDESIGN_FILE", "CWMO1020I: Archivo de diseño de base de datos para generar los scripts de base de datos y la DDL de Business Space"},

        {"BSPACE_REPLACE_DATASOURCE", "CWMO1021I: Permite que un origen de datos existente con nombre jndi \"jdbc/mashupDS\" se pueda suprimir y sustituir."},
        
        {"BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Obtener estado de despliegue de Business Space en WebSphere Portal"},
        {"BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Este mandato comprueba si Business Space está configurado para WebSphere Portal en un destino de despliegue determinado. Si no designa ningún parámetro, este mandato comprueba si Business Space está configurado en la célula."},

        {"BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Instalación de Business Space en WebSphere Portal."},
        {"BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Este mandato instala Business Space en el entorno de tiempo de ejecución de WebSphere Portal."},
        {"BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Configurando base de datos de Business Space para WebSphere Portal."},
        {"BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Este mandato configura el origen de datos para Business Space en WebSphere Portal y prepara los scripts que configuran las tablas de base de datos."},
        {"BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Mandatos administrativos de Business Space para WebSphere Portal."},
        {"BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: La lista de mandatos utilizados para configurar Business Space basado en WebSphere en WebSphere Portal."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Actualización de widgets de Business Space en WebSphere Portal."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_DESC", "CWMO1061I: Este mandato actualiza los archivos binarios, archivos de catálogos, archivos de puntos finales, espacios, plantillas y plug-ins de ayuda de los widgets correspondientes a los widgets que se han instalado y configurado anteriormente para Business Space.  Este mandato actualiza los archivos de los widgets en un archivo comprimido indicado o en un archivo de archivador empresarial (EAR). La estructura del archivo comprimido del widget contiene los elementos siguientes: [ear\\widgets_name.ear] uno o más archivos EAR;  [catalog\\catalog_name.xml] catálogo de widgets; [endpoints\\*.xml] puntos finales de widgets; [spaces\\*.zip] los espacios deben estar en un archivo comprimido y seguir el formato de espacios de IBM Lotus Mashups;  [templates\\*.zip] las plantillas deben estar en un archivo comprimido y seguir el formato de plantillas de IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] archivos de ayuda;  No son necesarias todas las carpetas. Las carpetas vacías son válidas."},

        {"PORTAL_USER_NAME", "CWMO1054I: Parámetro que especifica el ID de usuario de WebSphere Portal."},
        {"PORTAL_PASSWORD", "CWMO1055I: Parámetro que especifica la contraseña de WebSphere Portal."},
        {"PORTAL_ROOT", "CWMO1053I: Parámetro que especifica la vía de acceso donde se ha instalado WebSphere Portal Server."},

        {"SERVER_INSTALL_ROOT", "CWMO1046I: Parámetro que especifica la vía de acceso completa donde se ha instalado Lotus Webform Server. Por ejemplo, el directorio raíz de la instalación de Lotus Webform Server podría ser C:/IBM/LotusWebForms/3.5/WebFormServer"},
        {"TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Parámetro que especifica la ubicación de Webform Server Translator. El URL por omisión de la ubicación es http://localhost:8085/translator."},
        
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: Este mandato registra los puntos finales de servicio REST en WebSphere Portal de forma que Business Space esté conectado correctamente a widgets del producto. Este mandato sólo se puede utilizar para registrar los puntos finales de los servicios REST que se encuentran en la misma celda que Business Space."},
        
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: Registra, configura y habilita puntos finales REST para su utilización en Business Space en WebSphere Portal."},
        {"ENDPOINT_BINDING_DIR", "CWMO1064I: Parámetro que especifica el directorio que contiene los archivos XML de punto final."},
        {"ENDPOINT_PREFIX", "CWMO1065I: Parámetro que especifica el prefijo para el punto final de servicio REST; el valor por omisión es Mashups_"},
        {"ENDPOINT_CLEAN", "CWMO1066I: Parámetro que especifica si se debe borrar la lista de puntos finales existentes.  Si está establecida en true, borrará los puntos finales existentes. El valor por omisión es false."},
        {"ENDPOINT_COMMONUI", "CWMO1067I: Parámetro opcional reservado para uso futuro."},

        {"BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: Los nombres de servidor y nodo se deben especificar si no se ha especificado el nombre del clúster. "},
        
        {"BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: El archivo de instrumentación SQL ha fallado durante la configuración de Business Space."},
        {"BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: El tipo de base de datos utilizado por el producto especificado no está soportado por Business Space."},
        {"BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: El origen de datos de Business Space no está definido."},
        {"BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: No se puede copiar el origen de datos del producto."},
        {"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: No se puede encontrar el origen de datos para el tipo de producto especificado."},
        {"LOGGER_INITIALIZED", "CWMO1111I: La información se ha anotado en el archivo {0}."},
        {"LOGGER.ERROR", "CWMO1112E: El anotador no ha inicializado el archivo de anotaciones cronológicas {0} y ha recibido la excepción siguiente: {1}."},
        {"BSPACE_TASK_NOT_FOUND", "CWMO1124E: No se ha encontrado el mandato de tarea {0}."},
        {"BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: El sistema operativo {0} no está soportado."},
        {"BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: La información del tipo de base de datos desde el origen de datos no se puede recuperar."},

        {"BSPACE_BP_INDEX_NAME", "CWMO1070I: Agrupación de almacenamiento intermedio para índices"},
        {"BSPACE_BP_LOB_NAME", "CWMO1071I: Agrupación de almacenamiento intermedio de 4K de tamaño para los BLOB"},
        {"BSPACE_BP_TABLE32K_NAME", "CWMO1072I: Agrupación de almacenamiento intermedio de 32K de tamaño para tablas"},

        };

}
