// Stand-in for the host's admin command updateSpaceTemplate, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * updateSpaceTemplate: publishes the template archives of spaceTemplateDirectoryName into the
 * runtime templates folder (com.ibm.mashups.directory.templates) and flags them for import;
 * clean=true drops the archives the folder no longer holds (see ArchivePublisher).
 */
public class UpdateSpaceTemplateCommand extends HostCommand {
    public UpdateSpaceTemplateCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        return ArchivePublisher.publish(session(), directory("spaceTemplateDirectoryName"), "com.ibm.mashups.directory.templates",
                "importTemplates.txt", flag("clean"));
    }
}
