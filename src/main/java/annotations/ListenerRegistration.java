package annotations;

/**
 * Marks a method that registers a listener.
 */
public @interface ListenerRegistration {
}
