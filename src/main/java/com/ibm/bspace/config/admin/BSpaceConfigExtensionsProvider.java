/*
 * Supplies two extra command steps to the admin command framework: one for the createCluster task
 * and one for the createClusterMember task. The framework calls createCommandStep to build a new
 * step from that step's metadata, and loadCommandStep to rebuild one from saved CommandStepData.
 * Both methods accept only the exact task and step name pairs held in the constants below, and
 * throw CommandNotFoundException for any other pair. Each call returns a new step instance bound
 * to the given task, and the only shared state is the static logger.
 */
package com.ibm.bspace.config.admin;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandStepData;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.SimpleCommandProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SimpleCommandProvider for providing additional Business Space steps
 * to the createCluster and createClusterMember tasks.
 * 
 */
public class BSpaceConfigExtensionsProvider extends SimpleCommandProvider {
	
	private static final String CLASS_NAME = BSpaceConfigExtensionsProvider.class.getName();
	protected static Logger logger = null;
	static {
		// One logger per class, named after the class, so FINER tracing can be switched on for
		// this provider alone.
		logger = Logger.getLogger(CLASS_NAME);
	}
	
	/**
	 * Task and step names are matched in pairs with case-sensitive equals, and a step name is
	 * accepted only under its own task.
	 */
	protected static final String CREATE_CLUSTER_TASK = "createCluster";
	protected static final String CREATE_CLUSTER_MEMBER_TASK = "createClusterMember";
	protected static final String BSPACE_CONFIG_CREATE_CLUSTER_TASK_STEP = "BusinessSpaceConfigCreateClusterExt";
	protected static final String BSPACE_CONFIG_CREATE_CLUSTER_MEMBER_TASK_STEP = "BusinessSpaceConfigCreateClusterMemberExt";

	/**
	 * Returns the specified "command step" for the specified task.
	 * 
	 * @param taskCmd the task that the command step belongs to
	 * @param stepName the name of the command step to return
	 * @exception CommandNotFoundException if the specified task or command step
	 * is not provided by this SimpleCommandProvider
	 */
	@Override
	public AbstractCommandStep createCommandStep(AbstractTaskCommand taskCmd, String stepName) 
		throws CommandNotFoundException {
		
		final String METHOD_NAME = "createCommandStep";
		
		// The guard skips building the argument array when FINER tracing is off. The exiting and
		// throwing calls below also log at FINER, and they do nothing in that case.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[]{taskCmd, stepName});
		}
		
		AbstractCommandStep commandStep = null;
		
		// The task name is checked first, so a null step name throws NullPointerException only
		// once the task matches. Example: task createCluster with step
		// BusinessSpaceConfigCreateClusterMemberExt fails the first test on the step and the
		// second test on the task, so it ends in the exception branch.
		if (taskCmd.getName().equals(CREATE_CLUSTER_TASK) &&
			stepName.equals(BSPACE_CONFIG_CREATE_CLUSTER_TASK_STEP)) {
			
			// The step's metadata comes from the inherited getStepMetadata lookup, keyed by the
			// same task and step name that were just matched.
			commandStep = new BSpaceConfigCreateClusterExt(taskCmd,getStepMetadata(taskCmd, stepName));
		} 
		else if (taskCmd.getName().equals(CREATE_CLUSTER_MEMBER_TASK) &&
				 stepName.equals(BSPACE_CONFIG_CREATE_CLUSTER_MEMBER_TASK_STEP)) {
	
			commandStep = new BSpaceConfigCreateClusterMemberExt(taskCmd,getStepMetadata(taskCmd, stepName));
		}
		else {
			
			// The exception carries both the task name and the step name, so the caller can see
			// which pair this provider does not supply.
			CommandNotFoundException commandNotFoundException =
				new CommandNotFoundException(taskCmd.getName(), stepName);
			
			logger.throwing(CLASS_NAME, METHOD_NAME, commandNotFoundException);
			throw commandNotFoundException;
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, commandStep);
		
		return commandStep;
	}
	
	/**
	 * This method creates the correct AbstractCommandStep instance to represent 
	 * the specified CommandStep command data.
	 * <p>
	 * This method is invoked by the framework to instantiate the appropriate AbstractCommandStep object representing the specified CommandStepData.
	 * <p>
	 * 
	 * @param taskCmd the AbstractTaskCommand that is going to contain the loaded command step
	 * @param stepData the CommandStepData to represent as an AbstractCommandStep
	 * @return AbstractCommandStep 
	 * @exception CommandNotFoundException if the specified task or command step
	 * is not provided by this SimpleCommandProvider
	 * @exception CommandLoadException if this CommandProvider does not support the specified CommandStep due to an error in the command data
	 */
	@Override
	public AbstractCommandStep loadCommandStep(AbstractTaskCommand taskCmd, CommandStepData stepData)
	throws CommandNotFoundException, CommandLoadException {

		// Uses the same name matching as createCommandStep. Here the step name is read from the
		// saved step data, and that data is passed to the step constructor in place of metadata.
		final String METHOD_NAME = "loadCommandStep";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME, new Object[]{taskCmd, stepData});
		}
		
		AbstractCommandStep commandStep = null;
		
		if (taskCmd.getName().equals(CREATE_CLUSTER_TASK) &&
			stepData.getName().equals(BSPACE_CONFIG_CREATE_CLUSTER_TASK_STEP)) {
			
			commandStep = new BSpaceConfigCreateClusterExt(taskCmd,stepData);
		} 
		else if (taskCmd.getName().equals(CREATE_CLUSTER_MEMBER_TASK) &&
				 stepData.getName().equals(BSPACE_CONFIG_CREATE_CLUSTER_MEMBER_TASK_STEP)) {
			
			commandStep = new BSpaceConfigCreateClusterMemberExt(taskCmd,stepData);
		}
		else {
			
			CommandNotFoundException commandNotFoundException =
				new CommandNotFoundException(taskCmd.getName(), stepData.getName());
			
			logger.throwing(CLASS_NAME, METHOD_NAME, commandNotFoundException);
			throw commandNotFoundException;
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, commandStep);
		
		return commandStep;
	}
}
