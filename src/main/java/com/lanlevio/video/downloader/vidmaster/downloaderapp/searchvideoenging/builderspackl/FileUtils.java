package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import java.io.File;

/**
 * File helpers for the galleries and the thumbnail cache.
 */
public class FileUtils {

    /**
     * A number made from the text, used to name cache files.
     */
    public static long getFastHash(String text) {
        // Seed, then hash = 31 * hash + char, wrapping on overflow. For example, "a" gives 31 *
        // 1125899906842597 + 97 = 34902897112120604.
        long hash = 1125899906842597L;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Renames the file at path to newName in the same folder.
     */
    public static boolean renameTarget(String path, String newName) {
        File file = new File(path);
        // Failure is reported by returning false rather than throwing; newName is taken as a bare
        // name in the same folder.
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * Deletes a file, or a folder with all its contents.
     */
    public static boolean deleteTarget(String path) {
        File target = new File(path);
        // listFiles is null for a plain file or an unreadable folder, so then only the target
        // itself is deleted.
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTarget(child.getAbsolutePath());
            }
        }
        // Children go first because a folder must be empty to be deleted. The result reports only
        // the target.
        return target.delete();
    }
}
