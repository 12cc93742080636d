/*
 * After the push notification details are saved, moves login on by fetching the user's data; the
 * other callbacks come from BaseActivityDataListener.
 */
package com.renmebex.app.manager.ui.login.listeners

import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.SavePushDetailsResultModel
import com.renmebex.app.manager.ui.login.LoginActivity

class UpdateNotificationDetailsListener(private val activity: LoginActivity) :
    BaseActivityDataListener<SavePushDetailsResultModel>(activity) {

    override fun onDataLoaded(data: SavePushDetailsResultModel) {
        Repository.users.getUserData(UserDataListener(activity))
    }

}
