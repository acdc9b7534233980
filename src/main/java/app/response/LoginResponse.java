/*
 * Declares the typed data of a login reply. Data groups a profile, a session config from AdConfig,
 * a long uid, a token, a free-form extras map, an app link and a code. Fields carry FieldAlias
 * annotations for the serialization layer. Data is a static nested class, while AppLink, Code and
 * Profile are inner classes, so each of their instances is tied to an enclosing LoginResponse.
 */
package app.response;

import api.BaseResponse;
import serialization.FieldAlias;
import app.sysinfo.JsonUtils;
import app.model.AdConfig;
import network.StringCodec.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class LoginResponse extends BaseResponse<LoginResponse.Data> {

    public static class Data {

        @FieldAlias("")
        public Profile info;

        @FieldAlias("")
        public AdConfig.Config session = null;

        @FieldAlias("")
        public long uid;

        @FieldAlias("")
        public String token;

        @FieldAlias("")
        public Map<String,Object> extras;

        @FieldAlias("")
        public AppLink link;

        @FieldAlias("")
        public Code code;
    }

    public class AppLink {

        @FieldAlias("")
        public String title;

        @FieldAlias("")
        public String url;

        /**
         * mode and version keep these defaults unless assigned.
         */
        @FieldAlias("")
        public int mode = 1;

        @FieldAlias("")
        public int version = 2;
    }

    public class Code {

        @FieldAlias("")
        public String code;
    }

    public class Profile {

        @FieldAlias("")
        public boolean verified = false;

        @FieldAlias("")
        public String nickname;

        @FieldAlias("")
        public String avatar;

        // Fills this profile's fields from the JSON; the passed profile is not read.
        public void parseJson(Profile profile, JSONObject json) {
            // A null json leaves all three fields unchanged.
            if (json != null) {
                // Fields are set in order, so an exception midway keeps those already assigned and
                // leaves the rest unchanged; it is printed, not rethrown.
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
