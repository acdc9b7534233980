package app.pomelo;

import callbacks.LogCallback;
import eventbus.EventDispatcher;
import model.Message2;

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
            EventDispatcher.getInstance().dispatch(8, msg);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
