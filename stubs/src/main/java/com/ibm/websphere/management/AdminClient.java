// Stand-in for the host's AdminClient (a connection to a server's admin service), written from this project's callers: only declared and passed on.
package com.ibm.websphere.management;

public interface AdminClient {
}
