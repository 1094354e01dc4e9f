/*
 * Puts one static java.util.logging Logger, bound to the BSpacePIIMessages bundle, behind static
 * methods, so helpers such as FileUtilities can log entry, exit and messages without keeping their
 * own logger. initialize must succeed first: it attaches a FileHandler whose MyFormatter writes
 * fixed-width lines, and setLogLevel depends on that handler. addSystemOutHandler can also add a
 * console handler that uses the bare ConsoleFormatter. The handlers, level and file name are
 * static, so every caller of the class shares them.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.wbi.utils.configservice.WBIConfigException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * Utility class encapsulating logging util Config Service java.util.logging.Logger.
 * 
 */
@SuppressWarnings(value={"nls"})
public abstract class BSpaceConfigLogger {
    private static final String SRC_CLASS = BSpaceConfigLogger.class.getName();
    
    // Records carry this bundle, so the formatters localize any message text that matches a bundle
    // key and use other text as given.
    private final static Logger LOGGER = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");
    
    // File Handler used for LOGGER... Console output is separate (see below)
    protected static boolean _initializedLogging = false;
    // The name is kept from the first initialize call, even a failed one, so a later
    // initialize(null) tries the same name again.
    protected static String _logFileName = null;
    protected static FileHandler logHandler;
       
    private final static String NL = System.getProperty("line.separator");
    // Logger.entering and exiting build messages that start with these words, such as ENTRY, ENTRY
    // {0}, RETURN or RETURN {0}. The formatters use them to choose the marker and to fill in the
    // parameter.
    private final static String ENTRY = "ENTRY";
    private final static String RETURN = "RETURN";
    

	public static boolean isInitialized() {
		return _initializedLogging;
	}
	
	// Once a call has succeeded, later calls do nothing. A failure leaves the flag false, so a
	// later call can try again.
	public static void initialize(String logFileName) throws WBIConfigException {		
		if (_initializedLogging) {
			return;
		}
		
		// without a log file name, logging stays uninitialized
		if (logFileName != null) {
			_logFileName = logFileName;
		} else if (_logFileName == null) {
			return;
		}
		
		try {
			// The name is treated as a FileHandler pattern, so sequences such as %t or %h in it
			// are expanded. The file is opened here, and a bad path is reported on System.err and
			// rethrown as WBIConfigException.
			logHandler = new FileHandler(_logFileName);
	        MyFormatter formatter = new MyFormatter();
	        logHandler.setFormatter(formatter);
	        
	        LOGGER.addHandler(logHandler);
	        _initializedLogging = true;			
		} catch (Exception ex) {
			System.err.println(Messages.getFormattedMessage("LOGGER.ERROR", new String[]{_logFileName, ex.getMessage()}));
			ex.printStackTrace();
			throw new WBIConfigException(ex);
		} 				
	}

	/**
	 * This method adds log information to System.out as well as the logger. 
	 */
	public static void addSystemOutHandler() {
		// Each call adds one more handler, so two calls print every message twice. The FINE level
		// keeps FINER and FINEST records off the console even when the logger lets them through.
		StreamHandler sh = new StreamHandler(System.out, new ConsoleFormatter());
		sh.setLevel(Level.FINE);
		LOGGER.addHandler(sh);
	}
    
	public static void setLogLevel(Level newLevel) {
		// logHandler is only set by a successful initialize, so this must be called after it. The
		// logger level limits all handlers, while the handler level limits only the file.
		logHandler.setLevel(newLevel);    
		LOGGER.setLevel(newLevel);
	}
	
	// Only the logger's level is checked, so a handler with a higher level can still drop the
	// record.
	public static boolean isLoggable(Level level) {
		return LOGGER.isLoggable(level);
	}
	
	public static void entering (String sourceClass, String sourceMethod) {
		LOGGER.entering(sourceClass, sourceMethod);
	}
	
	public static void entering (String sourceClass, String sourceMethod, Object parameter) {
		LOGGER.entering(sourceClass, sourceMethod, parameter);
	}
	
	public static void exiting (String sourceClass, String sourceMethod) {
		LOGGER.exiting(sourceClass, sourceMethod);
	}
	
	public static void exiting (String sourceClass, String sourceMethod, Object result) {
		LOGGER.exiting(sourceClass, sourceMethod, result);
	}
		
	public static void logp(Level level, String sourceClass, String sourceMethod, String message) {
		LOGGER.logp(level, sourceClass, sourceMethod, message);
	}
	
	public static void logp(Level level, String sourceClass, String sourceMethod, String message, Throwable t) {
		LOGGER.logp(level, sourceClass, sourceMethod, message, t);
	}
		
	public static void log(Level level, String message) {
		LOGGER.log(level, message);
	}
	
	public static void log(Level level, String message, Object[] params) {
		LOGGER.log(level, message, params);
	}
	
	public static void log(Level level, String message, Throwable t) {
		LOGGER.log(level, message, t);
	}
	
	// The console StreamHandler buffers what it writes, so its text may not appear until this
	// flush runs.
	public static void flush() {
		Handler[] handlers = LOGGER.getHandlers();
		for (int index = 0; index < handlers.length; index++) {
			handlers[index].flush();
		}
	}	
	
	public static String getLogFileName() {
		return _logFileName;
	}
	
	// Custom formatter for the log file: timestamp, thread id, class, level marker, method and message
    private static class MyFormatter extends SimpleFormatter {
        
    	/**
    	 * Builds lines such as [date] 12 FileUtilities   > copyFile              ENTRY. The class
    	 * name is cut or padded to 15 characters, followed by a one-character marker and the
    	 * method name cut or padded to 20, then the resolved message and any stack trace.
    	 */
    	public String format(LogRecord record) {
            StringBuffer message = new StringBuffer();
            
            //print current date and time for timestamp
            message.append("["+formatDate()+"] ");
            //print the current threadId
            message.append(record.getThreadID()+" ");
            
            // The message is replaced before the contains checks below, because they would fail on
            // a null message.
            if (record.getMessage() == null) {
            	record.setMessage(Messages.getMessage("WBIBSpace.unexpected_error"));
            }
            
            //get the last part of the class name
            message.append(formatSourceClass(record.getSourceClassName())+" ");
            
            if (record.getMessage().contains(ENTRY)) {
            	message.append("> ");
            } else if (record.getMessage().contains(RETURN)) {
            	message.append("< ");
            } else {
            	// print first character of the log level 
            	message.append(record.getLevel().getName().charAt(0)+" ");
            }
            
            //get the method name
            message.append(formatSourceMethod(record.getSourceMethodName())+"  ");
                            
            message.append(resolveMessage(record));
            message.append(NL);
            
            Throwable throwable = record.getThrown();
            if (throwable != null) {
	            StringWriter sw = new StringWriter();	
    	        PrintWriter pw = new PrintWriter(sw);    	        
		        throwable.printStackTrace(pw);
		        message.append(sw.toString());
		        message.append(NL);
    		}
            
            return message.toString();
        }
    	
    	private String formatSourceClass(String name) {
    		String classname = name;
    		
    		if (classname == null) {
    			classname = "";
    		}
    		
    		// Strips the package, so com.ibm.bspace.admin.helpers.FileUtilities becomes
    		// FileUtilities (13 characters) and then gets 2 spaces to reach 15. A name with no
    		// dot, or with a dot only at the start, is kept whole.
    		int lastIndex = classname.lastIndexOf('.');
            if ( lastIndex > 0 ) {
                classname = classname.substring(lastIndex+1);
            }
            
            if (classname.length() > 15) {
            	classname = classname.substring(0, 15);
            } else {
            	int spacesNeeded = 15 - classname.length();
            	for (int i=0; i<spacesNeeded; i++) {
            		classname = classname + " ";
            	}
            }
            
    		return classname;
    	}
    	
    	/**
    	 * Uses the same cut-or-pad rule as the class name but with a width of 20, so copyFile (8
    	 * characters) gets 12 spaces.
    	 */
    	private String formatSourceMethod(String name) {
    		String methodName = name;
    		if (methodName.length() > 20) {
    			methodName = methodName.substring(0, 20);
    		} else {
    			int spacesNeeded = 20 - methodName.length();
    			for (int i=0; i<spacesNeeded; i++) {
    				methodName = methodName + " ";
    			}
    		}
    		return methodName;
    	}
    	
    	// creates a formatted string with the current date/time to use for timestamp    	
    	private String formatDate() {
    		// format the date string with short date and long time styles
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
    			
    		// A new DateFormat is built on each call, so each record uses the JVM's current
    		// default locale and time zone.
    		return(df.format(new Date()));
    	}
    	
    	// if message begins with ENTRY or RETURN, replaces the parameters in the msg with the actual text
    	private String resolveMessage(LogRecord record) {
    		String message=record.getMessage();
    		// Other messages are localized from the logger's bundle and their parameters filled in.
    		if (message.length() >= ENTRY.length() && message.substring(0,ENTRY.length()).equals(ENTRY) ||
    			message.length() >= RETURN.length() && message.substring(0,RETURN.length()).equals(RETURN) ) {
    			    			
    			// replace the parameters in the message with actual text
    			Object[] params=record.getParameters();
    			if (params != null){
	    			for (int i=0;i<params.length;i++){
	    				// Only the digit 0 of the {0} placeholder is replaced, so the braces stay.
	    				// For example, entering(cls, "createDirectory", "/opt/x") gives ENTRY
	    				// {/opt/x}.
	    				int index=message.indexOf('0');
	    				message=message.substring(0, index)+String.valueOf(params[i])+message.substring(index+1);
	    			}
    			}   			
    		} else {
    			// If the text is not a key in the bundle, formatMessage uses it as given and still
    			// fills in the {n} parameters.
    			message = formatMessage(record);
    		}
    		return message;    		
    	}
    }
    
    // simple formatter that strictly outputs the log message
    private static class ConsoleFormatter extends SimpleFormatter {
    	/**
    	 * Writes only the resolved message and a line separator, with no timestamp, thread, class
    	 * or level, so console output reads as plain text.
    	 */
    	public String format(LogRecord record) {
            StringBuffer message = new StringBuffer();
            message.append(resolveMessage(record));
            message.append(NL);
           
            return message.toString();
        }
    	
    	private String resolveMessage(LogRecord record) {
    		String message=record.getMessage();
    		if (message.length() >= ENTRY.length() && message.substring(0,ENTRY.length()).equals(ENTRY) ||
    			message.length() >= RETURN.length() && message.substring(0,RETURN.length()).equals(RETURN) ) {
    			    			
    			// replace the parameters in the message with actual text
    			Object[] params=record.getParameters();
    			if (params != null){
	    			for (int i=0;i<params.length;i++){
	    				int index=message.indexOf('0');
	    				// Makes the same single-digit substitution as MyFormatter, but calls
	    				// toString on the parameter instead of String.valueOf.
	    				message=message.substring(0, index)+params[i].toString()+message.substring(index+1);
	    			}
    			}
    		} else {
    			message = formatMessage(record);
    		}
    		return message;    		
    	}
    }
}
