/*
 * Connects a data source's loading callbacks to an EventsListView by turning the loading indicator
 * on and off, putting in the loaded list and showing the empty-result string. beforeLoading must
 * run first. It clears the old message and list, and the error callbacks leave both untouched.
 */
package com.renmebex.app.manager.views.events_list_view.listeners

import com.renmebex.app.manager.R
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.views.events_list_view.EventsListView

class EventsListener(private val listView: EventsListView) :
    IDataListener<ArrayList<EventModel>> {

    override fun beforeLoading() {
        listView.setMessage("")
        listView.setLoading(true)
        listView.setData(arrayListOf())
    }

    /**
     * Both error overloads, like onEmptyResult, stop loading and show the empty-result text. The
     * error itself is not displayed.
     */
    override fun onError(error: Exception) {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onError(error: ServerExceptionModel) {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }

    override fun onDataLoaded(data: ArrayList<EventModel>) {
        listView.setData(data)
        listView.setLoading(false)
        // A successful but empty list ends the same way as onEmptyResult, with the empty-result
        // message shown over an empty list.
        if (data.isEmpty()) {
            listView.setMessage(listView.getString(R.string.empty_result))
        }
    }

    override fun onEmptyResult() {
        listView.setLoading(false)
        listView.setMessage(listView.getString(R.string.empty_result))
    }

}
