/*
 * Reply to a consume request; SimpleResponse's fields only, nothing added.
 */
package responses;

public class ConsumeResponse extends app.response.SimpleResponse {
}
