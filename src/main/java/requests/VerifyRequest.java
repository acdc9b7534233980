/*
 * Verification request whose payload carries purchase data, signature, package name, price and
 * currency.
 */
package requests;

public class VerifyRequest extends base.Request {

    public static class Payload {
        public String purchaseData;
        public String signature;
        public String packageName;
        public double price;
        public String currency;
    }

    public Payload payload;
}
