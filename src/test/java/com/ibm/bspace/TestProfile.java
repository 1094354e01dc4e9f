package com.ibm.bspace;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * A fresh profile and install image for one test class, seeded as the runner seeds them. The
 * plug-in reads user.install.root and was.install.root when its classes load, so each test class
 * runs in its own JVM (surefire reuseForks=false) and calls fresh() before touching them.
 */
public final class TestProfile {
    public static File profile;
    public static File wasRoot;
    public static File portalRoot;

    public static void fresh() throws IOException {
        fresh(false);
    }

    /** portal: the install image also gets the portal archives, as the runner seeds a folder first used by a portal command. */
    public static void fresh(boolean portal) throws IOException {
        File work = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "run").toFile();
        profile = seed(new File(work, "profile"), "profile");
        wasRoot = seed(new File(work, "wasroot"), "wasroot");
        portalRoot = seed(new File(work, "portal"), "portal");
        try {
            // The install image's archives are built from the plain files in stubs/wasroot-src (and -portal).
            if (new ProcessBuilder("bash", "stubs/wasroot-build.sh", wasRoot.getPath(), portal ? "portal" : "").inheritIO().start()
                    .waitFor() != 0) {
                throw new IOException("stubs/wasroot-build.sh failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("user.install.root", profile.getPath());
        System.setProperty("was.install.root", wasRoot.getPath());
    }

    private static File seed(File into, String part) throws IOException {
        for (String name : new String[] {part, part + "-portal"}) {
            Path from = new File("stubs", name).toPath();
            if (!Files.isDirectory(from)) {
                continue;
            }
            try (Stream<Path> all = Files.walk(from)) {
                for (Path p : (Iterable<Path>) all::iterator) {
                    Path to = into.toPath().resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                        String text = new String(Files.readAllBytes(to), StandardCharsets.ISO_8859_1);
                        if (text.contains("@USER_INSTALL_ROOT@")) {
                            Files.write(to, text.replace("@USER_INSTALL_ROOT@", into.getPath()).getBytes(StandardCharsets.ISO_8859_1));
                        }
                        to.toFile().setExecutable(p.toFile().canExecute());
                    }
                }
            }
        }
        return into;
    }
}
