/*
 * Gives callers one IEventsDataSource for event work. It covers listing all events, listing a
 * vehicle's events, getting a vehicle's last event, counting events and updating an event. Every
 * call is forwarded to EventsDataService with no caching or change to the data.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.IEventsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.EventsDataService
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.GetEventsCountModel
import com.renmebex.app.manager.models.GetLastEventModel
import com.renmebex.app.manager.models.GetVehicleEventsModel
import com.renmebex.app.manager.models.UpdateEventModel
import com.renmebex.app.manager.models.VehicleLastEventInfo
import java.util.ArrayList

class EventsRepository: BaseRepository<IEventsDataSource>(
    EventsDataService()
), IEventsDataSource {

    /**
     * Takes no filter model, unlike getVehicleEvents, which narrows the same result type with
     * GetVehicleEventsModel.
     */
    override fun getEvents(listener: IDataListener<ArrayList<EventModel>>?) {
        dataService.getEvents(listener)
    }

    override fun getVehicleEvents(data: GetVehicleEventsModel, listener: IDataListener<ArrayList<EventModel>>?) {
        dataService.getVehicleEvents(data, listener)
    }

    override fun getLastEvent(data: GetLastEventModel, listener: IDataListener<VehicleLastEventInfo>?) {
        dataService.getLastEvent(data, listener)
    }

    /**
     * The listener is typed Any, so callers get the result without a specific model type.
     */
    override fun updateEvent(data: UpdateEventModel, listener: IDataListener<Any>?) {
        dataService.updateEvent(data, listener)
    }

    /**
     * Counts arrive as a list of EventsCountModel rather than as a single number.
     */
    override fun getEventsCount(data: GetEventsCountModel, listener: IDataListener<ArrayList<EventsCountModel>>?) {
        dataService.getEventsCount(data, listener)
    }
}
