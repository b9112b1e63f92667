package com.ixnetro.memorize

import startup.AppInitializer
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.data.SettingsProvider
import app.di.DaggerAppComponent
import app.export.PurchaseManager
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class App : Application(), HasActivityInjector, LifecycleObserver {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dataManager: SettingsProvider

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Injection fills dataManager; companion helpers that read it before this line throw
        // UninitializedPropertyAccessException.
        DaggerAppComponent.builder().application(this).build().inject(this)

        // getContext throws UninitializedPropertyAccessException until this assignment runs.
        context = this

        AppInitializer.initialize(this)
    }

    // Reconnects the purchase manager each time the app comes to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // A fresh instance is created on every foreground, and none is kept in a field.
        val purchaseManager = PurchaseManager(applicationContext)
        purchaseManager.connect()
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    companion object {
        private lateinit var context: Context

        fun getContext(): Context {
            return context
        }

        /**
         * Throws ClassCastException if the application context is not an App.
         */
        fun getApp(context: Context) = context.applicationContext as App

        fun getDataManager(context: Context) = getApp(context).dataManager

        fun isDiaryFlagA(context: Context) = getDataManager(context).isDiaryFlagA()

        fun isDiaryFlagB(context: Context) = getDataManager(context).isDiaryFlagB()

        fun getDiaryCount(context: Context) = getDataManager(context).getDiaryCount()

        /**
         * Outside the diary version this and isDiaryUnpurchased both return false; inside it
         * exactly one holds.
         */
        fun isDiaryPurchased(context: Context) = getDataManager(context).let {
            it.isDiaryVersion() && it.isPurchased()
        }

        fun isDiaryUnpurchased(context: Context) = getDataManager(context).let {
            it.isDiaryVersion() && !it.isPurchased()
        }

        fun isDiaryVersion(context: Context) = getDataManager(context).isDiaryVersion()

    }

}
