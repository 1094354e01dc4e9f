/*
 * Packs a directory tree into a zip file and unpacks a zip file into a directory. zip walks the
 * tree recursively through zipOne and names each entry by its path below the source directory.
 * zipDirectory walks it through addFilesToZip and names each entry by the bare file name, so the
 * subdirectory structure is dropped. Both open the output stream once, hand it down the recursion,
 * and close it in a finally block whether the walk ends or fails. Unpacking reads the entries one
 * by one and refuses any entry whose canonical path lies outside the target directory.
 */
package com.ibm.bspace.admin.helpers;

import com.ibm.wbi.utils.configservice.WBIConfigException;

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

public class ZipUtilities {

    /**
     * Used as the source class on every entering, exiting and logp call below.
     */
    private final static String CLASSNAME = ZipUtilities.class.getSimpleName();

    /*
     * Extensions of files that are already compressed archives.
     */
    public static final String[] DO_NOT_COMPRESS_LIST = { ".zip", ".jar", ".ear", ".war", ".rar" };

    /**
     * Copies in to out until end of stream and reports an I/O failure as false instead of
     * throwing. With a null out, the input is only read and discarded. Neither stream is closed
     * here, so the caller owns both; zipOne relies on this to keep writing later entries to the
     * same ZipOutputStream.
     */
    public static boolean append(InputStream in, OutputStream out) {
        try {
            // read the contents of the entry
            byte[] buf = new byte[8192];
            int size;
            // read returns -1 only at end of stream, and only the first size bytes of buf are
            // valid on each pass.
            while ((size = in.read(buf)) != -1) {
                if (out != null) {
                    out.write(buf, 0, size);
                }
            }
            return true;
        } catch (IOException ex) {
            return false;
        } // try
    } // append

    /**
     * Same as the three-argument form, with separator conversion turned on.
     */
    public static void zip(String file, String dir) throws WBIConfigException {
        zip(file, dir, true);
    }

    /**
     * Zips the contents of the directory with the given name (dir) into the zip file with the
     * given name (file), keeping the relative paths of the entries
     * @param file
     * @param dir
     * @param convertFileSeparatorChar
     * @throws WBIConfigException
     */
    public static void zip(String file, String dir, boolean convertFileSeparatorChar)
                                                                                    throws WBIConfigException {

        Object params[] = { file, dir };
        final String METHOD = "zip(File libraryDirectory, File targetZipFile)";
        BSpaceConfigLogger.entering(CLASSNAME, METHOD, params);

        try {

            // Write the zip file
            ZipOutputStream os = new ZipOutputStream(new FileOutputStream(file));
            // Closing in finally writes the zip's central directory after a successful walk and
            // releases the file handle after a failed one.
            try {
            File f = new File(dir);
            // Only the children of dir are passed down, with an empty base, so dir's own name is
            // never part of an entry: for dir "/data" holding "conf/x.xml", the entry is
            // "conf/x.xml".
            ArrayList files = new ArrayList(Arrays.asList(f.listFiles()));
            Iterator iter = files.iterator();
            while (iter.hasNext()) {
                File nextFile = (File) iter.next();
                zipOne(os, nextFile, "", convertFileSeparatorChar);
            }

            } finally {
                os.close();
            }

        } catch (IOException e) {
            throw new WBIConfigException(e);
        }

        // Reached only on success; an IOException leaves through the throw above without an exit
        // record.
        BSpaceConfigLogger.exiting(CLASSNAME, METHOD);

    } // zip

    /**
     * A plain file becomes one entry named base plus its name. A directory adds no entry of its
     * own and only recurses into its children, so an empty directory leaves no trace in the zip.
     */
    private static void zipOne(ZipOutputStream os, File f, String base, boolean convertFileSeparatorChar)
                                                                                                         throws IOException {
        if (!f.isDirectory()) {
            String filename = base + f.getName();

            // Both kinds of slash become the platform separator, so "conf/x.xml" is stored as
            // "conf\x.xml" on Windows and stays "conf/x.xml" on Unix-like systems.
            if (convertFileSeparatorChar) {
                filename = filename.replace('/', File.separatorChar);
                filename = filename.replace('\\', File.separatorChar);
            }

            ZipEntry e = new ZipEntry(filename);

            // set the compression method of the entry
            setCompressionMethod(e);

            // putNextEntry writes the header with the method already set on e, which is why
            // setCompressionMethod runs before it. It also closes the previous entry, so no
            // closeEntry call is needed between files.
            os.putNextEntry(e);
            FileInputStream fs = new FileInputStream(f);
            boolean copied = append(fs, os);
            // The file stream is closed before the copy result is checked, so a failed copy still
            // releases the handle before the IOException is thrown.
            fs.close();
            if (!copied) {
                throw new IOException("Error copying " + f.getPath());
            }
        } else {
            File[] kids = f.listFiles();
            for (int i = 0; i < kids.length; i++) {
                // The prefix grows with depth: a file in conf/sub is named "conf/sub/" plus its
                // file name.
                zipOne(os, kids[i], base + f.getName() + "/", convertFileSeparatorChar);
            }
        }
    }

    /**
     * Zips all files below the given directory (libraryDirectory) into targetZipFile, each entry
     * named by its file name only
     * 
     * @param libraryDirectory
     * @param targetZipFile
     * @throws WBIConfigException
     */
    public static void zipDirectory(File libraryDirectory, File targetZipFile)
                                                                              throws WBIConfigException {

        Object params[] = { libraryDirectory, targetZipFile };
        final String METHOD = "zipDirectory(File libraryDirectory, File targetZipFile)";
        BSpaceConfigLogger.entering(CLASSNAME, METHOD, params);

        try {

            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(targetZipFile));
            try {

            // Entry names are bare file names, so two files with the same name in different
            // subdirectories give a duplicate entry. ZipOutputStream rejects it with a
            // ZipException, which is caught below and wrapped like any other failure.
            ArrayList files = new ArrayList(Arrays.asList(libraryDirectory.listFiles()));

            addFilesToZip(files, zos);

            zos.flush();

            } finally {
                zos.close();
            }

        } catch (Exception e) {
            // Any exception, not only IOException, is printed to standard error and rethrown
            // wrapped with its cause.
            e.printStackTrace();
            throw new WBIConfigException("Error zipping file", e);
        }

        BSpaceConfigLogger.exiting(CLASSNAME, METHOD);

    }

    /**
     * Called from zipOne after the entry name is final and before putNextEntry, because the stream
     * reads the method from the entry when it writes the header.
     */
    private static void setCompressionMethod(ZipEntry zipEntry) {

        String fileName = zipEntry.getName();

        for (int i = 0; i < DO_NOT_COMPRESS_LIST.length; i++) {
            if (fileName.endsWith(DO_NOT_COMPRESS_LIST[i])) {
                zipEntry.setMethod(ZipOutputStream.STORED);
            }
        }

        // the entry always ends up DEFLATED
        zipEntry.setMethod(ZipOutputStream.DEFLATED);

    }

    /**
     * Writes each plain file in files as one entry named by its file name alone and recurses into
     * directories with their children, logging each path at FINER. Each recursion level allocates
     * its own buffer.
     */
    private static void addFilesToZip(ArrayList files, ZipOutputStream zos) throws IOException {

        Object params[] = { files, zos };
        final String METHOD = "addFilesToZip(ArrayList files, ZipOutputStream zos)";
        BSpaceConfigLogger.entering(CLASSNAME, METHOD, params);

        final Iterator iter = files.iterator();
        File file = null;
        FileInputStream fis = null;
        byte[] buffer = new byte[4096];
        int length = 0;

        while (iter.hasNext()) {
            file = (File) iter.next();
            BSpaceConfigLogger.logp(java.util.logging.Level.FINER, CLASSNAME, METHOD,
                                    "File is " + file.getAbsolutePath());

            if (!file.isDirectory()) {

                fis = new FileInputStream(file);
                // The input is closed in finally even if writing fails, while closeEntry runs only
                // after a complete copy.
                try {

                String filename = file.getName();
                filename = filename.replace('/', File.separatorChar);
                filename = filename.replace('\\', File.separatorChar);

                // No compression method is set here, so these entries take the stream's default.
                zos.putNextEntry(new ZipEntry(filename));

                while ((length = fis.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }

                } finally {
                    fis.close();
                }
                zos.closeEntry();
            } else {
                ArrayList kids = new ArrayList(Arrays.asList(file.listFiles()));
                addFilesToZip(kids, zos);
            }
        }

        BSpaceConfigLogger.exiting(CLASSNAME, METHOD);

    }

    /**
     * Extracts every entry below directoryPath, creating directories as needed and overwriting
     * files that already exist.
     */
    public static void unzipFilesIntoDirectory(String compressedFilePath, String directoryPath)
                                                                                               throws Exception {

        Object params[] = { compressedFilePath, directoryPath };
        BSpaceConfigLogger.entering(CLASSNAME, "unzipFilesIntoDirectory", params);

        try {
            ZipEntry entry = null;
            URL zipUrl = (new File(compressedFilePath)).toURL();
            ZipInputStream in = new ZipInputStream(zipUrl.openStream());
            try {
            String destPath = new File(directoryPath).getCanonicalPath();
            // The trailing separator keeps sibling directories out: with destPath "/opt/out", an
            // entry that resolves to "/opt/out2/a" fails the prefix "/opt/out/", while
            // "/opt/out/a" passes.
            String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
            while ((entry = in.getNextEntry()) != null) {
                String filename = entry.getName();
                BSpaceConfigLogger.logp(java.util.logging.Level.FINER, CLASSNAME,
                                        "unzipFilesIntoDirectory", "extracting [file: " + filename
                                                                   + "]");

                // Both kinds of separator become the platform one before the path is built, so
                // "conf\x.xml" and "conf/x.xml" land in the same place and the canonical check
                // sees the real target.
                filename = filename.replace('/', File.separatorChar);
                filename = filename.replace('\\', File.separatorChar);

                final File f = new File(directoryPath, filename);

                // reject entries that would be written outside the target directory
                String entryPath = f.getCanonicalPath();
                // An entry that resolves to the directory itself is allowed. One that escapes,
                // such as "../x", aborts the whole extraction and leaves files already written in
                // place.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPrefix)) {
                    throw new IOException("Zip entry outside of target directory: " + entry.getName());
                }

                // Directory entries only create the directory; archives without them still
                // extract, because each file's parents are created below.
                if (entry.isDirectory()) {
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                } else {
                    // create the required parent directories
                    if (f.getParent() != null) {
                        final File parent = new File(f.getParent());
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                    }
                    // copy the file
                    byte[] b = new byte[16384];
                    final java.io.OutputStream os = new java.io.FileOutputStream(new File(
                                                                                          directoryPath,
                                                                                          filename));

                    try {
                    int len;
                    // A read on ZipInputStream ends at the end of the current entry, not of the
                    // archive, so this loop copies exactly one file.
                    while ((len = in.read(b)) != -1) {
                        os.write(b, 0, len);
                    }
                    } finally {
                        os.close();
                    }
                }
                // Skips any unread rest of this entry so that getNextEntry starts at the next
                // header.
                in.closeEntry();
            }

            } finally {
                in.close();
            }

        } catch (Exception e) {
            // The exception is printed and rethrown unchanged, so the exit is logged only when no
            // exception occurred.
            e.printStackTrace();
            throw e;
        }
        BSpaceConfigLogger.exiting(CLASSNAME, "unzipFilesIntoDirectory");
    }

}
