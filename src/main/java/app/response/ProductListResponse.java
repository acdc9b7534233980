/*
 * Parameterizes BaseResponse with a list of Offer entries holding string fields and a price. Offer
 * is static, so it can be created without an enclosing response.
 */
package app.response;

import api.BaseResponse;
import serialization.FieldAlias;

import java.util.List;

public class ProductListResponse extends BaseResponse<List<ProductListResponse.Offer>> {

    public static class Offer {

        @FieldAlias("")
        public String brand;

        @FieldAlias("")
        public String category;

        @FieldAlias("")
        public String provider;

        @FieldAlias("")
        public String currency;

        @FieldAlias("")
        public String unit;

        @FieldAlias("")
        public String description;

        @FieldAlias("")
        public String icon;

        @FieldAlias("")
        public String id;

        @FieldAlias("")
        public String name;

        @FieldAlias("")
        public String network;

        /**
         * Boxed Double, so it stays null unless assigned.
         */
        @FieldAlias("")
        public Double price;
    }
}
