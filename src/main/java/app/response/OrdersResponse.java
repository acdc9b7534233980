/*
 * Parameterizes BaseResponse with a list of Item entries. Each Item combines a ResultCode, an int
 * id, a float amount, an OffersResponse.Offer, an int status and a tag.
 */
package app.response;

import api.BaseResponse;
import serialization.FieldAlias;
import network.StringCodec.StringDecoder;

import java.util.List;

public class OrdersResponse extends BaseResponse<List<OrdersResponse.Item>> {

    public class Item {
        @FieldAlias("")
        public OrdersResponse.ResultCode order;

        @FieldAlias("")
        public int id;

        @FieldAlias("")
        public float amount;

        /**
         * An inner class of OffersResponse, so building one needs an OffersResponse instance.
         */
        @FieldAlias("")
        public OffersResponse.Offer payment;

        @FieldAlias("")
        public int status;

        @FieldAlias("")
        public String tag;
    }

    public class ResultCode {

        @FieldAlias("")
        public String code;
    }

    /**
     * Both keys are computed once, during class initialization, through StringDecoder.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, "");
}
