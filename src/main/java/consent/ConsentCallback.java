package consent;

/**
 * Hears the consent each time the app hands it to the game.
 */
public interface ConsentCallback {
    /**
     * Consent arrives as a plain flag, with no undecided state.
     */
    void onConsentResult(boolean granted);
}
