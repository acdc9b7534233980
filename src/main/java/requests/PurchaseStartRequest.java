/*
 * Starts a purchase; its price, currency and purchase data travel in one payload.
 */
package requests;

public class PurchaseStartRequest extends base.Request {

    public static class Payload {
        public double price;
        public String currency;
        public String purchaseData;
    }

    public Payload payload;
}
