/*
 * Abstract binding for one audio list row. It holds the card, image, options and play buttons,
 * title and duration views, plus a boxed position value. A subclass supplies all six views through
 * the protected constructor and implements setPosition, which is where the value is stored and a
 * rebind is requested.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.SquareImageView;

public abstract class AudioItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final SquareImageView audioImage;

  public final AppCompatImageView audioOptionsButton;

  public final AppCompatImageView audioPlayButton;

  public final AppCompatTextView audioTitleText;

  public final AppCompatTextView audioDurationText;

  /**
   * Boxed so it can be null; nothing here assigns it, so it stays null until setPosition runs.
   */
  protected Integer position;

  protected AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, SquareImageView audioImage, AppCompatImageView audioOptionsButton,
      AppCompatImageView audioPlayButton, AppCompatTextView audioTitleText,
      AppCompatTextView audioDurationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.audioImage = audioImage;
    this.audioOptionsButton = audioOptionsButton;
    this.audioPlayButton = audioPlayButton;
    this.audioTitleText = audioTitleText;
    this.audioDurationText = audioDurationText;
  }

  public abstract void setPosition(Integer position);
}
