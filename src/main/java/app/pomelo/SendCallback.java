/*
 * Delivers the reply to a single sendRequest straight to the caller's ResultListener, rather than
 * over the EventBus. The body is turned into a string and paired with the route in a Message2.
 */
package app.pomelo;

import callbacks.ResponseCallback;
import events.ResultListener;
import protocol.Message2;
import protocol.Packet;

class SendCallback implements ResponseCallback {
    final PomeloRouter outer;
    final String route;
    final ResultListener callback;

    SendCallback(PomeloRouter outer, String route, ResultListener callback) {
        this.outer = outer;
        this.route = route;
        this.callback = callback;
    }

    @Override
    public void onReply(Packet.Response response) {
        try {
            // When the response or its body is null, the listener is never called, so it gets no
            // signal that the reply was empty.
            if (response != null && response.getBody() != null) {
                String content = response.getBody().toString();

                Message2 event = new Message2();
                event.text = content;
                event.route = this.route;
                if (this.callback != null) {
                    this.callback.onResult(event);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
