/*
 * Tracks a name plus a map, turned into a JSONObject under params.
 */
package app.events;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapEvent extends TrackEvent {
    private final Map<String, Object> params;

    public MapEvent(String name, Map<String, Object> params) {
        super(name);
        this.params = params;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        // Null params, as session start and stop send, leave the params key out.
        if (params != null) {
            json.put("params", new JSONObject(params));
        }
    }
}
