/*
 * Tracks a page as its name plus one string under value; a null string leaves the key out.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEvent extends TrackEvent {
    private final String value;

    public PageEvent(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("value", value);
    }
}
