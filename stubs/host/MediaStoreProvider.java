/*
 * Stand-in for the device's media store, which the host (Robolectric) lacks: register it under the
 * "media" authority. It answers video queries (path LIKE a pattern) from the files under Download/,
 * each with its path's hash as id; it deletes by id; and a create_delete_request call gives a
 * PendingIntent whose intent carries the request's URIs, where the device would ask the user.
 */
package host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class MediaStoreProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    private static List<File> files() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    private static long id(File file) {
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // The one selection the app makes: its path LIKE the first argument.
        Pattern like = Pattern.compile(Pattern.quote(selectionArgs[0]).replace("%", "\\E.*\\Q"));
        for (File file : files()) {
            if (!like.matcher(file.getAbsolutePath()).matches()) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id(file); break;
                    case MediaStore.MediaColumns.DATA: row[i] = file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.TITLE: row[i] = file.getName().replaceFirst("\\.[^.]*$", ""); break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Ignores the selection, unlike the platform media store: only the id in the URI's last
        // segment picks a file, and at most one is deleted.
        for (File file : files()) {
            if (String.valueOf(id(file)).equals(uri.getLastPathSegment()) && file.delete()) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Intent intent = new Intent(method);
        intent.setClipData(extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds nothing and returns null, whereas the platform media store inserts a row and
        // returns its URI.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and returns 0, whereas the platform media store updates matching rows
        // and counts them.
        return 0;
    }
}
