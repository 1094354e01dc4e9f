package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.bspace.admin.tasks.portal.Messages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads one output stream of a child process on its own thread to the end and logs each line at
 * FINE, so the child never blocks on a full pipe. An IOException ends the reading and is logged.
 */
public class ProcessOutputStreamHandler extends Thread {

	private static final String SRC_CLASS = ProcessOutputStreamHandler.class.getName();

	private static final Logger logger = Logger.getLogger(SRC_CLASS,
			"com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

	private final InputStream is;

	private final String errorOrStdOut;

	public ProcessOutputStreamHandler(InputStream is, String errorOrStdOut) {
		this.is = is;
		this.errorOrStdOut = errorOrStdOut;
	}

	public void run() {
		final String METHOD = "run";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String outputLine = null;
			while ((outputLine = reader.readLine()) != null) {
				logger.logp(Level.FINE, SRC_CLASS, METHOD, errorOrStdOut + "::" + outputLine);
			}
		} catch (IOException ioe) {
			logger.logp(Level.SEVERE, SRC_CLASS, METHOD, MessageFormat.format(Messages.getMessage("CWMOO12053E"),
					"ProcessOutputStreamHandler()"));
			logger.logp(Level.FINE, SRC_CLASS, METHOD, "Error from thread " + getId() + ": " + ioe.getMessage());
		}
	}
}
