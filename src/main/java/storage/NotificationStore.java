/*
 * Keeps received push notifications as rows of one SQLite table. getInstance lazily builds a
 * single shared helper over the application context. onCreate builds the table the first time the
 * database file is opened, and save maps each notification field to its column and inserts one
 * row. Row ids come from AUTOINCREMENT, so every save adds a new row, even for a msg_id already
 * stored.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsaren.edaycome.xgcloud.model.XGNotification;

/**
 * Keeps the push notifications received while the app was in the background, in a table of a
 * local database.
 */
public class NotificationStore extends SQLiteOpenHelper {

    public static NotificationStore instance;

    public static synchronized NotificationStore getInstance(Context context) {
        if (instance == null) {
            // Built over the application context so the shared instance never holds on to an
            // activity; synchronized keeps two threads from each building one.
            instance = new NotificationStore(context.getApplicationContext());
        }
        return instance;
    }

    public NotificationStore(Context context) {
        // Schema version 1. onUpgrade is empty, so raising the version alone leaves the table as
        // it is.
        super(context, "notifications.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT,"
                + " content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(XGNotification notification) {
        ContentValues values = new ContentValues();
        values.put("msg_id", notification.getMsg_id());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getNotificationActionType());
        values.put("update_time", notification.getUpdate_time());
        // The writable database is opened lazily here; on the first call this creates the file and
        // runs onCreate before the insert.
        getWritableDatabase().insert("notification", null, values);
    }
}
