/*
 * Stores a SavedStateRegistryOwner on a view as a tag under ViewTagKeys.viewTagId.
 */
package app.lifecycle.view;

import android.view.View;

public final class ViewTreeOwnerUtils {
   public static final void setViewTreeOwner(View view, SavedStateRegistryOwner owner) {
      view.setTag(ViewTagKeys.viewTagId, owner);
   }
}
