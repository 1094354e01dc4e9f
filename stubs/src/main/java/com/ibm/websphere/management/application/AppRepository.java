// Stand-in for the host's application install/uninstall on the config repository, written from this project's callers.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.models.config.appdeployment.AppDeploymentFactory;
import com.ibm.websphere.models.config.appdeployment.ApplicationDeployment;
import com.ibm.websphere.models.config.appdeployment.ClusteredTarget;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.DeploymentTarget;
import com.ibm.websphere.models.config.appdeployment.DeploymentTargetMapping;
import com.ibm.websphere.models.config.appdeployment.ServerTarget;
import com.ibm.ws.management.configservice.SessionWorkspace;
import com.ibm.ws.management.configservice.WorkspaceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Installed applications in the config store of a session. The one place that installs an
 * application (used by AppManagementProxy and by the host commands installMashups and
 * deployMashupsEAR). An application "app" of cell "c" is, relative to the repository root
 * (&lt;user.install.root&gt;/config):
 * <ul>
 * <li>cells/c/applications/app.ear/app.ear: the binaries (a copy of the installed ear);</li>
 * <li>cells/c/applications/app.ear/deployments/app/deployment.xml: Deployment with its targets
 * (ClusteredTarget name / ServerTarget name+nodeName) and the ApplicationDeployment (binariesURL
 * "$(APP_INSTALL_ROOT)/c/app.ear", one target mapping per target);</li>
 * <li>cells/c/applications/app.ear/deployments/app/deploymentTasks.xml: the deployment task data
 * (AppTaskData) except MapModulesToServers, which is derived from the modules and the targets;</li>
 * <li>an entry "app.ear/deployments/app" in deployedApplications of the ServerEntry of every target
 * server (cells/c/nodes/n/serverindex.xml; a cluster's members).</li>
 * </ul>
 * Documents change in the session's workspace (written on save, dropped on discard); the binaries
 * are written to the session's staging folder (committed on save). Uninstall empties the
 * application's documents in the session and removes its folder from the saved configuration when
 * the session is saved (PendingDeletes).
 */
public final class AppRepository {
    private static final Logger logger = Logger.getLogger(AppRepository.class.getName());

    public static final String MAP_MODULES_TO_SERVERS = "MapModulesToServers";
    public static final String CTX_ROOT_FOR_WEB_MOD = "CtxRootForWebMod";
    public static final String MAP_WEB_MOD_TO_VH = "MapWebModToVH";
    public static final String MAP_ROLES_TO_USERS = "MapRolesToUsers";

    private AppRepository() {
    }

    /** A Session that names the workspace of that session id (the store keeps one workspace per session id). */
    public static Session session(final String sessionId) {
        return new Session() {
            public String getSessionId() {
                return sessionId;
            }

            public String toString() {
                return sessionId;
            }
        };
    }

    private static ConfigService configService() {
        return ConfigServiceFactory.getConfigService();
    }

    public static String cellName(Session session) throws Exception {
        ObjectName[] cells = configService().resolve(session, "Cell=");
        if (cells.length == 0) {
            throw new IllegalStateException("no cell in the configuration");
        }
        return (String) configService().getAttribute(session, cells[0], "name");
    }

    private static String appFolder(String cell, String app) {
        return "cells/" + cell + "/applications/" + app + ".ear";
    }

    private static String deploymentFolder(String cell, String app) {
        return appFolder(cell, app) + "/deployments/" + app;
    }

    /** A document of a folder of the session's workspace; null when missing and create is false. */
    private static Resource document(Session session, String folder, String name, boolean create) throws Exception {
        AppTaskData.PACKAGE.getNsURI();
        ResourceSet set = WorkspaceHelper.getWorkspace(session).findContext(folder).getResourceSet();
        Resource r = set.getResource(URI.createURI(name), true);
        if (r == null && create) {
            r = set.createResource(URI.createURI(name));
        }
        return r;
    }

    private static File stagedFile(Session session, String path) throws Exception {
        return new File(WorkspaceHelper.getWorkspace(session).getRootContext().getPath(), path);
    }

    private static File configFile(String path) {
        return new File(new File(System.getProperty("user.install.root"), "config"), path);
    }

    /** A repository file as the session sees it: its staged copy when there is one, else the saved one. */
    private static File file(Session session, String path) throws Exception {
        File staged = stagedFile(session, path);
        return staged.exists() ? staged : configFile(path);
    }

    // ---- queries

    public static Deployment deployment(Session session, String app) throws Exception {
        Resource r = document(session, deploymentFolder(cellName(session), app), "deployment.xml", false);
        return r == null || r.getContents().isEmpty() ? null : (Deployment) r.getContents().get(0);
    }

    /** The deployment of an installed application; IllegalArgumentException when it is not installed. */
    private static Deployment installed(Session session, String app) throws Exception {
        Deployment deployment = deployment(session, app);
        if (deployment == null) {
            throw new IllegalArgumentException("application " + app + " is not installed");
        }
        return deployment;
    }

    public static boolean exists(Session session, String app) throws Exception {
        return app != null && deployment(session, app) != null;
    }

    /** The installed applications, sorted by name. */
    public static List<String> list(Session session) throws Exception {
        String cell = cellName(session);
        TreeSet<String> names = new TreeSet<String>();
        for (File dir : new File[] {stagedFile(session, "cells/" + cell + "/applications"),
                configFile("cells/" + cell + "/applications")}) {
            String[] entries = dir.list();
            for (String entry : entries == null ? new String[0] : entries) {
                if (entry.endsWith(".ear")) {
                    names.add(entry.substring(0, entry.length() - 4));
                }
            }
        }
        names.removeIf(app -> {
            try {
                return !exists(session, app);
            } catch (Exception e) {
                return true;
            }
        });
        return new ArrayList<String>(names);
    }

    /** The installed applications that have the target, sorted by name. */
    public static List<String> list(Session session, AppTarget target) throws Exception {
        List<String> result = new ArrayList<String>();
        for (String app : list(session)) {
            if (targets(deployment(session, app)).contains(target)) {
                result.add(app);
            }
        }
        return result;
    }

    public static List<AppTarget> targets(Deployment deployment) {
        List<AppTarget> result = new ArrayList<AppTarget>();
        for (DeploymentTarget t : deployment.getDeploymentTargets()) {
            if (t instanceof ClusteredTarget) {
                result.add(AppTarget.cluster(t.getName()));
            } else if (t instanceof ServerTarget) {
                result.add(AppTarget.server(((ServerTarget) t).getNodeName(), t.getName()));
            }
        }
        return result;
    }

    /** The binaries of an installed application (the ear copy). */
    public static File binaries(Session session, String app) throws Exception {
        return file(session, appFolder(cellName(session), app) + "/" + app + ".ear");
    }

    // ---- install, update, uninstall

    /**
     * Installs the ear as application app onto the target; when app is installed already, its
     * binaries are replaced and the target is added to its targets.
     */
    public static void install(Session session, File ear, String app, AppTarget target) throws Exception {
        if (ear == null || !ear.isFile()) {
            throw new IllegalArgumentException("no such ear file: " + ear);
        }
        if (configService().resolve(session, target.containmentPath()).length == 0) {
            throw new IllegalArgumentException("no such deployment target: " + target);
        }
        readModules(ear);
        String cell = cellName(session);
        File bin = stagedFile(session, appFolder(cell, app) + "/" + app + ".ear");
        bin.getParentFile().mkdirs();
        Files.copy(ear.toPath(), bin.toPath(), StandardCopyOption.REPLACE_EXISTING);

        Resource r = document(session, deploymentFolder(cell, app), "deployment.xml", true);
        AppDeploymentFactory factory = AppDeploymentFactory.eINSTANCE;
        Deployment deployment;
        boolean fresh = r.getContents().isEmpty();
        if (fresh) {
            deployment = factory.createDeployment();
            ApplicationDeployment deployed = factory.createApplicationDeployment();
            deployed.setBinariesURL("$(APP_INSTALL_ROOT)/" + cell + "/" + app + ".ear");
            deployment.setDeployedObject(deployed);
            r.getContents().add(deployment);
        } else {
            deployment = (Deployment) r.getContents().get(0);
        }
        if (!targets(deployment).contains(target)) {
            DeploymentTarget t;
            if (target.isCluster()) {
                t = factory.createClusteredTarget();
                t.setName(target.cluster);
            } else {
                ServerTarget st = factory.createServerTarget();
                st.setName(target.server);
                st.setNodeName(target.node);
                t = st;
            }
            deployment.getDeploymentTargets().add(t);
            DeploymentTargetMapping mapping = factory.createDeploymentTargetMapping();
            mapping.setTarget(t);
            deployment.getDeployedObject().getTargetMappings().add(mapping);
        }
        for (String[] server : servers(session, target)) {
            setDeployed(session, cell, server[0], server[1], app, true);
        }
        if (fresh || document(session, deploymentFolder(cell, app), AppTaskData.DOCUMENT, false) == null) {
            List<AppDeploymentTask> tasks = defaultTasks(readModules(ear));
            tasks.removeIf(t -> t.getName().equals(MAP_MODULES_TO_SERVERS));
            writeTasks(session, cell, app, tasks);
        }
        logger.log(Level.INFO, (fresh ? "installed " : "updated ") + app + " from " + ear + " on " + targets(deployment));
    }

    /** Replaces the binaries of an installed application (its targets stay). */
    public static void update(Session session, String app, File ear) throws Exception {
        Deployment deployment = installed(session, app);
        for (AppTarget target : targets(deployment)) {
            install(session, ear, app, target);
        }
    }

    /** Removes the application from the servers of its targets and from the repository. */
    public static void uninstall(Session session, String app) throws Exception {
        Deployment deployment = installed(session, app);
        String cell = cellName(session);
        List<AppTarget> targets = targets(deployment);
        for (AppTarget target : targets) {
            for (String[] server : servers(session, target)) {
                setDeployed(session, cell, server[0], server[1], app, false);
            }
        }
        for (String name : new String[] {"deployment.xml", AppTaskData.DOCUMENT}) {
            Resource r = document(session, deploymentFolder(cell, app), name, false);
            if (r != null) {
                r.getContents().clear();
                r.setModified(false);
            }
        }
        SessionWorkspace.deleteTree(stagedFile(session, appFolder(cell, app)).toPath());
        PendingDeletes.add(session, appFolder(cell, app));
        logger.log(Level.INFO, "uninstalled " + app + " from " + targets);
    }

    /** The servers of a target as {node, server}: the server, or the members of the cluster. */
    private static List<String[]> servers(Session session, AppTarget target) throws Exception {
        List<String[]> result = new ArrayList<String[]>();
        if (!target.isCluster()) {
            result.add(new String[] {target.node, target.server});
            return result;
        }
        for (ObjectName member : configService().resolve(session, "ServerCluster=" + target.cluster + ":ClusterMember=")) {
            result.add(new String[] {(String) configService().getAttribute(session, member, "nodeName"),
                    (String) configService().getAttribute(session, member, "memberName")});
        }
        return result;
    }

    /** Adds or removes "app.ear/deployments/app" in deployedApplications of the server's ServerEntry. */
    @SuppressWarnings("unchecked")
    private static void setDeployed(Session session, String cell, String node, String server, String app, boolean deployed)
            throws Exception {
        Resource r = document(session, "cells/" + cell + "/nodes/" + node, "serverindex.xml", false);
        if (r == null || r.getContents().isEmpty()) {
            logger.log(Level.WARNING, "node " + node + " has no serverindex.xml; " + app + " not recorded for " + server);
            return;
        }
        EObject index = r.getContents().get(0);
        EStructuralFeature entriesFeature = index.eClass().getEStructuralFeature("serverEntries");
        List<EObject> entries = (List<EObject>) index.eGet(entriesFeature);
        EObject entry = null;
        for (EObject e : entries) {
            if (server.equals(e.eGet(e.eClass().getEStructuralFeature("serverName")))) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            if (!deployed) {
                return;
            }
            entry = EcoreUtil.create(((org.eclipse.emf.ecore.EReference) entriesFeature).getEReferenceType());
            entry.eSet(entry.eClass().getEStructuralFeature("serverName"), server);
            entries.add(entry);
        }
        List<String> apps = (List<String>) entry.eGet(entry.eClass().getEStructuralFeature("deployedApplications"));
        String value = app + ".ear/deployments/" + app;
        if (deployed && !apps.contains(value)) {
            apps.add(value);
        } else if (!deployed) {
            apps.remove(value);
        }
    }

    // ---- deployment task data

    /** One module of an ear: its kind (web, ejb, java, connector), uri and (web) context root. */
    static final class Module {
        final String kind;
        final String uri;
        final String contextRoot;

        Module(String kind, String uri, String contextRoot) {
            this.kind = kind;
            this.uri = uri;
            this.contextRoot = contextRoot;
        }

        String name() {
            int dot = uri.lastIndexOf('.');
            return dot > 0 ? uri.substring(0, dot) : uri;
        }

        String descriptor() {
            switch (kind) {
                case "web": return "WEB-INF/web.xml";
                case "ejb": return "META-INF/ejb-jar.xml";
                case "connector": return "META-INF/ra.xml";
                default: return "META-INF/application-client.xml";
            }
        }
    }

    /** The modules (and, as the last entry of kind "role", the security roles) of an ear's META-INF/application.xml. */
    static List<Module> readModules(File ear) throws Exception {
        try (ZipFile zip = new ZipFile(ear)) {
            ZipEntry entry = zip.getEntry("META-INF/application.xml");
            if (entry == null) {
                throw new IllegalArgumentException(ear + " has no META-INF/application.xml");
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = dbf.newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            org.w3c.dom.Document doc;
            try (InputStream in = zip.getInputStream(entry)) {
                doc = builder.parse(in);
            }
            List<Module> modules = new ArrayList<Module>();
            NodeList list = doc.getElementsByTagNameNS("*", "module");
            if (list.getLength() == 0) {
                list = doc.getElementsByTagName("module");
            }
            for (int i = 0; i < list.getLength(); i++) {
                Element module = (Element) list.item(i);
                for (String kind : new String[] {"web", "ejb", "java", "connector"}) {
                    Element e = child(module, kind);
                    if (e == null) {
                        continue;
                    }
                    if (kind.equals("web")) {
                        modules.add(new Module(kind, text(child(e, "web-uri")), text(child(e, "context-root"))));
                    } else {
                        modules.add(new Module(kind, e.getTextContent().trim(), null));
                    }
                }
            }
            NodeList roles = doc.getElementsByTagName("role-name");
            for (int i = 0; i < roles.getLength(); i++) {
                if (roles.item(i).getParentNode().getNodeName().endsWith("security-role")) {
                    modules.add(new Module("role", roles.item(i).getTextContent().trim(), null));
                }
            }
            return modules;
        }
    }

    private static Element child(Element parent, String name) {
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name.equals(n.getLocalName()) || name.equals(n.getNodeName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }

    /** The task data of a newly installed application (row 0: column names). */
    static List<AppDeploymentTask> defaultTasks(List<Module> modules) {
        List<String[]> ctx = new ArrayList<String[]>();
        List<String[]> vh = new ArrayList<String[]>();
        List<String[]> roles = new ArrayList<String[]>();
        ctx.add(new String[] {"webModule", "uri", "contextRoot"});
        vh.add(new String[] {"webModule", "uri", "virtualHost"});
        roles.add(new String[] {"role", "role.everyone", "role.all.auth.user", "role.user", "role.group",
                "role.all.auth.realms", "role.user.access.ids", "role.group.access.ids"});
        for (Module m : modules) {
            if (m.kind.equals("web")) {
                ctx.add(new String[] {m.name(), m.uri + "," + m.descriptor(), m.contextRoot});
                vh.add(new String[] {m.name(), m.uri + "," + m.descriptor(), "default_host"});
            } else if (m.kind.equals("role")) {
                roles.add(new String[] {m.uri, "AppDeploymentOption.No", "AppDeploymentOption.No", "", "",
                        "AppDeploymentOption.No", "", ""});
            }
        }
        List<AppDeploymentTask> tasks = new ArrayList<AppDeploymentTask>();
        tasks.add(new AppDeploymentTask(MAP_MODULES_TO_SERVERS, new String[][] {{"module", "uri", "server"}}));
        tasks.add(new AppDeploymentTask(CTX_ROOT_FOR_WEB_MOD, ctx.toArray(new String[0][])));
        tasks.add(new AppDeploymentTask(MAP_WEB_MOD_TO_VH, vh.toArray(new String[0][])));
        tasks.add(new AppDeploymentTask(MAP_ROLES_TO_USERS, roles.toArray(new String[0][])));
        return tasks;
    }

    private static void writeTasks(Session session, String cell, String app, List<AppDeploymentTask> tasks) throws Exception {
        Resource r = document(session, deploymentFolder(cell, app), AppTaskData.DOCUMENT, true);
        r.getContents().clear();
        r.getContents().add(AppTaskData.toModel(tasks));
    }

    /**
     * The deployment task data: MapModulesToServers (module, "uri,descriptor", the targets as
     * target mappings joined by '+') first, then the stored tasks.
     */
    public static Vector<AppDeploymentTask> getTasks(Session session, String app) throws Exception {
        Deployment deployment = installed(session, app);
        String cell = cellName(session);
        StringBuilder targets = new StringBuilder();
        for (AppTarget t : targets(deployment)) {
            targets.append(targets.length() == 0 ? "" : "+").append(t.mapping(cell));
        }
        List<Module> modules = readModules(binaries(session, app));
        List<String[]> rows = new ArrayList<String[]>();
        rows.add(new String[] {"module", "uri", "server"});
        for (Module m : modules) {
            if (!m.kind.equals("role")) {
                rows.add(new String[] {m.name(), m.uri + "," + m.descriptor(), targets.toString()});
            }
        }
        Vector<AppDeploymentTask> tasks = new Vector<AppDeploymentTask>();
        tasks.add(new AppDeploymentTask(MAP_MODULES_TO_SERVERS, rows.toArray(new String[0][])));
        Resource r = document(session, deploymentFolder(cell, app), AppTaskData.DOCUMENT, false);
        List<AppDeploymentTask> stored = r == null || r.getContents().isEmpty() ? defaultTasks(modules)
                : AppTaskData.fromModel(r.getContents().get(0));
        for (AppDeploymentTask t : stored) {
            if (!t.getName().equals(MAP_MODULES_TO_SERVERS)) {
                tasks.add(t);
            }
        }
        return tasks;
    }

    /** Stores the task data (MapModulesToServers is derived from the targets and not stored). */
    public static void setTasks(Session session, String app, List<AppDeploymentTask> tasks) throws Exception {
        installed(session, app);
        List<AppDeploymentTask> kept = new ArrayList<AppDeploymentTask>();
        for (AppDeploymentTask t : tasks) {
            if (t != null && !t.getName().equals(MAP_MODULES_TO_SERVERS)) {
                kept.add(t);
            }
        }
        writeTasks(session, cellName(session), app, kept);
    }

    /**
     * Writes the application's ear as the host exports it: the installed binaries plus its
     * deployment document under META-INF/ibmconfig/cells/c/applications/app.ear/deployments/app/.
     */
    public static void export(Session session, String app, File earFile) throws Exception {
        Deployment deployment = installed(session, app);
        ByteArrayOutputStream deploymentXml = new ByteArrayOutputStream();
        deployment.eResource().save(deploymentXml, null);
        String ibmconfig = "META-INF/ibmconfig/" + deploymentFolder(cellName(session), app) + "/deployment.xml";
        try (ZipFile in = new ZipFile(binaries(session, app));
                ZipOutputStream out = new ZipOutputStream(new FileOutputStream(earFile))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                if (!entry.getName().startsWith("META-INF/ibmconfig/")) {
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    in.getInputStream(entry).transferTo(out);
                    out.closeEntry();
                }
            }
            out.putNextEntry(new ZipEntry(ibmconfig));
            out.write(deploymentXml.toByteArray());
            out.closeEntry();
        }
    }

    /** The module uris of an installed application. */
    public static List<String> moduleUris(Session session, String app) throws Exception {
        List<String> uris = new ArrayList<String>();
        for (Module m : readModules(binaries(session, app))) {
            if (!m.kind.equals("role")) {
                uris.add(m.uri);
            }
        }
        return uris;
    }
}
