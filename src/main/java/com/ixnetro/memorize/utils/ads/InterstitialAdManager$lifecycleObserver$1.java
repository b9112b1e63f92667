/*
 * Relays the observed owner's lifecycle to the InterstitialAdManager in adManager, logging each
 * event through the manager's static log helper before acting: start calls its foreground handler,
 * stop calls its background handler, and destroy calls destroy() on it. Create, pause and resume
 * defer to the interface's empty defaults.
 */
package com.ixnetro.memorize.utils.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixnetro.memorize.utils.ads.InterstitialAdManager;

/**
 * Forwards app lifecycle events to the interstitial ad manager.
 */
public final class InterstitialAdManager$lifecycleObserver$1 implements DefaultLifecycleObserver {
    /**
     * Must be assigned before onDestroy arrives, since destroy() is called on it directly.
     */
    InterstitialAdManager adManager;

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        InterstitialAdManager.log(adManager, "onDestroy");
        adManager.destroy();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        InterstitialAdManager.log(adManager, "onStart");
        InterstitialAdManager.onForeground(adManager);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        InterstitialAdManager.log(adManager, "onStop");
        InterstitialAdManager.onBackground(adManager);
    }
}
