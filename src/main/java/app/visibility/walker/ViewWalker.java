package app.visibility.walker;

import android.view.View;

import org.json.JSONObject;

/**
 * Reads one level of the view tree: a view's state, and the views below it.
 */
public interface ViewWalker {

    JSONObject getState(View view);

    /** Hands the views below this one to the callback; below an obstruction (not a parent) none. */
    void walkChildren(View view, JSONObject data, ViewCallback callback, boolean isParent);

    interface ViewCallback {
        void processView(View view, ViewWalker walker, JSONObject data);
    }
}
