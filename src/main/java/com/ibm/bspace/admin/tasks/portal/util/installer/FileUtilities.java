package com.ibm.bspace.admin.tasks.portal.util.installer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static file helpers. Several of them write the name being processed to StatusMarker.currentFile
 * and pause briefly so the GUI status thread can show it.
 */
public class FileUtilities {

	private static final String SRC_CLASS = FileUtilities.class.getName();
    private static final Logger logger = Logger.getLogger(SRC_CLASS);

	/**
	 * A null extension returns every entry. Otherwise only names ending in the extension are kept.
	 * The result is null when directory is null or cannot be listed.
	 */
	public static File[] getFilesFromDirectory(File directory, final String extension)
	{
		final String METHOD="getFilesFromDirectory";

		logger.entering(SRC_CLASS, METHOD);

		File[] files=null;
		if (directory != null) {
			if (extension==null){
				files = directory.listFiles();
			} else {
				final String extensionToLookFor = extension;
				  files = directory.listFiles(
			                                new FilenameFilter()
			                                {

			                                  public boolean accept(File dir, String name)
			                                  {
			                                    // Only the file name is lowercased, so the extension
			                                    // must be passed in lowercase. For example, ".pak"
			                                    // matches "A.PAK", but ".PAK" matches nothing.
			                                    return name.toLowerCase().endsWith(extensionToLookFor);
			                                  }
			                                }
			                               );
			}
		}
		
    if (files != null)
    {
      // The 40 ms pause per entry keeps each name visible in the status label; 50 entries add
      // about 2 seconds.
      for (int i=0; i<files.length; i++){
        logger.logp(Level.FINE, SRC_CLASS, METHOD, "File ["+i+"]="+files[i].getName());
        StatusMarker.currentFile= files[i].getName();
        try {
        	Thread.sleep(40);
        } catch (InterruptedException e) {
        	Thread.currentThread().interrupt();
        	e.printStackTrace();
	    }
      }
    }

    logger.exiting(SRC_CLASS, METHOD);

	return files;
	}
	
	  /**
	   * Creates directory with the specified File. Also creates any parent
	   * directories if they do not exist.
	   *
	   * @param dir Directory to create
	   * @return File Directory that was created
	   * @throws Exception If directory could not be created
	   */
	  public static File createDirectory(File dir) throws Exception
	  {
	    final String METHOD = "createDirectory";
	    // dir must not be null, since its path is read before any check.
	    logger.entering(FileUtilities.class.getName(), METHOD, dir.getAbsolutePath());
	    StatusMarker.currentFile = dir.getName();
        Thread.sleep(15);
	    // An existing directory is returned unchanged; an existing regular file with that name is
	    // an error.
	    if (dir.exists())
	    {
	      if (dir.isFile())
	      {
	        String message="Unable to create directory. It already exists as a file: ["+dir.getAbsolutePath()+"]";
          logger.logp(Level.SEVERE, SRC_CLASS, METHOD, message);
	        throw new Exception(message);
	      }
	      logger.logp(Level.FINE, SRC_CLASS, METHOD, "Directory already exists: [ "+dir.getAbsolutePath()+"]");
	      logger.exiting(FileUtilities.class.getName(), METHOD);
	      return dir;
	    }

	    // Missing parents are created first by recursion, so each level also passes through
	    // StatusMarker.currentFile.
	    File bDirParent = dir.getParentFile();
	    if (bDirParent != null && !bDirParent.exists())
	    {
	      createDirectory(bDirParent);
	    }

	    if (!dir.mkdirs())
	    {
        String message = "Unable to create directory: [" + dir.getAbsolutePath() + "]";
        logger.logp(Level.SEVERE, SRC_CLASS, METHOD, message);
	      throw new Exception(message);
	    }
	    logger.logp(Level.FINE, SRC_CLASS, METHOD, "Created directory: ["+dir.getAbsolutePath()+"]");
	    logger.exiting(FileUtilities.class.getName(), METHOD);
	    return dir;
	  }
	  
	 

	  /**
	   * Copies srcDir recursively into destDir, creating destDir if it is missing. A missing or
	   * non-directory source only logs a warning and returns without throwing.
	   */
	  public static void copyDirectory(File srcDir, File destDir, boolean overwrite) throws Exception
	  {
	    final String METHOD = "copyDirectory";
	    logger.entering(SRC_CLASS, METHOD);

	    if (!srcDir.exists())
	    {
	    	String message = "Unable to copy directory.  Source does not exist: ["+srcDir.getAbsolutePath()+"]";
	      logger.logp(Level.WARNING, SRC_CLASS, METHOD, message);
	      return;
	    }

	    if (!srcDir.isDirectory())
	    {
	    	String message = "Unable to copy.  Source is not a directory: ["+srcDir.getAbsolutePath()+"]";
	      logger.logp(Level.WARNING, SRC_CLASS, METHOD, message);
	      return;
	    }

	    if (!destDir.exists())
	    {
	      createDirectory(destDir);
	    }

	    logger.logp(Level.FINER, SRC_CLASS, METHOD, "Copying files and subfolders...");
	    File currentFile;
	    // Entries are names relative to srcDir, and each one is recreated under destDir with the
	    // same name.
	    String[] files = srcDir.list();
	    for (int fileNo=0; fileNo<files.length; fileNo++)
	    {
	      String nextFile = files[fileNo];
	      StatusMarker.currentFile = nextFile ;
	      currentFile = new File(srcDir, nextFile);

	      if (currentFile.isDirectory())
	      {
	        logger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing subfolder: ["+currentFile.getAbsolutePath()+"]");
	        copyDirectory(currentFile, new File(destDir, nextFile), overwrite);
	      }
	      else
	      {
	        logger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing file: ["+currentFile.getAbsolutePath()+"]");
	        copyFile(currentFile, new File(destDir, nextFile), overwrite);
	      }
	    }
	  }

	  
	  /**
	   * With overwrite false, an existing dest is left untouched. A missing source is logged at
	   * FINE and ignored. Missing parent folders of dest are created first.
	   */
	  public static void copyFile(File src, File dest, boolean overwrite) throws Exception
	  {
	    final String METHOD = "copyFile";
	    InputStream fis;
	    BufferedInputStream bis = null;
	    if (src.exists())
	    {
	      try
	      {
	        if (dest.exists() && !overwrite)
	        {
	          String message = "Skipping copy of file because overwrite is false and file exists: ["+dest.getAbsolutePath()+"]";
	          logger.logp(Level.FINE, SRC_CLASS, METHOD, message);
	          return;
	        }

	        if (dest.getParentFile() != null && !dest.getParentFile().exists())
	        {
	          createDirectory(dest.getParentFile());
	        }

	        fis = new FileInputStream(src);
	        bis = new BufferedInputStream(fis, FILE_BUFFER_SIZE);
	        copyBufferedInputStream(bis, dest);
	      }
	      catch (Exception e)
	      {
	        // The failure is logged and rethrown unchanged.
	        logger.log(Level.FINE, "Failed copying ["+src.getAbsolutePath()+"", e);
	        throw e;
	      }
	    }
	    else // source file does not exist.. do nothing
	    {
	    	String message = "Unable to copy file.  Source does not exist: ["+src.getAbsolutePath()+"]";
	    	logger.logp(Level.FINE, SRC_CLASS, METHOD, message);
	    }
	  } // copyFile()

	 

	  
	  /**
	  * Copy the contents of a BufferedInputStream to a destination file
	  *
	  * @param input BufferedInputStream
	  * @param destFile Destination file
	  * @throws IOException if copy fails
	  */
	 public static void copyBufferedInputStream(InputStream input, File destFile) throws Exception
	 {
	   final String METHOD="copyBufferedInputStream";
	   logger.entering(SRC_CLASS, METHOD);
		 FileOutputStream fos;
		 BufferedOutputStream bos=null;
	   try
	   {
      fos = new FileOutputStream(destFile);
		 bos = new BufferedOutputStream(fos, FILE_BUFFER_SIZE);
	
	     byte buf[]=new byte[4096];
	     int read=0;
	     while((read = input.read(buf)) > 0)
	     {
	       bos.write(buf, 0, read);
	     }
	   }
	   catch (Exception e)
	   {
	     String message="Unable to copy file. Could not open destination file: ["+destFile.getAbsolutePath()+"]";
	     logger.log(Level.SEVERE, message, e);
	     throw e;
	   }
	   finally
	   {
	     // bos is still null if opening the destination failed; in that case only input is closed.
	     try
	     {
	       if (bos != null)
	       {
	         bos.close();
	       }
	     }
	     finally
	     {
	       if (input != null)
	       {
	         input.close();
	       }
	     }
	   }
	 } // copyBufferedInputStream()
	 
	 
	 /**
	   * Copy a file to a local filename + .backup_current system time in milliseconds
	   *
	   * @param filename The filename to copy
	   * @throws Exception The exception description.
	   */

	  public static void backupFile(String filename) throws Exception
	  {
	    final String METHOD = "backupFile";
	    // For example, "server.xml" is copied to "server.xml.backup_" plus the current
	    // milliseconds. Overwrite is true, so a copy with the same timestamp is replaced.
	    copyFile(new File(filename), new File(filename+".backup_"+System.currentTimeMillis()), true);  // set overwrite to true
	  }

	  /**
	   * Given a File object containing a file, return the contents of that file as a string
	   *
	   * @param file File containing whose contents will be returned as a string
	   * @return String containing contents of file
	   */
	  public static String getFileContents(File file)
	  {
	    final String METHOD = "getFileContents";
	    logger.entering(SRC_CLASS, METHOD);
	    // Check if file exists
	    if (!file.exists())
	    {
	      return "";
	    }
	    // If it exists, read contents into the readBuffer
	    else
	    {
	      try
	      {
	        FileReader in = new FileReader(file);
	        try
	        {
	          char[] c = new char[4096];
	          StringBuffer sb = new StringBuffer();
	          int n;
	          while ((n = in.read(c)) != -1)
	          {
	            sb.append(c, 0, n);
	          }
	          String fileContentsString = sb.toString();
	          return fileContentsString;
	        }
	        finally
	        {
	          in.close();
	        }
	      }
	      catch (IOException e)
	      {
	        return "";
	      }
	    }
	  }
	  
	  /**
	   * Writes a string to the specified File. If the file does not exists, it is created
	   * (along with parent dirs if they do not exists) and written to.
	   *
	   * @param s String to write to file
	   * @param file File to write the string to
	   * @throws IOException If string could not be written to file
	   */
	  public static void writeToFile(String s, File file) throws IOException
	  {
	    final String METHOD = "writeToFile";
	    logger.entering(SRC_CLASS, METHOD);
	    // Check if file exists, if not, create parent dirs and file then write
	    String folder= file.getParent();
	    if (folder != null && !new File(folder).exists()){
	        new File(folder).mkdirs();
	      }
	    // Missing parent folders are created first. FileWriter writes in the platform default
	    // charset and replaces any existing content.
	    Writer writer = new FileWriter(file);
	    try
	    {
	      writer.write(s);
	    }
	    finally
	    {
	      writer.close();
	    }
	  }

	  
	  /**
		 * Deletes a folder and its content
		 *
		 * @param path Path of folder
		 * @throws IOException Execption
		 */
		public static void deleteFolder(String path) throws IOException
		{
			File file = new File(path);
			if (file.exists() == false)
			{
				return;
			}
			if (!file.delete())
			{
				/* delete children first */
				File[] subs = file.listFiles();
				for (int i = 0 ; i < subs.length; i++)
				{
					if (subs[i].isDirectory() == true)
					{
						deleteFolder(subs[i].getAbsolutePath());
					}
					else
					{
						if (!subs[i].delete())
						{
							// Mark the file to be deleted on exit
							subs[i].deleteOnExit();
						}
					}
				}
				// Delete the folder
				file.delete();
			}
		}

		public static void main(String[] args)
		{
			
		}

	  /**
	   * Buffer size for the buffered streams; the copy loop itself moves 4096 bytes per read.
	   */
	  public static final int FILE_BUFFER_SIZE = 8192;

}
