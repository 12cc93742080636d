package repository;

import android.content.Context;

import androidx.room.Room;

import com.renmebex.app.manager.datasources.database.Database;

import dao.NotificationDao;

/**
 * The stored push messages: the DAO of the table notifications in the app's Room database, opened
 * once, and the last id per company and user.
 */
public final class NotificationRepository {
    private static Database database;
    public final NotificationDao dao;

    public NotificationRepository(Context context) {
        synchronized (NotificationRepository.class) {
            if (database == null) {
                database = Room.databaseBuilder(context.getApplicationContext(), Database.class, "notifications_db")
                        .allowMainThreadQueries().build();
            }
        }
        this.dao = database.notificationDao();
    }

    public final int getLastId(String company, String username) {
        return this.dao.getLastId(company, username);
    }
}
