/*
 * Displays a memory item as HTML in a WebView, with a static map card on top of the text and a
 * search box that filters the page. The presenter loads and converts the text and calls
 * showMemoryItem, which loads the HTML into the WebView. When a map is shown, that HTML starts
 * with line breaks so the text sits below the map layout added as the WebView's first child.
 * Typing in the search box is debounced through handler and searchRunnable, which pass the query
 * to convertAndShow; an empty box shows the text unfiltered. A JavaScript interface named "image"
 * opens tapped images in a viewer and records the tap time so a double tap on an image does not
 * open the editor.
 */
package app.memorydetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.cardview.widget.CardView

import app.base.BindingFragment
import app.databinding.NoteEditorBinding
import app.ext.hideKeyboard
import app.ext.isGooglePlayAvailable
import app.ext.isVisible
import app.ext.setGone
import app.ext.setVisible
import app.util.IntentKeys
import app.viewer.ImageViewerDialog

import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.read.MemoryActivity
import com.ixnetro.memorize.views.theme.AppView
import com.ixnetro.memorize.views.theme.DefaultColorImageView
import com.ixnetro.memorize.views.theme.MemorizeEditText
import com.ixnetro.memorize.views.theme.MemorizeWebView
import com.ixnetro.memorize.views.theme.ThemeColorTextView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import org.parceler.Parcels.unwrap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions

class ReadFragment : BindingFragment<NoteEditorBinding, MemoryDetailPresenter>(), MemoryDetailMvpView {

    @Inject
    lateinit var mViewModel: MemoryDetailPresenter

    override fun getLayoutId(): Int = R.layout.fragment_read
    override fun getItemsPerRow(): Int = 4
    /**
     * Time of the latest non-empty, accepted search input; searchRunnable compares against it.
     */
    private var lastSearchTime: Long = 0
    var searchDelay: Long = 1000
    private var mapView: MapView? = null
    private var mapCard : CardView? = null
    private var stubView : View? = null
    private var mapLayout : View? = null
    /**
     * Evaluated once, on first use, so a later change to the presenter's setting or to Play
     * services availability is not picked up while this fragment lives.
     */
    private val mapAvailable: Boolean by lazy {
        mViewModel.canReadViewMap() && requireContext().applicationContext.isGooglePlayAvailable
    }

    override fun createViewModel(): MemoryDetailPresenter = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the fragment to the presenter before onViewCreated calls loadMemoryText.
        mViewModel.setPayload(this)
        // setMemoryItem can replace this item later.
        memoryItem = unwrap(arguments?.getParcelable(IntentKeys.getMemoryKey()))
        // The host must be MemoryActivity; any other host makes this cast throw.
        activity = listener as MemoryActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map must be inflated first, because setupWebView ends with attachMapView, which adds
        // mapLayout to the WebView; the text is loaded only after the WebView has its font size
        // and JavaScript interface.
        initMapView(savedInstanceState)
        setupWebView(view.findViewById(R.id.webView))
        mViewModel.loadMemoryText(memoryItem)
        setupListeners()
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        if (mapAvailable) {
            // Destroys the MapView of an earlier view before a new layout replaces it, so two map
            // instances are not left alive.
            mapView?.onDestroy()
            mapLayout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_read_view_map, null)
            mapView = mapLayout?.findViewById(R.id.mapView)
            mapCard = mapLayout?.findViewById(R.id.mapCard)
            stubView = mapLayout?.findViewById(R.id.stubView)
            // MapView needs its own onCreate with the saved state; later lifecycle calls are
            // forwarded from this fragment's callbacks.
            mapView?.onCreate(savedInstanceState)
        }
    }

    private fun attachMapView(webView: WebView?) {
        // Same condition as in showMemoryItem, so the map is only added when the page also starts
        // with space for it.
        if (memoryItem.isLocationAvailable && mapAvailable) {
            mapCard?.setVisible()
            mapView?.getMapAsync {googleMap ->
                val latLng = LatLng(memoryItem.latitude!!, memoryItem.longitude!!)
                val markerOptions = MarkerOptions().position(latLng)
                googleMap.addMarker(markerOptions.title(memoryItem.address))
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                googleMap.uiSettings.isMapToolbarEnabled = false
                // Toolbar and gestures are off so the map stays a fixed preview; taps go to
                // stubView instead.
                googleMap.uiSettings.setAllGesturesEnabled(false)
            }
            stubView?.setOnClickListener {
                // For latitude 48.1, longitude 11.5 and metadata Home this gives
                // geo:48.1,11.5?q=48.1,11.5(Home).
                val uriString = ("geo:${memoryItem.latitude},${memoryItem.longitude}?q=${memoryItem.latitude}," +
                    "${memoryItem.longitude}(${memoryItem.locationMetadata})")
                try {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)), "${getString(
                        R.string.view_on_map)}"))
                } catch(e: Exception) {
                    // Any exception from starting the chooser ends in this toast.
                    Toast.makeText(requireContext(), (getString(R.string.invalid_url)), Toast.LENGTH_LONG).show()
                }
            }
            // Index 0 places the map before the WebView's other children.
            webView?.addView(mapLayout, 0)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<MemorizeEditText>(R.id.etSearch)!!.addTextChangedListener(
          object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {
                  // If the text holds any of ! [ ] ( ) or ., those characters are stripped and the
                  // text is set again. That re-enters this watcher with clean text, which takes
                  // the else branch; for example a.b! becomes ab.
                  if (s?.contains("!") == true || s?.contains("[") == true || s?.contains("]") == true ||
                          s?.contains("(") == true || s?.contains(")") == true || s?.contains(".") == true) {
                      // Remove the characters that are not accepted in the search text
                      (s.toString()
                              .replace("!".toRegex(), "")
                              .replace("\\[".toRegex(), "")
                              .replace("]".toRegex(), "")
                              .replace("\\(".toRegex(), "")
                              .replace("\\)".toRegex(), "")
                              .replace("\\.".toRegex(), "")).run {
                          requireView().findViewById<MemorizeEditText>(R.id.etSearch)!!.setText(this)
                      }
                  } else {
                      // onTextChanged has already removed any pending search, so only the runnable
                      // posted here for the newest text stays queued.
                      if (s != null && s.isNotEmpty()) {
                          setLastSearchTime(System.currentTimeMillis())
                          handler.postDelayed(searchRunnable, searchDelay)
                      } else {
                          // An empty box reloads the text without a query right away, with no
                          // delay.
                          mViewModel.convertAndShow(memoryItem, null)
                      }
                      // The match count is blanked whenever the field is empty.
                      view?.findViewById<MemorizeEditText>(R.id.etSearch)
                              ?.takeIf { it.text?.isEmpty() ?: false }?.run {
                          view?.findViewById<ThemeColorTextView>(R.id.tvCount)?.text = ""
                      }
                  }

              }

              override fun beforeTextChanged(
                  s: CharSequence?,
                  start: Int,
                  count: Int,
                  after: Int
              ) {
              }

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                  // Runs on each edit, including the setText above, so a search is never run for
                  // text that is being replaced.
                  handler.removeCallbacks(searchRunnable)
              }

          })
        requireView().findViewById<DefaultColorImageView>(R.id.ivClose)!!
          .setOnClickListener {
              clearSearch()
          }
    }

    private lateinit var memoryItem: MemoryItem
    private var lastClickTime: Long = 0
    private lateinit var activity: MemoryActivity

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so
     * searchRunnable runs on that thread.
     */
    var handler = Handler()
    private val searchRunnable = Runnable {
        // With searchDelay 1000 and lastSearchTime 10000, a run at about 11000 passes because
        // 11000 > 10500; if a newer keystroke set lastSearchTime to 10800, the check 11000 > 11300
        // fails and nothing is searched.
        if (System.currentTimeMillis() > lastSearchTime + searchDelay - 500) {
            view?.findViewById<MemorizeEditText>(R.id.etSearch)?.let {
                mViewModel.convertAndShow(memoryItem, it.text.toString())
            }
        }
    }

    private fun setupWebView(webView: WebView?) {
        // Methods of a JavaScript interface are called on a WebView thread, not the UI thread, so
        // each dialog is shown through runOnUiThread.
        webView?.addJavascriptInterface(object {
            @JavascriptInterface
            fun performClick(path: String) {

                // Stamped before anything else so onDoubleTap can ignore a double tap that began
                // as an image click.
                lastClickTime = SystemClock.elapsedRealtime()

                if (!(path.contains("file://") || path.contains("data") || path.contains(activity.packageName)))
                    activity.runOnUiThread { openSingleImage(path) }
                else
                    mViewModel.extractUrls(memoryItem.text).run {
                        val index = indexOf(path.replace("file://", ""))
                        activity.runOnUiThread {
                            openImages(this, index)
                        }
                    }
            }

            private fun openImages(items: List<String>, position: Int) {
                ImageViewerDialog(activity, items, position, null, null).also {
                    it.show()
                }
            }

            private fun openSingleImage(path: String) {
                mutableListOf(path).also { images ->
                    ImageViewerDialog(activity, images, 0, null, null).also { dialog ->
                        dialog.show()
                    }
                }
            }
        }, "image")

        // The detector only watches events, and onTouch returns false, so the WebView still
        // scrolls and handles its own taps.
        webView?.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector: GestureDetector = GestureDetector(activity,
              object : GestureDetector.SimpleOnGestureListener() {

                  override fun onSingleTapConfirmed(e: MotionEvent) = false
                  override fun onSingleTapUp(e: MotionEvent) = false

                  override fun onDoubleTap(e: MotionEvent): Boolean {
                      // The editor opens only if no image was clicked in the last second and the
                      // activity's actions are showing.
                      // Only with the "Double tap to edit" setting on.
                      if (mViewModel.dataManager.isDoubleTapToEdit && SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                          if (activity.isActionsVisible)
                              activity.openEditor(memoryItem)
                      }
                      return super.onDoubleTap(e)
                  }
              })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return false
            }
        })

        webView?.settings?.run {
            // The font size comes from the presenter and applies to text without an explicit size.
            this.setDefaultFontSize(mViewModel.fontSize)
        }

        attachMapView(webView)
    }

    fun clearSearch() {
        view?.findViewById<FrameLayout>(R.id.flSearch)?.setGone()
        view?.findViewById<AppView>(R.id.divider)?.setGone()
        // Clearing the text runs the watcher's empty branch, which reloads the unfiltered text and
        // blanks the count.
        view?.findViewById<MemorizeEditText>(R.id.etSearch)?.setText("")
        // Posting waits until the hidden layout has been processed before the keyboard is closed.
        requireView().findViewById<FrameLayout>(R.id.flSearch)!!.post {
            view?.findViewById<MemorizeEditText>(R.id.etSearch)?.run {
                hideKeyboard(this, requireContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // MapView needs every lifecycle call forwarded to it; here and below each call is passed
        // on after super.
        mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // A search field that still has text, such as restored text, reopens the search bar on
        // resume.
        requireView().findViewById<MemorizeEditText>(R.id.etSearch)!!.text?.takeIf {
            it.isNotEmpty()
        }?.run {
            openSearch()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * requireView throws if called before the view exists or after it is gone.
     */
    fun isSearchVisible(): Boolean = requireView().findViewById<FrameLayout>(R.id.flSearch)!!.isVisible()

    fun setLastSearchTime(time: Long) {
        this.lastSearchTime = time
    }

    fun openSearch() {
        view?.findViewById<FrameLayout>(R.id.flSearch)?.setVisible()
        view?.findViewById<AppView>(R.id.divider)?.setVisible()
        // Focus is requested in a post so the field has been made visible and laid out first.
        requireView().findViewById<FrameLayout>(R.id.flSearch)!!.post {
            view?.findViewById<MemorizeEditText>(R.id.etSearch)?.run {
                requestFocus()
            }
        }
    }

    companion object {

        fun newInstance(): ReadFragment {
            return ReadFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }

    fun setMemoryItem(item: MemoryItem) {
        memoryItem = item
        // Reloading goes through the presenter, which later calls showMemoryItem.
        mViewModel.loadMemoryText(memoryItem)
    }

    override fun showMemoryItem(item: MemoryItem) {
        val deviceType = resources.getInteger(R.integer.deviceType)
        lateinit var memoryText: String
        if (!mViewModel.isUploadPending)
            memoryText = item.readViewConvertedText
        else
            memoryText = item.readViewConvertedText.replace("<img class=\"lazy\" data-src=\"/", mViewModel.buildImageTag(
              deviceType), true)

        var mapAttachmentLines: String = ""
        if (memoryItem.isLocationAvailable && mapAvailable) {
            mapAttachmentLines = mViewModel.buildLineBreaks(deviceType)
        }

        // The asset base URL lets relative references in the HTML resolve against the app's
        // bundled assets.
        view?.findViewById<MemorizeWebView>(R.id.webView)?.loadDataWithBaseURL(
                "file:///android_asset/",
                mapAttachmentLines + memoryText, "text/html", "UTF-8", null)
        view?.findViewById<ThemeColorTextView>(R.id.tvCount)?.text = item.searchCount.toString()
        // The count just set is blanked again when the search field is empty, so it only shows
        // during a search.
        view?.findViewById<MemorizeEditText>(R.id.etSearch)?.takeIf {
            it.text?.isEmpty() ?: false
        }?.run {
            view?.findViewById<ThemeColorTextView>(R.id.tvCount)?.text = ""
        }
    }
}
