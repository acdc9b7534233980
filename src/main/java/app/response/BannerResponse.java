/*
 * Parameterizes BaseResponse with an inner Banner class that has no members.
 */
package app.response;

import api.BaseResponse;

public class BannerResponse extends BaseResponse<BannerResponse.Banner> {

    public class Banner {}
}
