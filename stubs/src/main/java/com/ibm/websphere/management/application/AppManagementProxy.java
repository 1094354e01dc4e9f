// Stand-in for the host's application management client (JMX and local proxies), written from this project's callers.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.exception.AdminException;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.ObjectName;

/**
 * Application management on the config store (see AppRepository). Every method takes the id of a
 * config session (Session.toString() / getSessionId()) and works in that session's workspace; the
 * caller saves or discards it. A null id means a session of its own, saved at the end of an
 * operation that changes something and discarded after a query.
 * <p>
 * Uninstall and update run at once in the caller's thread; their completion is then announced from
 * another thread, as the host's asynchronous operations do, so a caller that holds a lock while
 * starting the operation and then waits on it gets the event once it waits: an AppNotification
 * (taskName InstallApplication or UninstallApplication, taskStatus InProgress, then Completed or
 * Failed) to the listener given to the ...Local methods, or, for the JMX proxy, as user data of a
 * JMX notification of type "websphere.admin.appmgmt" from the application management object of
 * the AdminService to the listeners registered there.
 */
public class AppManagementProxy {
    private static final Logger logger = Logger.getLogger(AppManagementProxy.class.getName());
    private static final AtomicLong sequence = new AtomicLong();
    private static final AppManagementProxy jmxProxy = new AppManagementProxy(true);
    private static final AppManagementProxy localProxy = new AppManagementProxy(false);

    private final boolean jmx;

    private AppManagementProxy(boolean jmx) {
        this.jmx = jmx;
    }

    /** The proxy of the application management object of this server process. */
    public static AppManagementProxy getJMXProxyForServer() {
        return jmxProxy;
    }

    /** The in-process proxy used outside a server. */
    public static AppManagementProxy getLocalProxy() {
        return localProxy;
    }

    private interface Operation<T> {
        T run(Session session) throws Exception;
    }

    /** Runs the operation in the session of that id (or a session of its own, see the class comment). */
    private static <T> T inSession(String sessionId, boolean changes, Operation<T> operation) throws Exception {
        if (sessionId != null) {
            return operation.run(AppRepository.session(sessionId));
        }
        Session own = new Session();
        try {
            T result = operation.run(own);
            if (changes) {
                ConfigServiceFactory.getConfigService().save(own, false);
            }
            return result;
        } finally {
            ConfigServiceFactory.getConfigService().discard(own);
        }
    }

    private static AdminException adminException(String message, Exception cause) {
        AdminException e = new AdminException(message + (cause == null ? "" : ": " + cause.getMessage()));
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    // ---- queries

    public boolean checkIfAppExists(String appName, Hashtable prefs, String sessionId) throws AdminException {
        try {
            boolean exists = inSession(sessionId, false, s -> AppRepository.exists(s, appName));
            logger.log(Level.FINE, "checkIfAppExists " + appName + ": " + exists);
            return exists;
        } catch (Exception e) {
            throw adminException("checkIfAppExists " + appName, e);
        }
    }

    /** The names of the installed applications. */
    public Vector listApplications(Hashtable prefs, String sessionId) throws AdminException {
        try {
            return new Vector<String>(inSession(sessionId, false, AppRepository::list));
        } catch (Exception e) {
            throw adminException("listApplications", e);
        }
    }

    /** The names of the applications installed on the target ("WebSphere:cell=c,node=n,server=s" or "...,cluster=c"). */
    public Vector listApplications(String target, Hashtable prefs, String sessionId) throws AdminException {
        AppTarget t = AppTarget.parse(target);
        if (t == null) {
            throw new AdminException("listApplications: not a deployment target: " + target);
        }
        try {
            return new Vector<String>(inSession(sessionId, false, s -> AppRepository.list(s, t)));
        } catch (Exception e) {
            throw adminException("listApplications " + target, e);
        }
    }

    /** The deployment task data of the application (see AppRepository.getTasks). */
    public Vector getApplicationInfo(String appName, Hashtable prefs, String sessionId)
            throws AdminException, AppDeploymentException {
        try {
            return inSession(sessionId, false, s -> AppRepository.getTasks(s, appName));
        } catch (Exception e) {
            throw new AppDeploymentException("getApplicationInfo " + appName + ": " + e.getMessage(), e);
        }
    }

    /** Stores changed deployment task data of the application. */
    public void setApplicationInfo(String appName, Hashtable prefs, String sessionId, Vector tasks)
            throws AdminException, AppDeploymentException {
        try {
            inSession(sessionId, true, s -> {
                Vector<AppDeploymentTask> list = new Vector<AppDeploymentTask>();
                for (Object o : tasks) {
                    list.add((AppDeploymentTask) o);
                }
                AppRepository.setTasks(s, appName, list);
                return null;
            });
            logger.log(Level.INFO, "setApplicationInfo " + appName + ": " + tasks);
        } catch (Exception e) {
            throw new AppDeploymentException("setApplicationInfo " + appName + ": " + e.getMessage(), e);
        }
    }

    /** Writes the application's ear to earPath (see AppRepository.export). */
    public void exportApplication(String appName, String earPath, Hashtable prefs, String sessionId) throws AdminException {
        try {
            inSession(sessionId, false, s -> {
                File target = new File(earPath);
                if (target.getAbsoluteFile().getParentFile() != null) {
                    target.getAbsoluteFile().getParentFile().mkdirs();
                }
                AppRepository.export(s, appName, target);
                return null;
            });
            logger.log(Level.INFO, "exported " + appName + " to " + earPath);
        } catch (Exception e) {
            throw adminException("exportApplication " + appName, e);
        }
    }

    // ---- operations with completion events

    public void uninstallApplication(String appName, Hashtable prefs, String sessionId) throws AdminException {
        uninstall(appName, null, sessionId);
    }

    public void uninstallApplicationLocal(String appName, Hashtable prefs, AppNotification.Listener listener,
            String sessionId) throws AdminException {
        uninstall(appName, listener, sessionId);
    }

    private void uninstall(String appName, AppNotification.Listener listener, String sessionId) throws AdminException {
        logger.log(Level.INFO, "uninstallApplication " + appName + " (session " + sessionId + ")");
        try {
            if (!inSession(sessionId, false, s -> AppRepository.exists(s, appName))) {
                throw new AdminException("application " + appName + " is not installed");
            }
        } catch (AdminException e) {
            throw e;
        } catch (Exception e) {
            throw adminException("uninstallApplication " + appName, e);
        }
        Exception failure = null;
        try {
            inSession(sessionId, true, s -> {
                AppRepository.uninstall(s, appName);
                return null;
            });
        } catch (Exception e) {
            logger.log(Level.SEVERE, "uninstall of " + appName + " failed", e);
            failure = e;
        }
        announce(AppNotification.UNINSTALL, appName, listener, failure);
    }

    /**
     * Replaces the binaries of an installed application with the ear at contentPath (operation
     * "update", whole application); a target in prefs ("moduleToServer" -> {"*" -> target}) is
     * added to its targets. Announced as InstallApplication.
     */
    public void updateApplication(String appName, String moduleUri, String contentPath, String operation,
            Hashtable prefs, String sessionId) throws AdminException {
        update(appName, moduleUri, contentPath, operation, prefs, null, sessionId);
    }

    public void updateApplicationLocal(String appName, String moduleUri, String contentPath, String operation,
            Hashtable prefs, AppNotification.Listener listener, String sessionId) throws AdminException {
        update(appName, moduleUri, contentPath, operation, prefs, listener, sessionId);
    }

    private void update(String appName, String moduleUri, String contentPath, String operation, Hashtable prefs,
            AppNotification.Listener listener, String sessionId) throws AdminException {
        logger.log(Level.INFO, "updateApplication " + appName + " " + operation + " " + contentPath
                + (moduleUri == null ? "" : " module " + moduleUri) + " (session " + sessionId + ")");
        if (moduleUri != null || (operation != null && !"update".equalsIgnoreCase(operation))) {
            throw new AdminException("updateApplication: only the update of a whole application is supported");
        }
        File ear = new File(contentPath);
        if (!ear.isFile()) {
            throw new AdminException("updateApplication: no such file " + contentPath);
        }
        AppTarget extra = null;
        Object mapping = prefs == null ? null : prefs.get("moduleToServer");
        if (mapping instanceof Map) {
            Object target = ((Map<?, ?>) mapping).get("*");
            extra = target == null ? null : AppTarget.parse(target.toString());
        }
        final AppTarget added = extra;
        Exception failure = null;
        try {
            inSession(sessionId, true, s -> {
                AppRepository.update(s, appName, ear);
                if (added != null) {
                    AppRepository.install(s, ear, appName, added);
                }
                return null;
            });
        } catch (Exception e) {
            logger.log(Level.SEVERE, "update of " + appName + " failed", e);
            failure = e;
        }
        announce(AppNotification.INSTALL, appName, listener, failure);
    }

    /** Starts the application on its targets; the stand-in runs no servers, so this only checks and logs. */
    public void startApplication(String appName, Hashtable prefs, String sessionId) throws AdminException {
        try {
            String targets = inSession(sessionId, false, s -> {
                if (!AppRepository.exists(s, appName)) {
                    throw new AdminException("application " + appName + " is not installed");
                }
                return AppRepository.targets(AppRepository.deployment(s, appName)).toString();
            });
            logger.log(Level.INFO, "startApplication " + appName + " on " + targets + " (no running servers here)");
        } catch (AdminException e) {
            throw e;
        } catch (Exception e) {
            throw adminException("startApplication " + appName, e);
        }
    }

    // ---- events

    private void announce(String taskName, String appName, AppNotification.Listener listener, Exception failure) {
        AppNotification progress = new AppNotification(taskName, AppNotification.STATUS_INPROGRESS, null, appName);
        AppNotification done = failure == null
                ? new AppNotification(taskName, AppNotification.STATUS_COMPLETED, null, appName)
                : new AppNotification(taskName, AppNotification.STATUS_FAILED, failure.toString(), appName);
        Thread thread = new Thread(() -> {
            deliver(progress, listener);
            deliver(done, listener);
        }, "AppManagement " + taskName + " " + appName);
        thread.setDaemon(true);
        thread.start();
    }

    private void deliver(AppNotification event, AppNotification.Listener listener) {
        logger.log(Level.FINE, "event " + event);
        if (listener != null) {
            listener.appEventReceived(event);
            return;
        }
        if (!jmx) {
            return;
        }
        AdminService adminService = AdminServiceFactory.getAdminService();
        Set<ObjectName> names = adminService.queryNames(AdminService.name("WebSphere:type=AppManagement,*"), null);
        for (ObjectName source : names) {
            Notification n = new Notification(AppNotification.NOTIFICATION_TYPE, source, sequence.incrementAndGet(),
                    event.toString());
            n.setUserData(event);
            adminService.sendNotification(source, n);
        }
    }
}
