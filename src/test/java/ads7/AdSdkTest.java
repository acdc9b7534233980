package ads7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.util.IAlog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    // Initializing hands the app id to the SDK, gives it the app's SDK version and a verbose log
    // level when debugging (a quiet one otherwise), and always returns the one shared facade.
    @Test
    public void initializeConfiguresTheSdkAndReturnsTheSharedFacade() {
        AdSdk sdk = AdSdk.initialize(RuntimeEnvironment.getApplication(), "app-1", "7.2", true);
        assertSame(AdSdk.instance, sdk);
        assertEquals("7.2", IAConfigManager.K.v);
        // With debugging on, the SDK's log level is 2, the verbose one.
        assertEquals(2, IAlog.a);
        assertEquals(InneractiveAdManager.getVersion(), AdSdk.getVersion());

        // A second initialize returns the same facade but still applies the new flag: without
        // debugging the level becomes 5.
        assertSame(sdk, AdSdk.initialize(RuntimeEnvironment.getApplication(), "app-1", "7.2", false));
        assertEquals(5, IAlog.a);
    }
}
