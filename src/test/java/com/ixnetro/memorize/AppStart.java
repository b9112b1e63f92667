package com.ixnetro.memorize;

import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManagerInitializer;

/**
 * Robolectric creates the App but not the manifest's content providers; this runs the one that
 * starts WorkManager on a device, so screens and services that schedule work can run.
 */
public final class AppStart {

    private AppStart() {
    }

    public static App start() {
        App app = ApplicationProvider.getApplicationContext();
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        return app;
    }
}
