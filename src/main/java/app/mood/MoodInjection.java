/*
 * Injects a MoodViewModel by writing MoodsFragment's mViewModel field directly.
 */
package app.mood;

public final class MoodInjection {
  public static void injectViewModel(MoodsFragment fragment, MoodViewModel f) {
    fragment.mViewModel = f;
  }
}
