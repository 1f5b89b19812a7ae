/*
 * Saves bitmaps to files or to the device photo album, and resolves image URIs back to file paths.
 * saveViewToAlbum renders a view with viewToBitmap and passes it to saveBitmapToAlbum. Below
 * Android Q, that method writes a file into the public DCIM folder through saveBitmapToFile and
 * createFile. From Q on, it inserts a MediaStore row and streams the image into it. uriToFilePath
 * handles file URIs directly and content URIs by provider authority, querying MediaStore for the
 * data column when needed. Most failures are reported as false or null rather than thrown.
 */
package utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import toast.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class ImageUtils {

    public static Boolean createDirectory(File directory) {
        if (directory == null) return false;
        // An existing path counts as success only if it is a directory. Otherwise the missing
        // directories are created.
        return directory.exists() ? directory.isDirectory() : directory.mkdirs();
    }

    /**
     * With recreate false, an existing path is accepted only if it is a regular file. With
     * recreate true, it is deleted and created again, and a failed delete returns false. Missing
     * parent directories are created first.
     */
    public static Boolean createFile(File file, Boolean recreate) {
        if (file == null) return false;
        if (file.exists()) {
            if (!recreate) return file.isFile();
            if (!file.delete()) return false;
        }
        if (!createDirectory(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null, recycled or zero-sized bitmap counts as empty.
     */
    public static Boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    public static Boolean hasStoragePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static Boolean saveBitmapToFile(Bitmap bitmap, File output, Bitmap.CompressFormat format, int quality, Boolean recycle) {
        if (isEmptyBitmap(bitmap)) {
            Log.e("ImageUtils", "bitmap is empty.");
            return false;
        }
        if (bitmap.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
            return false;
        }
        // recreate is true here, so any existing file at output is overwritten.
        if (!createFile(output, true)) return false;

        OutputStream fos = null;
        boolean result = false;

        try {
            fos = new BufferedOutputStream(new FileOutputStream(output));
            // If compress fails it returns false, and that becomes the method's result. Lossless
            // formats such as PNG ignore quality.
            result = bitmap.compress(format, quality, fos);
            // Recycling happens only after compress, so the pixels are still valid while being
            // written. When recycle is true, the caller must not use the bitmap afterwards.
            if (recycle && !bitmap.isRecycled()) bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException ignored) {
                //  no action
            }
        }
        return result;
    }

    public static Uri saveBitmapToAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, Boolean recycle, boolean isSilence) {
        // The name joins the current time in milliseconds, the quality and the format's enum name,
        // for example <millis>_100.PNG.
        String fileName = "" + System.currentTimeMillis() + "_" + quality + "." + format;
        OutputStream fos = null;
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Without WRITE_EXTERNAL_STORAGE the method returns null before the bitmap is written
            // or recycled.
            if (!hasStoragePermission(context)) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(directory, fileName);
            if (!saveBitmapToFile(bitmap, file, format, quality, recycle)) return null;
            if (file.exists()) {
                uri = Uri.parse("file://" + file.getAbsolutePath());
                if (!isSilence) {
                    // The media-scanner broadcast makes the new file visible to gallery apps. In
                    // silent mode the file is saved without it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    ToastUtils.show("保存成功");
                }
            }
            return uri;
        } else {
            Uri contentUri;
            // The external image collection is used when external storage is mounted, and the
            // internal one otherwise.
            if (Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.JPEG ? "image/jpeg"
                    : format == Bitmap.CompressFormat.PNG ? "image/png" : "image/webp");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            // IS_PENDING 1 hides the row from other apps while the bytes are written. It is set
            // back to 0 only after compress succeeds.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            uri = context.getContentResolver().insert(contentUri, values);
            if (uri == null) return null;

            try {
                fos = context.getContentResolver().openOutputStream(uri);
                //注意：第三个参数为质量。
                if (!bitmap.compress(format, quality, fos)) throw new IOException("compress failed");
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
                if (!isSilence) {
                    ToastUtils.show("保存成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the inserted row on any failure keeps a pending entry from being left
                // in the album.
                context.getContentResolver().delete(uri, null, null);
                return null;
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
            }
            return uri;
        }
    }

    public static Uri saveViewToAlbum(Context context, Window window, View view,
                                      boolean isSilence) {
        // The view is rendered at its current laid-out size and saved as a PNG at quality 100. A
        // null view gives a null bitmap, which the pre-Q path rejects as empty.
        Bitmap bitmap = viewToBitmap(view);
        Uri uri = saveBitmapToAlbum(context, bitmap, Bitmap.CompressFormat.PNG, 100, true, isSilence);

        if (uri != null) {
            uri.buildUpon();
        }
        return uri;
    }

    public static String uriToFilePath(Context context, Uri uri) {
        if (uri == null)
            return null;

        String scheme = uri.getScheme();
        // A file URI carries the path directly.
        if ("file".equals(scheme)) {
            String imagePath = uri.getPath();
            return imagePath;
        }

        if ("content".equals(scheme)) {
            String imagePath;
            //  判断是否是externalProvider
            String authority = uri.getAuthority();
            // For the external storage documents provider, the part of the path after the colon is
            // taken as relative to external storage. For example, a path ending in
            // primary:DCIM/a.png gives <external storage>/DCIM/a.png.
            if (authority.startsWith("com.android.externalstorage")) {
                imagePath = Environment.getExternalStorageDirectory() + "/" + uri.getPath().split(":")[1];
                return imagePath;
            }
            String id;
            // For the media authority, the last path segment is taken as the row id, so a URI
            // ending in /42 gives 42.
            if (authority.equals("media")) {
                String str = uri.toString();
                id = str.substring(str.lastIndexOf('/') + 1);
            } else if (authority.startsWith("com.android.providers")) {
                // Document ids here have the form type:number, such as image:42, and the part
                // after the colon is used as the id.
                String wholeID = DocumentsContract.getDocumentId(uri);
                id = wholeID.split(":")[1];
            } else {
                id = "";
            }

            // The id is looked up in the external Files collection, and only the DATA column is
            // read.
            Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[] {MediaStore.MediaColumns.DATA}, "_id=?", new String[] {id}, null);
            if (cursor != null) {
                // If no row matches, the cursor stays before the first row, so getString throws
                // and the catch turns that into a null path.
                cursor.moveToFirst();
                try {
                    imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                } catch (Exception e) {
                    imagePath = null;
                } finally {
                    cursor.close();
                }
                return imagePath;
            }
        }

        return null;
    }

    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring does not change getWidth or getHeight, which come from the last layout. A view
        // that has not been laid out yet therefore yields null.
        view.measure(specWidth, specWidth);
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError ignored) {
                    return bitmap;
                }
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
            // The view draws itself onto the new bitmap through the canvas.
            view.draw(canvas);
        }
        return bitmap;
    }
}
