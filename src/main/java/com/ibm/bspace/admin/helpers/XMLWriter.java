/*
 * Serializes a DOM document as indented UTF-8 XML, either into a string or into a file named by an
 * EMF URI. Both save methods share the private serialize step and wrap any failure in a
 * BSpaceConfigException.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.bspace.admin.BSpaceConfigException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;

public class XMLWriter  
{  
  private static final String XML_VERSION = "1.0";
  private static final String XML_ENCODING = "UTF-8";
  private static final int LINE_WIDTH = 80;
  private static final boolean INDENTING = true;
  private static final int INDENT_WIDTH = 2;
  
  private XMLWriter() { }
  
  /**
   * The declaration written into the returned string names UTF-8, as set in serialize.
   */
  public static String save(Document doc) throws BSpaceConfigException {
    StringWriter writer = null;
    try {            
      writer = new StringWriter(); 
      serialize(doc, writer);     
      return writer.toString(); 
    } 
    catch (Exception e) {
    	BSpaceConfigException me = new BSpaceConfigException("XML save failed...", e);
        throw me;        
    } finally { 
      if (writer != null) { try { writer.close(); } catch (Exception e) { } }
    }
  }
  
  public static void save(Document doc, URI uri) 
      	throws BSpaceConfigException {
    FileOutputStream fos = null;
    OutputStreamWriter writer = null;
    try {            
      // A null uri, or a path the stream cannot open, ends in the wrapped exception below. An
      // existing file is truncated and overwritten.
      fos =  new FileOutputStream(uri.toFileString()); 
      writer = new OutputStreamWriter(fos, XML_ENCODING);     
      serialize(doc, writer);
    }
    catch (Exception e) {
      String fileString = null;
      if( uri != null ){
        fileString = uri.toFileString();
      }
      BSpaceConfigException me = new BSpaceConfigException("XML save failed...", e);
      throw me;
    } finally { 
    	// The writer is flushed before it is closed so that buffered characters reach the file.
    	// Closing it also closes fos, so the second close changes nothing.
    	if (writer != null) { try { writer.flush(); } catch (Exception e) { } finally { try { writer.close(); } catch (Exception e) { } } }
    	if (fos != null) { try { fos.flush(); } catch (Exception e) { } finally { try { fos.close(); } catch (Exception e) { } } } 
    }
  }
 
  private static void serialize(Document doc, Writer writer)  
      throws IOException {     
    // Lines wrap at 80 characters, and nested elements indent by two spaces.
    OutputFormat format = new OutputFormat(doc); 
    format.setVersion(XML_VERSION);
    format.setEncoding(XML_ENCODING); 
    format.setLineWidth(LINE_WIDTH);
    format.setIndenting(INDENTING);
    format.setIndent(INDENT_WIDTH);
    XMLSerializer serializer = new XMLSerializer(writer, format); 
    serializer.serialize(doc);  
  } 

}
