// Stand-in for the host's date/time helper, written from this project's callers.
package com.ibm.wbi.utils;

public class WBIDateTimeHelper {
    public static long getCurrTimeInMilliSeconds() {
        return System.currentTimeMillis();
    }
}
