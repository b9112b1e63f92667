/*
 * The tag is computed once in the static initializer from j_2.i, and getTag returns that stored
 * string.
 */
package work.constraints;

import g1.j_2;

import ne.k_2;

public final class ConstraintsTrackerTag {
   private static final String TAG;

   static {
      String tag = j_2.i("WorkConstraintsTracker");
      k_2.f(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
      TAG = tag;
   }

   public static final String getTag() {
      return TAG;
   }
}
