/*
 * A WorkManager worker that hands each run to Reminders.ReminderWorker.doWork, passing the context
 * and parameters it kept from construction. It reports success to WorkManager once that call
 * returns.
 */
package com.ixnetro.memorize.services.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.reminders.Reminders;

public final class ReminderManager1 extends Worker {

    private final Context context;
    private final WorkerParameters workerParameters;

    public ReminderManager1(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
    }

    // Override the doWork() method
    @Override
    public ListenableWorker.Result doWork() {
        // An exception thrown by the delegate propagates out of doWork, so the success result
        // below is reached only after a normal return.
        Reminders.ReminderWorker.doWork(context, workerParameters);

        // Return the success result
        return ListenableWorker.Result.success();
    }
}
