/*
 * Shows a calendar with marked days, the memory list for the selected day, and a popup of actions
 * for that day. The presenter's date-count LiveData feeds the calendar marks and the popup totals.
 * Day clicks, the previous and next buttons and the date picker all end in loadMemoriesForDate,
 * which switches the observed LiveData and refreshes the adapter and the empty view. All view
 * lookups go through findCachedViewById, whose cache is emptied in onDestroyView. onCreate must
 * set the payload and activity before the view callbacks run, and the adapter must exist before
 * any memory list arrives.
 */
package app.calendar

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BindingFragment
import app.databinding.CalendarBinding2
import app.dialog.ThemedDatePickerDialog
import app.dialog.ThemedPopupMenu
import app.export.PrintDialog
import app.ext.coloredBoldText
import app.ext.DateUtilsKt.formatDateNumeric
import app.ext.DateUtilsKt.formatDayMonth
import app.ext.DateUtilsKt.formatDayOfMonth
import app.ext.DateUtilsKt.formatMonthYearNumeric
import app.ext.DateUtilsKt.formatWeekdayDate
import app.ext.DateUtilsKt.getNowCalendar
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
import com.ixnetro.memorize.views.calendar.CalendarView
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.DefaultColorTextView1
import com.ixnetro.memorize.views.theme.ThemeColorTextView
import com.ixnetro.memorize.views.theme.ThemeImageView
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Receives date-range callbacks as DateRangeView and list taps as MemoryPositionListener; onCreate
 * registers it with the presenter through setPayload.
 */
class CalendarFragment : BindingFragment<CalendarBinding2, MemoryPresenter>(), DateRangeView,
    MemoryPositionListener {

    companion object {
        /**
         * Always attaches an empty Bundle, so arguments is never null for this fragment.
         */
        fun createInstance(): CalendarFragment {
            val args = Bundle()
            val fragment = CalendarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * createViewModel hands the base class this same injected instance, so injection must finish
     * before the base class asks for it, or the lateinit read throws.
     */
    @Inject
    lateinit var mViewModel: MemoryPresenter
    /**
     * Set in onCreate from getListener; the cast throws if the listener is not a MainActivity, and
     * any read before onCreate throws as an uninitialized lateinit.
     */
    lateinit var activity: MainActivity

    /**
     * Holds the LiveData the day list currently observes, so loadMemoriesForDate can detach it
     * before observing another date.
     */
    private var memoriesLiveData: LiveData<List<MemoryItem>>? = null
    private lateinit var adapter: MemoryListAdapter

    /**
     * Latest list for the selected day; its empty starting value is what the adapter is built
     * with.
     */
    private var memories: List<MemoryItem> = ArrayList()
    /**
     * Latest per-date counts from the presenter, used for the calendar marks and the popup's month
     * and year totals.
     */
    private var dateCounts: List<DateCount> = ArrayList()

    // Views already looked up by id, cleared when the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun createViewModel(): MemoryPresenter = mViewModel

    override fun getItemsPerRow() = 4

    override fun getLayoutId(): Int = R.layout.fragment_calendar

    /**
     * Returns the cached view, else searches the fragment's view. It returns null when there is no
     * view or no match, and misses are not cached, so a later call searches again.
     */
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Combines the selected day with the current hour, minute and second; milliseconds stay as
     * they were. A selection at midnight with the clock at 14:30:12 becomes that day at 14:30:12.
     */
    fun getCurrentDateTime(): Calendar {
        val nowCalendar = getNowCalendar()
        val selectedCalendar = getSelectedDate()

        selectedCalendar.set(Calendar.HOUR_OF_DAY, nowCalendar.get(Calendar.HOUR_OF_DAY))
        selectedCalendar.set(Calendar.MINUTE, nowCalendar.get(Calendar.MINUTE))
        selectedCalendar.set(Calendar.SECOND, nowCalendar.get(Calendar.SECOND))

        return selectedCalendar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payload is set before anything else, since the presenter may call back into this
        // view.
        mViewModel.setPayload(this)
        activity = getListener() as MainActivity
        setHasOptionsMenu(true)
    }

    override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        mViewModel.openMemory(requireContext(), position, memory, memoriesList)
    }
    /**
     * from + 1 > to holds when from is not strictly before to, and the pair is then treated as
     * reversed. Worked case: from at 12:00 two days after to at 09:00 gives a query from to's day
     * at 00:00:00 plus 1 ms to from's day at 23:59:59; milliseconds are not reset. Both passed
     * Calendars are changed in place, and the title still prints from before to.
     */
    override fun onDateRangeSelected(from: Calendar, to: Calendar) {
        if (from.timeInMillis + 1 > to.timeInMillis) {
            to.set(Calendar.HOUR_OF_DAY, 0)
            to.set(Calendar.MINUTE, 0)
            to.set(Calendar.SECOND, 0)
            val startDate = to.timeInMillis + 1
            from.set(Calendar.HOUR_OF_DAY, 23)
            from.set(Calendar.MINUTE, 59)
            from.set(Calendar.SECOND, 59)
            val endDate = from.timeInMillis
            showMemoriesDialog(
                "${formatDateNumeric(from, "/")} - ${formatDateNumeric(
                    to,
                    "/"
                )}",
                mViewModel.getMemoriesBetween(startDate, endDate)
            )
        } else {
            // The ordered case keeps the exact times and adds 1 ms to the start.
            showMemoriesDialog(
                "${formatDateNumeric(from, "/")} - ${formatDateNumeric(
                    to,
                    "/"
                )}",
                mViewModel.getMemoriesBetween(from.timeInMillis + 1, to.timeInMillis)
            )
        }
    }

    /**
     * The items get ids 1, 2 and 3. onPrepareOptionsMenu finds them by id, while
     * onOptionsItemSelected matches them by title.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(Menu.NONE, 1, 1, getString(R.string.calendar_style))
            .setIcon(R.drawable.ic_calendar_style_single_date_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        menu.add(Menu.NONE, 2, 2, getString(R.string.disable_swiping))
            .setIcon(R.drawable.ic_action_calendar_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        menu.add(Menu.NONE, 3, 3, getString(R.string.current_date_options))
            .setIcon(R.drawable.ic_more_calender_options_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again, which refreshes the title of
     * item 2.
     */
    override fun onCalendarStyleChanged(isCalendarStyle: Boolean) {
        (findCachedViewById(R.id.calendarView) as CalendarView?)?.setSwipeEnabled(isCalendarStyle)
        activity.invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item 2's title switches between the disable and enable strings, so both are checked
        // below. The super result is returned whatever matched.
        if (item.title == getString(R.string.current_date_options)) {
            // The popup hangs from the header date, which shows the selected day.
            showOptionsMenu(findCachedViewById(R.id.toolbarTitle))
        } else if (item.title == getString(R.string.calendar_style)) {
            toggleCardView()
        } else if (item.title == getString(R.string.disable_swiping) || item.title == getString(R.string.enable_swiping)) {
            mViewModel.toggleCalendarStyle()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs on every configuration change, whatever the new orientation, and always shows the
        // form and hides the card.
        updateLayoutForOrientation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops views from the destroyed tree being returned once the view is
        // created again.
        clearViewCache()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Item 1 shows the single-date icon while the card is visible and the month icon
        // otherwise, and it is visible only in portrait.
        val item = menu.findItem(1)
        item?.setIcon(
            if ((findCachedViewById(R.id.calendarCard) as CardView).visibility == View.VISIBLE)
                R.drawable.ic_calendar_style_single_date_white
            else
                R.drawable.ic_calendar_style_month_white
        )

        item?.isVisible = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Item 2 reads "disable swiping" when isNightModeOn is true and "enable swiping"
        // otherwise, the same flag passed to setSwipeEnabled.
        val disableSwipingItem = menu.findItem(2)
        disableSwipingItem?.title = getString(
            if (mViewModel.isNightModeOn())
                R.string.disable_swiping
            else
                R.string.enable_swiping
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before any observer is registered, because the observer in
        // loadMemoriesForDate calls adapter.updateItems.
        adapter = MemoryListAdapter(activity, memories, this, false)
        (findCachedViewById(R.id.rvCalendar) as AppRecyclerViewNormal?)?.setAdapter(adapter)

        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed.
        mViewModel.getDateCounts().observe(viewLifecycleOwner,
            Observer { dateCounts ->
                this.dateCounts = dateCounts
                // The selection is read before the marks are replaced and applied again
                // afterwards, so the view keeps the same selected day.
                val selectedDate = getSelectedDate()
                (findCachedViewById(R.id.calendarView) as CalendarView).setMarkedDates(
                    dateCounts.map { Date(it.dateLong) })
                (findCachedViewById(R.id.calendarView) as CalendarView).setDate(selectedDate)
            })

        // Applies the stored flag once at start, before the click listener is attached.
        onCalendarStyleChanged(mViewModel.isNightModeOn())
        (findCachedViewById(R.id.calendarView) as CalendarView?)?.setOnDayClickListener { eventDay, _ ->
            val calendarView = findCachedViewById(R.id.calendarView) as CalendarView
            // Clicks on days from another month, shown on the current page, are ignored; only days
            // of the month on display load memories and update the header.
            if (calendarView.currentPageDate[Calendar.MONTH] == eventDay.calendar[Calendar.MONTH]) {
                loadMemoriesForDate(eventDay.calendar.time)
                updateHeaderText(eventDay.calendar)
            }
        }

        setupListeners()

        // Loads the initial day from the calendar's own selection. In landscape the form layout is
        // forced, just as onConfigurationChanged does.
        loadMemoriesForDate(getSelectedDate().time)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateLayoutForOrientation()
        }
    }

    private fun updateLayoutForOrientation() {
        (findCachedViewById(R.id.calendarForm) as FrameLayout).visibility = View.VISIBLE
        (findCachedViewById(R.id.calendarCard) as CardView).visibility = View.GONE
        activity.invalidateOptionsMenu()
    }

    /**
     * Earlier observers registered by this fragment are removed first, so only the newest date's
     * list reaches the adapter. New observers are tied to the fragment, not to viewLifecycleOwner.
     * DateHelper turns the date into the key the presenter queries.
     */
    private fun loadMemoriesForDate(date: Date) {
        memoriesLiveData?.removeObservers(this)
        memoriesLiveData = mViewModel.getMemoriesByDate(DateHelper.instance.formatDate(date.time))

        memoriesLiveData?.observe(this, Observer {
            memories = it
            // An empty list hides the RecyclerView and shows the empty text; any other list does
            // the reverse.
            if (memories.isEmpty()) {
                (findCachedViewById(R.id.rvCalendar) as AppRecyclerViewNormal).visibility = View.GONE
                (findCachedViewById(R.id.tvEmpty) as DefaultColorTextView1).visibility = View.VISIBLE
            } else {
                (findCachedViewById(R.id.rvCalendar) as AppRecyclerViewNormal).visibility = View.VISIBLE
                (findCachedViewById(R.id.tvEmpty) as DefaultColorTextView1).visibility = View.GONE
            }
            adapter.updateItems(it)
        })
    }

    /**
     * Reads the first selected date of the CalendarView, so the view must exist and hold at least
     * one selection.
     */
    private fun getSelectedDate(): Calendar =
        (findCachedViewById(R.id.calendarView) as CalendarView).selectedDates[0]

    private fun moveToToday() {
        showToast(getString(R.string.moved_to_today))
        // getNowCalendar is used both for the header and the calendar, and the list is reloaded
        // for that same instant.
        val calendar = getNowCalendar()
        updateHeaderText(calendar)
        (findCachedViewById(R.id.calendarView) as CalendarView).setDate(calendar.time)
        loadMemoriesForDate(calendar.time)
    }

    private fun showDatePicker() {
        val calendar = getSelectedDate()
        // The picked day is built on Calendar.getInstance(), so it keeps the current time of day.
        // Month numbers are zero-based on both sides, matching Calendar.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            setSelectedDate(Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            })
        }

        val dialog = ThemedDatePickerDialog(
            requireContext(), dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    /**
     * Swaps which of the card and the form is visible, then invalidates the menu so item 1's icon
     * matches.
     */
    private fun toggleCardView() {
        if ((findCachedViewById(R.id.calendarCard) as CardView).visibility == View.VISIBLE) {
            (findCachedViewById(R.id.calendarForm) as FrameLayout).visibility = View.VISIBLE
            (findCachedViewById(R.id.calendarCard) as CardView).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.calendarCard) as CardView).visibility = View.VISIBLE
            (findCachedViewById(R.id.calendarForm) as FrameLayout).visibility = View.GONE
        }
        activity.invalidateOptionsMenu()
    }

    private fun updateHeaderText(calendar: Calendar) {
        (findCachedViewById(R.id.toolbarTitle) as ThemeColorTextView?)?.text =
            "${formatDayOfMonth(calendar, true)} - ${monthName(calendar).toUpperCase()} - ${getYear(calendar)}"
    }

    private fun setupListeners() {
        val calendar = Calendar.getInstance()
        // Sets the header to the current date when the listeners are set up, whatever the calendar
        // holds then.
        updateHeaderText(calendar)

        (findCachedViewById(R.id.toolbarTitle) as ThemeColorTextView?)?.setOnClickListener { showDatePicker() }

        (findCachedViewById(R.id.btn_next_date) as ThemeImageView?)?.setOnClickListener {
            val selectedDate = getSelectedDate()
            // Calendar.add carries over month and year boundaries, so stepping past a month's last
            // day lands on the next month's first day; the previous button does the same in
            // reverse.
            selectedDate.add(Calendar.DAY_OF_MONTH, 1)
            setSelectedDate(selectedDate)
        }

        (findCachedViewById(R.id.btn_prev_date) as ThemeImageView?)?.setOnClickListener {
            val selectedDate = getSelectedDate()
            selectedDate.add(Calendar.DAY_OF_MONTH, -1)
            setSelectedDate(selectedDate)
        }
    }

    private fun showOptionsMenu(anchorView: View?) {
        // With no anchor, no popup is shown.
        if (anchorView == null) return

        val popupXMenu = ThemedPopupMenu(requireContext(), anchorView)
        popupXMenu.menuInflater.inflate(R.menu.menu_calendar_selected_date, popupXMenu.menu)

        val selectedDate = getSelectedDate()
        val selectedDateFormatted = formatWeekdayDate(selectedDate)
        val todayDate = getNowCalendar()

        popupXMenu.menu.findItem(R.id.menu_calendar_title).title =
            coloredBoldText(selectedDateFormatted.toUpperCase(Locale.getDefault()), mViewModel.getColorOrDefault(Color.GRAY))

        popupXMenu.menu.findItem(R.id.menu_calendar_move_to_today).let {
            val currentPageDate = formatMonthYearNumeric(
                (findCachedViewById(R.id.calendarView) as CalendarView).currentPageDate, "-"
            )
            // Shown when the selected day differs from today or the calendar page shows another
            // month than today's.
            it.isVisible = selectedDateFormatted != formatWeekdayDate(todayDate) || currentPageDate != formatMonthYearNumeric(todayDate, "-")
        }
        // Offered only when the day list's adapter holds at least one item.
        popupXMenu.menu.findItem(R.id.menu_calendar_view_memories)
            .isVisible = (findCachedViewById(R.id.rvCalendar) as AppRecyclerViewNormal?)?.adapter?.itemCount!! > 0

        popupXMenu.menu.findItem(R.id.menu_calendar_history).title =
            popupXMenu.menu.findItem(R.id.menu_calendar_history).title.toString()
                .toUpperCase(Locale.getDefault())
                .let { coloredBoldText(it, mViewModel.getColorOrDefault(Color.GRAY)) }

        var totalMemoriesCount = 0
        val filteredDateCounts = ArrayList<DateCount>()
        val selectedDayFormatted = formatDayOfMonth(selectedDate, true)
        // Sums the counts of entries whose formatDayOfMonth text equals the selected date's, in
        // other months than the selected one, as the list leaves that month out.
        // Entries with counts 2 and 3 give the title "… - 5", and no match gives "… - 0".
        for (dateCount in dateCounts) {
            if (formatDayOfMonth(dateCount.dateLong, true) == selectedDayFormatted
                && formatMonthYearNumeric(dateCount.dateLong, "-") != formatMonthYearNumeric(selectedDate, "-")) {
                filteredDateCounts.add(dateCount)
            }
        }

        // The summed total is appended to the item's own title.
        for (filteredDateCount in filteredDateCounts) {
            totalMemoriesCount += filteredDateCount.count
        }
        popupXMenu.menu.findItem(R.id.menu_calendar_history_month).let {
            it.title = "${it.title} - $totalMemoriesCount"
        }

        // Same day and month in other years
        val yearDateCounts = ArrayList<DateCount>()
        for (dateCount in dateCounts) {
            if (formatDayMonth(dateCount.dateLong, "-") == formatDayMonth(selectedDate, "-")
                && getYear(dateCount.dateLong) != getYear(selectedDate)
            ) {
                yearDateCounts.add(dateCount)
            }
        }

        // Counts 1 and 4 on the same day and month in two other years give the title "… - 5"; no
        // match gives "… - 0".
        var yearMemoriesCount = 0
        for (yearDateCount in yearDateCounts) {
            yearMemoriesCount += yearDateCount.count
        }
        popupXMenu.menu.findItem(R.id.menu_calendar_history_year).let {
            it.title = "${it.title} - $yearMemoriesCount"
        }

        popupXMenu.menu.findItem(R.id.menu_calendar_other).title =
            popupXMenu.menu.findItem(R.id.menu_calendar_other).title.toString()
                .toUpperCase(Locale.getDefault()).let { coloredBoldText(it, mViewModel.getColorOrDefault(Color.GRAY)) }

        // Every branch returns false. selectedDate was captured when the popup was built, so later
        // calendar changes do not affect these actions.
        popupXMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_calendar_view_memories -> showDayMemories(selectedDate)
                R.id.menu_calendar_between_dates -> mViewModel.openFromDatePicker(requireContext())
                // Takes the hour and minute from the time the popup was built; seconds keep
                // selectedDate's value.
                R.id.menu_calendar_create_new -> {
                    selectedDate.set(Calendar.HOUR_OF_DAY, todayDate.get(Calendar.HOUR_OF_DAY))
                    selectedDate.set(Calendar.MINUTE, todayDate.get(Calendar.MINUTE))
                    activity.filterByDate(selectedDate)
                }
                R.id.menu_calendar_move_to_today -> moveToToday()
                R.id.menu_calendar_history_month -> showMonthMemories(selectedDate)
                R.id.menu_calendar_history_year -> showYearMemories(selectedDate)
                R.id.menu_calendar_cancel -> popupXMenu.dismiss()
            }
            false
        }

        popupXMenu.show()
    }

    private fun showMemoriesDialog(title: String, data: LiveData<List<MemoryItem>>) {
        // Declared before the dialog so onDismiss can reach it; if the dialog is dismissed before
        // the observer is assigned, nothing is removed.
        var observer: Observer<List<MemoryItem>>? = null

        val view = CalendarFilterDialog(activity, title, object : MemoryView {
            // Printing passes the dialog's list with both flags false.
            override fun showMemoryItems(listMemories: List<MemoryItem>) {
                (PrintDialog.Companion).print(requireContext(), listMemories, false, false)
            }
            override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
                this@CalendarFragment.onMemoryPicked(position, memory, memoriesList)
            }

            override fun onDismiss() {
                observer?.let { data.removeObserver(it) }
            }
        })
        view.show()
        // The observer is bound to the fragment's lifecycle, not the dialog's, and is removed
        // when the dialog is dismissed.
        val dialogObserver = Observer<List<MemoryItem>> { memories -> view.updateMemories(memories) }
        observer = dialogObserver
        data.observe(this, dialogObserver)
    }

    /**
     * Moves the calendar, rewrites the header and reloads the list, in that order.
     */
    private fun setSelectedDate(calendar: Calendar) {
        (findCachedViewById(R.id.calendarView) as CalendarView?)?.setDate(calendar)
        updateHeaderText(calendar)
        loadMemoriesForDate(calendar.time)
    }

    private fun showDayMemories(calendar: Calendar) {
        // Uses the same DateHelper key as the day list, so the dialog shows the same memories.
        showMemoriesDialog(formatWeekdayDate(calendar), mViewModel.getMemoriesByDate(
            DateHelper.instance.formatDate(calendar.timeInMillis)
        ))
    }

    private fun showMonthMemories(calendar: Calendar) {
        // The formatDayOfMonth text is passed as the first argument, together with the month-year
        // text of the selected day.
        val month = formatDayOfMonth(calendar, true)
        val title = String.format(getString(R.string.memories_calendar_filter_month), month)
        showMemoriesDialog(title, mViewModel.getMemoriesForMonth(month, formatMonthYearNumeric(calendar, "-")))
    }

    private fun showYearMemories(calendar: Calendar) {
        val title = String.format(
            getString(R.string.memories_calendar_filter_year),
            formatDayOfMonth(calendar, true) + ", " + monthName(calendar)
        )
        // The query gets getYearRangeStart of the selected instant and the selected year; the
        // title names the day and month.
        showMemoriesDialog(title, mViewModel.getMemoriesByFilter(getYearRangeStart(calendar.timeInMillis), getYear(calendar)))
    }
}
