/*
 * Reacts to editor actions on the login form. Every action refreshes the login button's enabled
 * state. On Done it hides the keyboard, saves the entered credentials if remember-me is set, and
 * then starts login.
 */
package com.renmebex.app.manager.ui.login.listeners

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.ui.login.LoginActivity
import com.renmebex.app.manager.utils.dismissKeyboard

class CompanyEditorListener(private val activity: LoginActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        activity.findViewById<Button>(R.id.loginBtn).isEnabled = activity.isFormEmpty()

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Hide the keyboard
            dismissKeyboard(activity as Activity?)

            if (AppSettings.rememberMe) {
                AppSettings.username = activity.userName
                AppSettings.company = activity.companyName
                AppSettings.password = activity.passwd
            }

            activity.login()
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

}
