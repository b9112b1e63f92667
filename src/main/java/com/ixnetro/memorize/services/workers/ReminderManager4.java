/*
 * A WorkManager worker that forwards its work to Reminders.ReminderWorker.doWork with the stored
 * context and WorkerParameters. It returns success as soon as that call has returned.
 */
package com.ixnetro.memorize.services.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.reminders.Reminders;

public final class ReminderManager4 extends Worker {

    private final Context context;
    private final WorkerParameters workerParameters;

    public ReminderManager4(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
    }

    // Override the doWork() method
    @Override
    public ListenableWorker.Result doWork() {
        // When the shared routine throws, the exception propagates out of doWork instead of
        // reaching the success return.
        Reminders.ReminderWorker.doWork(context, workerParameters);

        // Return the success result
        return ListenableWorker.Result.success();
    }
}
