package app.preferences.data

// Marks the preferences returned by the block as frozen.
private suspend fun PreferencesUpdateLambda(mutator: PreferencesHolder, block: suspend (holder: PreferencesHolder) -> PreferencesHolder): PreferencesHolder {
    val modifiedHolder: PreferencesHolder = block(mutator)
    (modifiedHolder as Preferences).frozen.set(true)
    return modifiedHolder
}
