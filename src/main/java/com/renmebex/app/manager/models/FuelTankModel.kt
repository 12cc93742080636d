/*
 * Holds one fuel tank's readings as parsed by Gson from the snake_case field names and turns them
 * into display text. Quantity, capacity and room left to fill carry a unit label; temperature
 * appears in Celsius and Fahrenheit; fill and water levels become percentages of capacity. Missing
 * readings, and -1.0 for temperature and water, fall back to zero, empty text, "-" or "--" instead
 * of failing. Search text matches the tank description or the station, ignoring case, while mode
 * accepts every value.
 */
package com.renmebex.app.manager.models

import com.renmebex.app.manager.worldfleetii.R
import filtering.Filterable2
import formatting.numberFormatter
import com.google.gson.annotations.SerializedName
import state.AppState

data class FuelTankModel(
    @SerializedName("row_id") var id: Int = -1,
    @SerializedName("fuel_tank_station") var station: String = "",
    @SerializedName("tank_description") var tankDescription: String = "",
    @SerializedName("fuel_type_description") var fuelTypeDescription: String = "",
    @SerializedName("ft_max_cap") var ftMaxCap: Int? = null,
    @SerializedName("ft_current_qty") var ftCurrentQty: Double? = null,
    @SerializedName("ft_id") var ftId: Long = -1,
    @SerializedName("ft_current_qty_water") var waterQty: Double? = null,
    @SerializedName("ft_current_temperature_c") var temperature: Double? = null,
    @SerializedName("last_record_time") var lastRecordTime: String = "",
    @SerializedName("fuel_sensor_level_type_id") var fuelSensorLevelTypeId: String = "",
    @SerializedName("is_below_level") var isBelowLevel: Int = -1,
) : Filterable2 {
    override var isSelected = false
    override var isDisabled = false

    // Unit label: millimetres for sensor level type "6", otherwise the first letter of the unit system
    private fun getVu(): String {
        return if (fuelSensorLevelTypeId == "6") "mm" else AppState.unitSystem[0].toString()
    }

    val currQty: String
        get() = numberFormatter.value.format(ftCurrentQty?.toInt() ?: 0) + " " + getVu()

    val maxCap: String
        get() = numberFormatter.value.format(ftMaxCap) + " " + getVu()

    val maxToFill: String
        get() {
            val negative = maxToFullVal < 0
            // When the quantity is above capacity the gap is negative and only "-" is shown; e.g.
            // 1000 minus 1200.5 truncates to -200.
            return if (negative) "-" else "${numberFormatter.value.format(maxToFullVal)} ${getVu()}"
        }

    val isTemperature: Boolean
        get() = temperature != null && temperature != -1.0

    val isWaterQty: Boolean
        get() = waterQty != null && waterQty != -1.0
    override fun filter(string: String, mode: String): Boolean {
        val filter: String = string.trim()
        // The mode argument is ignored, and text that trims to empty matches every tank.
        return tankDescription.contains(filter, true) || station.contains(filter, true)
    }

    override fun mode(value: String): Boolean {
        return true
    }
    val cVal: String
        get() {
            return if (isTemperature) "${temperature?.toInt() ?: 0}°C" else ""
        }

    val fVal: String
        get() {
            // Converts the truncated Celsius value: 21.7 becomes 21, then 21 × 9/5 + 32 = 69.8,
            // shown as 69°F.
            return if (isTemperature) "${((temperature?.toInt() ?: 0) * 9.0 / 5.0 + 32).toInt()}°F" else ""
        }

    val fuelPct: String
        get() = "${fullPercent.toInt()} %"

    val fuelPercentColor: Int
        get() {
            return if (fullPercent > 55f) R.color.white else R.color.text_enabled
        }

    /**
     * Zero when either capacity or quantity is missing, or the capacity is 0; e.g. 250.0 of 1000 gives 25.0.
     */
    val fullPercent: Float
        get() = if (ftMaxCap == null || ftMaxCap == 0 || ftCurrentQty == null) {
            0.0
        } else {
            (ftCurrentQty!! / ftMaxCap!!) * 100.0
        }.toFloat()

    private val maxToFullVal: Int
        get() = if (ftMaxCap == null || ftCurrentQty == null) {
            // If either value is unknown the gap is 0, so it shows as 0 with the unit rather than
            // "-". A zero capacity with any stock goes negative.
            0
        } else {
            (ftMaxCap!! - ftCurrentQty!!).toInt()
        }

    val waterLvl: Int
        get() {
            // -1 means there is no usable water reading or no positive capacity; e.g. 50.0 of 1000
            // gives 5.
            return if (isWaterQty && (ftMaxCap ?: 0) > 0) ((waterQty ?: 0.0) / (ftMaxCap?.toDouble() ?: 0.0) * 100).toInt() else -1
        }

    val waterPct: String
        get() {
            return if (waterLvl >= 0) "${waterLvl}%" else "--"
        }
}
