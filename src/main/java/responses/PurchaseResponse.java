/*
 * Reply to a purchase request; takes SimpleResponse's fields unchanged.
 */
package responses;

public class PurchaseResponse extends app.response.SimpleResponse {
}
