/*
 * Static helpers that convert pixel sizes to dp and write keys into a JSONObject state; put
 * catches and prints JSONException, so callers need no try block. windowManager is a shared static
 * that ViewState.track sets and the tracker test reads.
 */
package app.visibility.util;

import android.content.res.Resources;
import android.view.WindowManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen sizes and the keys of a view's state.
 */
public final class ScreenUtils {

    /** Set when a view is registered for tracking. */
    public static WindowManager windowManager;

    /** Pixels to dp. */
    public static float convertPixels(int pixels) {
        // Divides by the system display density and does not round: with a density of 2.0, 300 px
        // gives 150.0 dp.
        return pixels / Resources.getSystem().getDisplayMetrics().density;
    }

    public static void addChild(JSONObject parent, JSONObject child) {
        // The array is created with the first child, so a node without children has no childViews
        // key.
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            put(parent, "childViews", children);
        }
        children.put(child);
    }

    public static void putId(JSONObject state, String id) {
        put(state, "id", id);
    }

    public static void putIds(JSONObject state, ArrayList ids) {
        put(state, "ids", new JSONArray(ids));
    }

    public static void put(JSONObject state, String key, Object value) {
        try {
            state.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
