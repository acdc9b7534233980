// Stand-in for the Facebook SDK's Graph API request (com.facebook.android:facebook-core):
// executeAsync() keeps the request in `sent` and logs it; nothing is sent and no callback comes.
package com.facebook;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class GraphRequest {

    public static final List<GraphRequest> sent = new ArrayList<>();

    public final AccessToken accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    public final Callback callback;

    /**
     * Empty in this stub, while the SDK's Callback declares onCompleted(GraphResponse).
     */
    public interface Callback {
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        // A null method stays null in this stub, while the SDK's request falls back to GET.
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Bitmap image, String caption, Bundle params, Callback callback) {
        GraphRequest request = upload(accessToken, graphPath, caption, params, callback);
        request.parameters.putParcelable("picture", image);
        return request;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, File file, String caption, Bundle params, Callback callback) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        GraphRequest request = upload(accessToken, graphPath, caption, params, callback);
        request.parameters.putSerializable("picture", file);
        return request;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Uri photoUri, String caption, Bundle params, Callback callback) throws FileNotFoundException {
        if ("file".equals(photoUri.getScheme())) {
            return newUploadPhotoRequest(accessToken, graphPath, new File(photoUri.getPath()), caption, params, callback);
        }
        GraphRequest request = upload(accessToken, graphPath, caption, params, callback);
        request.parameters.putParcelable("picture", photoUri);
        return request;
    }

    private static GraphRequest upload(AccessToken accessToken, String graphPath, String caption, Bundle params, Callback callback) {
        Bundle parameters = new Bundle();
        if (params != null) {
            parameters.putAll(params);
        }
        if (caption != null && !caption.isEmpty()) {
            parameters.putString("caption", caption);
        }
        return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback);
    }

    public void executeAsync() {
        sent.add(this);
        Log.i("GraphRequest", httpMethod + " " + graphPath + " " + parameters);
    }
}
