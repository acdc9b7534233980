/*
 * Parameterizes BaseResponse with an inner Payload class that has no members.
 */
package app.response;

import api.BaseResponse;

public class SimpleResponse extends BaseResponse<SimpleResponse.Payload> {

    public class Payload {}
}
