// Stand-in for the host's config session: an id that names one workspace of the stand-in config store.
package com.ibm.websphere.management;

import java.util.concurrent.atomic.AtomicLong;

public class Session {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());
    private final String id = "session" + NEXT.incrementAndGet();

    public String getSessionId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
