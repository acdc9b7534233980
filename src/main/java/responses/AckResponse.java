/*
 * Acknowledgement reply; adds nothing to app.response.SimpleResponse.
 */
package responses;

public class AckResponse extends app.response.SimpleResponse {
}
