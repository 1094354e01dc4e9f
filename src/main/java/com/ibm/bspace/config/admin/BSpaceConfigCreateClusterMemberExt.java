/*
 * Adds a Business Space step to a task command whose steps include "memberConfig". Once the
 * command result is successful, it builds a cluster context URI from the cell name and the task's
 * own "clusterName" parameter, and a member context URI from the cell name and the "memberNode"
 * and "memberName" parameters of the "memberConfig" step. updateBusinessSpaceConfiguration then
 * asks BusinessSpaceConfigHelper for a Business Space server on the cluster. If there is none, the
 * member URI goes to moveBusinessSpaceServer together with the cluster URI; otherwise it goes to
 * removeBusienssSpaceServer. Getter failures are logged, reported to FFDC and turned into null,
 * and a null URI ends the step with no change.
 */
package com.ibm.bspace.config.admin;

import com.ibm.bspace.models.config.helpers.BusinessSpaceConfigHelper;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.TaskCommandResultImpl;
import com.ibm.websphere.models.config.bspace.BusinessSpaceServer;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * CreateClusterMember Extension
 */
public class BSpaceConfigCreateClusterMemberExt extends AbstractCommandStep
{
	/**
	 * class name used for logging
	 */
	private static final String CLASS_NAME = BSpaceConfigCreateClusterMemberExt.class.getName();

	/**
	 * logger instance used by this class
	 */
	protected static Logger logger = null;

	/**
	 * static constructor for Logging
	 */
	static
	{
		// Runs once at class load, so logger is set before any instance method logs.
		logger = Logger.getLogger(CLASS_NAME);
	}

	/**
	 * Constructor
	 */
	public BSpaceConfigCreateClusterMemberExt(AbstractTaskCommand taskcmd, CommandData commanddata) throws CommandNotFoundException
	{
		// This form declares CommandNotFoundException from the superclass constructor; the
		// metadata form below does not.
		super(taskcmd, commanddata);
	}

	/**
	 * Constructor
	 */
	public BSpaceConfigCreateClusterMemberExt(AbstractTaskCommand taskcmd, CommandMetadata commandmetadata)
	{
		super(taskcmd, commandmetadata);
	}

	/**
	 * Step execution
	 */
	protected void executeStep()
	{
		final String METHOD_NAME = "executeStep";
		logger.entering(CLASS_NAME, "executeStep");

		// The cast assumes the task's result is a TaskCommandResultImpl; any other result type
		// would fail here with a ClassCastException.
		TaskCommandResultImpl result = (TaskCommandResultImpl)taskCmd.getCommandResult();

		// Stops before any lookup when the task result is already unsuccessful, so no Business
		// Space change follows a failed command.
		if (!result.isSuccessful())
		{
			logger.exiting(CLASS_NAME, "executeStep", result);
			return;
		}

		Session session = getConfigSession();
		String clusterContextURI = getClusterContextURI();
		// The member URI is built after the cluster URI, and each builder fetches the cell name on
		// its own.
		String memberContextURI = getMemberContextURI();
		if (clusterContextURI != null && memberContextURI != null)
		{
			// Runs only when both URIs exist; the choice between moving and removing is made
			// inside updateBusinessSpaceConfiguration.
			updateBusinessSpaceConfiguration(session, clusterContextURI, memberContextURI);
		}
		else
		{
			// Logs both URIs so the record shows which one was null; returning here skips the
			// plain exiting call at the end, leaving one exiting record per run.
			logger.exiting(CLASS_NAME, "executeStep", "memberContextURI is " + memberContextURI + " and clusterContextURI is " + clusterContextURI);

			return;
		}

		logger.exiting(CLASS_NAME, "executeStep");
	}

	/**
	 * get Cluster Name
	 * 
	 */
	protected String getClusterName()
	{
		final String METHOD_NAME = "getClusterName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String clusterName = null;
		try
		{
			// Unlike the member name and node, the cluster name is read from the task command's
			// own parameters rather than from a step, so only InvalidParameterNameException can
			// arise here.
			clusterName = (String)taskCmd.getParameter("clusterName");
		}
		catch (InvalidParameterNameException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, clusterName);

		return clusterName;
	}

	/**
	 * get Cluster Member Name
	 * 
	 */
	protected String getClusterMemberName()
	{
		final String METHOD_NAME = "getClusterMemberName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String clusterMemberName = null;
		try
		{
			// The member name and node both come from the "memberConfig" step; if the step is
			// missing or a parameter name is unknown, the catches leave the value null.
			CommandStep convertServerCommandStep = taskCmd.getCommandStep("memberConfig");
			clusterMemberName = (String)convertServerCommandStep.getParameter("memberName");
		}
		catch (CommandNotFoundException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}
		catch (InvalidParameterNameException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, clusterMemberName);

		return clusterMemberName;
	}

	/**
	 * get Cluster Member Node Name
	 * 
	 */
	protected String getClusterMemberNodeName()
	{
		final String METHOD_NAME = "getClusterMemberNodeName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String clusterMemberNodeName = null;
		try
		{
			CommandStep convertServerCommandStep = taskCmd.getCommandStep("memberConfig");
			clusterMemberNodeName = (String)convertServerCommandStep.getParameter("memberNode");
		}
		catch (CommandNotFoundException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}
		catch (InvalidParameterNameException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, clusterMemberNodeName);

		return clusterMemberNodeName;
	}

	/**
	 * get Cell Name
	 * 
	 */
	protected String getCellName()
	{
		final String METHOD_NAME = "getCellName";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String cellName = null;
		try
		{
			// Reads the cell name through the step's configuration session; a WBIConfigException
			// yields null rather than stopping the step.
			cellName = WBIConfigServiceHelper.getCellName(getConfigSession());
		}
		catch (WBIConfigException exception)
		{
			logger.throwing(CLASS_NAME, METHOD_NAME, exception);
			FFDCFilter.processException(exception, CLASS_NAME + "." + METHOD_NAME, "100");
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, cellName);

		return cellName;
	}

	/**
	 * get Cluster Context URI
	 * 
	 */
	protected String getClusterContextURI()
	{
		final String METHOD_NAME = "getClusterContextURI";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String clusterContextURI = null;
		String clusterName = getClusterName();
		String cellName = getCellName();
		// For example, cell "c1" with cluster "cl1" produces a URI from createClusterContextURI,
		// while a null cluster name leaves it null and executeStep skips the update.
		if (cellName != null && clusterName != null)
		{
			clusterContextURI = WBIConfigServiceHelper.createClusterContextURI(cellName, clusterName);
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, clusterContextURI);

		return clusterContextURI;
	}

	/**
	 * get Server Context URI
	 * 
	 */
	protected String getMemberContextURI()
	{
		final String METHOD_NAME = "getClusterContextURI";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String memeberContextURI = null;
		String cellName = getCellName();
		String memberNodeName = getClusterMemberNodeName();
		String memeberName = getClusterMemberName();
		// Cell, node and member name are all required; any null among them leaves the member URI
		// null.
		if (cellName != null && memberNodeName != null && memeberName != null)
		{
			memeberContextURI = WBIConfigServiceHelper.createServerContextURI(cellName, memberNodeName, memeberName);
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, memeberContextURI);

		return memeberContextURI;
	}

	/**
	 * Move or remove the Business Space server of the new cluster member.
	 * 
	 * @param session
	 * @param clusterContextURI
	 * @param memberContextURI
	 */
	protected void updateBusinessSpaceConfiguration(Session session, String clusterContextURI, String memberContextURI)
	{
		final String METHOD_NAME = "updateBusinessSpaceConfiguration";
		// The entering record and its three-element argument array are built only when FINER is
		// enabled; the exiting call below is made unconditionally.
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[]{session, clusterContextURI, memberContextURI});
		}

		// Looks up the Business Space server of the cluster itself, using the cluster URI and
		// passing false as the third argument.
		BusinessSpaceServer businessSpaceServer = BusinessSpaceConfigHelper.getBusinessSpaceServer(session, clusterContextURI, false);

		// With no cluster-level server, the member URI is passed to moveBusinessSpaceServer ahead
		// of the cluster URI; when the cluster already has one, the else branch calls
		// removeBusienssSpaceServer on the member URI instead.
		if (businessSpaceServer == null)
		{
			BusinessSpaceConfigHelper.moveBusinessSpaceServer(session, memberContextURI, clusterContextURI);
		}
		else
		{
			// If there is a Business Space server associated with the cluster,
			// remove the Business Space Server that is associated with the
			// member
			BusinessSpaceConfigHelper.removeBusienssSpaceServer(session, memberContextURI);
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}
}
