/*
 * Runnable posted on a socket failure; it carries no error details and leaves the ready state
 * unchanged.
 */
package app.websocket;

import network.StringCodec.StringDecoder;

class FailureTask implements Runnable {

    final SocketListener socketListener;

    FailureTask(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @Override
    public void run() {
        // A decoded string is delivered through onTextMessage on the handler's thread.
        socketListener.client.onTextMessage(StringDecoder.decode(new byte[]{}, ""));
    }
}
