/*
 * Shows the memories of one mood in a full-screen themed dialog. show() inflates the layout, loads
 * an ad, puts the mood name in the title, wires the close icon and the add button, and opens the
 * dialog with an empty list. The caller then passes the filtered memories to setMemories, which
 * fills the adapter, hides the progress indicator and shows either the list or the empty text.
 * setOnDismissListener uses the same late-initialized dialog, so it also works only after show().
 */
package app.mood

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.data.SettingsProvider
import app.databinding.MoodsBinding
import app.dialog.ThemedDialog
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.memory.list.MemoryListAdapter
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.data.model.memory.MoodItem

/**
 * Full-screen dialog listing the memories of one mood. show() must run before setMemories(),
 * because the binding and adapter are assigned there. count is the number of moods.
 */
class MoodFilterDialog(
    private val context: Context,
    private val mood: MoodItem,
    val dataSource: SettingsProvider,
    private val listener: MoodView,
    val count: Int
) {
    /**
     * Reading any of these three lateinit fields before show() has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: MoodsBinding
    private lateinit var adapter: MemoryListAdapter

    fun show() {
        dialog = ThemedDialog(context, R.style.FullScreenDialog)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_moods_filter, null, false)
        dialog.setContentView(binding.root)
        AdViewKt.loadAd(binding.adView)
        binding.titleText.text = mood.name
        binding.closeIcon.setOnClickListener { dialog.dismiss() }
        // A new memory with this mood, as the moods tab does.
        binding.fab.setOnClickListener {
            // The mood goes to the listener before the dialog closes, so a dismiss callback set
            // through setOnDismissListener runs after showMood.
            listener.showMood(mood)
            dialog.dismiss()
        }
        // The list starts empty and mutable, so the dialog can open and show its progress
        // indicator before the memories arrive.
        adapter = MemoryListAdapter(context, mutableListOf(), listener, hideFirstDate = true)
        binding.memoriesList.adapter = adapter
        dialog.show()
    }

    fun setMemories(memories: List<MemoryItem>) {
        adapter.updateItems(memories)
        binding.progress.setGone()
        // An empty result hides the list and shows the empty text. A later non-empty call swaps
        // them back, so this method can be called again with fresh data.
        if (memories.isEmpty()) {
            binding.memoriesList.setGone()
            binding.emptyText.setVisible()
        } else {
            binding.memoriesList.setVisible()
            binding.emptyText.setGone()
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        // The close icon and the add button both dismiss the dialog, so the callback runs after
        // either one and after any other dismissal. A Dialog holds a single dismiss listener, so a
        // second call replaces the first.
        dialog.setOnDismissListener { listener() }
    }
}
