/*
 * Holds a passcode layout's PasscodeView and title text, plus a PasscodePresenter slot for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.passcode.PasscodePresenter;

import com.ixnetro.memorize.views.passcode.PasscodeView;

public abstract class PasscodeBinding extends ViewDataBinding {

    public final PasscodeView passcodeView;
    public final AppCompatTextView titleView;

    /**
     * Declared for subclasses; nothing in this class reads or writes it.
     */
    protected PasscodePresenter viewModel;

    protected PasscodeBinding(Object bindingComponent, View
            root, int localFieldCount, PasscodeView passcodeView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.passcodeView = passcodeView;
        this.titleView = titleView;
    }
}
