package listing

/**
 * A list model the list filters can select and match: filter checks the search text together
 * with the mode, mode checks the mode alone.
 */
interface Filterable2 {
    var isSelected: Boolean

    val isDisabled: Boolean
        get() = false

    fun filter(string: String, mode: String): Boolean

    fun mode(value: String): Boolean
}
