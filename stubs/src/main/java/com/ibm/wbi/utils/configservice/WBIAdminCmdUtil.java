// Stand-in for the host's helper that runs an admin command by name inside a config session:
// plug-in commands through their registered provider, host commands through their stand-ins.
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

public class WBIAdminCmdUtil {
    private static final Logger logger = Logger.getLogger(WBIAdminCmdUtil.class.getName());

    public static Object invokeAdminCmd(String name, Map params, Session session) throws WBIConfigException {
        return invokeAdminCmd(name, params, null, session);
    }

    /** The target object, when given, is handed to the command as its parameter "target". */
    public static Object invokeAdminCmd(String name, Map params, ObjectName target, Session session) throws WBIConfigException {
        logger.log(Level.FINE, "invokeAdminCmd " + name);
        try {
            AbstractAdminCommand command = CommandMgr.createCommand(name);
            if (target != null) {
                command.setParameter("target", target);
            }
            CommandResultImpl result = CommandMgr.execute(command, params, session);
            if (!result.isSuccessful()) {
                throw new WBIConfigException(name + " failed", result.getException());
            }
            return result.getResult();
        } catch (WBIConfigException e) {
            throw e;
        } catch (Exception e) {
            throw new WBIConfigException(name + " failed", e);
        }
    }
}
