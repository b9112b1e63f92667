/*
 * A full-screen dialog that lists the animation styles from a string array and lets the user pick
 * one. selectedAnimation starts from the stored setting and is changed by row taps, which rebind
 * every row so that only the match shows its right-hand icon. The done menu item runs
 * applySelection. It stores the choice and closes the dialog when the choice is the standard style
 * or the premium feature is held. Otherwise it opens a PremiumFeatureDialog and stays open. show()
 * must create the dialog and binding before setUpViews uses them.
 */
package ui.swipe;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.SwipeAnimationDialogBinding;
import app.databinding.ThemedIconTextBinding;
import app.dialog.ThemedDialog;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;
import app.ext.AdViewKt;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeAnimationDialog {
    private final Context context;
    private final SettingsProvider settings;
    private Dialog dialog;
    private SwipeAnimationDialogBinding binding;
    /**
     * This is the pending choice, seeded from settings in the constructor. It is written back to
     * settings only by applySelection.
     */
    private String selectedAnimation;

    public SwipeAnimationDialog(Context context, SettingsProvider settings) {
        this.context = context;
        this.settings = settings;
        selectedAnimation = this.settings.getAnimation();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void setUpViews() {
        AdViewKt.loadAd(binding.adView);
        // The toast only warns the user. Picking a style is still allowed, and the premium check
        // is enforced in applySelection.
        if (!settings.hasPremiumFeature(SettingKey.SWIPE_ANIMATION)) {
            ContextKt.showLongToast(context, R.string.premium_feature_only);
        }

        binding.toolbar.setNavigationOnClickListener(view -> {
            dismiss();
        });

        String[] values = context.getResources().getStringArray(R.array.animation_styles);
        binding.recyclerView.setAdapter(new AnimationAdapter(context, values));
        binding.toolbar.inflateMenu(R.menu.menu_swipe_animation);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item!=null && item.getItemId() == R.id.menu_info) {
                ContextKt.showDialog(context, context.getString(R.string.swipe_animation_info), context.getString(R.string.info));
            } else if (item!=null && item.getItemId() == R.id.menu_done) {
                applySelection();
            }
            // Returning false reports the menu click as not consumed, for both the handled and
            // unhandled items.
            return false;
        });

        // Scroll to the entry after the current selection, unless it is the last one
        int index = ArraysKt.indexOf(values, selectedAnimation);
        if (index != values.length - 1)
            index++;
        final int position = index;
        // setUpViews runs before dialog.show(), so the delayed scroll runs after the dialog is
        // shown. The no-argument Handler posts to the calling thread's Looper.
        new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(position), 500);
    }

    private void applySelection() {
        // Any value other than the standard string needs the premium feature. Without it, the
        // method returns and the dialog stays open with the choice unsaved.
        if (!Intrinsics.areEqual(selectedAnimation, context.getString(R.string.standard)) && !settings.hasPremiumFeature(SettingKey.SWIPE_ANIMATION)) {
            new PremiumFeatureDialog(context, SettingKey.SWIPE_ANIMATION).show();
            return;
        }
        settings.setAnimation(selectedAnimation);
        dismiss();
    }

    public void show() {
        // Back press is routed to the same dismiss as the toolbar navigation icon, so neither path
        // saves the selection.
        dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
            @Override
            public void onBackPressed() {
                SwipeAnimationDialog.this.dismiss();
            }
        };
        // The binding must exist before setUpViews, which reads binding.adView, toolbar and
        // recyclerView.
        binding = SwipeAnimationDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        setUpViews();
        dialog.show();
    }

    private final class AnimationAdapter extends RecyclerView.Adapter<AnimationAdapter.ViewHolder> {
        private final Context context;
        private final String[] values;

        public AnimationAdapter(Context context, String[] values) {
            this.context = context;
            this.values = values;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ThemedIconTextBinding b = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.list_item_swipe_animation, parent, false);
            return new ViewHolder(b);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String s = values[position];
            holder.getB().tvLabel.setText(s);
            // Only the row whose label equals selectedAnimation shows the right icon. That is at
            // most one row if the labels are distinct.
            holder.getB().ivIconRight.setVisibility(Intrinsics.areEqual(s, selectedAnimation) ?
                    EditTextKt.visible() : EditTextKt.gone());
            holder.getB().ivIconLeft.setOnClickListener(view -> {
                // The preview gets the row's own style and passes isRated() as its showBackground
                // flag, whatever the current selection is.
                new SwipeAnimationPreviewDialog(context, s, settings.isRated()).show();
            });
            holder.itemView.setOnClickListener(view -> {
                selectedAnimation = s;
                // The whole list is rebound so the previously checked row loses its icon and the
                // tapped row gains it.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return values.length;
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private final ThemedIconTextBinding b;

            public ViewHolder(ThemedIconTextBinding binding) {
                super(binding.getRoot());
                b = binding;
            }

            public ThemedIconTextBinding getB() {
                return b;
            }
        }
    }
}
