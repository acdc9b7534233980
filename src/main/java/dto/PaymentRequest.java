/*
 * Request naming a product by number, with string parameters and source.
 */
package dto;

import java.util.Map;

public class PaymentRequest extends base.Request {

    public int productId;
    public Map<String, String> params;
    public String source;
}
