/*
 * Reads a view's box on screen in dp and hands a group's children to the callback in index order.
 * The RootInfoBuilder it owns uses the same box helper, so the screen level and every view level
 * give states with the same four keys.
 */
package app.visibility.walker;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.visibility.util.ScreenUtils;

/**
 * The walker for views: a view's box on screen in dp, and its children in drawing order.
 */
public class ViewScanner implements ViewWalker {

    public final RootInfoBuilder rootBuilder = new RootInfoBuilder(this);

    @Override
    public JSONObject getState(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // getLocationOnScreen fills the array with the view's left and top in screen pixels, and
        // width and height are its laid-out size; box converts all four to dp.
        return box(location[0], location[1], view.getWidth(), view.getHeight());
    }

    @Override
    public void walkChildren(View view, JSONObject data, ViewCallback callback, boolean isParent) {
        if (isParent && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                callback.processView(group.getChildAt(i), this, data);
            }
        }
    }

    static JSONObject box(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        ScreenUtils.put(state, "x", ScreenUtils.convertPixels(x));
        ScreenUtils.put(state, "y", ScreenUtils.convertPixels(y));
        ScreenUtils.put(state, "width", ScreenUtils.convertPixels(width));
        ScreenUtils.put(state, "height", ScreenUtils.convertPixels(height));
        return state;
    }
}
