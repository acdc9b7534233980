/*
 * Price request wrapping one item with a SKU, a currency and a price.
 */
package app.model2;

import serialization.FieldAlias;

public class PriceRequest extends base.Request {

    /**
     * Nested item holding the price as a double together with its currency.
     */
    public static class PriceItem {
        @FieldAlias("") public String skuId;
        @FieldAlias("") public String currency;

        @FieldAlias("") public double price;
    }

    @FieldAlias("") public PriceItem item;
}
