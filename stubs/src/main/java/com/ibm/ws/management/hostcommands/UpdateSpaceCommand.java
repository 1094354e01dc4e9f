// Stand-in for the host's admin command updateSpace, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

/**
 * updateSpace: publishes the space archives of spaceDirectoryName into the runtime spaces folder
 * (com.ibm.mashups.directory.spaces) and flags them for import; clean=true drops the archives the
 * folder no longer holds (see ArchivePublisher).
 */
public class UpdateSpaceCommand extends HostCommand {
    public UpdateSpaceCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        return ArchivePublisher.publish(session(), directory("spaceDirectoryName"), "com.ibm.mashups.directory.spaces",
                "importSpaces.txt", flag("clean"));
    }
}
