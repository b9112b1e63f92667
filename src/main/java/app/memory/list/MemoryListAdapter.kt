/*
 * Shows a list of memories in a RecyclerView, lets the user search it, and lets them act on one or
 * many selected memories. Display options are read once from the SettingsProvider when the adapter
 * is built, then applied to each MemoryItem as MemoryViewHolder.bind runs. `filteredItems` is what
 * the list shows, and both the Filter and updateItems replace it. A long press either opens a
 * one-item popup menu or starts multi-select mode, which collects ids in selectedIds. Both paths
 * reach runMenuAction, which loads the chosen memories in the background and hands them to
 * handleMenuItem; each successful write then calls clearSelectionMode to reset and redraw the
 * list.
 */
package app.memory.list

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.databinding.MemoryItemBinding
import app.databinding.MemoryItemLayoutBinding
import app.databinding.MemoryListItemBinding

import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Category
import com.ixnetro.memorize.data.model.memory.LocationItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.data.model.memory.MoodItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.theme.AppToolbar

import io.reactivex.Observable

import app.ui.dialog.MemoryTagsDialog
import app.ui.dialog.MultiSelectionDialog

import io.reactivex.disposables.CompositeDisposable

import memorize.categoryselect.CategoryListener
import memorize.categoryselect.CategorySelectDialog

import app.location2.LocationActionListener
import places.LocationActionDialog

import app.util.AppUiHelper
import app.util.ProgressHuds
import app.util.FontUtils.getTypeface

import app.ext.applySchedulers
import app.ext.coloredText
import app.ext.DateUtilsKt.formatFullWeekdayDate
import app.ext.DateUtilsKt.formatMonthNameYear
import app.ext.activity
import app.ext.getAppComponent
import app.ext.getColorCompat
import app.ext.isDarkTheme
import app.ext.showLongToast

import app.export.ZipExporter
import app.export.SaveAsExporter
import app.export.PrintDialog
import app.export.ShareHelper

import app.dialog.ThemedAlertBuilder
import app.dialog.ThemedPopupMenu

import app.data.SettingsProvider

import app.ui.mood.MoodSelectListener
import app.ui.mood.SelectMoodDialog

import ui.tags.TagsDialog

import java.util.Locale

/**
 * The constructor flags fix the behaviour: multiSelectEnabled picks between multi-select mode and
 * a per-item popup menu, and showDateSection forces header-style dates.
 */
class MemoryListAdapter(
    private val context: Context,
    memories: List<MemoryItem>,
    private val listener: MemoryPositionListener?,
    private var showDateHeaders: Boolean = true,
    private val multiSelectEnabled: Boolean = true,
    private val hideFirstDate: Boolean = false,
    private val showDateSection: Boolean = false,
    private val compactMode: Boolean = false
) : RecyclerView.Adapter<MemoryListAdapter.MemoryViewHolder>(), Filterable {

    /**
     * Each position gets its own view type, and RecyclerView only reuses holders between positions
     * that share a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are positions, so an id follows the row slot and not the memory in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Properties initialize in declaration order, so this must stay above every field that reads
     * settings from dataSource.
     */
    private val dataSource: SettingsProvider = context.getAppComponent()
    /**
     * This is the list that is shown and counted; the Filter and updateItems replace it, while
     * `memories` keeps the full unfiltered list.
     */
    var filteredItems = memories
    private var memories = memories

    private var searchTerm: String? = null
    private var layoutId = R.layout.list_item_main
    /**
     * mutableSetOf keeps insertion order, so first() in selectRange is the earliest id still
     * selected.
     */
    private var selectedIds = mutableSetOf<Long>()
    private var typeface: Typeface? = null

    //ui options
    private var primaryTextSize = dataSource.mainTextSize.toFloat()
    private var secondaryTextSize = dataSource.dateTextSize.toFloat()
    private var tertiaryTextSize = dataSource.metaTextSize.toFloat()
    private var lineCount = dataSource.mainLineCount
    private var highlightSearch = dataSource.isHighlightSearch
    /**
     * Holds the flags for which metadata to show; init and bind read it, and init may switch its
     * date flag off.
     */
    private var metadataStatus = dataSource.listMetadataStatus
    private var tempUnits = dataSource.tempUnits
    private var darkMode = dataSource.isDarkTheme

    private var dateFormat: Int =
        if (showDateSection) 1 else dataSource.dateFormat //favor date section over the stored date format

    //multiselection
    private var selectionCountView: TextView? = null
    /**
     * Set only by a long press while multi-select is enabled; clearSelectionMode resets it.
     */
    private var multiSelectMode: Boolean = false
    private var selectionToolbar: MultiSelectionDialog? = null

    /**
     * Runs after all the fields above, so the settings values it reads are already loaded.
     */
    init {
        typeface = getTypeface(context, dataSource)

        when (dataSource.layoutStyle) {
            STYLE_SINGLE_LINE -> layoutId = R.layout.list_item_main_single_line
            STYLE_SINGLE_LINE_WITH_METADATA -> layoutId =
                R.layout.list_item_main_single_line_with_metadata
        }

        //if date section header favor it over dates
        if (dateFormat == DATE_FORMAT_WITH_HEADER && metadataStatus.month) {
            // DATE_FORMAT_WITH_HEADER is 1, the same value forced above when showDateSection is
            // true, so a section list with the month flag on always loses the per-row date.
            metadataStatus.date = false
        }

        // This runs after the layout-style choice, so compact search mode overrides a single-line
        // style.
        if (compactMode && highlightSearch) { // show more lines if search and compact mode
            lineCount = 10
            layoutId = R.layout.list_item_main
        }
    }

    /**
     * Walks forward rangeNumber rows from the earliest selected memory. For example, if that
     * memory is at index 3 and rangeNumber is 2, indices 4 and 5 are selected; with nothing
     * selected, the walk starts at 0, so the first index taken is 1.
     */
    private fun selectRange(rangeNumber: Int) {
        var selectedItemIndex = 0
        if (selectedIds.isNotEmpty()) {
            val id = selectedIds.first()
            val items = filteredItems.filter { m -> m.memoryId == id }
            selectedItemIndex = filteredItems.indexOf(items[0])
        }

        // Indices past the end of filteredItems are skipped, so a range near the bottom selects
        // fewer rows.
        for (i in 1..rangeNumber) {
            selectedItemIndex += 1
            if (selectedItemIndex < filteredItems.size) {
                val item = filteredItems[selectedItemIndex]

                // Removing an id that is already selected lets the toggle below add it back, so
                // rows in the range end up selected rather than flipped off.
                if (selectedIds.contains(item.memoryId))
                    selectedIds.remove(item.memoryId)

                // The walk stops at MAX_SELECTIONS with a single toast.
                if (selectedIds.size >= MAX_SELECTIONS) {
                    showMaxSelectionToast()
                    break
                }

                toggleSelection(item, selectedItemIndex, false)
            }
        }
    }

    /**
     * Flips one memory in or out of selectedIds. allSelected only suppresses the limit toast when
     * the 500 cap blocks an add.
     */
    private fun toggleSelection(memory: MemoryItem, position: Int, allSelected: Boolean) {
        //new selection
        val memoryId = memory.memoryId
        if (selectedIds.contains(memoryId)) {
            selectedIds.remove(memoryId)
        } else {
            if (selectedIds.size < MAX_SELECTIONS) {
                selectedIds.add(memoryId)
            } else if (!allSelected) {
                showMaxSelectionToast()
            }
        }
        // Copies the set membership onto the model, which bind and the row background read.
        memory.isSelected = selectedIds.contains(memoryId)
        selectionCountView?.text = selectedIds.size.toString()
        selectionToolbar?.updateShareVisibility(selectedIds.size)

        //clear selection
        if (selectedIds.isEmpty()) {
            // Removing the last selected id leaves selection mode completely, and that also
            // redraws every row.
            clearSelectionMode()
        } else {
            notifyItemChanged(position)
        }
    }

    private fun showMaxSelectionToast() {
        Toast.makeText(context, R.string.multi_select_maximum, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * With resetSelection false, no notify call is made here.
     */
    fun updateItems(memories: List<MemoryItem>, resetSelection: Boolean = true, searchTerm: String? = null) {
        this.memories = memories
        this.filteredItems = memories
        this.searchTerm = searchTerm
        if (resetSelection)
            clearSelectionMode()
    }

    /**
     * Shows a spinner, gathers the selected memories off the callback thread, then runs the chosen
     * action on the result. If an error occurs, the spinner is dismissed and the stack trace is
     * printed.
     */
    private fun runMenuAction(menuId: Int) {
        val progressDialog = (ProgressHuds.Companion).createSpinner(context, false)
        val compositeDisposable = CompositeDisposable()
        // The ids are copied here, so a later clear of selectedIds, such as the popup's dismiss
        // listener, does not change this run.
        val ids = selectedIds.toSet()
        compositeDisposable.add(
            Observable.fromCallable {
                val filtered = filteredItems.filter { m -> ids.contains(m.memoryId) }.toList()
                if (filtered.isEmpty()) {
                    return@fromCallable arrayListOf<MemoryItem>()
                } else if (listOf(R.id.menu_category, R.id.menu_mood, R.id.menu_delete).contains(menuId)) {
                    // Category, mood and delete only need ids, so their memory texts are not
                    // loaded.
                    return@fromCallable filtered
                }

                // Every other action works on the full memory text, which is fetched for all ids
                // and assigned to each item by matching memoryId.
                val items = dataSource.getMemoryTexts(ids.toList()).associateBy { it.id }
                val returnValues = arrayListOf<MemoryItem>()
                filtered.forEach { item ->
                    item.text = items[item.memoryId]?.text
                    returnValues.add(item)
                }
                return@fromCallable returnValues.toList()
            }
                .applySchedulers()
                .subscribe({ filtered ->
                    progressDialog.dismiss()
                    if (filtered.isNotEmpty()) handleMenuItem(filtered, menuId)
                }, { progressDialog.dismiss(); it.printStackTrace() })
        )
    }

    /**
     * Duplicate and share use only the first memory of the list.
     */
    private fun handleMenuItem(filtered: List<MemoryItem>, menuId: Int) {
        when (menuId) {
            R.id.menu_duplicate_memory -> showCopyDialog(filtered[0])
            R.id.menu_add_to_favorites -> setStarred(filtered, 1)
            R.id.menu_remove_from_favorites -> setStarred(filtered, 0)
            R.id.menu_category -> showCategoryDialog(filtered)
            R.id.menu_mood -> showMoodDialog(filtered)
            R.id.menu_location -> showLocationDialog(filtered)
            R.id.menu_delete -> confirmDelete(filtered)
            R.id.menu_share -> (ShareHelper.Companion).shareText(context, filtered[0])
            R.id.menu_save_as -> SaveAsExporter.companion.exportItems(context, filtered)
            R.id.menu_print -> (PrintDialog.Companion).print(context, filtered, false, false)
            R.id.menu_export -> {
                if (filtered.isNotEmpty()) {
                    (ZipExporter.Companion).showExportOptions(context, true, filtered.map { it.memoryId }, null)
                }

            }
            R.id.menu_tags -> showTagsDialog(filtered)
        }
    }

    /**
     * starredId 1 adds favourites and 0 removes them.
     */
    private fun setStarred(memories: List<MemoryItem>, starredId: Int) {
        // Only memories whose value would change are written. For example, starring three memories
        // where one is already starred updates two ids.
        val filtered = memories.filter { m -> m.starred != starredId }
        val keyIds = filtered.map { it.memoryId }
        // When nothing would change, the selection is still cleared, just as after a write.
        if (keyIds.isEmpty()) {
            clearSelectionMode()
            return
        }

        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            dataSource.updateMemoryStarred(starredId, keyIds)
                .applySchedulers()
                .subscribe({
                    clearSelectionMode()
                }, { it.printStackTrace() })
        )
    }

    private fun showLocationDialog(memories: List<MemoryItem>) {
        // The current location is preselected only when exactly one memory is chosen.
        val locationId = if (memories.size == 1) memories[0].locationId else null

        LocationActionDialog(context, locationId, object :
            LocationActionListener {
            override fun onLocationRemoved(memoryId: Int) {
            }

            // location.id is written to every memory in the list, not just to the memoryId
            // argument.
            override fun onLocationChanged(memoryId: Int, location: LocationItem) {
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(
                    Observable.fromCallable {
                        (dataSource)
                            .setMemoriesLocation(memories.map { it.memoryId }, location.id)
                    }
                        .applySchedulers()
                        .subscribe({
                            clearSelectionMode()
                        }, { it.printStackTrace() })
                )
            }
        }).show()
    }

    private fun showMoodDialog(memories: List<MemoryItem>) {
        SelectMoodDialog(context, object : MoodSelectListener {
            override fun onMoodSelected(item: MoodItem) {
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(
                    Observable.fromCallable {
                        (dataSource)
                            .setMemoriesMood(memories.map { m -> m.memoryId }.toList(), item.id)
                    }
                        .applySchedulers()
                        .subscribe({
                            clearSelectionMode()
                        }, { it.printStackTrace() })
                )
            }
        }).show()
    }

    private fun showCategoryDialog(memories: List<MemoryItem>) {
        // With one memory, its own category is passed, and with several the fixed value -2 is
        // passed. CategoryCallback compares the picked category with this value.
        val categoryId = if (memories.size == 1) memories[0].categoryId else -2L

        CategorySelectDialog(
            context,
            categoryId,
            dataSource,
            CategoryCallback(memories, categoryId, this)
        ).show()
    }

    /**
     * A single memory opens the per-memory tags dialog; several open the bulk dialog.
     */
    private fun showTagsDialog(memories: List<MemoryItem>) {
        if (memories.size == 1) {
            TagsDialog(context, memories[0], true).show()
        } else {
            MemoryTagsDialog(context, memories).showDialog()
        }
    }

    /**
     * Leaves multi-select mode and unmarks all shown items. It redraws the whole list because any
     * row's background may have changed.
     */
    private fun clearSelectionMode() {
        multiSelectMode = false
        selectedIds.clear()
        filteredItems.forEach { it.isSelected = false }
        selectionToolbar?.dismissDialog()
        notifyDataSetChanged()
    }

    /**
     * Used when multi-select is disabled, and acts on the long-pressed memory only.
     */
    private fun showPopupMenu(view: View, item: MemoryItem) {
        val popupMenu = ThemedPopupMenu(context, view, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.menu_multi_select, popupMenu.menu)

        val deleteItem = popupMenu.menu.findItem(R.id.menu_delete)
        if (deleteItem != null) {
            deleteItem.title = coloredText(popupMenu.menu.findItem(
                R.id.menu_delete
            )?.title.toString(), Color.RED)
        }

        // Adding the id before runMenuAction lets the id snapshot there include this memory.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            selectedIds.add(item.memoryId)
            runMenuAction(menuItem.itemId)
            false
        }
        // Closing the menu empties the selection, and runMenuAction has already copied the ids by
        // then.
        popupMenu.setOnDismissListener { selectedIds.clear() }

        popupMenu.show()
    }

    private fun showCopyDialog(memoryItem: MemoryItem) {
        val options = context.resources.getStringArray(R.array.copy_memory_options)
        // Holds one flag per entry of copy_memory_options, in the same order; the checkbox
        // listener updates it in place, and the OK button passes it on.
        val selected = booleanArrayOf(true, true, false, false, false, true, true)
        val builder = ThemedAlertBuilder(context)
            .apply {
                setTitle(R.string.make_a_copy)
                setMultiChoiceItems(options, selected) { _, which, isChecked ->
                    selected[which] = isChecked
                }

                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    clearSelectionMode()
                    // Only MainActivity can make the copy; from any other host, a toast is shown
                    // instead.
                    val activity = context.activity
                    if (activity is MainActivity) {
                        activity.updateMemoryOptions(memoryItem, selected)
                    } else {
                        context.showLongToast(R.string.action_not_supported)
                    }
                }

                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }

        builder.show()
    }

    private fun initSelectionToolbar() {
        // A new toolbar is made each time selection mode starts, sized from the current
        // filteredItems count.
        selectionToolbar = object : MultiSelectionDialog(context, filteredItems.size) {
            override fun onCancel() {
                clearSelectionMode()
            }

            override fun onMenuAction(menuItemId: Int, toolbar: AppToolbar) {
                runMenuAction(menuItemId)
            }

            override fun onCountSelected(rangeNumber: Int) {
                // selectRange reads items[0], which throws if the earliest selected id is no
                // longer in filteredItems; here that only prints the stack trace.
                try {
                    selectRange(rangeNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        selectionCountView = selectionToolbar?.getSelectCountView()
        selectionToolbar?.showDialog()
    }

    /**
     * The message is chosen by count, singular for one memory and plural otherwise.
     */
    private fun confirmDelete(selected: List<MemoryItem>) {
        val message =
            if (selected.size == 1) R.string.delete_memory_msg else R.string.delete_memories_msg

        ThemedAlertBuilder(context)
            .setMessage(context.getString(message))
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(
                    Observable.fromCallable { (dataSource).deleteMemories(selected.map { m -> m.memoryId }.toList()) }
                        .applySchedulers()
                        .subscribe({
                        }, { it.printStackTrace() })
                )
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Searches `memories` rather than filteredItems, so each query starts again from the full
     * list.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchText = charSequence.toString()
                val tmpList: List<MemoryItem>
                // An empty query restores the full list.
                if (searchText.isEmpty()) {
                    tmpList = memories
                } else {
                    val matches = arrayListOf<MemoryItem>()
                    for (item in memories) {
                        val valueText = item.text ?: continue

                        // Matching is a case-insensitive substring test in the default locale, so
                        // "Beach" matches "went to the beach". Memories with null text never
                        // match.
                        val query = searchText.lowercase(Locale.getDefault())
                        if (valueText.lowercase(Locale.getDefault()).contains(query)) {
                            matches.add(item)
                        }
                    }
                    tmpList = matches
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = tmpList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
                if (filterResults != null) {
                    // Replaces the shown list with the filter result and redraws.
                    filteredItems = filterResults.values as MutableList<MemoryItem>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount() = filteredItems.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoryViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId, parent, false
        )
        return MemoryViewHolder(binding)
    }

    /**
     * Stamps the search options onto the model before binding, so the layout can highlight the
     * matched text.
     */
    override fun onBindViewHolder(holder: MemoryViewHolder, position: Int) {
        val memory: MemoryItem = filteredItems[position]
        memory.searchTerm = searchTerm
        memory.highlightSearchText = highlightSearch

        holder.bind(memory, position)

        // The position is captured at bind time. In selection mode a tap toggles the row;
        // otherwise it goes to the listener with the shown list.
        holder.itemView.setOnClickListener {
            if (multiSelectEnabled && multiSelectMode) {
                toggleSelection(memory, position, false)
            } else {
                listener?.onMemoryPicked(position, memory, filteredItems)
            }

        }

        // With no listener, long presses are ignored. The handler always returns false, so the
        // press is not reported as consumed.
        holder.itemView.setOnLongClickListener {
            //disabled in multi select mode, only allow scrolling or select mode
            if (listener == null) return@setOnLongClickListener false
            if (!multiSelectEnabled) {
                try {
                    showPopupMenu(holder.itemView, memory)
                } catch (e: Exception) {
                }
            } else if (!multiSelectMode) {
                initSelectionToolbar()
                multiSelectMode = true
                toggleSelection(memory, position, false)
            }
            false
        }

        // Selected rows get a selection colour that follows the theme. Other rows alternate: for
        // example, positions 1 and 3 get the alternate background and 0 and 2 get the normal one.
        holder.itemView.background = when {
            memory.isSelected ->
                ColorDrawable(
                    if (context.isDarkTheme()) Color.DKGRAY else context.getColorCompat(
                        R.color.light_selection_color
                    )
                )
            // A single-item list also gets the alternate row background.
            itemCount == 1 || (position % 2 != 0) ->
                AppUiHelper.getAltRowBackground(context)

            else ->
                AppUiHelper.getRowBackground(context)
        }
    }

    /**
     * Writes the picked category for all the memories unless it equals the starting categoryId.
     * For example, one memory in category 5 picking 5 again writes nothing. Removing a category
     * writes 0.
     */
    class CategoryCallback(private val memories: List<MemoryItem>, private val categoryId: Long, private val adapter: MemoryListAdapter) :
        CategoryListener {

        override fun onCategoryRemoved() {
            updateCategory(memories, 0L)
        }

        override fun onCategorySelected(category: Category) {
            updateCategory(memories, category.id)
        }


        private fun updateCategory(list: List<MemoryItem>, newCategoryId: Long) {
            if (categoryId != newCategoryId) {
                val compositeDisposable = CompositeDisposable()
                compositeDisposable.add(
                    Observable.fromCallable {
                        (adapter.dataSource)
                            .setMemoriesCategory(list.map { it.memoryId }, newCategoryId)
                    }
                        .applySchedulers()
                        .subscribe({
                            adapter.clearSelectionMode()
                        }, { it.printStackTrace() })
                )
            }
        }
    }

    /**
     * Each holder wraps the generated binding for whichever item layout layoutId selected.
     */
    inner class MemoryViewHolder(private val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Layouts without textMain make the non-null assertion throw; the catch prints the stack
         * trace and keeps the default font.
         */
        init {
            try {
                if (typeface != null)
                    itemView.findViewById<AppCompatTextView>(R.id.textMain)!!.typeface =
                        typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun ViewDataBinding.applyTextSizes() {
            // A size equal to DEFAULT leaves the layout's size. When all three are DEFAULT, the
            // binding is not examined at all.
            if (primaryTextSize == DEFAULT.toFloat() && secondaryTextSize == DEFAULT.toFloat()
                && tertiaryTextSize == DEFAULT.toFloat()
            ) return
            // Only these three binding types are resized; any other binding keeps its sizes.
            when (this) {
                is MemoryItemBinding -> {
                    if (primaryTextSize != DEFAULT.toFloat()) {
                        tvMemoryTitle.textSize = primaryTextSize
                    }

                    if (secondaryTextSize != DEFAULT.toFloat()) {
                        tvMemoryTag.textSize = secondaryTextSize
                    }

                    if (tertiaryTextSize != DEFAULT.toFloat()) {
                        tvMemoryDetail.textSize = tertiaryTextSize
                        tvMemoryDate.textSize = tertiaryTextSize
                    }

                }
                is MemoryListItemBinding -> {
                    if (primaryTextSize != DEFAULT.toFloat()) {
                        tvTitle.textSize = primaryTextSize
                    }

                    if (secondaryTextSize != DEFAULT.toFloat()) {
                        tvCount.textSize = secondaryTextSize
                    }

                    if (tertiaryTextSize != DEFAULT.toFloat()) {
                        tvDate.textSize = tertiaryTextSize
                    }
                }

                is MemoryItemLayoutBinding -> {
                    if (primaryTextSize != DEFAULT.toFloat()) {
                        mainText.textSize = primaryTextSize
                    }

                    if (secondaryTextSize != DEFAULT.toFloat()) {
                        dayTimeText.textSize = secondaryTextSize
                    }

                    if (tertiaryTextSize != DEFAULT.toFloat()) {
                        categoryText.textSize = tertiaryTextSize
                        dateText.textSize = tertiaryTextSize
                    }
                }
            }
        }

        /**
         * A null timestamp gives null. The normal format gives month name and year joined by a
         * space; the header format gives the full weekday date.
         */
        fun formatDate(timeStamp: Long?): String? {
            return if (dateFormat == DATE_FORMAT_NORMAL)
                timeStamp?.let { formatMonthNameYear(it, " ") }
            else timeStamp?.let { formatFullWeekdayDate(it) }
        }

        /**
         * Copies the adapter's display settings onto the model, then works out date and category
         * visibility before binding the layout.
         */
        fun bind(memory: MemoryItem, position: Int) {
            memory.metadataStatus = metadataStatus
            memory.tempUnits = tempUnits
            memory.convertedCreatedDate = formatDate(memory.createdDate)

            if ((showDateHeaders && metadataStatus.month) || showDateSection) { // shows date sections on list
                // The first row has no previous row, so its date is always shown unless
                // hideFirstDate applies.
                val previous = if (position in 1 until filteredItems.size) filteredItems[position - 1] else null
                val previousDate = formatDate(previous?.createdDate)
                // Rows are compared by formatted date, so the header's granularity follows the
                // format. With the normal format, two memories from the same month show only one
                // date.
                if (previous != null && previousDate == memory.convertedCreatedDate) {
                    memory.dateVisibility = View.GONE
                } else {
                    memory.dateVisibility = View.VISIBLE
                    memory.dateBackground = AppUiHelper.getDateColor(darkMode)
                }

                if (hideFirstDate && position == 0) {
                    memory.dateVisibility = View.GONE
                }
            } else {
                memory.dateVisibility = View.GONE
            }

            // The category colour shows only when its metadata flag is on and categoryId is at
            // least 1.
            memory.categoryColorVisibility =
                if ((memory.categoryId < 1 && metadataStatus.categoryColor) || !metadataStatus.categoryColor) View.GONE
                else View.VISIBLE

            // Clears the photo path on the model itself when photos are hidden.
            if (!memory.metadataStatus.photo) {
                memory.photoPath = null
            }

            memory.lineCount = lineCount
            binding.applyTextSizes()
            // binding variable 2 of the item layouts holds the memory
            binding.setVariable(2, memory)

            // Pushes the binding values to the views now rather than on the next frame, so the row
            // shows the new memory at once.
            binding.executePendingBindings()
        }

    }

    companion object {
        /**
         * Caps selectedIds; toggleSelection and selectRange both check it.
         */
        private const val MAX_SELECTIONS = 500
        private const val STYLE_SINGLE_LINE = 1
        private const val STYLE_SINGLE_LINE_WITH_METADATA = 2
        private const val DATE_FORMAT_NORMAL = 0
        private const val DATE_FORMAT_WITH_HEADER = 1

        // a text size of 0 keeps the layout's own size
        private const val DEFAULT = 0
    }
}
