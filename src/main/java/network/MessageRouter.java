/*
 * Listens on the EventBus for event 9 messages and dispatches them by route string. One route
 * parses configuration info and hands it, along with the raw JSON, to ConsentManager. Another
 * route passes the text to OrderManager.handleSingleOrder. init must run to register the singleton
 * before any message arrives, and other events and unmatched routes are ignored.
 */
package network;

import org.json.JSONObject;

import com.unity3d.sdk.core.SdkInitializer;

import bus.EventHandler;
import bus.EventBus;

import network.StringCodec;

import protocol.Message2;

import responses.ConfigResponse;

import app.config.ConsentManager;

public class MessageRouter implements EventHandler {

    private static MessageRouter INSTANCE = null;

    private void onOrderRoute(String data) {
        OrderManager.getInstance().handleSingleOrder(data);
    }

    /**
     * 配置状态更新通知
     */
    private void onConfigRoute(String data) {
        // The same text is parsed twice, once by Gson into ConfigResponse.Info and once into a
        // JSONObject, and both go to applyConfigInfo. Any parse failure is caught and printed, so
        // that update is skipped instead of throwing into the bus.
        try {
            ConfigResponse.Info configInfo = SdkInitializer.getAdTracker().fromJson(data,
                    ConfigResponse.Info.class);
            JSONObject dataObj = new JSONObject(data);
            ConsentManager.getInstance().applyConfigInfo(configInfo, dataObj);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static MessageRouter getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new MessageRouter();
        }
        return INSTANCE;
    }

    @Override
    public void onMessage(int event, Object data) {
        if (event == 9) {
            // The cast and route comparisons sit in the try block, so a payload that is not a
            // Message2 or a null route is caught and printed instead of propagating.
            try {
                Message2 message = (Message2) data;
                String route = message.route;
                if (route.equals(StringCodec.decode(new byte[]{}, ""))) {
                    onConfigRoute(message.text);
                } else if (route.equals(StringCodec.decode(new byte[]{}, ""))) {
                    onOrderRoute(message.text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void init() {
        EventBus.getInstance().register(this, 9);
    }
}
