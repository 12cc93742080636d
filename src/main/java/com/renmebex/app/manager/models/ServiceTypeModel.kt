/*
 * Holds one service-type lookup entry, read from the JSON keys LU_ID, LU_CODE and LU_DESC.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class ServiceTypeModel(@SerializedName(value = "LU_ID") var id: Int = -1,
                            @SerializedName(value = "LU_CODE") var code: String? = null,
                            @SerializedName(value = "LU_DESC") var description: String? = null)
