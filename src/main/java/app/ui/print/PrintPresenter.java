/*
 * Builds a print preview of memories. printMemories shows a loading spinner, renders the given
 * memories through MemoryHtml.renderAll with the four display flags, and passes the resulting
 * string to the view's showMessage. The view from getPayload supplies the context used for strings
 * and toasts, and the close action. The spinner is kept in progressHud and dismissed only by
 * hideLoading. The error path calls hideLoading itself, but on success the spinner stays until
 * something else calls it.
 */
package app.ui.print;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;
import app.util.MemoryHtml;
import app.util.ProgressHuds;

import java.util.List;
import java.util.Objects;

public final class PrintPresenter extends BaseViewModel<PrintView> {
	private final SettingsProvider dataManager;

	private KProgressHUD progressHud;

	public PrintPresenter(SettingsProvider d, SchedulerProvider sp) {
		super(d, sp);
		dataManager = d;
	}

	/**
	 * Takes the category from the first memory, so the list must not be empty, and throws
	 * NullPointerException when that name is null.
	 */
	public final String resolveCategoryName(List<MemoryItem> memoriesList) {
		String categoryName = memoriesList.get(0).getCategoryName();
		Objects.requireNonNull(categoryName);
		return categoryName;
	}

	public final void onCloseClicked(View v) {
		getPayload().close();
	}

	public final void printMemories(boolean showMonthPrint, boolean showUrlPrint, boolean showRemarkPrint, boolean showMoodPrint, List<MemoryItem> memoriesList) {
		ProgressHuds.Companion companion = ProgressHuds.Companion;

		Context context = getPayload().context();
		String loadingMessage = getPayload().context().getString(R.string.loading_preview);

		// mask 4: the third argument takes its default value
		progressHud = ProgressHuds.Companion.createSpinnerWithMessage(context, loadingMessage, false);
		// The list metadata status from settings is passed as a further rendering option, and the
		// subscription joins the shared composite disposable.
		getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(MemoryHtml.companion.renderAll(memoriesList, showMonthPrint, showUrlPrint, showRemarkPrint, showMoodPrint, dataManager.getListMetadataStatus())).subscribe(message -> onMessageReceived(message), throwable -> {
			hideLoading();
			Toast.makeText(getPayload().context(), throwable.toString(), Toast.LENGTH_LONG).show();
			onError(throwable);
		}));
	}

	private void onMessageReceived(String message) {
		getPayload().showMessage(message);
	}

	private static void onError(Throwable throwable) {
	}

	public final void hideLoading() {
		// Copies the field and checks it, because the spinner is null until printMemories has run.
		KProgressHUD hud = progressHud;
		if (hud != null) {
			hud.dismiss();
		}
	}
}
