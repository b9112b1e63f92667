/*
 * Shows the user's categories in a staggered grid backed by CategoryPresenter and lets the user
 * sort them, show or hide a "no category" entry, and open filter, edit or print dialogs. Each new
 * list from showCategories is reordered in place by sortCategories, pushed to the adapter and used
 * to toggle the grid, the empty text and the options menu. Sort mode, the default category id and
 * the "no category" factory all come from mViewModel. That field is lateinit and is read from
 * onCreate onward, so it has to be set before the fragment is created.
 */
package app.category

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BindingFragment
import app.databinding.ProgressListBaseBinding
import app.dialog.ThemedAlertBuilder
import app.export.PrintDialog
import app.ext.setGone
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.CategoryItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import memorize.categoryselect.EditCategoryDialog
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class CategoriesFragment : BindingFragment<ProgressListBaseBinding, CategoryPresenter>(), CategoryView, CategoryClickListener, CategoryFragmentView {

    /**
     * Holds only views that were found. It is cleared in onDestroyView so views from a destroyed
     * hierarchy are not handed back.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    lateinit var mViewModel: CategoryPresenter
    private lateinit var adapter: CategoryAdapter

    private var categories: MutableList<CategoryItem> = ArrayList()
    private var showNoCategory: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_categories
    }

    /**
     * A miss is not stored, so an id looked up before the view exists is searched again on the
     * next call.
     */
    private fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    /**
     * No scheduler is set, so sortCategories runs during subscribe on the calling thread.
     * onCategoriesLoaded then gets the Unit it returns.
     */
    private fun loadCategories() {
        mViewModel.compositeDisposable.add(
                io.reactivex.Observable.fromCallable { sortCategories() }
                        .subscribe(this::onCategoriesLoaded, this::onLoadError)
        )
    }

    /**
     * Mode 0 sorts by name ascending, 1 by name descending, 2 by memory count ascending and 3 by
     * memory count descending. Any other value keeps the current order. The indexes match the
     * option order in showSortDialog.
     */
    private fun sortCategories() {
        val sortMode = mViewModel.totalMemoryCount
        if (categories.size > 1) {
            when (sortMode) {
                0 -> categories.sortWith(Comparator { c1, c2 -> compareValues(c1.name, c2.name) })
                1 -> categories.sortWith(Comparator { c1, c2 -> compareValues(c2.name, c1.name) })
                2 -> categories.sortWith(Comparator { c1, c2 -> compareValues(c1.memoryCount, c2.memoryCount) })
                3 -> categories.sortWith(Comparator { c1, c2 -> compareValues(c2.memoryCount, c1.memoryCount) })
            }
        }
        if (categories.isNotEmpty()) {
            // The current category goes first, the "no category" entry above it when shown
            val currentCategories = categories.filter { c -> c.id == mViewModel.categoryDataManager.defaultCategoryId }
            if (currentCategories.isNotEmpty()) {
                categories.remove(currentCategories[0])
                categories.add(0, currentCategories[0])
            }

            val noCategories = categories.filter { c -> c.id == 0L }
            if (noCategories.isNotEmpty()) {
                categories.remove(noCategories[0])
                if (showNoCategory) categories.add(0, noCategories[0])
            } else {
                // When the list is empty this block is skipped, so no "no category" entry is
                // created even if showNoCategory is true.
                if (showNoCategory)
                    categories.add(0, mViewModel.createNoCategoryItem(this, categories))
            }
        }
    }

    private fun onCategoriesLoaded(empty: Unit) {
        adapter.setCategories(categories)
        (findViewCached(R.id.progress) as AppProgressBar).setGone()

        if (categories.isEmpty()) {
            findViewCached(R.id.rvCategories)?.visibility = View.GONE
            findViewCached(R.id.tvEmpty)?.visibility = View.VISIBLE
        } else {
            findViewCached(R.id.rvCategories)?.visibility = View.VISIBLE
            findViewCached(R.id.tvEmpty)?.visibility = View.GONE
        }
        // Calling this makes onPrepareOptionsMenu run again, so the "no category" item's
        // visibility follows the new list.
        activity?.invalidateOptionsMenu()
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun applyFilterResult(dialog: CategoryFilterDialog, memories: List<MemoryItem>) {
        dialog.setMemories(memories)
    }

    /**
     * The given list is kept as is and then sorted in place, so the caller's list is reordered
     * too.
     */
    override fun showCategories(list: MutableList<CategoryItem>) {
        this.categories = list
        loadCategories()
    }

    override fun refreshView() {
        loadCategories()
    }

    override fun showMemories(memoriesList: List<MemoryItem>, isMultipleChoice: Boolean) {
        (PrintDialog.Companion).print(requireContext(), memoriesList, isMultipleChoice, false)
    }

    override fun onCategoryClick(position: Int, category: CategoryItem, action: Int) {
        // The dialog is shown first and filled later, each time the LiveData for this category
        // emits.
        val dialog = CategoryFilterDialog(requireContext(),
                category, mViewModel.dataManager, this)
        dialog.show()
        val memoriesLiveData = mViewModel.getMemoriesLiveData(category.id)
        val memoriesObserver = Observer<List<MemoryItem>> { memories -> applyFilterResult(dialog, memories) }
        memoriesLiveData.observe(this, memoriesObserver)
        // Removing the observer on dismiss stops later emissions from reaching a closed dialog.
        // Otherwise the observer would stay attached for the fragment's lifecycle.
        dialog.setOnDismissListener { memoriesLiveData.removeObserver(memoriesObserver) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws UninitializedPropertyAccessException if mViewModel has not been assigned
        // yet.
        mViewModel.setPayload(this)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gridView = findViewCached(R.id.rvCategories) as AppRecyclerViewNormal
        gridView.layoutManager = StaggeredGridLayoutManager(getGridSpan(), StaggeredGridLayoutManager.VERTICAL)

        // The adapter has to exist before observeCategories is called, because onCategoriesLoaded
        // calls adapter.setCategories. It starts with an empty list.
        adapter = CategoryAdapter(activity!!, ArrayList(), this)
        (findViewCached(R.id.rvCategories) as AppRecyclerViewNormal).adapter = adapter
        // The initial visibility of the "no category" entry is taken from the presenter.
        showNoCategory = mViewModel.isCategoriesEnabled

        mViewModel.observeCategories(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Id 3 is the "no category" item added in onCreateOptionsMenu. It is hidden while the list
        // is empty.
        val noCatItem = menu.findItem(3)
        noCatItem?.isVisible = categories.isNotEmpty()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout manager is rebuilt so the column count follows getGridSpan() for the new
        // configuration. If no view exists, the cast fails and the catch ignores it.
        try {
            (findViewCached(R.id.rvCategories) as AppRecyclerViewNormal).layoutManager = StaggeredGridLayoutManager(getGridSpan(), StaggeredGridLayoutManager.VERTICAL)
        } catch (e: Exception) {

        }
    }

    companion object {
        /**
         * The arguments bundle is always empty.
         */
        fun newInstance(): CategoriesFragment {
            val args = Bundle()
            val fragment = CategoriesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showCategoryMenu(category: CategoryItem) {
        // The other categories' names are passed along, leaving out the one being edited.
        EditCategoryDialog(activity!!, category.category,
                mViewModel.dataManager,
                categories.filter { it != category }.map { it.name.toString() }, null).show()
    }

    override fun createViewModel(): CategoryPresenter {
        return mViewModel
    }

    override fun showCategoryDetails(category: CategoryItem) {
        val mainActivity = activity as MainActivity
        mainActivity.filterByCategory(category)
    }

    override fun onMemoryPicked(index: Int, memory: MemoryItem, memoriesList: List<MemoryItem>) {
        mViewModel.openMemory(requireContext(), index, memory, memoriesList)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // onOptionsItemSelected matches the items by title; onPrepareOptionsMenu finds the second by id 3.
        menu.add(0, 0, 2, getString(R.string.sort_by)).setIcon(R.drawable.ic_sort_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 3, 3, getString(R.string.no_category)).setIcon(R.drawable.ic_no_category_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.title) {
            // The match is on the localized title, so it depends on getString returning the same
            // text used in onCreateOptionsMenu.
            getString(R.string.sort_by) -> showSortDialog()

            getString(R.string.no_category) -> {
                // The new state is handed to setSyncEnabled and the list is re-sorted. This adds
                // or removes the id 0 entry without waiting for new data.
                showNoCategory = !showNoCategory
                mViewModel.setSyncEnabled(showNoCategory)
                loadCategories()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSortDialog() {
        val options = arrayOf(getString(R.string.sort_by_category_ascending),
                getString(R.string.sort_by_category_descending),
                getString(R.string.sort_by_memory_count_ascending),
                getString(R.string.sort_by_memory_count_descending))
        // The current mode from totalMemoryCount preselects the matching option. A mode outside
        // 0–3 leaves nothing checked.
        ThemedAlertBuilder(requireContext())
                .setTitle(getString(R.string.sort_by))
                .setSingleChoiceItems(options, mViewModel.totalMemoryCount)
                { dialog, which -> onSortOptionSelected(dialog, which) }
                .setNegativeButton(R.string.cancel) { dialog, _ -> onSortCancelled(dialog) }
                .show()
    }

    private fun onSortCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onSortOptionSelected(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Picking the option that is already selected only closes the dialog. Otherwise the index
        // goes to setViewMode and the list is sorted again.
        if (which != mViewModel.totalMemoryCount) {
            mViewModel.setViewMode(which)
            loadCategories()
        }
    }

    fun shareCategoryNames() {
        try {
            // Any failure is recorded to Crashlytics instead of being thrown.
            mViewModel.showCategoryDialog(requireContext(),
                    categories.map { it.name.toString() })
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    override fun getItemsPerRow(): Int {
        return 4
    }
}
