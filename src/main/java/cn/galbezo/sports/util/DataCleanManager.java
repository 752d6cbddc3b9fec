package cn.galbezo.sports.util;

import android.content.Context;

import java.io.File;

/**
 * Clearing of what the app keeps: its caches and given folders.
 */
public class DataCleanManager {

    /**
     * Deletes everything below the folder, and the folder itself when deleteThisPath is set.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        delete(new File(filePath), deleteThisPath);
    }

    private static void delete(File file, boolean deleteThis) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteThis) {
            file.delete();
        }
    }

    /**
     * Empties the internal and external caches and the given folders.
     */
    public static void cleanApplicationData(Context context, String... filePaths) {
        delete(context.getCacheDir(), false);
        if (context.getExternalCacheDir() != null) {
            delete(context.getExternalCacheDir(), false);
        }
        for (String filePath : filePaths) {
            deleteFolderFile(filePath, false);
        }
    }
}
