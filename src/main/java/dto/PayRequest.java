/*
 * Request type that adds no fields to the NetworkInfo it extends.
 */
package dto;

public class PayRequest extends app.model2.NetworkInfo {
}
