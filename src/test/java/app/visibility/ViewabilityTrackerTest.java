/*
 * Robolectric tests of the viewability pass. Each test swaps in a fresh ViewState and a reporter
 * whose callback turns every report into a string on a blocking queue. It then adds views to an
 * activity's vertical LinearLayout, tracks some of them, runs the main looper to drive polling and
 * reads the reports back. Reports arrive on the reporter's executor thread, so the queue is polled
 * with a timeout. Tree reports are parsed back to JSON and searched by id with pathTo, and a tick
 * listener records each pass's view count.
 */
package app.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.visibility.util.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTrackerTest {

    private final ViewabilityTracker tracker = ViewabilityTracker.instance;
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private final List<Integer> ticks = new ArrayList<>();
    private LinearLayout layout;

    @Before
    public void setUp() {
        // The tracker is a shared singleton, so its state, listeners and reporter are replaced
        // before each test to keep an earlier test's passes and reports out of this one.
        tracker.viewState = new ViewState();
        tracker.listeners.clear();
        tracker.listeners.add((count, time) -> ticks.add(count));
        tracker.reporter = new ViewportReporter(new DefaultReporterCallback() {
            @Override
            public void onRootReport(HashSet<String> ids, JSONObject state, double time) {
                reports.add("root " + ids);
            }

            @Override
            public void onTreeReport(HashSet<String> ids, JSONObject state, double time) {
                reports.add("tree " + ids + " " + state);
            }

            @Override
            public void onEmpty() {
                reports.add("empty");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(layout);
    }

    @After
    public void stop() {
        // Stops polling on the shared tracker after each test, whatever state the test left it in.
        tracker.stopPolling();
    }

    private View add(ViewGroup parent, View view, int height) {
        parent.addView(view, new LinearLayout.LayoutParams(100, height));
        return view;
    }

    private JSONObject nextTree() throws Exception {
        String report = reports.poll(5, TimeUnit.SECONDS);
        // The next report must be a tree report for exactly ad1; whatever follows that prefix is
        // parsed as the JSON state.
        assertTrue(report, report.startsWith("tree [ad1] "));
        return new JSONObject(report.substring("tree [ad1] ".length()));
    }

    /** The chain of nodes from the root level down to the one carrying the id. */
    private static List<JSONObject> pathTo(JSONObject node, String id) {
        List<JSONObject> path = new ArrayList<>();
        path.add(node);
        // Depth-first search that returns the nodes from this one down to the first node carrying
        // the id, or null when no node in this subtree has it.
        if (id.equals(node.optString("id"))) {
            return path;
        }
        JSONArray children = node.optJSONArray("childViews");
        for (int i = 0; children != null && i < children.length(); i++) {
            List<JSONObject> below = pathTo(children.optJSONObject(i), id);
            if (below != null) {
                path.addAll(below);
                return path;
            }
        }
        return null;
    }

    @Test
    public void pollsEvery200msAndReportsTrackedViews() throws Exception {
        tracker.startPolling();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing tracked yet, the first pass reports only empty.
        assertEquals("empty", reports.poll(5, TimeUnit.SECONDS));

        View tracked = add(layout, new View(layout.getContext()), 20);
        tracker.viewState.track(tracked, "ad1");
        tracker.viewState.track(new View(layout.getContext()), "ad2");
        // After 200 ms a second pass has run, giving two ticks. ad2's view sits in no window, so
        // it is not shown and goes into the root report, while ad1 goes into the tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, ticks.size());
        assertTrue(ticks.get(1) > 0);
        assertEquals("root [ad2]", reports.poll(5, TimeUnit.SECONDS));
        JSONObject tree = nextTree();
        Point screen = new Point();
        ScreenUtils.windowManager.getDefaultDisplay().getRealSize(screen);
        // The top node's width and height must equal the screen's real size in dp, taken from the
        // window manager that track stored.
        assertEquals(ScreenUtils.convertPixels(screen.x), tree.getDouble("width"), 0.01);
        assertEquals(ScreenUtils.convertPixels(screen.y), tree.getDouble("height"), 0.01);
        // The deepest node on the path is ad1's own box; the view was added 20 px high, so this
        // holds only at a density of 1.
        assertEquals(20, pathTo(tree, "ad1").get(pathTo(tree, "ad1").size() - 1).getInt("height"));

        tracker.stopPolling();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After stopPolling, another second of looper time adds no tick.
        assertEquals(2, ticks.size());
    }

    @Test
    public void walkReportsParentsTrackedViewAndObstructions() throws Exception {
        add(layout, new View(layout.getContext()), 10);
        FrameLayout tracked = (FrameLayout) add(layout, new FrameLayout(layout.getContext()), 20);
        add(tracked, new View(layout.getContext()), 5);
        FrameLayout after = (FrameLayout) add(layout, new FrameLayout(layout.getContext()), 30);
        add(after, new View(layout.getContext()), 5);
        add(layout, new View(layout.getContext()), 40).setVisibility(View.INVISIBLE);
        tracker.viewState.track(tracked, "ad1");
        // Layout runs before polling starts, so the first pass sees laid-out sizes.
        shadowOf(Looper.getMainLooper()).idle();
        tracker.startPolling();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject tree = nextTree();
        List<JSONObject> path = pathTo(tree, "ad1");
        JSONObject node = path.get(path.size() - 1);
        // the tracked view carries its id and is not walked into
        assertFalse(node.has("childViews"));
        // each parent carries the ids below it
        for (JSONObject parent : path.subList(1, path.size() - 1)) {
            assertEquals("[\"ad1\"]", parent.getJSONArray("ids").toString());
        }
        // below the layout: the view before is left out, the one after is an obstruction (reported,
        // not walked into, no id), the invisible one is skipped
        JSONArray siblings = path.get(path.size() - 2).getJSONArray("childViews");
        // Two children remain: the tracked FrameLayout and the one after it. The 10-high view
        // before it is absent, and the invisible 40-high view is skipped.
        assertEquals(2, siblings.length());
        assertEquals(30, siblings.getJSONObject(1).getInt("height"));
        assertEquals(4, siblings.getJSONObject(1).length()); // its box only
        // the tick counts every view put in the output
        assertEquals(count(tree), (int) ticks.get(0));
    }

    private static int count(JSONObject node) {
        JSONArray children = node.optJSONArray("childViews");
        int views = 0;
        for (int i = 0; children != null && i < children.length(); i++) {
            // Each child counts itself plus its descendants, and the top node is not counted,
            // which is what the tick count is compared against.
            views += 1 + count(children.optJSONObject(i));
        }
        return views;
    }
}
