package com.renmebex.app.manager.datasources.database;

import android.content.Context;

import dao.NotificationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.c_2;
import o1.k_2;
import o1.x_2;

import qb.s_2;

import s1.d_2;

import app.schema.SchemaVerifier;

import t1.g_2;

public final class Database_Impl extends Database {
    public volatile NotificationDao _notificationDao;

    /**
     * Builds the open helper from config, with SchemaVerifier attached through the open callback.
     */
    @Override
    public d_2 d(c_2 config) {
        x_2 _openCallback = new x_2(config, new SchemaVerifier(this));

        Context context = config.a;
        s_2.k("context", context);
        String str = config.b;
        ((r6.d_2) config.c).getClass();
        return new g_2(context, str, _openCallback, false, false);
    }

    @Override
    public List e(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are registered, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public Set g() {
        return new HashSet();
    }

    @Override
    public Map h() {
        HashMap _typeConvertersMap = new HashMap();
        // NotificationDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public k_2 c() {
        HashMap _columnsNotifications = new HashMap(0);
        HashMap _foreignKeysNotifications = new HashMap(0);

        return new k_2(this,
            _columnsNotifications, _foreignKeysNotifications, "notifications");
    }

    /**
     * Lazy creation with a double check. The volatile field lets the unlocked read see a fully
     * built DAO. The lock ensures only one instance is ever created.
     */
    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDao(this);
                }
                return _notificationDao;
            }
        }
    }
}
