/*
 * Parameterizes BaseResponse with an inner Data class holding a single long orderId.
 */
package app.response;

import api.BaseResponse;
import serialization.FieldAlias;

public class OrderStatusResponse extends BaseResponse<OrderStatusResponse.Data> {

    public class Data {

        @FieldAlias("")
        public long orderId;
    }
}
