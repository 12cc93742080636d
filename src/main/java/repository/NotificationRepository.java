package repository;

import android.content.Context;

import dao.NotificationDao;

/**
 * The stored push messages: the DAO of the table notifications and the last id per company and
 * user.
 */
public final class NotificationRepository {
    public final NotificationDao dao;

    public NotificationRepository(Context context) {
        this.dao = new NotificationDao(context);
    }

    public final int getLastId(String company, String username) {
        return this.dao.getLastId(company, username);
    }
}
