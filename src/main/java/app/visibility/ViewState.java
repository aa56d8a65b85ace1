package app.visibility;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.visibility.util.ScreenUtils;

/**
 * The tracked views, and what one pass knows of them.
 */
public class ViewState {

    public final Map<View, String> trackedViews = new LinkedHashMap<>();

    public final HashMap<View, String> viewIds = new HashMap<>();
    public final HashMap<View, ArrayList<String>> viewIdLists = new HashMap<>();
    public final HashSet<View> parentViews = new LinkedHashSet<>();
    public final HashSet<String> treeIds = new HashSet<>();
    public final HashSet<String> rootIds = new HashSet<>();
    public boolean obstructionMode;

    /** Tracks a view under an id. */
    public void track(View view, String id) {
        ScreenUtils.windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        trackedViews.put(view, id);
    }

    /** A shown view goes into the tree with its parents; the id of any other into the roots. */
    public void prepare() {
        for (Map.Entry<View, String> entry : trackedViews.entrySet()) {
            View view = entry.getKey();
            String id = entry.getValue();
            if (!view.isShown()) {
                rootIds.add(id);
                continue;
            }
            viewIds.put(view, id);
            treeIds.add(id);
            // The walk reaches a tracked view only as a parent: neither underlying nor obstruction.
            parentViews.add(view);
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentViews.add((View) parent);
                ArrayList<String> ids = viewIdLists.get(parent);
                if (ids == null) {
                    ids = new ArrayList<>();
                    viewIdLists.put((View) parent, ids);
                }
                ids.add(id);
            }
        }
    }

    public HashSet<String> getRootIds() {
        return rootIds;
    }

    public HashSet<String> getTreeIds() {
        return treeIds;
    }
}
