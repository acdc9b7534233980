/*
 * The launch event carries only its fixed name.
 */
package app.events;

import org.json.JSONObject;

public class LaunchEvent extends TrackEvent {

    public LaunchEvent() {
        super("launch");
    }

    @Override
    protected void fill(JSONObject json) {
    }
}
