// Stand-in for the host's config service factory, written from this project's callers.
package com.ibm.websphere.management.configservice;

import com.ibm.ws.management.configservice.ConfigStore;

public class ConfigServiceFactory {
    /** The one config service: the stand-in config store. */
    public static ConfigService getConfigService() {
        return ConfigStore.getInstance();
    }
}
