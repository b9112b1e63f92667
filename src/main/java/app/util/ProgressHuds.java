/*
 * Creates and updates KProgressHUD spinner overlays through a Companion singleton. createSpinner
 * and createSpinnerWithMessage build an indeterminate spinner with animation speed 2 and dim
 * amount 0.5, show it at once and return it, so the caller keeps the HUD to dismiss it later.
 * showMessageOnUi changes a shown HUD's labels by posting the update to the activity's UI thread,
 * so it can be called from other threads. The static Default methods supply cancellable=false when
 * their mask bit is set.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressHuds {
    public static final ProgressHuds.Companion Companion;

    static {
        ProgressHuds.Companion companion = new ProgressHuds.Companion((DefaultConstructorMarker) null);
        Companion = companion;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument entry point: bit 2 of the mask resets cancellable to false
        public static KProgressHUD createSpinnerDefault(ProgressHuds.Companion companion, Context context, boolean cancellable, int mask, Object unused) {
            if ((mask & 2) != 0) {
                cancellable = false;
            }

            // Other mask bits are ignored, so the cancellable value passed in is used as given
            // unless bit 2 is set.
            return companion.createSpinner(context, cancellable);
        }

        // Default-argument entry point: bit 4 of the mask resets cancellable to false
        public static KProgressHUD createSpinnerWithMessageDefault(ProgressHuds.Companion companion, Context context, String message, boolean cancellable, int mask, Object unused) {
            if ((mask & 4) != 0) {
                cancellable = false;
            }

            return companion.createSpinnerWithMessage(context, message, cancellable);
        }

        private final void applyMessage(KProgressHUD hud, String message, String subtitle) {
            hud.setLabel(message);
            // A null subtitle leaves whatever details label the HUD already shows instead of
            // clearing it.
            if (subtitle != null) {
                hud.setDetailsLabel(subtitle);
            }
        }

        /**
         * A static bridge that lets the lambda in showMessageOnUi reach the private instance
         * method through the singleton.
         */
        private static final void applyMessageOnUi(KProgressHUD hud, String message, String subtitle) {
            ProgressHuds.Companion.applyMessage(hud, message, subtitle);
        }

        public final KProgressHUD createSpinner(Context context, boolean cancellable) {
            KProgressHUD progressHud =
                    KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(cancellable)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5F)
                    .show();

            return progressHud;
        }

        /**
         * Same chain as createSpinner, but the label is set before show(), so the text is already
         * present when the HUD first appears.
         */
        public final KProgressHUD createSpinnerWithMessage(Context context, String message, boolean cancellable) {
            KProgressHUD progressHud =
                    KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(message)
                    .setCancellable(cancellable)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5F)
                    .show();
            return progressHud;
        }

        public final void showMessageOnUi(Context context, KProgressHUD hud, String message, String subtitle) {
            if(hud != null){
                // The cast throws ClassCastException if context is not an Activity. A null hud
                // returns before the cast and does nothing.
                Activity activity = (Activity) context;
                activity.runOnUiThread(() -> applyMessageOnUi(hud, message, subtitle));
            }
        }
    }

}
