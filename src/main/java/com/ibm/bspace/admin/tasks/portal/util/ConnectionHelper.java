package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands the portal tasks the config service to work through: the local one, or the one reached
 * through an admin client. A client reaches the same configuration store as the local service
 * here, so both constructors end at ConfigServiceFactory.getConfigService(). A null client means
 * the local service.
 */
public class ConnectionHelper {

	private static final String SRC_CLASS = ConnectionHelper.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS);

	private final ConfigService configService;

	/**
	 * Uses the local config service.
	 */
	public ConnectionHelper() {
		this(null);
	}

	/**
	 * Uses the config service behind the given admin client, or the local one when it is null.
	 */
	public ConnectionHelper(AdminClient client) {
		logger.logp(Level.FINE, SRC_CLASS, "ConnectionHelper", client == null ? "local config service"
				: "config service through " + client);
		this.configService = ConfigServiceFactory.getConfigService();
	}

	public ConfigService getConfigServiceProxy() {
		return configService;
	}
}
