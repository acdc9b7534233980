package app.model2;

public class PurchaseRequest extends base.Request {

    public static class PurchaseItem {
        @serial.FieldAlias("") public String orderId;

        @serial.FieldAlias("") public String skuId;
        @serial.FieldAlias("") public String packageName;
        @serial.FieldAlias("") public String currency;
        @serial.FieldAlias("") public double price;
    }

    @serial.FieldAlias("") public PurchaseItem item;

}
