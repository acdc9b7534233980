/*
 * Drives an external payment flow for offers held in OfferCache. requestPayment posts a
 * PayRequest, and its reply returns through ExternalPayCallback to deliverResult. deliverResult
 * turns that reply into a JSON string, either an error from buildResponseJson or an offer list
 * from buildOfferListJson, for the ResultCallback set by setListener or setResultCallback.
 * openPayUrl looks up an offer's extra value and URL in OfferCache, sends an HTTP GET to the URL
 * and, when an activity is bound, opens the extra value as a URI. The listener and activity are
 * fields shared across calls, so they must be set before results arrive or URLs are opened.
 */
package network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import com.unity3d.sdk.core.SdkInitializer;

import network.StringCodec;

import offerwall.OfferCache;
import offerwall.ResultCallback;

import api.ApiClient;

import dto.PayRequest;

import responses.PayResponse;

public class ExternalPayManager {

    private static ExternalPayManager INSTANCE = null;
    private static String TAG = StringCodec.decode(new byte[]{}, "");
    private Activity activity;
    private ResultCallback listener;

    /**
     * The instance is created lazily on the first call and reused afterwards.
     */
    public static ExternalPayManager getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new ExternalPayManager();
        }
        return INSTANCE;
    }

    public void requestPayment(String offerId, String ruleId, int offerType) {
        PayRequest request = new PayRequest();
        // The ruleId argument is sent as the request's network field, while offerId and offerType
        // stay with the callback to label the reply.
        request.network = ruleId;
        ApiClient.getInstance().post(StringCodec.decode(new byte[]{}, ""), request,
                new ExternalPayCallback(this, offerId, offerType));
    }

    /**
     * Every early return happens before any network call: an empty offer id, a missing extra value
     * or a missing URL stops the method after a verbose log.
     */
    public void openPayUrl(String offerId) {

        if (TextUtils.isEmpty(offerId)) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        String deepLinkToken = OfferCache.getInstance().getOfferExtra(offerId);
        if (TextUtils.isEmpty(deepLinkToken)) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + offerId);
        String url = OfferCache.getInstance().getOfferUrl(offerId);
        if (TextUtils.isEmpty(url)) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }

        // A new OkHttpClient is built for each call and the GET is enqueued asynchronously;
        // LoggingCallback receives the response, and the intent below is launched without waiting
        // for it.
        Request initRequest = new Request.Builder().url(url).build();

        OkHttpClient
                client = new OkHttpClient.Builder().build();
        client.newCall(initRequest).enqueue(new LoggingCallback(this));

        // Without a bound activity the URL is still requested, but no intent is started.
        if (activity != null) {
            Intent intent = new Intent(StringCodec.decode(new byte[]{}, ""));
            Uri uri = Uri.parse(deepLinkToken);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    public void setListener(ResultCallback callback) {
        this.listener = callback;
    }

    public void bindActivity(Activity activity, ViewGroup viewGroup) {
        // Only the activity is kept; the view group argument is not stored.
        this.activity = activity;
    }

    /**
     * The listener gets one of three outcomes: a nonzero code forwards that code and message, code
     * 0 with null data forwards -1, and otherwise it gets the offer list JSON built from
     * response.data. With no listener set, each outcome is dropped.
     */
    final void deliverResult(String offerId, int offerType, String text) {
        PayResponse response = SdkInitializer.getAdTracker().fromJson(text,
                PayResponse.class);
        if (response.code != 0) {
            if (listener != null) {
                // The long code is narrowed to int by a cast, so values outside int range wrap;
                // for example 4294967297 becomes 1.
                listener.onResult(OfferCache.getInstance().buildResponseJson(offerId,
                        (int) response.code, response.message));
            }
            return;
        }

        if (response.data == null) {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            if (listener != null) {
                listener.onResult(OfferCache.getInstance().buildResponseJson(offerId,
                        -1, StringCodec.decode(new byte[]{}, "")));
            }
            return;
        }

        List offers = response.data;

        String offerJson = OfferCache.getInstance().buildOfferListJson(offerId,
                offerType, offers);
        if (listener != null) {
            listener.onResult(offerJson);
        }
    }

    public void setResultCallback(ResultCallback callback) {
        setListener(callback);
    }
}
