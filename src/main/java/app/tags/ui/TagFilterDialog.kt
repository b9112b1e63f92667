/*
 * Shows a full-screen dialog listing the memories filed under one tag, with a toolbar to rename
 * the tag, delete it, export its memories or hand them to the listener. Callers must call show()
 * before setMemories(), because show() creates the lateinit dialog, binding and adapter that
 * setMemories() uses. Repository work runs as RxJava tasks on a background scheduler, and results
 * come back on the main thread, where toasts are shown and the dialog is closed. The memories list
 * is shared by the adapter, the export and print actions, the delete and count tasks and the date
 * header. In month mode, a date header above the list follows the first visible item as the list
 * scrolls.
 */
package app.tags.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseEditTextBinding
import app.databinding.ListToolbarBinding
import app.dialog.ThemedAlertBuilder
import app.dialog.ThemedDialog
import app.dialog.ThemedPopupMenu
import app.export.ZipExporter
import app.ext.applySchedulers
import app.ext.coloredText
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.data.SettingsProvider
import app.memory.list.MemoryListAdapter
import app.util.AppUiHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.data.model.memory.TagItem

/**
 * Tag is a var whose title is changed in place by saveTitle; listener is given to the adapter and
 * receives the list for the print action.
 */
class TagFilterDialog(
    private val context: Context,
    private var tag: TagItem,
    private val listener: MemoryItemsCallback,
    val repository: SettingsProvider
) {
    /**
     * Lazily read once on first access, so the month setting stays fixed for the life of this
     * dialog instance.
     */
    private val monthMode by lazy { !repository.listMetadataStatus.month.not() }
    private lateinit var dialog: Dialog
    private lateinit var binding: ListToolbarBinding
    /**
     * Replaced wholesale by setMemories; the delete, export and count tasks map it to memory ids
     * at the moment they run.
     */
    private var memories: MutableList<MemoryItem> = mutableListOf()
    private lateinit var adapter: MemoryListAdapter

    private fun deleteTagAndMemories() {
        // Runs the three deletions off the main thread; on success it shows a toast and closes the
        // dialog, and on error it shows the message and leaves the dialog open.
        io.reactivex.disposables.CompositeDisposable().add(
            io.reactivex.Observable.fromCallable<Int> { deleteTagAndMemoriesTask() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ integer -> onTagDeleted(integer) }, { e -> onDeleteError(e) })
        )
    }

    /**
     * Deletes the tag's memories first, then its mapper rows, then the tag itself, and returns
     * deleteTag's result, which onTagDeleted does not use.
     */
    private fun deleteTagAndMemoriesTask(): Int {
        repository.deleteMemoriesOfTag(tag.id)
        repository.deleteTagMappersByTagId(tag.id)
        return repository.deleteTag(tag.id)
    }

    private fun onTagDeleted(integer: Int) {
        Toast.makeText(context, context.getString(R.string.successfully_deleted), Toast.LENGTH_LONG).show()
        dismiss()
    }

    private fun onDeleteError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
    }

    private fun deleteTagOnly() {
        io.reactivex.disposables.CompositeDisposable().add(
            io.reactivex.Observable.fromCallable<Int> { deleteTagOnlyTask() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ integer -> onTagOnlyDeleted(integer) }, { e -> onTagOnlyDeleteError(e) })
        )
    }

    /**
     * Keeps the memories but removes the mapper rows and the tag, then refreshes the currently
     * loaded memory ids; with an empty list the refresh gets no ids.
     */
    private fun deleteTagOnlyTask(): Int {
        repository.deleteTagMappersByTagId(tag.id)
        repository.deleteTag(tag.id)
        return repository.refreshMemories(memories.map { it.memoryId })
    }

    private fun onTagOnlyDeleted(integer: Int) {
        Toast.makeText(context, context.getString(R.string.successfully_deleted), Toast.LENGTH_LONG).show()
        dismiss()
    }

    private fun onTagOnlyDeleteError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
    }

    private fun showEditDialog() {
        val alertDialog = ThemedAlertBuilder(context).create()
        // Let the dialog's edit text take focus and bring up the keyboard
        alertDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val dialogBinding = DataBindingUtil.inflate<BaseEditTextBinding>(
            LayoutInflater.from(alertDialog.context), R.layout.layout_edit_tags, null, false
        )
        val textView = dialogBinding.editText
        // Together with the two lines below, this stops the selection action mode from starting,
        // because onCreateActionMode returns false, so no copy or paste menu appears in the rename
        // field.
        textView.customSelectionActionModeCallback = ActionCallback()
        textView.isLongClickable = false
        textView.setTextIsSelectable(false)
        textView.setText(tag.title)
        // Puts the cursor after the existing title; any exception from selection or focus is
        // ignored so that the dialog still opens.
        try {
            textView.setSelection(tag.title.length)
            textView.requestFocus()
        } catch (ignore: Exception) {
        }


        alertDialog.setView(dialogBinding.root)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, context.getString(R.string.done)
        ) { dialog, which ->
            val value = dialogBinding.editText.text.toString()
            // Only a changed title is saved; pressing Done with the same text calls nothing.
            if (tag.title != value) {
                dialog.dismiss()
                saveTitle(value)
            }
        }

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
            { dialog, which -> dialog.dismiss() })
        // Back presses and outside touches do not close the rename dialog; only its two buttons
        // do.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private val isMonthMode: Boolean
        get() = monthMode

    /**
     * Needs the binding from show(); the adapter starts with the current list reference, and later
     * lists reach it through updateItems.
     */
    private fun setupViews() {
        AdViewKt.loadAd(binding.adView)
        binding.tvListCount.text = tag.title
        binding.ivListIcon.setOnClickListener(::onCloseClicked)
        binding.tagFilterToolbar.inflateMenu(R.menu.menu_tags_home)
        binding.tagFilterToolbar.setOnMenuItemClickListener(::onMenuItemClicked)
        adapter = MemoryListAdapter(context, memories, listener, multiSelectEnabled = false)
        binding.rvMemories.setAdapter(adapter)
        applyDateHeaderStyle()
    }

    private fun onCloseClicked(view: View) {
        // Goes through onBackPressed, which show() overrides to dismiss the dialog.
        dialog.onBackPressed()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return handleMenuItem(item)
    }

    /**
     * Export runs only when memories are loaded and passes their ids with the tag title; every
     * branch returns false.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_tags_edit -> showPopupMenu(binding.tagFilterToolbar)
            R.id.menu_tags_export -> {
                if (memories.isNotEmpty()) {
                    (ZipExporter.Companion).showExportOptions(
                        context,
                        true,
                        memories.map { it.memoryId },
                        tag.title
                    )
                }
            }
            R.id.menu_tags_print -> {
                listener.showItems(memories)
            }
        }
        return false
    }

    private fun applyDateHeaderStyle() {
        // Styling and the scroll listener are installed only in month mode, so scrolling updates
        // the header only then.
        if (!isMonthMode) return
        val textSize = repository.getDateTextSize()
        // A stored size of 0 keeps the layout's own text size.
        if (textSize != 0) {
            binding.tvDate.setTextSize(textSize.toFloat())
        }
        val isDarkMode = context.isDarkTheme()
        val headerColor = AppUiHelper.getDateColor(isDarkMode)
        binding.tvDate.setBackgroundColor(headerColor)
        binding.tvMemoryCount.setBackgroundColor(headerColor)

        binding.rvMemories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onListScrolled()
            }
        })
    }

    /**
     * Option index 0 means delete the tag only and 1 means delete the tag and its memories; the
     * index passes unchanged through showDeleteConfirm to onDeleteConfirmed.
     */
    private fun showDeleteOptions() {
        ThemedAlertBuilder(context).setTitle(context.getString(R.string.delete))
            .setItems(context.resources.getStringArray(R.array.delete_tag_options)) { _, which ->
                when (which) {
                    0 -> showDeleteConfirm(0)
                    1 -> showDeleteConfirm(1)
                }
            }.show()
    }

    private fun showPopupMenu(view: View) {
        val themedPopupMenu = ThemedPopupMenu(context, view)
        themedPopupMenu.menu.add(context.getString(R.string.edit))
        themedPopupMenu.menu.add(coloredText(context.getString(R.string.delete), Color.RED))
        themedPopupMenu.gravity = Gravity.END
        themedPopupMenu.setOnMenuItemClickListener { item ->
            if (item.title == context.getString(R.string.edit)) {
                showEditDialog()
            } else {
                showDeleteOptions()
            }
            return@setOnMenuItemClickListener false
        }
        themedPopupMenu.show()
    }

    private fun updateDateHeader() {
        // Requires a LinearLayoutManager; this cast sits outside the try block.
        val layoutManager = binding.rvMemories.layoutManager as LinearLayoutManager
        try {
            if (memories.isNotEmpty()) {
                // If the list is scrolled so that position 12 is the first visible item, the
                // header shows memories[12].dateTimeline. When nothing is laid out yet, the
                // position is -1, the index throws, and the catch below leaves the header
                // unchanged.
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val memoryItem = memories[firstItem]
                binding.tvDate.text = memoryItem.dateTimeline
                binding.tvMemoryCount.text = layoutManager.itemRangeLabel(memories.size)
            } else {
                // An empty list hides both header views instead of showing stale text.
                binding.tvDate.visibility = View.GONE
                binding.tvMemoryCount.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun postDateHeaderUpdate() {
        updateDateHeader()
    }

    /**
     * Refreshes the loaded memory ids on the schedulers set by applySchedulers; the returned count
     * is not used.
     */
    private fun refreshMemoryCount() {
        io.reactivex.disposables.CompositeDisposable().add(
            io.reactivex.Observable.fromCallable<Int> { countMemoriesTask() }.applySchedulers()
                .subscribe({ integer -> onMemoryCountLoaded(integer) }, { e -> onMemoryCountError(e) })
        )
    }

    private fun countMemoriesTask(): Int {
        return repository.refreshMemories(memories.map { it.memoryId })
    }

    private fun onMemoryCountLoaded(integer: Int) {}

    private fun onMemoryCountError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Sends the tag with its new title to updateTag; on success the toolbar title is updated and
     * the count is refreshed.
     */
    private fun saveTitle(s: String) {
        // tag.title is changed before the update runs and is restored if it fails.
        val oldTitle = tag.title
        tag.title = s
        io.reactivex.disposables.CompositeDisposable().add(
            repository.updateTag(tag.getTag()).applySchedulers()
                .subscribe({ integer -> onTitleSaved(integer) }, { e -> tag.title = oldTitle; onTitleSaveError(e) })
        )
    }

    private fun onTitleSaved(integer: Int) {
        binding.tvListCount.text = tag.title
        refreshMemoryCount()
    }

    private fun onTitleSaveError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
    }

    private fun onListScrolled() {
        updateDateHeader()
    }

    private fun dismiss() {
        dialog.dismiss()
    }

    private fun showDeleteConfirm(option: Int) {
        // Message index matches the option index: 0 is the tag-only message and 1 is the
        // tag-and-memories message.
        val messages = arrayOf(
            context.getString(R.string.msg_delete_tag),
            context.getString(R.string.msg_delete_tag_and_memories)
        )
        ThemedAlertBuilder(context).setMessage(messages[option])
            .setPositiveButton(R.string.ok) { _, _ -> onDeleteConfirmed(option) }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> onDeleteCancelled(dialogInterface) }
            .show()
    }

    private fun onDeleteConfirmed(option: Int) {
        when (option) {
            0 -> deleteTagOnly()
            1 -> deleteTagAndMemories()
        }
    }

    private fun onDeleteCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    fun show() {
        // A new dialog is created on each show(); back press dismisses it directly.
        dialog = object : ThemedDialog(context, R.style.FullScreenDialog) {
            override fun onBackPressed() = dialog.dismiss()
        }
        val inflater = LayoutInflater.from(context)
        // Inflated after the dialog exists and before setupViews, which reads the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tag_filter, null, false)
        dialog.setContentView(binding.root)
        setupViews()
        dialog.show()
    }

    /**
     * Hides the progress view and switches between the list and the empty message; the header
     * views are toggled only in month mode.
     */
    fun setMemories(updatedList: MutableList<MemoryItem>) {
        memories = updatedList
        adapter.updateItems(memories)
        binding.progress.setGone()
        if (memories.isEmpty()) {
            if (isMonthMode) {
                binding.tvDate.setGone()
                binding.tvMemoryCount.setGone()
            }
            binding.rvMemories.setGone()
            binding.tvNoMemories.setVisible()
        } else {
            if (isMonthMode) {
                binding.tvDate.setVisible()
                binding.tvMemoryCount.setVisible()
            }
            binding.rvMemories.setVisible()
            binding.tvNoMemories.setGone()
        }
        // Posted so that the header reads the first visible position after the RecyclerView has
        // laid out the new items, not the old layout.
        binding.rvMemories.post { postDateHeaderUpdate() }
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so text selection in the
     * rename field shows no menu.
     */
    class ActionCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

    }
}
