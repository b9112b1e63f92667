/*
 * Injects the presenter into the purchases activity by writing it straight into the activity's
 * mViewModel field.
 */
package app.purchases;

import com.ixnetro.memorize.ui.purchases.PurchasesActivity;

public final class PurchasesActivity_MembersInjector {
    public static void injectPresenter(PurchasesActivity activity, PurchasesPresenter presenter) {
        activity.mViewModel = presenter;
    }
}
