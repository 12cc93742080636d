/*
 * Last step of the login chain. Stores the fetched user as the current user and in the users
 * repository, marks the app logged in, and opens the vehicles screen in a fresh task so the login
 * screen leaves the back stack.
 */
package com.renmebex.app.manager.ui.login.listeners

import android.content.Intent
import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.managers.AuthManager
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.UserModel
import com.renmebex.app.manager.ui.login.LoginActivity

class UserDataListener(private val activity: LoginActivity) : BaseActivityDataListener<UserModel>(activity) {

    override fun onDataLoaded(data: UserModel) {
        CurrentUser.init(data)
        Repository.users.add(data)

        AuthManager.loggedIn = true

        activity.navigator.goToVehicles(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }
}
