/*
 * Reply to an order report, shaped exactly as app.response.OrderStatusResponse.
 */
package responses;

public class OrderReportResponse extends app.response.OrderStatusResponse {
}
