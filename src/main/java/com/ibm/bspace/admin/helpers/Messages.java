/*
 * Looks up messages in one shared trace NLS bundle by key, either plain or with parameters filled
 * in. A missing key gives back placeholder text naming the key rather than throwing an exception.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.ejs.ras.TraceNLS;

import java.util.MissingResourceException;

public class Messages{
  private final static TraceNLS GLOBAL_NLS_BUNDLE = TraceNLS.getTraceNLS("com.ibm.bspace.admin.BSpacePIIMessages");
  public static String getMessage(final String key) {
    try {
      return GLOBAL_NLS_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return new StringBuffer("Missing NLS message for key: '").append(key).append("'").toString();
    }
  }

  /**
   * Wraps the single parameter in a one-element array and delegates to the array form.
   */
  public static String getFormattedMessage(final String key, Object parm) {
		return getFormattedMessage(key, new Object[] {
				parm});
	}
  public static String getFormattedMessage(final String key, Object[] parms) {
    return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, parms, new StringBuffer("Missing NLS message for key: ").append(key).append("'").toString());
  }
  public static String getFormattedMessage(final String key, Object[] parms, String defaultMsg) {
    return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, parms, defaultMsg);
  }
}
