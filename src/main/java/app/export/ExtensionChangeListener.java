/*
 * Hides the two-field form's emptyWarning view or shows it again each time the extension field's
 * text changes. The name field, editTextSecond, is read at that moment, because this callback only
 * receives the extension text.
 */
package app.export;

import kotlin.Unit;

import app.databinding.TwoFieldFormBinding;

final class ExtensionChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final TwoFieldFormBinding $binding;

    @Override
    public Object invoke(Object p1) {
        this.updateHintVisibility((String) p1);
        return Unit.INSTANCE;
    }

    // textView is hidden only while both the extension and the name are filled in
    public final void updateHintVisibility(String it) {
        // 8 is View.GONE and 0 is View.VISIBLE. An empty new text skips the name check and falls
        // through to VISIBLE.
        if (!(it.length() == 0)) {
            CharSequence name = this.$binding.editTextSecond.getText();
            if (!(name == null || name.length() == 0)) {
                this.$binding.emptyWarning.setVisibility(8);
                return;
            }
        }

        this.$binding.emptyWarning.setVisibility(0);
    }

    ExtensionChangeListener(TwoFieldFormBinding binding) {
        super(1);
        this.$binding = binding;
    }
}
