/*
 * Holds only the integer result returned for an event update.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class UpdateEventResultModel(@SerializedName(value = "result") var result : Int)
