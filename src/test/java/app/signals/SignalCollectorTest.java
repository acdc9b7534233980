/*
 * Checks that SignalCollector asks QueryInfo for one query per placement and hands the listener a
 * JSON object keyed by placement name, delivered only after the main looper runs. Placements in
 * the first array get interstitial queries and those in the second get rewarded ones. When
 * QueryInfo is told to fail, the SignalStore keeps the placement's error and the listener's
 * failure callback receives it.
 */
package app.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.query.QueryInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.SignalListener;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {

    private String collected;
    private String failed;

    private final SignalListener listener = new SignalListener() {
        @Override
        public void onSignalsCollected(String signals) {
            collected = signals;
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            failed = error;
        }
    };

    @After
    public void tearDown() {
        // QueryInfo.failWith is static, so the failure set by one test is cleared after each test.
        QueryInfo.failWith(null);
    }

    @Test
    public void collectsAQueryPerPlacement() throws Exception {
        new SignalCollector(new SignalStore()).collectSignals(RuntimeEnvironment.getApplication(),
                new String[] {"inter"}, new String[] {"reward"}, listener);
        // Nothing is delivered until the main looper runs, so the result is posted rather than
        // handed over during collectSignals.
        assertNull(collected);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject signals = new JSONObject(collected);
        // One key per placement across both arrays: one interstitial plus one rewarded gives 2.
        assertEquals(2, signals.length());
        // Each value is the query string QueryInfo returns for that placement's ad format.
        assertEquals("stand-in query for INTERSTITIAL", signals.getString("inter"));
        assertEquals("stand-in query for REWARDED", signals.getString("reward"));
    }

    @Test
    public void aCollectionWithNoQueryFails() throws Exception {
        QueryInfo.failWith("no ads sdk");
        // Kept in a variable so the test can read the placement's error after collection.
        SignalStore store = new SignalStore();
        new SignalCollector(store).collectSignals(RuntimeEnvironment.getApplication(),
                new String[] {"inter"}, new String[0], listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no ads sdk", store.get("inter").getError());
        // A failed placement gives no query, so with none made the collection fails with its error.
        assertNull(collected);
        assertEquals("no ads sdk", failed);
    }
}
