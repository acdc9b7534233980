package provider;

/**
 * Told the signals a SignalProvider collected, as JSON of placement ids to queries, or its error.
 */
public interface SignalListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
