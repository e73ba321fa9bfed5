/*
 * Writes bitmaps to files or to the device photo album, and turns content uris back into readable
 * file paths. save compresses a bitmap into a given file. saveAlbum calls save and then sends a
 * media-scan broadcast below Android Q, and uses a pending MediaStore row from Q on.
 * getFileAbsolutePath resolves a uri to a path, copying the data into the cache directory when no
 * existing file path is found.
 */
package com.example.udaowuliu.utiles;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片保存到相册, 以及取回保存后的文件路径
 */
public class ImageSaveUtil {

    //是否有存储权限
    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //bitmap 写入文件
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Null or zero-sized bitmaps are rejected before any file is touched.
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return false;
        }
        File dir = file.getParentFile();
        // Parent directories are created on demand; false comes back only when they are missing
        // and mkdirs fails.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        boolean ret = false;
        try (OutputStream os = new FileOutputStream(file)) {
            ret = src.compress(format, quality, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With recycle true the bitmap is freed whether or not compression succeeded, so it must
        // not be drawn afterwards.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }

    //保存到相册, 返回图片的 uri, 失败返回 null
    public static Uri saveAlbum(Activity activity, Bitmap src, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Example: JPEG at quality 80 gives a name like <millis>_80.JPG, and PNG gives
        // <millis>_80.PNG.
        String suffix = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
        String fileName = System.currentTimeMillis() + "_" + quality + "." + suffix;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q, writing to the public DCIM folder needs the storage permission; without it
            // null is returned at once.
            if (!isGranted(activity)) {
                return null;
            }
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
            if (!save(src, destFile, format, quality, recycle)) {
                return null;
            }
            Uri uri = Uri.fromFile(destFile);
            // The scan broadcast makes the new file appear in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            return uri;
        }
        Uri table = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        // IS_PENDING 1 hides the row from other apps while the bytes are still being written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = activity.getContentResolver().insert(table, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = activity.getContentResolver().openOutputStream(uri)) {
            if (!src.compress(format, quality, os)) {
                throw new IOException("compress failed");
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            // Resetting IS_PENDING to 0 publishes the finished image.
            activity.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-created row is deleted, so no empty entry stays in the
            // album.
            activity.getContentResolver().delete(uri, null, null);
            return null;
        }
        // On Q and later the bitmap is recycled only after a successful save.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return uri;
    }

    //uri 转成文件的绝对路径; 媒体库给不出路径时复制一份到缓存目录
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File uris already carry the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Asks the provider for the DATA column; a provider that lacks it or throws leaves path
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reported path is used only if a file really exists there.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Otherwise the content is copied to <millis>_<last path segment>.jpg in the external
        // cache, or in the internal cache when external storage is unavailable; null is returned
        // if the copy fails.
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg");
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
