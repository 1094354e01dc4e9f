/*
 * Merges a context menu XML file with an XSL stylesheet by applying the stylesheet to it through
 * JAXP and writing the output to a third file. mergeCtxMenuXML turns backslashes into forward
 * slashes and opens the output stream before building the transformer. It closes that stream in a
 * finally block. It returns true once the transform completes, while an unopenable output file or
 * any transform error surfaces as TransformerException. main runs it on fixed local paths.
 */
package com.ibm.bspace.admin.tasks.portal.util;

import com.ibm.bspace.admin.tasks.portal.Messages;
import com.ibm.wbi.utils.configservice.WBIConfigException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Holds no instance state; all work is in static methods.
 */
public class BSpaceCtxMenuMerger {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

  // Logger work :
  private static final String SRC_CLASS = BSpaceCtxMenuMerger.class.getName();

  private static final Logger logger = Logger.getLogger(SRC_CLASS,
      "com.ibm.bspace.admin.tasks.portal.BSpacePortalPIIMessages");

  /**
   * The three arguments are file paths used as source, stylesheet and output; the method either
   * returns true or throws, and it never returns false.
   */
  public static boolean mergeCtxMenuXML(String portalCtxMenuXMLFile,
      String bspaceXSLFile, String mergedCtxMenuFile) throws TransformerException {
    final String METHOD = "mergeXML";

    // use forward slashes in the file names
    portalCtxMenuXMLFile = portalCtxMenuXMLFile.replace("\\", "/");
    // StreamSource takes a URI-style system ID, so a path like C:\tmp\a.xsl is passed on as
    // C:/tmp/a.xsl.
    bspaceXSLFile = bspaceXSLFile.replace("\\", "/");
    mergedCtxMenuFile = mergedCtxMenuFile.replace("\\", "/");

    logger.logp(Level.FINE, SRC_CLASS, METHOD, "@@@ portalCtxMenuXMLFile = "
        + portalCtxMenuXMLFile);
    logger.logp(Level.FINE, SRC_CLASS, METHOD, "@@@ mergedCtxMenuFile = "
        + mergedCtxMenuFile);
    logger.logp(Level.FINE, SRC_CLASS, METHOD, "@@@ bspaceXSLFile = " + bspaceXSLFile);

    // Only a reference to the file; it is not read until transform runs.
    Source portalCtxMenuXML = new StreamSource(portalCtxMenuXMLFile);
                                               
    logger.logp(Level.FINE, SRC_CLASS, METHOD, "@@@@@@@ portalCtxMenuXML = "
        + portalCtxMenuXML.toString());
    Source  bspaceXSL = new StreamSource(bspaceXSLFile);
    logger.logp(Level.FINE, SRC_CLASS, METHOD, "@@@@@@@ bspaceXSL = " +
        bspaceXSL.toString());
    Result result = null;
    BufferedOutputStream bos = null;
    try {
    logger.logp(Level.FINE, SRC_CLASS, METHOD, "about to invoke transform " );
                               
      // Opening the stream creates or truncates the output file before the stylesheet is compiled
      // or applied.
      FileOutputStream fos = new FileOutputStream(mergedCtxMenuFile);
      bos = new BufferedOutputStream(fos);
      result = new StreamResult(bos);
                                
      logger.logp(Level.FINE, SRC_CLASS, METHOD, "Done invoking transform:: result = " +
          result.toString());

     
    } catch (FileNotFoundException e) {
      // Raised when the output path cannot be opened for writing, for example when it names a
      // directory; it is logged and rethrown wrapped in a TransformerException.
      logger.logp(Level.SEVERE, SRC_CLASS, "mergeXML", MessageFormat.format(
          Messages.getMessage("CWMOO12053E"), "mergeCtxMenuXML()"));
      logger.logp(Level.FINE, SRC_CLASS, "mergeXML", e.getLocalizedMessage());
      throw new TransformerException(e);
                               
    } catch (IOException e ) {
      e.printStackTrace();
    }
                               

    try {
    // The implementation is chosen by the standard JAXP factory lookup.
    TransformerFactory xFactory = TransformerFactory.newInstance();

    logger.logp(Level.FINE, SRC_CLASS, METHOD, "xFactory = " +
        xFactory.toString());

    // The BSpace XSL is applied to the portal context menu XML
    Transformer xFormer = xFactory.newTransformer(bspaceXSL);

    logger.logp(Level.FINE, SRC_CLASS, METHOD, "xFormer = " +
        xFormer.toString());

    // Output goes through the buffered stream and is fully flushed to disk only when that stream
    // is closed in the finally block.
    xFormer.transform(portalCtxMenuXML,result);

    logger.logp(Level.FINE, SRC_CLASS, METHOD,
        "done transforming/merging/generating CtxMEnu XML");
    } finally {
      if (bos != null) {
        try {
          // Closing flushes the buffer; a failure here is logged as a warning and not rethrown, so
          // the method can still return true.
          bos.close();
        } catch (IOException e) {
          logger.logp(Level.WARNING, SRC_CLASS, METHOD, e.getLocalizedMessage());
        }
      }
    }

    // Reached only when the transform finished without throwing.
    return true;
  }
  
  /**
   * Runs the merge on fixed local paths and prints the returned flag.
   */
  public static void main(String args[]) throws TransformerException, WBIConfigException {
    boolean result = false;
    new File("Q:/tmp/xslt/augmentContextMenu.xsl",
        "Q:/tmp/xslt/mergedCtxMEnu.xml");

    result = mergeCtxMenuXML("Q:/tmp/xslt/contextmenu.xml",
        "Q:/tmp/xslt/augmentContextMenu.xsl",
        "Q:/tmp/xslt/mergedCtxMEnu.xml");
    System.out.println(result);
  }
}
