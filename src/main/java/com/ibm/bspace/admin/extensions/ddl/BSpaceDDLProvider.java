/*
 * Generates the Business Space database DDL through the template base provider, then edits the
 * generated createSchema_BusinessSpace.sql for Oracle only. The edit removes the block between the
 * Create User start and end markers and appends a statement giving the database user unlimited
 * quota on the prefixed REGTABSPACE tablespace. The file is read and rewritten in place through
 * FileUtilities, and a missing file reads as empty.
 */
package com.ibm.bspace.admin.extensions.ddl;

import com.ibm.bpm.db.config.ddl.providers.base.TemplateDDLProviderBase;
import com.ibm.bpm.db.config.exceptions.DBddlException;
import com.ibm.bpm.db.config.metadata.Property;
import com.ibm.bspace.admin.helpers.FileUtilities;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BSpaceDDLProvider  extends TemplateDDLProviderBase {
	

	@Override
	public void generateDDL() throws DBddlException {
		super.generateDDL();
		
		String outputDir = getOutputDir();
		
		// This is a case-sensitive substring test, so any database type name that contains Oracle
		// takes this path.
		if(metadata.getDbTypeName().indexOf("Oracle")!=-1){
			// modify the createSchema sql, remove the create user section
			File oracleCreateSchemaFile = new File(outputDir, "createSchema_BusinessSpace.sql");
			String createSchemaSql=FileUtilities.getFileContents(oracleCreateSchemaFile);
			// (?s) lets the dot match line breaks and .* is greedy, so everything from the first
			// start marker to the last end marker is removed, markers included. If both markers
			// are not present, the text is left unchanged.
			String regularE="(?s)-- Business Space Create User - start.*-- Business Space Create User - end(?-s)";
			String substitute = "";
			createSchemaSql = createSchemaSql.replaceFirst(regularE, substitute);
			
			// append a quota grant for the database user on the prefixed tablespace
			List<Property> list = metadata.getDatabaseProperties();
			Iterator<Property> it = list.iterator();
			String dbUser=null;
			String tablespaceNamePrefix =null;
			while(it.hasNext()){
				Property p = it.next();
				if(p.getName().equals("databaseName")){
					dbUser=p.getValue();
				} else if (p.getName().equals("tablespace_prefix")){
					tablespaceNamePrefix=p.getValue();
				}
			}
					
			// With databaseName BPMDB and tablespace_prefix BS_, this gives ALTER USER BPMDB QUOTA
			// UNLIMITED ON BS_REGTABSPACE; and if a property appears twice, the last value read
			// wins.
			String grantStatement = "ALTER USER " + dbUser +" QUOTA UNLIMITED ON " +tablespaceNamePrefix + "REGTABSPACE;";
			
			createSchemaSql = createSchemaSql + grantStatement + "\n";
			try {
				FileUtilities.writeToFile(createSchemaSql, oracleCreateSchemaFile);
			} catch (IOException e) {
				throw new DBddlException(e.getMessage());
			}
			
		
		}
		
		
	}
	
	


}
