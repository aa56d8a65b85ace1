package app.visibility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands the reports of each pass to its callback, in order, off the main thread.
 */
public class ViewportReporter {

    public final DefaultReporterCallback callback;
    public final TaskQueue taskQueue = new TaskQueue();

    public ViewportReporter(DefaultReporterCallback callback) {
        this.callback = callback;
    }

    public void reportEmpty() {
        taskQueue.enqueue(callback::onEmpty);
    }

    public static class TaskQueue {

        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
