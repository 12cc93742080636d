/*
 * Receives the loaded list of service types from the base data listener and hands it to the
 * add-service screen through setServiceTypes, leaving error handling to the base listener.
 */
package com.renmebex.app.manager.ui.services.listeners

import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.models.ServiceTypeModel
import com.renmebex.app.manager.ui.base.BaseActivity
import com.renmebex.app.manager.ui.services.AddServiceActivity

class ServiceTypesListener(private val activity: AddServiceActivity) : BaseActivityDataListener<ArrayList<ServiceTypeModel>>(activity as BaseActivity) {

    override fun onDataLoaded(data: ArrayList<ServiceTypeModel>) {
        activity.setServiceTypes(data)
    }
}
