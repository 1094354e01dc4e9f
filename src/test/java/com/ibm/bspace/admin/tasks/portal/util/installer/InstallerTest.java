/*
 * Checks the PAK installer both through its command line entry point and through its Swing window.
 * A small .pak zip is built in a temporary folder. The install must extract the repository entries
 * under the server home with their leading folders removed, skip the index xml, and set
 * StatusMarker.done. The window test finds the text fields, the install button and the hidden
 * status label by walking the visible frame, then runs a failing install and a good one by filling
 * the fields and dispatching a click.
 */
package com.ibm.bspace.admin.tasks.portal.util.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The TemporaryFolder rule makes a new folder for each test, so pak and home folders never carry
 * over between tests.
 */
public class InstallerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A PAK folder with one .pak holding repository/widgets/lib/a.txt and a repository/*.xml to skip. */
    private File pakFolder() throws Exception {
        File pakDir = tmp.newFolder("pak");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(pakDir, "bspace.pak")))) {
            zip.putNextEntry(new ZipEntry("repository/widgets/lib/a.txt"));
            zip.write("widget".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("repository/index.xml"));
            zip.write("<index/>".getBytes(StandardCharsets.UTF_8));
        }
        return pakDir;
    }

    @Test
    public void installsTheComponentsOfEachPakIntoTheServerHome() throws Exception {
        File pakDir = pakFolder();
        File home = tmp.newFolder("home");
        Installer.main(new String[] {pakDir.getPath(), home.getPath()});
        // repository/widgets/lib/a.txt must land at home/lib/a.txt, so both the repository/ and
        // widgets/ segments are dropped.
        assertEquals("widget", new String(Files.readAllBytes(new File(home, "lib/a.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(home, "index.xml").exists());
        // StatusMarker.done is a static flag that the window test resets before it clicks.
        assertTrue(StatusMarker.done);
    }

    @Test
    public void wrongArgumentCountPrintsTheUsage() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so a throwing main does not
        // leave output captured for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            // One argument, where the installer needs two: the PAK folder and the server home.
            Installer.main(new String[] {"only-one"});
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("Usage: java -jar unpak.jar PAK_FOLDER  WAS_HOME"));
    }

    /**
     * Depth-first walk that adds each child before its own descendants, containers included.
     */
    private static void collect(Container c, List<Component> into) {
        for (Component child : c.getComponents()) {
            into.add(child);
            if (child instanceof Container) {
                collect((Container) child, into);
            }
        }
    }

    @Test
    public void theWindowRunsTheSameInstall() throws Exception {
        Assume.assumeFalse("needs a display (CI runs under Xvfb)", GraphicsEnvironment.isHeadless());
        File pakDir = pakFolder();
        File home = tmp.newFolder("winhome");
        BSpaceInstaller.main(new String[0]);
        List<Component> all = new ArrayList<Component>();
        // The window may appear after main returns, so the loop polls every 100 ms for up to 10 s
        // until a visible JFrame yields components.
        long until = System.currentTimeMillis() + 10000;
        while (all.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(100);
            for (java.awt.Frame f : java.awt.Frame.getFrames()) {
                if (f instanceof JFrame && f.isVisible()) {
                    collect(((JFrame) f).getContentPane(), all);
                }
            }
        }
        List<JTextField> fields = new ArrayList<JTextField>();
        JButton button = null;
        JLabel status = null;
        for (Component c : all) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            } else if (c instanceof JButton && "Install BSpace".equals(((JButton) c).getText())) {
                button = (JButton) c;
            } else if (c instanceof JLabel && !c.isVisible()) {
                status = (JLabel) c;
            }
        }

        // a PAK folder without a repository: the install fails, the window says so and allows another try
        StatusMarker.done = false;
        // The nopak folder is never created, so the install has no repository to read.
        click(button, fields, new File(tmp.getRoot(), "nopak").getPath(), home.getPath());
        until = System.currentTimeMillis() + 20000;
        // The install finishes after the click returns, so the label is polled for up to 20 s.
        while (!"Install Failed".equals(status.getText()) && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertEquals("Install Failed", status.getText());
        assertTrue(button.isEnabled());

        click(button, fields, pakDir.getPath(), home.getPath());
        File installed = new File(home, "lib/a.txt");
        until = System.currentTimeMillis() + 20000;
        while (!installed.exists() && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertTrue(installed.exists());
        // After a successful install the button stays disabled.
        assertFalse(button.isEnabled());
    }

    /** The window's fields: the PAK folder first, then the server home. */
    private static void click(JButton button, List<JTextField> fields, String pakPath, String homePath) throws Exception {
        // invokeAndWait blocks until the fields are set and the click is dispatched on the event
        // thread; the install finishes later, so callers poll for its outcome.
        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText(pakPath);
            fields.get(1).setText(homePath);
            // A lone MOUSE_CLICKED at (1,1) does not press the button model, so this relies on the
            // window handling the click through a mouse listener.
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
        });
    }
}
