package com.renmebex.app.manager.datasources.database;

import dao.NotificationDao;

import o1.v_2;

/**
 * Declares the DAO accessors that Database_Impl implements.
 */
public abstract class Database extends v_2 {
    public abstract NotificationDao notificationDao();
}
