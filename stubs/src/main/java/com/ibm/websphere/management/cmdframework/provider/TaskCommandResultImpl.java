// Stand-in for the host's task command result.
package com.ibm.websphere.management.cmdframework.provider;

public class TaskCommandResultImpl extends CommandResultImpl {
}
