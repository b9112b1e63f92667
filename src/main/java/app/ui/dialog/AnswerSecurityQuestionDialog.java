/*
 * Shows a full-screen, screenshot-protected dialog that asks the stored security question and
 * checks the typed answer. The constructor reads the stored answer and lock type. show() builds
 * the dialog, inflates the layout, sets window flags, attaches the content, wires listeners and
 * displays it. The submit button and the keyboard's Done action both run checkAnswer. A match
 * shows the stored secret for the lock type; a mismatch shows an error message. The close icon and
 * back press both run dismissDialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.data.SettingsProvider;
import app.databinding.SecurityQuestionBaseBinding;
import app.dialog.ThemedDialog;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;

public final class AnswerSecurityQuestionDialog {

	/**
	 * Read once in the constructor, so an answer changed later in settings is not seen by this
	 * instance.
	 */
	private final String correctAnswer;
	private final int questionType;
	private final Context context;
	private final SettingsProvider settings;
	private final Function0<Unit> onDismiss;
	private Dialog dialog;
	private SecurityQuestionBaseBinding binding;

	//region Constructors
	public AnswerSecurityQuestionDialog(
			Context context,
			final SettingsProvider settings,
			Function0<Unit> onDismiss) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(settings, "d");

		this.context = context;
		this.settings = settings;
		this.onDismiss = onDismiss;

		this.correctAnswer = settings.getSecurityAnswer();
		this.questionType = settings.getLockType();
	}
	//endregion


	//region Dialog dismiss
	private void dismissDialog() {
		// onDismiss is optional and runs before the dialog closes.
		if (this.onDismiss != null) {
			this.onDismiss.invoke();
		}
		// dialog is only assigned in show(), so dismissal requires show() to have run first.
		this.dialog.dismiss();
	}
	//endregion


	//region Prop getter
	// Stored secret for the current lock type: passcode and text password share getPassword()
	private String getQuestionLabel() {
		// For example, lock type 1 returns the stored pattern, and type 5 falls to the default and
		// yields an empty string.
		switch (questionType) {

			case 0:
				return settings.getPassword();

			case 1:
				return settings.getPattern();

			case 2:
				return settings.getPassword();

			default:
				return "";
		}
	}
	//endregion


	//region Listeners
	private void bindListeners() {
		// click listeners
		binding.ivClose.setOnClickListener(this::onCancelClicked);
		binding.fabGo.setOnClickListener(this::onSubmitClicked);

		// binding ui values
		binding.tvSecurityQuestion.setText(settings.getSecurityQuestion());
		binding.etAnswer.requestFocus();
		binding.etAnswer.setOnEditorActionListener((view, actionId, event) -> {
			if(actionId==EditorInfo.IME_ACTION_DONE){
				checkAnswer();
			}
			// Returning false leaves the framework's default handling of the action in place.
			return false;
		});
	}
	//endregion


	//region Event listeners
	private void onCancelClicked(View view) {
		dismissDialog();
	}

	private void onSubmitClicked(View view) {
		checkAnswer();
	}

	private void checkAnswer() {

		// An empty answer stops here with a toast and no comparison.
		boolean field1Empty = EditTextKt.getTextString(binding.etAnswer).length() == 0;

		if (field1Empty) {
			ContextKt.showLongToast(context,R.string.answer_empty_error);
		} else {

			String answer = EditTextKt.getTextString(binding.etAnswer);

			// Exact, case-sensitive comparison. areEqual is null-safe, so a null stored answer
			// never matches the non-empty input.
			if (Intrinsics.areEqual(answer,correctAnswer)) {

				String msg = context.getString(R.string.your_password) + " - " + getQuestionLabel();

				// The dialog stays open after either outcome; only close or back dismiss it.
				ContextKt.showDialog(context, msg, null);
			} else {
				ContextKt.showDialog(context, context.getString(R.string.wrong_security_answer), null);
			}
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

		// Inflated without a parent and not attached; setContentView attaches it below.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
		                                                                     R.layout.dialog_answer_security_question,
		                                                                     null, false);

		// keep the dialog content out of screenshots and the recents screen
		Window secureWindow = dialog.getWindow();
		if (secureWindow != null) {
			secureWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			                      WindowManager.LayoutParams.FLAG_SECURE);
		}

		Window inputWindow = dialog.getWindow();
		if (inputWindow != null) {
			inputWindow.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		// bindListeners reads binding, so it must follow the inflate, and the dialog is shown
		// last.
		dialog.setContentView(binding.getRoot());
		bindListeners();
		dialog.show();
	}
	//endregion
}
