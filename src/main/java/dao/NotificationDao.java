package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renmebex.app.manager.models.NotificationModel;

import java.util.ArrayList;

/**
 * The table notifications of the received push messages, written by hand in place of the
 * Room-generated DAO (this build runs no annotation processor).
 */
public final class NotificationDao extends SQLiteOpenHelper {

    public NotificationDao(Context context) {
        super(context.getApplicationContext(), "notifications_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notifications (id INTEGER NOT NULL, type INTEGER NOT NULL, title TEXT, "
                + "message TEXT, content TEXT, date INTEGER NOT NULL, wasRead INTEGER NOT NULL, data TEXT, "
                + "company TEXT, username TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows of one company and user, in the order they were stored. */
    public ArrayList<NotificationModel> getAll(String company, String username) {
        ArrayList<NotificationModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT * FROM notifications WHERE company = ? AND username = ?", new String[]{company, username})) {
            while (cursor.moveToNext()) {
                list.add(new NotificationModel(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        cursor.getString(cursor.getColumnIndexOrThrow("content")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("wasRead")),
                        cursor.getString(cursor.getColumnIndexOrThrow("data")),
                        cursor.getString(cursor.getColumnIndexOrThrow("company")),
                        cursor.getString(cursor.getColumnIndexOrThrow("username"))));
            }
        }
        return list;
    }

    /** The highest id stored for the company and user, 0 when there is none. */
    public int getLastId(String company, String username) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT MAX(id) FROM notifications WHERE company = ? AND username = ?", new String[]{company, username})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void insert(NotificationModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("type", model.getType());
        values.put("title", model.getTitle());
        values.put("message", model.getMessage());
        values.put("content", model.getContent());
        values.put("date", model.getDate());
        values.put("wasRead", model.getWasRead());
        values.put("data", model.getData());
        values.put("company", model.getCompany());
        values.put("username", model.getUsername());
        getWritableDatabase().insert("notifications", null, values);
    }

    public void deleteAll() {
        getWritableDatabase().delete("notifications", null, null);
    }
}
