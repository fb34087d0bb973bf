/*
 * Keeps the saved-photo library in a SQLite file. The constructor opens the file writable, which
 * runs onCreate to make table PHOTO the first time. addPhoto inserts one path, and loadPhotos
 * reads every row back as a PhotoItem.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo library: table PHOTO holds the path of each saved photo.
 */
public class ToolbarHelper extends SQLiteOpenHelper {
    public final SQLiteDatabase db;

    public ToolbarHelper(Context context) {
        super(context, "photo_library.db", null, 1);
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PHOTO (ID INTEGER PRIMARY KEY AUTOINCREMENT, URL TEXT)");
    }

    /**
     * Does nothing, so raising the version passed to super leaves the table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addPhoto(String url) {
        ContentValues values = new ContentValues();
        values.put("URL", url);
        // Returns the new row id, or -1 if the insert fails.
        return db.insert("PHOTO", null, values);
    }

    public List<PhotoItem> loadPhotos() {
        List<PhotoItem> photos = new ArrayList<>();
        // Rows come back in ascending ID order, and AUTOINCREMENT ids only grow, so this is the
        // order they were added. An empty table gives an empty list.
        try (Cursor cursor = db.query("PHOTO", new String[] {"ID", "URL"}, null, null, null, null, "ID")) {
            while (cursor.moveToNext()) {
                photos.add(new PhotoItem(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return photos;
    }
}
