/*
 * Inserts a row into the shared pictures collection and then streams the file's bytes into it.
 * When any step fails, a row that was already inserted is deleted, so no empty entry stays behind.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class MediaStoreSaver {
    /** Adds the image file to the media store's pictures: its uri there, or null when it fails. */
    public static Uri saveImage(ContentResolver resolver, File file, String extension) {
        // Lower-cased with Locale.US so that the name and type do not depend on the device locale.
        String type = extension.toLowerCase(Locale.US);
        ContentValues values = new ContentValues();
        // The time in milliseconds keeps the names of separate saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + "." + type);
        // jpg maps to the standard image/jpeg type; other extensions map directly, for example png
        // to image/png.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (type.equals("jpg") ? "jpeg" : type));
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                FileCopier.copy(in, out);
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }
}
