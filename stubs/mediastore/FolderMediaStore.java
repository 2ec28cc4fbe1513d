/*
 * Stand-in for the device's media store (authority "media"), for the start and the tests under
 * Robolectric; not part of the app. See README.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Lists the images and videos found under one folder, in tables with the media store's column
 * names (_id, _data, bucket_display_name, _display_name), and answers queries on
 * content://media/.../images/... and .../video/... from them.
 */
public class FolderMediaStore extends ContentProvider {

    /** The folder it lists; set before the provider is created. */
    public static File root;

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                    + " bucket_display_name TEXT, _display_name TEXT)");
        }
        if (root != null) {
            scan(root);
        }
        return true;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String table = name.matches(".*\\.(jpe?g|png|gif|webp)") ? "images"
                    : name.matches(".*\\.(mp4|3gp|mkv|webm)") ? "video" : null;
            if (table != null) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("bucket_display_name", dir.getName());
                values.put("_display_name", file.getName());
                db.insert(table, null, values);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String table = uri.getPathSegments().contains("video") ? "video" : "images";
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
