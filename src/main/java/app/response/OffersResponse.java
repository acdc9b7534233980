/*
 * Describes an offers reply. Result carries a list of Reference items, a list of Offer entries and
 * a history list of Reference. An Offer has a type, images of Rules.RuleField, a title, a float
 * amount, media of AdConfig.VideoInfo, a list of Payment and an int id. A Reference pairs a Brand
 * holding a logo with a long id. All nested classes are inner, so their instances need an
 * enclosing OffersResponse.
 */
package app.response;

import api.BaseResponse;
import serialization.FieldAlias;
import app.model.AdConfig;
import app.model.Rules;

import java.util.List;

public class OffersResponse extends BaseResponse<OffersResponse.Result> {

    public class Result {

        @FieldAlias("")
        public List<OffersResponse.Reference> items;

        @FieldAlias("")
        public List<OffersResponse.Offer> offers;

        @FieldAlias("")
        public List<OffersResponse.Reference> history;
    }

    public class Offer {

        @FieldAlias("")
        public int type;

        @FieldAlias("")
        public List<Rules.RuleField> images;

        @FieldAlias("")
        public String title;

        @FieldAlias("")
        public float amount;

        @FieldAlias("")
        public AdConfig.VideoInfo media;

        @FieldAlias("")
        public List<OffersResponse.Payment> payments;

        @FieldAlias("")
        public int id;
    }

    public class Media {

        @FieldAlias("")
        public int video;

        @FieldAlias("")
        public long expiresAt;
    }

    public class Detail {

        @FieldAlias("")
        public String name;

        @FieldAlias("")
        public String field;

        @FieldAlias("")
        public String value;

    }

    public class Payment {

        @FieldAlias("")
        public float amount;

        @FieldAlias("")
        public String type;
    }

    public class Reference {

        @FieldAlias("")
        public OffersResponse.Brand brand;

        @FieldAlias("")
        public long id;
    }
    public class Brand {

        @FieldAlias("")
        public String logo;
    }
}
