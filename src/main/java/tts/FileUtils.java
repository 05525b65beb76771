/*
 * Two static helpers for files on disk. delete removes a path depth first, children before the
 * folder that holds them. unzip writes each zip entry beneath a target folder, after checking that
 * the entry's canonical path stays inside that folder.
 */
package tts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file or a folder with all it holds; a missing path is ignored. */
    static void delete(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles gives null for a plain file or a missing path, so the recursion ends there and
        // only delete is tried.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The result is ignored: a child that cannot be deleted leaves its folder in place, with
        // no error raised.
        file.delete();
    }

    /** Extracts every entry of the zip under targetDir, creating folders as needed. */
    static void unzip(String zipPath, String targetDir) throws IOException {
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(targetDir, entry.getName());
                // Both sides get a trailing separator so that a sibling folder does not count as
                // inside: with base /data/x/, an entry ../x2/a resolves to /data/x2/a/ and is
                // rejected.
                String base = new File(targetDir).getCanonicalPath() + File.separator;
                if (!(out.getCanonicalPath() + File.separator).startsWith(base)) {
                    // An entry outside the target stops the whole extraction; entries already
                    // written stay on disk.
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made for files too, since a zip need not list a folder entry
                // before its files.
                out.getParentFile().mkdirs();
                // An existing file is overwritten, and both streams are closed after each entry.
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
