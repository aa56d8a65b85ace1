/*
 * Samples the on-screen view tree on the main thread at a fixed interval. startPolling posts
 * sampleTask and rescheduleTask, and rescheduleTask reposts both every 200 ms until stopPolling
 * clears pollHandler. Each sample prepares viewState, walks the tree with this object as the
 * per-view callback and queues report tasks on the reporter. It then clears viewState and tells
 * each TickListener how many views were processed and how long the pass took.
 */
package app.visibility;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ViewUtils;
import app.visibility.util.ScreenUtils;
import app.visibility.walker.RootInfoBuilder;
import app.visibility.walker.ViewScanner;
import app.visibility.walker.ViewWalker;

/**
 * Periodically walks the view tree and hands the collected view state to the reporter.
 */
public class ViewabilityTracker implements ViewWalker.ViewCallback {

    /**
     * sampleTask reads and changes only this shared instance.
     */
    public static ViewabilityTracker instance = new ViewabilityTracker();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while polling, so it also serves as the running flag checked by startPolling,
     * stopPolling and rescheduleTask.
     */
    public static Handler pollHandler = null;

    public List<TickListener> listeners = new ArrayList<>();

    public ViewState viewState = new ViewState();
    public ViewScanner scanner = new ViewScanner();
    public ViewportReporter reporter = new ViewportReporter(new DefaultReporterCallback());

    public int processedCount;
    public double startTime;

    public static final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            ViewabilityTracker tracker = instance;
            tracker.processedCount = 0;
            tracker.startTime = ViewUtils.currentTime();
            // Fills the id sets and maps that the checks below and processView read, so it must
            // run first.
            tracker.viewState.prepare();
            double currentTime = ViewUtils.currentTime();
            RootInfoBuilder rootInfoBuilder = tracker.scanner.rootBuilder;

            // A root report task is queued only when prepare produced at least one root id.
            if (tracker.viewState.getRootIds().size() > 0) {
                JSONObject rootInfo = rootInfoBuilder.getState(null);
                ViewportReporter reporter = tracker.reporter;
                HashSet<String> rootIds = tracker.viewState.getRootIds();
                reporter.taskQueue.enqueue(new RootReportTask(reporter, rootIds, rootInfo, currentTime));
            }

            // The walk starts from a null view with the parent flag true, and each child reached
            // goes through processView.
            if (tracker.viewState.getTreeIds().size() > 0) {
                JSONObject rootLevelInfo = rootInfoBuilder.getState(null);
                tracker.dispatch(null, rootInfoBuilder, rootLevelInfo, ViewRole.PARENT_VIEW);
                float width = 0.0F, height = 0.0F;
                WindowManager windowManager = ScreenUtils.windowManager;
                // Without a window manager, width and height stay 0. Otherwise the real display
                // size in pixels is converted before it is stored.
                if (windowManager != null) {
                    Point point = new Point(0, 0);
                    ScreenUtils.windowManager.getDefaultDisplay().getRealSize(point);
                    width = ScreenUtils.convertPixels(point.x);
                    height = ScreenUtils.convertPixels(point.y);
                }
                try {
                    rootLevelInfo.put("width", width);
                    rootLevelInfo.put("height", height);
                } catch (JSONException ignored) {
                   ignored.printStackTrace();
                }
                ViewportReporter reporter = tracker.reporter;
                HashSet<String> treeIds = tracker.viewState.getTreeIds();
                reporter.taskQueue.enqueue(new TreeReportTask(reporter, treeIds, rootLevelInfo, currentTime));
            } else {
                // With no tree ids, the reporter gets an empty report instead of a tree task.
                tracker.reporter.reportEmpty();
            }

            // Reset view state
            ViewState state = tracker.viewState;
            // Clearing every collection and the obstruction flag makes the next pass start only
            // from what prepare builds.
            state.viewIds.clear();
            state.viewIdLists.clear();
            state.parentViews.clear();
            state.treeIds.clear();
            state.rootIds.clear();
            state.obstructionMode = false;
            // Measured from startTime, which is taken before prepare, so it covers preparing,
            // walking and queueing. The cast to long truncates any fraction.
            long timeSpent = (long) (ViewUtils.currentTime() - tracker.startTime);
            if (tracker.listeners.size() > 0) {
                for (TickListener tickListener : tracker.listeners) {
                    tickListener.onTick(tracker.processedCount, timeSpent);
                }
            }
        }
    };

    public static final Runnable rescheduleTask = new Runnable() {
        @Override
        public void run() {
            // Run a sample now and schedule the next pass
            if (pollHandler != null) {
                // The 200 ms delay gives about five samples a second. The null check above ends
                // this loop once stopPolling has run.
                pollHandler.post(sampleTask);
                pollHandler.postDelayed(rescheduleTask, 200);
            }
        }
    };

    @Override
    public void processView(View view, ViewWalker walker, JSONObject data) {
        // Untrackable views are dropped entirely: they are not added to data, not walked and not
        // counted.
        if (!ViewUtils.isTrackable(view)) {
            return;
        }
        ViewRole viewRole;
        // Parent membership is checked first, so a parent keeps the PARENT_VIEW role even in
        // obstruction mode.
        if (viewState.parentViews.contains(view)) {
            viewRole = ViewRole.PARENT_VIEW;
        } else if (viewState.obstructionMode) {
            viewRole = ViewRole.OBSTRUCTION_VIEW;
        } else {
            viewRole = ViewRole.UNDERLYING_VIEW;
        }
        
        // A non-parent view met while obstruction mode is off is skipped and not counted.
        if (viewRole == ViewRole.UNDERLYING_VIEW) {
            return;
        }
        JSONObject viewInfo = walker.getState(view);
        ScreenUtils.addChild(data, viewInfo);
        ArrayList queryArray = null;
        String queryId;
        // The entry is removed after lookup, so an id is handed out at most once per pass.
        if (viewState.viewIds.size() == 0) {
            queryId = null;
        } else {
            queryId = viewState.viewIds.get(view);
            if (queryId != null) {
                viewState.viewIds.remove(view);
            }
        }

        // A view with an id becomes a leaf: its children are not walked, and every later
        // non-parent trackable view in this pass becomes an obstruction.
        if (queryId != null) {
            ScreenUtils.putId(viewInfo, queryId);
            // Views reached after this one count as obstructions
            viewState.obstructionMode = true;
        }

        if (queryId == null) {
            if (viewState.viewIdLists.size() != 0) {
                queryArray = viewState.viewIdLists.get(view);
                if (queryArray != null) {
                    viewState.viewIdLists.remove(view);
                    // The ids are sorted before writing, so a list [b, a] is written as [a, b].
                    Collections.sort(queryArray);
                }
            }

            if (queryArray != null) {
                ScreenUtils.putIds(viewInfo, queryArray);
            }
            // The parent flag is true only for PARENT_VIEW, so obstruction views pass false.
            walker.walkChildren(view, viewInfo, this, viewRole == ViewRole.PARENT_VIEW);
        }
        // Counted for both tagged and untagged views that passed the role check.
        processedCount++;
    }

    public final void dispatch(View view, ViewWalker walker, JSONObject viewInfo, ViewRole viewRole) {
        walker.walkChildren(view, viewInfo, this, viewRole == ViewRole.PARENT_VIEW);
    }

    public void stopPolling() {
        if (pollHandler != null) {
            pollHandler.removeCallbacks(rescheduleTask);
            pollHandler = null;
        }
    }

    /**
     * Does nothing when polling is already running, so repeated calls never start a second loop.
     * The first sample runs at once and the next after 200 ms.
     */
    public void startPolling() {
        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper());
            pollHandler.post(sampleTask);
            pollHandler.postDelayed(rescheduleTask, 200);
        }
    }

    /**
     * Called once per sample after the state is cleared, with the processed view count and the
     * elapsed time.
     */
    public interface TickListener {
        void onTick(int count, long time);
    }
}
