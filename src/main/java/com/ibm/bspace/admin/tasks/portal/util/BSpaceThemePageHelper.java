package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.bspace.admin.tasks.portal.Messages;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * This class replaces the profile root placeholder in the BSpace theme and
 * page XML files with the install root.
 */

public class BSpaceThemePageHelper {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

  // Logger work :
  private static final String SRC_CLASS = BSpaceThemePageHelper.class.getName();

  private static final Logger logger = Logger.getLogger(SRC_CLASS,
      "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

  private CommandResultImpl thisCmdResult = new CommandResultImpl();

  private String errorMsg = null;

  private static final String wasInstallRoot = System
      .getProperty("was.install.root");
  private static final String profileInstallRoot = System
      .getProperty("user.install.root");

  private static final String fileSeparator = File.separator;

  public static String BSPACE_THEME_FILE = "CreateBSpaceTheme.xml";

  public static String BSPACE_DEFAULT_PAGE_FILE = "CreateBSpacePage.xml";

  /**
   * For example, a was.install.root of "/opt/WAS" gives "/opt/WAS/BusinessSpace/scripts/portal" on
   * Unix. The prepare methods build the same path inline.
   */
  static final String PATH_TO_THEME_FILES = wasInstallRoot + fileSeparator
      + "BusinessSpace" + fileSeparator + "scripts" + fileSeparator + "portal";

  /**
   * Manual run against fixed local paths; exceptions are ignored.
   */
  public static void main(String args[]) {
    try {
      String test = "<url>file:///$profile_root$/BusinessSpace/scripts/portal/nls/BSpacePortal_ar.properties</url>";
      System.out.println(test.replace("$profile_root$",
          "Q:/IBM/Portal193-01/wp_profile"));
      updateFile("Q:/IBM/Portal193-01/wp_profile/BusinessSpace/scripts/portal",
          "CreateBSpacePage.xml", "$profile_root$",
          "Q:/IBM/Portal193-01/wp_profile");

    } catch (Exception e) {
    }

  }

  /**
   * Replaces the profile root placeholder in the BSpace theme file under the
   * install root so that it can be XMLAccess-ed into Portal.
   * 
   * @return true unless an exception occurred
   */
  public static boolean prepareBSpaceThemeFile() throws Exception {
    final String SRC_METHOD = "prepareBSpaceThemeFile()";

    logger.entering(SRC_CLASS, "prepareBSpaceThemeFile()");

    try {

      String fileLocation = wasInstallRoot + fileSeparator + "BusinessSpace"
          + fileSeparator + "scripts" + fileSeparator + "portal";
      updateFile(fileLocation, BSPACE_THEME_FILE, "$profile_root$",
          wasInstallRoot);

    } catch (Exception e) {
      logger.logp(Level.FINE, SRC_CLASS, SRC_METHOD, e.getMessage());
      return false;

    }

    return true;

  }

  /**
   * Replaces the profile root placeholder in the BSpace page file under the
   * install root so that it can be XMLAccess-ed into Portal.
   * 
   * @return true unless an exception occurred
   */
  public static boolean prepareBSpacePageFile() throws Exception {
    final String SRC_METHOD = "prepareBSpacePageFile()";

    try {

      String fileLocation = wasInstallRoot + fileSeparator + "BusinessSpace"
          + fileSeparator + "scripts" + fileSeparator + "portal";

      updateFile(fileLocation, BSPACE_DEFAULT_PAGE_FILE, "$profile_root$",
          wasInstallRoot);

    } catch (Exception e) {
      logger.logp(Level.FINE, SRC_CLASS, "executeEndPointFileUpdate()",
          e.getMessage());
      return false;
    }

    return true;
  }

  /**
   * Reads the file, replaces every placeholder, writes a temporary file, then re-serializes that
   * over the original. A failure to read the file is thrown to the caller; other errors are logged.
   */
  private static void updateFile(String pathToFile, String fileName,
      String patternToReplace, String replaceWith) {
    final String METHOD = "updateFile()";

    logger.entering(SRC_CLASS, "updateFile()");

    String fileLocation = pathToFile + fileSeparator + fileName;

    logger.logp(Level.FINE, SRC_CLASS, METHOD, "###** fileLocation = "
        + fileLocation);

    logger.entering(SRC_CLASS, "updateFile()");

    logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "*** fileLocation = "
        + fileLocation);

    logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "*** fileLocation = "
        + fileLocation);

    StringBuffer xml = new StringBuffer("");

    try {

      BufferedReader in = new BufferedReader(new FileReader(fileLocation));
      String str;
      // readLine drops line terminators, so lines are joined with nothing between them; for
      // example "<a>\n<b/>" becomes "<a><b/>". serializeXML adds indentation back later.
      while ((str = in.readLine()) != null) {
        xml.append(str);
      }

      logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "***original XML read = "
          + xml);
      in.close();
    } catch (IOException e) {
      logger.logp(Level.FINE, SRC_CLASS, "MEHOD", e.getMessage()
          + e.getCause());
      throw new RuntimeException(e.getMessage(), e);
    }

    // The temporary file sits next to the original, e.g. "CreateBSpacePage.xml1234567890123", so
    // two runs in the same millisecond share a name.
    long timeStamp = System.currentTimeMillis();
    String tmpFile = fileLocation + timeStamp;

    logger.logp(Level.FINE, SRC_CLASS, "MEHOD", " tmpEndpointFile = "
        + tmpFile);

    String updatedXML = null;
    // String.replace matches literally, not as a regex, so the "$" characters in the placeholder
    // need no escaping. Every occurrence is replaced.
    updatedXML = xml.toString().replace(patternToReplace, replaceWith);

    logger.logp(Level.FINE, SRC_CLASS, "MEHOD", "***modified XML = "
        + updatedXML);

    BufferedWriter out;
    try {
      out = new BufferedWriter(new FileWriter(tmpFile));
      out.write(updatedXML);

      out.close();
    } catch (IOException e) {
      logger.logp(Level.SEVERE, SRC_CLASS, "updateFile()", MessageFormat.format(
          Messages.getMessage("CWMOO12053E"), "updateFile()"));
    }

    try {
      // the temporary file is re-serialized, indented, over the original file
      if (!serializeXML(tmpFile, pathToFile + File.separator + fileName)) {
        logger.logp(Level.FINE, SRC_CLASS, "MEHOD",
            "Problem occurred in saveXMLToFile()  with params = " + tmpFile
                + " .. and .." + pathToFile);
      }

      // The temporary file is deleted whether or not serialization succeeded.
      File tmp = new File(tmpFile);
      tmp.delete();

      logger.logp(Level.FINE, SRC_CLASS, "MEHOD", " Updated the file at "
          + fileLocation
          + " with the following -- >"
          + '\n'
          + updatedXML);
      logger.exiting(SRC_CLASS, "updateFile() returning true");
      return;
    } catch (Exception e) {
      logger.exiting(SRC_CLASS,
          "updateFile() returning false - problem updating file at "
              + fileLocation);
      logger.logp(Level.SEVERE, SRC_CLASS, "updateFile()", MessageFormat.format(
          Messages.getMessage("CWMOO12053E"), "updateFile()"));
      logger.logp(Level.FINE, SRC_CLASS, "updateFile()", e.getLocalizedMessage());
    }

  }

  /**
   * Reads the supplied XML file and then writes it back out in a pretty format --- i.e. properly indented.
   * 
   * @param xmlFileToIndent
   * @param saveLocation
   * @return true if the file was written
   */
  public static boolean serializeXML(String xmlFileToIndent, String saveLocation) {
    final String METHOD = "saveXMLToFile()";

    logger.entering(SRC_CLASS, "saveXMLToFile()");

    boolean status = false;
    try {
      // first read in the XML file..
      DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

      Document doc = docBuilder.parse(xmlFileToIndent);

      XMLSerializer serializer = new XMLSerializer();
      // To write it out with Pretty Printing indentation sequence
      FileOutputStream fileStream = new FileOutputStream(new File(saveLocation));
      OutputStreamWriter os = new OutputStreamWriter(fileStream,
          Charset.forName("UTF-8"));
      Writer out = new BufferedWriter(os);
      serializer.setOutputCharStream(out);
      OutputFormat format = new OutputFormat();
      // The encoding is set on both the writer and the format, so the XML declaration names the
      // charset the bytes are actually written in.
      format.setEncoding("UTF-8");
      format.setIndenting(true);
      serializer.setOutputFormat(format);

      try {
        serializer.serialize(doc);
      } finally {
        out.close();
      }

      status = true;

    } catch (Exception e) {
      logger.logp(Level.SEVERE, SRC_CLASS, "saveXMLToFile()",
          MessageFormat.format(Messages.getMessage("CWMOO12053E"),
              "saveXMLToFile()"));
      status = false;
    }

    return status;
  }

}
