/*
 * Handles the server's answer to a login request. Errors and empty results put the form back. A
 * response whose result flag is false also clears the stored token and shows the wrong-credentials
 * dialog. A successful response stores the credentials and token in AppSettings. It then either
 * registers for push through FirebaseInstanceListener or fetches the user data at once, and
 * UserDataListener finishes the login.
 */
package com.renmebex.app.manager.ui.login.listeners

import com.google.firebase.iid.FirebaseInstanceId
import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.dialogs.custom.CustomDialog
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.LoginTokenModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.ViewState
import com.renmebex.app.manager.ui.login.LoginActivity

class LoginListener(private val view: LoginActivity) : IDataListener<LoginTokenModel> {

    override fun beforeLoading() {
        view.setState(ViewState.Wait)
    }

    /**
     * Any failure, including one with no server answer, is shown to the user as wrong credentials,
     * the same as a server error.
     */
    override fun onError(error: Exception) {
        view.setState(ViewState.Show)

        val message = view.getString(R.string.wrong_login_credentials)
        CustomDialog.getInstance(R.string.error, message, -1, R.string.close)
            .show(view.supportFragmentManager, "customDialog")
    }

    override fun onError(error: ServerExceptionModel) {
        view.setState(ViewState.Show)

        val message = view.getString(R.string.wrong_login_credentials)
        CustomDialog.getInstance(R.string.error, message, -1, R.string.close)
            .show(view.supportFragmentManager, "customDialog")
    }

    override fun onDataLoaded(data: LoginTokenModel) {
        if (data.result) {
            // Credentials are stored here whatever the remember-me setting, together with the
            // token and its type.
            AppSettings.company = view.companyName
            AppSettings.username = view.userName
            AppSettings.password = view.passwd
            AppSettings.authToken = data.data.token
            AppSettings.authTokenType = data.data.tokenType

            AppSettings.companyLoggedIn = view.companyName
            AppSettings.userLoggedIn = view.userName
            // The push setting decides the path: with push on, the user data is fetched only after
            // the token has been registered.
            if (AppSettings.pushNotifications) {
                FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(FirebaseInstanceListener(view))
            } else
                Repository.users.getUserData(UserDataListener(view))
        } else {
            // Clearing the token and its type keeps a failed login from leaving an earlier token
            // in place.
            AppSettings.authToken = ""
            AppSettings.authTokenType = ""

            view.setState(ViewState.Show)

            val message = view.getString(R.string.wrong_login_credentials)
            CustomDialog.getInstance(R.string.error, message, -1, R.string.close)
                .show(view.supportFragmentManager, "customDialog")
        }
    }

    override fun onEmptyResult() {
        view.setState(ViewState.Show)
    }

}
