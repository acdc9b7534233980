/*
 * Callback interface taking a session and a JSON object as response.
 */
package events;

import org.json.JSONObject;

public interface ResponseHandler {
    void onResponse(Session session, JSONObject response);
}
