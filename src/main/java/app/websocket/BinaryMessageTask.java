/*
 * Runnable posted to the client's handler that passes one received binary frame to onBinaryMessage
 * on the handler's thread.
 */
package app.websocket;

import okio.ByteString;

import java.nio.ByteBuffer;

class BinaryMessageTask implements Runnable {

    final SocketListener socketListener;
    final ByteString bytes;

    BinaryMessageTask(SocketListener socketListener, ByteString bytes) {
        this.socketListener = socketListener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        // toByteArray returns a copy, so the client gets its own array to wrap.
        socketListener.client.onBinaryMessage(ByteBuffer.wrap(bytes.toByteArray()));
    }
}
