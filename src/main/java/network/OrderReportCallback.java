/*
 * Handles the reply to an order report for one product and, on success, starts the billing
 * purchase flow. A non-empty reply with code 0 and non-null data first logs a purchase event
 * through BillingFacade, with one of two type strings chosen by isSubscription. It then launches
 * the purchase flow with the product id, the current user id and the server order id.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkInitializer;

import app.billing.BillingEvents;
import app.billing.BillingFacade;

import network.StringCodec;
import app.launcher.CoreManager;
import events.ResultListener;

import protocol.Message2;

import responses.OrderReportResponse;

class OrderReportCallback implements ResultListener {

    final String productId;
    final boolean isSubscription;
    final PurchaseManager outer;

    OrderReportCallback(PurchaseManager outer, String productId, boolean isSubscription) {
        this.outer = outer;
        this.productId = productId;
        this.isSubscription = isSubscription;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            OrderReportResponse response = SdkInitializer.getAdTracker().fromJson(data.text,
                    OrderReportResponse.class);
            // A nonzero code or missing data ends the callback, so the purchase flow is launched
            // only after the server has returned order data.
            if (response.code != 0) {
                Log.e(StringCodec.decode(new byte[]{}, ""), response.message);
                return;
            }
            if (response.data == null) {
                return;
            }
            BillingFacade.logPurchase(BillingEvents.EVENT_SUBSCRIPTION_SUPPORT, null,
                    productId, isSubscription ? StringCodec.decode(new byte[]{}, "")
                            : StringCodec.decode(new byte[]{}, ""),
                    response.data.orderId, null, -1.0, null);

            long orderId = response.data.orderId;
            String orderIdStr = "";
            // An order id of 0 is passed as an empty string rather than "0"; any other value is
            // passed as its decimal text, so 12345 becomes "12345".
            if (orderId != 0) {
                orderIdStr = String.valueOf(orderId);
            }
            BillingFacade.launchPurchaseFlow(productId,
                    CoreManager.getInstance()
                            .getUserId(),
                    orderIdStr);
        }
    }
}
