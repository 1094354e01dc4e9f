// Stand-in for the host's runtime service registry, written from this project's callers.
package com.ibm.wsspi.runtime.service;

import com.ibm.ws.management.configservice.RunningServerRepository;
import com.ibm.ws.runtime.service.Repository;

public class WsServiceRegistry {
    /** The service of that type; this stand-in offers only {@link Repository}, else null. */
    public static Object getService(Object caller, Class type) {
        return type == Repository.class ? new RunningServerRepository() : null;
    }
}
