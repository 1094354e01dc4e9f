// Stand-in for the host's config model type ClusteredTarget, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

/** A cluster as deployment target. */
public interface ClusteredTarget extends DeploymentTarget {
}
