/*
 * Loads, caches and shows one app open ad. It follows the process foreground through
 * ProcessLifecycleOwner and the visible activity through activity lifecycle callbacks, both
 * registered at construction. On process start, onStart loads an ad if none is cached or the
 * cached one is at least four hours old, then calls showAdIfAvailable. That call goes ahead only
 * if the skip flag is clear, nothing is showing, an activity is held and canRequestAds allows it.
 * Dismissal or a failed show clears the ad and preloads the next one, and failed loads retry every
 * five seconds until release cancels the scope.
 */
package com.ixnetro.memorize.utils.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixnetro.memorize.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AdConsent
import com.ixnetro.memorize.App

class AppOpenAdManager(
    private val application: Application
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Only one ad is cached at a time; it is cleared after dismissal, after a failed show, or when
     * found missing or expired.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before AppOpenAd.load and cleared in both load callbacks or on an exception, so other
     * load requests are dropped while one is in flight.
     */
    private var isLoading = false
    /**
     * Held weakly so this manager, which lives as long as the application, does not keep a
     * finished activity alive.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var isShowingAd = false
    /**
     * 0 means no ad was ever loaded, and isAdExpired then returns true because the current time is
     * far more than four hours past zero.
     */
    private var loadTime: Long = 0L
    private var skipNextAd = false

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others, and the Main
     * dispatcher runs retries and flag resets on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        try {
            Log.d(TAG, "Initializing AppOpenManager")
            // If registration throws, the error is only logged and the instance carries on without
            // callbacks, so currentActivity would never be set.
            application.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            Log.d(TAG, "AppOpenManager initialized successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing AppOpenManager: ${e.message}", e)
        }
    }

    private fun isAdExpired(): Boolean {
        // Four hours is 14,400,000 ms, so an ad loaded at t=1,000 counts as expired from
        // t=14,401,000 on, since the test uses >=.
        return try {
            // An ad is considered expired four hours after loading
            val isExpired = (System.currentTimeMillis() - loadTime) >= (4 * 60 * 60 * 1000L)

            Log.d(TAG, "Ad expired check - loadTime: $loadTime, isExpired: $isExpired")
            isExpired
        } catch (e: Exception) {
            Log.e(TAG, "Error checking ad expiration: ${e.message}", e)
            true // Treat as expired on error
        }
    }


    private fun loadAd() {
        try {
            // Skip if ads can't be requested or a load/show is already in progress
            if (!canRequestAds() || isLoading || isShowingAd) {
                Log.e(TAG, "Ad loading skipped due to state conditions")
                return
            }

            // Marked before the asynchronous load starts, so any call arriving before a callback
            // sees a load in progress.
            isLoading = true
            val adUnitId = application.getString(R.string.app_open)
            Log.w(TAG, "Starting to load app open ad with unit ID: $adUnitId")

            val adRequestParams = AdRequest.Builder().build()

            AppOpenAd.load(
                application,
                adUnitId,
                adRequestParams,
                1,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoading = false
                        Log.e(
                            TAG,
                            "App Open Ad failed to load: message=${loadAdError.message}, code=${loadAdError.code}, domain=${loadAdError.domain}"
                        )
                        // Every failure schedules another attempt, so while ads stay allowed a
                        // load is tried every AD_RETRY_DELAY ms until one succeeds. The chain ends
                        // when loadAd's guard rejects a call, because that path schedules no
                        // retry.
                        retryAdLoad()
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoading = false
                        loadTime = System.currentTimeMillis()
                        Log.d(TAG, "App Open Ad loaded successfully at time: $loadTime")
                    }
                })
        } catch (e: Exception) {
            isLoading = false
            Log.e(TAG, "Error loading ad: ${e.message}", e)
            retryAdLoad()
        }
    }

    private fun resetAdState() {
        appOpenAd = null
        isShowingAd = false
    }

    private fun retryAdLoad() {
        coroutineScope.launch {
            delay(AD_RETRY_DELAY)
            // Checked again after the delay, because onStart or a dismissal may have started a
            // load or a show in the meantime.
            if (!isLoading && !isShowingAd) {
                loadAd()
            }
        }
    }

    private fun showAd() {
        // Only installs callbacks, and the caller must call show afterwards. With no cached ad,
        // nothing is installed.
        appOpenAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed")
                    resetAdState()
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG, "Ad failed to show: error=${adError.message}")
                    resetAdState()
                    loadAd()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content successfully")
                    isShowingAd = true
                }
            }
        }
    }

    private fun canRequestAds(): Boolean {
        // If the premium lookup throws, ads are not requested. If the consent lookup throws,
        // consent counts as granted and the premium check alone decides.
        val canShowAds = runCatching { !App.isPremium(application) }.getOrDefault(false)
        val isUserConsentForAdsGranted =
            runCatching { AdConsent.isGranted() }.getOrDefault(true)
        // Returns true when ads are enabled and consent is granted.
        return canShowAds && isUserConsentForAdsGranted
    }

    private fun shouldShowAd(): Boolean {

        // Skip once after external app usage, then reset the flag shortly after
        if (skipNextAd) {
            Log.d(TAG, "Skipping ad due to external app usage")
            // The flag is cleared one second later, not here, so every check within that second
            // also returns false and launches its own reset. For example, checks at 0 ms and 400
            // ms both skip, while a check at 1,100 ms can show.
            coroutineScope.launch {
                delay(1000)
                skipNextAd = false
                Log.d(TAG, "Auto-reset skipNextAd flag after shouldShowAd check")
            }
            return false
        }

        // Check if we can show ads, are not already showing, and have an activity
        if (!isShowingAd && currentActivity?.get() != null && canRequestAds()) {
            return true
        }
        Log.e(TAG, "Ad show skipped due to state conditions")
        return false
    }


    // Add method to skip next ad
    fun skipNextAd() {
        skipNextAd = true
    }

    // Lifecycle callbacks
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "Activity created: ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "Activity destroyed: ${activity.javaClass.simpleName}")
        // Drop the reference only if it's the current activity
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "Activity paused: ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "Activity resumed: ${activity.javaClass.simpleName}")
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "Activity save instance state: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "Activity started: ${activity.javaClass.simpleName}")
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "Activity stopped: ${activity.javaClass.simpleName}")
    }

    override fun onStart(owner: LifecycleOwner) {
        try {
            // If we can't even request ads, return immediately
            if (!canRequestAds()) return
            coroutineScope.launch {
                withContext(Dispatchers.Main) {
                    // Load new ad if needed
                    if ((appOpenAd == null || isAdExpired()) && !isLoading) {
                        Log.d(TAG, "Triggering ad load from onStart")
                        // loadAd completes asynchronously, so on a fresh load showAdIfAvailable
                        // finds no ad. Its own loadAd call then returns at once because isLoading
                        // is set, and nothing here shows the ad once it arrives.
                        loadAd()
                    }

                    // Show ad if available and allowed
                    showAdIfAvailable()
                }
            }
        } catch (e: Exception) {
            // Catch and log any unexpected errors but don't crash
            Log.e(TAG, "Error in onStart: ${e.message}", e)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun release() {
        try {
            Log.d(TAG, "Starting cleanup")
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            application.unregisterActivityLifecycleCallbacks(this)
            // Cancels pending retries and skip-flag resets, and any later launch on this scope
            // does not run.
            coroutineScope.cancel()
            resetAdState()
            currentActivity = null
            isLoading = false
            loadTime = 0L
            Log.d(TAG, "Cleanup completed")
        } catch (e: Exception) {
            Log.e(TAG, "Error during cleanup: ${e.message}", e)
        }
    }

    fun showAdIfAvailable() {
        try {
            // First, quickly check if we should show an ad at all
            if (!shouldShowAd()) return
            // Early return if no activity
            val activity = currentActivity?.get() ?: return

            // For existing ads, check expiration and show if valid
            if (appOpenAd != null && !isAdExpired()) {
                Log.d(TAG, "Preparing to show ad")
                showAd() // Set callback
                appOpenAd?.show(activity) // Show ad
                Log.d(TAG, "Ad show command executed")
                return
            }

            // If we get here, we need to load a new ad
            Log.d(TAG, "No ad available or ad expired, triggering new load")
            // Also reached when no ad was ever loaded. loadAd returns at once if a load is already
            // in progress.
            appOpenAd = null // Clear expired ad
            loadAd()

        } catch (e: Exception) {
            Log.e(TAG, "Error showing ad: ${e.message}", e)
            // In case of error, reset state and try loading again if possible
            resetAdState()
            loadAd()
        }
    }


    companion object {
        private const val TAG = "AppOpenManager"
        /**
         * Milliseconds between a failed load and the next attempt.
         */
        private const val AD_RETRY_DELAY = 5000L
    }
}
