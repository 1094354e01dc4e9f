// Stand-in for the host's session workspace over the config repository, written from this project's callers.
package com.ibm.ws.management.configservice;

import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * One session's workspace: an EMF ResourceSet over the XMI documents of {@code <user.install.root>/config}. Documents are
 * read from the session's staging folder {@code <user.install.root>/wstemp/<session id>} when written there, else from
 * config; every write (resource saves and files written under {@link #getRootContext()}) goes to the staging folder.
 * {@link #save()} writes the modified documents and copies the staging folder over config; {@link #discard()} drops both.
 */
public class SessionWorkspace implements WorkSpace {
    private static final Logger logger = Logger.getLogger(SessionWorkspace.class.getName());
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());
    /** Folders a scope scan does not descend into: application binaries/deployments and plain flag files. */
    private static final List<String> SKIPPED_FOLDERS = List.of("applications", "mm");

    private final File configRoot;
    private final File stagingRoot;
    private final Master master = new Master();

    public SessionWorkspace(String sessionId) {
        String profile = System.getProperty("user.install.root");
        if (profile == null) {
            throw new IllegalStateException("system property user.install.root is not set");
        }
        HostConfigPackage.init();
        configRoot = new File(profile, "config").getAbsoluteFile();
        stagingRoot = new File(new File(profile, "wstemp"), sessionId).getAbsoluteFile();
    }

    // ---- WorkSpace

    public RepositoryContext findContext(String uri) throws WorkSpaceException {
        if (uri == null) {
            throw new WorkSpaceException("no context uri");
        }
        String path = uri.replace('\\', '/');
        String root = stagingRoot.getPath().replace('\\', '/');
        if (path.startsWith(root)) {
            path = path.substring(root.length());
        } else if (new File(path).isAbsolute()) {
            throw new WorkSpaceException("context " + uri + " is outside the workspace " + root);
        }
        return new Context(path.replaceAll("^/+|/+$", ""));
    }

    public RepositoryContext getRootContext() {
        return new Context("");
    }

    public ManagedObjectMetadataHelper getMetadataHelper() {
        return new ManagedObjectMetadataHelper(node -> {
            Properties props = new Properties();
            File file = source("cells/" + cellFolder() + "/nodes/" + node + "/node-metadata.properties");
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (IOException e) {
                    logger.log(Level.WARNING, "cannot read " + file, e);
                }
            }
            return props;
        });
    }

    private class Context implements RepositoryContext {
        private final String path;

        Context(String path) {
            this.path = path;
        }

        public String getPath() {
            return new File(stagingRoot, path).getPath();
        }

        public ResourceSet getResourceSet() {
            return new ContextSet(uri(path.isEmpty() ? "" : path + "/"));
        }

        public String toString() {
            return path;
        }
    }

    /** A context's view of the master set: relative URIs resolve against the context folder. */
    private class ContextSet extends ResourceSetImpl {
        private final URI base;

        ContextSet(URI base) {
            this.base = base;
        }

        private URI resolve(URI uri) {
            return uri.isRelative() ? uri.resolve(base) : uri;
        }

        public Resource getResource(URI uri, boolean loadOnDemand) {
            return master.getResource(resolve(uri), loadOnDemand);
        }

        public Resource createResource(URI uri, String contentType) {
            return master.createResource(resolve(uri), contentType);
        }

        public org.eclipse.emf.common.util.EList<Resource> getResources() {
            return master.getResources();
        }

        public URIConverter getURIConverter() {
            return master.getURIConverter();
        }
    }

    // ---- documents

    /** The document at a path relative to the repository root; null when it does not exist. */
    public Resource resource(String path, boolean load) {
        return master.getResource(uri(path), load);
    }

    public Resource createResource(String path) {
        return master.createResource(uri(path));
    }

    /** The path of a document relative to the repository root, e.g. "cells/c/nodes/n/serverindex.xml". */
    public String pathOf(Resource resource) {
        return stagingRoot.toPath().relativize(Path.of(resource.getURI().toFileString())).toString().replace('\\', '/');
    }

    /** The cell folder (the single folder under cells/). */
    public String cellFolder() {
        String[] cells = new File(configRoot, "cells").list();
        if (cells == null || cells.length != 1) {
            throw new IllegalStateException("expected one cell folder in " + new File(configRoot, "cells"));
        }
        return cells[0];
    }

    /** The loaded XMI documents in a folder (and, if recursive, its sub-folders), the folder's own documents first. */
    public List<Resource> documents(String folder, boolean recursive) {
        TreeSet<String> paths = new TreeSet<String>(Comparator.comparing((String p) -> p.split("/").length)
                .thenComparing(Comparator.naturalOrder()));
        list(new File(configRoot, folder), folder, paths, recursive);
        list(new File(stagingRoot, folder), folder, paths, recursive);
        for (Resource r : new ArrayList<Resource>(master.getResources())) {
            String path = pathOf(r);
            String rest = path.startsWith(folder + "/") ? path.substring(folder.length() + 1) : null;
            if (rest != null && rest.endsWith(".xml") && (recursive ? !skipped(rest) : rest.indexOf('/') < 0)) {
                paths.add(path);
            }
        }
        List<Resource> result = new ArrayList<Resource>();
        for (String path : paths) {
            try {
                Resource r = resource(path, true);
                if (r != null) {
                    result.add(r);
                }
            } catch (RuntimeException e) {
                logger.log(Level.FINE, "not a config document: " + path, e);
                master.getResources().remove(master.getResource(uri(path), false));
            }
        }
        return result;
    }

    private static boolean skipped(String relative) {
        String[] segments = relative.split("/");
        for (int i = 0; i < segments.length - 1; i++) {
            if (SKIPPED_FOLDERS.contains(segments[i])) {
                return true;
            }
        }
        return false;
    }

    private static void list(File dir, String path, Collection<String> out, boolean recursive) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && f.getName().endsWith(".xml")) {
                out.add(path + "/" + f.getName());
            } else if (f.isDirectory() && recursive && !SKIPPED_FOLDERS.contains(f.getName())) {
                list(f, path + "/" + f.getName(), out, true);
            }
        }
    }

    /**
     * Copies a folder into another within the session: XMI documents as EMF copies (keeping ids; references between the
     * copied documents follow the copies), other files as bytes.
     */
    public void copyFolder(String from, String to) throws IOException {
        List<Resource> sources = documents(from, true);
        EcoreUtil.Copier copier = new EcoreUtil.Copier();
        List<Resource> targets = new ArrayList<Resource>();
        for (Resource source : sources) {
            Resource target = resource(to + pathOf(source).substring(from.length()), true);
            if (target == null) {
                target = createResource(to + pathOf(source).substring(from.length()));
            }
            target.getContents().clear();
            target.getContents().addAll(copier.copyAll(source.getContents()));
            targets.add(target);
        }
        copier.copyReferences();
        for (Map.Entry<EObject, EObject> e : copier.entrySet()) {
            String id = ((XMLResource) e.getKey().eResource()).getID(e.getKey());
            ((XMLResource) e.getValue().eResource()).setID(e.getValue(), id);
        }
        for (File root : new File[] {configRoot, stagingRoot}) {
            Path base = new File(root, from).toPath();
            if (Files.isDirectory(base)) {
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String relative = base.relativize(file).toString().replace('\\', '/');
                        if (Files.isRegularFile(file) && (!relative.endsWith(".xml") || skipped(relative))) {
                            Path target = new File(stagingRoot, to).toPath().resolve(base.relativize(file));
                            Files.createDirectories(target.getParent());
                            Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    // ---- save and discard

    /** Writes the modified documents and commits the staging folder to config; the session stays usable. */
    public void save() throws IOException {
        for (Resource r : new ArrayList<Resource>(master.getResources())) {
            if (r.isModified()) {
                r.save(null);
            }
        }
        Path staging = stagingRoot.toPath();
        if (Files.isDirectory(staging)) {
            try (Stream<Path> files = Files.walk(staging)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    if (Files.isRegularFile(file)) {
                        Path target = configRoot.toPath().resolve(staging.relativize(file));
                        Files.createDirectories(target.getParent());
                        Files.move(file, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        deleteTree(stagingRoot.toPath());
        logger.fine("saved workspace " + stagingRoot);
    }

    /** Drops the loaded documents and the staging folder. */
    public void discard() throws IOException {
        master.getResources().clear();
        deleteTree(stagingRoot.toPath());
        logger.fine("discarded workspace " + stagingRoot);
    }

    /** Removes a file or a folder with everything in it; nothing when it does not exist. */
    public static void deleteTree(Path path) throws IOException {
        if (Files.exists(path)) {
            try (Stream<Path> files = Files.walk(path)) {
                for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
    }

    // ---- files

    private URI uri(String path) {
        return URI.createFileURI(new File(stagingRoot, path).getPath() + (path.endsWith("/") || path.isEmpty() ? "/" : ""));
    }

    /** Where a repository file is read from: the staged copy if there is one, else config. */
    private File source(String path) {
        File staged = new File(stagingRoot, path);
        return staged.exists() ? staged : new File(configRoot, path);
    }

    private File source(URI uri) {
        return source(stagingRoot.toPath().relativize(Path.of(uri.toFileString())).toString());
    }

    /** Reads from staging or config, writes to staging. */
    private class StagingHandler extends URIHandlerImpl {
        public boolean canHandle(URI uri) {
            return uri.isFile() && uri.toFileString().startsWith(stagingRoot.getPath() + File.separator);
        }

        public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
            return new FileInputStream(source(uri));
        }

        public OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
            File file = new File(uri.toFileString());
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }

        public boolean exists(URI uri, Map<?, ?> options) {
            return source(uri).isFile();
        }
    }

    /** The session's resource set: every document is an XMI resource; a missing document is null, not an error. */
    private class Master extends ResourceSetImpl {
        Master() {
            getResourceFactoryRegistry().getProtocolToFactoryMap().put("file", (Resource.Factory) uri -> new ConfigResource(uri, SessionWorkspace.this));
            getURIConverter().getURIHandlers().add(0, new StagingHandler());
        }

        public Resource getResource(URI uri, boolean loadOnDemand) {
            Resource r = super.getResource(uri, false);
            if (!loadOnDemand || (r != null && r.isLoaded())) {
                return r;
            }
            if (!getURIConverter().exists(uri, null)) {
                return null;
            }
            if (r == null) {
                r = createResource(uri);
            }
            try {
                r.load(null);
                r.setModified(false);
            } catch (IOException e) {
                getResources().remove(r);
                throw new WrappedException(e);
            }
            return r;
        }

        public Resource createResource(URI uri, String contentType) {
            Resource r = super.getResource(uri, false);
            if (r == null) {
                r = super.createResource(uri, contentType);
                r.setTrackingModification(true);
            }
            return r;
        }
    }

    /** An XMI document whose objects all get an id ("Type_n") when it is saved or named. */
    static class ConfigResource extends XMIResourceImpl {
        final SessionWorkspace workspace;

        ConfigResource(URI uri, SessionWorkspace workspace) {
            super(uri);
            this.workspace = workspace;
            getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8");
        }

        protected boolean useUUIDs() {
            return false;
        }

        String idOf(EObject o) {
            String id = getID(o);
            if (id == null) {
                id = o.eClass().getName() + "_" + NEXT_ID.incrementAndGet();
                setID(o, id);
            }
            return id;
        }

        public void doSave(OutputStream out, Map<?, ?> options) throws IOException {
            for (TreeIterator<EObject> it = getAllContents(); it.hasNext();) {
                idOf(it.next());
            }
            super.doSave(out, options);
        }
    }
}
