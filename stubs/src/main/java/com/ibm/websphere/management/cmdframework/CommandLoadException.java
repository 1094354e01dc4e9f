// Stand-in for the host's admin framework exception CommandLoadException, written from this project's callers (see README).
package com.ibm.websphere.management.cmdframework;

public class CommandLoadException extends Exception {
}
