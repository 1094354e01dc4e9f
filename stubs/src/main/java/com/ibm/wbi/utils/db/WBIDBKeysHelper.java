// Stand-in for the host's map from a data source's data-store helper class to its database key, written from this
// project's callers. The keys are those of BSpaceConstants.SUPPORTED_DBS. The two Derby helpers are the class names
// the project itself sets (BSpaceConfigureDBTask); the other class names are this stand-in's own, one per key,
// and a DB design file names one of them as its dataStoreHelperClassName.
package com.ibm.wbi.utils.db;

import java.util.LinkedHashMap;
import java.util.Map;

public class WBIDBKeysHelper {
    private static final String PKG = "com.ibm.websphere.rsadapter.";
    private static final Map<String, String> KEYS = new LinkedHashMap<String, String>();
    static {
        KEYS.put(PKG + "DerbyDataStoreHelper", "DERBY_EMBEDDED");
        KEYS.put(PKG + "DerbyNetworkServerDataStoreHelper", "DERBY_NETWORKSERVER");
        KEYS.put(PKG + "Derby40DataStoreHelper", "DERBY_EMBEDDED40");
        KEYS.put(PKG + "DerbyNetworkServer40DataStoreHelper", "DERBY_NETWORKSERVER40");
        KEYS.put(PKG + "DB2UniversalDataStoreHelper", "DB2_UNIVERSAL");
        KEYS.put(PKG + "DB2DataServerDataStoreHelper", "DB2_DATASERVER");
        KEYS.put(PKG + "DB2UDBOS390V8DataStoreHelper", "DB2UDBOS390_V8_1");
        KEYS.put(PKG + "DB2UDBOS390V9DataStoreHelper", "DB2UDBOS390_V9_1");
        KEYS.put(PKG + "DB2UDBISeriesNativeDataStoreHelper", "DB2UDBISERIES_NATIVE");
        KEYS.put(PKG + "DB2UDBISeriesToolboxDataStoreHelper", "DB2UDBISERIES_TOOLBOX");
        KEYS.put(PKG + "OracleDataStoreHelper", "ORACLE");
        KEYS.put(PKG + "Oracle10gDataStoreHelper", "ORACLE10G");
        KEYS.put(PKG + "Oracle11gDataStoreHelper", "ORACLE11G");
        KEYS.put(PKG + "MicrosoftSQLServerDataStoreHelper", "MSSQLSERVER_MICROSOFT");
        KEYS.put(PKG + "DataDirectSQLServerDataStoreHelper", "MSSQLSERVER_DATADIRECT");
        KEYS.put(PKG + "InformixDataStoreHelper", "INFORMIX");
    }

    /** The database key of a data-store helper class, or null when the class is unknown (or null). */
    public static String getDsHelperKey(String helperClassName) {
        return helperClassName == null ? null : KEYS.get(helperClassName.trim());
    }
}
