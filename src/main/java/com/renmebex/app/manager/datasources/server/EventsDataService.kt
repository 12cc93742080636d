/*
 * Event queries and updates. getEvents uses its endpoint unchanged, three other methods append
 * query values to an Endpoints constant, and updateEvent posts a body. Every call goes through
 * BaseDataService, so the listener hears beforeLoading and then gets the parsed reply.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.IEventsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.EventModel
import com.renmebex.app.manager.models.EventsCountModel
import com.renmebex.app.manager.models.GetEventsCountModel
import com.renmebex.app.manager.models.GetLastEventModel
import com.renmebex.app.manager.models.GetVehicleEventsModel
import com.renmebex.app.manager.models.UpdateEventModel
import com.renmebex.app.manager.models.VehicleLastEventInfo

import java.util.ArrayList

class EventsDataService : BaseDataService(), IEventsDataSource {

    override fun getEvents(listener: IDataListener<ArrayList<EventModel?>?>?) {
        get(Endpoints.GET_ALL_EVENTS, TypeTokens.EVENTS, listener)
    }

    /**
     * Both values are appended unencoded in this order, e.g. vehicleId 5 and days 7 give
     * "?vehicleId=5&days=7".
     */
    override fun getVehicleEvents(data: GetVehicleEventsModel, listener: IDataListener<ArrayList<EventModel?>?>?) {
        get(
            Endpoints.GET_VEHICLE_EVENTS + "?vehicleId=" + data.vehicleId
                + "&days=" + data.days, TypeTokens.EVENTS, listener
        )
    }

    /**
     * The reply is a single VehicleLastEventInfo rather than a list, read with its own type token.
     */
    override fun getLastEvent(data: GetLastEventModel,
                              listener: IDataListener<VehicleLastEventInfo?>?
    ) {
        get(
            Endpoints.GET_VEHICLE_LAST_EVENT + "?vehicleId=" + data.vehicleId,
            TypeTokens.VEHICLE_LAST_EVENT_INFO, listener
        )
    }

    /**
     * The non-null data makes this a JsonRequest; because the listener is typed Any?, callers get
     * the parsed reply with no specific model type.
     */
    override fun updateEvent(data: UpdateEventModel, listener: IDataListener<Any?>?) {
        post(Endpoints.UPDATE_EVENT, data, TypeTokens.EVENTS, listener)
    }

    /**
     * maxRows is sent as the only query value, e.g. maxRows 10 gives "?maxRows=10".
     */
    override fun getEventsCount(
        data: GetEventsCountModel,
        listener: IDataListener<ArrayList<EventsCountModel?>?>?
    ) {
        get(
            Endpoints.GET_EVENTS_COUNT + "?maxRows=" + data.maxRows,
            TypeTokens.EVENTS_COUNTS, listener
        )
    }

}
