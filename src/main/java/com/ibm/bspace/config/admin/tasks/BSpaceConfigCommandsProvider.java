/*
 * Provides the registerRESTServiceEndpoint admin task to the command framework. createCommand
 * builds a new RegisterRESTServiceEndpointTask from its metadata, and loadCommand rebuilds one
 * from saved CommandData. Both select the task by its exact, case-sensitive name. Any other name
 * is logged at FINE and rejected with CommandNotFoundException, so this provider serves exactly
 * one task.
 */
package com.ibm.bspace.config.admin.tasks;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BSpaceConfigCommandsProvider extends CommandProvider {

	private static final String CLASS_NAME = BSpaceConfigCommandsProvider.class.getName();
	protected static Logger logger = null;
	static {
		logger = Logger.getLogger(CLASS_NAME);
	}
	
	/**
	 * createCommand and loadCommand compare the incoming task name against this value only.
	 */
	protected static final String REGISTER_REST_SERVICE_ENDPOINT_TASK = "registerRESTServiceEndpoint"; 
	protected static final String CREATE_CLUSTER_MEMBER_TASK = "createClusterMember";
	
	protected static final String CORESERVER_CREATE_CLUSTER_TASK_STEP = "CoreServerCreateClusterExt";
	protected static final String CORESERVER_CREATE_CLUSTER_MEMBER_TASK_STEP = "CoreServerCreateClusterMemberExt";


	/**
	 * Create a task command object of the type associated with the 
	 * {@link com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata CommandMetadata} object.
	 * 
	 * @param metadata the metadata for the task command to create
	 * @return the created task command
	 * @throws CommandNotFoundException if the task command is not found
	 */
	@Override
	public AbstractAdminCommand createCommand(CommandMetadata metadata) throws CommandNotFoundException {

		final String METHOD_NAME = "createCommand";
		// This entering call has no isLoggable guard. Logger.entering checks the FINER level
		// itself, and no argument array is built for a single parameter.
		logger.entering(CLASS_NAME, METHOD_NAME, metadata);

		String taskName = metadata.getName();
		AbstractAdminCommand command = null;

		// A null name from the metadata would throw NullPointerException here, before the miss
		// message below is logged.
		if (taskName.equals(REGISTER_REST_SERVICE_ENDPOINT_TASK))
		{
			command = new RegisterRESTServiceEndpointTask(metadata);
			
			logger.exiting(CLASS_NAME, METHOD_NAME, command);
			return command;
		}
		
		// The miss is logged at FINE through logp rather than through throwing, so it appears
		// whenever FINE tracing is on, just before the exception leaves the method.
		logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Cannot find task command " + taskName + " to create.");
		
		throw new CommandNotFoundException(taskName);
	}


	/**
	 * Reconstruct a task command object of the type associated with the 
	 * {@link com.ibm.websphere.management.cmdframework.commanddata.CommandData CommandData} object.
	 * 
	 * @param cmdData the command data for the task command to reconstruct
	 * @return the reconstructed task command
	 * @throws CommandNotFoundException if the task command is not found
	 * @throws CommandLoadException if the reconstructed task command
	 * is not available to this classloader
	 */
	@Override
	public AbstractAdminCommand loadCommand(CommandData cmdData) throws CommandNotFoundException,
			CommandLoadException {
		final String METHOD_NAME = "loadCommand";
		logger.entering(CLASS_NAME, METHOD_NAME, cmdData);

		// Selection depends only on the stored name. The whole cmdData object is then passed
		// straight to the task constructor.
		String taskName = cmdData.getName();
		AbstractAdminCommand command = null;

		if (taskName.equals(REGISTER_REST_SERVICE_ENDPOINT_TASK))
		{
			command = new RegisterRESTServiceEndpointTask(cmdData);
			
			logger.exiting(CLASS_NAME, METHOD_NAME, command);
			return command;
		}
		
		// The message has the same shape as the one in createCommand but ends in "to load.", so
		// the two failure paths can be told apart in the log.
		logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Cannot find task command " + taskName + " to load.");
        
		throw new CommandNotFoundException(taskName);
	}
}
