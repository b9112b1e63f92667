/*
 * Keeps references to the views of a security-question screen: the answer input, the go button,
 * the close icon and the question text. The protected constructor stores each view once in a final
 * public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SecurityQuestionBaseBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etAnswer;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabGo;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView tvSecurityQuestion;

    /**
     * Arguments come in this order, which differs from the slot order in which a subclass finds
     * the views. Each one must be matched to its parameter by name and type.
     */
    protected SecurityQuestionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetro.memorize.views.theme.MemorizeEditText etAnswer
            , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabGo
            , androidx.appcompat.widget.AppCompatImageView ivClose
            , com.ixnetro.memorize.views.theme.ThemeColorTextView tvSecurityQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.fabGo = fabGo;
        this.ivClose = ivClose;
        this.tvSecurityQuestion = tvSecurityQuestion;
    }

    ;
}
