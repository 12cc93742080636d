/*
 * Holds one vehicle command read from JSON by Gson, with its action code, display texts, on/off
 * values and configuration limits. getMode sorts the command into a mode by action code, and
 * isNoneMode and isNotNoneMode give the same test as flags. As a Filterable it carries changeable
 * selected and disabled flags and answers text searches on its name and help text. Equality,
 * hashing and toString are written out by hand and cover only the constructor fields.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName
import j9.Mode
import n8.Filterable

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Any key
 * missing from the JSON keeps its default of -1, an empty string, false or 0.0.
 */
data class VehicleCommandModel(

    @SerializedName("ID")
    var id: Int = -1,

    @SerializedName("ACTION_CODE")
    var actionCode: Int = -1,

    @SerializedName("GUI_TYPE")
    var guiType: Int = -1,

    @SerializedName("WAIT_FOR_STATUS")
    var waitForStatus: Boolean = false,

    @SerializedName("WAIT_TIMEOUT_SECS")
    var waitTimeout: Int = -1,

    @SerializedName("COMMAND_NAME")
    var commandName: String = "",

    @SerializedName("HELP_TEXT1")
    var helpText: String = "",

    @SerializedName("ON_TEXT")
    var onText: String = "",

    @SerializedName("OFF_TEXT")
    var offText: String = "",

    @SerializedName("ON_VALUE")
    var onValue: String = "",

    @SerializedName("OFF_VALUE")
    var offValue: String = "",

    @SerializedName("CAN_CANCEL")
    var canCancel: Boolean = false,

    @SerializedName("CFG_VALUE_TYPE")
    var cfgValueType: Int = -1,

    @SerializedName("CFG_MIN_VAL")
    var cfgMinVal: Double = 0.0,

    @SerializedName("CFG_MAX_VAL")
    var cfgMaxVal: Double = 0.0,

    @SerializedName("CFG_RANGE_TEXT")
    var cfgRangeText: String = "",

    @SerializedName("CFG_REG_EXPR_MASK")
    var cfgRegExprMask: String = "",

    @SerializedName("CFG_PARAM_VALUE")
    var cfgParamValue: String = "",

    @SerializedName("ENABLE_SEND_2_GROUP")
    var isSendToGroupEnabled: Boolean = false

) : Filterable {
    
    /**
     * These flags sit outside the constructor, so equals, hashCode and toString ignore them.
     * Selecting or disabling an item never changes its equality or hash in a set or map.
     */
    override var isSelected: Boolean = false

    override var isDisabled: Boolean = false

    /**
     * Action codes 131 and 132 give PermissionCodes, and 152 and 153 give PhoneNumbers. Any other
     * code, including the default -1, gives None.
     */
    fun getMode(): Mode {
        if (isPermissionCodesMode()) {return Mode.PermissionCodes}
        if (isPhoneNumberMode()) {return Mode.PhoneNumbers}
        return Mode.None
    }

    /**
     * This is an exact, case-sensitive match on commandName, unlike the case-insensitive search in
     * filter.
     */
    override fun mode(value: String): Boolean {
        return commandName == value
    }

    private fun isPermissionCodesMode(): Boolean {
        return actionCode == 131 || actionCode == 132
    }

    private fun isPhoneNumberMode(): Boolean {
        return actionCode == 152 || actionCode == 153
    }

    /**
     * This is true exactly when getMode returns Mode.None.
     */
    val isNoneMode: Boolean
        get() = !isPermissionCodesMode() && !isPhoneNumberMode()

    val isNotNoneMode: Boolean
        get() = !isNoneMode

    override fun toString(): String {
        return "VehicleCommandModel(" +
                "id=" + id +
                ", actionCode=" + actionCode +
                ", guiType=" + guiType +
                ", waitForStatus=" + waitForStatus +
                ", waitTimeout=" + waitTimeout +
                ", commandName=" + commandName +
                ", helpText=" + helpText +
                ", onText=" + onText +
                ", offText=" + offText +
                ", onValue=" + onValue +
                ", offValue=" + offValue +
                ", canCancel=" + canCancel +
                ", cfgValueType=" + cfgValueType +
                ", cfgMinVal=" + cfgMinVal +
                ", cfgMaxVal=" + cfgMaxVal +
                ", cfgRangeText=" + cfgRangeText +
                ", cfgRegExprMask=" + cfgRegExprMask +
                ", cfgParamValue=" + cfgParamValue +
                ", isSendToGroupEnabled=" + isSendToGroupEnabled +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleCommandModel) return false
        if (id != other.id) return false
        if (actionCode != other.actionCode) return false
        if (guiType != other.guiType) return false
        if (waitForStatus != other.waitForStatus) return false
        if (waitTimeout != other.waitTimeout) return false
        if (commandName != other.commandName) return false
        if (helpText != other.helpText) return false
        if (onText != other.onText) return false
        if (offText != other.offText) return false
        if (onValue != other.onValue) return false
        if (offValue != other.offValue) return false
        if (canCancel != other.canCancel) return false
        if (cfgValueType != other.cfgValueType) return false
        // Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches how Double.hashCode treats them in hashCode.
        if (cfgMinVal.compareTo(other.cfgMinVal) != 0) return false
        if (cfgMaxVal.compareTo(other.cfgMaxVal) != 0) return false
        if (cfgRangeText != other.cfgRangeText) return false
        if (cfgRegExprMask != other.cfgRegExprMask) return false
        if (cfgParamValue != other.cfgParamValue) return false
        if (isSendToGroupEnabled != other.isSendToGroupEnabled) return false
        return true
    }

    /**
     * The hash folds the same fields that equals checks, in the same order, with multiplier 31,
     * and Int overflow simply wraps. As a result, equal objects always hash equal.
     */
    override fun hashCode(): Int {
        // Booleans contribute 1 or 0
        var result = id
        result = 31 * result + actionCode
        result = 31 * result + guiType
        result = 31 * result + (if (waitForStatus) 1 else 0)
        result = 31 * result + waitTimeout
        result = 31 * result + commandName.hashCode()
        result = 31 * result + helpText.hashCode()
        result = 31 * result + onText.hashCode()
        result = 31 * result + offText.hashCode()
        result = 31 * result + onValue.hashCode()
        result = 31 * result + offValue.hashCode()
        result = 31 * result + (if (canCancel) 1 else 0)
        result = 31 * result + cfgValueType
        result = 31 * result + cfgMinVal.hashCode()
        result = 31 * result + cfgMaxVal.hashCode()
        result = 31 * result + cfgRangeText.hashCode()
        result = 31 * result + cfgRegExprMask.hashCode()
        result = 31 * result + cfgParamValue.hashCode()
        result = 31 * result + (if (isSendToGroupEnabled) 1 else 0)
        return result
    }

    /**
     * The query is trimmed, then matched case-insensitively against commandName or helpText; for
     * example, " lock " matches a command named "Door Lock". A blank query trims to empty, which
     * every string contains, so every item passes.
     */
    override fun filter(string: String, mode: String): Boolean {
        val wordThis = string.trim().toString()
        return commandName.contains(wordThis, true) ||
                helpText.contains(wordThis, true)
    }
}
