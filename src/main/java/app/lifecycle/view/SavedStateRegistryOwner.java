/*
 * A LifecycleOwner that also gives access to its SavedStateRegistry.
 */
package app.lifecycle.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateRegistryOwner extends LifecycleOwner {
   SavedStateRegistry getSavedStateRegistry();
}
