/*
 * Writes the name, then a texts array of category, param, type and label, then the double value,
 * then an extras array of six slots.
 */
package app.events;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event with five texts, a value and up to six extra texts.
 */
public class DetailEvent extends TrackEvent {
    private final String[] texts;
    private final double value;
    private final String[] extras;

    public DetailEvent(String name, String category, String param, String type, String label, double value,
                       String extra1, String extra2, String extra3, String extra4) {
        // The ten-argument form leaves extras five and six null, so they still appear as JSON
        // nulls.
        this(name, category, param, type, label, value, extra1, extra2, extra3, extra4, null, null);
    }

    public DetailEvent(String name, String category, String param, String type, String label, double value,
                       String extra1, String extra2, String extra3, String extra4, String extra5, String extra6) {
        super(name);
        this.texts = new String[]{category, param, type, label};
        this.value = value;
        this.extras = new String[]{extra1, extra2, extra3, extra4, extra5, extra6};
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        JSONArray t = new JSONArray();
        // Nulls go in as JSONObject.NULL, so each slot shows as an explicit JSON null and the
        // arrays keep a fixed length of four texts and six extras.
        for (String s : texts) t.put(s == null ? JSONObject.NULL : s);
        JSONArray e = new JSONArray();
        for (String s : extras) e.put(s == null ? JSONObject.NULL : s);
        json.put("texts", t);
        // JSONObject.put throws for a NaN or infinite double; TrackEvent.toJson catches that, so
        // such an event keeps name and texts but loses value and extras.
        json.put("value", value);
        json.put("extras", e);
    }
}
