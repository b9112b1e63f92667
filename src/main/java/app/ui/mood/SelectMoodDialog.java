/*
 * Shows a full-screen dialog listing the stored moods and hands the one the user taps to the
 * caller's listener. show must run first: it creates the dialog and binding that every other
 * method uses, then setupViews wires the buttons and starts loadMoods. loadMoods fetches moods
 * through applySchedulers. On success, showMoods keeps the list, reveals the add button and list,
 * and fills the adapter. Adding a mood opens another dialog whose callback runs loadMoods again.
 */
package app.ui.mood;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.BaseMoodsListBinding;
import app.dialog.ThemedDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.mood.MoodAdapter;
import app.mood.MoodClickListener;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MoodItem;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;
import java.util.List;

public final class SelectMoodDialog {
	private final Context context;
	private final MoodSelectListener listener;
	private final SettingsProvider dataManager;
	/**
	 * Null until show runs, and replaced on each call to show.
	 */
	private Dialog dialog;
	private BaseMoodsListBinding binding;
	/**
	 * Starts empty and is replaced by each successful load; its size is what the add dialog
	 * receives.
	 */
	private List<MoodItem> moods;

	public SelectMoodDialog(Context context, MoodSelectListener listener) {
		this.moods = Collections.emptyList();
		this.context = context;
		this.listener = listener;
		dataManager = ContextKt.getAppComponent(context);
	}

	/**
	 * Passes the current mood count to the add dialog, together with a callback that reloads the
	 * list.
	 */
	private void showAddMoodDialog() {
		// mask 2: the second argument takes its default value
		new AddMoodDialog(context, null, () -> loadMoods(), moods.size(), 2, null).show();
	}

	private void dismissDialog() {
		dialog.dismiss();
	}

	private void loadMoods() {
		// Hides the list and shows the spinner while loading; 8 is View.GONE and 0 is
		// View.VISIBLE.
		binding.moodsList.setVisibility(8);
		binding.progress.setVisibility(0);
		new io.reactivex.disposables.CompositeDisposable().add(CommonExtensionsKt.applySchedulers(dataManager.getAllMoods()).subscribe(list -> showMoods(list), throwable -> {
			// On failure the spinner is hidden and the user is told. The add button stays hidden,
			// because the mood count it passes on is unknown.
			binding.progress.setVisibility(8);
			Toast.makeText(context, R.string.try_again, Toast.LENGTH_LONG).show();
			throwable.printStackTrace();
		}));
	}

	private void setupViews() {
		// mask 3: both optional arguments take their default values
		AdViewKt.loadAd(binding.adView);
		FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
		// Lays the moods out in rows (direction 0), centred on each line (justify 2).
		manager.setFlexDirection(0);
		manager.setJustifyContent(2);
		binding.moodsList.setLayoutManager(manager);
		// Stays hidden until showMoods runs after a successful load.
		binding.fab.hide();
		binding.fab.setOnClickListener(view -> showAddMoodDialog());
		binding.closeIcon.setOnClickListener(view -> dismissDialog());
		loadMoods();
	}

	private void showMoods(List<MoodItem> moods) {
		this.moods = moods;
		binding.fab.show();
		binding.moodsList.setVisibility(0);
		binding.progress.setVisibility(8);
		binding.moodsList.setAdapter(new MoodAdapter(context, moods, new MoodClickListener() {
			@Override
			public void onMoodClick(MoodItem mood) {
				dismissDialog();
				listener.onMoodSelected(mood);
			}
		}));
	}

	public final void show() {
		// Each call builds a new dialog and binding and overwrites the fields; setupViews must
		// follow inflation because it reads binding.
		dialog = new ThemedDialog(context, R.style.FullScreenDialog);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_mood, null, false);
		dialog.setContentView(binding.getRoot());
		setupViews();
		dialog.show();
	}
}
