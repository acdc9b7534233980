package annotations;

/**
 * Marks a class; it carries no value.
 */
public @interface ClassMarker {
}
