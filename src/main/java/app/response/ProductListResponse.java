package app.response;

import api.BaseResponse;
import cf.c_2;

import java.util.List;

public class ProductListResponse extends BaseResponse<List<ProductListResponse.Offer>> {

    public static class Offer {

        @c_2("")
        public String brand;

        @c_2("")
        public String category;

        @c_2("")
        public String provider;

        @c_2("")
        public String currency;

        @c_2("")
        public String unit;

        @c_2("")
        public String description;

        @c_2("")
        public String icon;

        @c_2("")
        public String id;

        @c_2("")
        public String name;

        @c_2("")
        public String network;

        @c_2("")
        public Double price;
    }
}
