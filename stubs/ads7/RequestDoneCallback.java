package ads7;

/**
 * Stand-in for one of the Fyber wrapper's request callbacks, which no registry serves; the app only
 * names it.
 */
public interface RequestDoneCallback extends Runnable {
}
