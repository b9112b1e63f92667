/*
 * Abstract view holder for a pattern lock screen with a lock icon, the pattern input view, a
 * message and a hint, plus a PatternPresenter slot that subclasses fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.lock.pattern.PatternPresenter;

import com.ixnetro.memorize.views.pattern.PatternLockView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class PatternLockBinding extends ViewDataBinding {

    public final AppCompatImageView lockIcon;

    public final DefaultColorTextView1 messageText;

    public final PatternLockView patternLock;

    public final ThemeColorTextView hintText;

    /**
     * patternLock is passed second, before messageText, even though it is declared third, so keep
     * this positional order when constructing.
     */
    protected PatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AppCompatImageView lockIcon,  PatternLockView patternLock,  DefaultColorTextView1 messageText,  ThemeColorTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockIcon = lockIcon;
        this.patternLock = patternLock;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    /**
     * Stays null until a subclass assigns a presenter.
     */
    protected PatternPresenter viewModel;
}
