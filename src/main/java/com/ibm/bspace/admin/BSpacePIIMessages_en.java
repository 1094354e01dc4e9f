/*
 * Supplies the English text for the administrative commands, their parameters, and their status
 * and error messages, as a Java resource bundle. The whole table sits in one static two-column
 * array, and getContents hands it to ListResourceBundle, which does the key lookup. Callers fetch
 * a text by its string key through the ResourceBundle API. Entries that contain placeholders such
 * as {0} or {1} stay literal until the caller formats them, for example with MessageFormat. The
 * class keeps no other state and needs no call order beyond the bundle's own loading.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by naming convention: the base name plus the _en
 * suffix marks it as the English bundle. Keys it lacks are looked up in a parent bundle, if one is
 * set. If no bundle in the chain has the key, getString throws MissingResourceException. Because
 * of this convention, renaming the class or its package changes which lookups reach this table.
 */
public class BSpacePIIMessages_en extends ListResourceBundle {

	private static final Object[][] resources = {

			/**
			 * Command description and summary text
			 */
			{ "BSPACE_COMMANDGROUP_TITLE",
					"CWMO1000I: Business Space administrative commands" },
			{
					"BSPACE_COMMANDGROUP_DESC",
					"CWMO1001I: The list of commands that are used to configure Business Space powered by WebSphere" },
			{ "BSPACE_INSTALL_TITLE", "CWMO1002I: Installing Business Space." },
			{
					"BSPACE_INSTALL_DESC",
					"CWMO1003I: This command installs the Business Space enterprise archive (EAR) files in the runtime environment." },
			{ "BSPACE_CONFIGURE_TITLE",
					"CWMO1004I: Configuring Business Space database." },
			{
					"BSPACE_CONFIGURE_DESC",
					"CWMO1005I: This command configures the data source for Business Space and runs the scripts that configure the database tables." },
			{ "BSPACE_UPDATE_WIDGETS_TITLE",
					"CWMO1025I: Updating Business Space Widgets." },
			{
					"BSPACE_UPDATE_WIDGETS_DESC",
					"CWMO1026I: This command updates widget binary files, catalog files, endpoint files, spaces, templates, and help plug-ins for widgets that have been "
							+ "previously installed and configured for Business Space.  This command updates widget files in a designated compressed file or "
							+ "an enterprise archive (EAR) file. The structure of the widget compressed file contains the following items: [ear\\widgets_name.ear] "
							+ "one or more EAR files; "
							+ " [catalog\\catalog_name.xml] widget catalog; [endpoints\\*.xml] widget endpoints; [spaces\\*.zip] Spaces must be in a compressed file and follow "
							+ "IBM Lotus Mashups spaces format;  [templates\\*.zip] Templates must be in a compressed file and follow IBM Lotus Mashups template "
							+ "format;  [help\\eclipse\\plugins\\*] help files;  All folders are not required. Empty folders are valid." },
			{ "BSPACE_INSTALL_WIDGETS_TITLE",
					"CWMO1023I: Installing Business Space Widgets." },
			{
					"BSPACE_INSTALL_WIDGETS_DESC",
					"CWMO1024I: This command installs, deploys, and registers designated widgets contained in a compressed file or an enterprise archive "
							+ "(EAR) file. If widgets are already deployed, the command refreshes "
							+ "the binary and registration information. The structure of the widget compressed file contains the following items: "
							+ "[ear\\widgets_name.ear] one or more EAR files; "
							+ " [catalog\\catalog_name.xml] widget catalog; [endpoints\\*.xml] widget endpoints; [spaces\\*.zip] Spaces must be in a "
							+ "compressed file and follow IBM Lotus Mashups spaces format;  [templates\\*.zip] Templates must be in a compressed file "
							+ "and follow IBM Lotus Mashups template format;  [help\\eclipse\\plugins\\*] help files;  All folders are not required. Empty folders are valid." },
			{ "BSPACE_DEPLOY_STATUS_TITLE",
					"CWMO1014I: Get Business Space deployment status" },
			{
					"BSPACE_DEPLOY_STATUS_DESC",
					"CWMO1015I: This command checks whether Business Space is configured on a particular deployment target. If you do not "
							+ "designate any parameters, this command checks if Business Space is "
							+ "configured in the cell." },
			{ "BSPACE_UNINSTALL_TITLE",
					"CWMO1027I: Uninstalling Business Space runtime." },
			{
					"BSPACE_UNINSTALL_DESC",
					"CWMO1028I: This command uninstalls the Business Space runtime on a specified deployment target." },
			{
					"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE",
					"CWMO1029I: Configuring Business Space with Webforms Server." },
			{
					"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC",
					"CWMO1030I: This command configures Business Space to use IBM Lotus Webform Server to work with "
							+ "Human Task Management widgets. Webform Server must be installed "
							+ "on the same machine where you are running this command." },
			{ "BSPACE_UNINSTALL_WIDGETS_TITLE",
					"CWMO1068I: Uninstalling Business Space Widgets." },
			{
					"BSPACE_UNINSTALL_WIDGETS_DESC",
					"CWMO1069I: This command uninstalls and deregisters designated widgets contained in a compressed file or an enterprise archive "
							+ "(EAR) file. If widgets are already deployed, the command refreshes "
							+ "the binary and registration information. The structure of the widget compressed file contains the following items: "
							+ "[ear\\widgets_name.ear] one or more EAR files; "
							+ " [catalog\\catalog_name.xml] widget catalog; [endpoints\\*.xml] widget endpoints; [spaces\\*.zip] Spaces must be in a "
							+ "compressed file and follow IBM Lotus Mashups spaces format;  [templates\\*.zip] Templates must be in a compressed file "
							+ "and follow IBM Lotus Mashups template format;  [help\\eclipse\\plugins\\*] help files;  All folders are not required. Empty folders are valid." },
			{
					"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE",
					"CWMO1060I: Updating Business Space Widgets on WebSphere Portal." },
			{
					"BSPACE_UPDATE_WIDGETS_PORTAL_DESC",
					"CWMO1061I: This command updates widget binary files, catalog files, endpoint files, spaces, templates, and help plug-ins for widgets that have been "
							+ "previously installed and configured for Business Space.  This command updates widget files in a designated compressed file or "
							+ "an enterprise archive (EAR) file. The structure of the widget compressed file contains the following items: [ear\\widgets_name.ear] "
							+ "one or more EAR files; "
							+ " [catalog\\catalog_name.xml] widget catalog; [endpoints\\*.xml] widget endpoints; [spaces\\*.zip] Spaces must be in a compressed file and follow "
							+ "IBM Lotus Mashups spaces format;  [templates\\*.zip] Templates must be in a compressed file and follow IBM Lotus Mashups template "
							+ "format;  [help\\eclipse\\plugins\\*] help files;  All folders are not required. Empty folders are valid." },
			{
					"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE",
					"CWMO1058I: Installing Business Space Widgets on WebSphere Portal." },
			{
					"BSPACE_INSTALL_WIDGETS_PORTAL_DESC",
					"CWMO1059I: This command installs, deploys, and registers designated widgets contained in a compressed file or an enterprise archive "
							+ "(EAR) file. If widgets are already deployed, the command refreshes "
							+ "the binary and registration information. The structure of the widget compressed file contains the following items: "
							+ "[ear\\widgets_name.ear] one or more EAR files; "
							+ " [catalog\\catalog_name.xml] widget catalog; [endpoints\\*.xml] widget endpoints; [spaces\\*.zip] Spaces must be in a "
							+ "compressed file and follow IBM Lotus Mashups spaces format;  [templates\\*.zip] Templates must be in a compressed file "
							+ "and follow IBM Lotus Mashups template format;  [help\\eclipse\\plugins\\*] help files;  All folders are not required. Empty folders are valid." },
			{ "BSPACE_INSTALL_PORTAL_TITLE",
					"CWMO1049I: Installing Business Space on WebSphere Portal." },
			{
					"BSPACE_INSTALL_PORTAL_DESC",
					"CWMO1050I: This command installs Business Space on your WebSphere Portal runtime environment." },
			{
					"BSPACE_CONFIGURE_PORTAL_TITLE",
					"CWMO1051I: Configuring Business Space database for WebSphere Portal." },
			{
					"BSPACE_CONFIGURE_PORTAL_DESC",
					"CWMO1052I: This command configures the data source for Business Space on WebSphere Portal and prepares the scripts "
							+ "that configure the database tables." },
			{ "BSPACE_DEPLOY_STATUS_PORTAL_TITLE",
					"CWMO1056I: Get Business Space deployment status on WebSphere Portal" },
			{
					"BSPACE_DEPLOY_STATUS_PORTAL_DESC",
					"CWMO1057I: This command checks whether Business Space is configured for WebSphere Portal on a particular deployment target. If you do not "
							+ "designate any parameters, this command checks if Business Space is "
							+ "configured in the cell." },
			{
					"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE",
					"CWMO1062I: Registers configures and enables REST endpoints for use in Business Space on WebSphere Portal." },
			{
					"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC",
					"CWMO1063I: This command registers the REST service endpoints on WebSphere Portal so that Business Space is properly connected to "
							+ "widgets for your product. This command can only be used to register the endpoints of the REST services that are in the same cell as Business Space." },
			{
					"BSPACE_CONFIG_WRONGTARGET_PARAMETERS",
					"CWMO1105I: Server and node names must be specified if cluster name is not. " },
			/**
			 * Parameter description text
			 */
			{ "BSPACE_DB_NAME",
					"CWMO1010I: Database name for configuring Business Space. The default value is BSPACE or the product database name." },
			{ "BSPACE_TSDIR_NAME",
					"CWMO1011I: A directory or file name prefix for tablespace data files. " },
			{
					"BSPACE_DS_PRODUCT_TYPE",
					"CWMO1012I: Product ID for configuring Business Space data source if multiple products are installed. Valid values are WPS (to designate WebSphere Process Server or WebSphere Enterprise Service Bus), "
							+ "WBC (to designate WebSphere Business Compass), and WBM (to designate WebSphere Business Monitor)." },
			{ "BSPACE_STG_NAME", "CWMO1013I: Storage group for Business Space" },
			{ "BSPACE_TS_PREFIX",
					"CWMO1018I: Prefix string added to table space names to help make them unique. The default value is BSP. " },
			{ "BSPACE_DB_LOC_NAME",
					"CWMO1019I: Database location name for configuring Business Space. The default value is BSPACE or the product database name." },
			{ "BSPACE_DBDESIGN_FILE",
					"CWMO1020I: Database design file for generating Business Space DDL and database scripts" },
			{
					"BSPACE_REPLACE_DATASOURCE",
					"CWMO1021I: Allow an existing data source with jndi name "
							+ "\"jdbc/mashupDS\" to be deleted and replaced." },
			{ "SAVE",
					"CWMO1022I: A parameter [true|false] to save any changes made to the configuration." },
			{
					"WIDGETS",
					"CWMO1031I: An optional parameter that specifies the full path for the directory where widget enterprise archive (EAR) files or widget "
							+ "compressed files are located or the full path to a specific EAR file or widget compressed file." },
			{
					"ENDPOINTS",
					"CWMO1032I: An optional parameter that specifies the full path for the directory where the widget endpoint files are "
							+ "located or the full path to a specific endpoint file." },
			{
					"CATALOGS",
					"CWMO1033I: An optional parameter that specifies the full path for the directory that contains the widget catalog files or "
							+ "the full path to a specific catalog file." },
			{
					"SPACES",
					"CWMO1034I: An optional parameter that specifies the full path for the directory that contains widget space files or "
							+ "the full path to a specific space file." },
			{
					"TEMPLATES",
					"CWMO1035I: An optional parameter that specifies the full path for the directory that contains widget template files or "
							+ "the full path to a specific teamplate file." },
			{
					"HELPPLUGINS",
					"CWMO1036I: An optional parameter that specifies the full path for the directory that contains the widget online help plugin files or "
							+ "the full path to a specific widget online help plugin file." },
			{
					"NOCATALOGS",
					"CWMO1037I: An optional parameter [true|false] that specifies that you do not want to update the catalog definition files "
							+ "that are contained in the widgets compressed file. The default value is false." },
			{
					"NOENDPOINTS",
					"CWMO1038I: An optional parameter [true|false] that specifies that you do not want to update the specified endpoint files "
							+ "that are contained in the widgets compressed file. The default value is false." },
			{
					"NOWIDGETS",
					"CWMO1039I: An optional parameter [true|false] that specifies that you do not want to update the widget EAR files "
							+ "that are contained within the widgets compressed file. The default value is false." },
			{
					"NOSPACES",
					"CWMO1040I: An optional parameter [true|false] that specifies that you do not want to update the spaces "
							+ "that are contained in the widgets compressed file. The default value is false." },
			{
					"NOTEMPLATES",
					"CWMO1041I: An optional parameter [true|false] that specifies that you do not want to update the templates "
							+ "that are contained in the widgets compressed file. The default value is false." },
			{
					"NOHELP",
					"CWMO1042I: An optional parameter [true|false] that specifies that you do not want to update the help files "
							+ "that are contained in the widgets compressed file. The default value is false." },
			{
					"NO_WIDGETS",
					"CWMO1043I: An optional parameter [true|false] that if set to true prevents the product widgets from being installed on the "
							+ "deployment target. Then, if you want to install widgets, you must use the installBusinessSpaceWidgets command after the "
							+ "Business Space configuration has completed successfully. The default value is false." },
			{ "MANAGE_PROFILES",
					"CWMO1044I: An optional parameter that is reserved for future use." },
			{
					"TRANSLATOR_HTTP_LOCATION",
					"CWMO1045I: A parameter that specifies the location of the "
							+ "Webform Server Translator. The default URL for the location "
							+ "is http://localhost:8085/translator." },
			{
					"SERVER_INSTALL_ROOT",
					"CWMO1046I: A parameter that specifies the full path where Lotus Webform Server is installed. For example, the Lotus Webform Server install root might be C:/IBM/LotusWebForms/3.5/WebFormServer" },
			{ "PORTAL_ROOT",
					"CWMO1053I: A parameter that specifies the path where WebSphere Portal Server is installed." },
			{ "PORTAL_USER_NAME",
					"CWMO1054I: A parameter that specifies the WebSphere Portal user id." },
			{ "PORTAL_PASSWORD",
					"CWMO1055I: A parameter that specifies the WebSphere Portal password." },
			{
					"ENDPOINT_BINDING_DIR",
					"CWMO1064I: A parameter that specifies the directory that "
							+ "contains the endpoint XML files." },
			{
					"ENDPOINT_PREFIX",
					"CWMO1065I: A parameter that specifies the prefix for the REST "
							+ "service endpoint; the default value is Mashups_" },
			{
					"ENDPOINT_CLEAN",
					"CWMO1066I: A parameter that specifies whether to clean "
							+ "the list of existing endpoints.  If set to true, this "
							+ "will cleanup the existing endpoints. Default is false." },
			{ "ENDPOINT_COMMONUI",
					"CWMO1067I: An optional parameter that is reserved for future use." },
			/**
			 * Parameter description text
			 */
			{ "BSPACE_SCHEMA_NAME",
					"CWMO1006I: Schema name for the configuration" },
			{
					"CLUSTER_NAME",
					"CWMO1007I: A parameter that specifies the cluster name for the configuration. For configuring Business Space on a cluster, "
							+ "you must specify a clusterName." },
			{
					"NODE_NAME",
					"CWMO1009I: A parameter that specifies the node name for the configuration. Either a serverName, nodeName, or clusterName is required. For configuring Business Space on a server, "
							+ "you must specify both a serverName and a nodeName." },
			{
					"SERVER_NAME",
					"CWMO1008I: A parameter that specifies the server name for the configuration. For configuring Business Space on a server, "
							+ "you must specify both a serverName and a nodeName." },
			{
					"DBWINAUTH",
					"CWMO1075I: An optional parameter that specifies that the Microsoft SQL Server configuration uses integrated Windows authentication." },
			{
					"BSPACE_CREATE_TABLES",
					"CWMO1074I: An optional parameter that when set to true, will create and configure the Business Space tables. This parameter is only valid for DB2, Oracle and Microsoft SQL Server databases.  "
							+ "The default value is false." },
			/**
			 * Connecting to the product-specific datasource
			 */
			{ "BSPACE_DATASOURCE_NOT_CONFIGURED",
					"CWMO1101I: The Business Space data source is not defined." },
			{
					"BSPACE_DBTYPE_CHECK_ERROR",
					"CWMO1104E: The database type information from the data source cannot be retrieved." },
			{
					"BSPACE_DBTYPE_NOTSUPPORTED",
					"CWMO1103I: The database type used by the specified product "
							+ "is not supported by Business Space." },
			{ "BSPACE_ERROR_UPDATINGWCCM",
					"CWMO1108I: The WebSphere Common Configuration Model "
							+ "(WCCM) cannot be updated with the schema name." },
			{
					"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND",
					"CWMO1109I: The data source for the specified product type "
							+ "cannot be found." },
			{ "BSPACE_COPY_DATASOURCE_ERROR",
					"CWMO1110I: The product data source cannot be copied." },
			{
					"BSPACE_DESIGN_FILE_ERROR",
					"CWMO1118E: An error occurred while processing database design file "
							+ "{0}. The database design file could not be found or is not formatted correctly. Note that the database design file should "
							+ "end with \".properties\", \".props\" or \".dbDesign\"." },

			/**
			 * uninstall/installWidgetsHelper
			 */
			{
					"BSPACE_OS_NOT_SUPPORTED",
					"CWMO1125E: The operating system {0} is not supported." },
			{ "BSPACE_TASK_NOT_FOUND",
					"CWMO1124E: The task command {0} was not found." },
			{ "BSPACE_UPDATE_WIDGET_MISSING_PARAMS",
					"CWMO1130E: At least one of the following parameters "
							+ "with a valid value must be provided:" },
			{ "BSPACE_VALID_PARAM_NEEDED",
					"CWMO1126E: Valid parameters are not specified." },
			{
					"BSPACE_CREATE_DIR_ERROR",
					"CWMO1120E: An error occurred while creating directory "
							+ "{0}." },
			{
					"BSPACE_CREATE_DIR_FAILED",
					"CWMO1121E: An error occurred while creating directory "
							+ "{0}." },
			{
					"BSPACE_INSTALLING_WIDGET_FAILED",
					"CWMO1127E: An error occurred while configuring Business Space.  "
							+ "Installing the widgets failed." },
			{
					"BSPACE_COPYING_FILE_FAILED",
					"CWMO1122E: An error occurred while copying file "
							+ "{0}." },
			{
					"BSPACE_COPYING_FILE_FAILED2",
					"CWMO1123E: An error occurred while copying file "
							+ "{0}." },
			{ "BSPACE_CONFIGURATION_FAILED",
					"CWMO1128E: An error occurred while configuring Business Space." },
			{ "BSPACE_UNINSTALL_FAILED",
					"CWMO1129E: An error occurred while uninstalling Business Space." },
			{
					"BSPACE_ERROR_INSTRUMENTING",
					"CWMO1107I: SQL file instrumentation failed "
							+ "during the Business Space configuration." },
			{ "BSPACE_CATALOGS_PATH_NOT_EXISTS",
					"CWMO1133I: No catalog files found. The path to the catalog file does not exist"},
			{ "BSPACE_SPACES_PATH_NOT_EXISTS",
					"CWMO1134I: No space files found. The path to the spaces file does not exist"},
			{ "BSPACE_TEMPLATES_PATH_NOT_EXISTS",
					"CWMO1135I: No template files found. The path to the templates file does not exist"},
			{ "BSPACE_HELPPLUGINS_PATH_NOT_EXISTS",
					"CWMO1136I: No help plugins found. The path to the help plugins file does not exist"},
			{ "BSPACE_EAR_PATH_NOT_EXISTS",
					"CWMO1137E: No EAR files found. The path to the applications does not exist"},
			{ "BSPACE_ENDPOINTS_PATH_NOT_EXISTS",
					"CWMO1132I: No endpoint files found. The path to the endpoints file does not exist"},
			{ "BSPACE_WIDGET_PATH_NOT_EXISTS",
					"CWMO1131E: No zip files found. The path to the widgets file does not exist"},
			{
					"BSPACE_BP_TABLE32K_NAME",
					"CWMO1072I: Bufferpool of 32K size for tables" },
			{ "BSPACE_BP_TABLE8K_NAME",
					"CWMO1073I: Bufferpool of 8K size for tables" },
			{ "BSPACE_BP_INDEX_NAME",
					"CWMO1070I: Bufferpool for indexes" },
			{ "BSPACE_BP_LOB_NAME",
					"CWMO1071I: Bufferpool of 4K size for BLOBs" },
			/**
             * loggerHelper Messages
             */
            { "LOGGER.ERROR", "CWMO1112E: The logger did not initialize the {0} log file and received the following exception: {1}." },
            { "LOGGER_INITIALIZED", "CWMO1111I: Information is being logged to the {0} file." },
            
            { "BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: A new Business Space data source is not being created, because one already exists. " },
            { "BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: Business Space has been installed." },
            { "BSPACE_CREATE_DATASOURCE", "CWMO1119I: Creating a new data source with jndi name 'jdbc/mashupDS'." },
            { "BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: Using the existing data source with jndi name 'jdbc/mashupDS'." },
            { "BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: The database type is not supported by Business Space." },
            
            /**
             * NUM FILES PROCESSED
             */
            { "BSPACE_NUM_CATALOG_FILES_PROCCESSED", "CWMO1140I: The number of catalog files that were processed:" },
            { "BSPACE_NUM_SPACE_FILES_PROCCESSED", "CWMO1141I: The number of spaces that were processed:" },
            { "BSPACE_NUM_TEMPLATE_FILES_PROCCESSED", "CWMO1142I: The number of templates that were processed:" },
            { "BSPACE_NUM_HELP_PLUGINS_PROCCESSED", "CWMO1143I: The number of help plugins that were processed:" },
            { "BSPACE_NUM_EAR_FILES_DEPLOYED", "CWMO1138I: The number of EAR files that were deployed:" },
            { "BSPACE_NUM_ENDPOINT_FILES_PROCCESSED", "CWMO1139I: The number of endpoint files that were processed:" }
	};

	/**
	 * ListResourceBundle calls this method when it first builds its lookup map for this bundle
	 * instance. After that, key lookups use the map, not this method.
	 */
	public Object[][] getContents() {
		// This returns the static array itself, not a copy, so every instance and every caller of
		// getContents shares the same rows. Changing a row changes it for all of them, but a
		// bundle whose map is already built keeps the old text. A missing or short row (fewer than
		// two elements) fails when the map is built.
		return resources;
	}
}
