/*
 * Wraps each text message the session passes to its message callback in a Message2 and posts it on
 * the EventBus as event type 8.
 */
package app.pomelo;

import callbacks.LogCallback;
import bus.EventBus;
import protocol.Message2;

class MessageCallback implements LogCallback {
    final PomeloManager outer;

    MessageCallback(PomeloManager outer) {
        this.outer = outer;
    }
    @Override
    public void onMessage(String content) {
        try {
            Message2 msg = new Message2();
            msg.text = content;
            EventBus.getInstance().post(8, msg);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
