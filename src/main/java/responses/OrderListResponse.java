/*
 * Each order pairs a shop product with its amount, timestamp, status and an extra holding a code;
 * the list is BaseResponse's data.
 */
package responses;

import java.util.List;

import api.BaseResponse;

/**
 * The shop's orders of the player.
 */
public class OrderListResponse extends BaseResponse<List<OrderListResponse.Order>> {

    public static class Order {
        public int id;
        public ProductListResponse.Item product;
        public float amount;
        public String timestamp;
        public int status;
        public Extra extra;
    }

    public static class Extra {
        public String code;
    }
}
