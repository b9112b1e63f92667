/*
 * A full-screen dialog that previews one animation style. It gives the ViewPager a
 * PreviewPagerAdapter and the page transformer that AppUiHelper returns for the given animation
 * name. The pager opens at page 15 of the 30, so the user can swipe either way. The back icon and
 * the system back button both close it, and show() must run before any dismiss because it assigns
 * the dialog.
 */
package ui.swipe;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.OnboardingBinding;
import app.dialog.ThemedDialog;

import com.ixnetro.memorize.R;

import app.util.AppUiHelper;

public final class SwipeAnimationPreviewDialog {
    private final Context context;
    private final String animation;
    /**
     * When this flag is false, the dots layout gets a light-grey background. When it is true, the
     * layout keeps its background.
     */
    private final boolean showBackground;
    private Dialog dialog;
    private OnboardingBinding b;

    public SwipeAnimationPreviewDialog(Context context, String animation, boolean showBackground) {
        this.context = context;
        this.animation = animation;
        this.showBackground = showBackground;
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void setUpViews() {
        b.iconBack.setOnClickListener(view -> dismiss());

        final PreviewPagerAdapter adapter = new PreviewPagerAdapter(context);
        b.viewPager.setAdapter(adapter);
        // The first argument, false, asks the pager to draw pages in normal order rather than
        // reversed.
        b.viewPager.setPageTransformer(false, AppUiHelper.getPageTransformer(context, animation));
        // Page 15 is near the middle of the 30 pages and shows the first drawable, since 15 mod 3
        // is 0.
        b.viewPager.setCurrentItem(15);
        if (!showBackground)
            b.layoutDots.setBackgroundColor(Color.LTGRAY);
    }

    public void show() {
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                SwipeAnimationPreviewDialog.this.dismiss();
            }
        };
        // The layout is inflated with no parent and then set as the dialog content. The binding
        // must exist before setUpViews reads it.
        b = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_swipe_animation_preview, null, false);
        dialog.setContentView(b.getRoot());
        setUpViews();
        dialog.show();
    }
}
