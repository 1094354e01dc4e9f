// Stand-in for the host's application deployment task data, written from this project's callers.
package com.ibm.websphere.management.application.client;

/**
 * One task of an application's deployment data: a name and a table of strings whose row 0 holds
 * the column names and every further row one entry (e.g. a module and its target).
 */
public class AppDeploymentTask {
    private final String name;
    private String[][] taskData;

    public AppDeploymentTask(String name, String[][] taskData) {
        this.name = name;
        this.taskData = taskData;
    }

    public String getName() {
        return name;
    }

    public String[][] getTaskData() {
        return taskData;
    }

    public void setTaskData(String[][] taskData) {
        this.taskData = taskData;
    }

    public String toString() {
        return name;
    }
}
