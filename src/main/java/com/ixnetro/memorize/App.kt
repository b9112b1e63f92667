/*
 * Sets up the application process: onCreate builds the Dagger graph, injects this instance, stores
 * it as a static context and then runs AppInitializer. The app also observes the process
 * lifecycle, so a fresh PurchaseManager connects on every start. The companion helpers reach the
 * injected SettingsProvider by casting applicationContext to App, so they work only after onCreate
 * has injected it.
 */
package com.ixnetro.memorize

import startup.AppInitializer
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.data.SettingsProvider
import app.di.DaggerAppComponent
import app.export.PurchaseManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector, LifecycleObserver {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dataManager: SettingsProvider

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Fills both lateinit fields; reading either one before this line throws
        // UninitializedPropertyAccessException.
        DaggerAppComponent.builder().application(this).build().inject(this)

        // getContext throws until this assignment has run.
        context = this

        AppInitializer.initialize(this)
    }

    // Reconnects the purchase manager each time the app comes to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // A new instance is created on each start rather than kept in a field.
        val purchaseManager = PurchaseManager(applicationContext)
        purchaseManager.connect()
    }

    /**
     * Dagger Android asks the application for this injector when it injects framework classes.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {
        private lateinit var context: Context

        fun getContext(): Context {
            return context
        }

        /**
         * Throws ClassCastException if the application object is not an App.
         */
        fun getApp(context: Context) = context.applicationContext as App

        fun getDataManager(context: Context) = getApp(context).dataManager

        /** The one dark-theme test: the DARK_THEME setting. */
        fun isDarkTheme(context: Context) = getDataManager(context).isDarkTheme()

        /** The theme colour the user picked (TOOLBAR_COLOR); bars, accents and themed views use it. */
        fun getThemeColor(context: Context) = getDataManager(context).getThemeColor()

        /** APPLY_THEME_TO_NAVIGATION: the navigation bar takes the theme colour too. */
        fun isNavigationBarThemed(context: Context) = getDataManager(context).isApplyThemeToNavigation()

        fun isPremium(context: Context) = getDataManager(context).isPremiumUser()

        fun isPrivacyAccepted(context: Context) = getDataManager(context).isPrivacyAccepted()

        fun isRated(context: Context) = getDataManager(context).isRated()

    }

}
