// Stand-in for the host's space and template import staging inside its admin commands, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.PendingDeletes;
import com.ibm.ws.management.configservice.WorkspaceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Publishes the archives (*.zip) of a source folder (mm.runtime.prof/spaces or /templates) into the
 * runtime folder that the runtime imports them from: the folder named by a key of
 * ../config/ConfigService.properties next to the source folder (a path relative to the profile,
 * e.g. config/cells/c/nodes/n/servers/s/mm/spaces), and sets the runtime's import flag file there
 * (importSpaces.txt / importTemplates.txt) to "true". With clean, archives of the runtime folder
 * that the source no longer holds are removed. A runtime folder inside the config repository
 * (&lt;user.install.root&gt;/config/...) is written through the session's staging folder, so the
 * changes (copies and removals) land when the session is saved.
 */
final class ArchivePublisher {
    private static final Logger logger = Logger.getLogger(ArchivePublisher.class.getName());

    private ArchivePublisher() {
    }

    static List<String> publish(Session session, File source, String directoryKey, String flagFileName, boolean clean)
            throws Exception {
        File configFile = new File(new File(source.getAbsoluteFile().getParentFile(), "config"), "ConfigService.properties");
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(configFile)) {
            config.load(in);
        }
        String value = config.getProperty(directoryKey);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalStateException(configFile + " has no " + directoryKey);
        }
        File target = new File(value.trim());
        if (!target.isAbsolute()) {
            target = new File(System.getProperty("user.install.root"), value.trim());
        }
        File saved = target.getCanonicalFile();
        Path configRoot = new File(System.getProperty("user.install.root"), "config").getCanonicalFile().toPath();
        if (saved.toPath().startsWith(configRoot)) {
            target = new File(WorkspaceHelper.getWorkspace(session).getRootContext().getPath(),
                    configRoot.relativize(saved.toPath()).toString());
        }
        target.mkdirs();
        File[] archives = source.listFiles((d, n) -> n.toLowerCase().endsWith(".zip"));
        if (archives == null) {
            archives = new File[0];
        }
        Arrays.sort(archives);
        List<String> published = new ArrayList<String>();
        for (File archive : archives) {
            Files.copy(archive.toPath(), new File(target, archive.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            published.add(archive.getName());
        }
        if (clean) {
            File[] staged = target.listFiles((d, n) -> n.toLowerCase().endsWith(".zip"));
            for (File old : staged == null ? new File[0] : staged) {
                if (!published.contains(old.getName()) && old.delete()) {
                    logger.log(Level.INFO, "removed " + old);
                }
            }
            File[] present = saved.listFiles((d, n) -> n.toLowerCase().endsWith(".zip"));
            for (File old : present == null ? new File[0] : present) {
                if (published.contains(old.getName())) {
                    continue;
                }
                if (saved.toPath().startsWith(configRoot)) {
                    PendingDeletes.add(session, configRoot.relativize(old.toPath()).toString().replace('\\', '/'));
                    logger.log(Level.INFO, "removing " + old + " on save");
                } else if (old.delete()) {
                    logger.log(Level.INFO, "removed " + old);
                }
            }
        }
        Files.write(new File(target, flagFileName).toPath(), "true".getBytes(StandardCharsets.UTF_8));
        logger.log(Level.INFO, "published " + published + " to " + target + ", " + flagFileName + "=true");
        return published;
    }
}
