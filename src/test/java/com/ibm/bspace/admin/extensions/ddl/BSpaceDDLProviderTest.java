/*
 * Checks the DDL that DDLGenerator.main produces when it is given BSpaceDDLProvider for the
 * WBI_BSPACE component. The same design properties file is used for two database types. For
 * Oracle, createSchema_BusinessSpace.sql must have no create-user statement, must create the
 * prefixed tablespace with its data file in the configured folder, and must end with a quota
 * grant. For DB2 the script must equal the shipped template with its placeholders filled in from
 * the design file.
 */
package com.ibm.bspace.admin.extensions.ddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.bpm.db.config.ddl.DDLGenerator;
import com.ibm.bspace.TestProfile;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** The DDL provider run by the host's DDL generator: Oracle loses the create-user section and gets a quota grant. */
public class BSpaceDDLProviderTest {
    @BeforeClass
    public static void profile() throws Exception {
        TestProfile.fresh();
    }

    /**
     * Passes the provider class name, component, database type, output folder and design file path
     * as positional arguments, then reads back the schema script the generator wrote under
     * ddl/<dbType> in the profile.
     */
    private static String generate(String dbType, File design) throws Exception {
        File out = new File(TestProfile.profile, "ddl/" + dbType);
        DDLGenerator.main(new String[] {BSpaceDDLProvider.class.getName(), "WBI_BSPACE", dbType, out.getPath(), design.getPath()});
        return new String(Files.readAllBytes(new File(out, "createSchema_BusinessSpace.sql").toPath()), "UTF-8");
    }

    @Test
    public void oracleDropsCreateUserAndGrantsQuotaOthersAsTemplated() throws Exception {
        File design = new File(TestProfile.profile, "design.properties");
        Files.write(design.toPath(), String.join("\n", "designFile=true", "WBI_BSPACE.db.databaseName=ORCL",
                "WBI_BSPACE.db.schemaName=BSPUSER", "WBI_BSPACE.db.tablespace_prefix=BS_", "WBI_BSPACE.db.tablespace_dir=/ts")
                .getBytes("UTF-8"));

        String oracle = generate("Oracle", design);
        assertFalse(oracle.contains("Create User") || oracle.contains("CREATE USER"));
        assertTrue(oracle.contains("CREATE TABLESPACE BS_REGTABSPACE DATAFILE '/ts/BS_REGTABSPACE.dbf'"));
        // The grant names the databaseName value (ORCL) as the user, not the schemaName, and must
        // be the very last line, trailing newline included.
        assertTrue(oracle.endsWith("\nALTER USER ORCL QUOTA UNLIMITED ON BS_REGTABSPACE;\n"));

        String db2 = generate("DB2", design);
        // The replace chain maps @DBNAME@ to ORCL, @TSPREFIX@ to BS_, @TSDIR@ to /ts and @SCHEMA@
        // to BSPUSER, matching the design keys written above, so any other template change shows
        // up as a mismatch.
        assertEquals(new String(Files.readAllBytes(new File("src/main/resources/ddl/WBI_BSPACE/DB2/createSchema_BusinessSpace.sql")
                .toPath()), "UTF-8").replace("@DBNAME@", "ORCL").replace("@TSPREFIX@", "BS_").replace("@TSDIR@", "/ts")
                .replace("@SCHEMA@", "BSPUSER"), db2);
    }
}
