/*
 * Assembles each Web API address from AppSettings.siteUrl and fixed path segments, using getters
 * instead of stored values. Private getters build one base per area under /ms/WebApi, and public
 * getters append an action name to those bases, so a URL is built in two or three concatenation
 * steps. siteUrl is joined as it is, so a trailing slash on it would produce a doubled slash.
 */
package com.renmebex.app.manager.datasources.constants

import com.renmebex.app.manager.managers.AppSettings

open class Endpoints {
    companion object {
        // Built on every access so a changed site URL takes effect immediately
        private val ENDPOINT: String
            get() = AppSettings.siteUrl + "/ms/WebApi"
        /**
         * Sits directly under the site URL, beside /ms/WebApi and not inside it; with siteUrl S
         * this is S/wfl.
         */
        val WFL_URL: String
            get() = AppSettings.siteUrl + "/wfl"

        /**
         * Area bases like this one are private, so callers only see complete action URLs.
         */
        private val ENDPOINT_VEHICLES: String
            get() = "${ENDPOINT}/Vehicles"
        private val ENDPOINT_EVENTS: String
            get() = "${ENDPOINT}/Events"
        private val ENDPOINT_REGIONS: String
            get() = "${ENDPOINT}/Regions"
        private val ENDPOINT_DRIVERS: String
            get() = "${ENDPOINT}/Drivers"
        private val ENDPOINT_CAMERAS: String
            get() = "${ENDPOINT}/Cameras"
        private val ENDPOINT_USERS: String
            get() = "${ENDPOINT}/Users"
        private val ENDPOINT_SERVICES: String
            get() = "${ENDPOINT}/Services"
        private val ENDPOINT_SERVICE_TYPES: String
            get() = "${ENDPOINT}/ServiceTypes"
        private val ENDPOINT_REPORTS: String
            get() = "${ENDPOINT}/Reports"

        //login
        val LOGIN: String
            get() = "${ENDPOINT}/Login"

        val GET_USER: String
            get() = "${ENDPOINT_USERS}/GetUser"
        val SAVE_PUSH_DETAILS: String
            get() = "${ENDPOINT_USERS}/SavePushDetails"

        //regions
        val GET_REGIONS: String
            get() = "${ENDPOINT_REGIONS}/GetAll"

        //drivers
        val GET_DRIVERS: String
            get() = "${ENDPOINT_DRIVERS}/GetDrivers"

        //vehicles
        val GET_VEHICLE: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicle"
        /**
         * Path names do not always match constant names: this one calls GetAllClear, while
         * GET_VEHICLES_WITH_ADDRESSES calls GetAll, and the server sees only the path. With
         * siteUrl S the result is S/ms/WebApi/Vehicles/GetAllClear.
         */
        val GET_VEHICLES: String
            get() = "${ENDPOINT_VEHICLES}/GetAllClear"
        val GET_VEHICLES_WITH_ADDRESSES: String
            get() = "${ENDPOINT_VEHICLES}/GetAll"
        val GET_VEHICLE_LAST_EVENT: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicleLastEvent"
        val GET_VEHICLE_COMMANDS: String
            get() = "${ENDPOINT_VEHICLES}/GetCommandByVehicle"
        val GET_VEHICLE_TRACE: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicleTrace"
        val GET_VEHICLE_ROUTE: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicleRouteByDays"
        val SEND_COMMAND: String
            get() = "${ENDPOINT_VEHICLES}/SendCommand"
        val GET_VEHICLE_SPEEDS: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicleSpeeds"
        /**
         * Another case where the action name, GetSelroVexStatus, differs from the constant name.
         */
        val GET_FUEL_TANKS_STATUS: String
            get() = "${ENDPOINT_VEHICLES}/GetSelroVexStatus"
        val GET_VEHICLE_TIME_BREAKDOWN: String
            get() = "${ENDPOINT_VEHICLES}/GetVehicleTimeBreakDown"

        //Camera
        val GET_CAMERA_TOKEN: String
            get() = "${ENDPOINT_CAMERAS}/GetCameraToken"


        //events
        val GET_VEHICLE_EVENTS: String
            get() = "${ENDPOINT_EVENTS}/GetVehicleEvents"
        val GET_ALL_EVENTS: String
            get() = "${ENDPOINT_EVENTS}/GetAllEvents"
        val UPDATE_EVENT: String
            get() = "${ENDPOINT_EVENTS}/UpdateVehicleEvent"
        val GET_EVENTS_COUNT: String
            get() = "${ENDPOINT_EVENTS}/GetVehicleEventsCount"

        //service types
        val GET_SERVICE_TYPES: String
            get() = "${ENDPOINT_SERVICE_TYPES}/GetAll"

        //services
        val POST_SERVICE: String
            get() = "${ENDPOINT_SERVICES}/Add"

        //reports
        val GET_REPORTS: String
            get() = "${ENDPOINT_REPORTS}/GetAll"
        val GET_REPORT_LINK: String
            get() = "${ENDPOINT_REPORTS}/GetReportLink"

        /**
         * Unlike the getters above, these are compile-time constants that do not read AppSettings.
         * None ends in a slash, so any of them used as siteUrl joins the paths with a single
         * slash.
         */
        const val WORLD_WIDE = "https://www.worldfleetlog.com"
        const val ISRAEL = "https://www.worldfleet.co.il"

        //qa
        const val QA = "https://qa.worldfleetlog.com"
    }
}
