/*
 * Checks two commands on a profile made with fresh(true). The catalog import passes each catalog
 * file of a folder to the ConfigEngine runner. The deployment manager configuration takes all its
 * parameters from a properties file. Results are read back from the runner's log, from the
 * cluster's saved configuration and, through PortalStore, from the resource environment providers.
 */
package com.ibm.bspace.admin.tasks.portal;

import static com.ibm.bspace.admin.tasks.portal.PortalStore.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.bspace.TestProfile;
import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** importCatalogOnPortal and configureBusinessSpaceOnDMgr. */
public class PortalCatalogAndDMgrTest {
    /**
     * Runs once; the true argument picks the same profile variant that PortalInstallTest uses.
     */
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh(true);
    }

    @Test
    public void importsEachCatalogOfAFolderThroughConfigEngine() throws Exception {
        File dir = new File(TestProfile.profile, "catalogs");
        dir.mkdirs();
        // Two files follow the catalog naming and one does not, so only the two catalogs may reach
        // the log.
        for (String name : new String[] {"catalog_A.xml", "catalog_B.xml", "notes.txt"}) {
            Files.write(new File(dir, name).toPath(), List.of("<catalog/>"));
        }
        assertEquals(true, CommandMgr.run("importCatalogOnPortal", "-catalogDir", dir.getPath()).getResult());
        String log = read(new File(TestProfile.profile, "ConfigEngine/ConfigEngine.sh.log"));
        // Catalog A must be passed, quoted, by its full path as the import file; B must appear
        // with the mashups. prefix on the property value.
        assertTrue(log.contains("'-DMMImportFile=" + new File(dir, "catalog_A.xml") + "'") && log.contains("=mashups.catalog_B.xml'"));
        assertFalse(log.contains("notes.txt"));

        // An empty folder path is refused, and the result is a message string that starts with
        // that code.
        CommandResultImpl empty = CommandMgr.run("importCatalogOnPortal", "-catalogDir", "");
        assertTrue(((String) empty.getResult()).startsWith("CWMOO12051E"));
    }

    @Test
    public void configuresTheClusterFromAnInputParamsFile() throws Exception {
        File ears = new File(TestProfile.wasRoot, "installableApps/BusinessSpace");
        File params = new File(TestProfile.profile, "dmgr.properties");
        // Every parameter comes from the file: cluster, deployment manager host, port, user,
        // password and schema.
        Files.write(params.toPath(), List.of("clusterName=cluster1", "dmHost=localhost", "dmPort=8879", "dmUser=admin", "dmPassword=pw",
                "schemaName=BSPSCHEMA"));
        assertEquals(true, CommandMgr.run("configureBusinessSpaceOnDMgr", "-inputParamsFile", params.getPath()).getResult());
        // The schema from the file must be recorded for the cluster, and the config service
        // provider's commonjs setting must point at the extension script.
        assertEquals("BSPSCHEMA", BusinessSpaceConfigHelper.getBusinessSpaceServer(new Session(), "cells/cell1/clusters/cluster1", false).getSchemaName());
        assertTrue(PortalStore.properties("ServerCluster=cluster1", "WP Mashup ConfigService").get("mashup.enabler.commonjs").endsWith("BSpaceExtension.js"));
        // installEARs put the image's ears, less mm.was.ear, on the cluster
        assertFalse(new File(ears, "mm.was.ear").exists());
        // The deployment document of the business space ear under the cell must name the cluster
        // as a target.
        String deployment = read(new File(TestProfile.profile, "config/cells/cell1/applications/BSpaceEAR.ear/deployments/BSpaceEAR/deployment.xml"));
        assertTrue(deployment.contains("cluster1"));
    }
}
