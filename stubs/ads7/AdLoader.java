package ads7;

/**
 * Stand-in for the Fyber wrapper's ad loader type, which no registry serves; the app only passes it on.
 */
public interface AdLoader {
}
