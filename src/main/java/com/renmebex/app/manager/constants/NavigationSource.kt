/*
 * Identifies the screen a navigation started from, with an integer code that from turns back into
 * the entry.
 */
package com.renmebex.app.manager.constants

enum class NavigationSource(val value: Int)
{
    VEHICLES_LIST(0),
    VEHICLES_MAP(1),
    VEHICLE_DETAILS(2),
    VEHICLE_COMMANDS(3),
    VEHICLE_EVENTS(4),
    ADD_SERVICE(5),
    EVENTS_LIST(6),
    NOTIFICATIONS_LIST(7),
    FUEL_TANKS_LIST(8),
    LOGIN(9),
    SETTINGS(10),
    VEHICLE_MAP(11);

    /**
     * Returns the same number as value, so the two must stay equal. Because the when has no else
     * branch, every new entry needs a branch here.
     */
    fun toInt(): Int
    {
        return when (this) {
            VEHICLES_LIST -> 0
            VEHICLES_MAP -> 1
            VEHICLE_DETAILS -> 2
            VEHICLE_COMMANDS -> 3
            VEHICLE_EVENTS -> 4
            ADD_SERVICE -> 5
            EVENTS_LIST -> 6
            NOTIFICATIONS_LIST -> 7
            FUEL_TANKS_LIST -> 8
            LOGIN -> 9
            SETTINGS -> 10
            VEHICLE_MAP -> 11
        }
    }

    companion object
    {
        // Searches the entries in order. from(3) gives VEHICLE_COMMANDS, while a value with no
        // entry, such as 12, throws NoSuchElementException.
        fun from(value: Int) = NavigationSource.values().first { it.value == value }
    }
}
