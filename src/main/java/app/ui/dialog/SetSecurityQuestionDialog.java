/*
 * Shows a full-screen, screenshot-protected dialog for entering a security question and its
 * answer, then saves both to settings. show() builds the dialog, inflates the layout, sets window
 * flags, attaches the content and wires the close and save actions. Saving checks the question
 * first, then the answer. Each empty field gets its own toast. When both are filled, they are
 * stored, a success toast is shown and the dialog dismisses itself.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.data.SettingsProvider;
import app.databinding.EditorBinding;
import app.dialog.ThemedDialog;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;

public final class SetSecurityQuestionDialog {

	private final Context context;
	private final SettingsProvider settings;
	private final Function0<Unit> onDismiss;
	private Dialog dialog;
	/**
	 * Only set in show(); bindListeners and saveSecurityQuestion depend on it.
	 */
	private EditorBinding binding;

	//region Constructors
	public SetSecurityQuestionDialog(
			Context context,
			final SettingsProvider settings,
			Function0<Unit> onDismiss) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(settings, "d");

		this.context = context;
		this.settings = settings;
		this.onDismiss = onDismiss;
	}
	//endregion


	//region Dialog dismiss
	private void dismissDialog() {
		if (this.onDismiss != null) {
			this.onDismiss.invoke();
		}
		// dialog is only assigned in show(), so any dismissal requires show() to have run first.
		this.dialog.dismiss();
	}
	//endregion


	//region Listeners
	private void bindListeners() {
		// click listeners
		binding.iconView.setOnClickListener(this::onCancelClicked);
		binding.fab.setOnClickListener(this::onSaveClicked);

		// focus the question input
		binding.inputSecond.requestFocus();
	}
	//endregion


	//region Event listeners
	private void onCancelClicked(View view) {
		dismissDialog();
	}

	private void onSaveClicked(View view) {
		saveSecurityQuestion();
	}

	private void saveSecurityQuestion() {

		// The question comes from inputSecond and the answer from inputFirst.
		String question = EditTextKt.getTextString(binding.inputSecond);
		String answer = EditTextKt.getTextString(binding.inputFirst);

		boolean field1Empty = question.length() == 0;
		boolean field2Empty = answer.length() == 0;

		// With both fields empty, only the question error is shown, since it is checked first.
		if (field1Empty) {
			ContextKt.showLongToast(context,R.string.question_empty_error);
		} else if (field2Empty) {
			ContextKt.showLongToast(context,R.string.answer_empty_error);
		} else {
			// Both values are stored only when both are non-empty. No trimming is done, so
			// whitespace counts as content.
			settings.setSecurityQuestion(question);
			settings.setSecurityAnswer(answer);
			ContextKt.showLongToast(context,R.string.question_created_successfully);
			// On success the dialog closes itself and runs onDismiss.
			dismissDialog();
		}
	}
	//endregion


	//region Dialog method
	public final void show() {

		// Back press goes through dismissDialog, so onDismiss runs as it does for the close icon.
		dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
			@Override
			public void onBackPressed() {
				dismissDialog();
			}
		};

		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
		                                                                     R.layout.dialog_set_security_question,
		                                                                     null, false);

		// keep the dialog content out of screenshots and the recents screen
		Window secureWindow = dialog.getWindow();
		if (secureWindow != null) {
			secureWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			                      WindowManager.LayoutParams.FLAG_SECURE);
		}

		Window inputWindow = dialog.getWindow();
		if (inputWindow != null) {
			// Together with the focus request in bindListeners, this brings up the keyboard on the
			// question field.
			inputWindow.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		dialog.setContentView(binding.getRoot());
		// bindListeners reads binding, so it must follow the inflate, and the dialog is shown
		// last.
		bindListeners();
		dialog.show();
	}
	//endregion
}
