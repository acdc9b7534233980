package model;

import org.json.JSONObject;

/**
 * An event queued for upload; its data as JSON.
 */
public interface Event {
    /**
     * The event's data in the JSON form it is queued and uploaded in.
     */
    JSONObject toJson();
}
