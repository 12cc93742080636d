/*
 * Stores and reads NotificationModel rows in the notifications table through the RoomDatabase
 * passed to the constructor. Writes run prepared Room statements inside a transaction. Reads build
 * a RoomSQLiteQuery, run it through DBUtil and map each cursor row to a NotificationModel. Each
 * query, statement and cursor acquired here is released in a finally block, so a failing step does
 * not leave them held.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmebex.app.manager.models.NotificationModel;

import java.util.ArrayList;

/**
 * The Room DAO implementation of the table notifications of the received push messages, in the
 * form Room generates it (this build runs no annotation processor); Database_Impl creates it.
 */
public final class NotificationDao {
    public final RoomDatabase database;
    /**
     * The column order in createQuery fixes the bind indexes, from 1 for id through 10 for
     * username. Inserting a model whose id already exists replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<NotificationModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`title`,`message`,`content`,`date`,`wasRead`,`data`,`company`,`username`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getType());
                // Text fields may be null, and bindText stores SQL NULL for them; for example, a
                // null title binds NULL at index 3.
                bindText(stmt, 3, value.getTitle());
                bindText(stmt, 4, value.getMessage());
                bindText(stmt, 5, value.getContent());
                stmt.bindLong(6, value.getDate());
                stmt.bindLong(7, value.getWasRead());
                bindText(stmt, 8, value.getData());
                bindText(stmt, 9, value.getCompany());
                bindText(stmt, 10, value.getUsername());
            }
        };
        // One compiled DELETE is shared across calls and must be acquired and released around each
        // use.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notifications";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public void insert(NotificationModel model) {
        // The insert commits only if setTransactionSuccessful runs. If an exception skips it,
        // endTransaction in the finally block rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction, so it goes back to the pool only
            // once the delete has been committed or rolled back.
            deleteAllStatement.release(statement);
        }
    }

    /** The rows of one company and user, in the order they were stored. */
    public ArrayList<NotificationModel> getAll(String company, String username) {
        // The two placeholders are filled in order: index 1 is company and index 2 is username.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE company = ? AND username = ?", 2);
        query.bindString(1, company);
        query.bindString(2, username);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            ArrayList<NotificationModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new NotificationModel(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                        text(cursor, "title"),
                        text(cursor, "message"),
                        text(cursor, "content"),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "wasRead")),
                        text(cursor, "data"),
                        text(cursor, "company"),
                        text(cursor, "username")));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // A NULL column comes back as null rather than as the cursor's string form.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * The highest id stored, 0 when there is none. The id is the key of the whole table, so the
     * rows of every company and user count, and the next id never replaces another user's row.
     */
    public int getLastId(String company, String username) {
        // The query takes no arguments. The method reads the first column of the first result row,
        // and returns 0 if the cursor has no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM notifications", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
