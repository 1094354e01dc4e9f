// Stand-in for the host's registered profile, written from this project's callers.
package com.ibm.ws.profile.registry;

import java.io.File;

/** A profile: its name and its folder. */
public class Profile {
    private final String name;
    private final File path;

    public Profile(String name, File path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public File getPath() {
        return path;
    }

    public String toString() {
        return name + " (" + path + ")";
    }
}
