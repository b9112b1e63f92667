/*
 * Lets the user pick a date in either a calendar dialog or a spinner dialog. It then finds which
 * memory in the given list falls on that date and reports that memory's position to the view. Each
 * dialog has a neutral button that closes it and opens the other one with the same list. The
 * picked date is formatted as day-month-year. The lookup runs in an Observable passed through
 * applySchedulers, and if no memory has that exact date it falls back to the first memory of the
 * same month and year. The class also passes through list settings, date text size and the memory
 * LiveData from SettingsProvider.
 */
package app.memory.list;

import android.content.Context;
import android.widget.DatePicker;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.dialog.ThemedDatePickerDialog;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;
import app.util.ProgressHuds;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

public final class CalendarPresenter extends BaseViewModel<CalendarView> {
   private final SettingsProvider dataManager;
   private final SchedulerProvider schedulerProvider;

   /**
    * The same SettingsProvider and SchedulerProvider go to the base class and are also kept here
    * for the dialog and lookup code.
    */
   public CalendarPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
      super(dataManager, schedulerProvider);
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
   }

   public final ListMetadataStatus listSettings() {
      return dataManager.getListMetadataStatus();
   }

   public final int dateTextSize() {
      return dataManager.getDateTextSize();
   }

   public final LiveData<List<MemoryItem>> memoryList() {
      return dataManager.getAllMemories();
   }

   /**
    * Opens the calendar-style picker preset to today's date.
    */
   public final void showDatePicker(final Context activity, final List<MemoryItem> memoriesList) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(memoriesList, "memoriesList");
      Calendar cal = Calendar.getInstance();
      // Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH.
      int year = cal.get(1);
      int month = cal.get(2);
      int day = cal.get(5);
      ThemedDatePickerDialog dialog = new ThemedDatePickerDialog(activity, (datePicker, pickedYear, pickedMonth, pickedDay) -> {
         // "00" pads the day and month to two digits, and the month is shifted up from zero-based.
         // So day 5 with month index 2 gives "05-03-" followed by the unpadded year, which is the
         // form the lookup compares against memory dates.
         DecimalFormat f = new DecimalFormat("00");
         CalendarPresenter.this.loadMemoryPosition(activity, memoriesList, f.format((long)pickedDay) + "-" + f.format((long)(pickedMonth + 1)) + "-" + pickedYear);
      }, year, month, day);
      DatePicker datePicker = dialog.getDatePicker();
      cal = Calendar.getInstance();
      // Setting the year field to 0 on a fresh calendar moves the lowest selectable date back to
      // year zero, so old dates stay pickable.
      cal.set(1, 0);
      datePicker.setMinDate(cal.getTimeInMillis());
      // Button -3 is the neutral button; it opens the spinner picker and then dismisses this
      // dialog.
      dialog.setButton(-3, activity.getString(R.string.spinner), (dialogInterface, i) -> {
         CalendarPresenter.this.showSpinnerDatePicker(activity, memoriesList);
         dialogInterface.dismiss();
      });
      dialog.show();
   }

   public final void showSpinnerDatePicker(final Context context, final List<MemoryItem> memoriesList) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(memoriesList, "memoriesList");
      Calendar cal = Calendar.getInstance();
      int year = cal.get(1);
      int month = cal.get(2);
      int day = cal.get(5);
      // One theme flag picks matching dark or light styles for both the spinners and the dialog
      // frame.
      boolean darkTheme = this.dataManager.isDarkTheme();
      com.tsongkha.spinnerdatepicker.DatePickerDialog dialog = (new SpinnerDatePickerDialogBuilder())
         .context(context)
         .callback((datePicker, pickedYear, pickedMonth, pickedDay) -> {
            DecimalFormat f = new DecimalFormat("00");
            CalendarPresenter.this.loadMemoryPosition(context, memoriesList, f.format((long)pickedDay) + "-" + f.format((long)(pickedMonth + 1)) + "-" + pickedYear);
         })
         .spinnerTheme(darkTheme ? R.style.NumberPickerStyleDark : R.style.NumberPickerStyle)
         .dialogTheme(darkTheme ? android.R.style.Theme_Material_Dialog_MinWidth : android.R.style.Theme_Material_Light_Dialog_MinWidth)
         .showTitle(true)
         .showDaySpinner(true)
         .defaultDate(year, month, day)
         .minDate(0, month, day)
         .build();
      // The neutral button switches back to the calendar picker and closes this spinner dialog.
      dialog.setButton(-3, context.getString(R.string.calendar), (dialogInterface, i) -> {
         CalendarPresenter.this.showDatePicker(context, memoriesList);
         dialogInterface.dismiss();
      });
      dialog.show();
   }

   /**
    * Gives the view the index of the first memory whose date equals d, or else the first one
    * sharing d's month and year, plus a flag saying which kind of match it was. If nothing
    * matches, the view gets -1 with false.
    */
   private final void loadMemoryPosition(final Context context, final List<MemoryItem> memoriesList, final String d) {
      // This HUD is dismissed in both the success and the error handler.
      final KProgressHUD progress = ProgressHuds.Companion.createSpinner(context, true);
      // Ref holders let the callable lambda store results that the subscriber reads later, because
      // captured locals cannot be reassigned.
      final Ref.IntRef pos = new Ref.IntRef();
      pos.element = -1;
      final Ref.BooleanRef isMonthly = new Ref.BooleanRef();
      CompositeDisposable disposables = this.getCompositeDisposable();
      Observable<kotlin.Unit> observable = Observable.fromCallable(() -> {
         List<MemoryItem> sList = new ArrayList<>();
         for (MemoryItem it : memoriesList) {
            if (Intrinsics.areEqual(it.getDate(), d)) {
               sList.add(it);
            }
         }

         if (!sList.isEmpty()) {
            // An exact day match wins, and the month fallback is skipped.
            pos.element = memoriesList.indexOf(sList.get(0));
         } else {
            // no memory on that day: fall back to the first one of the same month and year
            String s2 = StringsKt.substringAfter(d, "-", d);
            List<MemoryItem> monthList = new ArrayList<>();
            for (MemoryItem it : memoriesList) {
               String date = it.getDate();
               // s2 is d without its day part, so "05-03-" plus the year becomes "03-" plus the
               // year. Each memory date is cut the same way, and a null date maps to null, so it
               // never matches.
               if (Intrinsics.areEqual(s2, date != null ? StringsKt.substringAfter(date, "-", date) : null)) {
                  monthList.add(it);
               }
            }

            if (!monthList.isEmpty()) {
               pos.element = memoriesList.indexOf(monthList.get(0));
               // isMonthly stays false when the exact day matched or when nothing matched.
               isMonthly.element = true;
            }
         }

         return kotlin.Unit.INSTANCE;
      });
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026      }\n                }");
      // The subscription is added to the composite disposable taken from the base class.
      disposables.add(CommonExtensionsKt.applySchedulers(observable).subscribe(unit -> {
         progress.dismiss();
         // pos and isMonthly are read only after the callable has returned, so they hold its
         // results.
         CalendarPresenter.this.getPayload().showDate(pos.element, isMonthly.element);
      }, throwable -> {
         progress.dismiss();
         // Errors are only printed; the view is not called.
         throwable.printStackTrace();
      }));
   }
}
