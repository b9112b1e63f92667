/*
 * Searches memories as the user types or speaks and shows the matches in a list with a floating
 * date header and a count label. Text edits are debounced through a Handler, so a query runs about
 * one second after typing stops. Each query observes a fresh LiveData from the view model after
 * detaching the previous one, so only the latest query fills the list. showResults updates the
 * adapter and the visibility of the empty state, and then updateTimelineHeaders syncs the header
 * with the first visible row on each scroll.
 */
package com.ixnetro.memorize.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import app.databinding.MainScreenBinding
import app.ext.itemRangeLabel
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.memory.list.MemoryListAdapter
import app.memory.list.MemoryPositionListener
import app.util.AppUiHelper
import memory.search.SearchViewModel
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.AppToolbar
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView
import com.ixnetro.memorize.views.theme.DefaultColorTextView1
import com.google.android.gms.ads.AdView
import java.util.ArrayList
import java.util.Locale

class SearchActivity : BaseBindingActivity<MainScreenBinding, SearchViewModel>(),
    MemoryPositionListener {

    lateinit var mViewModel: SearchViewModel

    /**
     * Assigned only by showResults; before the first results arrive, updateTimelineHeaders reads
     * it inside its try block, so the exception for the unset property is swallowed.
     */
    private lateinit var memoriesList: List<MemoryItem>
    /**
     * Holds the LiveData of the current query; its observers are removed before a new query starts
     * or the field is cleared, so late results from an older query cannot replace newer ones.
     */
    private var memoriesLiveData: LiveData<List<MemoryItem>>? = null
    private lateinit var adapter: MemoryListAdapter

    override fun createViewModel(): SearchViewModel = mViewModel

    override fun setUp() {
        setSupportActionBar(getCachedView<AppToolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Every edit cancels the pending search. Non-empty text records the time and schedules the
     * search one second later, while empty text shows an empty list at once.
     */
    private fun addSearchTextWatcher() {
        getCachedView<View>(R.id.etSearch)?.requestFocus()
        getCachedView<AppCompatEditText>(R.id.etSearch)!!
            .addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchHandler.removeCallbacks(searchRunnable)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    lastInputTime = System.currentTimeMillis()
                    searchHandler.postDelayed(searchRunnable, debounceMillis)
                } else {
                    // Detaches the running query so its results cannot refill the list after it
                    // was cleared.
                    memoriesLiveData?.removeObservers(this@SearchActivity)
                    showResultsFor(this@SearchActivity, ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    private fun initSearch() {
        addSearchTextWatcher()
        adapter = MemoryListAdapter(
            this,
            mutableListOf(), this, true, true
        )
        getCachedView<AppRecyclerViewNormal>(R.id.rvSearch)!!.adapter = adapter
        setupRecyclerView()
    }

    /**
     * A nonzero lastVersionCode is applied as the date header's text size in sp, and zero keeps
     * the size from the layout. Both header labels get a background color chosen from isDarkTheme,
     * and every scroll refreshes the headers.
     */
    private fun setupRecyclerView() {
        val textSize = mViewModel.lastVersionCode
        if (textSize != 0)
            getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!.textSize =
                textSize.toFloat()
        val tutorialDone = this.isDarkTheme()
        getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!.setBackgroundColor(
            AppUiHelper.getDateColor(tutorialDone)
        )
        getCachedView<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setBackgroundColor(
            AppUiHelper.getDateColor(tutorialDone)
        )
        getCachedView<AppRecyclerViewNormal>(R.id.rvSearch)!!.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    refreshTimeline(this@SearchActivity)
                }
            }
        )
    }

    var lastInputTime: Long = 0
    val debounceMillis = 1000L
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the posted search runs on that thread.
     */
    val searchHandler = Handler()
    private val searchRunnable: Runnable = Runnable { searchIfIdle(this) }

    /**
     * Blank or whitespace-only input shows an empty list without querying. Otherwise the spinner
     * is shown, the empty message is hidden, and results go to onSearchResults.
     */
    private fun performSearch() {
        val input = getCachedView<AppCompatEditText>(R.id.etSearch)!!.text.toString()
        if (input.trim().isEmpty())
            showResults(mutableListOf())
        else {
            getCachedView<AppProgressBar>(R.id.progress)!!.visibility = View.VISIBLE
            getCachedView<DefaultColorTextView1>(R.id.textSearchEmpty)!!.visibility =
                View.GONE
            memoriesLiveData?.removeObservers(this)
            memoriesLiveData = mViewModel.searchMemories(input.trim())?.apply {
                observe(this@SearchActivity, Observer<List<MemoryItem>> {
                    onSearchResults(this@SearchActivity, it)
                })
            }
        }
    }

    /**
     * The mic item is added with id 0 and is recognised later by its title, not by its id.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu
            ?.add(0, 0, 1, getString(R.string.tap_on_mic))
            ?.setIcon(R.drawable.ic_keyboard_voice_white)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (getString(R.string.tap_on_mic) == item.title)
            startVoiceRecognition()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 123 must match the check in onActivityResult; if no speech recognizer can
     * handle the intent, the thrown error becomes a toast.
     */
    private fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }
        try {
            startActivityForResult(intent, 123)
        } catch (ignored: Throwable) {
            showToast(getString(R.string.speech_not_supported))
        }

    }

    /**
     * Only the first recognised phrase is used. Setting it as the field text fires the text
     * watcher, so the normal debounced search runs, and the cursor moves to the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            matches?.get(0)?.capitalize(Locale.getDefault())?.run {
                getCachedView<AppCompatEditText>(R.id.etSearch)!!.setText(this)
                getCachedView<AppCompatEditText>(R.id.etSearch)!!.setSelection(this.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setPayload(this)
        AdViewKt.loadAd(getCachedView<AdView>(R.id.adView))
        initSearch()
    }

    /**
     * Cancels any pending debounced search so it cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        searchHandler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }


    override fun onMemoryPicked(
        index: Int,
        memory: MemoryItem,
        memories: List<MemoryItem>
    ) {
        mViewModel.openMemory(this, index, memory, memories)
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * The count label first shows the plain total, for example "7", until the posted header update
     * replaces it. Posting to the list waits until the new items are laid out, so the first
     * visible position is current.
     */
    private fun showResults(memories: List<MemoryItem>) {
        this.memoriesList = memories
        adapter.updateItems(
            this.memoriesList,
            searchTerm = getCachedView<AppCompatEditText>(R.id.etSearch)!!.text.toString()
        )
        if (memories.isEmpty()) {
            getCachedView<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.visibility =
                View.GONE
            getCachedView<DefaultColorTextView1>(R.id.textSearchEmpty)!!.visibility =
                View.VISIBLE
            getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!.visibility =
                View.GONE
        } else {
            getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!
                .visibility = View.VISIBLE
            getCachedView<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.run {
                visibility = View.VISIBLE
                text = "${memories.size}"
            }
            getCachedView<DefaultColorTextView1>(R.id.textSearchEmpty)!!.visibility =
                View.GONE
        }
        getCachedView<AppRecyclerViewNormal>(R.id.rvSearch)!!.post {
            postTimelineUpdate(this)
        }
    }

    private val viewCache = mutableMapOf<Int, View?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> getCachedView(id: Int): T? =
        viewCache.getOrPut(id) { findViewById<View?>(id) } as T?

    companion object SearchCompanion {

        // Runs when the observed query delivers; it hides the spinner and reveals the list before
        // filling it.
        private fun onSearchResults(activity: SearchActivity, it: List<MemoryItem>) {
            (activity.getCachedView<AppProgressBar>(R.id.progress))!!.visibility =
                View.GONE
            (activity.getCachedView<AppRecyclerViewNormal>(R.id.rvSearch))!!.visibility =
                View.VISIBLE
            activity.showResults(it)
        }

        // Searches only when no newer input arrived during the debounce delay
        private fun searchIfIdle(activity: SearchActivity) {
            // Typing at t=10000 posts the search for about t=11000, which is past the threshold of
            // 10500, so it runs; if a newer keystroke arrived, onTextChanged would already have
            // removed that post.
            if (System.currentTimeMillis() > activity.lastInputTime + activity.debounceMillis - 500)
                activity.performSearch()
        }

        private fun postTimelineUpdate(activity: SearchActivity) {
            activity.updateTimelineHeaders()
        }

        fun showResultsFor(activity: SearchActivity, results: List<MemoryItem>) = activity.showResults(results)

        fun refreshTimeline(activity: SearchActivity) = activity.updateTimelineHeaders()
    }

    /**
     * The date header shows dateTimeline of the first visible item, and the count label uses
     * itemRangeLabel with the total size. If no row is visible the position is -1, and the index
     * error is swallowed, leaving both labels unchanged.
     */
    private fun updateTimelineHeaders() {
        val linearLayoutManager =
            getCachedView<AppRecyclerViewNormal>(R.id.rvSearch)!!
                .layoutManager as LinearLayoutManager
        try {
            if (memoriesList.isNotEmpty()) {
                val index =
                    linearLayoutManager.findFirstVisibleItemPosition()
                getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!
                    .text = memoriesList[index].dateTimeline
                getCachedView<BlackGrayColorTextView>(R.id.tvMemoryCount)!!
                    .text = linearLayoutManager.itemRangeLabel(memoriesList.size)
            } else {
                getCachedView<BlackGrayColorTextView>(R.id.tvDate)!!
                    .visibility = View.GONE
                getCachedView<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
