package app.response;

import api.BaseResponse;
import cf.c_2;
import network.StringCodec.StringDecoder;

import java.util.List;

public class OrdersResponse extends BaseResponse<List<OrdersResponse.Item>> {

    public class Item {
        @c_2("")
        public OrdersResponse.ResultCode order;

        @c_2("")
        public int id;

        @c_2("")
        public float amount;

        @c_2("")
        public OffersResponse.Offer payment;

        @c_2("")
        public int status;

        @c_2("")
        public String tag;
    }

    public class ResultCode {

        @c_2("")
        public String code;
    }

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, "");
}
