/*
 * Shows a full-screen dialog listing the memories of one category, with toolbar actions to set or
 * clear the default category, print, edit, move memories, delete and export. show() must run
 * first: it creates the ThemedDialog and the binding, then setupViews wires the menu and an
 * adapter. The caller then pushes the list through setMemories. Most actions read the shared
 * memories list and the cached defaultCategoryId. Delete and move work runs in
 * Observable.fromCallable through applySchedulers and closes the dialog on success, while a
 * failure only prints the stack trace and leaves it open.
 */
package app.category

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.applySchedulers
import app.ext.coloredText
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.data.SettingsProvider
import app.databinding.ListScreenBaseBinding
import app.dialog.ThemedAlertBuilder
import app.dialog.ThemedDialog
import app.export.ZipExporter
import app.memory.list.MemoryListAdapter
import app.util.AppUiHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Category
import com.ixnetro.memorize.data.model.memory.CategoryItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import memorize.categoryselect.CategoryListener
import memorize.categoryselect.CategorySelectDialog
import java.util.regex.Pattern

/**
 * Category id 0 is treated as the no-category entry: it hides edit, delete and default actions,
 * and choosing no category in the picker moves memories to id 0.
 */
class CategoryFilterDialog(
        val context: Context,
        val category: CategoryItem,
        val repository: SettingsProvider,
        private val listener: CategoryFragmentView
) {

    /**
     * Set in show(); calling dismiss or setOnDismissListener before show() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: ThemedDialog
    private lateinit var binding: ListScreenBaseBinding
    /**
     * Created in setupViews and later fed new lists by setMemories.
     */
    private lateinit var adapter: MemoryListAdapter
    /**
     * Starts empty and is replaced as a whole by setMemories; print, export, move and the timeline
     * header all read whatever list is current.
     */
    private var memories: List<MemoryItem> = mutableListOf()
    /**
     * Read once at construction and kept in step with the stored setting by the set and remove
     * default dialogs, so menu logic can compare it with category.id without another repository
     * call.
     */
    private var defaultCategoryId: Long = repository.getDefaultCategoryId()
    /**
     * Lazy, so the setting is read on first use and later changes to it do not affect an open
     * dialog.
     */
    private val monthEnabled by lazy { repository.listMetadataStatus.month }

    /**
     * Shows the dateTimeline of the first visible row and a range label for the whole list.
     * findFirstVisibleItemPosition returns -1 when no row is laid out, and the resulting index
     * exception is swallowed by the empty catch.
     */
    private fun updateTimelineHeader() {
        val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
        try {
            if (memories.isNotEmpty()) {
                binding.tvDate.text = memories[layoutManager.findFirstVisibleItemPosition()].dateTimeline
                binding.tvMemoryCount.text = layoutManager.itemRangeLabel(memories.size)
            } else {
                binding.tvDate.visibility = View.GONE
                binding.tvMemoryCount.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Needs the menu already inflated, because findItem returns null for missing ids. The default
     * icon shows the clear variant only when this category is the stored default. Both dialogs
     * that change the default close this dialog, so the icon is not refreshed afterwards.
     */
    private fun updateMenuItems() {
        binding.toolbar.menu.findItem(R.id.menu_category_delete)
                .title = coloredText(context.getString(R.string.delete), Color.RED)
        binding.toolbar.menu.findItem(R.id.menu_category_delete).isVisible = category.id != 0L
        binding.toolbar.menu.findItem(R.id.menu_category_edit).isVisible = category.id != 0L
        binding.toolbar.menu.findItem(R.id.menu_category_default).apply {
            setIcon(
                    if (defaultCategoryId == category.id) R.drawable.ic_clear_default_white
                    else R.drawable.ic_check_outline_default_white
            )
            isVisible = category.id != 0L
        }

    }

    /**
     * i picks both the confirmation text and the action: 0 removes only the category, 1 removes
     * only its memories, 2 removes both. It is only called with 0 to 2, since options[i] would
     * throw for other values.
     */
    private fun showDeleteOptions(i: Int) {
        val options = arrayOf(context.getString(R.string.msg_delete_category),
                context.getString(R.string.msg_delete_memories_category),
                context.getString(R.string.msg_delete_both_category))

        ThemedAlertBuilder(context)
                .setMessage(options[i])
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    when (i) {
                        0 -> deleteCategoryOnly()
                        1 -> deleteMemoriesOnly()
                        2 -> deleteCategoryAndMemories()
                    }
                }.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Memories are deleted before the category. If this was the default category, the stored
     * default is reset to -1 so it does not point at a deleted row.
     */
    private fun deleteCategoryAndMemories() {
        CompositeDisposable().apply {
            add(
                    Observable.fromCallable {
                        repository.deleteMemoriesOfCategory(category.id)
                        repository.deleteCategory(category.id)
                        if (defaultCategoryId == category.id)
                            repository.setDefaultCategoryId(-1L)
                    }.applySchedulers()
                            .subscribe({
                                Toast.makeText(context, context.getString(R.string.successfully_deleted),
                                        Toast.LENGTH_LONG).show()
                                dismiss()
                            }, {
                                it.printStackTrace()
                            })
            )
        }
    }

    /**
     * Detaches the memories from the category before deleting the category, so the memories
     * survive without it.
     */
    private fun deleteCategoryOnly() {
        CompositeDisposable().apply {
            add(
                    Observable.fromCallable {
                        repository.removeCategoryFromMemories(category.id)
                        repository.deleteCategory(category.id)
                        if (defaultCategoryId == category.id)
                            repository.setDefaultCategoryId(-1L)
                    }.applySchedulers()
                            .subscribe({
                                Toast.makeText(context, context.getString(R.string.successfully_deleted),
                                        Toast.LENGTH_LONG).show()
                                dismiss()
                            }, {
                                it.printStackTrace()
                            })
            )
        }

    }

    /**
     * The category row and any default setting stay untouched; only its memories go.
     */
    private fun deleteMemoriesOnly() {
        CompositeDisposable().apply {
            add(
                    Observable.fromCallable {
                        repository.deleteMemoriesOfCategory(category.id)
                    }.applySchedulers()
                            .subscribe({
                                Toast.makeText(context, context.getString(R.string.successfully_deleted),
                                        Toast.LENGTH_LONG).show()
                                dismiss()
                            }, {
                                it.printStackTrace()
                            })
            )
        }

    }

    /**
     * Hands editing to the listener and closes this dialog, so it does not show stale data after
     * the edit.
     */
    private fun editCategory() {
        listener.showCategoryMenu(category)
        dismiss()
    }

    /**
     * Order matters: the menu is inflated before updateMenuItems looks items up. The adapter
     * receives the list current at show time, normally still empty until setMemories runs.
     */
    private fun setupViews() {
        binding.apply {
            AdViewKt.loadAd(adView)
            tvEmpty.text = category.name
            ivBack.setOnClickListener {
                // Goes through the overridden onBackPressed in show(), so the back icon and the
                // system back key both end in dismiss().
                dialog.onBackPressed()
            }
            toolbar.apply {
                inflateMenu(R.menu.menu_category_home)
                updateMenuItems()
                setOnMenuItemClickListener {
                    handleMenuItem(it)
                }
            }
            fabAction.setOnClickListener {
                listener.showCategoryDetails(category)
                dismiss()
            }
            adapter = MemoryListAdapter(
                    context,
                    memories,
                    listener
            )
            rvList.adapter = adapter
            applyDateStyling()
        }
    }

    /**
     * Always returns false, so every click is reported to the Toolbar as unhandled.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_category_default -> {
                if (defaultCategoryId == category.id)
                    showRemoveDefaultDialog()
                else
                    showSetDefaultDialog()
            }
            R.id.menu_category_print -> {
                // The flag tells the listener whether the list belongs to a real category rather
                // than the no-category entry (id 0).
                listener.showMemories(memories, category.id != 0L)
            }
            R.id.menu_category_edit -> {
                editCategory()
            }
            R.id.menu_category_move_memories -> {
                showMoveMemoriesDialog()
            }

            R.id.menu_category_delete -> {
                showDeleteDialog()
            }
            R.id.menu_category_export -> {
                // Export is silently skipped when the list is empty; otherwise it passes the
                // memory ids and the category name.
                if (memories.isNotEmpty())
                    (ZipExporter.Companion).showExportOptions(
                            context,
                            true,
                            memories.map { it.memoryId },
                            category.name
                    )
            }
        }

        return false
    }

    /**
     * On confirmation it clears both the cached field and the stored setting to -1, asks the
     * listener to refresh and closes the dialog.
     */
    private fun showRemoveDefaultDialog() {
        ThemedAlertBuilder(context)
                .setMessage(context.getString(R.string.msg_remove_default_category))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    defaultCategoryId = -1
                    repository.setDefaultCategoryId(-1)
                    listener.refreshView()
                    dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Mirrors showRemoveDefaultDialog but stores this category's id, replacing whatever category
     * was default before.
     */
    private fun showSetDefaultDialog() {
        ThemedAlertBuilder(context)
                .setMessage(context.getString(R.string.msg_set_default_category))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    defaultCategoryId = category.id
                    repository.setDefaultCategoryId(category.id)
                    listener.refreshView()
                    dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Does nothing unless the month setting is on, so the date header keeps its layout styling and
     * no scroll listener is added. A stored size of 0 keeps the layout text size; for example 18
     * sets the date text to 18sp.
     */
    private fun applyDateStyling() {
        if (!isMonthEnabled()) return

        val i = repository.getMainTextSize()
        if (i != 0) {
            binding.tvDate.textSize = i.toFloat()
        }
        val dark = context.isDarkTheme()
        binding.tvDate.setBackgroundColor(AppUiHelper.getDateColor(dark))
        binding.tvMemoryCount.setBackgroundColor(AppUiHelper.getDateColor(dark))
        // Recomputes the header on every scroll so it follows the first visible row.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateTimelineHeader()
            }
        })
    }


    private fun isMonthEnabled() = monthEnabled

    /**
     * Has to be called once before setMemories, dismiss or setOnDismissListener, since it
     * initialises dialog, binding and adapter.
     */
    fun show() {
        dialog = object : ThemedDialog(context, R.style.FullScreenDialog) {
            override fun onBackPressed() {
                this@CategoryFilterDialog.dismiss()
            }
        }
        val inflater = LayoutInflater.from(context)

        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.dialog_category_filter, null, false
                )

        // setupViews runs after the content is set and before show, so menu and adapter exist when
        // the dialog first appears.
        dialog.setContentView(binding.root)
        setupViews()
        dialog.show()
    }

    /**
     * Opens the picker with the current category. Removing the category maps to id 0 with the
     * no-category label, and picking the same category is ignored.
     */
    private fun showCategoryPicker() {
        CategorySelectDialog(context, category.id, repository, object : CategoryListener {
            override fun onCategoryRemoved() {
                confirmMoveMemories(0, context.getString(R.string.no_category))
            }

            override fun onCategorySelected(selected: Category) {
                if (category.id != selected.id)
                    confirmMoveMemories(selected.id, selected.name)
            }

        }, false).show()
    }

    /**
     * Checks for an empty list again, because the list may have changed while the picker was open.
     */
    private fun confirmMoveMemories(categoryId: Long, name: String) {
        if (memories.isEmpty()) {
            dialog.showToast(context.getString(R.string.no_memories))
            return
        }
        // Pattern.quote makes both names match literally. Every occurrence of either name becomes
        // bold red; for example, a message naming "Work" twice gets two spans for it.
        val msg = String.format(context.getString(R.string.msg_confirm_move_categories), category.name, name)
        // Names are matched literally so that regex characters in them are harmless
        val fromPattern = Pattern.compile(Pattern.quote(category.name)).matcher(msg)
        val toPattern = Pattern.compile(Pattern.quote(name)).matcher(msg)
        val sb = SpannableStringBuilder(msg)
        while (fromPattern.find()) {
            sb.setSpan(StyleSpan(Typeface.BOLD), fromPattern.start(), fromPattern.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(Color.RED), fromPattern.start(), fromPattern.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        while (toPattern.find()) {
            sb.setSpan(StyleSpan(Typeface.BOLD), toPattern.start(), toPattern.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(Color.RED), toPattern.start(), toPattern.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        ThemedAlertBuilder(context)
                .setMessage(sb)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    moveMemoriesTo(categoryId)
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

    }

    private fun moveMemoriesTo(categoryId: Long) {
        // Moving into the category the memories already belong to would change nothing, so it
        // returns early.
        if (category.id == categoryId) return
        CompositeDisposable().apply {
            add(
                    Observable.fromCallable {
                        // Uses the ids of the list as it stands when the callable runs, not when
                        // the move was confirmed.
                        repository.setMemoriesCategory(memories.map { it.memoryId }.toMutableList(), categoryId)
                    }.applySchedulers()
                            .subscribe({
                                dismiss()
                            }, {
                                it.printStackTrace()
                            })
            )
        }
    }


    /**
     * Entry point of the move flow: explain, then pick a target, then confirm, then move.
     */
    private fun showMoveMemoriesDialog() {
        if (memories.isEmpty()) {
            dialog.showToast(context.getString(R.string.no_memories))
            return
        }
        ThemedAlertBuilder(context)
                .setMessage(R.string.msg_move_categories)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    showCategoryPicker()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

    }

    /**
     * The order of delete_category_options must match the index meanings in showDeleteOptions,
     * since the index is passed through unchanged.
     */
    private fun showDeleteDialog() {
        ThemedAlertBuilder(context)
                .setTitle(context.getString(R.string.delete))
                .setItems(context.resources.getStringArray(R.array.delete_category_options)) { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> showDeleteOptions(0)
                        1 -> showDeleteOptions(1)
                        2 -> showDeleteOptions(2)
                    }
                }
                .show()

    }

    /**
     * Main way data reaches the dialog: replaces the list, toggles the empty view, and shows the
     * date and count views only when the month setting is on.
     */
    fun setMemories(updatedList: List<MemoryItem>) {
        memories = updatedList
        adapter.updateItems(memories)
        binding.progress.setGone()
        if (memories.isEmpty()) {
            if (isMonthEnabled()) {
                binding.tvDate.setGone()
                binding.tvMemoryCount.setGone()
            }
            binding.rvList.setGone()
            binding.tvNoMemories.setVisible()
        } else {
            if (isMonthEnabled()) {
                binding.tvDate.setVisible()
                binding.tvMemoryCount.setVisible()
            }
            binding.rvList.setVisible()
            binding.tvNoMemories.setGone()
        }
        // Posted so it runs after the RecyclerView has laid out the new rows, when the first
        // visible position is valid.
        binding.rvList.post { updateTimelineHeader() }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Replaces any earlier dismiss listener on the dialog and needs show() to have run first.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        dialog.setOnDismissListener { listener() }
    }

}
