/*
 * Checks both paths of PhotoUploader.uploadPhoto against GraphRequest's list of sent requests. A
 * Bitmap goes to me/photos by POST as the picture parameter, with the caption and the caller's
 * extra params merged in. A web uri with no caption or params goes to the same path as a lone url
 * parameter.
 */
package social.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploaderTest {

    @Test
    public void postsThePhotoToTheUsersPhotos() throws Exception {
        // sent is static and outlives a single test, so it is emptied first for the count of 2
        // below to hold.
        GraphRequest.sent.clear();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bundle params = new Bundle();
        params.putString("place", "here");
        PhotoUploader.uploadPhoto("a caption", bitmap, params, null);
        // An image that is no file or content uri goes as the "url" parameter.
        PhotoUploader.uploadPhoto(null, Uri.parse("https://example.invalid/p.png"), null, null);

        assertEquals(2, GraphRequest.sent.size());
        GraphRequest upload = GraphRequest.sent.get(0);
        assertEquals("me/photos", upload.graphPath);
        assertEquals(HttpMethod.POST, upload.httpMethod);
        // assertSame shows the Bitmap object itself is put in the bundle, not a copy or an
        // encoding of it.
        assertSame(bitmap, upload.parameters.getParcelable("picture"));
        assertEquals("a caption", upload.parameters.getString("caption"));
        assertEquals("here", upload.parameters.getString("place"));
        GraphRequest byUrl = GraphRequest.sent.get(1);
        assertEquals("me/photos", byUrl.graphPath);
        assertEquals(HttpMethod.POST, byUrl.httpMethod);
        assertEquals("https://example.invalid/p.png", byUrl.parameters.getString("url"));
        // A size of 1 shows that the null caption and null params add nothing beside url.
        assertEquals(1, byUrl.parameters.size());
    }
}
