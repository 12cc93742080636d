package app.preferences.data

import java.util.Collections
import java.util.LinkedHashMap

// Hands the block an unfrozen copy of the preferences and returns that copy.
private suspend fun PreferencesSnapshotLambda(mutator: PreferencesHolder, block: suspend (prefs: Preferences) -> Any): Preferences {
    val snapshot = Collections.unmodifiableMap((mutator as Preferences).preferencesMap)
    // A new LinkedHashMap keeps entry order, and edits made by the block do not reach the original
    // map.
    val originalMap = LinkedHashMap(snapshot)
    val holder = Preferences(originalMap, false)
    block(holder)

    return holder
}
