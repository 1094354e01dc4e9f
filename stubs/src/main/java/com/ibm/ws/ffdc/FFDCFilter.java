// Stand-in for the host's first-failure data capture: logs the incident.
package com.ibm.ws.ffdc;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FFDCFilter {
    private static final Logger logger = Logger.getLogger(FFDCFilter.class.getName());

    public static void processException(Throwable t, String sourceId, String probeId) {
        logger.log(Level.INFO, "FFDC " + sourceId + " " + probeId + ": " + t);
        logger.log(Level.FINE, sourceId, t);
    }

    /**
     * Drops callerThis, which the host's FFDC dumps into its incident.
     */
    public static void processException(Throwable t, String sourceId, String probeId, Object callerThis) {
        processException(t, sourceId, probeId);
    }
}
