/*
 * Declares the user account operations: login returning a token, reading and updating user data,
 * and saving notification details. Every result comes back through an IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.LoginModel
import com.renmebex.app.manager.models.LoginTokenModel
import com.renmebex.app.manager.models.NotificationDetailsModel
import com.renmebex.app.manager.models.SavePushDetailsResultModel
import com.renmebex.app.manager.models.UserModel

interface IUserDataSource : IBaseDataSource {
    fun login(data: LoginModel, listener: IDataListener<LoginTokenModel>)
    /**
     * Takes no request model, so the implementation decides which user is loaded.
     */
    fun getUserData(listener: IDataListener<UserModel>)
    fun updateUserData(data: UserModel, listener: IDataListener<Any>)
    fun updateNotificationDetails(
        data: NotificationDetailsModel,
        listener: IDataListener<SavePushDetailsResultModel>
    )
}
