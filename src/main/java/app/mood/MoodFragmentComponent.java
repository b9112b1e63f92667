package app.mood;

import cd.b_2;

/**
 * Injection contract for MoodsFragment.
 */
public interface MoodFragmentComponent extends b_2<MoodsFragment> {

  /**
   * Builder for this component, typed to MoodsFragment.
   */
  abstract class Builder extends b_2.a_2<MoodsFragment> { }
}
