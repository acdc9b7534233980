/*
 * Tracks a label as the event name plus one string under value; a null label leaves that key out.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelEvent extends TrackEvent {
    private final String value;

    public LabelEvent(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("value", value);
    }
}
