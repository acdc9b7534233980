package app.response;

import api.BaseResponse;
import cf.c_2;
import app.sysinfo.JsonUtils;
import app.model.AdConfig;
import network.StringCodec.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class LoginResponse extends BaseResponse<LoginResponse.Data> {

    public static class Data {

        @c_2("")
        public Profile info;

        @c_2("")
        public AdConfig.Config session = null;

        @c_2("")
        public long uid;

        @c_2("")
        public String token;

        @c_2("")
        public Map<String,Object> extras;

        @c_2("")
        public AppLink link;

        @c_2("")
        public Code code;
    }

    public class AppLink {

        @c_2("")
        public String title;

        @c_2("")
        public String url;

        @c_2("")
        public int mode = 1;

        @c_2("")
        public int version = 2;
    }

    public class Code {

        @c_2("")
        public String code;
    }

    public class Profile {

        @c_2("")
        public boolean verified = false;

        @c_2("")
        public String nickname;

        @c_2("")
        public String avatar;

        // Fills this profile's fields from the JSON; the passed profile is not read.
        public void parseJson(Profile p, JSONObject json) {
            if (json != null) {
                try {
                    verified = JsonUtils.getBoolean(json,
                            StringDecoder.decode(new byte[]{}, ""), verified);
                    nickname = JsonUtils.getString(json,
                            StringDecoder.decode(new byte[]{}, ""), nickname);
                    avatar = JsonUtils.getString(json,
                            StringDecoder.decode(new byte[]{}, ""), avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
