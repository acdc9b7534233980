package wsrace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.wsrace.SocketClient;

import okhttp3.OkHttpClient;
import okhttp3.WebSocketListener;

/**
 * Opens a websocket to each address at once. The first to open wins and goes on to the listener;
 * the others are dropped. A new race drops the sockets still racing in the last one.
 */
public class SocketRacer {
    private static final SocketRacer INSTANCE = new SocketRacer();
    /**
     * One client serves every racing socket; a ping every 60 s notices a dead opened socket.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(60, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build();
    private List<SocketClient> racing = new ArrayList<>();
    private int failures;

    public static SocketRacer getInstance() {
        return INSTANCE;
    }

    public synchronized void race(String[] urls, WebSocketListener listener) {
        for (SocketClient socket : racing) {
            socket.recycle();
        }
        // A fresh list, so late callbacks from dropped sockets fail the contains check.
        racing = new ArrayList<>();
        // Failures are counted per race and compared with this race's socket count.
        failures = 0;
        for (String url : urls) {
            racing.add(new SocketClient(client, url, listener));
        }
    }

    // True for the first socket of the race to open.
    public synchronized boolean opened(SocketClient socket) {
        // Sockets from an earlier race, and losers already dropped, are told they did not win.
        if (!racing.contains(socket)) {
            return false;
        }
        for (SocketClient other : racing) {
            if (other != socket) {
                other.recycle();
            }
        }
        // Emptying the list makes any later opened or failed call for this race return false.
        racing = new ArrayList<>();
        return true;
    }

    // True when the last socket still racing has failed.
    public synchronized boolean failed(SocketClient socket) {
        // With 3 sockets, the third failure returns true; an empty or already won race never does.
        return racing.contains(socket) && ++failures == racing.size();
    }
}
