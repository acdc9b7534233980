package adstatus;

/**
 * Told of a banner's state, with its placement: loaded, failed to load, shown, dismissed.
 */
public interface StatusCallback {
    void onLoaded(String placement);

    void onLoadFailed(String placement);

    void onShown(String placement);

    void onDismissed(String placement);
}
