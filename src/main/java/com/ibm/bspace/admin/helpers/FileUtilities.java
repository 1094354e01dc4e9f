package com.ibm.bspace.admin.helpers;

import com.ibm.wbi.utils.configservice.WBIConfigException;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains utility methods for file manipulation that may be used by helper classes.
 *
 */
public class FileUtilities {
	private static final String SRC_CLASS = FileUtilities.class.getName();
	private final static Logger logger = Logger.getLogger(SRC_CLASS, "com.ibm.bspace.admin.BSpacePIIMessages");

	/**
	 * Only names are lowercased, so the extension must be given in lower case: ".xml" matches
	 * "A.XML", ".XML" matches nothing. Returns null for a null or unreadable directory.
	 */
	public static File[] getFilesFromDirectory(File directory, final String extension) {
        final String METHOD = "getFilesFromDirectory";
    	BSpaceConfigLogger.entering(SRC_CLASS, "getFilesFromDirectory");
    	
    	File[] files = null;
    	
    	if (directory != null) {
			if (extension == null)
				files = directory.listFiles();
			else {
				final String extensionToLookFor = extension;
				
				FilenameFilter filter = new FilenameFilter() {
					public boolean accept(File dir, String name) {
						return name.toLowerCase().endsWith(extensionToLookFor);
					}
				};
				
				files = directory.listFiles(filter);
			}
    	}
    	
    	if (files != null) {
    		for (int i=0; i < files.length; i++) {
    			BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "File ["+i+"]="+files[i].getName());
    		}
    	}
    	
    	BSpaceConfigLogger.exiting(SRC_CLASS, "getFilesFromDirectory");
       	
        return files;
	}
	
	/**
	 * Function to create directory if needed
	 * @param dir - Directory to create
	 * @return File - the directory (as an File) which was created or already existed
	 * @throws Exception if the path is a file or the directory cannot be created
	 */
    public static File createDirectory(File dir) throws Exception {
        final String METHOD = "createDirectory";
    	// dir must be non-null; it is dereferenced before any check.
    	BSpaceConfigLogger.entering(SRC_CLASS, "createDirectory", dir.getAbsolutePath());
    	
    	// If the directory already exists, return success
        if (dir.exists()) {
        	// Before returning success, check if item found is a file
            if (dir.isFile()) {
            	// An existing plain file at the path is an error, not success.
            	String message = Messages.getFormattedMessage("BSPACE_CREATE_DIR_ERROR", dir.getAbsolutePath());
            	BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, message);
                throw new Exception(message);
            }
            
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, "Directory already exists: [ "+dir.getAbsolutePath()+"]");
        } else {
        	// make sure parent directory exists tree wise
        	File bDirParent = dir.getParentFile();
        	// Parents are created one level at a time, each logged.
        	if (bDirParent != null && !bDirParent.exists()) {
        		createDirectory(bDirParent);
        	}

        	// Create the directory
        	if (!dir.mkdirs()) {
            	// mkdirs also returns false when the directory already exists, so one created by
            	// another process after the exists() check is reported as a failure.
            	String message = Messages.getFormattedMessage("BSPACE_CREATE_DIR_FAILED", dir.getAbsolutePath());
            	BSpaceConfigLogger.logp(Level.SEVERE, SRC_CLASS, METHOD, message);
                throw new Exception(message);
        	}
        }
        
    	BSpaceConfigLogger.exiting(SRC_CLASS, "createDirectory");
        
        return dir;
	}
	
    /**
     * This method copies the specified directory, and all its contents, into another directory.
     * 
     * @param srcDir - Source directory to copy from
     * @param destDir - Destination directory to copy to
     * @param overwrite - Indicates if existing files should be overwritten
     * @throws Exception
     */
	public static void copyDirectory(File srcDir, File destDir, boolean overwrite) throws Exception {
        // A missing or non-directory source is only logged at FINE; the method returns normally.
        final String METHOD = "copyDirectory";
        BSpaceConfigLogger.entering(SRC_CLASS, "copyDirectory");
        

        // Check that source directory exists
        if (!srcDir.exists()) {
        	String message = "Unable to copy directory.  Source does not exist: ["+srcDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
        } else if (!srcDir.isDirectory()) {
        	String message = "Unable to copy.  Source is not a directory: ["+srcDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
        } else {

	        // Create destination directory if it doesn't exist
	        if(!destDir.exists()) {
	            // Throws if destDir exists as a plain file.
	            createDirectory(destDir);
	        }
	        
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Copying files and subfolders...");
        	
	        // Listing order is unspecified by File.list().
	        String[] files = srcDir.list();
	        String nextFile; 
	        File currentFile;
	
	        for(int fileNo=0; fileNo < files.length; fileNo++) {
	            nextFile = files[fileNo];
	            currentFile = new File(srcDir, nextFile);
	            
	            if (currentFile.isDirectory()) {
	            	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing subfolder: ["+currentFile.getAbsolutePath()+"]");
	            	// The overwrite flag applies at every level.
	            	copyDirectory(currentFile, new File(destDir, nextFile), overwrite);
	            } else {
		        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing file: ["+currentFile.getAbsolutePath()+"]");
		        	copyFile(currentFile, new File(destDir, nextFile), overwrite);
	            }
	        }
        }

		
	}
	
    
    /**
     * This method deletes the specified directory, and all its contents.
     *   This differs from the copyDirectory method in that the source directory remains unchanged.  The 
     *   templateDir is used as a template for the files and directories to be deleted from the destDir
     * @param templateDir - Template representing directory/files to delete from destDir
     * @param destDir - Directory where template will be applied (files and folders will be deleted if they
     *   exist in the templateDir.  templateDir will be unchanged.
     * @throws Exception
     */
	public static void deleteDirectory(File templateDir, File destDir) throws Exception {
        // Only names present in the template are deleted; extra entries in destDir stay, and the
        // final delete of destDir then returns false without error.
        final String METHOD = "deleteDirectory";
        BSpaceConfigLogger.entering(SRC_CLASS, "deleteDirectory");
        
        // Check that source directory exists
        if (!templateDir.exists()) {
        	String message = "Unable to delete directory.  Template does not exist: ["+templateDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, message);
        } else if (!templateDir.isDirectory()) {
        	String message = "Unable to delete.  Template is not a directory: ["+templateDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, message);
        } else if (!destDir.exists()) {
        	String message = "Unable to delete directory.  Destination does not exist: ["+destDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, message);
        } else if (!destDir.isDirectory()) {
        	String message = "Unable to delete.  Destination is not a directory: ["+destDir.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, message);
        } else {
        	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Deleting files and subfolders...");

        	// Process the template directory files and sub-folders to determine what to delete from destination dir
	        String[] files = templateDir.list();
	        String nextFile; 
	        File currentFile;
	
	        for(int fileNo=0; fileNo < files.length; fileNo++) {
	            nextFile = files[fileNo];
	            currentFile = new File(templateDir, nextFile);
	            
	            if (currentFile.isDirectory()) {
	            	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing subfolder: ["+currentFile.getAbsolutePath()+"]");
	            	deleteDirectory(currentFile, new File(destDir, nextFile));
	            } else {
	            	BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Processing file: ["+currentFile.getAbsolutePath()+"]");
	            	
	            	File destFile = new File(destDir, nextFile);
	            	if (destFile.exists()) {
	            		// The delete result is not checked.
	            		destFile.delete();
	            	}
	            }
	        }
	        
	        // All files in destDir should have been deleted, so we can delete the directory as well
	        destDir.delete();
        }
	}
	
	
	/**
	 * This method copies the src file to the dest path provided.
	 * 
	 * @param src - the file we are copying from
	 * @param dest - destination file we are copying to
	 * @param overwrite - boolean stating whether to overwrite the current config file located in dest
	 * @throws WBIConfigException
	 */
	public static void copyFile(File src, File dest, boolean overwrite) throws WBIConfigException {
        final String METHOD = "copyFile";
        BSpaceConfigLogger.entering(SRC_CLASS, "copyFile");
        
		BufferedInputStream input = null;
		
		// A missing source is only logged; no exception is thrown.
		if (src.exists()) {
			try {
				// an existing dest file is only replaced when overwrite is set
				if (!dest.exists() || overwrite) {
					// create the parent directory if it is missing
					if (!dest.getAbsoluteFile().getParentFile().exists()) {
						createDirectory(dest.getAbsoluteFile().getParentFile());
					}
					FileInputStream inputStream = new FileInputStream(src);
					// copyBufferedInputStream closes this stream.
					input = new BufferedInputStream(inputStream, 8192);
					copyBufferedInputStream(input, dest);
				} else {
					String message = "Skipping copy of file because overwrite is false and file exists: ["+dest.getAbsolutePath()+"]";
		        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
				}
			} catch (Exception e) {
				String message = Messages.getFormattedMessage("BSPACE_COPYING_FILE_FAILED", src.getAbsolutePath());
	        	BSpaceConfigLogger.log(Level.SEVERE, message, e);
	            // Every failure, including directory creation, surfaces as WBIConfigException
	            // naming the source path.
	            throw new WBIConfigException(e);
			}
		} else {
        	String message = "Unable to copy file.  Source does not exist: ["+src.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
		}
	}
	
	/**
	 * This method creates File class objects from the file paths provided and uses them to
	 * copy the file in the src to the dest path provided.
	 * 
	 * @param srcPath - path to the file we are copying from
	 * @param destPath - destination path to the file we are copying to
	 * @param overwrite - boolean stating whether to overwrite the current config file located in dest
	 * @throws WBIConfigException
	 */
	public static void copyFile(String srcPath, String destPath, boolean overwrite) throws WBIConfigException {
        // Same logic as copyFile(File, File, boolean); changes apply to both.
        final String METHOD = "copyFile";
        BSpaceConfigLogger.entering(SRC_CLASS, "copyFile");
        
        File src = null;
        File dest = null;
        src = new File(srcPath);
        dest = new File(destPath);
		BufferedInputStream input = null;
		
		if (src.exists()) {
			try {
				// an existing dest file is only replaced when overwrite is set
				if (!dest.exists() || overwrite) {
					// create the parent directory if it is missing
					if (!dest.getAbsoluteFile().getParentFile().exists()) {
						createDirectory(dest.getAbsoluteFile().getParentFile());
					}
					FileInputStream inputStream = new FileInputStream(src);
					input = new BufferedInputStream(inputStream, 8192);
					copyBufferedInputStream(input, dest);
				} else {
					String message = "Skipping copy of file because overwrite is false and file exists: ["+dest.getAbsolutePath()+"]";
		        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
				}
			} catch (Exception e) {
				String message = Messages.getFormattedMessage("BSPACE_COPYING_FILE_FAILED", src.getAbsolutePath());
	        	BSpaceConfigLogger.log(Level.SEVERE, message, e);
	            throw new WBIConfigException(e);
			}
		} else {
        	String message = "Unable to copy file.  Source does not exist: ["+src.getAbsolutePath()+"]";
        	BSpaceConfigLogger.logp(Level.FINE, SRC_CLASS, METHOD, message);
		}
	}
	
	/**
	 * Closes both streams, including the caller's input, output first.
	 */
	public static void copyBufferedInputStream(InputStream input, File destFile) throws Exception {
        final String METHOD = "copyBufferedInputStream";
        BSpaceConfigLogger.entering(SRC_CLASS, "copyBufferedInputStream");	
		
		BufferedOutputStream output = null;
		try {
			FileOutputStream outputStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(outputStream, 8192);
			
			byte[] buf = new byte[4096];
			int read = 0;
			// read returns -1 at end of stream; the buffer is never empty, so 0 does not occur.
			while ((read = input.read(buf)) > 0) {
				output.write(buf, 0, read);
			}
		} catch (Exception e) {
			String message = Messages.getFormattedMessage("BSPACE_COPYING_FILE_FAILED2", destFile.getAbsolutePath());
        	BSpaceConfigLogger.log(Level.SEVERE, message, e);
            // Rethrown after logging; copyFile then logs the failure again at SEVERE.
            throw e;
		} finally {
			if (output != null) {
				output.close();
			}
			
			if (input != null) {
				input.close();
			}
		}
	}

	public static void backupFile(String filename) throws WBIConfigException {
        final String METHOD = "backupFile";
        BSpaceConfigLogger.entering(SRC_CLASS, "backupFile");

		// Example: "app.xml" is copied to "app.xml.backup_123456" when currentTimeMillis is
		// 123456. A missing file is only logged.
		copyFile(new File(filename), new File(filename + ".backup_" + System.currentTimeMillis()), true);
	}

    public static String getFileContents(File file) {
        final String METHOD = "getFileContents";
        BSpaceConfigLogger.entering(SRC_CLASS, "getFileContents");

    	// A missing file and a read error both yield "".
    	if (!file.exists()) {
    		return "";
    	}
    	
        FileReader in;
        String fileContentsString;
        try {
            in = new FileReader(file);
            // Sized in bytes, since chars never outnumber bytes; FileReader uses the platform
            // default charset.
            char[] c = new char[(int) file.length()];
            // multi-byte characters yield fewer chars than bytes
            int count = in.read(c);
            fileContentsString = count > 0 ? new String(c, 0, count) : "";
            in.close();

            return fileContentsString;
        } catch (IOException e) {
            //ignore
            return "";
        }
    }

    public static void writeToFile(String s, File file) throws IOException {
        final String METHOD = "writeToFile";
        BSpaceConfigLogger.entering(SRC_CLASS, "writeToFile");
        // create all the directory
        String folder = file.getAbsoluteFile().getParent();
        // The mkdirs result is ignored; a failure shows up as the FileWriter's IOException.
        if(!new File(folder).exists()) {
            new File(folder).mkdirs();
        }
        // Replaces existing contents, in the platform default charset.
        Writer writer = new FileWriter(file);
        writer.write(s);
        writer.close();
    }
    
    public static void deleteFolder(String path) throws IOException {
    	File file = new File(path);
		if (!file.exists())
			return;

		// delete() fails on a non-empty directory, so the contents are removed first and the
		// directory is retried.
		if (!file.delete()) {
			File subs[] = file.listFiles();
			for (int i = 0; i < subs.length; i++) {
				if (subs[i].isDirectory())
					deleteFolder(subs[i].getAbsolutePath());
				else if(!subs[i].delete()){
					// Files that cannot be deleted now are queued for removal at JVM exit.
					subs[i].deleteOnExit();
				}
			}

			file.delete();
		}
    }
    
    /**
     * Function lists all the files under the directory passed in,
     * including files from subdirectories
     * @param rootDirectory
     * @return all the files under the directory
     */
    
	public static File[] listAllFiles (String rootDirectory) {
		
		File root = new File(rootDirectory);
		List<File> files = new ArrayList<>();
        
		if(root.isDirectory()) {
            File[] list = root.listFiles();
            for(int i=0; i<list.length; i++) {
                if(list[i].isFile()) {
                    files.add(list[i]);
                }
                else if(list[i].isDirectory()) {
                    // Files found below are added to this call's list.
                    Collections.addAll(files, listAllFiles(list[i].getAbsolutePath()));
                }
            }
        }
		File[] result = new File[files.size()];
		for (int j=0; j<files.size(); j++) {
			 result[j] = files.get(j);
		 }
		
        return result;
    }
	
    public static Properties loadPropertiesFile(String propsFile) throws IOException {
        final String METHOD = "loadPropertiesFile";
        BSpaceConfigLogger.logp(Level.FINER, SRC_CLASS, METHOD, "Loading props file:"+propsFile);
        
    	// Null name gives null; a missing file gives empty, non-null Properties.
    	if (propsFile == null) {
    		return null;
    	}
    	
    	Properties props = new Properties();
    	
    	File file = new File(propsFile);
    	if (!file.exists()) {
    		return props;	//return non-null props
    	}
    	try (FileInputStream in = new FileInputStream(file)) {
    		props.load(in);
    	}
    	
    	return props;
    }
}
