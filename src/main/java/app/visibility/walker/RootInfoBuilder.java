package app.visibility.walker;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import org.json.JSONObject;

import app.visibility.ViewabilityTracker;

/**
 * The walker for the top level: the screen's box, and the root views of the tracked views.
 */
public class RootInfoBuilder implements ViewWalker {

    public final ViewScanner scanner;

    public RootInfoBuilder(ViewScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public JSONObject getState(View view) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return ViewScanner.box(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /** A root is a parent of a tracked view that has no parent view itself. */
    @Override
    public void walkChildren(View view, JSONObject data, ViewCallback callback, boolean isParent) {
        for (View parent : ViewabilityTracker.instance.viewState.parentViews.toArray(new View[0])) {
            if (!(parent.getParent() instanceof View)) {
                callback.processView(parent, scanner, data);
            }
        }
    }
}
