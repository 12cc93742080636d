/*
 * Room database implementation with a single notifications table. createOpenHelper wires in a
 * delegate that creates, drops and validates that table, then builds the platform open helper from
 * the configuration. On each open, the delegate stores the connection and starts the invalidation
 * tracker, which watches only notifications. The DAO is created lazily, once per database
 * instance.
 */
package com.renmebex.app.manager.datasources.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.NotificationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Volatile, so the unlocked first check in notificationDao sees a DAO that another thread has
     * fully built.
     */
    public volatile NotificationDao _notificationDao;

    /**
     * Builds the open helper from config, with the schema delegate attached through the open callback.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 19, the version that SchemaVerifier, the first delegate, gives.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the primary key, and the columns marked NOT NULL here are the ones
                // validated as notNull below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `content` TEXT, `date` INTEGER NOT NULL, `wasRead` INTEGER NOT NULL, `data` TEXT, `company` TEXT, `username` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // This runs on every open, not only on first creation, so each opened connection
                // is handed to the tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Compares the expected notifications table with the one found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
                // The arguments are name, SQL type, notNull, position in the primary key and
                // default value. Only id has key position 1, matching PRIMARY KEY(`id`); a 0 marks
                // a column outside the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                columns.put("wasRead", new TableInfo.Column("wasRead", "INTEGER", true, 0, null, 1));
                columns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                columns.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
                columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                // The expected table has no foreign keys and no indices, so an existing table that
                // has either fails validation.
                TableInfo expected = new TableInfo("notifications", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "notifications");
                // On a mismatch, the message prints both the expected and the found table
                // descriptions so the difference can be read from the error.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "notifications(com.renmebex.app.manager.models.NotificationModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d1bc1906d4d27c29f4ddc5606b3cb294", "d1bc1906d4d27c29f4ddc5606b3cb294");

        Context context = config.context;
        String str = config.name;
        // The configured name becomes the helper's database name, and the callback above handles
        // creation, opening and validation.
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(_openCallback).build());
    }

    @Override
    public void clearAllTables() {
        // Removes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `notifications`");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so this returns an empty list and the next method
        // returns an empty set.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // NotificationDao needs no type converters, hence the empty list.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);

        // There are no shadow tables or views, so notifications is the only tracked table.
        return new InvalidationTracker(this,
            _shadowTablesMap, _viewTables, "notifications");
    }

    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            // Takes the lock only while the field is still null, then checks again so that two
            // threads arriving together create just one DAO.
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDao(this);
                }
                return _notificationDao;
            }
        }
    }
}
