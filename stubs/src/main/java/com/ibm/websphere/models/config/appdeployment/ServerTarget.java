// Stand-in for the host's config model type ServerTarget, written for this project's callers.
package com.ibm.websphere.models.config.appdeployment;

/** A server on a node as deployment target. */
public interface ServerTarget extends DeploymentTarget {
    String getNodeName();

    void setNodeName(String value);
}
