// Stand-in for the host's cluster configuration (the own steps of its createCluster and createClusterMember tasks), written from this project's callers.
package com.ibm.ws.management.configservice.tasks;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.wbi.utils.configservice.WBIConfigServiceHelper;
import com.ibm.ws.management.configservice.ConfigStore;
import com.ibm.ws.management.configservice.SessionWorkspace;

import org.eclipse.emf.ecore.resource.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/** Cluster changes on the config store, and the task step that runs one of them. */
class ClusterConfig {
    private static final Logger logger = Logger.getLogger(ClusterConfig.class.getName());
    private static final String[] END_POINTS = {"WC_defaulthost", "WC_defaulthost_secure", "SOAP_CONNECTOR_ADDRESS", "BOOTSTRAP_ADDRESS"};

    /** A step of a host task: skipped after a failed step; its failure is the task's result. */
    static class Step extends AbstractCommandStep {
        interface Action {
            Object run(Step step, Session session) throws Exception;
        }

        private final Action action;

        Step(AbstractTaskCommand task, String name, Action action) {
            super(task, new CommandMetadata(name));
            this.action = action;
        }

        protected void executeStep() {
            CommandResultImpl result = taskCmd.getCommandResult();
            if (!result.isSuccessful()) {
                return;
            }
            try {
                Object value = action.run(this, getConfigSession());
                if (value != null) {
                    result.setResult(value);
                }
            } catch (Exception e) {
                logger.log(Level.WARNING, taskCmd.getName() + "." + getName() + " failed", e);
                result.setException(e);
            }
        }
    }

    private static ConfigService cs() {
        return ConfigStore.getInstance();
    }

    static AttributeList attributes(Object... namesAndValues) {
        AttributeList list = new AttributeList();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            list.add(new Attribute((String) namesAndValues[i], namesAndValues[i + 1]));
        }
        return list;
    }

    private static ObjectName one(Session session, String path) throws Exception {
        ObjectName[] found = cs().resolve(session, path);
        if (found.length == 0) {
            throw new ConfigServiceException(path + " does not exist");
        }
        return found[0];
    }

    private static void require(Object value, String name) throws ConfigServiceException {
        if (value == null || value.toString().isEmpty()) {
            throw new ConfigServiceException("parameter " + name + " is required");
        }
    }

    /** A new cluster: clusters/<cluster>/cluster.xml plus the cluster template's documents. */
    static ObjectName createCluster(Session session, String cluster) throws Exception {
        require(cluster, "clusterName");
        if (cs().resolve(session, "ServerCluster=" + cluster).length > 0) {
            throw new ConfigServiceException("cluster " + cluster + " already exists");
        }
        SessionWorkspace ws = ConfigStore.getInstance().workspace(session);
        ws.copyFolder("templates/cluster", "cells/" + ws.cellFolder() + "/clusters/" + cluster);
        return cs().createConfigData(session, WBIConfigServiceHelper.getCell(session), "ServerCluster", "ServerCluster",
                attributes("name", cluster));
    }

    /** Makes an existing server the cluster's member (its clusterName and a ClusterMember); nothing without a server name. */
    static ObjectName convertServer(Session session, String cluster, String node, String server) throws Exception {
        if (server == null) {
            return null;
        }
        require(node, "serverNode");
        ObjectName serverName = one(session, "Node=" + node + ":Server=" + server);
        Object current = cs().getAttribute(session, serverName, "clusterName");
        if (current != null && !current.toString().isEmpty()) {
            throw new ConfigServiceException("server " + server + " is already a member of cluster " + current);
        }
        ObjectName clusterName = one(session, "ServerCluster=" + cluster);
        cs().setAttributes(session, serverName, attributes("clusterName", cluster));
        return cs().createConfigData(session, clusterName, "members", "ClusterMember",
                attributes("memberName", server, "nodeName", node, "weight", 2));
    }

    /**
     * A new member server: a copy of the first member's server folder (or of the server template), renamed, with its own
     * serverindex entry (new ports; the first member's deployed applications) and a ClusterMember.
     */
    static ObjectName createMember(Session session, String cluster, String node, String member) throws Exception {
        require(cluster, "clusterName");
        require(node, "memberNode");
        require(member, "memberName");
        ObjectName clusterName = one(session, "ServerCluster=" + cluster);
        ObjectName nodeName = one(session, "Node=" + node);
        if (cs().resolve(session, "Node=" + node + ":Server=" + member).length > 0) {
            throw new ConfigServiceException("server " + member + " already exists on node " + node);
        }
        SessionWorkspace ws = ConfigStore.getInstance().workspace(session);
        String cell = "cells/" + ws.cellFolder();
        String source = "templates/server";
        List<Object> applications = new ArrayList<Object>();
        ObjectName[] members = cs().resolve(session, clusterName, "ClusterMember");
        if (members.length > 0) {
            String firstNode = (String) cs().getAttribute(session, members[0], "nodeName");
            String firstServer = (String) cs().getAttribute(session, members[0], "memberName");
            source = cell + "/nodes/" + firstNode + "/servers/" + firstServer;
            ObjectName entry = WBIConfigServiceHelper.findChildComponent(session,
                    WBIConfigServiceHelper.getNodeScope(session, firstNode), "ServerEntry", firstServer, "serverName");
            if (entry != null) {
                applications.addAll((List<?>) cs().getAttribute(session, entry, "deployedApplications"));
            }
        }
        String target = cell + "/nodes/" + node + "/servers/" + member;
        ws.copyFolder(source, target);
        Resource serverDocument = ws.resource(target + "/server.xml", true);
        if (serverDocument == null || serverDocument.getContents().isEmpty()) {
            throw new ConfigServiceException("no server.xml in " + source);
        }
        cs().setAttributes(session, ConfigStore.getInstance().objectName(serverDocument.getContents().get(0)),
                attributes("name", member, "clusterName", cluster));

        ObjectName[] indexes = WBIConfigServiceHelper.queryObject(session, nodeName, "ServerIndex");
        if (indexes.length == 0) {
            throw new ConfigServiceException("node " + node + " has no serverindex.xml");
        }
        int port = 0;
        for (ObjectName endPoint : WBIConfigServiceHelper.queryObject(session, nodeName, "EndPoint")) {
            port = Math.max(port, (Integer) cs().getAttribute(session, endPoint, "port"));
        }
        String host = (String) cs().getAttribute(session, indexes[0], "hostName");
        List<AttributeList> endPoints = new ArrayList<AttributeList>();
        for (String endPoint : END_POINTS) {
            endPoints.add(attributes("endPointName", endPoint, "endPoint", attributes("host", host, "port", ++port)));
        }
        cs().createConfigData(session, indexes[0], "serverEntries", "ServerEntry", attributes("serverName", member,
                "serverType", "APPLICATION_SERVER", "specialEndpoints", endPoints, "deployedApplications", applications));
        return cs().createConfigData(session, clusterName, "members", "ClusterMember",
                attributes("memberName", member, "nodeName", node, "weight", 2));
    }
}
