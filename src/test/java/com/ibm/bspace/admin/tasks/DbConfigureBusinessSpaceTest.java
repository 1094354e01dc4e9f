/*
 * Checks that configureBusinessSpace creates the jdbc/mashupDS data source for a server or a
 * cluster and records the schema name. Without a design file, a server gets a Derby XA provider
 * with its database under the profile's databases/BSPACE, and schema IBMBUSSP. With a design file,
 * the provider, URL, alias user, driver path variable and schema come from its WBI_BSPACE.* keys.
 * A design file lacking required keys fails with MetadataException and creates no data source.
 * Results are read back through the config service helpers with a Session.
 */
package com.ibm.bspace.admin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.bpm.db.config.exceptions.MetadataException;
import com.ibm.bspace.TestProfile;
import com.ibm.wbi.utils.configservice.WBIConfigAuthAliasHelper;
import com.ibm.wbi.utils.configservice.WBIConfigDatasourceHelper;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.File;
import java.nio.file.Files;

import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

/** configureBusinessSpace: the jdbc/mashupDS data source (Derby or from a design file), schema name, runtime properties. */
public class DbConfigureBusinessSpaceTest {
    /**
     * This prefix is the cell config folder, relative to the profile.
     */
    private static final String CELL = "config/cells/cell1/";

    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(TestProfile.profile, path).toPath()), "UTF-8");
    }

    /**
     * Lines are joined with newlines and written as UTF-8 to a file in the profile; for example,
     * design("bad.properties", ...) writes profile/bad.properties.
     */
    private static File design(String name, String... lines) throws Exception {
        File f = new File(TestProfile.profile, name);
        Files.write(f.toPath(), String.join("\n", lines).getBytes("UTF-8"));
        return f;
    }

    @Test
    public void serverGetsDerbyDataSource() throws Exception {
        assertNull(CommandMgr.run("installBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());
        assertNull(CommandMgr.run("configureBusinessSpace", "-nodeName", "node1", "-serverName", "server1").getException());

        Session s = new Session();
        // A server scope is written as Node=…:Server=…; the cluster test below uses Cluster=….
        ObjectName ds = WBIConfigDatasourceHelper.getDataSourcebyJndiName(s, "Node=node1:Server=server1", "jdbc/mashupDS");
        assertEquals("Derby JDBC Provider (XA)", WBIConfigDatasourceHelper.getProviderTypeForDS(s, ds));
        // The Derby database name is the path of databases/BSPACE under the profile.
        assertEquals(new File(TestProfile.profile, "databases/BSPACE").getPath(),
                WBIConfigDatasourceHelper.getDatasourceProperty(s, ds, "databaseName"));
        assertTrue(read(CELL + "nodes/node1/servers/server1/config-bspace.xml").contains("schemaName=\"IBMBUSSP\""));
        String props = read("BusinessSpace/node1/server1/mm.runtime.prof/config/ConfigService.properties");
        // ConfigService.properties switches the catalog to rdbms persistence, and the schema
        // appears with a trailing dot as IBMBUSSP.
        assertTrue(props.contains("com.ibm.mm.framework.model.catalog=rdbms.persistence.catalog"));
        assertTrue(props.contains("schemaName=IBMBUSSP."));
    }

    @Test
    public void clusterGetsDataSourceFromDesignFile() throws Exception {
        // db.* keys set the schema, as.* the provider, helper and alias credentials, var.* a
        // variable at cluster scope, and dsprop.* a data source property.
        File f = design("oracle.properties", "designFile=true", "WBI_BSPACE.db.schemaName=BSPUSER",
                "WBI_BSPACE.as.dataStoreHelperClassName=com.ibm.websphere.rsadapter.Oracle11gDataStoreHelper",
                "WBI_BSPACE.as.providerType=Oracle JDBC Driver (XA)", "WBI_BSPACE.as.username=bspuser",
                "WBI_BSPACE.as.password=pw", "WBI_BSPACE.var.ORACLE_JDBC_DRIVER_PATH=/opt/ora",
                "WBI_BSPACE.dsprop.URL=jdbc:oracle:thin:@h:1521:ORCL");
        assertNull(CommandMgr.run("configureBusinessSpace", "-clusterName", "cluster1", "-bspacedbDesign", f.getPath())
                .getException());

        Session s = new Session();
        ObjectName ds = WBIConfigDatasourceHelper.getDataSourcebyJndiName(s, "Cluster=cluster1", "jdbc/mashupDS");
        assertEquals("Oracle JDBC Driver (XA)", WBIConfigDatasourceHelper.getProviderTypeForDS(s, ds));
        assertEquals("jdbc:oracle:thin:@h:1521:ORCL", WBIConfigDatasourceHelper.getDatasourceProperty(s, ds, "URL"));
        // The alias is looked up by the name the data source refers to, and its userId must match
        // WBI_BSPACE.as.username.
        ObjectName alias = WBIConfigAuthAliasHelper.getAuthAlias(s, WBIConfigDatasourceHelper.getAuthAliasForDS(s, ds));
        assertEquals("bspuser", WBIConfigServiceHelper.getAttribute(s, alias, "userId"));
        assertEquals("/opt/ora",
                WBIConfigServiceHelper.getWasVariable(s, WBIConfigServiceHelper.getClusterScope(s, "cluster1"), "ORACLE_JDBC_DRIVER_PATH"));
        assertTrue(read(CELL + "clusters/cluster1/config-bspace.xml").contains("schemaName=\"BSPUSER\""));
    }

    @Test
    public void absentProductDataSourceFallsBackToDerbyAndBadDesignFileFails() throws Exception {
        // A design file holding only a schema name lacks the other keys and must be refused.
        File bad = design("bad.properties", "designFile=true", "WBI_BSPACE.db.schemaName=X");
        CommandResultImpl r = CommandMgr.run("configureBusinessSpace", "-nodeName", "node1", "-serverName", "server2",
                "-bspacedbDesign", bad.getPath());
        assertTrue(r.getException() instanceof MetadataException);
        // The result is text that starts with CWMO1118E and names the design file's path.
        assertTrue(((String) r.getResult()).startsWith("CWMO1118E") && r.getResult().toString().contains(bad.getPath()));

        Session s = new Session();
        // The failed run left no data source on server2.
        assertNull(WBIConfigDatasourceHelper.getDataSourcebyJndiName(s, "Node=node1:Server=server2", "jdbc/mashupDS"));
        // With WPS as the product type and no product data source present, the command still
        // creates one, and the Derby helper class shows the fallback.
        assertNull(CommandMgr.run("configureBusinessSpace", "-nodeName", "node1", "-serverName", "server2",
                "-productTypeForDatasource", "WPS").getException());
        ObjectName ds = WBIConfigDatasourceHelper.getDataSourcebyJndiName(new Session(), "Node=node1:Server=server2", "jdbc/mashupDS");
        assertNotNull(ds);
        assertEquals("com.ibm.websphere.rsadapter.DerbyDataStoreHelper", WBIConfigDatasourceHelper.getHelperClassForDS(new Session(), ds));
    }
}
