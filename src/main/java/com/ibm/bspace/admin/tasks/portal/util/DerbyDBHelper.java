package com.ibm.bspace.admin.tasks.portal.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sets up the default embedded Derby database of a server: the database the express
 * configuration points the data source at, <profile>/BusinessSpace/DerbyDB/BSPACE, with the tables
 * from the Derby scripts that the database configuration step (configMashupsDB, given the node and
 * the server) wrote under <profile>/dbscripts/BusinessSpace/<node>_<server>/Derby/BSPACE
 * (<server> alone when no node is named).
 */
public class DerbyDBHelper {

	private static final String SRC_CLASS = DerbyDBHelper.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS);

	static final String DB_NAME = "BSPACE";

	/** SQLState of the warning Derby gives when create=true finds the database already there. */
	private static final String DB_EXISTS_WARNING = "01J01";

	/** ij commands that may stand in a script and are no SQL; they are skipped. */
	private static final List<String> IJ_COMMANDS = Arrays.asList("CONNECT", "DISCONNECT", "EXIT", "QUIT",
			"AUTOCOMMIT", "RUN");

	/**
	 * Creates the database of the server and runs the .sql files of its dbscripts folder in name
	 * order, in one transaction. A database that is already there is left as it is. A new database
	 * whose scripts fail or are missing is removed again, so a later run starts clean.
	 * 
	 * @return true when the database is there with its tables
	 */
	public static boolean setupDefaultDerbyDB(String nodeName, String serverName) {
		final String METHOD = "setupDefaultDerbyDB";
		logger.entering(SRC_CLASS, METHOD, new Object[] { nodeName, serverName });
		String profileRoot = System.getProperty("user.install.root");
		File dbDir = new File(profileRoot + File.separator + "BusinessSpace" + File.separator + "DerbyDB"
				+ File.separator + DB_NAME);
		String target = nodeName == null || nodeName.length() == 0 ? serverName : nodeName + "_" + serverName;
		File scriptsDir = new File(profileRoot + File.separator + "dbscripts" + File.separator + "BusinessSpace"
				+ File.separator + target + File.separator + "Derby" + File.separator + DB_NAME);
		logger.logp(Level.FINE, SRC_CLASS, METHOD, "node " + nodeName + ", server " + serverName + ": database "
				+ dbDir + ", scripts " + scriptsDir);

		dbDir.getParentFile().mkdirs();
		if (System.getProperty("derby.stream.error.file") == null) {
			System.setProperty("derby.stream.error.file", new File(dbDir.getParentFile(), "derby.log").getPath());
		}
		String url = "jdbc:derby:" + dbDir.getAbsolutePath();
		boolean created = false;
		boolean ok = false;
		try (Connection conn = DriverManager.getConnection(url + ";create=true")) {
			created = !hasWarning(conn.getWarnings(), DB_EXISTS_WARNING);
			if (!created) {
				logger.logp(Level.INFO, SRC_CLASS, METHOD, "The database " + dbDir + " is already there.");
				ok = true;
			} else {
				conn.setAutoCommit(false);
				try {
					runScripts(conn, scriptsDir);
					conn.commit();
					ok = true;
					logger.logp(Level.INFO, SRC_CLASS, METHOD, "Created the database " + dbDir);
				} catch (SQLException | IOException e) {
					conn.rollback();
					throw e;
				}
			}
		} catch (SQLException | IOException e) {
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, "Setting up the database " + dbDir + " failed: " + e);
		} finally {
			shutdown(url);
		}
		if (created && !ok) {
			deleteTree(dbDir);
		}
		logger.exiting(SRC_CLASS, METHOD, Boolean.valueOf(ok));
		return ok;
	}

	private static boolean hasWarning(SQLWarning warning, String sqlState) {
		for (; warning != null; warning = warning.getNextWarning()) {
			if (sqlState.equals(warning.getSQLState())) {
				return true;
			}
		}
		return false;
	}

	private static void runScripts(Connection conn, File scriptsDir) throws SQLException, IOException {
		final String METHOD = "runScripts";
		File[] scripts = scriptsDir.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".sql"));
		if (scripts == null || scripts.length == 0) {
			// without its tables the database is of no use to the server
			throw new IOException("No .sql scripts in " + scriptsDir);
		}
		Arrays.sort(scripts);
		try (Statement stmt = conn.createStatement()) {
			for (File script : scripts) {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, "Running " + script);
				String text = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
				for (String sql : splitStatements(text)) {
					String keyword = sql.split("\\s+", 2)[0].toUpperCase(Locale.ROOT);
					if (IJ_COMMANDS.contains(keyword)) {
						logger.logp(Level.FINE, SRC_CLASS, METHOD, "Skipping the tool command: " + sql);
					} else if (keyword.equals("COMMIT")) {
						conn.commit();
					} else if (keyword.equals("ROLLBACK")) {
						conn.rollback();
					} else {
						try {
							stmt.execute(sql);
						} catch (SQLException e) {
							throw new SQLException(script.getName() + ": " + e.getMessage() + " in: " + sql,
									e.getSQLState(), e);
						}
					}
				}
			}
		}
	}

	/**
	 * Splits a script at the semicolons outside quotes and comments, dropping the comments and
	 * the empty statements.
	 */
	static List<String> splitStatements(String script) {
		List<String> statements = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		int i = 0;
		int n = script.length();
		while (i < n) {
			char c = script.charAt(i);
			if (c == '-' && i + 1 < n && script.charAt(i + 1) == '-') {
				while (i < n && script.charAt(i) != '\n') {
					i++;
				}
			} else if (c == '/' && i + 1 < n && script.charAt(i + 1) == '*') {
				int end = script.indexOf("*/", i + 2);
				i = end < 0 ? n : end + 2;
				current.append(' ');
			} else if (c == '\'' || c == '"') {
				int end = i + 1;
				while (end < n) {
					if (script.charAt(end) == c) {
						if (end + 1 < n && script.charAt(end + 1) == c) {
							end += 2;
							continue;
						}
						break;
					}
					end++;
				}
				end = Math.min(end + 1, n);
				current.append(script, i, end);
				i = end;
			} else if (c == ';') {
				addStatement(statements, current);
				i++;
			} else {
				current.append(c);
				i++;
			}
		}
		addStatement(statements, current);
		return statements;
	}

	private static void addStatement(List<String> statements, StringBuilder current) {
		String sql = current.toString().trim();
		if (sql.length() > 0) {
			statements.add(sql);
		}
		current.setLength(0);
	}

	/**
	 * Shuts the database down so that its files are closed; Derby reports a clean shutdown as
	 * SQLState 08006.
	 */
	private static void shutdown(String url) {
		try {
			DriverManager.getConnection(url + ";shutdown=true").close();
		} catch (SQLException e) {
			if (!"08006".equals(e.getSQLState())) {
				logger.logp(Level.FINE, SRC_CLASS, "shutdown", e.getMessage());
			}
		}
	}

	private static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		f.delete();
	}
}
