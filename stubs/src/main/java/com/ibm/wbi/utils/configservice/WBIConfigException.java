// Stand-in for the host's admin framework exception WBIConfigException, written from this project's callers (see README).
package com.ibm.wbi.utils.configservice;

public class WBIConfigException extends Exception {
    public WBIConfigException(String message) { super(message); }
    public WBIConfigException(Throwable cause) { super(cause); }
    public WBIConfigException(String message, Throwable cause) { super(message, cause); }
}
