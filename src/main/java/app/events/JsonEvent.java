/*
 * Tracks a name plus a JSONObject built by the caller, nested under params.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEvent extends TrackEvent {
    private final JSONObject params;

    public JsonEvent(String name, JSONObject params) {
        super(name);
        this.params = params;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        // A null object leaves the params key out.
        json.put("params", params);
    }
}
