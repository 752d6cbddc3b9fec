package cn.galbezo.sports.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.galbezo.sports.application.SportApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The app's folders on external storage (one main folder with a sub-folder per use, e.g.
 * "galbezo", "Image_player", "sportsapp"), saving and sampled decoding of pictures, and the size
 * of what the app keeps there and in its cache.
 */
public class FileHelper {
    private static final String MAIN_FOLDER = "JoyBalls";

    public static String getMainFilePath() {
        return new File(Environment.getExternalStorageDirectory(), MAIN_FOLDER).getAbsolutePath();
    }

    /**
     * The sub-folder of the main folder with this name, created when missing.
     */
    public static File createFileDoc(String name) {
        File dir = new File(getMainFilePath(), name);
        dir.mkdirs();
        return dir;
    }

    public static String getFilePath(String name) {
        return createFileDoc(name).getAbsolutePath();
    }

    /**
     * Writes the bitmap into the named sub-folder (PNG when the name ends in .png, else JPEG);
     * null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, String dirName, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(createFileDoc(dirName), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean png = fileName.toLowerCase(Locale.US).endsWith(".png");
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes the picture at a power-of-two reduction that still covers the requested size, e.g.
     * a 4000x3000 photo for 270x270 is read at 1/8, 500x375.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A new file for the camera to write a photo to.
     */
    public static Uri getPhotoTargetUri() {
        return Uri.fromFile(new File(createFileDoc("camera"), System.currentTimeMillis() + ".jpg"));
    }

    /**
     * The file path behind a file: or media content: uri.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Size of the main folder plus the app's cache (where Glide keeps its pictures), e.g. "3.5M".
     */
    public static String getFileCache() {
        long size = getFolderSize(new File(getMainFilePath())) + getFolderSize(SportApplication.getInstance().getCacheDir());
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
