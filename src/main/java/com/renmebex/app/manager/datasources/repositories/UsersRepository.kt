/*
 * Handles the user both locally and remotely. Saving, clearing and the no-argument login use
 * AppDatabase.users. Credential login, fetching and updating the profile, and notification
 * settings go to UserDataService. Both login overloads report through an IDataListener.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.database.AppDatabase
import com.renmebex.app.manager.datasources.database.nodes.UserDatabase
import com.renmebex.app.manager.datasources.interfaces.IUserDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.UserDataService
import com.renmebex.app.manager.models.LoginModel
import com.renmebex.app.manager.models.LoginTokenModel
import com.renmebex.app.manager.models.NotificationDetailsModel
import com.renmebex.app.manager.models.SavePushDetailsResultModel
import com.renmebex.app.manager.models.UserModel

class UsersRepository: BaseRepository<IUserDataSource>(
    UserDataService()
), IUserDataSource {

    /**
     * This is the same node that BaseRepository.clearDatabase empties with clearAll, while clear
     * below calls clear instead.
     */
    private val database: UserDatabase = AppDatabase.users

    fun add(model: UserModel) {
        database.save(model)
    }

    fun clear() {
        database.clear()
    }

    /**
     * This overload takes no credentials and reads from the local database, not from the server.
     */
    fun login(listener: IDataListener<UserModel>?) {
        database.login(listener)
    }

    /**
     * Sends LoginModel to the server, and the listener receives a LoginTokenModel rather than a
     * UserModel.
     */
    override fun login(data: LoginModel, listener: IDataListener<LoginTokenModel>?) {
        dataService.login(data, listener)
    }

    override fun getUserData(listener: IDataListener<UserModel>?) {
        dataService.getUserData(listener)
    }

    override fun updateUserData(data: UserModel, listener: IDataListener<Any>?) {
        dataService.updateUserData(data, listener)
    }

    override fun updateNotificationDetails(data: NotificationDetailsModel, listener: IDataListener<SavePushDetailsResultModel>?) {
        dataService.updateNotificationDetails(data, listener)
    }
}
