package events;

import app.model.AdConfig;

/**
 * An event of the game server, with its data: the login session, or consent info.
 */
public class Event {
    /**
     * Holds a Session or a ConsentInfo, and readers cast it to the kind they expect.
     */
    public Object data;

    /**
     * The session the login answers: the remote config, the app's info, the user's token and id.
     */
    public static class Session {
        public AdConfig.Config config;
        public Info info;
        public String token;
        public long uid;
        public Object sessionData;
        public Account account;
    }

    public static class Info {
        public String appId;
    }

    public static class Account {
    }

    /**
     * Whether the server enables the app's consented features.
     */
    public static class ConsentInfo {
        public boolean enabled;

        public void merge(ConsentInfo update, org.json.JSONObject data) {
            // Only enabled is taken from update, and the JSON data is not read.
            this.enabled = update.enabled;
        }
    }
}
