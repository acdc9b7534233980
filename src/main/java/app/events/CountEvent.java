/*
 * Tracks a name plus an integer count.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public class CountEvent extends TrackEvent {
    private final int count;

    public CountEvent(String name, int count) {
        super(name);
        this.count = count;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        // The count is always written, zero included, since an int cannot be null.
        json.put("count", count);
    }
}
