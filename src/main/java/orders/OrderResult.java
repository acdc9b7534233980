package orders;

import java.util.List;

/**
 * The game server's word on orders: their states, or the state of one verification request.
 */
public class OrderResult {

    /**
     * One order's server state. The order id is numeric and the product id is text.
     */
    public static class Item {
        public int status;
        public long id;
        public String productId;
        public String token;
        public String extra;
        public String payload;
    }

    public static class Request {
        public Payload payload;
    }

    public static class Payload {
        /**
         * Declared as Object, so whatever JSON the server puts here is kept as parsed.
         */
        public Object purchaseData;
    }

    public List<Item> orders;
    public int status;
    public Request request;
}
