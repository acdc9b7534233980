package social.photos;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import annotations.ClassMarker;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Photo uploader.
 *
 */
@ClassMarker
public abstract class PhotoUploader {

    private static final String PHOTOS_EDGE = "me/photos";

    /**
     * Upload a bitmap as a photo.
     * @param caption A caption for the photo (which can be null).
     * @param bitmap The bitmap to upload.
     * @param params Additional parameters for the photo.
     * @param callback The callback of who to tell after we have finished the graph request.
     */
    public static void uploadPhoto(String caption, Bitmap bitmap, Bundle params, GraphRequest.Callback callback) {
        GraphRequest.newUploadPhotoRequest(
                AccessToken.getCurrentAccessToken(),
                PHOTOS_EDGE,
                bitmap,
                caption,
                params,
                callback
        ).executeAsync();
    }

    /**
     * Upload a file as a photo.
     * @param caption A caption for the photo (which can be null).
     * @param file The file representing the image to upload.
     * @param params Additional parameters for the photo.
     * @param callback The callback of who to tell after we have finished the graph request.
     */
    public static void uploadPhoto(String caption, File file, Bundle params, GraphRequest.Callback callback) throws FileNotFoundException {
        GraphRequest.newUploadPhotoRequest(
                AccessToken.getCurrentAccessToken(),
                PHOTOS_EDGE,
                file,
                caption,
                params,
                callback
        ).executeAsync();
    }

    /**
     * Upload a photo given by its uri.
     * @param caption A caption for the photo (which can be null).
     * @param imageUri The uri of the photo to upload. Other uris are sent as the "url" parameter.
     * @param params Additional parameters for the photo.
     * @param callback The callback of who to tell after we have finished the graph request.
     */
    public static void uploadPhoto(
            String caption,
            Uri imageUri,
            Bundle params,
            GraphRequest.Callback callback) throws FileNotFoundException {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (Utility.isFileUri(imageUri) || Utility.isContentUri(imageUri)) {
            GraphRequest.newUploadPhotoRequest(
                    accessToken,
                    PHOTOS_EDGE,
                    imageUri,
                    caption,
                    params,
                    callback
            ).executeAsync();
        } else {
            Bundle graphParams = new Bundle();
            if(null != params) {
                graphParams.putAll(params);
            }
            graphParams.putString("url", imageUri.toString());
            if (caption != null && !caption.isEmpty()) {
                graphParams.putString("caption", caption);
            }
            GraphRequest request = new GraphRequest(
                    accessToken,
                    PHOTOS_EDGE,
                    graphParams,
                    HttpMethod.POST,
                    callback
            );
            request.executeAsync();
        }
    }
}
