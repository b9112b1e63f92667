/*
 * Shows the throwback list of memories with a frequency picker and an on/off checkbox, all reading
 * and writing through the injected ThrowbackViewModel. onCreate hands the activity to the view
 * model, loads the ad and calls setupViews, which builds the adapter, styles the headers, starts
 * observing memories and binds the picker and checkbox. Each emitted list goes through
 * showMemories, which stores it for updateDateHeader, and that header refresh also runs on every
 * scroll. onResume re-checks premium access and closes the screen if the dialog's callback fires.
 */
package com.ixnetro.memorize.ui.throwback

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingActivity
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.views.theme.AppCheckbox
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.AppToolbar
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView
import com.ixnetro.memorize.views.theme.DefaultColorTextView1
import com.ixnetro.memorize.views.theme.DefaultColorTextView2
import com.google.android.gms.ads.AdView
import app.databinding.TextBaseBinding
import app.dialog.ThemedAlertBuilder
import app.export.PremiumFeatureDialog
import app.export.SettingKey
import app.ext.boldPrefixText
import app.ext.itemRangeLabel
import app.ext.isLegacyMode
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setGone
import app.ext.setVisible
import javax.inject.Inject
import app.memory.list.MemoryListAdapter
import app.memory.list.MemoryPositionListener
import app.reminders.Reminders
import app.util.AppUiHelper
import viewmodel.ThrowbackViewModel

class ThrowbackActivity : BaseBindingActivity<TextBaseBinding, ThrowbackViewModel>(),
    MemoryPositionListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var adapter: MemoryListAdapter
    /**
     * Set only by showMemories from the same list given to the adapter, so updateDateHeader can
     * index it by the first visible position.
     */
    private lateinit var memoriesList: List<MemoryItem>

    @Inject
    lateinit var mViewModel: ThrowbackViewModel

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_throwback
    }

    override fun createViewModel(): ThrowbackViewModel {
        return mViewModel
    }

    override fun setUp() {
        setSupportActionBar(findViewById<AppToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mViewModel.setThrowbackEnabled(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupViews, so the view model has this activity before any of its getters
        // are called.
        mViewModel.setPayload(this)
        AdViewKt.loadAd(findViewById<AdView>(R.id.adView))
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just on create, so access is verified again whenever the
        // user comes back to this screen.
        checkPremiumAccess()
    }

    private fun setupFrequencyPicker() {
        val options = resources.getStringArray(R.array.throwback_frequency_options)
        val selectedIdx = mViewModel.getThrowbackIndex()
        val freqView = findViewById<DefaultColorTextView2>(R.id.tvFrequency)!!
        
        // The options array must contain selectedIdx or this lookup throws; the label is the bold
        // frequency title, a line break, then the chosen option.
        freqView.text = boldPrefixText(getString(R.string.frequency), "\n" + options[selectedIdx])

        freqView.setOnClickListener {
            ThemedAlertBuilder(this).apply {
                setTitle(R.string.frequency)
                setSingleChoiceItems(options, selectedIdx) { dialog, which ->
                    dialog.dismiss()
                    // selectedIdx is the value captured when this listener was bound: with index 1
                    // saved, picking 1 only closes the dialog, while picking 2 saves it, rebuilds
                    // the label and listener with the new index and fetches memories again.
                    if (selectedIdx != which) {
                        mViewModel.setThrowbackFrequency(which)
                        // Refresh view
                        setupFrequencyPicker()
                        observeMemories()
                    }
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }

    private fun setupCheckbox() {
        findViewById<AppCheckbox>(R.id.cbThrowback)!!.apply {
            // The listener is detached while the saved state is applied, so setting isChecked does
            // not call onCheckedChanged and write the same value back.
            setOnCheckedChangeListener(null)
            isChecked = mViewModel.isThrowbackEnabled()
            setOnCheckedChangeListener(this@ThrowbackActivity)
        }
        // In legacy mode the reminder work runs straight away from this screen.
        if (isLegacyMode) {
            Reminders.doWork(this, null)
        }
    }

    private fun showMemories(entry: List<MemoryItem>) {
        memoriesList = entry
        adapter.updateItems(entry)
        if (entry.isEmpty()) {
            findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setGone()
            findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.setGone()
            findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setGone()
            findViewById<DefaultColorTextView1>(R.id.tvEmpty)!!.setVisible()
        } else {
            findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setVisible()
            findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.setVisible()
            findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setVisible()
            // The count shows the list size until updateDateHeader replaces it with the visible
            // range label.
            findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.text =
                entry.size.toString()
            findViewById<DefaultColorTextView1>(R.id.tvEmpty)!!.setGone()
        }
        // Posted so it runs after the list is laid out with the new items, when the layout manager
        // can report the first visible position.
        findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.post { updateDateHeader() }
    }

    // Shows the date of the first visible memory and the visible range in the headers
    private fun updateDateHeader() {
        val manager =
            findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.layoutManager as LinearLayoutManager
        try {
            if (memoriesList.isNotEmpty()) {
                findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.text =
                    memoriesList[manager.findFirstVisibleItemPosition()].dateTimeline
                findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.text =
                    manager.itemRangeLabel(memoriesList.size)
            } else {
                findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.visibility =
                    View.GONE
                findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun checkPremiumAccess() {
        if (!mViewModel.hasPremiumFeature(SettingKey.THROWBACK)) {
            // The dialog's callback ends the activity, so a user without the feature cannot stay
            // on this screen.
            PremiumFeatureDialog(this, SettingKey.THROWBACK).show {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        findViewById<DefaultColorTextView1>(R.id.tvEmpty)!!.text =
            "${getString(R.string.throwback)} - ${getString(R.string.no_memories)}"
        // Starts with an empty list; showMemories fills it when the view model emits.
        adapter = MemoryListAdapter(
            this,
            ArrayList(),
            this,
            true
        )
        findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.adapter = adapter
        // Styling and the scroll listener are set before observing, so the first emitted list
        // finds the headers ready.
        setupRecyclerView()
        observeMemories()
        setupFrequencyPicker()
        setupCheckbox()
    }

    private fun observeMemories() {
        mViewModel.getThrowbackMemories().observe(this) {
            showMemories(it)
        }
    }

    private fun setupRecyclerView() {
        val savedSize = mViewModel.getDateTextSize()
        // 0 means no saved size and keeps the layout's default; otherwise the value is applied in
        // sp, the unit setTextSize(float) uses.
        if (savedSize != 0) {
            findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setTextSize(savedSize.toFloat())
        }

        // The isDarkTheme result picks one background colour shared by the date and count headers.
        val tutorialActive = this.isDarkTheme()
        findViewById<BlackGrayColorTextView>(R.id.tvDate)!!.setBackgroundColor(
            AppUiHelper.getDateColor(
                tutorialActive
            )
        )
        findViewById<BlackGrayColorTextView>(R.id.tvMemoryCount)!!.setBackgroundColor(
            AppUiHelper.getDateColor(
                tutorialActive
            )
        )
        findViewById<AppRecyclerViewNormal>(R.id.rvMemories)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll, in either direction, refreshes the date and range for whatever is
                // now at the top.
                updateDateHeader()
            }
        })
    }

    override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        // Passes the tapped item, its position and the full list on to the view model.
        mViewModel.openMemory(this, position, memory, memoriesList)
    }
}
