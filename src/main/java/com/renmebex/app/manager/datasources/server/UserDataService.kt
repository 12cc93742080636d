/*
 * User account calls. login and updateNotificationDetails post request models, and getUserData
 * fetches the current user with a GET. Each one goes through BaseDataService, so the listener sees
 * beforeLoading before the parsed reply.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IUserDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.LoginModel
import com.renmebex.app.manager.models.LoginTokenModel
import com.renmebex.app.manager.models.NotificationDetailsModel
import com.renmebex.app.manager.models.SavePushDetailsResultModel
import com.renmebex.app.manager.models.UserModel

class UserDataService : BaseDataService(), IUserDataSource {
    /**
     * The LoginModel goes out as a JsonRequest body, and the reply is read with the NETWORK_TOKEN
     * type token into a LoginTokenModel.
     */
    override fun login(data: LoginModel, listener: IDataListener<LoginTokenModel?>?) {
        post(Endpoints.LOGIN, data, TypeTokens.NETWORK_TOKEN, listener)
    }

    /**
     * No query values are added, so the request carries no user identifier of its own.
     */
    override fun getUserData(listener: IDataListener<UserModel?>?) {
        get(Endpoints.GET_USER, TypeTokens.USER, listener)
    }

    override fun updateUserData(data: UserModel, listener: IDataListener<Any?>?) {}
    override fun updateNotificationDetails(
        data: NotificationDetailsModel,
        listener: IDataListener<SavePushDetailsResultModel?>?
    ) {
        // The non-null body makes this a JsonRequest, and its reply is read as
        // SAVE_PUSH_DETAILS_RESULT.
        post(
            Endpoints.SAVE_PUSH_DETAILS, data,
            TypeTokens.SAVE_PUSH_DETAILS_RESULT, listener
        )
    }
}
