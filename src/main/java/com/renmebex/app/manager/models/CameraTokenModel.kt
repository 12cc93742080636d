/*
 * Gson fills the raw backing fields from the JSON keys result and data, and the public properties
 * read and write through them.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class CameraTokenModel(
    @SerializedName("result")
    var _result: Boolean = false,

    @SerializedName("data")
    var _token: String? = null

) {
    var result: Boolean
        get() = this._result
        set(value) {
            this._result = value
        }

    /**
     * Turns a null token into an empty string, so readers of this property never get null.
     */
    var token: String
        get() = this._token.orEmpty()
        set(value) {
            this._token = value
        }
}
