/*
 * Lets the user choose a place by panning a map; whenever the camera stops, the map's center is
 * handed to the presenter, which answers with setLocation or showError. setLocation stores the
 * choice and shows it, and showLocationSearch returns it as JSON in the activity result. MapView
 * lifecycle calls are forwarded from the activity's own callbacks. On each resume the permission
 * state is re-applied and a single location fix moves the camera to the user.
 */
package com.ixnetro.memorize.ui.locationpicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseBindingActivity
import app.databinding.LocationBaseBinding
import app.ext.AdViewKt
import app.ext.toJson
import app.location2.LocationUpdater
import app.locationpicker.LocationPickerPresenter
import app.locationpicker.LocationPickerView
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.activity_location_picker.*

class LocationPickerActivity : BaseBindingActivity<LocationBaseBinding, LocationPickerPresenter>(),
    LocationPickerView, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    // Returned by createViewModel and used from onCreate on; as a lateinit, reading it before
    // assignment throws UninitializedPropertyAccessException.
    lateinit var mViewModel: LocationPickerPresenter

    // Null until the getMapAsync callback delivers the map, so every earlier call through ?. does
    // nothing.
    private var map: GoogleMap? = null
    private var myLocationButton: ImageView? = null

    // Set only by setLocation; getLocation force-unwraps it and throws until a location has been
    // resolved.
    private var selectedLocation: Location? = null

    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_location_picker

    override fun createViewModel(): LocationPickerPresenter {
        return mViewModel
    }

    override fun setUp() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel.setPayload(this)
        AdViewKt.loadAd(adView)
        // MapView must receive savedInstanceState before the map is requested, and listeners are
        // attached only once the map exists.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync {
            map = it
            attachMapListeners()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Permission may have changed while paused, so it is re-checked before a fresh location
        // request starts.
        onPermissionGranted()
        requestLocationUpdates()
    }

    @SuppressLint("SetTextI18n")
    override fun setLocation(it: Location) {
        selectedLocation = it
        locationLatLngProgress.visibility = View.GONE

        groupAddressInfo?.visibility = View.VISIBLE
        // Each coordinate is cut to 10 characters, counting the sign and the dot, e.g.
        // 37.422065883 becomes "37.4220658" and -122.0840897 becomes "-122.08408".
        viewDataBinding.tvAddress.text = "${it.latitude.toString().take(10)}, ${it.longitude.toString()
            .take(10)} \n${it.placeAndAddress}"
    }

    override fun showError() {
        locationLatLngProgress.visibility = View.GONE
        groupAddressInfo?.visibility = View.GONE
    }

    override fun onCameraMove() {
        // Hides the previous address while panning; it returns only after the next resolve
        // succeeds.
        groupAddressInfo?.visibility = View.GONE
    }

    override fun getLocation(): Location = selectedLocation!!

    override fun getActivity(): Activity = this

    override fun showLocationSearch() {
        val intent = Intent().apply {
            // The caller reads the result under the "location" key; a null selection puts a null
            // extra.
            putExtra("location", selectedLocation?.toJson())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPermissionGranted() {
        try {
            val hasPermission = mViewModel.hasLocationPermission(this)
            if (hasPermission) locationPermissionFab.hide() else locationPermissionFab.show()
            map?.isMyLocationEnabled = hasPermission
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        setupMyLocationButton()
    }

    // Looks up the location under the center of the map.
    override fun onCameraIdle() {
        val position = map?.cameraPosition
        // Stops here if the map is not ready yet.
        val latLng = position?.target ?: return
        locationLatLngProgress.visibility = View.VISIBLE
        mViewModel.resolveLocation(this, latLng)
    }

    private fun requestLocationUpdates() {
        // The updater is not stored; every resume creates a new one, which stops itself after its
        // first fix and centers the camera at zoom level 18.
        object : LocationUpdater(this, 100) {
            override fun onConnected(data: Bundle?) {
                startLocationUpdates()
            }

            override fun onLocationChanged(location: android.location.Location) {
                super.onLocationChanged(location)
                stopLocationUpdates()
                map?.let {
                    val latLng = LatLng(location.latitude, location.longitude)
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
                    it.moveCamera(cameraUpdate)
                }
            }
        }
    }

    private fun attachMapListeners() {
        if (map == null) return
        // Applies the my-location layer state now that a map exists, before the camera listeners
        // begin resolving.
        onPermissionGranted()
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveListener(this)
    }

    // Hides the map's built-in my-location button and forwards the FAB's clicks to it.
    private fun setupMyLocationButton() {
        try {
            @Suppress("MagicNumber")
            myLocationButton = (mapView.findViewById<View>(1)!!.parent as View).findViewById(2)
            myLocationButton?.visibility = View.GONE
            myLocationWithFabCenterRange.setOnClickListener { onMyLocationClick() }
            myLocationWithFabCenterRange.show()
        } catch (e: Exception) {
            myLocationWithFabCenterRange.hide()
        }
    }

    private fun onMyLocationClick() {
        myLocationButton?.callOnClick()
    }

}
