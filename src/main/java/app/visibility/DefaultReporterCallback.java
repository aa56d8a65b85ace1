package app.visibility;

import android.util.Log;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Receives the reports, off the main thread. By default it logs them; a caller who wants them
 * subclasses it.
 */
public class DefaultReporterCallback {

    public void onRootReport(HashSet<String> ids, JSONObject state, double time) {
        Log.d("Viewability", "root " + ids + " " + state);
    }

    public void onTreeReport(HashSet<String> ids, JSONObject state, double time) {
        Log.d("Viewability", "tree " + ids + " " + state);
    }

    public void onEmpty() {
        Log.d("Viewability", "empty");
    }
}
