// Stand-in for the host's JAAS authentication alias helper, written from this project's callers: the aliases are
// JAASAuthData objects (alias, userId, password, description) of the cell's Security object (security.xml),
// read and written through the ConfigService.
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

public class WBIConfigAuthAliasHelper {
    private static final Logger logger = Logger.getLogger(WBIConfigAuthAliasHelper.class.getName());

    /** The JAASAuthData entry whose alias is alias, else null. */
    public static ObjectName getAuthAlias(Session session, String alias) throws WBIConfigException {
        try {
            ConfigService cs = ConfigServiceFactory.getConfigService();
            for (ObjectName entry : cs.resolve(session, WBIConfigServiceHelper.getCell(session), "JAASAuthData")) {
                if (alias != null && alias.equals(cs.getAttribute(session, entry, "alias"))) {
                    return entry;
                }
            }
            return null;
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot look up the authentication alias " + alias, e);
        }
    }

    /** Creates the entry, or updates it when it exists and updateExisting is true; returns it. */
    public static ObjectName createAuthAlias(Session session, String alias, String user, String password, String description,
            boolean updateExisting) throws WBIConfigException {
        logger.info("createAuthAlias alias=" + alias + " user=" + user + " description=" + description + " updateExisting="
                + updateExisting);
        if (alias == null || alias.isEmpty() || user == null || user.isEmpty()) {
            throw new WBIConfigException("createAuthAlias: alias and user id are required (alias " + alias + ")");
        }
        AttributeList attrs = new AttributeList();
        attrs.add(new Attribute("userId", user));
        attrs.add(new Attribute("password", password == null ? "" : password));
        if (description != null) {
            attrs.add(new Attribute("description", description));
        }
        try {
            ConfigService cs = ConfigServiceFactory.getConfigService();
            ObjectName existing = getAuthAlias(session, alias);
            if (existing != null) {
                if (!updateExisting) {
                    throw new WBIConfigException("The authentication alias " + alias + " exists already");
                }
                cs.setAttributes(session, existing, attrs);
                return existing;
            }
            ObjectName[] security = cs.resolve(session, WBIConfigServiceHelper.getCell(session), "Security");
            if (security == null || security.length == 0) {
                throw new WBIConfigException("The cell has no Security object (security.xml)");
            }
            attrs.add(0, new Attribute("alias", alias));
            return cs.createConfigData(session, security[0], "authDataEntries", "JAASAuthData", attrs);
        } catch (ConfigServiceException | ConnectorException e) {
            throw new WBIConfigException("Cannot create the authentication alias " + alias, e);
        }
    }
}
