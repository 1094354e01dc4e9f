// Stand-in for the host's application management event, written from this project's callers.
package com.ibm.websphere.management.application;

import java.io.Serializable;

/**
 * Progress or completion of an application operation. Sent as the user data of a JMX notification
 * of type {@link #NOTIFICATION_TYPE} (listeners registered with the AdminService) and handed to
 * {@link Listener#appEventReceived} for operations started through the local proxy.
 */
public class AppNotification implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Type of the JMX notifications that carry an AppNotification. */
    public static final String NOTIFICATION_TYPE = "websphere.admin.appmgmt";

    public static final String INSTALL = "InstallApplication";
    public static final String UNINSTALL = "UninstallApplication";
    public static final String UPDATE = "UpdateApplication";
    public static final String STATUS_INPROGRESS = "InProgress";
    public static final String STATUS_COMPLETED = "Completed";
    public static final String STATUS_FAILED = "Failed";

    public String taskName;
    public String taskStatus;
    public String message;
    public String appName;

    public AppNotification(String taskName, String taskStatus, String message, String appName) {
        this.taskName = taskName;
        this.taskStatus = taskStatus;
        this.message = message;
        this.appName = appName;
    }

    public String toString() {
        return taskName + " " + taskStatus + " " + appName + (message == null ? "" : ": " + message);
    }

    /** Receiver of the events of an operation started through the local proxy. */
    public interface Listener {
        void appEventReceived(AppNotification notification);
    }
}
