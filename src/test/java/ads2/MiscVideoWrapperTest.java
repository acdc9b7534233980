/*
 * Checks that a misc video wrapper reports itself ready when no waterfall config is set, and not
 * ready once its ratio is set to zero.
 */
package ads2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscVideoWrapperTest {

    // Outside the misc waterfall the SDK's own rewarded video stands ready, unless the entry is
    // switched off (ratio 0).
    @Test
    public void aSwitchedOffEntryIsNotReady() {
        Application app = RuntimeEnvironment.getApplication();
        MediationMiscSdk.init(app, new HashMap<>(), false);
        // Passing null here is how the test leaves the misc waterfall; the init just above comes
        // first so that the SDK's own rewarded video exists.
        MiscVideoWaterfallCtrl.getInstance().setWaterfallVideoAdConfig(null);
        MiscVideoWrapper ad = new MiscVideoWrapper(app, "misc");
        assertTrue(ad.isVideoReady());

        ad.setRatio(0);
        // With the ratio at 0 the entry is off, so readiness is false even though the SDK's video
        // is the same.
        assertFalse(ad.isVideoReady());
    }
}
