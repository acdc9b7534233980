package ads7;

/**
 * Stand-in for the Fyber wrapper's base ad type, which no registry serves; the app only names it.
 */
public interface BaseAd {
}
