/*
 * Parameterizes BaseResponse with an inner Profile class that has no members.
 */
package app.response;

import api.BaseResponse;

public class ProfileResponse extends BaseResponse<ProfileResponse.Profile> {

    public class Profile {}
}
