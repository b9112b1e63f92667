/*
 * Shows the user's photos in a list whose sections and floating date header depend on a grouping
 * mode stored by the presenter. On creation the fragment registers itself with the presenter and
 * takes its MainActivity. Once the view exists it builds the adapter and observes the presenter's
 * photo live data. Each change starts a presenter load, and the resulting sections come back
 * through showPhotos. Scrolling refreshes the header through a one-second throttle on the
 * main-thread handler. The sort menu switches the grouping mode, which is gated by a premium
 * check, and deleting photos goes through a confirmation dialog.
 */
package app.presenter

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingFragment
import app.databinding.PhotosBinding
import app.dialog.ThemedAlertBuilder
import app.export.PremiumFeatureDialog
import app.export.SettingKey
import app.ext.coloredBoldText
import app.ext.DateUtilsKt.formatFullWeekdayDate
import app.ext.DateUtilsKt.formatMonthNameYear
import app.ext.getColorCompat
import app.ext.setGone
import app.ext.setVisible
import app.util.DateHelper
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.PhotoItem
import com.ixnetro.memorize.data.model.memory.PhotoSubItem
import com.ixnetro.memorize.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photos.*

class PhotosFragment : BindingFragment<PhotosBinding, PhotoPresenter>(), PhotoView, PhotoActionListener {

    // Sections from the last showPhotos call; updateHeader reads this list by the first visible
    // adapter position, so the adapter's rows must line up with these indices.
    private var subItems: List<PhotoSubItem> = ArrayList()
    private var photos: MutableList<PhotoItem> = ArrayList()
    private val handler = Handler()

    private var adapter: MemoryPhotoAdapter? = null
    // Values 0 to 4 follow the order of the sort dialog entries: standard, date, month, memory,
    // category; mode 0 hides the header.
    private var groupingMode: Int = 0

    // Assigned in setupScrollListener; an earlier updateHeader that reaches it throws, and its own
    // catch swallows the error.
    private lateinit var layoutManager: LinearLayoutManager

    // False while a delayed header refresh is pending
    private var headerUpdateEnabled = true

    @Inject
    lateinit var mViewModel: PhotoPresenter

    lateinit var activity: MainActivity

    override fun getLayoutId(): Int = R.layout.fragment_photos

    override fun createViewModel(): PhotoPresenter = mViewModel

    private fun setupViews() {
        groupingMode = mViewModel.getGroupType()
        // Starts empty and is filled by showPhotos; the trailing lambda gets the selected photos
        // to delete.
        adapter = MemoryPhotoAdapter(activity, getGridSpan(), groupingMode, emptyList(), this) {
            confirmDelete(it)
        }

        rvPhotos.adapter = adapter
        // Bound to the view lifecycle so updates stop once the view is destroyed.
        mViewModel.getPhotosLiveData().observe(viewLifecycleOwner, ::onPhotosChanged)
        setupScrollListener()
    }

    private fun onPhotosChanged(photos: MutableList<PhotoItem>) {
        this@PhotosFragment.photos = photos
        showCategoryGroups()
    }

    private fun confirmDelete(photos: MutableSet<PhotoItem>) {
        val builder = ThemedAlertBuilder(requireContext())
                .setMessage(getString(R.string.delete_confirmation))
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    // Runs only on the positive button; the selected set is passed as it is.
                    mViewModel.savePhotos(photos)
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.show()
    }

    private fun setupScrollListener() {
        // The cast requires the layout's RecyclerView to use a LinearLayoutManager or a subclass
        // of it.
        layoutManager = rvPhotos.layoutManager as LinearLayoutManager
        updateHeader()
        rvPhotos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Refresh the header at most once per second while scrolling
                if (headerUpdateEnabled) {
                    // Later scroll events are ignored until updateHeader sets the flag back, so 30
                    // events in the first second produce one refresh.
                    headerUpdateEnabled = false
                    handler.postDelayed({ updateHeader() }, 1000)
                }
            }
        })
    }

    private fun updateHeader() {
        try {
            if (subItems.isNotEmpty() && groupingMode != 0) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem >= 0) {
                    // A position beyond subItems throws, and the catch below absorbs it.
                    val item = subItems[firstVisibleItem]

                    val s = when (groupingMode) {
                        1 -> formatFullWeekdayDate(item.date)
                        2 -> formatMonthNameYear(item.date, " ")
                        3 -> "${formatFullWeekdayDate(item.date)} - ${DateHelper.instance.formatTime(item.date)}"
                        4 -> item.title
                        else -> ""
                    }

                    // With itemsSize 5 in mode 2 this reads "(5)  " followed by the month and year
                    // joined by a space.
                    tvDate?.text = "(${item.itemsSize})  $s"
                }
            } else {
                // The header is only hidden here; showPhotos makes it visible again.
                tvDate?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so a failed refresh still re-arms the scroll throttle.
        headerUpdateEnabled = true
    }

    private fun showCategoryGroups() {
        progress.setVisible()
        // The localized no-category label goes with the photos; the progress indicator stays up
        // until showPhotos hides it.
        mViewModel.loadPhotos(getString(R.string.no_category), photos)
    }

    override fun showPhotos(items: List<PhotoSubItem>) {
        try {
            // The adapter is updated before subItems so the header below reads the new sections.
            adapter?.setComicSections(items)
            subItems = items
            progress.setGone()

            // An empty result hides both the header and the list and shows the empty message
            // instead.
            if (items.isEmpty()) {
                tvDate.setGone()
                rvPhotos.setGone()
                tvEmpty.setVisible()
            } else {
                tvDate.setVisible()
                rvPhotos.setVisible()
                tvEmpty.setGone()
            }

            updateHeader()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun editDateTime(photo: PhotoItem) {
        // Gives the same text as the header in mode 3: the full weekday date, " - ", then the
        // time.
        val date = formatFullWeekdayDate(photo.date) + " - " + DateHelper.instance.formatTime(photo.date)
        showAlertDialog(date)
    }

    private fun showSortDialog() {
        // Grouping options other than the standard one need the premium feature
        val visible = mViewModel.hasPremiumFeature(SettingKey.PHOTO_GROUPING)
        // Green marks the gated options as unlocked, red as locked.
        val highlightedTextColor = if (visible) requireContext().getColorCompat(R.color.green_dark) else Color.RED

        // Entry positions equal groupingMode values, so the chosen index is stored directly.
        val listItems = arrayOf<CharSequence>(getString(R.string.standard),
                coloredBoldText(getString(R.string.date), highlightedTextColor), coloredBoldText(getString(R.string.month), highlightedTextColor), coloredBoldText(getString(R.string.memory), highlightedTextColor), coloredBoldText(getString(R.string.category), highlightedTextColor))

        val builder = ThemedAlertBuilder(requireContext())
        builder.setTitle(R.string.group_by)
        builder.setSingleChoiceItems(listItems, groupingMode) { dialog, which ->
            dialog.dismiss()

            if (!visible) {
                // When locked, the current mode is left unchanged.
                PremiumFeatureDialog(builder.context, SettingKey.PHOTO_GROUPING).show()
            } else {
                // The order matters: store and persist the mode, reload the sections, switch the
                // adapter's mode, then refresh the header.
                groupingMode = which
                mViewModel.setGroupType(groupingMode)
                showCategoryGroups()
                adapter?.setGroupMode(groupingMode)
                updateHeader()
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Item id 0 with order 2; onOptionsItemSelected matches it by title, not by id.
        menu.add(0, 0, 2, getString(R.string.sort_by)).setIcon(R.drawable.ic_sort_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOperationDone(success: Boolean) {
        showToast(if (success) getString(R.string.successfully_deleted) else getString(R.string.failed_to_delete))
        adapter?.clearSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the presenter link and activity are ready when
        // setupViews uses them.
        mViewModel.setPayload(this@PhotosFragment)
        // Throws ClassCastException if listener is not a MainActivity.
        activity = listener as MainActivity
        setHasOptionsMenu(true)
    }

    override fun getItemsPerRow(): Int {
        return 4
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.title == getString(R.string.sort_by)) {
            showSortDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openMemory(memoryId: Long) {
        val allMemories = activity.getMemories()
        // Only the first memory with a matching id is used; an unknown id does nothing.
        val memories = allMemories.filter { it.memoryId == memoryId }
        if (memories.isEmpty())
            return
        val index = allMemories.indexOf(memories[0])
        mViewModel.openMemory(requireContext(), index, memories[0], allMemories)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Re-applies the grid span after rotation; any failure is ignored.
            adapter?.setColumns(getGridSpan());
        } catch (ignored: Exception) {
        }
    }

    override fun setUserVisibleHint(hidden: Boolean) {
        super.setUserVisibleHint(hidden)
        // This hook can run before the view exists; the header code guards with safe calls and a
        // catch.
        updateHeader()
    }

    companion object {

        fun newInstance(): PhotosFragment {
            // The arguments bundle is empty; the fragment reads nothing from it.
            val args = Bundle()
            val fragment = PhotosFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
