package responses;

import events.Event;

/**
 * The game server's push of consent and config info.
 */
public class ConfigResponse {

    public static class Info extends Event.ConsentInfo {
    }
}
