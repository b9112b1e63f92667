/*
 * A WorkManager worker that delegates every run to Reminders.ReminderWorker.doWork with the
 * context and WorkerParameters it was built with. It returns a success result after that call
 * completes.
 */
package com.ixnetro.memorize.services.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.reminders.Reminders;

public final class ReminderManager2 extends Worker {

    private final Context context;
    private final WorkerParameters workerParameters;

    public ReminderManager2(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
    }

    // Override the doWork() method
    @Override
    public ListenableWorker.Result doWork() {
        // If the shared reminder routine throws, the exception leaves doWork here and success is
        // not returned.
        Reminders.ReminderWorker.doWork(context, workerParameters);

        // Return the success result
        return ListenableWorker.Result.success();
    }
}
