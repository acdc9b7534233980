/*
 * Intercepts navigations inside the ad's WebView. A URL that starts with any of three decoded
 * prefixes goes to another app through an Intent that carries the URL as its data. Every other URL
 * falls through to normal WebView loading.
 */
package app.ads;

import network.StringCodec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

class DeepLinkWebViewClient extends WebViewClient {
    final WebAdView webAdView;
    final Context context;

    DeepLinkWebViewClient(WebAdView webAdView, Context context) {
        this.webAdView = webAdView;
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            // TextUtils.isEmpty covers both null and empty URLs, so those always take the default
            // path.
            if (!TextUtils.isEmpty(url) && (url.startsWith(StringCodec.StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringCodec.StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringCodec.StringDecoder.decode(new byte[]{}, "")))) {
                Intent intent = new Intent(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                // Returning true tells the WebView the URL was handled, so the page itself does
                // not navigate.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.shouldOverrideUrlLoading(view, request);
    }
}
