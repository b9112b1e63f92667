/*
 * A WorkManager worker whose run is handed to Reminders.ReminderWorker.doWork, using the context
 * and parameters stored by the constructor. Success is reported to WorkManager when the delegate
 * returns normally.
 */
package com.ixnetro.memorize.services.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.reminders.Reminders;

public final class ReminderManager3 extends Worker {

    private final Context context;
    private final WorkerParameters workerParameters;

    public ReminderManager3(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
    }

    // Override the doWork() method
    @Override
    public ListenableWorker.Result doWork() {
        // An exception from the delegate escapes doWork, so the success result below is skipped in
        // that case.
        Reminders.ReminderWorker.doWork(context, workerParameters);

        // Return the success result
        return ListenableWorker.Result.success();
    }
}
