/*
 * Forwards the observed owner's start and stop events to the static foreground and background
 * handlers of RewardedInterstitialAdManager, logging each under the RIAdManager tag.
 */
package com.ixnetro.memorize.utils.ads;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixnetro.memorize.utils.ads.RewardedInterstitialAdManager;

/**
 * Holds no manager reference, so both handlers receive null as their argument.
 */
public final class RewardedInterstitialAdManager$lifecycleObserver$1 implements DefaultLifecycleObserver {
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
        // Destroy only logs; it then falls through to the interface's empty default and triggers
        // no manager cleanup.
        Log.d("RIAdManager", "onDestroy");
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("RIAdManager", "onStart");
        RewardedInterstitialAdManager.onForeground(null);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("RIAdManager", "onStop");
        RewardedInterstitialAdManager.onBackground(null);
    }
}
