/*
 * Every color has alpha byte 0x20, which is 32 of 255, and the first two entries are the same
 * faint black.
 */
package com.renmebex.app.manager.constants

// Semi-transparent ARGB fill colors for regions
private val RegionColors = arrayOf(
    0x20_00_00_00,
    0x20_00_00_00,
    0x20_FF_00_00,
    0x20_00_FF_00,
    0x20_00_00_FF,
    0x20_80_00_80,
    0x20_00_FF_FF,
    0x20_FF_00_FF,
    0x20_FF_FF_00
)
val regionColors get() = RegionColors
