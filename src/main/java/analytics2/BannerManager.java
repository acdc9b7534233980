package analytics2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the analytics listener handles by their origin.
 */
class BannerManager {
    final Map<String, Object> handlers = new ConcurrentHashMap<>();

    static boolean hasHandler(BannerManager manager, String key) {
        return !key.isEmpty() && manager.handlers.get(key) != null;
    }
}
