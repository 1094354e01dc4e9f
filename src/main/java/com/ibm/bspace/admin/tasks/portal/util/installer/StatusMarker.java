/*
 * Static state shared between the install thread and the status thread.
 */
package com.ibm.bspace.admin.tasks.portal.util.installer;

public class StatusMarker {
	public static String currentFile="";
	public static boolean done=false;
}
