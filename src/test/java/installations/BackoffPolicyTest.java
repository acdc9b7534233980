/*
 * Drives BackoffPolicy with a clock the test moves by hand and zero jitter, so the waits are
 * exact. Server errors such as 503, 429 and 500 block requests for a number of milliseconds that
 * grows with each error and stays within 30 minutes after 30 errors. A 400 still blocks requests
 * 23 hours later, and a 404 recorded after it lets them through again.
 */
package installations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.installations.Utils;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class BackoffPolicyTest {

    /** A clock the test moves, with no jitter. */
    static class Clock extends Utils {
        /**
         * A fixed start time; the tests only ever add to it.
         */
        long now = 1_000_000L;

        @Override
        public long currentTimeInMillis() {
            return now;
        }

        @Override
        public long getRandomDelayForSyncPrevention() {
            return 0;
        }
    }

    private final Clock clock = new Clock();
    private final BackoffPolicy policy = new BackoffPolicy(clock);

    private void waitFor(long millis) {
        clock.now += millis;
    }

    @Test
    public void serverErrorsBackOffExponentiallyInMillis() {
        assertTrue(policy.shouldRequest());
        policy.recordResponse(503);
        assertFalse(policy.shouldRequest());
        // After one 503 the wait is over within 3 ms.
        waitFor(3);
        assertTrue(policy.shouldRequest());

        policy.recordResponse(429);
        // A second server error waits longer: requests are still blocked at 4 ms and allowed at 5
        // ms.
        waitFor(4);
        assertFalse(policy.shouldRequest());
        waitFor(1);
        assertTrue(policy.shouldRequest());

        for (int i = 0; i < 30; i++) {
            policy.recordResponse(500);
        }
        // Even after 30 errors in a row the wait does not exceed 30 minutes, so 1 ms past that a
        // request is allowed.
        waitFor(TimeUnit.MINUTES.toMillis(30) + 1);
        assertTrue(policy.shouldRequest());
    }

    @Test
    public void configErrorsWaitADayAndSuccessClearsIt() {
        policy.recordResponse(400);
        waitFor(TimeUnit.HOURS.toMillis(23));
        // Requests are still blocked 23 hours after a 400.
        assertFalse(policy.shouldRequest());
        policy.recordResponse(404);
        // The 404 recorded afterward allows a request at once, with no time passing.
        assertTrue(policy.shouldRequest());
    }
}
