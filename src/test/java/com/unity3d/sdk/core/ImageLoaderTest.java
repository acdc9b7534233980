/*
 * Checks that ImageLoader.withContext returns a manager whose asBitmap and load calls each give an
 * ImageRequest. ImageLoader.tearDown runs after every test, so nothing the loader holds carries
 * over into the next one.
 */
package com.unity3d.sdk.core;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @After
    public void tearDown() {
        ImageLoader.tearDown();
    }

    @Test
    public void givesTheAppsRequestManagerAndRequests() {
        ImageRequestManager manager = ImageLoader.withContext(RuntimeEnvironment.getApplication());
        assertTrue(manager.asBitmap() instanceof ImageRequest);
        assertTrue(manager.load("https://example.invalid/a.png") instanceof ImageRequest);
    }
}
