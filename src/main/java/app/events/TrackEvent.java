/*
 * Base of the event classes: toJson writes the name, then lets each subclass's fill add its own
 * keys to the same object.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

import model.Event;

/**
 * An event of app.device.Tracker: its name plus the fields of each kind.
 */
public abstract class TrackEvent implements Event {
    protected final String name;

    protected TrackEvent(String name) {
        this.name = name;
    }

    protected abstract void fill(JSONObject json) throws JSONException;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            fill(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
