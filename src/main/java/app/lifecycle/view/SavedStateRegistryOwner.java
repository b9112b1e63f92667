package app.lifecycle.view;

import androidx.lifecycle.r_2;

/**
 * This is the type that ViewTreeOwnerUtils stores as a view tag.
 */
public interface SavedStateRegistryOwner extends r_2 {
   SavedStateRegistry getSavedStateRegistry();
}
