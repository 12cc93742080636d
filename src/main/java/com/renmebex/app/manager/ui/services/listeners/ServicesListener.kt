/*
 * Handles the result of submitting a new service on the add-service screen. Success clears the
 * form and shows a confirmation toast, while failure runs the base error handling and then shows
 * an error toast chosen by the server's event id.
 */
package com.renmebex.app.manager.ui.services.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.ServiceModel
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.services.AddServiceActivity
import com.renmebex.app.manager.utils.errorToast
import com.renmebex.app.manager.utils.successToast

class ServicesListener(private val activity: AddServiceActivity) : BaseActivityDataListener<ServiceModel>(activity as BaseActivity) {

    override fun onError(error: ServerExceptionModel) {
        super.onError(error)
        // Only event id 2601 gets the already-exists message, and every other id falls back to the
        // generic server error.
        when (error.evtID) {
            2601 -> errorToast(activity, R.string.service_already_exists)
            else -> errorToast(activity, R.string.unknown_server_error)
        }
    }

    override fun onDataLoaded(data: ServiceModel) {
        activity.emptyForm()
        successToast(activity, R.string.service_has_been_added_successfully)
    }
}
