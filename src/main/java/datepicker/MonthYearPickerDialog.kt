/*
 * Builds an alert dialog that lets the user pick a month and a year. It starts from the given
 * calendar's values and reports the choice through a listener. The constructor resolves a locale
 * and then builds the views: a custom title with tappable month and year labels, and a body with
 * two number pickers, where tapping a label switches which picker is shown. Picker change
 * listeners keep the month and year fields and the title labels in step, and the positive button
 * hands those fields to the listener. setMinYear and setMaxYear can narrow the year range after
 * construction, and show displays the dialog that construction already created.
 */
package datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.dialog.ThemedAlertBuilder
import com.ixnetro.memorize.App
import com.ixnetro.memorize.R
import com.ixnetro.memorize.views.theme.ThemedNumberPicker
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * highlightColor is passed to ContextCompat.getColor, so it is a color resource id. A value of -1
 * means the title labels keep their layout color.
 */
class MonthYearPickerDialog(
    private val context: Context,
    private val listener: DateSetListener?,
    private val titleColor: Int,
    private val highlightColor: Int,
    private val calendar: Calendar
) : DialogInterface.OnClickListener {

    private lateinit var yearLabel: TextView
    /**
     * Zero-based month index as in Calendar.MONTH, so 0 is the first month. Together with year it
     * holds the current selection, which is read when the positive button is pressed.
     */
    private var month = 0
    private var year = 0
    private var yearPicker: ThemedNumberPicker? = null
    private lateinit var dialogBuilder: ThemedAlertBuilder
    private lateinit var dialog: AlertDialog

    /**
     * Passes -1 for both colors, so no highlight is applied.
     */
    constructor(context: Context, calendar: Calendar, onDateSetListener: DateSetListener) :
            this(context, onDateSetListener, -1, -1, calendar)

    init {
        // Set before initViews because updateFields formats the title's month name with this
        // locale. On API 24 and later the first configured locale is used.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            context.resources.configuration.locale
        }
        initViews()
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        dialogBuilder = ThemedAlertBuilder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val titleView = inflater.inflate(R.layout.calendar_month_picker_title, null, false)
        val picker = inflater.inflate(R.layout.calendar_month_year_picker, null, false)
        yearPicker = picker.findViewById<View>(R.id.year_picker) as ThemedNumberPicker
        val monthPicker = picker.findViewById<ThemedNumberPicker>(R.id.month_picker)!!
        titleView.setBackgroundColor(App.getThemeColor(context))
        val monthName = titleView.findViewById<TextView>(R.id.month_name)!!
        yearLabel = titleView.findViewById(R.id.year_name)!!
        if (highlightColor != -1) {
            applyHighlight(monthName)
            applyHighlight(yearLabel)
        }
        dialogBuilder.setCustomTitle(titleView)
        dialogBuilder.setView(picker)
        // The year range stays 1970 to 2099 unless setMinYear or setMaxYear narrows it.
        yearPicker?.run {
            minValue = 1970
            maxValue = 2099
        }
        monthPicker.run {
            minValue = 0
            // getMonthNames returns 12 names, so the picker runs from 0 to 11, matching
            // Calendar.MONTH indices, and it shows names instead of numbers.
            maxValue = getMonthNames().size - 1
            displayedValues = getMonthNames()
        }
        // Initial values are set before the change listeners are attached, so setting them does
        // not trigger those listeners.
        updateFields(yearPicker!!, monthPicker, monthName, yearLabel)
        setListeners(yearPicker!!, monthPicker, monthName, yearLabel)
        dialogBuilder.setPositiveButton(context.getString(R.string.ok), this)
        dialogBuilder.setNegativeButton(context.getString(R.string.cancel), this)
        dialog = dialogBuilder.create()
    }

    private fun updateFields(
        yearPicker: ThemedNumberPicker,
        monthPicker: ThemedNumberPicker,
        monthName: TextView,
        yearLabel: TextView
    ) {
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
        // Formats the full month name; for example, month index 2 shows the third month's name in
        // the resolved locale.
        monthName.text = SimpleDateFormat("MMMM", locale).format(calendar.time)
        yearLabel.text = year.toString()
        monthPicker.value = month
        yearPicker.value = year
    }

    private fun setListeners(
        yearPicker: ThemedNumberPicker,
        monthPicker: ThemedNumberPicker,
        monthName: TextView,
        yearLabel: TextView
    ) {
        // Tapping a label shows its own picker, hides the other picker and dims the other label to
        // 0.6 alpha. Tapping the label whose picker is already visible does nothing.
        monthName.setOnClickListener {
            if (monthPicker.visibility == View.GONE) {
                monthPicker.visibility = View.VISIBLE
                yearPicker.visibility = View.GONE
                yearLabel.alpha = 0.6f
                monthName.alpha = 1f
            }
        }
        yearLabel.setOnClickListener {
            if (yearPicker.visibility == View.GONE) {
                yearPicker.visibility = View.VISIBLE
                monthPicker.visibility = View.GONE
                monthName.alpha = 0.6f
                yearLabel.alpha = 1f
            }
        }
        // Reads the picker's value rather than newVal, and updates the title from the same name
        // list the picker displays.
        monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            month = monthPicker.value
            monthName.text = getMonthNames()[month]
        }
        yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            year = yearPicker.value
            yearLabel.text = year.toString()
        }
    }

    private fun applyHighlight(view: TextView) {
        view.setTextColor(ContextCompat.getColor(context, highlightColor))
    }

    /**
     * If the current value is above maxYear, the picker value, the year field and the label all
     * move down to maxYear first. The upper bound never drops below minValue. Example: with value
     * 2050, setMaxYear(2030) gives year 2030, label 2030 and maxValue 2030.
     */
    fun setMaxYear(maxYear: Int) {
        yearPicker?.apply {
            if (value > maxYear) {
                value = maxYear
                year = maxYear
                yearLabel.text = maxYear.toString()
            }
            this.maxValue = Math.max(maxYear, minValue)
        }
    }

    fun setMinYear(minYear: Int) {
        yearPicker?.apply {
            if (value < minYear) {
                value = minYear
                year = minYear
                yearLabel.text = minYear.toString()
            }
            // Mirrors setMaxYear: the lower bound never rises above the current maxValue.
            this.minValue = Math.min(minYear, maxValue)
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * Negative cancels the dialog. Positive reports year and zero-based month, and with a null
     * listener nothing is reported.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> dialog.cancel()
            DialogInterface.BUTTON_POSITIVE -> listener?.onDateSet(year, month)
        }
    }

// **********************************************************************************************
//                               Static members
// ***********************************************************************************************
    companion object {

        /**
         * Shared by all instances and overwritten by each constructor.
         */
        private var locale = Locale.getDefault()
        /**
         * DateFormatSymbols.months can hold a 13th entry for calendars with thirteen months;
         * take(12) drops it so the list matches the 12 picker indices.
         */
        private fun getMonthNames(): Array<String> =
            DateFormatSymbols.getInstance(Locale.getDefault()).months.take(12).toTypedArray()
    }

    /**
     * month is zero-based, from 0 to 11.
     */
    interface DateSetListener {
        fun onDateSet(year: Int, month: Int)
    }
}
