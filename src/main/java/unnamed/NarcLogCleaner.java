package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Removes the network request logs (NARC logs) that one part of the app keeps: the files of the log
 * of that name, a folder in the app's log folder.
 */
public final class NarcLogCleaner {

    private NarcLogCleaner() {
    }

    /** Deletes the files of log logName under logDirectory; returns how many were deleted. */
    public static int clean(Context context, String logName, File logDirectory) {
        final File[] files = new File(logDirectory, logName).listFiles();
        int removed = 0;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.delete()) {
                    removed++;
                }
            }
        }
        return removed;
    }
}
