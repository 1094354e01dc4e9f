// Stand-in for the host's admin command setTraceSpecification, written from this project's callers.
package com.ibm.ws.management.hostcommands;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * setTraceSpecification: applies traceSpecification ("name=level[=enabled|disabled]" entries
 * separated by ':', e.g. "com.ibm.bspace.admin.tasks.*=all=enabled") to java.util.logging in this
 * process. A trailing ".*" (or "*") names the logger of the package; "*" alone the root logger.
 * Levels: all/finest/debug, finer/entryexit, fine/event/detail, config, info/audit, warning,
 * severe/fatal, off; "=disabled" resets the logger to INFO. The loggers are kept referenced so
 * their levels stay in effect. Result: the entries applied.
 */
public class SetTraceSpecificationCommand extends HostCommand {
    private static final List<Logger> applied = new ArrayList<Logger>();

    public SetTraceSpecificationCommand(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    protected Object run() throws Exception {
        List<String> result = new ArrayList<String>();
        for (String entry : required("traceSpecification").split(":")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            String[] parts = entry.split("=");
            if (parts.length < 2) {
                throw new IllegalArgumentException("bad trace specification entry: " + entry);
            }
            String name = parts[0].trim();
            if (name.equals("*")) {
                name = "";
            } else if (name.endsWith(".*")) {
                name = name.substring(0, name.length() - 2);
            } else if (name.endsWith("*")) {
                name = name.substring(0, name.length() - 1);
            }
            Level level = parts.length > 2 && "disabled".equalsIgnoreCase(parts[2].trim()) ? Level.INFO : level(parts[1].trim());
            Logger logger = Logger.getLogger(name);
            logger.setLevel(level);
            synchronized (applied) {
                applied.add(logger);
            }
            result.add((name.isEmpty() ? "<root>" : name) + "=" + level);
        }
        return result;
    }

    private static Level level(String text) {
        switch (text.toLowerCase()) {
            case "all": return Level.ALL;
            case "finest": case "debug": case "dump": return Level.FINEST;
            case "finer": case "entryexit": return Level.FINER;
            case "fine": case "event": case "detail": return Level.FINE;
            case "config": return Level.CONFIG;
            case "info": case "audit": return Level.INFO;
            case "warning": return Level.WARNING;
            case "severe": case "error": case "fatal": return Level.SEVERE;
            case "off": return Level.OFF;
            default: throw new IllegalArgumentException("unknown trace level: " + text);
        }
    }
}
