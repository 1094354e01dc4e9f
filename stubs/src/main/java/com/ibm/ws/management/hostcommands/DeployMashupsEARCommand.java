// Stand-in for the host's admin command deployMashupsEAR, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppRepository;
import com.ibm.websphere.management.application.AppTarget;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * deployMashupsEAR: installs every .ear of earDirectoryName as application
 * "&lt;ear name without .ear&gt;&lt;appNameSuffix&gt;" onto the target (clusterName, or nodeName and
 * serverName); an application installed already gets the new binaries and the target. Result: the
 * application names.
 */
public class DeployMashupsEARCommand extends HostCommand {
    public DeployMashupsEARCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        return deploy(session(), directory("earDirectoryName"), param("appNameSuffix"), target());
    }

    static List<String> deploy(Session session, File dir, String suffix, AppTarget target) throws Exception {
        List<String> apps = new ArrayList<String>();
        File[] ears = dir.listFiles((d, n) -> n.toLowerCase().endsWith(".ear") && new File(d, n).isFile());
        if (ears == null) {
            return apps;
        }
        Arrays.sort(ears);
        for (File ear : ears) {
            String app = ear.getName().substring(0, ear.getName().length() - 4) + (suffix == null ? "" : suffix);
            AppRepository.install(session, ear, app, target);
            apps.add(app);
        }
        return apps;
    }
}
