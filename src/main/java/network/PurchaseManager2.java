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

import app.response.OffersResponse;
import app.response.OffersResponse.Offer;
import app.response.OrdersResponse;
import app.response.OrdersResponse.ResultCode;
import app.response.OrdersResponse.Item;
import app.response.SimpleResponse;

import app.pomelo.PomeloRouter;

import app.model2.Subscription;
import dto.PaymentRequest;

import bus.EventHandler;

public class PurchaseManager2 implements EventHandler {

    private static PurchaseManager2 INSTANCE = null;
    public final String TAG = StringCodec.decode(new byte[]{}, "");
    Map<Integer, Offer> productsById = new HashMap<>();

    private PurchaseManager2() {
    }

    public static PurchaseManager2 getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new PurchaseManager2();
        }
        return INSTANCE;
    }

    public void refreshOrders(String param) {
        queryOrders();
    }

    public void queryProductsByIds(List<Integer> ids) {
        Subscription request = new Subscription();
        List<String> st = new LinkedList<>();
        st.add(StringCodec.decode(new byte[]{}, ""));
        request.topics = st;
        PomeloRouter.getInstance().sendRequest(StringCodec.decode(new byte[]{}, ""), request,
                new ProductListCallback(this));

    }

    public void queryOrders() {
        Subscription request = new Subscription();
        PomeloRouter.getInstance().sendRequest(StringCodec.decode(new byte[]{}, ""), request,
                new OrderListCallback(this));
    }

    public void submitPayment(int productId, Map<String, String> sku) {
        PaymentRequest request = new PaymentRequest();
        request.productId = productId;
        request.params = sku;
        request.source = StringCodec.decode(new byte[]{}, "");
        PomeloRouter.getInstance().sendRequest(StringCodec.decode(new byte[]{}, ""), request,
                new ItemStatusCallback(this, productId));
    }

    public void handleSingleOrder(String data) {
        try {
            Item order = SdkInitializer.getAdTracker().fromJson(data,
                    Item.class);
            Transaction stat = new Transaction();
            fillOrder(order, stat);
            AdRouter.getInstance()
                    .sendOrder(SdkInitializer.getAdTracker().toJson(stat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillOrder(Item order, Transaction stat) {
        stat.id = order.id;
        Offer of = order.payment;
        if (of != null) {
            stat.fee = of.id;
            stat.type = getProductType(of);
        }
        stat.amount = order.amount;
        stat.timestamp = order.tag;

        if (order.status == 3) {
            stat.state = StringCodec.decode(new byte[]{}, "");
        } else if (order.status == 4) {
            stat.state = StringCodec.decode(new byte[]{}, "");
        } else {
            stat.state = StringCodec.decode(new byte[]{}, "");
        }

        ResultCode extra = order.order;
        if (extra != null && !TextUtils.isEmpty(extra.code)) {
            stat.code = order.order.code;
        }
    }

    /**
     * 上报订单回执
     */
    public void reportOrderStatus(int productId, String cbCode) {
        Map<String, String> status = new HashMap<>();
        String cb = cbCode;
        if (TextUtils.isEmpty(cbCode)) {
            cb = StringCodec.decode(new byte[]{}, "");
        }
        status.put(StringCodec.decode(new byte[]{}, ""), cb);

        PaymentRequest request = new PaymentRequest();
        request.productId = productId;
        request.params = status;
        request.source = StringCodec.decode(new byte[]{}, "");
        PomeloRouter.getInstance().sendRequest(StringCodec.decode(new byte[]{}, ""), request,
                new PayResultCallback(this, productId));
    }

    void handleProductList(String text) {
        OffersResponse response = SdkInitializer.getAdTracker().fromJson(text,
                OffersResponse.class);
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }

        List<Offer> products = response.data.offers;
        if (products != null && products.size() > 0) {
            List<Rule> rule = new ArrayList<>();
            productsById.clear();
            for (int i = 0; i < products.size(); i++) {
                Rule r = new Rule();
                r.id = products.get(i).id;
                r.fields = products.get(i).images;
                r.condition = products.get(i).media;
                rule.add(r);

                productsById.put(products.get(i).id, products.get(i));
            }
            AdRouter.getInstance()
                    .sendRules(SdkInitializer.getAdTracker().toJson(rule));
        }
    }

    void handleOrderList(String data) {
        OrdersResponse response = SdkInitializer.getAdTracker().fromJson(data,
                OrdersResponse.class);

        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        List<Item> orders = response.data;
        if (orders.size() > 0) {
            List<Transaction> histories = new LinkedList<>();
            for (int i = 0; i < orders.size(); i++) {
                Item order = orders.get(i);
                Transaction stat = new Transaction();
                fillOrder(order, stat);
                histories.add(stat);
            }
            AdRouter.getInstance()
                    .sendOrders(SdkInitializer.getAdTracker().toJson(histories));
        } else {
            AdRouter.getInstance().sendOrders(StringCodec.decode(new byte[]{}, ""));
        }
    }

    final void notifyPayResult(int productId, String text, String productType) {
        SimpleResponse response = SdkInitializer.getAdTracker().fromJson(text,
                SimpleResponse.class);

        Result result = new Result();
        result.status = (int) response.code;
        result.type = productType;
        result.retryCount = productId;
        if (result.status != 0) {
            result.err = response.message;
        }
        AdRouter.getInstance().sendPayResult(SdkInitializer.getAdTracker().toJson(result));
    }

    final String getProductType(Offer product) {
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
    public void onMessage(int edge, Object data) {

    }

    public void init() {

    }
}
