package app.model2;

public class PriceRequest extends base.Request {

    public static class PriceItem {
        @serial.FieldAlias("") public String skuId;
        @serial.FieldAlias("") public String currency;

        @serial.FieldAlias("") public double price;
    }

    @serial.FieldAlias("") public PriceItem item;
}
