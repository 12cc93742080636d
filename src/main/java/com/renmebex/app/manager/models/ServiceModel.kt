/*
 * Describes one vehicle service record read from or written to JSON through Gson, with each
 * property bound to its JSON key by @SerializedName. It covers odometer and engine-hour readings,
 * the next-service thresholds, cost, people and dates.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Integers
 * default to -1, cost to 0.0, and text to null.
 */
data class ServiceModel(
    @SerializedName(value = "id") var id: Int = -1,
    @SerializedName(value = "companyID") var companyId: Int = -1,
    @SerializedName(value = "odometer") var odometer: Int = -1,
    @SerializedName(value = "engineHours") var engineHours: Int = -1,
    @SerializedName(value = "typeID") var typeId: Int = -1,
    @SerializedName(value = "nextServiceOdometer") var nextServiceOdometer: Int = -1,
    @SerializedName(value = "nextServiceEngineHours") var nextServiceEngineHours: Int = -1,
    @SerializedName(value = "cost") var cost: Double? = 0.0,
    @SerializedName(value = "vehicleBbId") var vehicleBbId: String? = null,
    @SerializedName(value = "personName") var personName: String? = null,
    @SerializedName(value = "description") var description: String? = null,
    @SerializedName(value = "comment") var comment: String? = null,
    @SerializedName(value = "changedUserName") var changedUserName: String? = null,
    @SerializedName(value = "date") var date: String? = null,
    @SerializedName(value = "testDate") var testDate: String? = null,
    @SerializedName(value = "userName") var userName: String? = null
)
