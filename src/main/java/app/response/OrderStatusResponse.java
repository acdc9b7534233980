package app.response;

import api.BaseResponse;
import cf.c_2;

public class OrderStatusResponse extends BaseResponse<OrderStatusResponse.Data> {

    public class Data {

        @c_2("")
        public long orderId;
    }
}
