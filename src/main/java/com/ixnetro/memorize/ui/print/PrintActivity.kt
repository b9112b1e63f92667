/*
 * Shows a list of memories as an HTML page in a WebView and sends that page to the system print
 * service. The memories are stored in the companion by setMemories before the activity starts;
 * onCreate sorts them by creation date and passes them to the presenter with four flags read from
 * the intent. The presenter's HTML comes back through showMessage, and the loading indicator is
 * hidden when the page finishes. Calling close starts the print job, with a confirmation dialog
 * first for large lists.
 */
package com.ixnetro.memorize.ui.print

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.views.theme.AppToolbar
import com.google.android.gms.ads.AdView
import app.base.BaseBindingActivity
import app.databinding.PrintBaseBinding
import app.dialog.ThemedAlertBuilder
import app.export.CustomTabLauncher
import app.ext.AdViewKt
import app.ui.print.PrintPresenter
import app.ui.print.PrintView
import java.util.Comparator

class PrintActivity : BaseBindingActivity<PrintBaseBinding, PrintPresenter>(), PrintView {

    /**
     * Must be assigned before onCreate runs, since createViewModel and onCreate both read it;
     * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: PrintPresenter

    /**
     * Set from the intent in onCreate and read later by printWebView to choose the print job name.
     */
    private var categoryPrinting = false

    override fun createViewModel(): PrintPresenter = mViewModel

    /**
     * Renders the given text as an HTML page; the asset base URL lets relative paths in that HTML
     * resolve against the app's bundled assets.
     */
    override fun showMessage(s: CharSequence) {
        val view = getCachedView<WebView>(R.id.webViewPrint)
        view!!.loadDataWithBaseURL(
            "file:///android_asset/",
            s.toString(),
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun setUp() {
        setSupportActionBar(getCachedView<AppToolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * onCreate calls this before printMemories, so the client and script bridge are in place
     * before any HTML arrives.
     */
    private fun configureWebView(webView: WebView?) {
        with(webView!!.settings) {
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            @Suppress("DEPRECATION")
            allowFileAccess = true
        }
        // Looks up the WebView by id rather than using the parameter, so it reaches the same view
        // only because onCreate passes that cached view.
        applyWebSettings()
        // If hardware layering fails, the exception is dropped and the view keeps its default
        // layer type.
        try {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } catch (ignored: Exception) {
        }
        // Every navigation request is handed to CustomTabLauncher and returns true, so the WebView
        // itself always stays on the printable page.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                try {
                    mViewModel.hideLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val link = request?.url.toString()
                CustomTabLauncher.companion.openLink(this@PrintActivity, link)
                return true
            }
            // Older overload with a plain string; a null link opens nothing but is still reported
            // as handled.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, link: String?): Boolean {
                link?.let {
                    CustomTabLauncher.companion.openLink(this@PrintActivity, it)
                }
                return true
            }
        }
        // Page scripts can reach this object as "image"; that works only because JavaScript is
        // enabled above.
        webView.addJavascriptInterface(ImageJsBridge(), "image")
    }

    private fun applyWebSettings() {
        try {
            with(getCachedView<WebView>(R.id.webViewPrint)!!) {
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                // A scale of 0 leaves the starting zoom to the WebView, which with overview mode
                // and a wide viewport fits the page to the screen width.
                setInitialScale(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ImageJsBridge {
        @JavascriptInterface
        fun performClick(strName: String) {

        }

    }

    /**
     * Reapplies the viewport settings each time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        applyWebSettings()
    }

    override fun context(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setPayload(this)
        AdViewKt.loadAd(getCachedView<AdView>(R.id.adView))

        val startMemoryNewcategory =
            intent.getBooleanExtra("EXTRA_START_MEMORY_NEW_PAGE", false)
        val resizePhotos = intent.getBooleanExtra("EXTRA_RESIZE_PHOTOS", true)
        val includeEmpty = intent.getBooleanExtra("EXTRA_INCLUDE_EMPTY", false)
        categoryPrinting = intent.getBooleanExtra("EXTRA_CATEGORY_PRINTING", false)

        configureWebView(getCachedView<WebView>(R.id.webViewPrint))
        // The sort happens in place on the list held by the companion, which is the same list the
        // caller passed to setMemories, so the caller's list gets reordered too.
        if (pendingMemories.size > 1)
            pendingMemories.sortWith(CreatedDateComparator())
        mViewModel.printMemories(
            startMemoryNewcategory,
            resizePhotos,
            includeEmpty,
            categoryPrinting,
            pendingMemories
        )
    }

    /**
     * Sorts oldest first; compareValues ranks a null createdDate below any other value, so undated
     * memories come first.
     */
    private class CreatedDateComparator : Comparator<MemoryItem> {

        override fun compare(
            memory: MemoryItem,
            otherMemory: MemoryItem
        ): Int {
            return compareValues(memory.createdDate, otherMemory.createdDate)
        }
    }

    /**
     * Names the job after the app, or for category printing "<category> - <app name>", and submits
     * it with the suffix " Document". If the view is missing, a retry toast is shown instead.
     */
    private fun printWebView() {
        val printManager =
            getSystemService(Context.PRINT_SERVICE) as PrintManager

        val webView = getCachedView<WebView>(R.id.webViewPrint)
        if (webView == null) {
            showToast(getString(R.string.try_again))
            return
        }
        var newname = getString(R.string.app_name)
        if (categoryPrinting)
            newname = "${mViewModel.resolveCategoryName(pendingMemories)} - ${getString(R.string.app_name)}"
        val printAdapter = webView.createPrintDocumentAdapter(newname)
        // Create a print job with name and adapter instance
        printManager.print(
            "$newname Document",
            printAdapter,
            PrintAttributes.Builder().build()
        )

    }

    /**
     * Closes the dialog before the print UI opens.
     */
    private fun onPrintConfirmed(di: DialogInterface) {
        di.dismiss()
        printWebView()
    }

    /**
     * Lists with 19 or fewer memories print at once; with 20 or more, printing waits until the
     * user presses OK on the slow-printing warning.
     */
    override fun close() {
        if (pendingMemories.size < 20)
            printWebView()
        else
            ThemedAlertBuilder(this)
                .setMessage(getString(R.string.printing_takes_time))
                .setPositiveButton(R.string.ok) { di, _ -> onPrintConfirmed(di) }
                .show()
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_print

    /**
     * Stores the findViewById result for each id, including null, so the lookup runs at most once
     * per id for this activity instance.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> getCachedView(id: Int): T? =
        viewCache.getOrPut(id) { findViewById<View?>(id) } as T?

    companion object PrintCompanion {

        // Lives in the companion, so it outlives any single activity instance and keeps the exact
        // list reference it was given.
        private var pendingMemories: MutableList<MemoryItem> = mutableListOf()

        private fun setPendingMemories(value: MutableList<MemoryItem>) {
            pendingMemories = value
        }

        // Call this before starting the activity; it replaces the stored reference without copying
        // the list.
        fun setMemories(memories: MutableList<MemoryItem>) {
            setPendingMemories(memories)
        }
    }
}
