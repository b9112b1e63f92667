/*
 * Hides the two-field form's emptyWarning view or shows it again each time the name field's text
 * changes. The extension field, editTextFirst, is read at that moment, because this callback only
 * receives the name text.
 */
package app.export;

import kotlin.Unit;

import app.databinding.TwoFieldFormBinding;

final class NameChangeListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final TwoFieldFormBinding $binding;

    @Override
    public Object invoke(Object p1) {
        this.updateHintVisibility((String) p1);
        return Unit.INSTANCE;
    }

    // textView is hidden only while both the name and the extension are filled in
    public final void updateHintVisibility(String it) {
        // 8 is View.GONE and 0 is View.VISIBLE. An empty new name skips the extension check and
        // shows the warning.
        if (!(it.length() == 0)) {
            CharSequence extension = this.$binding.editTextFirst.getText();
            if (!(extension == null || extension.length() == 0)) {
                this.$binding.emptyWarning.setVisibility(8);
                return;
            }
        }

        this.$binding.emptyWarning.setVisibility(0);
    }

    NameChangeListener(TwoFieldFormBinding binding) {
        super(1);
        this.$binding = binding;
    }
}
