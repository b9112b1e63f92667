/*
 * Shows a full-screen dialog that lists memory items under a title, with toolbar actions to print
 * or export them. show() must run first: it creates the dialog and binding, and setupViews builds
 * the adapter, so calling updateMemories earlier touches uninitialized lateinit fields and throws.
 * The list starts empty and is replaced wholesale by updateMemories, which hides the progress view
 * and switches between the list and the empty message. When the month flag is on, a subtitle and
 * count follow the first visible item as the list scrolls.
 */
package app.calendar

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScreenBaseBinding
import app.dialog.ThemedDialog
import app.export.ZipExporter
import app.ext.getAppComponent
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.memory.list.MemoryListAdapter
import app.util.AppUiHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem

class CalendarFilterDialog(
    private val c: Context, private val title: String, private val listener: MemoryView
) {
    private lateinit var dialog: Dialog
    private lateinit var binding: ScreenBaseBinding
    private lateinit var adapter: MemoryListAdapter

    private val prefs = c.getAppComponent()
    /**
     * Read from prefs once, on the first hasMonth call, so later changes are not seen while this
     * dialog lives.
     */
    private val monthFlag = lazy { prefs.listMetadataStatus.month }

    /**
     * Replaced rather than mutated by updateMemories; both menu actions and the date label read
     * whatever list is current.
     */
    private var memories: List<MemoryItem> = ArrayList()


    private fun setupViews() {
        AdViewKt.loadAd(binding.adView)
        binding.tvTitle.text = title

        binding.ivIcon.setOnClickListener { dialog.onBackPressed() }


        binding.toolbar.inflateMenu(R.menu.menu_calendar_home)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_calendar_print -> {
                    listener.showMemoryItems(memories)
                }
                R.id.menu_calendar_export -> {
                    // Export is skipped for an empty list; ids are passed in list order.
                    if (memories.isNotEmpty()) {
                        val exportIds = memories.map { m -> m.memoryId }
                        (ZipExporter.Companion).showExportOptions(c, true, exportIds, title)
                    }

                }
            }
            // Returning false reports every menu click as not handled.
            false
        }
        // Built with the list as it is at show time, normally the initial empty one, and refilled
        // through updateItems.
        adapter = MemoryListAdapter(
            c,
            memories,
            listener,
            showDateSection = true
        )
        binding.recyclerView.adapter = adapter
        setupTheme()

    }

    private fun setupTheme() {
        // Without the month flag the subtitle is never styled and no scroll listener is added, so
        // the label never updates on scroll.
        if (!hasMonth()) return
        val textSize = prefs.getTextSize()
        // A stored size of 0 keeps the layout's own text size.
        if (textSize != 0) {
            binding.tvSubtitle.textSize = textSize.toFloat()
        }
        if (memories.isNotEmpty()) {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
        }
        val isDark = c.isDarkTheme()
        binding.tvSubtitle.setBackgroundColor(AppUiHelper.getDateColor(isDark))
        binding.tvCount.setBackgroundColor(AppUiHelper.getDateColor(isDark))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateDateLabel()
            }
        })
    }

    private fun updateDateLabel() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        try {
            if (memories.isNotEmpty()) {
                // With nothing laid out, findFirstVisibleItemPosition returns -1, the index
                // throws, and the catch leaves the previous label in place.
                val dateLabel = memories[layoutManager.findFirstVisibleItemPosition()].dateTimeline
                binding.tvSubtitle.text = dateLabel
                val count = layoutManager.itemRangeLabel(memories.size)
                binding.tvCount.text = count
            } else {
                // An empty list always hides both label views, even without the month flag.
                binding.tvSubtitle.visibility = View.GONE
                binding.tvCount.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun hasMonth() = monthFlag.value

    private fun dismiss() {
        listener.onDismiss()
        dialog.dismiss()
    }

    fun show() {
        dialog = object : ThemedDialog(c, R.style.FullScreenDialog) {
            // Back presses go through dismiss so the listener's onDismiss runs before the dialog
            // closes.
            override fun onBackPressed() {
                this@CalendarFilterDialog.dismiss()
            }
        }
        val inflater = LayoutInflater.from(c)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_calendar_filter, null, false)
        dialog.setContentView(binding.root)
        setupViews()
        dialog.show()
    }

    fun updateMemories(updatedList: List<MemoryItem>) {
        memories = updatedList
        adapter.updateItems(memories)
        binding.progress.setGone()
        if (memories.isEmpty()) {
            // The label views are only shown or hidden when the month flag is on.
            if (hasMonth()) {
                binding.tvSubtitle.setGone()
                binding.tvCount.setGone()
            }
            binding.recyclerView.setGone()
            binding.tvEmpty.setVisible()
        } else {
            if (hasMonth()) {
                binding.tvSubtitle.setVisible()
                binding.tvCount.setVisible()
            }
            binding.recyclerView.setVisible()
            binding.tvEmpty.setGone()
        }
        // Posted so the first visible position is read after the list has laid out the new items,
        // not from the old layout.
        binding.recyclerView.post {
            updateDateLabel()
        }
    }
}
