/*
 * Ties the RewardedAdPoolManager in poolManager to whether the observed owner is started: stop
 * pauses its ad loading and start resumes it, each logged under the RewardedAdPoolManager tag
 * first.
 */
package com.ixnetro.memorize.utils.ads;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixnetro.memorize.utils.ads.RewardedAdPoolManager;

/**
 * Pauses and resumes ad loading of the ad pool manager with the app lifecycle.
 */
public final class RewardedAdPoolManager$lifecycleObserver$1 implements DefaultLifecycleObserver {
    /**
     * Passed to the static pause and resume helpers on every stop and start, so it should be set
     * before the owner first starts.
     */
    RewardedAdPoolManager poolManager;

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
        // Destroy adds nothing to the empty default, so the pool is not torn down here.
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("RewardedAdPoolManager", "App foregrounded: resuming ad loading");
        RewardedAdPoolManager.resumeLoading(poolManager);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Log.d("RewardedAdPoolManager", "App backgrounded: pausing ad loading");
        RewardedAdPoolManager.pauseLoading(poolManager);
    }
}
