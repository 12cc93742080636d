/*
 * Lets a list item decide whether it matches a text query and a mode string.
 */
package com.renmebex.app.manager.recycler_adapter.interfaces

interface IFilterable {
    fun filter(string: String, mode: String): Boolean
    fun mode(mode: String): Boolean
}
