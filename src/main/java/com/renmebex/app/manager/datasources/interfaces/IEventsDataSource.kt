/*
 * Declares the event operations: listing, counting, fetching the latest event of a vehicle,
 * listing a vehicle's events and updating an event. Each takes a request model where it needs one
 * and reports results asynchronously through an IDataListener.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.GetEventsCountModel
import com.renmebex.app.manager.models.GetLastEventModel
import com.renmebex.app.manager.models.GetVehicleEventsModel
import com.renmebex.app.manager.models.UpdateEventModel
import com.renmebex.app.manager.models.VehicleLastEventInfo

interface IEventsDataSource : IBaseDataSource {
    /**
     * Takes no request model, so which events are returned is decided by the implementation.
     */
    fun getEvents(listener: IDataListener<ArrayList<EventModel>>)
    fun getEventsCount(
        data: GetEventsCountModel,
        listener: IDataListener<ArrayList<EventsCountModel>>
    )

    fun getLastEvent(data: GetLastEventModel, listener: IDataListener<VehicleLastEventInfo>)
    fun getVehicleEvents(
        data: GetVehicleEventsModel,
        listener: IDataListener<ArrayList<EventModel>>
    )

    /**
     * The listener is typed Any, so callers get no typed payload back from an update.
     */
    fun updateEvent(
        data: UpdateEventModel,
        listener: IDataListener<Any>
    )
}
