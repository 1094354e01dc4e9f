// Stand-in for the host's DDL generator, which runs a component's DDL provider (an example of how the host calls
// BSpaceDDLProvider), written from this project's callers:
//   DDLGenerator <providerClass> <component> <dbType> <outputDir> [designFile] [name=value]...
// The database properties come from the component's "db." keys of the design file (format in MetadataUtils), then
// from the name=value arguments (a later value wins). Example:
//   DDLGenerator com.ibm.bspace.admin.extensions.ddl.BSpaceDDLProvider WBI_BSPACE Oracle /tmp/ddl design.properties
package com.ibm.bpm.db.config.ddl;

import com.ibm.bpm.db.config.ddl.providers.base.TemplateDDLProviderBase;
import com.ibm.bpm.db.config.metadata.Property;
import com.ibm.bpm.db.config.utilities.MetadataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DDLGenerator {
    private static final Logger logger = Logger.getLogger(DDLGenerator.class.getName());

    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: DDLGenerator <providerClass> <component> <dbType> <outputDir> [designFile] [name=value]...");
            System.exit(2);
        }
        String component = args[1];
        List<Property> props = new ArrayList<Property>();
        for (int i = 4; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq > 0) {
                props.add(new Property(args[i].substring(0, eq), args[i].substring(eq + 1)));
            } else {
                props.addAll(MetadataUtils.componentSpecs(args[i], component).getDatabaseSpecs());
            }
        }
        TemplateDDLProviderBase provider = (TemplateDDLProviderBase) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        provider.setup(component, args[2], props, args[3]);
        logger.info("Generating the DDL of " + component + " for " + args[2] + " into " + args[3] + " with " + props);
        provider.generateDDL();
        System.out.println("DDL written to " + args[3]);
    }
}
