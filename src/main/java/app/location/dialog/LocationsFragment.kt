/*
 * Shows a searchable, sortable grid of saved locations and hands location taps, edits, deletions
 * and memory picks on to the hosting activity and the view model. Loaded locations arrive through
 * the view model's LiveData into allLocations, a debounced search narrows them into
 * filteredLocations, and loadSortedLocations sorts a copy of that list before giving it to the
 * adapter. The sort choice is read from mViewModel.locationCount, which the sort dialog changes
 * through saveSortOrder. mViewModel must be assigned before onCreate, and the view must exist
 * before any search or sort result is delivered.
 */
package app.location.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BindingFragment
import app.databinding.SearchListBinding
import app.dialog.ThemedAlertBuilder
import app.export.PrintDialog
import app.ext.applySchedulers
import app.ext.setGone
import app.ext.setVisible
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.LocationItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.main.MainActivity
import com.ixnetro.memorize.views.theme.AppProgressBar
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal
import com.ixnetro.memorize.views.theme.AppView
import com.ixnetro.memorize.views.theme.DefaultColorTextView1
import com.ixnetro.memorize.views.theme.MemorizeEditText
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.Observable
import java.util.Locale

class LocationsFragment : BindingFragment<SearchListBinding, LocationsViewModel>(), LocationActionListener,
    LocationsView {
    /**
     * Hands the memory list to PrintDialog with the fragment's context.
     */
    override fun showMemories(memoriesList: MutableList<MemoryItem?>) {
        (PrintDialog.Companion).print(requireContext(), memoriesList, false, false)
    }

    /**
     * Full loaded list; only replaced wholesale when the LiveData emits, never filtered in place.
     */
    private var allLocations: MutableList<LocationItem> =
        ArrayList() // Stores all locations

    /**
     * Current search result, kept in loaded order; sorting always works on a copy of it.
     */
    private var filteredLocations: MutableList<LocationItem> =
        ArrayList() // Stores filtered locations

    val searchDelayMillis: Long = 500 // Adjust the delay as needed
    var lastTextChangeTime: Long = 0
    val handler: Handler = Handler()

    /**
     * Runs once the search box has been idle for searchDelayMillis; with searchDelayMillis at 500
     * the check reduces to the current time being later than the last text change.
     */
    private val searchRunnable = Runnable {
        if (System.currentTimeMillis() > lastTextChangeTime + searchDelayMillis - 500) {
            // Filter the loaded locations by the search text
            mViewModel.compositeDisposable.add(
                Observable
                    .fromCallable {
                        // Case-insensitive substring match, so the query "PAR" keeps a location
                        // whose placeAndAddress is "Paris, France".
                        val lFiltered = allLocations.filter { l ->
                            l.placeAndAddress.lowercase(Locale.getDefault())
                                .contains(view?.findViewById<MemorizeEditText>(R.id.etSearchLocation)!!.text.toString().lowercase(Locale.getDefault()))
                        }
                        // Reads the search box again rather than a captured query, so the latest
                        // text is used; if the view is gone the !! throws and the error branch
                        // below still reloads the list.
                        filteredLocations = lFiltered.toMutableList()
                    }
                    .applySchedulers()
                    .subscribe(
                        { t ->
                            loadSortedLocations()

                        },
                        { e ->
                            loadSortedLocations()
                            e.printStackTrace()
                            // Failures are also reported to Crashlytics, and the list is reloaded
                            // with whatever filteredLocations held before.
                            Firebase.crashlytics.recordException(e)
                        })
            )
        }
    }

    /**
     * Sorts a copy of the current result by the stored sort index and pushes it to the adapter,
     * hiding the progress bar and toggling the empty message.
     */
    private fun loadSortedLocations() {
        // The local copy shadows the field, so sorting never reorders filteredLocations or
        // allLocations, which may be the same list.
        val filteredLocations = filteredLocations.toMutableList()
        mViewModel.compositeDisposable.add(
            Observable.fromCallable {
                // The indices match the order of options in showSortDialog; any other value leaves
                // the loaded order unchanged.
                when (mViewModel.locationCount) {
                    0 -> if (filteredLocations.size > 1) {
                        // compareValues orders by the natural order of placeAndAddress, so index 0
                        // sorts alphabetically ascending.
                        filteredLocations.sortWith { lhs, rhs -> compareValues(lhs.placeAndAddress, rhs.placeAndAddress) }
                    }

                    1 -> if (filteredLocations.size > 1) {
                        // Swapping lhs and rhs reverses the order, giving descending names.
                        filteredLocations.sortWith { lhs, rhs -> compareValues(rhs.placeAndAddress, lhs.placeAndAddress) }
                    }

                    2 -> if (filteredLocations.size > 1) {
                        // Memory counts [3, 1, 2] become [1, 2, 3] here and [3, 2, 1] under index
                        // 3.
                        filteredLocations.sortWith { lhs, rhs -> compareValues(lhs.memoryCount, rhs.memoryCount) }
                    }

                    3 -> if (filteredLocations.size > 1) {
                        filteredLocations.sortWith { lhs, rhs -> compareValues(rhs.memoryCount, lhs.memoryCount) }
                    }
                }
                Unit
            }
                .applySchedulers()
                .subscribe(
                    { _ ->
                        adapter.setLocations(filteredLocations)
                        // The !! makes this throw if the view was destroyed before the sort
                        // finished; the error handler then only prints the stack trace.
                        view?.findViewById<AppProgressBar>(R.id.progress)!!.setGone()
                        if (filteredLocations.isEmpty()) {
                            view?.findViewById<DefaultColorTextView1>(R.id.tvEmpty)?.setVisible()
                        } else {
                            view?.findViewById<DefaultColorTextView1>(R.id.tvEmpty)?.setGone()
                        }

                    },
                    { e ->
                        e.printStackTrace()

                    })
        )
    }

    override fun getItemsPerRow(): Int = 4


    /**
     * Rebuilds the grid's layout manager with listSpan after a rotation or size change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // requireView throws when no view exists yet, which the empty catch swallows.
            requireView().findViewById<AppRecyclerViewNormal>(R.id.rvLocations)!!.layoutManager =
                StaggeredGridLayoutManager(listSpan, StaggeredGridLayoutManager.VERTICAL)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Offers four sort orders whose positions are the indices loadSortedLocations switches on.
     */
    private fun showSortDialog() {
        val sortOptions = arrayOf<CharSequence>(
            getString(R.string.sort_by_location_ascending),
            getString(R.string.sort_by_location_descending),
            getString(R.string.sort_by_memory_count_ascending),
            getString(R.string.sort_by_memory_count_descending)
        )

        val activity = requireContext()
        val alertDialogBuilder = ThemedAlertBuilder(activity)
        alertDialogBuilder.setTitle(getString(R.string.sort_by))
            .setSingleChoiceItems(sortOptions, mViewModel.locationCount) { dialog, which ->
                dialog.dismiss()
                // Picking the already active order only closes the dialog; otherwise the choice is
                // saved and the list reloaded, which reads locationCount again.
                if (which != mViewModel.locationCount) {
                    mViewModel.saveSortOrder(which)
                    loadSortedLocations()
                }
            }.setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }

        alertDialogBuilder.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_locations
    }

    override fun onLocationSelected(location: LocationItem) {
        activity.onLocationSelected(location)
    }

    override fun onEditLocation(position: Int, location: LocationItem) {
        mViewModel.resolveLocation(activity, location)
    }

    /**
     * Opens a dialog listing the memories stored at this location.
     */
    override fun onDeleteLocation(position: Int, location: LocationItem) {
        // The dialog opens first and fills in as the LiveData emits, until it is dismissed.
        val dialog = LocationMemoriesDialog(activity,location,mViewModel.dataManager, this)
        dialog.show()
        val memoriesLiveData = mViewModel.getMemoriesForLocation(location.id)
        val observer = Observer<MutableList<MemoryItem>> { memories ->
            dialog.updateMemories(
                memories
            )
        }
        memoriesLiveData.observe(this, observer)
        // Without removing the observer on dismiss it would keep updating a closed dialog until
        // the fragment itself is destroyed.
        dialog.setOnDismissListener { memoriesLiveData.removeObserver(observer) }
    }




    companion object Factory{
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): LocationsFragment {
            val args = Bundle()
            val fragment = LocationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: LocationsAdapter

    lateinit var mViewModel: LocationsViewModel;
    lateinit var activity: MainActivity




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel must be assigned before onCreate; reading the lateinit earlier throws, and
        // createViewModel returns the same instance.
        mViewModel.setPayload(this)
        // Throws ClassCastException if the host listener is not a MainActivity.
        activity = listener as MainActivity
        setHasOptionsMenu(true)
    }
    /**
     * Hands back the externally assigned view model instead of building one.
     */
    override fun createViewModel(): LocationsViewModel {
return mViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppRecyclerViewNormal>(R.id.rvLocations)!!.layoutManager =
            StaggeredGridLayoutManager(listSpan, StaggeredGridLayoutManager.VERTICAL)
        // The adapter starts empty and is filled by loadSortedLocations when the first locations
        // arrive.
        adapter = LocationsAdapter(activity, ArrayList<LocationItem>(), this)
        val recyclerView = requireView().findViewById<AppRecyclerViewNormal>(R.id.rvLocations)
        recyclerView!!.adapter = adapter
        // Observing with viewLifecycleOwner stops updates when the view is destroyed while the
        // fragment lives on.
        mViewModel.locations.observe(viewLifecycleOwner, { locations ->
            allLocations = locations
            // Both fields now point at one list; the sorts below work on a copy, so allLocations
            // keeps its loaded order. Any active search text is not reapplied until the text changes again.
            filteredLocations = locations
            loadSortedLocations()

            // The search box and separator are hidden while there are no locations to search.
            if (allLocations.isEmpty()) {
                this.view?.findViewById<MemorizeEditText>(R.id.etSearchLocation)?.setGone()
                this.view?.findViewById<AppView>(R.id.viewSeparator)?.setGone()
            } else {
                this.view?.findViewById<MemorizeEditText>(R.id.etSearchLocation)?.setVisible()
                this.view?.findViewById<AppView>(R.id.viewSeparator)?.setVisible()
            }
        })
        requireView().findViewById<MemorizeEditText>(R.id.etSearchLocation)!!.imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<MemorizeEditText>(R.id.etSearchLocation)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Cancels the pending search on every keystroke, so only the last pause triggers a
            // search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remove any previous callbacks from the handler
                handler.removeCallbacks(searchRunnable)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 0) {
                    // Set a new delayed task on the handler
                    lastTextChangeTime = System.currentTimeMillis()
                    // Typing "a" at time t and "b" at t+200 cancels the first post and runs the
                    // search once near t+700.
                    handler.postDelayed(searchRunnable, searchDelayMillis)
                } else {
                    // Reset the list with all locations if the search query is empty
                    filteredLocations = allLocations
                    loadSortedLocations()
                }
            }


        })





    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The menu item was added with Menu.NONE as its id, so it is recognised by its title
        // instead.
        if (item.title ==getString(R.string.sort_by)){
            showSortDialog()
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the sort action at order 1, always shown in the toolbar.
        menu.add(Menu.NONE, Menu.NONE, 1, getString(R.string.sort_by))
            .setIcon(R.drawable.ic_sort_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onMemoryPicked(position: Int, memory: MemoryItem, memoriesList: MutableList<MemoryItem?>) {
        // Delegates opening the picked memory, with its position in the list, to the view model.
        mViewModel.openMemory(requireContext(), position, memory, memoriesList)

    }

}
