/*
 * Parameterizes BaseResponse with an inner Config class that has no members.
 */
package app.response;

import api.BaseResponse;

public class ConfigResponse extends BaseResponse<ConfigResponse.Config> {

    public class Config {}
}
