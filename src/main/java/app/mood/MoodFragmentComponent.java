/*
 * Dagger injector for MoodsFragment, with a Builder to create it.
 */
package app.mood;

import dagger.android.AndroidInjector;

public interface MoodFragmentComponent extends AndroidInjector<MoodsFragment> {

  abstract class Builder extends AndroidInjector.Builder<MoodsFragment> { }
}
