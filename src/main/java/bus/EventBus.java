package bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one event bus: a handler registers for an event id and hears every post of it, in the
 * order of registration. The code also names it eventbus.EventDispatcher and events.EventBus.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Map<Integer, List<EventHandler>> handlers = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(EventHandler handler, int event) {
        List<EventHandler> list = handlers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(event, list);
        }
        // A handler registered twice for one event still hears each post of it only once.
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public void post(int event, Object data) {
        List<EventHandler> list;
        synchronized (this) {
            // The post works on a copy taken under the lock, so handlers may register during a
            // post; new ones hear only later posts.
            list = new ArrayList<>(handlers.getOrDefault(event, new ArrayList<EventHandler>()));
        }
        for (EventHandler handler : list) {
            // No lock is held while handlers run, so a handler may post again. A handler that
            // throws stops the handlers after it.
            handler.onEvent(event, data);
            // Both callbacks run for each handler, onEvent first, so a handler that overrides both
            // hears each post twice.
            handler.onMessage(event, data);
        }
    }
}
