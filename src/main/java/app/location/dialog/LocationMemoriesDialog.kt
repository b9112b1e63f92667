/*
 * Shows one location's memories in a full-screen dialog, with a date header, a toolbar for delete,
 * export and print, and a button that hands the location back to the listener. The memories list
 * is the shared state: updateMemories replaces it, and the adapter, the date header, export, print
 * and the delete jobs all read it. Each delete choice goes from a choice list to a confirm alert,
 * then runs as an RxJava job on the io scheduler, and the result comes back on the main thread to
 * show a toast and close the dialog. Call show before setOnDismissListener, since both it and
 * updateMemories need the lateinit fields that show sets.
 */
package app.location.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationFilterBinding
import app.dialog.ThemedAlertBuilder
import app.dialog.ThemedDialog
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.export.ZipExporter
import app.data.SettingsProvider
import app.memory.list.MemoryListAdapter
import app.util.AppUiHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.LocationItem
import com.ixnetro.memorize.data.model.memory.MemoryItem

/**
 * Full-screen dialog listing the memories for one location. show must run before updateMemories,
 * because updateMemories uses the lateinit binding and adapter and would throw if they were not
 * set.
 */
class LocationMemoriesDialog(private val context: Context, private val location: LocationItem, val dataSource: SettingsProvider, private val listener: LocationsView) {

    /**
     * Set by show; read when setting the dismiss listener and on every close path.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: LocationFilterBinding
    private lateinit var adapter: MemoryListAdapter
    /**
     * Starts empty, since the adapter is built before any data arrives; updateMemories swaps in
     * the caller's list.
     */
    private var memories: MutableList<MemoryItem> = mutableListOf()
    /**
     * Read from settings once, on first use, so a later change to the setting has no effect on
     * this dialog.
     */
    private val monthFlag: Boolean by lazy { dataSource.listMetadataStatus.month }

    /**
     * Each call builds a new dialog and binding and overwrites the old references.
     */
    fun show() {
        // Create the full-screen dialog
        dialog = object : ThemedDialog(context, R.style.FullScreenDialog) {
            // Back, and the header button through it, close the dialog by the same path as every
            // other exit.
            override fun onBackPressed() {
                dismissFromBack()
            }
        }

        // Inflate using DataBinding
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent; setContentView on the next line attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_filter, null, false)
        dialog.setContentView(binding.root)

        // Listeners and the adapter are wired before the dialog appears.
        setupViews()
        dialog.show()
    }

    private fun setupViews() {
        // Ad banner
        AdViewKt.loadAd(binding.adView)

        // Back / close button
        binding.headerImage.setOnClickListener { view -> onCancelClick(view) }
        // The place, as its row in the list names it; export takes it as the file name.
        binding.titleText.text = location.placeAndAddress

        // Toolbar menu
        binding.toolbar.inflateMenu(R.menu.menu_location_home)
        binding.toolbar.setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }

        // Hand the location back to the listener
        binding.addButton.setOnClickListener { view -> onEditLocationClick(view) }

        // RecyclerView + adapter
        adapter = MemoryListAdapter(context, memories, listener, hideFirstDate = true)
        // updateDateHeader casts this view's layout manager to LinearLayoutManager, outside its
        // try block, so the layout must supply one.
        binding.recyclerView.adapter = adapter


        // Month header / scroll style
        setupStyleAndScroll()
    }


    private fun onCancelClick(view: View) {
        dialog.onBackPressed()
    }

    /**
     * Returns false for every item, handled or not.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_location_delete -> showDeleteOptions()
            R.id.menu_location_export -> {
                // With no memories, export does nothing and shows no message; the title text
                // becomes the export name.
                if(memories.isNotEmpty()) {
                    (ZipExporter.Companion).showExportOptions(context, true, memories.map { it.memoryId }, binding.titleText.text.toString())
                }
            }
            R.id.menu_location_print -> {
                listener.showMemories(memories)
            }
        }
        return false
    }

    /**
     * An error is only printed, so the dialog stays open with no message; on success
     * onLocationDeleted shows a toast and closes it.
     */
    private fun deleteLocation() {
        // Work on a background scheduler, result on the main thread
        val deleteLocationDisposable = io.reactivex.disposables.CompositeDisposable()
        deleteLocationDisposable.add(
                io.reactivex.Observable.fromCallable { deleteLocationWork() }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> onLocationDeleted(result) },
                                { throwable -> logDeleteLocationError(throwable) }
                        )
        )
    }

    /**
     * The location goes to the listener before the dialog closes.
     */
    private fun onEditLocationClick(view: View) {
        listener.onLocationSelected(location)
        dismissDialog()
    }


    private fun logDeleteLocationError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Memories are first unlinked from the location and kept, then the location is deleted; the
     * returned count is ignored by onLocationDeleted.
     */
    private fun deleteLocationWork(): Int {
        dataSource.removeLocationFromMemories(location.id)
        return dataSource.deleteLocation(location.id)
    }

    private fun onLocationDeleted(integer: Int) {
        Toast.makeText(context, context.getString(R.string.successfully_deleted), Toast.LENGTH_LONG).show()
        dismissDialog()
    }

    private fun deleteMemories() {
        // Work on a background scheduler, result on the main thread
        val deleteMemoriesDisposable = io.reactivex.disposables.CompositeDisposable()
        deleteMemoriesDisposable.add(
                io.reactivex.Observable.fromCallable { deleteMemoriesWork() }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> onMemoriesDeleted(result) },
                                { throwable -> logDeleteMemoriesError(throwable) }
                        )
        )
    }

    /**
     * The ids are read from memories when this runs on the io thread; an empty list passes an
     * empty id list.
     */
    private fun deleteMemoriesWork(): Int {
        return dataSource.deleteMemories(memories.map { it.memoryId })
    }

    private fun onMemoriesDeleted(integer: Int) {
        Toast.makeText(context, context.getString(R.string.successfully_deleted), Toast.LENGTH_LONG).show()
        dismissDialog()
    }

    private fun logDeleteMemoriesError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The chosen row's index goes to onDeleteOptionSelected.
     */
    private fun showDeleteOptions() {
        ThemedAlertBuilder(context)
                .setTitle(context.getString(R.string.delete))
                .setItems(context.resources.getStringArray(R.array.delete_location_options)) { dialogInterface, i -> onDeleteOptionSelected(dialogInterface, i) }
                .show()
    }

    /**
     * Indices 0, 1 and 2 pass through unchanged; any other index, such as 3 from a longer string
     * array, returns with no confirm alert.
     */
    private fun onDeleteOptionSelected(dialogInterface: DialogInterface, i: Int) {
        val option = when (i) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> return
        }

        showDeleteConfirm(option)
    }

    /**
     * With the month flag off, this returns before the text size, the colors and the scroll
     * listener are set, so scrolling never updates the header.
     */
    private fun setupStyleAndScroll() {
        if (!isMonthShown) {
            return
        }
        val fontSize = dataSource.getTextSize()
        // A size of 0 keeps the layout's size; any other value is applied in sp, the unit the
        // one-argument setTextSize uses.
        if (fontSize != 0) {
            binding.countText.setTextSize(fontSize.toFloat())
        }
        // Both header strips get the same color, chosen from the dark-theme setting.
        val dark = context.isDarkTheme()
        binding.countText.setBackgroundColor(AppUiHelper.getDateColor(dark))
        binding.emptyText.setBackgroundColor(AppUiHelper.getDateColor(dark))

        // Each scroll step recomputes the header.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshDateHeader()
            }
        })
    }
    private fun updateDateHeader() {
        // Example: with 10 memories and item 3 first on screen, countText gets
        // memories[3].dateTimeline and emptyText gets itemRangeLabel(10); an empty list hides both
        // strips.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Any failure here is swallowed, including an index from layoutManager.findFirstVisibleItemPosition() outside the
        // list. In that case the header keeps its previous text.
        try {
            if (memories.isNotEmpty()) {
                val date = memories[layoutManager.findFirstVisibleItemPosition()].dateTimeline
                binding.countText.text = date
                binding.emptyText.text = layoutManager.itemRangeLabel(memories.size)
            } else {
                binding.countText.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Gates the header strips in setupStyleAndScroll and updateMemories, but not updateDateHeader
     * itself.
     */
    private val isMonthShown: Boolean get() = monthFlag

    /**
     * Run once after each list update, whatever the month flag.
     */
    private fun postHeaderUpdate() {
        updateDateHeader()
    }

    private fun dismissFromBack() {
        dismissDialog()
    }

    /**
     * The scroll listener's path to the header update.
     */
    private fun refreshDateHeader() {
        updateDateHeader()
    }

    /**
     * Shows either the list or the empty text, hides the progress bar, and toggles the header
     * strips only when the month flag is on.
     */
    fun updateMemories(updatedList: MutableList<MemoryItem>) {
        memories = updatedList
        adapter.updateItems(memories)

        // Hide the progress bar
        binding.progressBar.setGone()

        if (memories.isEmpty()) {
            if (isMonthShown) {
                binding.countText.setGone()
                binding.emptyText.setGone()
            }
            binding.recyclerView.setGone()
            binding.dateText.setVisible()          // DefaultColorTextView1
        } else {
            if (isMonthShown) {
                binding.countText.setVisible()
                binding.emptyText.setVisible()
            }
            binding.recyclerView.setVisible()
            binding.dateText.setGone()
        }

        // Recompute the date header once the list has been laid out
        binding.recyclerView.post { postHeaderUpdate() }
    }

    /**
     * Every close path ends here, so the listener from setOnDismissListener fires for each of
     * them.
     */
    private fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * The messages are indexed by option, in the same 0, 1, 2 order that onConfirmDelete
     * dispatches on.
     */
    private fun showDeleteConfirm(option: Int) {
        val messages = arrayOf(
                context.getString(R.string.msg_delete_location),
                context.getString(R.string.msg_delete_memories_location),
                context.getString(R.string.msg_delete_both_location)
        )
        ThemedAlertBuilder(context)
                .setMessage(messages[option])
                .setPositiveButton(R.string.ok) { dialogInterface, which -> onConfirmDelete(option, dialogInterface, which) }
                .setNegativeButton(R.string.cancel) { dialogInterface, which -> onCancelDelete(dialogInterface, which) }
                .show()


    }

    /**
     * 0 deletes the location only, 1 the listed memories only, 2 both.
     */
    private fun onConfirmDelete(option: Int, dialogInterface: DialogInterface, which: Int) {
        when (option) {
            0 -> deleteLocation()
            1 -> deleteMemories()
            2 -> deleteAll()
        }
    }

    /**
     * Closes only the confirm alert; this dialog stays open.
     */
    private fun onCancelDelete(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun deleteAll() {
        // Work on a background scheduler, result on the main thread
        val deleteLocationDisposable = io.reactivex.disposables.CompositeDisposable()
        deleteLocationDisposable.add(
                io.reactivex.Observable.fromCallable { deleteAllWork() }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> onAllDeleted(result) },
                                { throwable -> logDeleteAllError(throwable) }
                        )
        )
    }

    /**
     * Deletes the memories by id and then the location, without the unlink step of
     * deleteLocationWork; the location's result is returned and ignored by onAllDeleted.
     */
    private fun deleteAllWork(): Int {
        dataSource.deleteMemories(memories.map { it.memoryId })
        return dataSource.deleteLocation(location.id)
    }

    private fun onAllDeleted(integer: Int) {
        Toast.makeText(context, context.getString(R.string.successfully_deleted), Toast.LENGTH_LONG).show()
        dismissDialog()
    }

    private fun logDeleteAllError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The dialog keeps only one dismiss listener, so a second call replaces the first.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        dialog.setOnDismissListener { listener() }
    }
}
