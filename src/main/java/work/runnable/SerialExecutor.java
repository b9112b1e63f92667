/*
 * Runs submitted runnables one at a time, in submission order, on the wrapped executor. execute()
 * queues each runnable in a Task and starts the chain only when nothing is running. Each Task,
 * when its runnable ends, schedules the next under the shared lock, so the chain continues until
 * the queue is empty.
 */
package work.runnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import taskexecutor.TaskExecutor;

/**
 * An {@link Executor} that runs Runnables serially on an intermediate work queue.
 */
public class SerialExecutor implements TaskExecutor {

    private final Executor executor;
    private final ArrayDeque<Task> tasks;
    private Runnable runningTask;
    final Object lock;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        lock = new Object();
    }

    /**
     * @return {@code true} if there are tasks currently pending
     */
    @Override
    public boolean hasPending() {
        synchronized (lock) {
            // Counts only queued tasks; a task already handed to the executor is not included.
            return !tasks.isEmpty();
        }
    }

    /**
     * Callers must hold lock. When the queue is empty, runningTask becomes null, so the next
     * execute() restarts the chain.
     */
    void scheduleNext() {
        Runnable next = tasks.poll();
        runningTask = next;
        if (next != null) {
            executor.execute(next);
        }

    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (lock) {
            tasks.add(new Task(this, runnable));
            if (runningTask == null) {
                scheduleNext();
            }
        }
    }

    static class Task implements Runnable {
        final SerialExecutor serialExecutor;
        final Runnable runnable;

        Task(SerialExecutor serialExecutor, Runnable runnable) {
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } finally {
                synchronized (serialExecutor.lock) {
                    serialExecutor.scheduleNext();
                }

            }
        }
    }
}
