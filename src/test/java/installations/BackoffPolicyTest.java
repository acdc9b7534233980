package installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.installations.Utils;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class BackoffPolicyTest {

    /** A clock the test moves, with no jitter. */
    static class Clock extends Utils {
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
        waitFor(3);
        assertTrue(policy.shouldRequest());

        policy.recordResponse(429);
        waitFor(4);
        assertFalse(policy.shouldRequest());
        waitFor(1);
        assertTrue(policy.shouldRequest());

        for (int i = 0; i < 30; i++) {
            policy.recordResponse(500);
        }
        waitFor(TimeUnit.MINUTES.toMillis(30) + 1);
        assertTrue(policy.shouldRequest());
    }

    @Test
    public void configErrorsWaitADayAndSuccessClearsIt() {
        policy.recordResponse(400);
        waitFor(TimeUnit.HOURS.toMillis(23));
        assertFalse(policy.shouldRequest());
        policy.recordResponse(404);
        assertTrue(policy.shouldRequest());
    }

    @Test
    public void responsesAreBuiltAndCopied() {
        TokenResponse token = TokenResponse.builder().setToken("t").setResponseCode(TokenResponse.ResponseCode.OK).build();
        assertEquals(0, token.getExpirationTimeMillis());
        TokenResponse renewed = token.toBuilder().setExpirationTimeMillis(3600).build();
        assertEquals("t", renewed.getToken());
        assertEquals(3600, renewed.getExpirationTimeMillis());

        FetchResponse fetch = FetchResponse.builder().setInstallationId("fid").setTokenResult(renewed).build();
        FetchResponse copy = fetch.toBuilder().setResponseCode(FetchResponse.ResponseCode.BAD_CONFIG).build();
        assertEquals("fid", copy.getInstallationId());
        assertEquals(renewed, copy.getTokenResult());
        assertEquals(FetchResponse.ResponseCode.BAD_CONFIG, copy.getResponseCode());
        assertNull(copy.getUri());
    }
}
