/*
 * A lazily created singleton whose event and action calls only write a debug line to logcat under
 * the tag EventTracker.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * 用户行为事件记录
 */
public final class EventTracker {
    private static EventTracker instance;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void logEvent(Context context, String event, Map params) {
        // params is printed through its toString; a null map prints as null.
        Log.d("EventTracker", "event: " + event + " " + params);
    }

    public void logAction(Context context, String category, String action) {
        Log.d("EventTracker", "action: " + category + "/" + action);
    }
}
