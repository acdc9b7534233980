package responses;

import java.util.List;

import api.BaseResponse;

/**
 * The pay service's offers for a payment network: each with its page URL and deep link.
 */
public class PayResponse extends BaseResponse<List<PayResponse.Offer>> {

    public static class Offer {
        /**
         * Keys OfferCache; a repeated id replaces the earlier offer.
         */
        public String id;
        public String url;
        public String extra;
    }
}
