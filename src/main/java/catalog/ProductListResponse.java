package catalog;

import java.util.List;

import api.BaseResponse;

/**
 * The game server's store products and subscriptions, each with its store product id.
 */
public class ProductListResponse extends BaseResponse<ProductListResponse.Data> {

    /**
     * Store products and subscriptions come in separate lists that share the same Product shape.
     */
    public static class Data {
        public List<Product> products;
        public List<Product> subscriptions;
    }

    public static class Product {
        public long id;
        public Sku sku;
    }

    public static class Sku {
        public String productId;
    }
}
