/*
 * Checks when InstallReferrerManager hands a referrer on. After init and a looper idle its
 * callback gets nothing. Once the test's InstallReferrerClient has a referrer set and then
 * disconnects, the callback gets it and getInstallReferrer returns it.
 */
package install.referrer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.unity3d.sdk.core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerManagerTest {

    @Test
    public void referrerHandledAndStoredAfterReconnect() {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        List<String> got = new ArrayList<>();
        InstallReferrerManager manager = InstallReferrerManager.getInstance();
        // Each referrer passed to the callback is collected so the test can count deliveries.
        manager.setCallback(got::add);
        manager.init(app);
        ShadowLooper.idleMainLooper();
        assertEquals(0, got.size());

        InstallReferrerClient.setReferrer("utm_source=test", 100, 200);
        // The referrer arrives only after this disconnect and the looper idle that follows.
        InstallReferrerClient.disconnect();
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals("utm_source=test", manager.getInstallReferrer());
    }
}
