package app.visibility;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Reports the tracked ids whose views are not on screen.
 */
public class RootReportTask implements Runnable {

    public final ViewportReporter reporter;
    /** A copy: the tracker clears its sets once the pass is done. */
    public final HashSet<String> ids;
    public final JSONObject state;
    public final double time;

    public RootReportTask(ViewportReporter reporter, HashSet<String> ids, JSONObject state, double time) {
        this.reporter = reporter;
        this.ids = new HashSet<>(ids);
        this.state = state;
        this.time = time;
    }

    @Override
    public void run() {
        reporter.callback.onRootReport(ids, state, time);
    }
}
