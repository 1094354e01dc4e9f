// Stand-in for the host's deferred removal of repository folders at workspace save, written from this project's callers.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.Session;
import com.ibm.ws.management.configservice.SessionWorkspace;
import com.ibm.ws.management.configservice.WorkspaceHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

/**
 * Repository paths (relative to &lt;user.install.root&gt;/config) to remove from the saved
 * configuration when the session is saved. Kept as a resource of the session's resource set that
 * is always modified: the workspace's save writes every modified resource, and saving this one
 * removes the paths; a discard drops it with the other resources, so nothing is removed.
 */
public final class PendingDeletes extends ResourceImpl {
    private static final Logger logger = Logger.getLogger(PendingDeletes.class.getName());
    private static final String NAME = ".pendingDeletes";

    private final Set<String> paths = new LinkedHashSet<String>();

    private PendingDeletes(URI uri) {
        super(uri);
    }

    /** Marks a repository path of the session for removal at save. */
    public static void add(Session session, String path) throws Exception {
        ResourceSet set = WorkspaceHelper.getWorkspace(session).getRootContext().getResourceSet();
        URI uri = URI.createFileURI(new File(WorkspaceHelper.getWorkspace(session).getRootContext().getPath(), NAME).getPath());
        PendingDeletes pending = null;
        for (Resource r : set.getResources()) {
            if (r instanceof PendingDeletes && r.getURI().equals(uri)) {
                pending = (PendingDeletes) r;
            }
        }
        if (pending == null) {
            pending = new PendingDeletes(uri);
            set.getResources().add(pending);
        }
        pending.paths.add(path);
    }

    public boolean isModified() {
        return !paths.isEmpty();
    }

    public boolean isLoaded() {
        return true;
    }

    public void save(Map<?, ?> options) throws IOException {
        File config = new File(System.getProperty("user.install.root"), "config");
        for (String path : paths) {
            Path target = new File(config, path).toPath();
            if (Files.exists(target)) {
                SessionWorkspace.deleteTree(target);
                logger.log(Level.FINE, "removed " + target);
            }
        }
        paths.clear();
    }

    public void load(Map<?, ?> options) {
    }
}
