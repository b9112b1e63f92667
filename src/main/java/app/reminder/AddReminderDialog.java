/*
 * A full-screen dialog for editing a Reminder's note, date, time and repeat interval, then saving
 * it. show() must run first: it builds the dialog, inflates the binding and wires the listeners
 * that open the popup menus and pickers. Those menus and pickers change the shared reminder in
 * place and update the labels. Dates are kept as "year/MM/dd" strings and times as "HH:mm", and
 * saveReminder parses them back into a timestamp. It rejects past moments, otherwise updates or
 * inserts through SettingsProvider, schedules an alarm, notifies the listener and dismisses.
 */
package app.reminder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import app.data.SettingsProvider;
import app.databinding.ReminderBinding;
import app.dialog.ThemedDatePickerDialog;
import app.dialog.ThemedDialog;
import app.dialog.ThemedPopupMenu;
import app.dialog.ThemedTimePickerDialog;
import app.ext.AdViewKt;
import app.ext.CommonExtensionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Reminder;
import com.ixnetro.memorize.receivers.AlarmReceiver;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public final class AddReminderDialog {
	private final Context context;
	private final SettingsProvider repository;
	private final OnReminderAddedListener listener;
	private final DecimalFormat numberFormat;
	private final String[] repeatOptions;
	/**
	 * binding and dialog stay null until show() runs, so every method that touches them needs
	 * show() first.
	 */
	private ReminderBinding binding;
	private Dialog dialog;
	/**
	 * The same Reminder passed to the constructor; every picker changes it in place, and it is
	 * handed to the listener.
	 */
	private Reminder reminder;

	public AddReminderDialog(Context context, SettingsProvider repository, Reminder r, OnReminderAddedListener onReminderAddedListener) {
		this.context = context;
		this.repository = repository;
		reminder = r;
		listener = onReminderAddedListener;
		// Pads to at least two digits (7 gives "07"), so the built date and time strings compare
		// equal to stored ones.
		numberFormat = new DecimalFormat("00");
		repeatOptions = context.getResources().getStringArray(R.array.reminder_repeat_options);
	}

	private void onReminderUpdated(Integer it) {
		new AlarmReceiver().scheduleReminder(context, reminder);
		notifyAndDismiss();
	}

	/**
	 * The new row id is set before scheduling, so the alarm is tied to the inserted reminder.
	 */
	private void onReminderInserted(Long it) {
		reminder.setId(it);
		new AlarmReceiver().scheduleReminder(context, reminder);
		notifyAndDismiss();
	}

	private void showDateOptions() {
		final String[] products = context.getResources().getStringArray(R.array.reminder_date_options);
		final Context context = this.context;
		final PopupMenu popup = new ThemedPopupMenu(context, binding.viewStub1);
		for (String product : products) popup.getMenu().add(product);
		popup.setOnMenuItemClickListener((MenuItem item) -> {
			// The clicked title's position in the array picks the action: 0 is today, 1 is
			// tomorrow, 2 opens the picker, and any other position does nothing.
			switch (Arrays.asList(products).indexOf(item.getTitle())) {
				case 0:
					reminder.setDate(getTodayDate());
					binding.tvReminderTitle.setText(context.getString(R.string.today));
					break;

				case 1:
					reminder.setDate(getTomorrowDate());
					binding.tvReminderTitle.setText(context.getString(R.string.tomorrow));
					break;

				case 2:
					showDatePicker();
					break;
			}
			return false;
		});
		popup.show();
	}

	private void showRepeatOptions() {
		PopupMenu popup = new ThemedPopupMenu(context, binding.viewStub2);
		for (String product : repeatOptions) popup.getMenu().add(product);
		popup.setOnMenuItemClickListener((item) -> {
			// The chosen position is stored as the repeat interval, and position 0 means no
			// repeat.
			int index = Arrays.asList(repeatOptions).indexOf(item.getTitle());

			binding.tvReminderSubtitle.setText(repeatOptions[index]);
			reminder.setRepeatInterval(index);
			reminder.setRepeat(index != 0);
			return false;
		});
		popup.show();
	}

	@SuppressLint("SetTextI18n")
	private void showTimePicker() {
		// Expects "HH:mm"; a value without a colon or with non-digits makes parseInt or get(1)
		// throw.
		List<String> time = Arrays.asList(reminder.getTime().split(":", -1));

		String hourVal = time.get(0);
		String minuteVal = time.get(1);
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourVal));
		calendar.set(Calendar.MINUTE, Integer.parseInt(minuteVal));

		ThemedTimePickerDialog timePicker = new ThemedTimePickerDialog(
				context,
				(timePicker1, hourOfDay, minute) -> {
					// For example, hour 9 and minute 5 are stored as "09:05".
					reminder.setTime(numberFormat.format(hourOfDay) + ":" + numberFormat.format(minute));
					binding.tvReminderDetail.setText(reminder.getTime());
				},
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE),
				true);

		timePicker.show();
	}

	private void bindViews() {
		binding.etReminderNote.setText(reminder.getTitle());
		binding.tvReminderDetail.setText(reminder.getTime());
		binding.tvReminderTitle.setText(getDateLabel(reminder.getDate()));
		// The repeat interval is used directly as an array index, so it must lie within
		// repeatOptions.
		binding.tvReminderSubtitle.setText(repeatOptions[reminder.getRepeatInterval()]);
	}

	private void notifyAndDismiss() {
		listener.onReminderAdded(reminder);
		dialog.dismiss();
	}

	private CharSequence getDateLabel(String date) {
		// Returns the Today or Tomorrow label when the reminder's date matches, otherwise the raw
		// date string.
		if (getTodayDate().equals(reminder.getDate())) return context.getString(R.string.today);
		if (getTomorrowDate().equals(reminder.getDate())) return context.getString(R.string.tomorrow);
		return date;
	}

	private String getTodayDate() {
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0, so month 2 with day 5 gives ".../03/05".
		return calendar.get(Calendar.YEAR) + "/" + numberFormat.format(calendar.get(Calendar.MONTH) + 1) + "/" + numberFormat.format(calendar.get(Calendar.DAY_OF_MONTH));
	}

	private String getTomorrowDate() {
		Calendar calendar = Calendar.getInstance();
		// Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of December yields
		// the next year's "/01/01".
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		return calendar.get(Calendar.YEAR) + "/" + numberFormat.format(calendar.get(Calendar.MONTH) + 1) + "/" + numberFormat.format(calendar.get(Calendar.DAY_OF_MONTH));
	}

	private void setupListeners() {
		bindViews();
		AdViewKt.loadAd(binding.adView);

		binding.tvReminderTitle.setOnClickListener((View view) -> showDateOptions());
		binding.tvReminderDetail.setOnClickListener((View view) -> showTimePicker());
		binding.tvReminderSubtitle.setOnClickListener((View view) -> showRepeatOptions());
		// Goes through the dialog's overridden onBackPressed, which dismisses without saving.
		binding.ivReminderBack.setOnClickListener((View view) -> dialog.onBackPressed());
		binding.ivReminderDone.setOnClickListener((View view) -> saveReminder());
	}

	private void showDatePicker() {
		List<String> date = Arrays.asList(reminder.getDate().split("/", -1));
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(date.get(0)));
		// The stored month is 1-based, so subtract 1 for Calendar.
		calendar.set(Calendar.MONTH, Integer.parseInt(date.get(1)) - 1);
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.get(2)));
		ThemedDatePickerDialog dialog = new ThemedDatePickerDialog(
				context,
				(datePicker, year, month, dayOfMonth) -> {
					// A picked day equal to today or tomorrow is shown with that label instead of
					// the raw date.
					if (getTodayDate().equals(year + "/" + numberFormat.format(month + 1) + "/" + numberFormat.format(dayOfMonth))) {
						reminder.setDate(getTodayDate());
						binding.tvReminderTitle.setText(context.getString(R.string.today));
					} else if (getTomorrowDate().equals(year + "/" + numberFormat.format(month + 1) + "/" + numberFormat.format(dayOfMonth))) {
						reminder.setDate(getTomorrowDate());
						binding.tvReminderTitle.setText(context.getString(R.string.tomorrow));
					} else {
						reminder.setDate(year + "/" + numberFormat.format(month + 1) + "/" + numberFormat.format(dayOfMonth));
						binding.tvReminderTitle.setText(reminder.getDate());
					}
				},
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// Days before the current time cannot be chosen in the picker.
		dialog.getDatePicker().setMinDate(System.currentTimeMillis());
		dialog.show();
	}

	private void saveReminder() {
		// An empty note keeps the reminder's existing title.
		if (!String.valueOf(binding.etReminderNote.getText()).isEmpty())
			reminder.setTitle(String.valueOf(binding.etReminderNote.getText()));

		List<String> date = Arrays.asList(reminder.getDate().split("/", -1));
		List<String> time = Arrays.asList(reminder.getTime().split(":", -1));

		int year = Integer.parseInt(date.get(0));
		int month = Integer.parseInt(date.get(1));
		int day = Integer.parseInt(date.get(2));

		int hour = Integer.parseInt(time.get(0));
		int min = Integer.parseInt(time.get(1));

		Calendar calendar = Calendar.getInstance();
		// Milliseconds stay as left by getInstance; only the seconds are zeroed below.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.DAY_OF_MONTH, day);

		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, min);
		calendar.set(Calendar.SECOND, 0);
		// nextTrigger is stored even when the past-time check below rejects the save.
		reminder.setNextTrigger(calendar.getTimeInMillis());

		// A moment in the past shows a toast and leaves the dialog open for another try.
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			Toast.makeText(context, context.getString(R.string.select_future_time), Toast.LENGTH_LONG).show();
			return;
		}

		// An id above 0 marks a saved reminder: its old alarm is cancelled by the int-cast id, it
		// is re-enabled, and it is updated; otherwise it is inserted.
		if (reminder.getId() > 0) {
			new AlarmReceiver().cancelAlarm(context, (int) reminder.getId());
			reminder.setEnabled(true);
			new CompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.updateReminder(reminder))
					.subscribe(this::onReminderUpdated));

		} else
			new CompositeDisposable().add(CommonExtensionsKt.applySchedulers(repository.insertReminder(reminder))
					.subscribe(this::onReminderInserted));
	}

	public final void show() {
		// Back press dismisses the dialog directly without saving.
		dialog = new ThemedDialog(context, R.style.FullScreenDialog) {
			@Override
			public void onBackPressed() {
				dialog.dismiss();
			}
		};
		Window w = dialog.getWindow();
		if (w != null) {
			// Opens the soft keyboard when the dialog appears, for the note field.
			w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}

		ReminderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_reminder, null, false);
		dialog.setContentView(binding.getRoot());

		// Assigned before setupListeners, because bindViews and the click handlers read
		// this.binding.
		this.binding = binding;
		setupListeners();
		dialog.show();
	}

	/**
	 * Called with the reminder once it is stored and its alarm scheduled, just before the dialog
	 * closes.
	 */
	public interface OnReminderAddedListener {
		void onReminderAdded(Reminder reminder);
	}
}
