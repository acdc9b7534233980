/*
 * Stores offers by id while turning their list into JSON, so later getOfferExtra and getOfferUrl
 * lookups can answer. An id that no list has held yet gives null. Both JSON builders fill a Result
 * and serialize it through the ad tracker.
 */
package offerwall;

import com.unity3d.sdk.core.SdkInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import responses.PayResponse;

/**
 * Offers the pay service listed, kept by their id for the pay page and deep link, and the JSON
 * the game is handed about them.
 */
public class OfferCache {

    private static final OfferCache INSTANCE = new OfferCache();
    private final Map<String, PayResponse.Offer> offers = new HashMap<>();

    /**
     * buildResponseJson leaves type at 0 and offers unset, and buildOfferListJson leaves code at 0
     * and message unset.
     */
    static class Result {
        String id;
        int type;
        int code;
        String message;
        List<PayResponse.Offer> offers;
    }

    public static OfferCache getInstance() {
        return INSTANCE;
    }

    public String getOfferExtra(String offerId) {
        PayResponse.Offer offer = offers.get(offerId);
        return offer == null ? null : offer.extra;
    }

    public String getOfferUrl(String offerId) {
        PayResponse.Offer offer = offers.get(offerId);
        return offer == null ? null : offer.url;
    }

    public String buildResponseJson(String offerId, int code, String message) {
        Result result = new Result();
        result.id = offerId;
        result.code = code;
        result.message = message;
        return SdkInitializer.getAdTracker().toJson(result);
    }

    public String buildOfferListJson(String offerId, int offerType, List<PayResponse.Offer> list) {
        // An offer replaces any stored offer with the same id. Offers from earlier lists are never
        // removed, so the map only grows.
        for (PayResponse.Offer offer : list) {
            offers.put(offer.id, offer);
        }
        Result result = new Result();
        result.id = offerId;
        result.type = offerType;
        result.offers = list;
        return SdkInitializer.getAdTracker().toJson(result);
    }
}
