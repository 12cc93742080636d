/*
 * Abstract Room database whose only accessor returns the notification DAO.
 */
package com.renmebex.app.manager.datasources.database;

import dao.NotificationDao;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
    public abstract NotificationDao notificationDao();
}
