// Stand-in for the host's profile registry access, written from this project's callers.
package com.ibm.ws.profile;

import com.ibm.ws.profile.registry.Profile;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The profiles of the installation: those listed in <was.install.root>/properties/profileRegistry.xml
 * ({@code <profile name=".." path="..">} elements) when that file exists, else the one profile at
 * user.install.root, named after its folder.
 */
public class WSProfile {
    private static final Logger logger = Logger.getLogger(WSProfile.class.getName());

    public static List<Profile> getProfileList() {
        List<Profile> profiles = new ArrayList<Profile>();
        String wasHome = System.getProperty("was.install.root");
        File registry = wasHome == null ? null : new File(wasHome, "properties" + File.separator + "profileRegistry.xml");
        if (registry != null && registry.isFile()) {
            try {
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                NodeList list = builder.parse(registry).getElementsByTagName("profile");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    profiles.add(new Profile(e.getAttribute("name"), new File(e.getAttribute("path"))));
                }
            } catch (Exception e) {
                logger.log(Level.WARNING, "cannot read " + registry, e);
            }
        } else {
            String root = System.getProperty("user.install.root");
            if (root != null) {
                File path = new File(root).getAbsoluteFile();
                profiles.add(new Profile(path.getName(), path));
            }
        }
        logger.log(Level.FINE, "profiles: " + profiles);
        return profiles;
    }
}
