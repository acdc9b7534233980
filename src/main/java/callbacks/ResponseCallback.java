package callbacks;

import protocol.Packet;

/**
 * Hears the server's response to a request, or a push on a route.
 */
public interface ResponseCallback {
    /**
     * The same method takes replies to requests and pushes on routes.
     */
    void onReply(Packet.Response response);
}
