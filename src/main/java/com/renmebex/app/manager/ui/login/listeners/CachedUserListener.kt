/*
 * Handles the result of loading a user on the login screen. While loading, the activity is in its
 * wait state. On success the user becomes the current user, the app is marked logged in, and the
 * vehicles screen opens in a new task that replaces the login one.
 */
package com.renmebex.app.manager.ui.login.listeners

import android.content.Intent
import android.util.Log
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.managers.AuthManager
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.UserModel
import com.renmebex.app.manager.models.ViewState
import com.renmebex.app.manager.ui.login.LoginActivity

class CachedUserListener(private val activity: LoginActivity) : IDataListener<UserModel> {

    override fun beforeLoading() {
        Log.d(TAG,"beforeLoading")
        activity.setState(ViewState.Wait)
    }

    /**
     * Both kinds of error and an empty result only show the form again so the user can log in by
     * hand; no message is shown.
     */
    override fun onError(error: Exception) {
        Log.d(TAG,"onError")
        activity.setState(ViewState.Show)
    }

    override fun onError(error: ServerExceptionModel) {
        Log.d(TAG,"onError")
        activity.setState(ViewState.Show)
    }

    override fun onDataLoaded(data: UserModel) {
        Log.d(TAG,"onDataLoaded")
        CurrentUser.init(data)
        AuthManager.loggedIn = true
        activity.navigator.goToVehicles(
            Intent.FLAG_ACTIVITY_NEW_TASK
            or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    override fun onEmptyResult() {
        Log.d(TAG,"onEmptyResult")
        activity.setState(ViewState.Show)
    }

    companion object {
        private const val TAG = "Login"
    }
}
