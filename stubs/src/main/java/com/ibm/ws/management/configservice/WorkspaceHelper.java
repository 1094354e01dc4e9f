// Stand-in for the host's workspace helper, written from this project's callers.
package com.ibm.ws.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.ws.sm.workspace.WorkSpace;

public class WorkspaceHelper {
    /** The session's workspace: the same documents the ConfigService of that session works on. */
    public static WorkSpace getWorkspace(Session session) throws ConfigServiceException {
        return ConfigStore.getInstance().workspace(session);
    }
}
