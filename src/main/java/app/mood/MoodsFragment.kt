/*
 * Shows the moods in a centred, wrapping row layout, lets the user reorder them through a
 * four-option sort dialog, and opens a filter dialog for a tapped mood. The view model's moods
 * LiveData feeds onMoodsLoaded, which hides the progress bar, copies the list into the moods field
 * and starts a background sort. When the sort succeeds, the sorted list goes to the adapter. The
 * chosen sort option is an index kept in the view model and read by both the dialog and sortMoods,
 * so a reorder only needs a new index and another loadSortedMoods call.
 */
package app.mood

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.base.BindingFragment
import app.databinding.ProgressListBinding
import app.dialog.ThemedAlertBuilder
import app.export.PrintDialog
import app.ext.applySchedulersSingle
import app.ext.setGone
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import app.ui.mood.AddMoodDialog
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.data.model.memory.MoodItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

class MoodsFragment : BindingFragment<ProgressListBinding, MoodViewModel>(), MoodClickListener, MoodView {

    /**
     * Working list of the loaded moods. It is replaced with a fresh list before each sort, and its
     * size is passed to the filter and add dialogs.
     */
    private var moods: MutableList<MoodItem> = ArrayList()
    private lateinit var moodsAdapter: MoodAdapter

    @Inject
    lateinit var mViewModel: MoodViewModel

    override fun createViewModel(): MoodViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moods
    }

    override fun getItemsPerRow(): Int {
        return 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setPayload(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Group 0, item id 0, order 1. The item is later recognised by its title, not by its id.
        menu.add(0, 0, 1, getString(R.string.sort_by)).setIcon(R.drawable.ic_sort_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Matches on the localised title string, so this check and onCreateOptionsMenu must
            // use the same resource. The call still falls through to super, and super's result is
            // returned.
            item.title == getString(R.string.sort_by) -> {
                showSortDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        val flowLayoutManager = FlexboxLayoutManager(context)
        flowLayoutManager.flexDirection = FlexDirection.ROW
        flowLayoutManager.justifyContent = JustifyContent.CENTER
        // The layout manager and the adapter are set on the same view, looked up by id. The !!
        // calls throw if the fragment has no view or the layout lacks rvMoodsList.
        val appRecyclerView: AppRecyclerViewNormal = view!!.findViewById(R.id.rvMoodsList)!!
        appRecyclerView.layoutManager = flowLayoutManager
        // The adapter starts with the current moods list, which is still empty on first creation.
        // Real data arrives through setMoods after the first sort.
        moodsAdapter = MoodAdapter(requireContext(), moods, this)
        view!!.findViewById<AppRecyclerViewNormal>(R.id.rvMoodsList)!!.adapter = moodsAdapter
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again on the next onViewCreated.
        mViewModel.moods.observe(viewLifecycleOwner, androidx.lifecycle.Observer { moods -> onMoodsLoaded(moods) })
    }

    private fun onMoodsLoaded(moods: List<MoodItem>?) {
        view!!.findViewById<AppProgressBar>(R.id.progress)!!.setGone()
        // A null emission throws here.
        this.moods = moods!!.toMutableList()
        loadSortedMoods()
    }

    private fun loadSortedMoods() {
        // Copies the list so the background sort works on a fresh instance rather than the one
        // last given to the adapter.
        moods = moods.toMutableList()
        // sortMoods runs through applySchedulersSingle, and the adapter is updated in the success
        // callback. The disposable is kept in the view model's composite so it is cleared along
        // with it, and a failure is only printed.
        mViewModel.compositeDisposable.add(Single.fromCallable { sortMoods() }.applySchedulersSingle()
                .subscribe({ updateMoodsAdapter() },
                        { error: Throwable -> logError(error) }))
    }

    private fun sortMoods() {
        // The index order matches the options array in showSortDialog, and any other index leaves
        // the loaded order. Example: names Calm and Angry give Angry, Calm at 0 and Calm, Angry at
        // 1; counts 3 and 7 give 3, 7 at 2 and 7, 3 at 3.
        when (mViewModel.getMoodIndex()) {
            0 -> { //A-Z
                if (moods.size > 1) {
                    moods.sortWith { mood1, mood2 ->
                        compareValues(
                                mood1.name,
                                mood2.name)
                    }
                }
            }
            1 -> { //Z-A
                if (moods.size > 1) {
                    moods.sortWith { mood1, mood2 ->
                        compareValues(
                                mood2.name,
                                mood1.name)
                    }
                }
            }
            2 -> {
                if (moods.size > 1) {
                    moods.sortWith { mood1, mood2 -> compareValues(mood1.memoryCount, mood2.memoryCount) }
                }
            }
            3 -> {
                if (moods.size > 1) {
                    moods.sortWith { mood1, mood2 -> compareValues(mood2.memoryCount, mood1.memoryCount) }
                }
            }
        }
    }

    private fun updateMoodsAdapter() {
        moodsAdapter.setMoods(moods)
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    private fun showSortDialog() {
        val options = arrayOf(
                getString(R.string.sort_by_mood_ascending),
                getString(R.string.sort_by_mood_descending),
                getString(R.string.sort_by_memory_count_ascending),
                getString(R.string.sort_by_memory_count_descending)
        )

        ThemedAlertBuilder(requireContext()).apply {
            setTitle(getString(R.string.sort_by))
            // The current index preselects the matching radio item.
            setSingleChoiceItems(options, mViewModel.getMoodIndex()) { dialog, which ->
                dialog.dismiss()
                // Picking the option that is already active only closes the dialog, so no re-sort
                // starts.
                if (which != mViewModel.getMoodIndex()) {
                    mViewModel.setMoodIndex(which)
                    loadSortedMoods()
                }
            }
            // The positive button carries the cancel label and only closes the dialog, leaving the
            // index unchanged.
            setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    override fun showMood(mood: MoodItem) {
        (activity as MainActivity).filterByMood(mood)
    }

    override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        mViewModel.openMemory(requireContext(), position, memory, memoriesList)
    }

    override fun showMemories(memoriesList: List<MemoryItem>) {
        (PrintDialog.Companion).print(requireContext(), memoriesList, false, false)
    }

    /**
     * The dialog is shown first and filled later, as each emission of the mood's memories LiveData
     * is pushed into it.
     */
    override fun onMoodClick(mood: MoodItem) {
        val moodFilterDialog = MoodFilterDialog(requireContext(), mood,
                mViewModel.dataManager, this, moods.size).apply {
            show()
        }
        val memories = mViewModel.getMemoriesByMood(mood.id)
        val observer = androidx.lifecycle.Observer<List<MemoryItem>> { moodFilterDialog.setMemories(it) }
        memories.observe(this, observer)
        // The observer is tied to the fragment's lifecycle, so it is removed on dismiss. Otherwise
        // repeated mood taps would leave observers updating closed dialogs.
        moodFilterDialog.setOnDismissListener { memories.removeObserver(observer) }
    }

    fun showAddMoodDialog(c: Context) {
        // Passes null for the two leading arguments, followed by the current mood count.
        AddMoodDialog(c, null, null, moods.size).show()
    }

    companion object {

        /**
         * Attaches an empty arguments bundle.
         */
        fun newInstance(): MoodsFragment {
            val args = Bundle()
            val fragment = MoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
