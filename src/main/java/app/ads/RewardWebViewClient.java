/*
 * Decides where links clicked in the reward page go. For one SDK name, links go to
 * RewardLayout.handleCustomScheme, which may launch another app. For any other SDK, URLs with one
 * of three prefixes are sent to an activity through a new intent. Links it does not take over fall
 * back to the default WebView handling, and load errors are only logged with the page URL.
 */
package app.ads;

import network.StringCodec.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

class RewardWebViewClient extends WebViewClient {
    final Context context;
    final RewardLayout rewardLayout;

    RewardWebViewClient(RewardLayout rewardLayout, Context context) {
        this.context = context;
        this.rewardLayout = rewardLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The log shows the current page URL, not the failing request's URL. This callback can
        // also fire for subresources, not just the main page.
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + view.getUrl());
    }

    /**
     * Only the request-based overload is overridden, so below API 21 the framework's default
     * String overload handles every link.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (StringDecoder.decode(new byte[]{}, "").equals(rewardLayout.sdk)) {
                if (rewardLayout.handleCustomScheme(request.getUrl())) {
                    return true;
                }
            } else {
                String url = request.getUrl().toString();
                if ((!TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(new byte[]{}, ""))) || url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, ""))) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                    intent.setData(Uri.parse(url));
                    // The intent has no NEW_TASK flag, so the context must be an activity.
                    // Failures are caught below.
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default returns false, so the web view loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
