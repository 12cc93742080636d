/*
 * Holds one region as Gson maps it from keys prefixed r_ and rt_; when a key is absent, the
 * numbers default to -1 and the strings to empty.
 */
package com.renmebex.app.manager.models

import com.google.gson.annotations.SerializedName

data class RegionModel(
    @SerializedName("r_region_id")
    val id: Int = -1,
    @SerializedName("r_name")
    val name: String = "",
    @SerializedName("r_region_sys_id")
    val sysId: Int = -1,
    @SerializedName("r_polygon")
    val polygon: String = "",
    @SerializedName("r_color")
    val color: Int = -1,
    @SerializedName("rt_node_id")
    val nodeId: Int = -1,
)
