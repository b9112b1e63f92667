/*
 * Wraps another preference DataStore, passing reads through unchanged and freezing the result of
 * every update transform before the wrapped store keeps it.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(
        transform: suspend (Preferences) -> Preferences
    ): Preferences {
        // The cast throws ClassCastException if transform returns Preferences that are not
        // MutablePreferences.
        return delegate.updateData { preferences ->
            transform(preferences).also {
                (it as MutablePreferences).freeze()
            }
        }
    }

}
