/*
 * Shows a full-screen dialog of mood icons grouped by category and passes the icon the user picks
 * to the caller's listener. show builds the dialog and binding before setupViews loads the ad,
 * wires the close icon and fills the list from the MoodIcons categories. A pick closes the dialog
 * first, then forwards the view, name and resource id unchanged.
 */
package app.ui.mood;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.MoodDialogBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;

import com.ixnetro.memorize.R;

public final class SelectMoodIconDialog {
	private final Context context;
	private final ImageSelectListener listener;
	private Dialog dialog;
	private MoodDialogBinding binding;

	public SelectMoodIconDialog(Context context, ImageSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	private void dismissDialog() {
		dialog.dismiss();
	}

	private void setupViews() {
		// mask 3: both optional arguments take their default values
		AdViewKt.loadAd(binding.adView);
		binding.ivMoodClose.setOnClickListener(view -> dismissDialog());
		binding.rvMoodSelection.setAdapter(new MoodCategoryAdapter(MoodIcons.Companion.getMoodCategories(), new ImageSelectListener() {
			@Override
			public void onImageSelected(View v, String name, int resId) {
				dismissDialog();
				listener.onImageSelected(v, name, resId);
			}
		}));
	}

	public final void show() {
		// Each call replaces dialog and binding, so dismissDialog closes only the newest dialog.
		dialog = new ThemedDialog(context, R.style.FullScreenDialog);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_mood_icon, null, false);
		dialog.setContentView(binding.getRoot());
		setupViews();
		dialog.show();
	}
}
