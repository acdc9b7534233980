package orders;

import java.util.List;

/**
 * Orders the game server holds for the player, each good until its expiry (server time).
 */
public class PendingOrderList {

    public static class Order {
        public String productId;
        public long id;
        public String token;
        /**
         * Compare this with the server's clock, not the device's.
         */
        public long expireTime;
        public String extra;
        public String payload;
    }

    public List<Order> orders;
}
