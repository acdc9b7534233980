/*
 * Handles replies on a subscribed route. When both the response and its body are non-null, it
 * turns the body into a string and wraps it with the route in a Message2. It posts that one object
 * as event 9 and then as event 16. Replies without a body are dropped, and exceptions are printed.
 */
package app.pomelo;

import callbacks.ResponseCallback;
import bus.EventBus;
import protocol.Message2;
import protocol.Packet;

class RequestCallback  implements ResponseCallback {
    final PomeloRouter outer;
    final String route;
    RequestCallback(PomeloRouter outer, String route) {
        this.outer = outer;
        this.route = route;
    }
    @Override
    public void onReply(Packet.Response response){
        try {
            if (response != null && response.getBody() != null)
            {
                String content = response.getBody().toString();

                Message2 event = new Message2();
                event.text = content;
                event.route = this.route;
                // The same Message2 instance goes to both posts, in this order.
                EventBus.getInstance().post(9, event);
                EventBus.getInstance().post(16, event);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }
}
