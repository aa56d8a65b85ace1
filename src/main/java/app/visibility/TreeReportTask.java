package app.visibility;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Reports the view tree of the tracked ids whose views are on screen.
 */
public class TreeReportTask extends RootReportTask {

    public TreeReportTask(ViewportReporter reporter, HashSet<String> ids, JSONObject state, double time) {
        super(reporter, ids, state, time);
    }

    @Override
    public void run() {
        reporter.callback.onTreeReport(ids, state, time);
    }
}
