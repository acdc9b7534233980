package responses;

import java.util.List;

import api.BaseResponse;
import app.model.AdConfig;
import app.model.Rules;

/**
 * The shop's products of the asked categories, each with its rule fields and condition.
 */
public class ProductListResponse extends BaseResponse<ProductListResponse.Data> {

    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        /**
         * Keys OrderManager.productsById and becomes the rule id.
         */
        public int id;
        public List<Rules.RuleField> fields;
        public AdConfig.VideoInfo condition;
        /**
         * getProductType names 1, 2 and 4; every other value gets the fallback name.
         */
        public int type;
    }
}
