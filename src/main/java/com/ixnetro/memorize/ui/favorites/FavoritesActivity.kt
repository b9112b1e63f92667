/*
 * Shows the user's favourite memories in a list with a date header, an item-count label and a
 * banner ad. onCreate hands the activity to the view model, loads the ad, then builds an empty
 * adapter and observes the view model's memories. Each emission replaces the stored list, hides
 * the progress bar, switches between the list and the empty view, and queues a header refresh.
 * Scrolling refreshes the header again from the first visible item. Views are looked up through a
 * per-id cache, and a menu item asks the view model to regroup the current list by category.
 */
package com.ixnetro.memorize.ui.favorites

import app.memory.list.MemoryListAdapter
import app.memory.list.MemoryPositionListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.AppToolbar
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView
import com.ixnetro.memorize.views.theme.DefaultColorTextView1
import com.google.android.gms.ads.AdView
import app.databinding.TextBaseBinding
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import app.util.AppUiHelper
import app.ads.FavoritesViewModel

class FavoritesActivity : BaseBindingActivity<TextBaseBinding, FavoritesViewModel>(),
    MemoryPositionListener {

    /**
     * Holds views already found, keyed by id. An id whose lookup returns null is not stored, so it
     * is searched again on every call.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    private lateinit var adapter: MemoryListAdapter
    private lateinit var memoriesList: List<MemoryItem>

    lateinit var mViewModel: FavoritesViewModel

    /**
     * Reads listStatus.month only once, on first use, and keeps that value for the life of the
     * activity, so later changes to listStatus are not seen here.
     */
    private val monthFlag = lazy { mViewModel.listStatus.month }

    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_favorites

    override fun setUp() {
        // The cast throws if the layout has no toolbar view, because findViewCached returns null
        // for a missing id.
        setSupportActionBar(findViewCached(R.id.toolbar) as AppToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setPayload(this)
        AdViewKt.loadAd(findViewCached(R.id.adView) as AdView)
        setupList()
    }

    private fun isMonthFlag() = monthFlag.value

    override fun createViewModel(): FavoritesViewModel {
        return mViewModel
    }

    override fun onMemoryPicked(
        position: Int,
        memory: MemoryItem,
        memoriesList: MutableList<MemoryItem>
    ) {
        mViewModel.openMemory(this, position, memory, memoriesList)
    }

    /******************************************* Setup ***********************************************/

    private fun setupList() {
        // The adapter starts with an empty list. Real items arrive only through the memories
        // observer below.
        adapter = MemoryListAdapter(
            context = this,
            memories = ArrayList(),
            listener = this,
            showDateHeaders = true
        )

        val rv = findViewCached(R.id.rvList) as AppRecyclerViewNormal
        rv.adapter = adapter

        // Each emission is stored in memoriesList so that updateHeader and toggleCategoryView read
        // the same data the adapter shows. For example, an empty list with the month flag set
        // hides tvDate, tvMemoryCount and the list, and shows tvEmpty.
        mViewModel.memories.observe(this) { list ->
            this.memoriesList = list
            adapter.updateItems(list)
            val loader = findViewCached(R.id.progress) as AppProgressBar
            loader.setGone()
            if (list.isEmpty()) {
                if (isMonthFlag()) {
                    val mTitleTop = findViewCached(R.id.tvDate) as BlackGrayColorTextView
                    mTitleTop.setGone()
                    val mTitle = findViewCached(R.id.tvMemoryCount) as BlackGrayColorTextView
                    mTitle.setGone()
                }
                val recyclerView = findViewCached(R.id.rvList) as AppRecyclerViewNormal
                recyclerView.setGone()
                val emptyView = findViewCached(R.id.tvEmpty) as DefaultColorTextView1
                emptyView.setVisible()
            } else {
                if (isMonthFlag()) {
                    val mTitleTop = findViewCached(R.id.tvDate) as BlackGrayColorTextView
                    mTitleTop.setVisible()
                    val mTitle = findViewCached(R.id.tvMemoryCount) as BlackGrayColorTextView
                    mTitle.setVisible()
                }
                val recyclerView = findViewCached(R.id.rvList) as AppRecyclerViewNormal
                recyclerView.setVisible()
                val emptyView = findViewCached(R.id.tvEmpty) as DefaultColorTextView1
                emptyView.setGone()
            }
            (findViewCached(R.id.rvList) as AppRecyclerViewNormal).post { updateHeader() }
        }
        setupViews()
    }

    private fun setupViews() {
        // A nonzero lastVersionCode becomes the date header's text size. For example, 16 gives
        // 16f. Zero keeps the size set in the layout.
        val lastSelectedThemePos = mViewModel.lastVersionCode
        if (lastSelectedThemePos != 0) {
            val mTitleTop = findViewCached(R.id.tvDate) as BlackGrayColorTextView
            mTitleTop.textSize = lastSelectedThemePos.toFloat()
        }
        val isNormalTheme = this.isDarkTheme()
        (findViewCached(R.id.tvDate) as BlackGrayColorTextView).setBackgroundColor(AppUiHelper.getDateColor(isNormalTheme))
        (findViewCached(R.id.tvMemoryCount) as BlackGrayColorTextView).setBackgroundColor(
            AppUiHelper.getDateColor(isNormalTheme))
        (findViewCached(R.id.rvList) as AppRecyclerViewNormal).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every scroll, in either direction, re-reads the first visible item so the header
            // follows the list.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateHeader()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_favorites, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        toggleCategoryView(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.menu_favorites)
        // The favourites item is hidden each time the menu is prepared.
        item?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    private fun toggleCategoryView(item: MenuItem) {
        // Returns early before the first emission, when memoriesList is still uninitialised.
        if (!::memoriesList.isInitialized) return
        // Only a title equal to the category string triggers grouping. The title then becomes the
        // memory string, and with no other branch, later taps do nothing here.
        if (item.title == getString(R.string.category)) {
            item.setIcon(R.drawable.ic_map_cluster_memory_white)
            item.setTitle(R.string.memory)
            mViewModel.loadMemoriesByCategory(memoriesList)
        }
    }

    /** The favourites category by category, as FavoritesViewModel.loadMemoriesByCategory groups them. */
    fun showGroupedMemories(list: List<MemoryItem>) {
        // The grouped list replaces memoriesList, so header text is read from the same order the
        // adapter now shows.
        memoriesList = list
        adapter.updateItems(list)
    }

    fun findViewCached(viewId: Int): View? {
        // The return inside getOrPut leaves findViewCached with null, so no entry is stored for a
        // missing view.
        val v: View? = viewCache.getOrPut(viewId) {
            findViewById(viewId) ?: return null
        }
        return v
    }

    private fun updateHeader() {
        val layoutManager =
            (findViewCached(R.id.rvList) as AppRecyclerViewNormal).layoutManager as LinearLayoutManager
        try {
            if (memoriesList.isNotEmpty()) {
                val fv: TextView = findViewCached(R.id.tvDate) as BlackGrayColorTextView
                // findFirstVisibleItemPosition returns -1 when no item is visible. Indexing with
                // it throws, the empty catch swallows the error, and the header keeps its previous
                // text.
                fv.text = memoriesList[layoutManager.findFirstVisibleItemPosition()].dateTimeline
                val tv = findViewCached(R.id.tvMemoryCount) as BlackGrayColorTextView
                tv.text = layoutManager.itemRangeLabel(memoriesList.size)
            } else if (isMonthFlag()) {
                (findViewCached(R.id.tvDate) as BlackGrayColorTextView).visibility = View.GONE
                (findViewCached(R.id.tvMemoryCount) as BlackGrayColorTextView).visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
