package analytics2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the analytics listener handles by their origin.
 */
class ListenerRegistry {
    final Map<String, Object> handlers = new ConcurrentHashMap<>();

    static boolean hasHandler(ListenerRegistry registry, String key) {
        // An empty key never counts as registered. A null key throws.
        return !key.isEmpty() && registry.handlers.get(key) != null;
    }
}
