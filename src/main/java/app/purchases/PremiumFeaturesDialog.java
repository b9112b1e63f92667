/*
 * Full-screen dialog that shows a web page describing the premium features. show() builds a fresh
 * dialog and binding each time it is called, sets the layout as content, wires the close icon and
 * starts loading the page, then shows it. The back key and the header icon both dismiss the
 * dialog. dialog and binding are null until show() runs, and any earlier path that reads them
 * throws.
 */
package app.purchases;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.WebViewBaseBinding;
import app.dialog.ThemedDialog;
import app.util.MemoryHtml;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.MemorizeWebView;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumFeaturesDialog {
    private final Context context;
    private Dialog dialog;
    private WebViewBaseBinding binding;


    public PremiumFeaturesDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Lets the anonymous dialog subclass in show() read the private dialog field.
     */
    public static final Dialog access$getDialog$p(PremiumFeaturesDialog premiumFeaturesDialog) {
        return premiumFeaturesDialog.dialog;
    }

    /**
     * Must run after show() has set binding, or the first read throws; it wires the close icon
     * first and then starts the page load into the web view.
     */
    private final void setupViews() {
        WebViewBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        binding.headerIcon.setOnClickListener(view -> {
            PremiumFeaturesDialog.onCloseClicked(PremiumFeaturesDialog.this, view);
        });
        WebViewBaseBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        MemorizeWebView memorizeWebView = webViewBinding.webView;
        Intrinsics.checkNotNullExpressionValue(memorizeWebView, "b.webView");
        MemoryHtml.companion.loadPremiumFeatures(context, memorizeWebView);
    }

    /**
     * Closes whichever dialog show() created most recently, since it reads the field at click
     * time.
     */
    private static final void onCloseClicked(PremiumFeaturesDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.dismiss();
    }

    public final void show() {
        // Assigned before inflation and setupViews so that the back and close handlers, which read
        // this field, find a dialog.
        this.dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                Dialog shownDialog = PremiumFeaturesDialog.access$getDialog$p(PremiumFeaturesDialog.this);
                if (shownDialog != null) {
                    shownDialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            }
        };
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A null parent means the root's layout parameters come only from the layout file itself;
        // setContentView below attaches it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_features, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026um_features, null, false)");
        this.binding = (WebViewBaseBinding) inflated;
        Dialog contentDialog = this.dialog;
        if (contentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        WebViewBaseBinding contentBinding = this.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        contentDialog.setContentView(contentBinding.getRoot());
        // Runs after setContentView so the listener and the page load apply to the views now
        // inside the dialog.
        setupViews();
        Dialog shownDialog = this.dialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        shownDialog.show();
    }
}
