/*
 * Maps locale codes to numeric language ids. getKey returns the mapped id or the given default, so
 * getKey("pt", 1) gives 1.
 */
package com.renmebex.app.manager.constants

class LanguagesList : HashMap<String, Int>()
{
    init
    {
        this["en"] = 1
        this["nl-NL"] = 2
        this["de-DE"] = 3
        this["he"] = 18
        this["es"] = 5
        this["ru"] = 19
        this["th"] = 22
        this["fr"] = 6
        this["es"] = 15
    }

    fun getKey(key: String, default: Int): Int
    {
        val get = this[key]
        return get ?: default
    }
}
