package app.response;

import api.BaseResponse;
import cf.c_2;
import app.model.AdConfig;
import app.model.Rules;

import java.util.List;

public class OffersResponse extends BaseResponse<OffersResponse.Result> {

    public class Result {

        @c_2("")
        public List<OffersResponse.Reference> items;

        @c_2("")
        public List<OffersResponse.Offer> offers;

        @c_2("")
        public List<OffersResponse.Reference> history;
    }

    public class Offer {

        @c_2("")
        public int type;

        @c_2("")
        public List<Rules.RuleField> images;

        @c_2("")
        public String title;

        @c_2("")
        public float amount;

        @c_2("")
        public AdConfig.VideoInfo media;

        @c_2("")
        public List<OffersResponse.Payment> payments;

        @c_2("")
        public int id;
    }

    public class Media {

        @c_2("")
        public int video;

        @c_2("")
        public long expiresAt;
    }

    public class Detail {

        @c_2("")
        public String name;

        @c_2("")
        public String field;

        @c_2("")
        public String value;

    }

    public class Payment {

        @c_2("")
        public float amount;

        @c_2("")
        public String type;
    }

    public class Reference {

        @c_2("")
        public OffersResponse.Brand brand;

        @c_2("")
        public long id;
    }
    public class Brand {

        @c_2("")
        public String logo;
    }
}
