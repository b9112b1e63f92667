/*
 * Handles process startup and foregrounding. onCreate runs AppInitializer, registers this object
 * for process lifecycle events, injects dependencies through Dagger and creates a ConsentManager.
 * Each ON_START asks for consent until the consent callback has fired once. That callback sets
 * consentGathered and initializes Mobile Ads, and only when the SDK reports back is an
 * AppOpenAdManager built. Until then appOpenAdManager is null and every call through it does
 * nothing. The companion gives static helpers that reach the injected DataManager, the consent
 * manager or the ad manager from any Context.
 */
package com.ixnetro.memorize

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixnetro.memorize.utils.ads.AppOpenAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import consent.AppInitializer
import consent.ConsentManager
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import di.DaggerAppComponent
import javax.inject.Inject
import storage.DataManager
import tasks.ForegroundTasks

class MemorizeApplication : Application(), HasActivityInjector, LifecycleObserver {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject lateinit var dataManager: DataManager

    /**
     * Null until Mobile Ads initialization completes and again after cleanupResources, which is
     * why every use goes through a safe call.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    private lateinit var consentManager: ConsentManager
    /**
     * Stays false until the ConsentManager callback runs, so every foreground before that starts
     * another gatherConsent call.
     */
    private var consentGathered = false

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "Application onCreate")

        // Initialize core components
        AppInitializer.initialize(this)

        // Initialize app lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Initialize dependency injection
        DaggerAppComponent.builder().application(this).build().inject(this)
        // Set only after injection, so getContext throws UninitializedPropertyAccessException if
        // called before this point.
        context = this

        // Initialize consent management
        consentManager = ConsentManager(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        cleanupResources()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.d(TAG, "App foregrounded, checking consent initialization")
        if (!consentGathered) {
            Log.d(TAG, "Initializing consent on first foreground")
            initializeConsent()
        }
        // AppOpenAdManager also registers for ON_START itself and runs its own load-and-show from
        // onStart, in addition to the showAdIfAvailable call below.
        ForegroundTasks(applicationContext).run()
        appOpenAdManager?.showAdIfAvailable()
    }

    private fun initializeConsent() {
        Log.d(TAG, "Starting consent initialization")
        consentManager.gatherConsent { onConsentGathered() }
    }

    private fun onConsentGathered() {
        Log.d(TAG, "Consent gathered, initializing ads")
        consentGathered = true
        initializeMobileAds()
    }

    private fun initializeMobileAds() {
        Log.d(TAG, "Initializing Mobile Ads")
        MobileAds.initialize(this) { initializationStatus ->
            onMobileAdsInitialized(initializationStatus)
        }
    }

    private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
        Log.d(TAG, "Mobile Ads initialized, setting up app open ad")
        // Constructing the manager registers its activity and process lifecycle callbacks, and
        // release in cleanupResources removes them again.
        appOpenAdManager = AppOpenAdManager(this)
        appOpenAdManager?.showAdIfAvailable()
    }

    private fun cleanupResources() {
        Log.d(TAG, "Cleaning up application resources")
        // Undoes the registration from onCreate and then drops the ad manager. Resetting
        // consentGathered makes the next foreground gather consent again.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        appOpenAdManager?.release()
        appOpenAdManager = null
        consentGathered = false
    }

    companion object {
        private const val TAG = "MemorizeApplication"

        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        fun getContext(): Context {
            return context
        }

        /**
         * Gets the application instance from a context
         */
        private fun getMemorizeApplication(context: Context): MemorizeApplication {
            // Throws ClassCastException if the application object is not a MemorizeApplication,
            // and every helper below depends on this cast.
            return context.applicationContext as MemorizeApplication
        }

        /**
         * Gets the data manager from a context
         */
        fun getDataManager(context: Context): DataManager {
            // dataManager is lateinit and Dagger fills it in onCreate, so this throws if called
            // before injection.
            return getMemorizeApplication(context).dataManager
        }

        /**
         * Checks if ads should be shown
         */
        fun canShowAds(context: Context): Boolean {
            return getDataManager(context).shouldShowAds()
        }

        /**
         * Checks if user is premium
         */
        fun isPremium(context: Context): Boolean {
            return getDataManager(context).isPremium()
        }

        /**
         * Gets the ad count
         */
        fun getAdCount(context: Context): Int {
            return getDataManager(context).getAdCount()
        }

        /**
         * Checks if user is ad-free subscriber
         */
        fun isAdFreeUser(context: Context): Boolean {
            val dataManager = getDataManager(context)
            // isAdFreeUser and isSubscribedUser split premium users on isAdFreeSubscription: for a
            // premium user exactly one of them is true, and for a non-premium user both are false.
            return dataManager.isPremiumUser() && dataManager.isAdFreeSubscription()
        }

        /**
         * Checks if user is regular subscriber
         */
        fun isSubscribedUser(context: Context): Boolean {
            val dataManager = getDataManager(context)
            return dataManager.isPremiumUser() && !dataManager.isAdFreeSubscription()
        }

        /**
         * Checks if user has any type of subscription
         */
        fun isSubscribed(context: Context): Boolean {
            return getDataManager(context).isSubscribed()
        }

        fun showConsentForm(context: Context) {
            getMemorizeApplication(context).consentManager.showConsentForm()
        }

        /**
         * Helper function to skip an upcoming app open ad
         */
        fun skipNextAppOpenAd(context: Context) {
            // Does nothing until Mobile Ads has initialized and the manager exists.
            getMemorizeApplication(context).appOpenAdManager?.skipNextAd()
        }
    }
}
