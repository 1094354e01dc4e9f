/*
 * Defines shared constants for configuring the product: folder and file names, file extensions,
 * JNDI and data source names, database type identifiers, SQL placeholder patterns, profile and
 * product keys, platform path segments and environment variable names. As interface fields they
 * are implicitly public, static and final. Any class can read them as BSpaceConstants.NAME, or
 * unqualified by implementing the interface. The String and int values are compile-time constants
 * that the compiler copies into each class that reads them, so changing one means recompiling
 * those classes. The three arrays are instead read at run time from one shared instance.
 */
package com.ibm.bspace.admin;

public interface BSpaceConstants {
    /**
     * Extensions keep their leading dot and folder names have none, so full names are built by
     * plain concatenation; LOG_FILE, for example, equals "BusinessSpaceConfiguration" followed by
     * TRACE_EXT.
     */
    String        LOG_EXT                              = ".log";
    String        TRACE_EXT                            = ".trace";
    String        LOG_DIR                              = "logs";
    String        LOG_FILE                             = "BusinessSpaceConfiguration.trace";
    /**
     * 
     * Business Space admin tag, folder, etc Location properties. They are used
     * for file/folder/dir location in Business Space
     * 
     **/
    // cell tag
    String        BUSINESSSPACE                        = "BusinessSpace";
    /**
     * These are bare folder names with no separators or dots, so the caller must supply the file
     * separator when joining them into a path.
     */
    String        INSTALLABLEAPPS                      = "installableApps";
    String        INSTALLEDAPPS                        = "installedApps";
    String        APPLICATIONS                         = "applications";
    String        CELLS                                = "cells";
    String        CLUSTERS                             = "clusters";
    String        NODES                                = "nodes";
    String        SERVERS                              = "servers";
    String        PROFILES                             = "profiles";
    String        EAR                                  = "ear";
    String        WIDGETS                              = "widgets";
    String        CONFIG                               = "config";
    String        CONTEXT_MENU                         = "ContextMenu_Provider";
    String        CATALOG                              = "catalog";
    String        LOGIN                                = "login";

    /**
     * Because each of these values begins with a dot, a base name such as "BSpaceEAR" plus EAR_EXT
     * gives "BSpaceEAR.ear" with no extra separator.
     */
    String        EAR_EXT                              = ".ear";
    String        WAR_EXT                              = ".war";
    String        TXT_EXT                              = ".txt";

    String        MM_RUNTIME                           = "mm.runtime";
    /**
     * MM_RUNTIME_PROFILE is the value of MM_RUNTIME followed by ".prof".
     */
    String        MM_RUNTIME_PROFILE                   = "mm.runtime.prof";

    String        MM_CONFIG                            = "mm.config";
    String        MM                                   = "mm";

    String        ECLIPSE                              = "eclipse";
    String        PUBLIC                               = "public";
    String        PLUGINS                              = "plugins";
    String        RESOURCES                            = "resources";
    String        BOOTSTRAP                            = "bootstrap";

    String        JSP_EXT                              = ".jsp";

    String        ENDPOINTS                            = "endpoints";
    String        CATALOGS                             = "catalogs";
    String        TEMPLATES                            = "templates";
    String        SPACES                               = "spaces";
    String        CATALOG_DEFAULT                      = "catalog_default.xml";
    /**
     * ZIP, XML and PROPERTIES_EXT carry a leading dot like the _EXT constants, while
     * PROPERTIES_DIR and the other names here do not; CATALOG_DEFAULT already ends in the value of
     * XML.
     */
    String        ZIP                                  = ".zip";
    String        XML                                  = ".xml";
    String        PROPERTIES_EXT                       = ".properties";
    String        PROPERTIES_DIR                       = "properties";
    String        DEPLOYMENTS                          = "deployments";
    String        WEB_INF                              = "WEB-INF";
    String        WEB                                  = "web";
    String        BIN                                  = "bin";
    String        HELP                                 = "help";
    String        TEMP                                 = "temp";

    // bak file extension
    String        BAK_EXT                              = ".bak";

    // server index file name
    String        SERVERINDEX_FILE_NAME                = "serverindex.xml";
    // element and attribute for server index file
    String        ELEMENT_NAME_SERVERENTRIES           = "serverEntries";
    /**
     * XML element and attribute names are case-sensitive, so these strings must match the spelling
     * in the server index file exactly.
     */
    String        ATTRIBUTE_NAME_SERVERNAME            = "serverName";

    String        ELEMENT_NAME_DEPLOYEDAPPLICATIONS    = "deployedApplications";

    // profile registry file
    String        PROFILE_REGISTRY_FILE                = "profileRegistry.xml";

    // EAR name
    String        BSPACE_EAR_NAME                      = "BSpaceEAR.ear";
    /**
     * BSPACE_EAR_NAME ends with EAR_EXT and BSPACE_WAR_NAME ends with WAR_EXT, so removing the
     * extension's length from either leaves the base name, e.g. "BSpaceEAR".
     */
    String        BSPACE_WAR_NAME                      = "BSpace.war";

    // DB specific constants
    String        DBSCRIPTS                            = "dbscripts";
    String        DERBY_DIR                            = "Derby";
    String        DERBY_SCRIPTS_NAME                   = "executeDerbyScripts";
    /**
     * Script base names carry no extension and the caller picks one: DB_BATCH_SCRIPT_FILENAME plus
     * BAT_EXT gives "configBusinessSpaceDB.bat", and plus SH_EXT gives "configBusinessSpaceDB.sh".
     */
    String        ANT_EXT                              = ".ant";
    String        BAT_EXT                              = ".bat";
    String        SH_EXT                               = ".sh";
    String        DB_BATCH_SCRIPT_FILENAME             = "configBusinessSpaceDB";
    String        DB_CREATE_TABLES_FILENAME            = "createDBTables";

    // file unzip utility constants
    String        INSTALL                              = "install";
    String        INSTALLW                             = "installw";
    String        UPDATE                               = "update";
    String        UNINSTALLW                           = "uninstallw";

    // mm enabler plugin name
    String        MM_ENABLER_PLUGIN                    = "com.ibm.mm.enabler";

    // buffer size for file handling
    int           BUFFER_SIZE                          = 4096;

    // RA JNDI Known properties
    String        PII_RESOURCE_BUNDLE_NAME             = "com.ibm.bspace.admin.BSpacePIIMessages";
    /**
     * Each data source here has a JNDI name, a description and a short key, and those keys are the
     * same strings as the KEY_ constants below; for example, COMMONDB_DESC_KEY and KEY_WPS are
     * both "WPS", so the two sets are not distinct from each other.
     */
    String        COMMONDB_JNDI_NAME                   = "jdbc/WPSDB";
    String        COMMONDB_DESC_STRING                 = "Websphere Process Server Datasource";
    String        COMMONDB_DESC_KEY                    = "WPS";

    String        MONITOR_JNDI_NAME                    = "jdbc/wbm/MonitorDatabase";
    String        MONITOR_DESC_STRING                  = "Websphere Monitor Datasource";
    String        MONITOR_DESC_KEY                     = "WBM";

    /**
     * PUBSERVER_JNDI_NAME contains spaces, so it has to be passed as one whole string and never
     * split on whitespace.
     */
    String        PUBSERVER_JNDI_NAME                  = "jdbc/Publishing Server Datasource";
    String        PUBSERVER_DESC_STRING                = "Websphere Publishing Server Datasource";
    String        PUBSERVER_DESC_KEY                   = "WPBS";
    String        COMPASS_DESC_KEY                     = "WBC";

    String        MASHUPS_JNDI_NAME                    = "jdbc/mashupDS";

    // BSpace JNDI properties
    String        BSPACE_JDBC_PROVIDER_NAME            = "Business Space JDBC Provider";
    String        BSPACE_DATASOURCE_NAME               = "Business Space data source";
    String        BSPACE_DATASOURCE_DESC               = "Data source for Business Space";

    String        BSPACE_AUTH_ALIAS_NAME               = "BSpace_Auth_Alias";
    String        BSPACE_AUTH_ALIAS_DESC               = "Business Space authentication alias";

    String        BSPACE_DBDESIGN_COMPID               = "WBI_BSPACE";
    /**
     * The application names here are separate from the EAR file names beside them; only the file
     * names end in EAR_EXT.
     */
    String        BSPACE_APPLICATION_NAME              = "mm.was";
    String        BSPACE_EARFILE_NAME                  = "BSpaceManager.ear";

    // Constants for widgets
    String        BSPACE_WIDGETS_APPLICATION_NAME      = "IBM_BSPACE_WIDGETS";
    String        BSPACE_WIDGETS_EARFILE_NAME          = "BSpaceWidgets.ear";

    // ABX widgets
    String        BSPACE_ABX_WIDGET_EARFILE_NAME       = "WBMDashboardABX.war";
    /**
     * BSPACE_ABX_WIDGET_EARFILE_NAME ends in WAR_EXT rather than EAR_EXT, so build paths from its
     * value, not its name; BSPACE_ABX_WIDGET_ADMINTASK is a name string, not a flag.
     */
    String        BSPACE_ABX_WIDGET_ADMINTASK          = "isABXInstalled";

    // Supported DB's
    String[]      SUPPORTED_DBS                        = { "DERBY_EMBEDDED", "DERBY_NETWORKSERVER", "DERBY_EMBEDDED40", "DERBY_NETWORKSERVER40",
            "DB2_UNIVERSAL", "DB2_DATASERVER", "DB2UDBOS390_V8_1", "DB2UDBOS390_V9_1", "DB2UDBISERIES_NATIVE", "DB2UDBISERIES_TOOLBOX", "ORACLE",
            "ORACLE10G", "ORACLE11G", "MSSQLSERVER_MICROSOFT", "MSSQLSERVER_DATADIRECT", "INFORMIX"                        };

    /**
     * DEFAULT_DB equals SUPPORTED_DBS[0]. The array holds 16 uppercase identifiers, so a
     * case-sensitive check rejects, e.g., "derby_embedded". Its elements can be reassigned at run
     * time and every reader sees the change, while DEFAULT_DB is a separate inlined copy.
     */
    String        DEFAULT_DB                           = "DERBY_EMBEDDED";

    // BSpace SQL script constants
    String        BSPACE_SQLTAG_SCHEMA_NAME            = "\\@SCHEMA\\@";
    String        BSPACE_DEFAULT_SCHEMA_NAME           = "IBMBUSSP";

    String        BSPACE_SQLTAG_DB_NAME                = "\\@DBNAME\\@";
    String        BSPACE_DEFAULT_DB_NAME               = "BSPACE";

    String        BSPACE_SQLTAG_TABLESPACE_NAME        = "\\@TSDIR\\@";
    String        BSPACE_DEFAULT_TABLESPACE_NAME       = "IBMBPMBS";
    /**
     * The tablespace tag has two defaults, one for the name and one for the folder ("BSP").
     * BSPACE_DEFAULT_STGGRP_NAME and BSPACE_DEFAULT_DB_NAME share the value "BSPACE".
     */
    String        BSPACE_DEFAULT_TABLESPACEDIR_NAME    = "BSP";

    String        BSPACE_SQLTAG_STGGRP_NAME            = "\\@STOGRP\\@";
    String        BSPACE_DEFAULT_STGGRP_NAME           = "BSPACE";

    String        BSPACE_DEFAULT_BP_INDEX              = "BP2";
    String        BSPACE_DEFAULT_BP_LOB                = "BP3";
    String        BSPACE_DEFAULT_BP_TABLE32K           = "BP32K";
    /**
     * BSPACE_SQL_DIRNAME has the same value as BUSINESSSPACE.
     */
    String        BSPACE_SQL_DIRNAME                   = "BusinessSpace";

    // security values...
    String        SEC_NOT_SET                          = "100";

    // profile persisted properties (used on profile xml file)...
    String        PROFILE                              = "profile";
    String        NAME                                 = "name";
    String        AUGMENTOR                            = "augmentor";
    String        TEMPLATE                             = "template";

    // augmentor values...
    // values coming from profile template file

    String        AUGMENTOR_WPS                        = "wbiserver";
    /**
     * Augmentor values are lowercase and must be matched as written; AUGMENTOR_WBC is "wpbs", not
     * "wbc".
     */
    String        AUGMENTOR_WESB                       = "esbserver";
    String        AUGMENTOR_WBM                        = "wbmonitor";
    String        AUGMENTOR_WBSF                       = "wbsfabric";
    String        AUGMENTOR_WBC                        = "wpbs";

    // keys used for ConfigService values that indicate the installed profile
    // products
    // these keys must be kept unique from the augmentor values so that
    // the data stored in ConfigService is not overwritten
    String        BSPACE_CORE                          = "CORE";
    /**
     * The uniqueness required above holds only when keys are compared case-sensitively: KEY_WPBS
     * is "WPBS" and AUGMENTOR_WBC is "wpbs", so a case-insensitive store would let one overwrite
     * the other.
     */
    String        KEY_WPS                              = "WPS";
    String        KEY_WESB                             = "WESB";
    String        KEY_WBM                              = "WBM";
    String        KEY_WBSF                             = "WBSF";
    String        KEY_WBE                              = "WBE";
    String        KEY_WBC                              = "WBC";
    String        KEY_WSRR                             = "WSRR";
    String        KEY_WPBS                             = "WPBS";

    // websphere.properties values...

    String        WPS_PRODUCT_VERSION_KEY              = "com.ibm.websphere.wbiProductVersion";
    /**
     * These are exact property names; each product listed has a version key and a short-name key,
     * while WS_INSTALLED_PRODUCTS_KEY stands alone.
     */
    String        WPS_PRODUCT_SHORTNAME_KEY            = "com.ibm.websphere.wbiProductShortName";
    String        WESB_PRODUCT_VERSION_KEY             = "com.ibm.websphere.esbProductVersion";
    String        WESB_PRODUCT_SHORTNAME_KEY           = "com.ibm.websphere.esbProductShortName";
    String        WBM_PRODUCT_VERSION_KEY              = "com.ibm.websphere.wbmFeaturePackProductVersion";
    String        WBM_PRODUCT_SHORTNAME_KEY            = "com.ibm.websphere.wbmFeaturePackProductShortName";
    String        WS_INSTALLED_PRODUCTS_KEY            = "com.ibm.websphere.installed.products";

    // LFS constants
    String        LFS_DEFAULT_LOCATION                 = "http://localhost:8085/translator";
    /**
     * Each of these values is the same text as its constant's name; for example, LFS_DIR is
     * "LFS_DIR".
     */
    String        LFS_DIR                              = "LFS_DIR";
    String        LFS_API_DIR                          = "LFS_API_DIR";
    String        LFS_API_LIB_DIR                      = "LFS_API_LIB_DIR";
    String        LFS_DEP_DIR                          = "LFS_DEP_DIR";
    String        PUREEDGE_INI                         = "PUREEDGE_INI";

    String        LFS_TRANSLATOR                       = "Translator";
    /**
     * PUREEDGEAPI_INI is a file name with an extension, unlike PUREEDGE_INI above, whose value is
     * just its own constant name.
     */
    String        PUREEDGEAPI_INI                      = "PureEdgeAPI.ini";
    String        UWIJAVA                              = "UWIJAVA";
    String        API                                  = "API";

    // directory paths
    String        S_76                                 = "76";
    /**
     * These are single path segments for the caller to join with a file separator; S_76 is the
     * text "76", not a number.
     */
    String        JAVA                                 = "java";
    String        JRE                                  = "jre";
    String        LIB                                  = "lib";
    String        S390                                 = "s390";
    String        I386                                 = "i386";
    String        PPC                                  = "ppc";
    String        J9VM                                 = "j9vm";
    String        SPARC                                = "sparc";
    /**
     * LIBJVM_A and LIBJAVA_SO are file names with extensions, unlike the folder segments around
     * them.
     */
    String        LIBJVM_A                             = "libjvm.a";
    String        LIBJAVA_SO                           = "libjava.so";

    String        QOPENSYS                             = "QOpenSys";
    String        QIBM                                 = "QIBM";
    String        PRODDATA                             = "ProdData";
    String        JAVAVM                               = "JavaVM";
    String        JDK60                                = "jdk60";
    String        D32BIT                               = "32bit";

    String        CLASSES                              = "classes";
    String        REDIST                               = "redist";

    // env variables
    String        PATH                                 = "PATH";
    String        SYSTEM                               = "system";

    String        LIBPATH                              = "LIBPATH";
    /**
     * LIBPATH and LD_LIBRARY_PATH are written in the exact uppercase form of environment variable
     * names, as are PATH and the two LFS_ names below.
     */
    String        LD_LIBRARY_PATH                      = "LD_LIBRARY_PATH";

    String        LFS_API_LIB                          = "LFS_API_LIB";
    String        LFS_DEP_LIB                          = "LFS_DEP_LIB";

    String        PARENT_LAST                          = "PARENT_LAST";

    // service enablers
    String        LFS_BSPACE_ENABLER                   = "BSpaceWebformsEnabler";
    String        LFS_BSPACE_PROXY                     = "BSpaceWebformsProxy";

    /**
     * Both separators are one-character Strings, not chars, so they work with concatenation and
     * String.split; split reads its argument as a regex, which leaves ";" and ":" unchanged.
     */
    String        SEPARATOR_SEMICOLON                  = ";";
    String        SEPARATOR_COLON                      = ":";

    // operating systems
    String        OS_WINDOWS                           = "WINDOWS";
    /**
     * Every OS name here is uppercase, so a mixed-case name such as "Linux" needs toUpperCase or
     * equalsIgnoreCase before comparing. OS_SOLARIS and OS_SUNOS are separate values.
     */
    String        OS_AIX                               = "AIX";
    String        OS_SOLARIS                           = "SOLARIS";
    String		  OS_SUNOS                             = "SUNOS";
    String		  OS_LINUX                             = "LINUX";
    
    // other constants
    
    String CONFIG_SERVICE = "ConfigService";
    String KEY_AVAILABLE_LOCALES = "available.locales";
    /**
     * The locale list is one comma-separated string of 20 entries with no spaces, so splitting on
     * "," gives tokens that need no trimming; "ROOT", the last entry, is the only uppercase one.
     */
    String VALUE_AVAILABLE_LOCALES = "fr,de,it,zh,zh-tw,es,pt,pt-br,ja,ko,ar,he,iw,el,tr,hu,cs,ru,pl,ROOT";
    String KEY_ANONYMOUS_MODE = "com.ibm.mashups.anonymous.mode";
    /**
     * VALUE_ANONYMOUS_MODE is the string "false", not a boolean; Boolean.parseBoolean turns it
     * into false.
     */
    String VALUE_ANONYMOUS_MODE = "false";
    String KEY_PRODUCT_NAME = "com.ibm.mashups.productname";
    String VALUE_PRODUCT_NAME = "Business Space";
    String VALUE_ZOS_PUBLIC_PROFILE = "mm.temp";
    
    // OOB ZIP file name and locations
    
    String IMPORTSPACESTXT = "importSpaces.txt";
    /**
     * IMPORTSPACESTXT and IMPORTTEMPLATESTXT end in TXT_EXT, and OOB_LOADED_STATUS_FILE ends in
     * PROPERTIES_EXT.
     */
    String IMPORTTEMPLATESTXT = "importTemplates.txt";
    String OOB_LOADED_STATUS_FILE = "oobLoadedStatus.properties";
    
    String[] PERSISTENCETYPE = { "com.ibm.mm.framework.model.ac", "com.ibm.mm.framework.model.catalog",
            "com.ibm.mm.framework.model.navigation", "com.ibm.mm.framework.model.layout", "com.ibm.mm.framework.model.preference",
            "com.ibm.mm.framework.model.community", "com.ibm.mm.framework.model.space", "com.ibm.mm.framework.model.template",
            "com.ibm.mm.framework.model.filestore" };

    /**
     * PERSISTENCETYPE and PERSISTENCEVALUE both have nine entries in matching order, and the last
     * segment of each type equals that of the value at the same index; index 6 pairs
     * "...model.space" with "rdbms.persistence.space". Reordering or extending one array without
     * the other breaks that pairing.
     */
    String[] PERSISTENCEVALUE = { "rdbms.persistence.ac", "rdbms.persistence.catalog", "rdbms.persistence.navigation", "rdbms.persistence.layout",
            "rdbms.persistence.preference", "rdbms.persistence.community", "rdbms.persistence.space", "rdbms.persistence.template",
            "rdbms.persistence.filestore" };

}
