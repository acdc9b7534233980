/*
 * Reply to a log request; uses SimpleResponse as it stands.
 */
package responses;

public class LogResponse extends app.response.SimpleResponse {
}
