/*
 * Shows a vertical calendar with memory-bearing dates highlighted, plus a side list of the
 * memories on the selected date, and opens popup menus and filter dialogs fed by view-model
 * LiveData. onViewCreated builds the list adapter, sets up the picker and observes per-date
 * counts; onDateCountsLoaded stores those counts and highlights them. A tap either loads the date
 * into the side list or, when the list is hidden in portrait, opens showDateMenu. That menu reads
 * the stored dateCounts to total the day, its month range and the same day in other years.
 * onCreate must set activity before any view code runs.
 */
package fragment.calendar

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BindingFragment
import app.calendar.CalendarFilterDialog
import app.calendar.MemoryView
import app.databinding.CalendarPickerBinding
import app.dialog.ThemedPopupMenu
import app.export.PrintDialog
import app.ext.coloredBoldText
import app.ext.DateUtilsKt.formatDateNumeric
import app.ext.DateUtilsKt.formatWeekdayDate
import app.ext.DateUtilsKt.getNowCalendar
import app.ext.DateUtilsKt.getNowMillis
import app.ext.DateUtilsKt.getRangeEnd
import app.ext.DateUtilsKt.getRangeStart
import app.ext.DateUtilsKt.getYear
import app.ext.DateUtilsKt.getYearRangeStart
import app.ext.DateUtilsKt.monthName
import app.memory.list.MemoryListAdapter
import app.memory.list.MemoryPositionListener
import app.util.DateHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.DateCount
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_calendar_vertical.*

class CalendarFragment : BindingFragment<CalendarPickerBinding, CalendarViewModel>(), DateSelectionListener, MemoryPositionListener {

    // Assigned in onViewCreated; the observer in loadMemoriesForDate calls updateItems on it, so
    // no date may be loaded before then.
    private lateinit var adapter: MemoryListAdapter
    // The per-date source currently feeding the side list. Each new date replaces it after its old
    // observers are removed, so only the latest date can update the list.
    private var memoriesLiveData: LiveData<List<MemoryItem>>? = null
    override fun getLayoutId(): Int = R.layout.fragment_calendar_vertical

    override fun getItemsPerRow(): Int = 4

    // mViewModel is lateinit, so it must be assigned before the base class calls this, or Kotlin
    // throws UninitializedPropertyAccessException.
    override fun createViewModel(): CalendarViewModel = mViewModel
    lateinit var mViewModel: CalendarViewModel
    // Set in onCreate by casting listener; the cast throws if the host is not a MainActivity.
    lateinit var activity: MainActivity


    private var memories: List<MemoryItem> = ArrayList()
    // Latest counts from dateCountsLiveData. Until the first emission it is empty, so the date
    // menu hides "view memories" and shows zero month and year totals.
    private var dateCounts: List<DateCount> = ArrayList()


    companion object {
        fun newInstance(): CalendarFragment {
            val args = Bundle()
            val fragment = CalendarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Observed with the fragment itself as owner, so updates continue while the fragment lives,
    // not only while its view does.
    private fun loadMemoriesForDate(date: Date) {
        if (memoriesLiveData != null)
            memoriesLiveData?.removeObservers(this)
        memoriesLiveData =
                mViewModel.memoriesOnDate(DateHelper.instance.formatDate(date.time))

        memoriesLiveData?.observe(this, Observer{ memories ->
            this.memories = memories
            if (this.memories.isNotEmpty()) {
                rvCalendar?.visibility = View.VISIBLE
                llEmpty?.visibility = View.GONE
            } else {
                rvCalendar?.visibility = View.GONE
                llEmpty?.visibility = View.VISIBLE
                // The empty message puts the same formatted date string used for the query into
                // the resource text.
                tvEmpty?.text = getString(R.string.calendar_filter_no_memories).format(DateHelper.instance.formatDate(date.time))
            }

            adapter.updateItems(memories)
            // Re-applies the orientation layout after every emission, which also invalidates the
            // options menu.
            updateLayoutForOrientation()
        })
    }

    private fun onDateCountsLoaded(dateCounts: List<DateCount>) {
        this.dateCounts = dateCounts
        // Queued on the picker's message queue, so the highlight runs later on the UI thread
        // rather than inside the LiveData callback.
        calendarPickerView.post {
            // Mark every date that has memories on the calendar
            calendarPickerView.clearHighlightedDates()
            calendarPickerView.highlightDates(dateCounts.map { Date(it.dateLong) })
        }
    }


    // A null anchor returns at once and no menu is shown.
    private fun showDateMenu(anchor: View?, date: Date) {
        if (anchor == null) return
        val popupMenu = ThemedPopupMenu(requireContext(), anchor)
        popupMenu.menuInflater.inflate(R.menu.menu_calendar_selected_date, popupMenu.menu)

        // The selected date is copied into a Calendar that the menu actions share; nowDate
        // supplies the current time for "create new".
        val targetDate = getNowCalendar()
        targetDate.time = date
        val formattedDate = formatWeekdayDate(targetDate)
        val nowDate = getNowCalendar()

        popupMenu.menu.findItem(R.id.menu_calendar_title).title =
                coloredBoldText(
                        formattedDate.toUpperCase(Locale.getDefault()),
                        mViewModel.backgroundColorOrDefault(Color.GRAY))

        val viewMemoryItem = popupMenu.menu.findItem(R.id.menu_calendar_view_memories)
        // Counts are matched by comparing formatted date strings. The view item is hidden when
        // nothing matches, and its title shows only the first match's count.
        val selectedDateCounts = dateCounts.filter { dateCount -> dateCount.date == DateHelper.instance.formatDate(targetDate.timeInMillis) }
        viewMemoryItem.isVisible = selectedDateCounts.isNotEmpty()
        if (selectedDateCounts.isNotEmpty())
            viewMemoryItem.title = viewMemoryItem.title.toString() + " - " + selectedDateCounts[0].count

        // Every count whose getRangeStart equals this key is summed into the month item. For
        // example, counts 2 and 3 in the same range give "… - 5".
        val monthKey = getRangeStart(targetDate.timeInMillis)

        // These inflated items are never offered from this menu.
        popupMenu.menu.removeItem(R.id.menu_calendar_move_to_today)
        popupMenu.menu.removeItem(R.id.menu_calendar_other)
        popupMenu.menu.removeItem(R.id.menu_calendar_between_dates)

        popupMenu.menu.findItem(R.id.menu_calendar_history).title =
                coloredBoldText(
                        "${popupMenu.menu.findItem(R.id.menu_calendar_history).title}".toUpperCase(Locale.getDefault()),
                        mViewModel.backgroundColorOrDefault(Color.GRAY))

        var monthCount = 0
        dateCounts
                .filter { getRangeStart(it.dateLong) == monthKey }
                .forEach {
                    monthCount += it.count
                }
        val monthItem = popupMenu.menu.findItem(R.id.menu_calendar_history_month)
        monthItem.title = monthItem.title.toString() + " - " + monthCount

        // Same day in other years
        var yearCount = 0
        // The filter keeps counts with the same getYearRangeStart as the target but a different
        // getYear, so the target's own year is left out. For example, a count of 1 in each of two
        // other years gives "… - 2".
        dateCounts
                .filter { getYearRangeStart(it.dateLong) == getYearRangeStart(targetDate.timeInMillis) && getYear(it.dateLong) != getYear(targetDate) }
                .forEach {
                    yearCount += it.count
                }
        val yearItem = popupMenu.menu.findItem(R.id.menu_calendar_history_year)
        yearItem.title = yearItem.title.toString() + " - " + yearCount

        // Every branch returns false. Only "create new" and "cancel" dismiss the popup themselves.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_calendar_create_new -> {
                    popupMenu.dismiss()
                    // Copies the current hour and minute onto the chosen day before handing it to
                    // filterByDate.
                    targetDate.set(Calendar.HOUR_OF_DAY, nowDate[Calendar.HOUR_OF_DAY])
                    targetDate.set(Calendar.MINUTE, nowDate[Calendar.MINUTE])
                    activity.filterByDate(targetDate)

                }
                R.id.menu_calendar_view_memories -> {
                    showDayMemories(targetDate)

                }
                R.id.menu_calendar_history_month -> {
                    showMonthMemories(targetDate)

                }
                R.id.menu_calendar_history_year -> {
                    showYearMemories(targetDate)

                }
                R.id.menu_calendar_cancel -> {
                    popupMenu.dismiss()
                }
            }
            false
        }
        popupMenu.show()
    }

    // observer is a var captured by onDismiss, so dismissing the dialog removes the same instance
    // that is registered below.
    private fun showMemoriesDialog(title: String, memoriesLiveData: LiveData<List<MemoryItem>>) {
        var observer: Observer<List<MemoryItem>>? = null
        val dialog = CalendarFilterDialog(
                activity,
                title,
                object : MemoryView {
                    override fun onDismiss() {
                        observer?.let { memoriesLiveData.removeObserver(it) }
                    }

                    override fun onMemoryPicked(requestCode: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
                        this@CalendarFragment.onMemoryPicked(requestCode, memory, memoriesList)
                    }

                    // The dialog's item list goes to PrintDialog.print with both flags false.
                    override fun showMemoryItems(items: List<MemoryItem>) {
                        (PrintDialog.Companion).print(requireContext(), items, false, false)
                    }

                })

        dialog.show()

        // Bound to the fragment's lifecycle and removed when the dialog is dismissed, so updates
        // arrive until either happens.
        val dialogObserver = Observer<List<MemoryItem>> { dialog.updateMemories(it) }
        observer = dialogObserver
        memoriesLiveData.observe(this, dialogObserver)
    }

    // The side list is shown only in landscape. invalidateOptionsMenu makes onPrepareOptionsMenu
    // re-check item 4 against that visibility.
    private fun updateLayoutForOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            llCalendarList?.visibility = View.VISIBLE
        else
            llCalendarList?.visibility = View.GONE

        activity.invalidateOptionsMenu()
    }

    // The query key is the same formatted day string that loadMemoriesForDate uses.
    private fun showDayMemories(targetDate: Calendar) {
        val memoriesLiveData = mViewModel.memoriesOnDate(DateHelper.instance.formatDate(targetDate.timeInMillis))
        showMemoriesDialog(formatWeekdayDate(targetDate), memoriesLiveData)
    }

    // Queries from getRangeStart to getRangeEnd of the target, and the start value also fills the
    // title format.
    private fun showMonthMemories(targetDate: Calendar) {
        val dateKey = getRangeStart(targetDate.timeInMillis)
        val memoriesLiveData = mViewModel.memoriesInMonth(dateKey, getRangeEnd(targetDate.timeInMillis))
        showMemoriesDialog(getString(R.string.memories_calendar_filter_month).format(dateKey), memoriesLiveData)
    }

    // Queries from the target's getYearRangeStart up to the current year. The title combines the
    // range start with the month name.
    private fun showYearMemories(targetDate: Calendar) {
        val dateKey = "${getRangeStart(targetDate.timeInMillis)}, ${monthName(targetDate)}"
        val memoriesLiveData = mViewModel.memoriesInYear(getYearRangeStart(targetDate.timeInMillis), getYear(getNowMillis()))
        showMemoriesDialog(getString(R.string.memories_calendar_filter_year).format(dateKey), memoriesLiveData)
    }

    // Attaches the fragment to the view model and casts listener to the activity before any view
    // callback can use either.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.attachFragment(this)
        activity = listener as MainActivity
        setHasOptionsMenu(true)
    }

    // Shared by the side-list adapter and by the filter dialogs' MemoryView, so both open memories
    // the same way.
    override fun onMemoryPicked(requestCode: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        mViewModel.openMemory(requireContext(), requestCode, memory, memoriesList)
    }

    // Forward range: the query starts 1 ms after startDate and ends at endDate. Backward range:
    // with start Mar 10 and end Mar 5, the query runs from Mar 5 00:00:00 plus 1 ms to Mar 10
    // 23:59:59. The milliseconds field is left as is, and the title then lists the later date
    // first.
    override fun onRangeSelected(startDate: Calendar, endDate: Calendar) {
        var dateStart = startDate.timeInMillis + 1
        var dateEnd = endDate.timeInMillis
        // Range picked backwards: cover both whole days the other way round
        if (dateStart > dateEnd) {
            endDate.set(Calendar.HOUR_OF_DAY, 0)
            endDate.set(Calendar.MINUTE, 0)
            endDate.set(Calendar.SECOND, 0)
            dateStart = endDate.timeInMillis + 1

            startDate.set(Calendar.HOUR_OF_DAY, 23)
            startDate.set(Calendar.MINUTE, 59)
            startDate.set(Calendar.SECOND, 59)
            dateEnd = startDate.timeInMillis
        }
        showMemoriesDialog("${formatDateNumeric(startDate, "/")} - ${formatDateNumeric(endDate, "/")}", mViewModel.memoriesBetween(dateStart, dateEnd))
    }

    // The items use ids 1 to 4. onOptionsItemSelected matches them by title, while
    // onPrepareOptionsMenu finds id 4.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(0, 1, 1, getString(R.string.move_to_today))
                .setIcon(R.drawable.ic_action_today_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu.add(0, 2, 2, getString(R.string.move_to_a_date))
                .setIcon(R.drawable.ic_calendar_move_to_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        menu.add(0, 3, 3, getString(R.string.memories_between_dates))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

        menu.add(0, 4, 4, getString(R.string.long_click_on_date))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    // Dispatches on the item's title against the same string resources used to add the items. The
    // result is always super's.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val title = item.title
        if (title == getString(R.string.move_to_a_date))
            mViewModel.showMoveToDateDialog(activity)
        else if (title == getString(R.string.move_to_today)) {
            showToast(getString(R.string.moved_to_today))
            moveToDate(Date())
        } else if (title == getString(R.string.memories_between_dates)) {
            mViewModel.showBetweenDatesDialog(requireContext())
        } else if (title == getString(R.string.long_click_on_date)) {
            activity.showMessageWithTitle(getString(R.string.info), "\n${getString(R.string.long_click_on_date)}")
        }
        return super.onOptionsItemSelected(item)
    }

    // Only re-applies side-list visibility and the menu for the new orientation.
    override fun onConfigurationChanged(newConfig: Configuration) {
        (updateLayoutForOrientation())
    }

    // The "long click" hint item shows when the side list is visible or absent from the layout.
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.removeItem(R.id.action_premium)
        val item = menu.findItem(4)
        item?.isVisible = (llCalendarList?.visibility == View.VISIBLE || llCalendarList == null)
    }

    // Any exception from scrolling or loading is printed and swallowed. If scrollToDate throws,
    // the side list keeps its previous date.
    override fun moveToDate(date: Date) {
        try {
            calendarPickerView.scrollToDate(date)
            loadMemoriesForDate(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Order matters: the adapter must exist before the picker listener or the final
    // loadMemoriesForDate can deliver items to it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayoutForOrientation()
        adapter = MemoryListAdapter(
                activity, memories, this,
                hideFirstDate = true
        )
        rvCalendar?.adapter = adapter

        // The range runs from 1 February one hundred years back to the same day one hundred years
        // ahead.
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -100)
        minDate.set(Calendar.MONTH, Calendar.FEBRUARY)
        minDate.set(Calendar.DATE, 1)

        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 100)

        calendarPickerView.init(minDate.time, maxDate.time)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(Date())

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and a recreated view does not stack duplicates.
        mViewModel.dateCountsLiveData().observe(viewLifecycleOwner, Observer { counts -> onDateCountsLoaded(counts) })

        calendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {

            // When llCalendarList is absent from the layout, a tap loads the side-list path
            // instead of opening the menu.
            override fun onDateSelected(date: Date, view: View) {
                // Without the side list (portrait) a tap opens the date menu
                if (llCalendarList != null &&
                        (llCalendarList?.let { View.GONE == it.visibility } == true)
                ) {
                    showDateMenu(view, date)
                } else {
                    loadMemoriesForDate(date)
                }
            }

            override fun onDateUnselected(date: Date) {
            }

            // A long click always opens the date menu, whatever the orientation. Exceptions are
            // printed and swallowed.
            override fun onDateLongClicked(date: Date, view: View) {
                try {
                    showDateMenu(view, date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // Fills the side list with today's memories, matching the picker's initial selection.
        loadMemoriesForDate(Date())
    }
}
