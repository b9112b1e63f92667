package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one mood card. The four views are final, while mood starts null and is not assigned
 * here.
 */
public abstract class MoodBinding extends ViewDataBinding {
  public final MaterialCardView moodCard;

  public final AppCompatImageView moodIcon;

  public final AppCompatTextView moodTitle;

  public final AppCompatTextView moodSubtitle;

  protected MoodItem mood;

  protected MoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView moodCard, AppCompatImageView moodIcon, AppCompatTextView moodTitle,
      AppCompatTextView moodSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moodCard = moodCard;
    this.moodIcon = moodIcon;
    this.moodTitle = moodTitle;
    this.moodSubtitle = moodSubtitle;
  }

  /**
   * The implementing class decides how mood is stored and when the card rebinds.
   */
  public abstract void setMood(MoodItem item);
}
