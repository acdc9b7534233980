package bus;

/**
 * Hears the events of the bus. Handlers name their callback onEvent or onMessage; the bus calls
 * both.
 */
public interface EventHandler {
    /**
     * Both methods are empty by default, so a handler overrides only the one it uses.
     */
    default void onEvent(int event, Object data) {
    }

    default void onMessage(int event, Object data) {
    }
}
