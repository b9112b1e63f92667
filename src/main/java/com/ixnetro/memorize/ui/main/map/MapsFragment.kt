/*
 * Shows memory locations on a Google map as clustered markers and gives floating buttons for map
 * type, map style, the my-location layer, an options group and a fullscreen toggle. After the view
 * exists, getMapAsync hands over the GoogleMap, and initMap then applies the saved style, sets up
 * the location controls, builds the ClusterManager and starts observing the presenter's MapItem
 * list. Each list update replaces the cluster contents, and only the first one schedules a delayed
 * zoom to fit all items. Tapping a cluster either zooms into it or opens a filtered memory list. A
 * long press can broadcast a request to create a memory at that point and then closes the
 * activity. The MapView receives the fragment's lifecycle calls by hand, and mapStyle and
 * firstLoad carry state between these callbacks.
 */
package com.ixnetro.memorize.ui.main.map

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BindingFragment
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MapItem
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.map.MapActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import app.databinding.MapFabBinding
import app.dialog.ThemedAlertBuilder
import app.export.PrintDialog
import app.ext.DateUtilsKt.getNowMillis
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_map.*
import ui.map.MapClusterRenderer
import maps.MapMemoryFilter
import ui.map.MapMvpView
import ui.map.MapPresenter
import ui.map.MemoryListView

class MapsFragment : BindingFragment<MapFabBinding, MapPresenter>(), MapMvpView,
    ClusterManager.OnClusterItemInfoWindowClickListener<MapItem>,
    ClusterManager.OnClusterClickListener<MapItem> {

    @Inject
    lateinit var mViewModel: MapPresenter
    /**
     * Assigned in onViewCreated, so anything that reads it before then throws.
     */
    internal lateinit var activity: MapActivity
    private lateinit var clusterManager: ClusterManager<MapItem>
    /**
     * Stays null until the getMapAsync callback runs, which is why most calls go through ?.
     */
    private var map: GoogleMap? = null
    /**
     * Holds the latest list from the presenter, so onZoomOutClicked can fit every marker without
     * querying again.
     */
    private var mapItems: List<MapItem> = mutableListOf()
    /**
     * Holds the memory LiveData of the last opened list, so its observers can be dropped before a
     * new list is opened.
     */
    private var memoriesLiveData: LiveData<*>? = null

    /**
     * The raw style id that was last applied successfully, used to preselect the entry in the
     * style dialog.
     */
    private var mapStyle = R.raw.style_map_a_normal
    /**
     * Cleared after the first item update, so the automatic zoom-to-fit happens once per fragment
     * instance.
     */
    private var firstLoad = true

    companion object {}

    override fun getItemsPerRow(): Int {
        return 4
    }

    /**
     * Looks the binding up from the view on every access, so it throws when there is no view yet
     * or the view is gone.
     */
    private val binding get() = DataBindingUtil.getBinding<MapFabBinding>(requireView())!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setPayload(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Item id 1 is what onPrepareOptionsMenu looks up to swap the icon.
        menu.add(Menu.NONE, 1, 1, getString(R.string.my_location))
            .setIcon(R.drawable.ic_map_my_location_white)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The "disabled" icon is shown while the location controls are on, so the icon shows what
        // a tap will do.
        menu.findItem(1)?.setIcon(
            if (mViewModel.isMapEnabled)
                R.drawable.ic_my_location_disabled_white
            else R.drawable.ic_my_location_white
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Matches the item by its title rather than by id 1.
        if (item.title == getString(R.string.my_location)) {
            // Flips the flag, redraws the menu icon through onPrepareOptionsMenu, then shows or
            // hides the location controls to match.
            mViewModel.isMapEnabled = !mViewModel.isMapEnabled
            activity.invalidateOptionsMenu()
            onLocationPermissionGranted()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity = super.getActivity() as MapActivity

        // MapView needs each lifecycle event forwarded; onCreate is here and the others are in the
        // overrides below.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync {
            this.map = it
            this.initMap()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_map
    }

    override fun createViewModel(): MapPresenter {
        return mViewModel
    }

    private fun confirmDefaultMapStyle(id: Int) {
        val builder = ThemedAlertBuilder(requireContext())
        // The prompt text depends on whether the presenter reports a dark theme.
        builder.setMessage(if (mViewModel.isDarkTheme()) R.string.msg_set_default_map_style_dark_theme else R.string.msg_set_default_map_style_light_theme)
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            mViewModel.mapZoom = id
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onZoomInClicked() {
        // This order must match R.array.map_types, because `which` indexes both arrays.
        val types = arrayOf(
            GoogleMap.MAP_TYPE_NORMAL,
            GoogleMap.MAP_TYPE_SATELLITE,
            GoogleMap.MAP_TYPE_TERRAIN,
            GoogleMap.MAP_TYPE_HYBRID
        )
        val builder = ThemedAlertBuilder(requireContext())
        builder.setTitle(getString(R.string.map_type))
        builder.setSingleChoiceItems(
            resources.getStringArray(R.array.map_types), types.indexOf(map?.mapType)
        ) { dialog, which ->
            try {
                map?.mapType = types[which]
            } catch (ignored: Exception) {
            }

            dialog.dismiss()
        }
        builder.setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onZoomOutClicked() {
        // Works as a toggle. With maxZoomLevel 21 and the camera at 15, the first press jumps to
        // 21, and the next press fits all items.
        if (map?.maxZoomLevel == map?.cameraPosition?.zoom) {
            zoomToItems(mapItems)
        } else {
            map?.moveCamera(CameraUpdateFactory.zoomTo(map?.maxZoomLevel ?: 0f))
        }
    }

    private fun initMap() {
        // Returns early if the map is missing or the fragment is no longer attached to an
        // activity.
        val map = map ?: return
        super.getActivity() ?: return
        // Bottom padding moves the map's own controls and its centre up by the given dimension.
        map.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._20sdp))

        // mapZoom holds a style resource id, the value stored by confirmDefaultMapStyle.
        applyMapStyle(mViewModel.mapZoom)
        onLocationPermissionGranted()
        setupClusterManager()
        // Must run after setupClusterManager, because the observer uses clusterManager.
        observeMapItems()
    }

    @SuppressLint("MissingPermission")
    override fun onLocationPermissionGranted() {
        if (mViewModel.isMapEnabled) {
            binding.fabSix.visibility = View.VISIBLE
            binding.fabSeven.visibility = View.VISIBLE
            try {
                val hasPermission = mViewModel.hasLocationPermission(requireContext())
                // binding.fabSeven is shown only while the permission is missing.
                if (hasPermission) binding.fabSeven.hide()
                else binding.fabSeven.show()
                // The location layer is turned on only when the presenter reports the permission,
                // which is why the lint warning is suppressed.
                map?.isMyLocationEnabled = hasPermission
                setupMyLocationButton()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                binding.fabSeven.visibility = View.GONE
                binding.fabSix.visibility = View.GONE
                map?.isMyLocationEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMemoryListClicked() {
        // This order must match R.array.map_styles, because `which` indexes both arrays.
        val keys = arrayOf(
            R.raw.style_map_a_normal,
            R.raw.style_map_aqua,
            R.raw.style_map_aubergine,
            R.raw.style_map_black_white_green,
            R.raw.style_map_blue_white,
            R.raw.style_map_bluish,
            R.raw.style_map_custom_1,
            R.raw.style_map_custom_2,
            R.raw.style_map_dark,
            R.raw.style_map_light_blue,
            R.raw.style_map_night,
            R.raw.style_map_retro,
            R.raw.style_map_silver
        )
        val builder = ThemedAlertBuilder(requireContext())
        builder.setTitle(getString(R.string.map_style))
        builder.setSingleChoiceItems(
            resources.getStringArray(R.array.map_styles), keys.indexOf(mapStyle)
        ) { dialog, which ->
            applyMapStyle(keys[which])
            confirmDefaultMapStyle(keys[which])
            dialog.dismiss()
        }
        builder.setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onCurrentLocationClicked() {
        // Shows or hides the options group; fabTwo grows and shows a close icon while the group is
        // open.
        if (binding.groupMapOptions.visibility == View.VISIBLE) {
            binding.fabTwo.setImageResource(R.drawable.ic_more_horizontal_white)
            binding.groupMapOptions.visibility = View.GONE
            binding.fabTwo.size = FloatingActionButton.SIZE_MINI
        } else {
            binding.fabTwo.size = FloatingActionButton.SIZE_NORMAL
            binding.groupMapOptions.visibility = View.VISIBLE
            binding.fabTwo.setImageResource(R.drawable.ic_map_options_close_white)
        }
    }

    private fun zoomToItems(items: List<MapItem>) {
        // Returns early because LatLngBounds.Builder.build throws when no point was included.
        if (items.isEmpty()) return
        val builder = LatLngBounds.builder()
        for (item in items) {
            builder.include(item.position)
        }
        try {
            val bounds = builder.build()
            // Keeps 100 px between the outermost markers and the edges; failures are ignored and
            // the camera stays where it is.
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (ignored: Exception) {
        }
    }

    private fun applyMapStyle(id: Int) {
        try {
            // With a null map, success is null and the !! throws into the catch, so mapStyle stays
            // unchanged.
            val success = map?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, id)
            )
            // mapStyle changes only when the map accepted the style.
            if (success!!) mapStyle = id
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun observeMapItems() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        mViewModel.getMapItems().observe(viewLifecycleOwner, Observer { items ->
            try {
                mapItems = items
                // Clears and re-adds the whole set so removed items disappear, and cluster()
                // redraws the markers.
                clusterManager.clearItems()
                clusterManager.addItems(items)
                clusterManager.cluster()
                if (firstLoad) {
                    firstLoad = false
                    // Waits 2.5 s before fitting the camera to the first batch of items.
                    Handler().postDelayed({
                        zoomToItems(items)
                    }, 2500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private fun setupClusterManager() {
        try {
            // The map's camera-idle, marker-click and info-window-click events are routed to this
            // manager below, which does the clustering and dispatches to this fragment's
            // listeners.
            clusterManager = ClusterManager(requireContext(), map)
            val renderer = MapClusterRenderer(requireContext(), map!!, clusterManager)
            clusterManager.setOnClusterItemInfoWindowClickListener(this)
            clusterManager.setOnClusterClickListener(this)
            clusterManager.renderer = renderer
            map?.setOnCameraIdleListener(clusterManager)
            map?.setOnMarkerClickListener(clusterManager)
            map?.setOnInfoWindowClickListener(clusterManager)
            map?.setOnMapLongClickListener {
                showCreateMemoryDialog(it)
            }
            map?.uiSettings?.isMapToolbarEnabled = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClusterClick(cluster: Cluster<MapItem>): Boolean {
        val zoom = map?.cameraPosition?.zoom
        // Below zoom 12 the camera zooms into the cluster's items; at 12 or more they are listed.
        // For example, zoom 10 zooms in and zoom 14 opens the list.
        if (zoom != null && 12f > zoom) {
            zoomToItems(cluster.items.toList())
        } else {
            showClusterMemories(cluster.items.toList())
        }
        // Returning true consumes the click, so the map does not also run its default marker
        // handling.
        return true
    }

    private fun showCreateMemoryDialog(position: LatLng?) {
        if (position == null) return
        val builder = ThemedAlertBuilder(requireContext())
        builder.setMessage(getString(R.string.create_memory_at_this_location))
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
            // Sends latitude, longitude and the current time in millis as "id", then finishes the
            // host activity.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent("ACTION_CREATE_MEMORY_WITH_LOCATION").apply {
                    putExtra("latitude", position.latitude)
                    putExtra("longitude", position.longitude)
                    putExtra("id", getNowMillis())
                }
            )
            super.getActivity()?.finish()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun onClusterItemInfoWindowClick(item: MapItem) {
        showClusterMemories(listOf(item))
    }

    private fun showClusterMemories(items: List<MapItem>) {
        val memoryIds = items.map { it.memoryId }
        // Picking a memory opens it through the presenter, and showMemories passes the list to
        // PrintDialog.
        val memoryFilter = MapMemoryFilter(requireContext(), object : MemoryListView {
            override fun onMemoryPicked(
                position: Int,
                memory: MemoryItem,
                memoriesList: List<MemoryItem>
            ) {
                mViewModel.openMemory(requireContext(), position, memory, memoriesList)
            }

            override fun showMemories(memories: List<MemoryItem>) {
                (PrintDialog.Companion).print(requireContext(), memories, false, false)
            }

        })
        memoryFilter.bind()
        val memories = mViewModel.getMemoriesByIds(memoryIds)
        // Stops the previous list's observer so an older filter no longer receives updates.
        memoriesLiveData?.removeObservers(this)
        memoriesLiveData = memories
        memories.observe(this, Observer { items ->
            memoryFilter.setMemories(items.filter { memoryIds.contains(it.memoryId) }.toList())
        })
    }

    override fun onResume() {
        mapView.onResume()
        super.onResume()
        // Checks permission and visibility again on resume, since the permission may have changed
        // while the fragment was paused.
        onLocationPermissionGranted()
        updateFullscreenIcon()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateFullscreenIcon()
    }

    private fun updateFullscreenIcon() {
        try {
            // The icon shows exit-fullscreen while the toolbar is shown; errors here are ignored.
            binding.fabOne.setImageResource(if (activity.isToolbarShown()) R.drawable.ic_fullscreen_exit_white else R.drawable.ic_fullscreen_white)
        } catch (e: Exception) {
        }
    }

    override fun onFilterClicked() {
        // Shows or hides the activity toolbar, then updates fabOne to match.
        activity.toggleToolbar()
        updateFullscreenIcon()
    }

    // Hides the map's built-in my-location button and forwards binding.fabSix clicks to it
    private fun setupMyLocationButton() {
        try {
            val view = mapView.findViewById<View>(Integer.parseInt("1"))!!
                .parent as View
            val locationButton = view.findViewById<ImageView>(Integer.parseInt("2"))!!

            // The built-in button stays active and is only hidden, and fabSix taps trigger it
            // through callOnClick.
            locationButton.visibility = View.GONE
            binding.fabSix.setOnClickListener {
                locationButton.callOnClick()
            }
        } catch (e: Exception) {
            // Without the built-in button binding.fabSix would do nothing, so it is hidden.
            binding.fabSix.hide()
        }
    }
}
