/*
 * Turns the stages of a data load into CommandsListView state. It clears the message and shows
 * loading first, then hides loading and either sets the data or shows the empty_result text. Both
 * error kinds reach the user as that same empty text.
 */
package com.renmebex.app.manager.views.commands_list_view.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.views.commands_list_view.CommandsListView

class CommandsListener(private val listView: CommandsListView) : IDataListener<ArrayList<VehicleCommandModel>> {

    override fun beforeLoading() {
        listView.setMessage("")
        listView.setLoading(true)
    }

    override fun onError(error: Exception) {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onError(error: ServerExceptionModel) {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onDataLoaded(data: ArrayList<VehicleCommandModel>) {
        listView.setData(data)
        listView.setLoading(false)
        // Non-empty data never touches the message, so it stays as last set, such as the empty
        // string from beforeLoading.
        if (data.isEmpty()) listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onEmptyResult() {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }
}
