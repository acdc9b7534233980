/*
 * Purchase request wrapping one item that holds the order, SKU, package, currency and price.
 */
package app.model2;

import serialization.FieldAlias;

public class PurchaseRequest extends base.Request {

    /**
     * Nested item that identifies the order and the SKU and records the price as a double.
     */
    public static class PurchaseItem {
        @FieldAlias("") public String orderId;

        @FieldAlias("") public String skuId;
        @FieldAlias("") public String packageName;
        @FieldAlias("") public String currency;
        @FieldAlias("") public double price;
    }

    @FieldAlias("") public PurchaseItem item;

}
