package offerwall;

/**
 * Receives an offer wall's results (balance, earned currency) as JSON text.
 */
public interface OfferListener {
    /**
     * Both methods take JSON text; which one is called tells success from failure.
     */
    void onSuccess(String result);

    void onFailure(String result);
}
