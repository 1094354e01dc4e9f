// Stand-in for the host's message bundle lookup: a resource bundle plus MessageFormat.
package com.ibm.ejs.ras;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TraceNLS {
    private final String bundleName;

    private TraceNLS(String bundleName) {
        this.bundleName = bundleName;
    }

    public static TraceNLS getTraceNLS(String bundleName) {
        return new TraceNLS(bundleName);
    }

    public String getString(String key) throws MissingResourceException {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }

    public String getFormattedMessage(String key, Object[] args, String defaultMessage) {
        try {
            return MessageFormat.format(getString(key), args);
        } catch (MissingResourceException e) {
            return defaultMessage;
        }
    }
}
