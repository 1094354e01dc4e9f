// Stand-in for the host's admin service of the local process, written from this project's callers.
package com.ibm.websphere.management;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * The admin service of this process: a process name, the names of the managed objects it holds
 * (the application management object) and the notification listeners registered on them.
 * {@link #sendNotification} hands a notification to every listener of the source whose filter
 * accepts it, in the calling thread.
 */
public class AdminService {
    private static final Logger logger = Logger.getLogger(AdminService.class.getName());

    private final String processName;
    private final Set<ObjectName> names = new LinkedHashSet<ObjectName>();
    private final List<Registration> registrations = new ArrayList<Registration>();

    private static final class Registration {
        final ObjectName source;
        final NotificationListener listener;
        final NotificationFilter filter;
        final Object handback;

        Registration(ObjectName source, NotificationListener listener, NotificationFilter filter, Object handback) {
            this.source = source;
            this.listener = listener;
            this.filter = filter;
            this.handback = handback;
        }
    }

    AdminService(String processName) {
        this.processName = processName;
    }

    public String getProcessName() {
        return processName;
    }

    /** Adds a managed object name to this process (done by the services that live here). */
    public synchronized void registerName(ObjectName name) {
        names.add(name);
    }

    /** The names of this process matching the pattern; the query is not supported (callers pass null). */
    public synchronized Set<ObjectName> queryNames(ObjectName pattern, QueryExp query) {
        Set<ObjectName> result = new LinkedHashSet<ObjectName>();
        for (ObjectName name : names) {
            if (pattern == null || pattern.apply(name)) {
                result.add(name);
            }
        }
        return result;
    }

    public synchronized void addNotificationListener(ObjectName source, NotificationListener listener,
            NotificationFilter filter, Object handback) throws InstanceNotFoundException {
        if (!names.contains(source)) {
            throw new InstanceNotFoundException(String.valueOf(source));
        }
        registrations.add(new Registration(source, listener, filter, handback));
        logger.log(Level.FINE, "listener added on " + source + ": " + listener);
    }

    /** Removes every registration of the listener on the source. */
    public synchronized void removeNotificationListener(ObjectName source, NotificationListener listener)
            throws InstanceNotFoundException, ListenerNotFoundException {
        if (!names.contains(source)) {
            throw new InstanceNotFoundException(String.valueOf(source));
        }
        boolean removed = registrations.removeIf(r -> r.source.equals(source) && r.listener == listener);
        if (!removed) {
            throw new ListenerNotFoundException(String.valueOf(listener));
        }
        logger.log(Level.FINE, "listener removed from " + source + ": " + listener);
    }

    /** Delivers the notification to the listeners of its source whose filter accepts it. */
    public void sendNotification(ObjectName source, Notification notification) {
        List<Registration> targets = new ArrayList<Registration>();
        synchronized (this) {
            for (Registration r : registrations) {
                if (r.source.equals(source) && (r.filter == null || r.filter.isNotificationEnabled(notification))) {
                    targets.add(r);
                }
            }
        }
        logger.log(Level.FINE, "notification " + notification.getType() + " from " + source + " to "
                + targets.size() + " listener(s): " + notification.getUserData());
        for (Registration r : targets) {
            r.listener.handleNotification(notification, r.handback);
        }
    }

    /** An ObjectName from a string known to be well formed. */
    public static ObjectName name(String name) {
        try {
            return new ObjectName(name);
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
