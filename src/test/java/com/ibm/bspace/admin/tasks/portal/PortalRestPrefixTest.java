/*
 * Checks the REST prefix command in three modes: the endpoint files inside a widget zip, one
 * endpoint file, and every endpoint file of a product in the registry. The zip test builds its own
 * archive from an ear of the image and a registry file, then checks that only the endpoint entry
 * changed. The second test shows that a prefix is needed, that an endpoint file is updated even
 * when a widget zip is also named, and that the product mode leaves a backup beside the rewritten
 * file.
 */
package com.ibm.bspace.admin.tasks.portal;

import static com.ibm.bspace.admin.tasks.portal.PortalStore.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/** updateRestPrefixInWidgetZip: a widget zip, one endpoint file, the files of a product. */
public class PortalRestPrefixTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    /**
     * The endpoint registry folder of the installed image; the tests copy sample files from it and
     * let the command rewrite files in it.
     */
    private static File registry() {
        return new File(TestProfile.wasRoot, "BusinessSpace/registryData/endpoints");
    }

    @Test
    public void prefixesTheUrlsOfAWidgetZipKeepingItsLayout() throws Exception {
        File zip = new File(TestProfile.profile, "Widgets.zip");
        byte[] ear = Files.readAllBytes(new File(TestProfile.wasRoot, "installableApps/BusinessSpace/mm.was.ear").toPath());
        // Entries are written ear first, then endpoints, and the names are compared later as a
        // list string, so the command must keep both names and order.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("ear/BSpaceEAR.ear"));
            out.write(ear);
            out.putNextEntry(new ZipEntry("endpoints/SpaceEndpoints.xml"));
            out.write(Files.readAllBytes(new File(registry(), "SpaceEndpoints.xml").toPath()));
        }
        assertEquals(true, CommandMgr.run("updateRestPrefixInWidgetZip", "-widgetZip", zip.getPath(), "-restPrefix", "https://rest.example/").getResult());
        try (ZipFile z = new ZipFile(zip)) {
            assertEquals("[ear/BSpaceEAR.ear, endpoints/SpaceEndpoints.xml]", Collections.list(z.entries()).toString());
            // The ear entry must come back byte for byte, so only the endpoint file may be
            // rewritten.
            assertArrayEquals(ear, z.getInputStream(z.getEntry("ear/BSpaceEAR.ear")).readAllBytes());
            String xml = new String(z.getInputStream(z.getEntry("endpoints/SpaceEndpoints.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains(">https://rest.example/BusinessSpace/<") && xml.contains(">https://rest.example/BusinessSpace/rest/<"));
        }
    }

    @Test
    public void updatesOneFileOrTheFilesOfAProductAndNeedsAPrefix() throws Exception {
        File common = new File(registry(), "CommonWidgetsEndpoints.xml");
        // Without -restPrefix the command returns false.
        assertEquals(false, CommandMgr.run("updateRestPrefixInWidgetZip", "-endpointFile", common.getPath()).getResult());
        assertEquals(true, CommandMgr.run("updateRestPrefixInWidgetZip", "-endpointFile", common.getPath(), "-restPrefix", "https://rest.example").getResult());
        assertTrue(read(common).contains(">https://rest.example/BusinessSpace/widgets/<"));
        // with a widget zip too, the endpoint file is the one updated
        File space = new File(TestProfile.profile, "SpaceEndpoints.xml");
        // The test works on a copy in the profile, so the registry's own SpaceEndpoints.xml keeps
        // its original urls.
        Files.copy(new File(registry(), "SpaceEndpoints.xml").toPath(), space.toPath());
        assertEquals(true, CommandMgr.run("updateRestPrefixInWidgetZip", "-endpointFile", space.getPath(), "-widgetZip", "Widgets.zip",
                "-restPrefix", "https://rest.example").getResult());
        assertTrue(read(space).contains(">https://rest.example/BusinessSpace/<"));

        // The product key selects the fabric file in the registry; both its rest and widgets urls
        // must be prefixed, with a _ORIGINAL_.bak copy left beside it.
        assertEquals(true, CommandMgr.run("updateRestPrefixInWidgetZip", "-productKey", "WBSF", "-restPrefix", "https://rest.example").getResult());
        String fabric = read(new File(registry(), "fabricEndpoints.xml"));
        assertTrue(fabric.contains(">https://rest.example/fabric/rest/<") && fabric.contains(">https://rest.example/fabric/widgets/<"));
        assertTrue(new File(registry(), "fabricEndpoints.xml_ORIGINAL_.bak").isFile());
    }
}
