package com.ixnetro.memorize.utils.ads;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c_2;

import ads.RewardedInterstitialAdManager;

/**
 * Reports start and stop of the owner to RewardedInterstitialAdManager, logging each event under
 * the tag RIAdManager.
 */
public final class RewardedInterstitialAdManager$lifecycleObserver$1 implements DefaultLifecycleObserver {
    @Override
    public void a(LifecycleOwner owner) {
        c_2.d(this, owner);
    }

    @Override
    public void b(LifecycleOwner owner) {
        c_2.a(this, owner);
    }

    @Override
    public void d(LifecycleOwner owner) {
        c_2.c(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Log.d("RIAdManager", "onDestroy");
        throw null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("RIAdManager", "onStart");
        RewardedInterstitialAdManager.onForeground(null);
    }

    /**
     * This mirrors onStart: backgrounding is reported through onBackground after logging.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("RIAdManager", "onStop");
        RewardedInterstitialAdManager.onBackground(null);
    }
}
