package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import ae.t_2;
import me.a_2;
import ne.k_2;

import app.data.SettingsProvider;
import app.databinding.SecurityQuestionBaseBinding;
import app.dialog.ThemedDialog;
import app.ext.ContextKt;
import app.ext.EditTextKt;

import com.ixnetro.memorize.R;

public final class AnswerSecurityQuestionDialog {

	private final String correctAnswer;
	private final int questionType;
	private final Context context;
	private final SettingsProvider settings;
	private final a_2<t_2> onDismiss;
	private Dialog dialog;
	private SecurityQuestionBaseBinding binding;

	//region Constructors
	public AnswerSecurityQuestionDialog(
			Context context,
			final SettingsProvider settings,
			a_2<t_2> onDismiss) {
		k_2.g(context, "context");
		k_2.g(settings, "d");

		this.context = context;
		this.settings = settings;
		this.onDismiss = onDismiss;

		this.correctAnswer = settings.getSecurityAnswer();
		this.questionType = settings.getLockType();
	}
	//endregion


	//region Dialog dismiss
	private void dismissDialog() {
		if (this.onDismiss != null) {
			this.onDismiss.a();
		}
		this.dialog.dismiss();
	}
	//endregion


	//region Prop getter
	// Stored password for the current lock type
	private String getQuestionLabel() {
		switch (questionType) {

			case 0:
				return settings.getFirstLockPassword();

			case 1:
				return settings.getSecondLockPassword();

			case 2:
				return settings.getThirdLockPassword();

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

		boolean field1Empty = EditTextKt.getTextString(binding.etAnswer).length() == 0;

		if (field1Empty) {
			ContextKt.showLongToast(context,R.string.answer_empty_error);
		} else {

			String answer = EditTextKt.getTextString(binding.etAnswer);

			if (k_2.b(answer,correctAnswer)) {

				String msg = context.getString(R.string.your_password) + " - " + getQuestionLabel();

				ContextKt.dialogMessage(context, msg, null, 2, null);
			} else {
				ContextKt.dialogMessage(context, context.getString(R.string.wrong_security_answer), null, 2, null);
			}
		}
	}
	//endregion


	//region Dialog method
	public final void show() {

		dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
			@Override
			public void onBackPressed() {
				dismissDialog();
			}
		};

		binding = DataBindingUtil.e(LayoutInflater.from(context),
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

		dialog.setContentView(binding.q());
		bindListeners();
		dialog.show();
	}
	//endregion
}
