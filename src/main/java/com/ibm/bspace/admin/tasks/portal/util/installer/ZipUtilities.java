package com.ibm.bspace.admin.tasks.portal.util.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Helpers for creating and extracting ZIP archives.
 */
public class ZipUtilities {
	
	/**
	 * Simple name of this class
	 */
	private static final String CLASSNAME = ZipUtilities.class
			.getSimpleName();

	/**
	 * File extensions of entries that are already compressed
	 */
	public static final String[] DO_NOT_COMPRESS_LIST = new String[] { ".zip",
			".jar", ".ear", ".war", ".rar" };

	/**
	 * Append the contents of in to out.
	 * 
	 * @param in
	 *            The InputStream
	 * @param out
	 *            The OutputStream
	 * @return True if append performed successfully, else false on error.
	 */
	public static boolean append(InputStream in, OutputStream out) {
		// The input is read to its end even when out is null, so a null out just drains the
		// stream. Neither stream is closed here.
		try {
			byte[] buf = new byte[8192];
			int size = 0;
			// An IOException from read or write gives false instead of being thrown, so callers
			// that ignore the result lose the error.
			while ((size = in.read(buf)) != -1) {
				if (out != null) {
					out.write(buf, 0, size);
				}
			}
			return true;
		} catch (IOException ioe) {
			return false;
		}
	}

	/**
	 * Create a new zip file with the contents of an existing directory.
	 * 
	 * @param file
	 *            The zip file to create.
	 * @param dir
	 *            The directory whose contents are zipped.
	 * @exception Exception
	 *                Thrown on error.
	 */
	public static void zip(String file, String dir) throws Exception {
		Object[] params = { file, dir };
		String METHOD = "zip(File libraryDirectory, File targetZipFile)";

		try {
			ZipOutputStream os = new ZipOutputStream(new FileOutputStream(file));
			try {
			java.io.File f = new java.io.File(dir);
			// dir must name an existing directory; listFiles returns null otherwise.
			ArrayList files = new ArrayList(Arrays.asList(f.listFiles()));
			Iterator iter = files.iterator();
			while (iter.hasNext()) {
				File nextFile = (File) iter.next();
				System.out.println(nextFile.getName());
				StatusMarker.currentFile = nextFile.getName();
				// The base "" makes entry names relative to dir, with dir's own name left out.
				zipOne(os, nextFile, "");
			}
			} finally {
			os.close();
			}
		} catch (IOException ioe) {
			throw ioe;
		}
	}

	/**
	 * Adds f as one entry, or every file under it if f is a directory. Each nested name is built
	 * as base + name + "/".
	 */
	private static void zipOne(ZipOutputStream os, java.io.File f, String base)
			throws IOException {
		// A plain file becomes a single entry.
		if (!f.isDirectory()) {
			String filename = base + f.getName();

			// Entry names always use '/'. On Windows, base "a/" and file "b.jar" give
			// the entry "a/b.jar".
			filename = filename.replace(File.separatorChar, '/');
			filename = filename.replace('\\', '/');
			ZipEntry e = new ZipEntry(filename);
			
			// This must come before putNextEntry, because the entry's method is read when its
			// header is written.
			setCompressionMethod(e);
			os.putNextEntry(e);
			FileInputStream fs = new FileInputStream(f);
			ZipUtilities.append(fs, os);
			fs.close();
		} else {
			// Recurse into sub-directories
			java.io.File[] kids = f.listFiles();
			for (int i = 0; i < kids.length; i++) {
				zipOne(os, kids[i], base + f.getName() + "/");
				// After each child, the status falls back to this directory's name.
				StatusMarker.currentFile = f.getName();
			}
		}
	}

	/**
	 * zipDirectory
	 * 
	 * Creates a ZIP file from the contents of a directory.
	 * 
	 * @param libraryDirectory
	 * @param targetZipFile
	 * @throws Exception
	 */
	public static void zipDirectory(File libraryDirectory, File targetZipFile)
			throws Exception {
		Object[] params = { libraryDirectory, targetZipFile };
		String METHOD = "zipDirectory(File libraryDirectory, File targetZipFile)";

		try {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(
					targetZipFile));
			try {
			ArrayList files = new ArrayList(Arrays.asList(libraryDirectory
					.listFiles()));
			// Entries get the bare file name with no folder path. Two files with the same name in
			// different subdirectories make ZipOutputStream throw a ZipException for a duplicate
			// entry.
			addFilesToZip(files, zos);
			zos.flush();
			} finally {
			zos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed and the same exception is rethrown unchanged.
			throw e;
		}
	}

	/**
	 * Based on fileName, set the compression method.
	 */
	private static void setCompressionMethod(ZipEntry zipEntry) {
		String fileName = zipEntry.getName();

		for (int i = 0; i < DO_NOT_COMPRESS_LIST.length; i++) {
			if (fileName.endsWith(DO_NOT_COMPRESS_LIST[i])) {
				zipEntry.setMethod(ZipEntry.STORED);
			}
		}

		zipEntry.setMethod(ZipEntry.DEFLATED);
	}

	/**
	 * addFilesToZip
	 * 
	 * Utility method to add files to a ZIP file.
	 * 
	 * @param files
	 * @param zos
	 * @throws IOException
	 */
	private static void addFilesToZip(ArrayList files, ZipOutputStream zos)
			throws IOException {
		Object[] params = { files, zos };
		String METHOD = "addFilesToZip(ArrayList files, ZipOutputStream zos)";

		Iterator iter = files.iterator();
		File file = null;
		FileInputStream fis = null;
		byte[] buffer = new byte[4096];
		int length = 0;

		while (iter.hasNext()) {
			file = (File) iter.next();
			if (!file.isDirectory()) {
				fis = new FileInputStream(file);
				try {
				String filename = file.getName();
				filename = filename.replace('/', File.separatorChar);
				filename = filename.replace('\\', File.separatorChar);
				zos.putNextEntry(new ZipEntry(filename));
				System.out.println(filename);
				StatusMarker.currentFile = filename;
				// For a non-empty buffer read never returns 0, so this stops only at end of file.
				while ((length = fis.read(buffer)) > 0) {
					zos.write(buffer, 0, length);
				}

				} finally {
				fis.close();
				}
				// Each entry is closed before the next putNextEntry.
				zos.closeEntry();
			} else {
				// Now add any files in the sub directory.
				ArrayList kids = new ArrayList(Arrays.asList(file.listFiles()));
				addFilesToZip(kids, zos);
			}
		}
	}

	/**
	 * unzipFilesIntoDirectory
	 * 
	 * Utility method to unzip the entries of an archive into a directory.
	 * 
	 * @param compressedFilePath
	 * @param directoryPath
	 * @throws Exception
	 */
	public static void unzipFilesIntoDirectory(String compressedFilePath,
			String directoryPath) throws Exception {
		Object[] params = { compressedFilePath, directoryPath };

		try {
			ZipEntry entry = null;

			URL zipUrl = new java.io.File(compressedFilePath).toURL();
			ZipInputStream in = new ZipInputStream(zipUrl.openStream());
			try {

			while ((entry = in.getNextEntry()) != null) {
				String filename = entry.getName();

				// A name containing "eclipse" or "migration" anywhere in its path, directories
				// included, is skipped entirely.
				if ((filename.contains("eclipse"))
						|| (filename.contains("migration"))
						|| (filename.contains("eclipse"))) {
					StatusMarker.currentFile = "IGNORED ->" + filename;
					continue;
				}

				StatusMarker.currentFile = filename;
				// This adds 15 ms per extracted entry. For example, 1000 entries add about 15
				// seconds.
				Thread.sleep(15);
				filename = filename.replace('/', File.separatorChar);
				filename = filename.replace('\\', File.separatorChar);
				File f = new File(directoryPath, filename);

				// Skip entries that would resolve outside the target directory
				String targetRoot = new File(directoryPath).getCanonicalPath()
						+ File.separator;
				if (!f.getCanonicalPath().startsWith(targetRoot)) {
					StatusMarker.currentFile = "IGNORED ->" + filename;
					continue;
				}

				if (entry.isDirectory()) {
					// Directory entry
					if (!f.exists()) {
						f.mkdirs();
					}
				} else {
					// File (not directory)
					if (f.getParent() != null) {
						File parent = new File(f.getParent());

						// created if necessary
						if (!parent.exists()) {
							parent.mkdirs();
						}
					}

					// extracted to disk
					byte[] b = new byte[16384];
					int len;
					OutputStream os = new FileOutputStream(new File(
							directoryPath, filename));
					try {

					// Here read returns -1 at the end of the current entry, not at the end of the
					// archive.
					while ((len = in.read(b)) != -1) {
						os.write(b, 0, len);
					}
					} finally {
					os.close();
					}
				}

				// The entry is closed so getNextEntry starts cleanly at the next one.
				in.closeEntry();
			}

			} finally {
			in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

}
