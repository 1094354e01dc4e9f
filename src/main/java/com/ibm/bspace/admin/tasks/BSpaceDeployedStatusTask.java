/*
 * Reports where the application whose name starts with "mm.was" is deployed, as an admin command
 * run through the WebSphere command framework. execute reads clusterName, nodeName and serverName.
 * A cluster alone, or a node and server pair, is turned into a target mapping and checked through
 * WBIConfigAppHelper, and the command result is a boolean. With none of the three, it lists
 * targets instead. Run from the install root's bin directory, it walks each profile's config/cells
 * tree on disk. Run from a profile's bin directory, it asks BSpaceAdminHelper.searchDeployedApps.
 * Each target found becomes one CRLF-terminated line of a string result, and any exception becomes
 * a failure message plus the exception on the same result object.
 */
package com.ibm.bspace.admin.tasks;

import com.ibm.bspace.admin.helpers.BSpaceAdminHelper;
import com.ibm.bspace.admin.helpers.BSpaceConfigLogger;
import com.ibm.wbi.utils.configservice.WBIConfigAppHelper;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.profile.WSProfile;
import com.ibm.ws.profile.registry.Profile;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends AbstractAdminCommand and implements the logic for the task. *
 */
public class BSpaceDeployedStatusTask extends AbstractAdminCommand
{

	// The name of the command task
	private String taskName = null;

	// The name of the class
	private static final String SRC_CLASS = BSpaceDeployedStatusTask.class.getSimpleName();

	// Logger backed by the message resource bundle
	private static final Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	/**
	 * Read once at class load from JVM system properties; in listing mode execute compares the
	 * "user.dir" property against each root plus File.separator and "bin" to choose how targets
	 * are found.
	 */
	private static final String wasInstallRoot = System.getProperty("was.install.root");
	private static final String profileInstallRoot = System.getProperty("user.install.root");
	/**
	 * Computed once per class load, so every instance in the JVM passes the same stamp to
	 * initializeLogger.
	 */
	private static final String timeStamp = BSpaceAdminHelper.getDateString();

	/**
	 * One result object per instance; execute installs it with setCommandResult and resets it, so
	 * nothing from an earlier run on the same instance remains.
	 */
	private CommandResultImpl thisCmdResult = new CommandResultImpl();

	// Temporary variables for error messages
	private String errorMsg = null;

	/**
	 * Creates the task from its command metadata and initializes the logger.
	 */
	public BSpaceDeployedStatusTask(CommandMetadata metadata) throws CommandNotFoundException
	{
		super(metadata);
		taskName = metadata.getName();

		try
		{
			// A failure here only prints a stack trace, so the task is still created even without
			// its log.
			BSpaceAdminHelper.initializeLogger(taskName, profileInstallRoot, timeStamp);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This constructor does not call initializeLogger, unlike the metadata constructor.
	 */
	public BSpaceDeployedStatusTask(CommandData inCommandData) throws CommandNotFoundException, CommandLoadException
	{
		super(inCommandData);
		this.taskName = inCommandData.getName();
	}

	/**
	 * The actual work in configuring the environment is done in this method.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void execute()
	{
		final String SRC_METHOD = "execute";
		BSpaceConfigLogger.entering(SRC_CLASS, SRC_METHOD);

		Session session = getConfigSession();
		// Base name that the target suffix is appended to: cluster "C1" gives "mm.was_C1", and
		// node "N1" with server "S1" gives "mm.was_N1_S1". In the profile-root listing mode the
		// bare base name is passed on.
		StringBuffer appName = new StringBuffer("mm.was");
		setCommandResult(thisCmdResult);
		thisCmdResult.reset();

		// Local vars.
		String serverName = null;
		String nodeName = null;
		String clusterName = null;

		try
		{
			// Retrieving arguments passed into this task class
			serverName = (String) getParameter("serverName");
			nodeName = (String) getParameter("nodeName");
			clusterName = (String) getParameter("clusterName");

			BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "serverName=" + serverName + " nodeName=" + nodeName
					+ " clusterName=" + clusterName);

			// An empty cluster name is treated like a missing one and falls through to the
			// node/server checks.
			if ((null != clusterName) && (!clusterName.equals("")))
			{
				BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "Cluster Name is not null");

				errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
				// With a cluster, node and server must both be absent; either one raises
				// InvalidParameterNameException, which the catch below turns into the failure
				// result.
				if (null != nodeName)
					throw new InvalidParameterNameException(errorMsg, nodeName);
				if (null != serverName)
					throw new InvalidParameterNameException(errorMsg, serverName);

				// When a cluster is specified
				String targetMapping = WBIConfigServiceHelper.getTargetMapping(session, clusterName);
				WBIConfigAppHelper appConfigHelper = new WBIConfigAppHelper();
				appName.append("_").append(clusterName);
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "appName: " + appName);

				boolean status = appConfigHelper.checkIfAppDeployed(session, appName.toString(), targetMapping);

				thisCmdResult.setResult(status); 					
				BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace Application Status set to: " + status);
			}
			else
			{
				BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, SRC_METHOD, "Cluster Name is null");

				// Node and server must be given together: if only one is present, the absent name
				// is passed to the exception and the catch reports failure.
				if ((null != nodeName) || (null != serverName))
				{
					errorMsg = logger.getResourceBundle().getString("BSPACE_VALID_PARAM_NEEDED");
					if (null == nodeName)
						throw new InvalidParameterNameException(errorMsg, nodeName);
					if (null == serverName)
						throw new InvalidParameterNameException(errorMsg, serverName);

					// When both node and server names are specified
					String targetMapping = WBIConfigServiceHelper.getTargetMapping(session, nodeName, serverName);
					WBIConfigAppHelper appConfigHelper = new WBIConfigAppHelper();
					appName.append("_").append(nodeName).append("_").append(serverName);
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "appName: " + appName);
					boolean status = appConfigHelper.checkIfAppDeployed(session, appName.toString(), targetMapping);

					thisCmdResult.setResult(status); 					
					BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace Application Status set to: " + status);
				}
				else //get master list of modules
				{ 
					// Which listing strategy runs depends on the process's working directory. If
					// it matches neither bin directory, both blocks are skipped and the result
					// stays as reset.
					String commandRoot = System.getProperty("user.dir");
					//if running under WASHOME
					if (commandRoot.equals(wasInstallRoot + File.separator + "bin"))
					{ 
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Running wsadmin command under WASHOME -- " + wasInstallRoot + File.separator + "bin");
						StringBuffer resultSB = new StringBuffer();
						// The set drops duplicate target strings; HashSet keeps no order, so the
						// order of lines in the result is unspecified.
						Set<String> targetSet = new HashSet<String>();

						// Raw list, so each element is cast to Profile below.
						List profiles = WSProfile.getProfileList();
						if (profiles != null) 
						{
							for (int i = 0; i < profiles.size(); i++) 
							{
								Profile profile = (Profile) profiles.get(i);
								String profileRoot = profile.getPath().getAbsolutePath();
								BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "PROFILE "+ i + " -- Name: " + profile.getName() + "; Path: " + profileRoot);
								String cellPath = profileRoot + File.separator + "config" + File.separator + "cells";

								// listFiles returns null when the path is not a readable
								// directory, for example a profile with no config/cells; the null
								// checks below skip such levels instead of failing.
								File[] cells = (new File(cellPath)).listFiles(new FileFilter() {
									public boolean accept(File pathname) {
										if (pathname.isDirectory()) {
											return true;
										}
										return false;
									}
								});

								if (cells != null) 
								{
									// cycle through cells
									for (int k = 0; k < cells.length; k++) 
									{
										BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CELL "+ k + " -- " + cells[k].getName());
										// NODES						             
										String nodePath = cells[k].getAbsolutePath() + File.separator + "nodes";
										File[] nodes = (new File(nodePath)).listFiles(new FileFilter() {
											public boolean accept(final File pathname) {
												if (pathname.isDirectory()) {
													return true;
												}
												return false;
											}
										});
										if (nodes != null) 
										{
											for (int m = 0; m < nodes.length; m++) 
											{
												BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "NODE "+ m + " -- " + nodes[m].getName());
												// SERVERS						             
												String serverPath = nodes[m].getAbsolutePath() + File.separator + "servers";
												// Server directories named "nodeagent" are left out,
												// so only other servers are checked for the
												// application.
												File[] servers = (new File(serverPath)).listFiles(new FileFilter() {
													public boolean accept(final File pathname) {
														if ( pathname.isDirectory() && ! pathname.getName().equals("nodeagent")) return true;
														return false;
													}
												});
												if (servers != null) 
												{
													for (int n = 0; n < servers.length; n++) 
													{
														BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "SERVER "+ n + " -- " + servers[n].getName());
														// Check if BSPace Is deployed
														if (BSpaceAdminHelper.isBSpaceApplicationDeployed(profileRoot, cells[k].getName(), nodes[m].getName(), servers[n].getName())) 
														{
															BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "BSpace found -- WebSphere:cell=" + cells[k].getName() + ",node=" + nodes[m].getName() + ",server=" + servers[n].getName());
															// Entries take the form
															// "WebSphere:cell=C,node=N,server=S", matching the
															// target strings of the cluster branch below.
															targetSet.add("WebSphere:cell=" + cells[k].getName() + ",node=" + nodes[m].getName() + ",server=" + servers[n].getName());
														}
													}
												}
											}
										}
										// CLUSTERS
										String clusterPath = cells[k].getAbsolutePath() + File.separator + "clusters";
										File[] clusters = (new File(clusterPath)).listFiles(new FileFilter() {
											public boolean accept(final File pathname) {
												if (pathname.isDirectory()) {
													return true;
												}
												return false;
											}
										});
										// cycle through clusters
										if (clusters != null) 
										{
											for (int j = 0; j < clusters.length; j++) 
											{
												BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "CLUSTER "+ j + " -- " + clusters[j].getName());

												// The applications directory is looked up under the
												// cell itself, not under the cluster, and a cluster
												// counts when an EAR named "mm.was_" plus its name
												// exists there; cluster "C1" matches
												// "mm.was_C1.ear".
												File applicationDir = new File(cells[k], "applications");
												// Only checks for the application EAR, not its deployment status
												if (applicationDir.exists() && applicationDir.isDirectory()) 
												{
													File[] applications = applicationDir.listFiles();
													for (int p = 0; p < applications.length; p++) 
													{
														if ((applications[p].getName()).equals("mm.was_" + clusters[j].getName() + ".ear"))
														{
															BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD,  "BSpace found -- WebSphere:cell=" + cells[k].getName() + ",cluster=" + clusters[j].getName());
															targetSet.add("WebSphere:cell=" + cells[k].getName() + ",cluster=" + clusters[j].getName());
														}
													}
												}
											}
										}
										//END clusters
									}
								}
							}
						}

						// build the result string from the collected targets
						Iterator<String> itor = targetSet.iterator();
						// Every target is followed by "\r\n", so targets A and B give
						// "A\r\nB\r\n", and no targets give an empty string.
						while ( itor.hasNext() )
						{
							resultSB.append( itor.next());
							resultSB.append("\r\n");
						}
						
						thisCmdResult.setResult(resultSB.toString()); 					
						// Returning here skips the completion and exiting log calls at the end of
						// the method.
						return;
					}
					//END running under WASHOME

					//if running under PROFILEROOT
					if (commandRoot.equals(profileInstallRoot + File.separator + "bin")) 
					{
						BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Running wsadmin command under PROFILEROOT -- " + profileInstallRoot + File.separator + "bin");
						// The base name without any suffix is passed, so the search is left to the
						// helper.
						Set deployedApps = BSpaceAdminHelper.searchDeployedApps(session, appName.toString(), false);

						StringBuffer resultSB = new StringBuffer();
						Iterator itor = deployedApps.iterator();
						while ( itor.hasNext() )
						{
							resultSB.append(itor.next());
							resultSB.append("\r\n");
						}
						
						thisCmdResult.setResult(resultSB.toString());
						return;
					}
					//END running under PROFILEROOT
				}
			}

		} catch (Exception e)
		{
			// Replaces any boolean already set with the message text and attaches the exception;
			// the early return skips the exiting log call.
			errorMsg = logger.getResourceBundle().getString("BSPACE_CONFIGURATION_FAILED");
			BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, SRC_METHOD, errorMsg);
			thisCmdResult.setException(e);
			thisCmdResult.setResult(errorMsg);			
			return;

		}

		// Reached after the cluster or node/server checks, or when the working directory matched
		// neither bin directory.
		BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, "Complete getting Business Space status ... ");
		BSpaceConfigLogger.exiting(SRC_CLASS, SRC_METHOD);
	}

}
