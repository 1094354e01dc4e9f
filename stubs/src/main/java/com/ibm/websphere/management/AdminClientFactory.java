// Stand-in for the host's AdminClientFactory, written from this project's callers: there is no remote server here, so a client only holds its connection properties.
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Properties;
import java.util.logging.Logger;

public class AdminClientFactory {
    private static final Logger logger = Logger.getLogger(AdminClientFactory.class.getName());

    public static AdminClient createAdminClient(Properties props) throws ConnectorException {
        if (props == null) {
            throw new ConnectorException("No connection properties given");
        }
        String host = props.getProperty("host");
        String port = props.getProperty("port");
        if (host == null || host.isEmpty()) {
            throw new ConnectorException("Connection property host is missing");
        }
        try {
            Integer.parseInt(port);
        } catch (NumberFormatException e) {
            throw new ConnectorException("Connection property port is not a number: " + port);
        }
        Client client = new Client(props);
        logger.info("createAdminClient: " + client);
        return client;
    }

    /** A client that remembers where it would connect; the callers use the local store. */
    private static final class Client implements AdminClient {
        private final Properties props;

        Client(Properties props) {
            this.props = (Properties) props.clone();
        }

        public String toString() {
            return props.getProperty("type", "SOAP") + " client for " + props.getProperty("host") + ":"
                    + props.getProperty("port") + " (user " + props.getProperty("username") + ")";
        }
    }
}
