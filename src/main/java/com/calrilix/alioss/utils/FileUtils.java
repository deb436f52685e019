/*
 * Copies the content behind a Uri into a file at the external storage root, named after the last
 * segment of the Uri path. getFilePathFromURI returns that file's absolute path, or null if there
 * is no name or the copy fails.
 */
package com.calrilix.alioss.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Any IOException is logged and false is returned; a partial or empty file can remain.
     */
    public static boolean copy(Context context,Uri uri,File file){
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            if(is == null) {
                return false;
            }
            OutputStream os;
            try {
                os = new FileOutputStream(file);
            } catch (IOException e) {
                // The input stream is closed here because the finally block below is never reached
                // when the output file cannot be opened.
                is.close();
                throw e;
            }
            byte[] buffer = new byte[1024];
            try {
                int length = is.read(buffer, 0, buffer.length);
                // The data is copied in 1024-byte chunks until read returns 0 or -1.
                while (length > 0) {
                    os.write(buffer, 0, length);
                    length = is.read(buffer, 0, buffer.length);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether the loop finished or threw.
                os.close();
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getFileName(Uri uri) {

        if (uri == null) {
            return null;
        }

        String fileName = null;
        String path = uri.getPath();

        // A path of /docs/a.jpg gives a.jpg, and a path ending in a slash gives an empty name. A
        // path with no slash leaves the name null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }

        return fileName;

    }

    //      将uri内容复制到外部存储并返回文件路径
    public static String getFilePathFromURI(Context context, Uri uri) {
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            // An existing file with the same name is overwritten, because FileOutputStream
            // truncates it.
            File copyFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileName);
            // The path is returned only when the copy succeeded.
            if (copy(context,uri,copyFile)) {
                return copyFile.getAbsolutePath();
            }
        }

        return null;
    }
}
