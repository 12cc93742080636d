/*
 * Save-token response; isSuccessful is false whenever the JSON omits that key.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName as b_2

data class SaveNotificationResultModel(@b_2("isSuccessful") val isSuccessful: Boolean = false)
