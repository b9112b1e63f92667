/*
 * Lets the user choose a date range plus category, mood and tag filters, then loads the matching
 * memories into a list that can be printed or exported as a zip. The injected presenter receives
 * this activity as its view and streams categories, moods and metadata counts back through
 * LiveData observers. Those observers fill the selection sets and seed both dates. The callbacks
 * the presenter invokes open multi-choice dialogs, print, export, or, in showTagPicker, run the
 * query. refreshMemories swaps the observed query LiveData, and showMemories switches between the
 * results list and the filter layout.
 */
package com.ixnetro.memorize.ui.print.printoptions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import app.databinding.FragmentMemoryBinding
import app.dialog.ThemedAlertBuilder
import app.export.ZipExporter
import app.export.PrintDialog
import app.ext.DateUtilsKt.getNowCalendar
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.ext.toggleVisibility
import app.memory.list.MemoryListAdapter
import app.memory.list.MemoryPositionListener
import app.util.AppUiHelper
import app.viewmodels.memory.DateFilterView
import app.viewmodels.memory.MemoryFilterPresenter
import app.viewmodels.memory.TagSelectionDialog
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.CategoryItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.data.model.memory.MetadataCount
import com.ixnetro.memorize.data.model.memory.MoodItem
import com.ixnetro.memorize.data.model.memory.TagItem
import kotlinx.android.synthetic.main.activity_print_options.*
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class PrintOptionsActivity : BaseBindingActivity<FragmentMemoryBinding, MemoryFilterPresenter>(), DateFilterView, MemoryPositionListener {

    @Inject
    lateinit var mViewModel: MemoryFilterPresenter

    /**
     * Returns the same injected instance that the rest of the class uses as mViewModel.
     */
    override fun createViewModel(): MemoryFilterPresenter = mViewModel

    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_print_options

    /**
     * Both dates stay null until metadata arrives or a date is set. showTagPicker opens a picker
     * for whichever date is still missing.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    /**
     * Supplies the tag and mood totals for the count labels. While it is null those labels show
     * only their titles.
     */
    private var metadataCount: MetadataCount? = null
    private lateinit var adapter: MemoryListAdapter

    /**
     * Kept so refreshMemories can detach the previous query before starting a new one.
     */
    private var memoriesLiveData: LiveData<List<MemoryItem>>? = null

    /**
     * Holds the last loaded result. The scroll listener indexes into it, and print and export use
     * it.
     */
    private var memories: List<MemoryItem> = ArrayList()
    private var categories: List<CategoryItem> = ArrayList()
    private var moods: List<MoodItem> = ArrayList()
    /**
     * Starts empty, unlike selectedMoodIds, which showMoods fills with every mood.
     */
    private var selectedCategoryIds = mutableSetOf<Long>()
    private var selectedTags: Set<TagItem> = LinkedHashSet()
    private var selectedMoodIds = mutableSetOf<Long>()

    override fun setStartDate(c: Calendar) {
        startDate = c
        etStartDate.text = mViewModel.formatDateRange(c.timeInMillis)
    }

    override fun setEndDate(c: Calendar) {
        endDate = c
        etEndDate.text = mViewModel.formatDateRange(c.timeInMillis)
    }

    override fun getStartDate(): Calendar? {
        return startDate
    }

    override fun getEndDate(): Calendar? {
        return endDate
    }


    /**
     * Works as the query trigger. A missing date opens its picker and returns without querying.
     * Otherwise both dates are widened to whole days. Example: start 5 Mar 10:00 and end 1 Mar
     * 08:00 gives s > e, so start becomes 5 Mar 23:59:59 and end becomes 1 Mar 00:00:00.
     * refreshMemories then passes them in swapped order, covering both full days.
     */
    override fun showTagPicker() {
        if (startDate == null) {
            mViewModel.onFromDateClick(etStartDate)
            return
        }

        if (endDate == null) {
            mViewModel.onToDateClick(etEndDate)
            return
        }

        val s = startDate!!.timeInMillis
        val e = endDate!!.timeInMillis
        if (s > e) {
            startDate!!.set(Calendar.HOUR_OF_DAY, 23)
            startDate!!.set(Calendar.MINUTE, 59)
            startDate!!.set(Calendar.SECOND, 59)
            endDate!!.set(Calendar.HOUR_OF_DAY, 0)
            endDate!!.set(Calendar.MINUTE, 0)
            endDate!!.set(Calendar.SECOND, 0)
        } else {
            startDate!!.set(Calendar.HOUR_OF_DAY, 0)
            startDate!!.set(Calendar.MINUTE, 0)
            startDate!!.set(Calendar.SECOND, 0)
            endDate!!.set(Calendar.HOUR_OF_DAY, 23)
            endDate!!.set(Calendar.MINUTE, 59)
            endDate!!.set(Calendar.SECOND, 59)
        }
        refreshMemories()
    }

    override fun setUp() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The payload is set before the observers are attached, so the presenter already holds its
     * view when data arrives. The adapter starts with an empty mutable list.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mViewModel.setPayload(this)
        observeViewModel()
        adapter = MemoryListAdapter(this, mutableListOf(), this, true)
        rvMemories.adapter = adapter
        setupRecyclerView()
    }

    /**
     * Requires both dates to be non-null, which showTagPicker ensures before calling it. It hides
     * everything except the progress indicator and invalidates the menu so that
     * onPrepareOptionsMenu re-evaluates the item visibility.
     */
    private fun refreshMemories() {

        progress.setVisible()
        tvNoMemories.setGone()
        rvMemories.setGone()
        tvDate.setGone()
        tvMemoryCount.setGone()
        fabOptionsGroup.setGone()
        layoutFilter.setGone()
        invalidateOptionsMenu()
        // Detaching first keeps results from an earlier query from overwriting the new one.
        memoriesLiveData?.removeObservers(this)
        // The query always gets the earlier date first
        memoriesLiveData = if (endDate!! > startDate!!)
            // When the dates are equal the else branch runs, and it passes the same instant for
            // both bounds.
            mViewModel.getFilteredMemories(startDate!!, endDate!!, selectedCategoryIds, selectedMoodIds, selectedTags.map { it.id }, getOperator())
        else
            mViewModel.getFilteredMemories(endDate!!, startDate!!, selectedCategoryIds, selectedMoodIds, selectedTags.map { it.id }, getOperator())

        memoriesLiveData?.observe(this, ::onMemoriesChanged)
    }

    private fun getOperator(): String {
        // Any state other than rbAnd being checked is treated as OR.
        return if (rbAnd.isChecked) "AND" else "OR"
    }

    private fun observeViewModel() {
        AdViewKt.loadAd(adView)
        mViewModel.categories.observe(this, ::onCategoriesLoaded)
        mViewModel.moods.observe(this, ::onMoodsLoaded)
        mViewModel.metadataCount.observe(this, ::onMetadataLoaded)
    }


    private fun onMemoriesChanged(list: List<MemoryItem>) {
        showMemories(list)
    }

    /**
     * Prepends a "no category" entry whose count comes from the first real item. Example: [Work,
     * Home] becomes [No category, Work, Home], so dialog positions and the label's denominator
     * include the extra entry. An empty list gets no extra entry, and the group is hidden.
     */
    private fun onCategoriesLoaded(list: MutableList<CategoryItem>) {
        if (list.isNotEmpty())
            list.add(0, CategoryItem(getString(R.string.no_category), mViewModel.defaultTextColor, list[0].noCategoryCount))
        showCategories(list)

    }

    private fun onMoodsLoaded(list: List<MoodItem>) {
        showMoods(list)
    }

    /**
     * Each non-null emission replaces both chosen dates with the range from the metadata.
     */
    private fun onMetadataLoaded(metadataCount: MetadataCount?) {
        this.metadataCount = metadataCount
        updateTagCount()
        updateMoodCount()
        applyMetadataDates()
    }

    private fun applyMetadataDates() {
        if (metadataCount != null) {
            val start = getNowCalendar()
            start.timeInMillis = metadataCount!!.startDate
            setStartDate(start)
            val end = getNowCalendar()
            end.timeInMillis = metadataCount!!.endDate
            setEndDate(end)
        }
    }


    /**
     * An empty result hands off to showEmptyState. Otherwise the count shows the total until the
     * first scroll replaces it with a range label. The filter layout stays hidden here, and a back
     * press reopens it.
     */
    private fun showMemories(list: List<MemoryItem>) {
        progress.setGone()
        memories = list
        if (list.isEmpty()) {
            showEmptyState()
            return
        }

        tvDate.setVisible()
        rvMemories.setVisible()
        tvMemoryCount.setVisible()
        fabOptionsGroup.setVisible()
        tvMemoryCount.text = list.size.toString()
        adapter.updateItems(list)
    }

    private fun showCategories(list: List<CategoryItem>) {
        // On an empty list the previous categories are kept.
        if (list.isEmpty()) {
            categoriesGroup.setGone()
            return
        }
        categoriesGroup.setVisible()
        categories = list
        updateCategoryCount()
    }

    private fun showMoods(list: List<MoodItem>) {
        if (list.isEmpty()) {
            moodsGroup.setGone()
            return
        }
        moodsGroup.setVisible()
        moods = list
        // Every mood is selected by default. Because this is a set, a repeated emission adds no
        // duplicates, but it does reselect moods the user had cleared.
        selectedMoodIds.addAll(list.map { it.id })
        updateMoodCount()
    }

    private fun showEmptyState() {
        tvNoMemories.setVisible()
        tvDate.setGone()
        progress.setGone()
        rvMemories.setGone()
        tvMemoryCount.setGone()
        fabOptionsGroup.setGone()
        // Reopens the filters so the user can change them after an empty result.
        layoutFilter.setVisible()
        invalidateOptionsMenu()
    }

    private fun setupRecyclerView() {
        val appVersion = mViewModel.lastVersionCode
        // A non-zero lastVersionCode is applied as tvDate's text size. Zero keeps the size set in
        // the layout.
        if (appVersion != 0) {
            tvDate.textSize = appVersion.toFloat()
        }
        val isDarkTheme = this.isDarkTheme()
        tvDate.setBackgroundColor(AppUiHelper.getDateColor(isDarkTheme))
        tvMemoryCount.setBackgroundColor(AppUiHelper.getDateColor(isDarkTheme))
        // Assumes the layout gives the RecyclerView a LinearLayoutManager. Any other type throws
        // ClassCastException here.
        val linearLayoutManager = rvMemories.layoutManager as LinearLayoutManager
        rvMemories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition can return RecyclerView.NO_POSITION (-1). The
                // resulting index error is swallowed along with any other exception.
                try {
                    if (memories.isNotEmpty()) {
                        tvDate.text = memories[linearLayoutManager.findFirstVisibleItemPosition()].dateTimeline
                        tvMemoryCount.text = linearLayoutManager.itemRangeLabel(memories.size)
                    } else {
                        tvDate.setGone()
                        tvMemoryCount.setGone()
                    }
                } catch (ignored: Exception) {
                }
            }
        })
    }

    override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        mViewModel.openMemory(this, position, memory, memoriesList)
    }

    /**
     * Prints the currently loaded memories.
     */
    override fun dismissView() {
        (PrintDialog.Companion).print(this, memories, false, false)
    }

    /**
     * Opens the category dialog with "name - count" labels and marks the selected ids as checked.
     * Each toggle edits selectedCategoryIds at once. OK only dismisses the dialog and refreshes
     * the label.
     */
    override fun onFilterApplied() {
        val categoryNames = categories.map { "${it.name} - ${it.memoryCount}" }.toTypedArray()
        val checkedItems = categories.map { selectedCategoryIds.contains(it.id) }.toBooleanArray()

        ThemedAlertBuilder(this).apply {
            setTitle(R.string.categories)
            setMultiChoiceItems(categoryNames, checkedItems) { _, position, isChecked ->
                val category = categories[position]
                if (isChecked) selectedCategoryIds.add(category.id) else selectedCategoryIds.remove(category.id)
            }
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                updateCategoryCount()
            }
        }.show()
    }

    /**
     * Mirrors onFilterApplied but works on moods and selectedMoodIds.
     */
    override fun resetFilters() {
        val moodNames = moods.map { "${it.name} - ${it.memoryCount}" }.toTypedArray()
        val checkedItems = moods.map { selectedMoodIds.contains(it.id) }.toBooleanArray()

        ThemedAlertBuilder(this).apply {
            setTitle(R.string.moods)
            setMultiChoiceItems(moodNames, checkedItems) { _, position, isChecked ->
                val mood = moods[position]
                if (isChecked) selectedMoodIds.add(mood.id) else selectedMoodIds.remove(mood.id)
            }
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                updateMoodCount()
            }
        }.show()
    }

    override fun showCategoryPicker() {
        // Exports the ids of the memories loaded by the last query.
        val ids = memories.map { it.memoryId }
        (ZipExporter.Companion).exportMemories(this, true, ids, null)
    }

    override fun showMoodPicker() {
        // The dialog starts from the current tags, and its result replaces the whole set.
        object : TagSelectionDialog(this, selectedTags) {
            override fun onTagsSelected(tags: Set<TagItem>) {
                selectedTags = tags
                updateTagCount()
            }
        }.show()
    }

    override fun onBackPressed() {
        // While the filter layout is hidden, the first back press shows it again instead of
        // leaving the screen.
        if (layoutFilter.visibility == View.GONE) {
            layoutFilter.setVisible()
            invalidateOptionsMenu()
            return
        }
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item ids 1 and 2 are matched again in onPrepareOptionsMenu and onOptionsItemSelected.
        menu?.add(0, 1, 0, R.string.operation_and)?.setIcon(R.drawable.ic_ampersand_white)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.add(0, 2, 0, R.string.action_filter)?.setIcon(R.drawable.ic_action_filter_white)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The operator toggle appears only while the filters are visible. The filter toggle
        // appears when the filters are hidden or results are showing.
        menu?.findItem(1)?.setVisible(layoutFilter.visibility == View.VISIBLE)
        menu?.findItem(2)?.setVisible(layoutFilter.visibility == View.GONE || tvDate.visibility == View.VISIBLE)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            1 -> {
                // Shows or hides the AND/OR radio group that getOperator reads.
                rgOperator.toggleVisibility()
                invalidateOptionsMenu()
            }

            2 -> {
                layoutFilter.toggleVisibility()
                invalidateOptionsMenu()
            }
        }

        // Returns false even for the items handled above.
        return false
    }

    private fun updateCategoryCount() {
        // Example: two selected ids out of [No category, Work, Home] shows "Categories - 2/3".
        tvCategories.text = "${getString(R.string.categories)} - ${selectedCategoryIds.size}/${categories.size}"
    }

    private fun updateTagCount() {
        tvTags.text = if (metadataCount != null) "${getString(R.string.tags)} - ${selectedTags.size}/${metadataCount?.tag}" else getString(R.string.tags)

        metadataCount?.let {
            // Hides the tag section when the metadata reports zero tags.
            tagsGroup.visibility = if (it.tag > 0) View.VISIBLE else View.GONE
        }
    }

    private fun updateMoodCount() {
        // The denominator comes from the metadata's mood count, not from the size of moods.
        tvMoods.text = if (metadataCount != null) "${getString(R.string.moods)} - ${selectedMoodIds.size}/${metadataCount?.mood}" else getString(R.string.moods)
    }
}
