package app.websocket;

import d.A_2;

import java.nio.ByteBuffer;

class BinaryMessageTask implements Runnable {

    final SocketListener socketListener;
    final A_2 bytes;

    BinaryMessageTask(SocketListener socketListener, A_2 bytes) {
        this.socketListener = socketListener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        socketListener.client.onBinaryMessage(ByteBuffer.wrap(bytes.toByteArray()));
    }
}
