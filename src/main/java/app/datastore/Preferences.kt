/*
 * Adds an edit helper on top of updateData for preference stores.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    // The edited copy is MutablePreferences, so PreferenceDataStoreWrapper's cast succeeds when
    // edit runs on it.
    return updateData { preferences ->
        preferences.toMutablePreferences().also { transform(it) }
    }
}
