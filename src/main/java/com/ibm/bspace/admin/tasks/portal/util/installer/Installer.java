/*
 * Rebuilds BSpace components from PAK archives into a WAS home. Every .pak in the given folder is
 * unzipped into BSpaceTmp/1. Each non-.xml entry under its repository folder is zipped into
 * BSpaceTmp/2 with entry paths relative to that entry. Each resulting zip is then unzipped into
 * the WAS home. On success StatusMarker.done is set, and the GUI reads it to report the result.
 */
package com.ibm.bspace.admin.tasks.portal.util.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Unpacks the BSpace PAK files and installs their components into a WAS home.
 */
public final class Installer
{
  /**
   * The copyright statement.
   */
  public static final String COPYRIGHT = "Copyright Example Corp 2009.";
  
  
  /** the task name */
  private String taskName = null;
  
  private static final String SRC_CLASS = Installer.class.getName();

  /** the logger */
  private final static Logger logger = Logger.getLogger(SRC_CLASS, null);

  /**
   * Entry names start with an empty prefix, so they are relative to dirToZipUp. Closing in finally
   * also finishes the zip when an entry fails.
   */
  public static void zipUpDirsRecursive(String dirToZipUp, String zipName) throws IOException{

	    ZipOutputStream zipperStream = new ZipOutputStream(new FileOutputStream(zipName));
	    String destinationZip = "";
	    logger.logp(Level.FINE, SRC_CLASS, "", "dirToZipUp = "+dirToZipUp);
	    logger.logp(Level.FINE, SRC_CLASS, "", "destinationZip = "+destinationZip);
	    try {
	    createZipDirRecurseImpl(dirToZipUp, zipperStream,destinationZip);
	    } finally {
	    zipperStream.close();
	    }
	}
	   
	/**
	 * destinationZip grows by one folder name and "/" per level. For example, dirToZipUp/lib/x.jar
	 * is stored as "lib/x.jar". Empty directories add no entry.
	 */
	public static void createZipDirRecurseImpl(String dirToZipUp, ZipOutputStream zipperStream, String destinationZip ) throws IOException {
	      File compressedDirectory = new File(dirToZipUp);
	      String[] dirs = compressedDirectory.list();
	      int tmpStore = 0;
	      byte[] tmpBuffer = new byte[4096];

	      for (int i = 0; i < dirs.length; i++) {
	          File tmpFile = new File(compressedDirectory, dirs[i]);
	            if (tmpFile.isDirectory()) {
	                  String path = tmpFile.getPath();
	                  createZipDirRecurseImpl(path, zipperStream,destinationZip+tmpFile.getName()+"/");
	                  
	            } else {
	                  FileInputStream is = new FileInputStream(tmpFile);
	                  try {
	                  ZipEntry tmpZip = new ZipEntry(destinationZip+tmpFile.getName());
	                  // putNextEntry closes the previous entry, so entries are never closed
	                  // explicitly.
	                  zipperStream.putNextEntry(tmpZip);

	                  tmpStore = is.read(tmpBuffer);
	                  while (tmpStore != -1) {
	                        zipperStream.write(tmpBuffer, 0, tmpStore);
	                       
	                        tmpStore = is.read(tmpBuffer);
	                        
	                  }
	                  } finally {
	                  is.close();
	                  }
	            }
	      }
	}
  
  
  public static boolean InstallBSpaceBinaries(String pakFolder, String wasHome) throws IOException, Exception{
	  String folder_containing_PAK_Files = pakFolder;
	  // With pakFolder c:\tmp the work folders are c:\tmp\BSpaceTmp\1 and c:\tmp\BSpaceTmp\2.
	  String tmpPakUnZipFolder = folder_containing_PAK_Files+File.separator+"BSpaceTmp"+File.separator+"1";
	  String componentZipFolder = folder_containing_PAK_Files+File.separator+"BSpaceTmp"+File.separator+"2";
	  
	  try{
		  // A failure to create either folder is only printed; the install then goes on.
		  FileUtilities.createDirectory(new File(folder_containing_PAK_Files+File.separator+"BSpaceTmp"+File.separator+"1"));
	  }catch(Exception e){
		  e.printStackTrace();
	  }
	  
	  try{
		  FileUtilities.createDirectory(new File(folder_containing_PAK_Files+File.separator+"BSpaceTmp"+File.separator+"2"));
	  }catch(Exception e){
		  e.printStackTrace();
	  }
	  
	  // The name is lower-cased before the match, so "A.PAK" is included. Each listed file also
	  // sets StatusMarker.currentFile with a 40 ms pause.
	  File[] dirs = FileUtilities.getFilesFromDirectory(new File(folder_containing_PAK_Files), ".pak");
	  
	  logger.logp(Level.FINE, SRC_CLASS, "", "## tmpPakUnZipFolder = "+tmpPakUnZipFolder);
	  
	  for(int i=0;i<dirs.length;i++)
	  {
		  logger.logp(Level.FINE, SRC_CLASS, "", "## dirs[i].getCanonicalPath() = "+dirs[i].getCanonicalPath());
		  
		  ZipUtilities.unzipFilesIntoDirectory(dirs[i].getCanonicalPath(), tmpPakUnZipFolder);		  
	  }
	  
	  // The unpacked PAK contents are expected to hold a repository folder.
	  File[] componentDirs = FileUtilities.getFilesFromDirectory(new File(tmpPakUnZipFolder+File.separator+"repository"), null);
	  
	  logger.logp(Level.FINE, SRC_CLASS, "", "## componentZipFolder = "+componentZipFolder);
	  
	  for(int i=0;i<componentDirs.length;i++)
	  {
		  if(!componentDirs[i].getCanonicalPath().endsWith(".xml"))
			  zipUpDirsRecursive(componentDirs[i].getCanonicalPath(), 
				  		componentZipFolder+File.separator+componentDirs[i].getName()+".zip");
	  }
	  
	  File[] tmpZipFiles = FileUtilities.getFilesFromDirectory(new File(componentZipFolder), ".zip");
	  
	  for(int i=0;i<tmpZipFiles.length;i++)
	  {
			  // The unpacking is done by ZipUtilities, with the WAS home as the target directory.
			  ZipUtilities.unzipFilesIntoDirectory(tmpZipFiles[i].getCanonicalPath(), wasHome);
	  }

	  // The assignment yields true, and the status threads read this flag.
	  return StatusMarker.done=true;
  }
  
  
  public static void main(String[] args) throws Exception{
	  System.out.println("BSpace 7.0.0.2 installer.");
	  
	  // A wrong argument count prints the usage text and returns without touching
	  // StatusMarker.done.
	  if(args.length!=2){
		  System.out.println("Usage: java -jar unpak.jar PAK_FOLDER  WAS_HOME (typically the 'AppServer' folder in Portal install). ");
		  return;
	  }
	  try{
		  InstallBSpaceBinaries(args[0], args[1]);
	  }catch(RuntimeException e){
	  	  // A RuntimeException prints the usage text and is swallowed; other exceptions propagate
	  	  // to the caller.
	  	  System.out.println("Usage: java -jar unpak.jar PAK_FOLDER  WAS_HOME (typically the 'AppServer' folder in Portal install). ");
	  }
  }

}
