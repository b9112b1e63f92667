package com.ixnetro.memorize;

import androidx.core.app.JobIntentService;
import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManagerInitializer;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric creates the App but not the manifest's content providers; this runs the one that
 * starts WorkManager on a device, so screens and services that schedule work can run.
 */
public final class AppStart {

    private AppStart() {
    }

    public static App start() {
        App app = ApplicationProvider.getApplicationContext();
        // JobIntentService keeps each service's enqueuer, with the job scheduler of the app that
        // made it, in a static map; a device's process starts with it empty, and so does each test.
        try {
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        return app;
    }
}
