/*
 * Fetches products and orders from the server and forwards them as JSON to AdRouter.
 * queryProductsByIds, queryOrders, submitPayment and reportOrderStatus each post a request through
 * ApiClient. Their callbacks call back into handleProductList, handleOrderList or notifyPayResult.
 * handleProductList fills productsById, which the payment callbacks later read to find a product's
 * type, so the product list should be loaded before payment results come back. Orders from the
 * list reply, and single orders pushed through MessageRouter, are converted to Transaction objects
 * by fillOrder before being sent.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.unity3d.sdk.core.SdkInitializer;

import ads.bridge.AdRouter;

import network.StringCodec;

import app.model.Rules.Rule;
import app.model.StatusResponse.Result;
import app.model.TransactionResponse.Transaction;

import responses.ProductListResponse;
import responses.ProductListResponse.Item;
import responses.OrderListResponse;
import responses.OrderListResponse.Extra;
import responses.OrderListResponse.Order;
import responses.PurchaseResponse;

import api.ApiClient;

import dto.PaymentRequest;
import dto.ProductRequest;

import bus.EventHandler;

public class OrderManager implements EventHandler {

    private static OrderManager INSTANCE = null;
    public final String TAG = StringCodec.decode(new byte[]{}, "");
    /**
     * Cache of the latest product list keyed by product id. handleProductList clears and refills
     * it only when the reply holds at least one product, so an empty or missing list keeps the
     * previous entries.
     */
    Map<Integer, Item> productsById = new HashMap<>();

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new OrderManager();
        }
        return INSTANCE;
    }

    public void refreshOrders(String param) {
        queryOrders();
    }

    /**
     * Posts a ProductRequest with a one-element key list; the reply goes through
     * ProductListCallback to handleProductList.
     */
    public void queryProductsByIds(List<Integer> ids) {
        ProductRequest request = new ProductRequest();
        List<String> keys = new LinkedList<>();
        keys.add(StringCodec.decode(new byte[]{}, ""));
        request.keys = keys;
        ApiClient.getInstance().post(StringCodec.decode(new byte[]{}, ""), request,
                new ProductListCallback(this));

    }

    /**
     * The request is sent without setting keys, and its reply reaches handleOrderList through
     * OrderListCallback.
     */
    public void queryOrders() {
        ProductRequest request = new ProductRequest();
        ApiClient.getInstance().post(StringCodec.decode(new byte[]{}, ""), request,
                new OrderListCallback(this));
    }

    /**
     * The caller's params map is sent with a fixed source value; ItemStatusCallback later reports
     * the outcome for this productId through notifyPayResult.
     */
    public void submitPayment(int productId, Map<String, String> params) {
        PaymentRequest request = new PaymentRequest();
        request.productId = productId;
        request.params = params;
        request.source = StringCodec.decode(new byte[]{}, "");
        ApiClient.getInstance().post(StringCodec.decode(new byte[]{}, ""), request,
                new ItemStatusCallback(this, productId));
    }

    /**
     * Parses one pushed Order, converts it with fillOrder and sends it to AdRouter.sendOrder. Any
     * parse or conversion exception is printed and the order is dropped.
     */
    public void handleSingleOrder(String data) {
        try {
            Order order = SdkInitializer.getAdTracker().fromJson(data,
                    Order.class);
            Transaction transaction = new Transaction();
            fillOrder(order, transaction);
            AdRouter.getInstance()
                    .sendOrder(SdkInitializer.getAdTracker().toJson(transaction));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The product id goes into transaction.fee and the type string comes from getProductType; both
     * stay unset when the order has no product. Statuses 3 and 4 each map to their own state
     * string, and every other status maps to a third one. The extra code is copied only when extra
     * exists and its code is non-empty.
     */
    private void fillOrder(Order order, Transaction transaction) {
        transaction.id = order.id;
        Item product = order.product;
        if (product != null) {
            transaction.fee = product.id;
            transaction.type = getProductType(product);
        }
        transaction.amount = order.amount;
        transaction.timestamp = order.timestamp;

        if (order.status == 3) {
            transaction.state = StringCodec.decode(new byte[]{}, "");
        } else if (order.status == 4) {
            transaction.state = StringCodec.decode(new byte[]{}, "");
        } else {
            transaction.state = StringCodec.decode(new byte[]{}, "");
        }

        Extra extra = order.extra;
        if (extra != null && !TextUtils.isEmpty(extra.code)) {
            transaction.code = order.extra.code;
        }
    }

    /**
     * 上报订单回执
     */
    public void reportOrderStatus(int productId, String cbCode) {
        Map<String, String> status = new HashMap<>();
        String cb = cbCode;
        // An empty or null cbCode is replaced by a fixed fallback, so the single map entry is
        // never taken from an empty code.
        if (TextUtils.isEmpty(cbCode)) {
            cb = StringCodec.decode(new byte[]{}, "");
        }
        status.put(StringCodec.decode(new byte[]{}, ""), cb);

        PaymentRequest request = new PaymentRequest();
        request.productId = productId;
        request.params = status;
        request.source = StringCodec.decode(new byte[]{}, "");
        // The reply comes back through PayResultCallback, which reports it with notifyPayResult
        // just like submitPayment does.
        ApiClient.getInstance().post(StringCodec.decode(new byte[]{}, ""), request,
                new PayResultCallback(this, productId));
    }

    void handleProductList(String text) {
        ProductListResponse response = SdkInitializer.getAdTracker().fromJson(text,
                ProductListResponse.class);
        // A nonzero code logs the server message and stops; null data stops silently, leaving the
        // cache and rules untouched.
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }

        List<Item> products = response.data.items;
        if (products != null && products.size() > 0) {
            // Each product yields one Rule with its id, fields and condition, in list order, and
            // is also cached by id. A repeated id overwrites the earlier cache entry but still
            // adds a second Rule.
            List<Rule> rules = new ArrayList<>();
            productsById.clear();
            for (int i = 0; i < products.size(); i++) {
                Rule rule = new Rule();
                rule.id = products.get(i).id;
                rule.fields = products.get(i).fields;
                rule.condition = products.get(i).condition;
                rules.add(rule);

                productsById.put(products.get(i).id, products.get(i));
            }
            AdRouter.getInstance()
                    .sendRules(SdkInitializer.getAdTracker().toJson(rules));
        }
    }

    void handleOrderList(String data) {
        OrderListResponse response = SdkInitializer.getAdTracker().fromJson(data,
                OrderListResponse.class);

        // As with products, a nonzero code is logged and null data ends the method without
        // notifying AdRouter.
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<Order> orders = response.data;
        // A non-empty list is converted one order at a time, in server order. An empty list sends
        // a fixed string instead of a serialized list, so AdRouter is notified in both cases.
        if (orders.size() > 0) {
            List<Transaction> histories = new LinkedList<>();
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                Transaction transaction = new Transaction();
                fillOrder(order, transaction);
                histories.add(transaction);
            }
            AdRouter.getInstance()
                    .sendOrders(SdkInitializer.getAdTracker().toJson(histories));
        } else {
            AdRouter.getInstance().sendOrders(StringCodec.decode(new byte[]{}, ""));
        }
    }

    /**
     * The product id is stored in result.retryCount, and the long response code is narrowed to int
     * as the status. The error message is set only for a nonzero status, so code 0 yields status 0
     * with err left unset.
     */
    final void notifyPayResult(int productId, String text, String productType) {
        PurchaseResponse response = SdkInitializer.getAdTracker().fromJson(text,
                PurchaseResponse.class);

        Result result = new Result();
        result.status = (int) response.code;
        result.type = productType;
        result.retryCount = productId;
        if (result.status != 0) {
            result.err = response.message;
        }
        AdRouter.getInstance().sendPayResult(SdkInitializer.getAdTracker().toJson(result));
    }

    /**
     * Types 1, 2 and 4 each map to their own string; a null product or any other type, such as 3,
     * gets the default string.
     */
    final String getProductType(Item product) {
        if (product != null) {
            switch (product.type) {
                case 1:
                    return StringCodec.decode(new byte[]{}, "");
                case 2:
                    return StringCodec.decode(new byte[]{}, "");
                case 4:
                    return StringCodec.decode(new byte[]{}, "");
            }
        }
        return StringCodec.decode(new byte[]{}, "");
    }

    public void onEvent(String text) {

    }

    @Override
    public void onMessage(int event, Object data) {

    }

    public void init() {

    }
}
