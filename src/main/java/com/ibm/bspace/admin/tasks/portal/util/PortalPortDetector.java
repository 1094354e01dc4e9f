package com.ibm.bspace.admin.tasks.portal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Finds the ports of the portal server in the serverindex.xml files under a profile folder (the
 * cells folder, or one node folder). Each serverEntries element of such a file lists the named
 * endpoints of one server as specialEndpoints children (attribute endPointName) whose endPoint
 * child holds host and port.
 *
 * When several servers have the endpoint, the server named ServerName in the profile's
 * ConfigEngine/properties/wkplc.properties wins, then the first application server, then the
 * first server. Files are read in path order.
 */
public class PortalPortDetector {

	private static final String SRC_CLASS = PortalPortDetector.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS);

	/** The admin connector port that wsadmin connects to. */
	static final String SOAP_ENDPOINT = "SOAP_CONNECTOR_ADDRESS";

	/** The HTTP port of the server's web container, under which the portal config URL lies. */
	static final String CONFIG_ENDPOINT = "WC_defaulthost";

	/**
	 * Returns the SOAP connector port of the portal server found under cellsDir.
	 */
	public static String getSOAPPort(String cellsDir) throws IOException {
		return getPort(cellsDir, SOAP_ENDPOINT);
	}

	/**
	 * Returns the HTTP port of the portal server found under dir, the port of its config URL.
	 */
	public static String getConfigPort(String dir) throws IOException {
		return getPort(dir, CONFIG_ENDPOINT);
	}

	/**
	 * Port of the named endpoint; IOException when no server under dir has it.
	 */
	static String getPort(String dir, String endPointName) throws IOException {
		final String METHOD = "getPort";
		List<Path> indexFiles;
		try (Stream<Path> paths = Files.walk(new File(dir).toPath())) {
			indexFiles = paths.filter(p -> p.getFileName().toString().equals("serverindex.xml")).sorted()
					.collect(Collectors.toList());
		}
		String preferredServer = getWkplcServerName();
		List<String[]> found = new ArrayList<String[]>(); // serverName, serverType, port
		for (Path indexFile : indexFiles) {
			Document doc = parse(indexFile.toFile());
			NodeList entries = doc.getElementsByTagName("serverEntries");
			for (int i = 0; i < entries.getLength(); i++) {
				Element entry = (Element) entries.item(i);
				String port = getEndpointPort(entry, endPointName);
				if (port != null) {
					logger.logp(Level.FINE, SRC_CLASS, METHOD, indexFile + ": server "
							+ entry.getAttribute("serverName") + " " + endPointName + " port " + port);
					found.add(new String[] { entry.getAttribute("serverName"), entry.getAttribute("serverType"),
							port });
				}
			}
		}
		if (found.isEmpty()) {
			throw new IOException("No " + endPointName + " endpoint with a port in the serverindex.xml files under "
					+ dir);
		}
		String[] chosen = found.get(0);
		for (String[] candidate : found) {
			if (candidate[0].equals(preferredServer)) {
				chosen = candidate;
				break;
			}
			if ("APPLICATION_SERVER".equals(candidate[1]) && !"APPLICATION_SERVER".equals(chosen[1])) {
				chosen = candidate;
			}
		}
		logger.logp(Level.FINE, SRC_CLASS, METHOD, endPointName + " port of server " + chosen[0] + " = "
				+ chosen[2]);
		return chosen[2];
	}

	/**
	 * The port of the endPoint of the entry's specialEndpoints named endPointName, or null.
	 */
	private static String getEndpointPort(Element serverEntry, String endPointName) {
		for (Node n = serverEntry.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "specialEndpoints".equals(n.getNodeName())
					&& endPointName.equals(((Element) n).getAttribute("endPointName"))) {
				for (Node e = n.getFirstChild(); e != null; e = e.getNextSibling()) {
					if (e instanceof Element && "endPoint".equals(e.getNodeName())) {
						String port = ((Element) e).getAttribute("port");
						if (port.length() > 0) {
							return port;
						}
					}
				}
			}
		}
		return null;
	}

	private static Document parse(File file) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(file);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Cannot read " + file + ": " + e.getMessage(), e);
		}
	}

	/**
	 * ServerName from the profile's wkplc.properties, or null when it cannot be read.
	 */
	private static String getWkplcServerName() {
		File wkplc = new File(System.getProperty("user.install.root") + File.separator + "ConfigEngine"
				+ File.separator + "properties" + File.separator + "wkplc.properties");
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(wkplc)) {
			props.load(in);
		} catch (IOException e) {
			logger.logp(Level.FINE, SRC_CLASS, "getWkplcServerName", e.getMessage());
			return null;
		}
		return props.getProperty("ServerName");
	}
}
