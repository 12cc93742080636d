/*
 * Holds one map marker's ID, title, heading, selection state, color and MapPos position, all fixed
 * once built.
 */
package com.renmebex.app.manager.models

import com.rallevia.core.MapPos

data class MarkerModel(
    val id: Int,
    val title: String,
    val heading: Double,
    val isSelected: Boolean,
    val color: Int,
    val mapPos: MapPos
)
