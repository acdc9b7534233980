package installations;

import androidx.annotation.GuardedBy;

import com.google.firebase.installations.Utils;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

/**
 * Implements the exponential backoff with jitter algorithm. Repeated successive requests are
 * throttled according to an exponential function of the number of successive failures. A random
 * jitter is added to the computed delay.
 */
class BackoffPolicy {

  private static final long MAX_BACKOFF_DURATION = TimeUnit.HOURS.toMillis(24);

  private static final long MAX_RETRY_DURATION = TimeUnit.MINUTES.toMillis(30);

  private final Utils clock;

  @GuardedBy("this")
  private long nextRequestTime;

  @GuardedBy("this")
  private int failureCount;


  BackoffPolicy(Utils clock) {
    this.clock = clock;
  }

  BackoffPolicy() {
    this.clock = Utils.getInstance();
  }

  private static boolean isRetryableError(int statusCode) {
    // 429 is "Too Many Requests".
    return statusCode == 429
        || (statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR
        && statusCode < 600);
  }

  private static boolean isSuccessOrTerminal(int statusCode) {
    return (statusCode >= HttpURLConnection.HTTP_OK
        && statusCode < HttpURLConnection.HTTP_MULT_CHOICE)
        || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
        || statusCode == HttpURLConnection.HTTP_NOT_FOUND;
  }

  private synchronized long getBackoffDuration(int statusCode) {
    if (!isRetryableError(statusCode)) {
      return MAX_BACKOFF_DURATION;
    }

    // Exponential backoff with jitter:
    long backoffDuration = (long) (Math.pow(2, failureCount) + clock.getRandomDelayForSyncPrevention());

    // If the backoff duration is less than the max allowed, return the calculated
    // backoff duration; otherwise, return the max.
    return Math.min(backoffDuration, MAX_RETRY_DURATION);
  }

  /** Clears the failure count. */
  private synchronized void reset() {
    this.failureCount = 0;
  }

  /**
   * Records a fetch response status, increments exponential backoff failure count if needed.
   */
  public synchronized void recordResponse(int statusCode) {
    // By design, we clear backoff on success and terminal exceptions.
    if (isSuccessOrTerminal(statusCode)) {
      reset();
    } else {
      // Enforce throttling by recording the time after which the next request should be sent.
      this.failureCount++;
      long backoffDuration = getBackoffDuration(statusCode);
      this.nextRequestTime = clock.currentTimeInMillis() + backoffDuration;
    }
  }

  /**
   * Returns whether a request should be sent based on whether enough time has passed since the last
   * failure.
   */
  public synchronized boolean shouldRequest() {
    return failureCount == 0 || clock.currentTimeInMillis() > nextRequestTime;
  }
}
