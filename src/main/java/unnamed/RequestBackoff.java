package unnamed;

import java.util.concurrent.TimeUnit;

/** Tracks failed requests and decides when a new request may be made. */
class RequestBackoff {

  private static final long MAX_RETRY_DURATION = TimeUnit.HOURS.toMillis(24);
  private static final long MAX_BACKOFF_DURATION = TimeUnit.MINUTES.toMillis(30);

  private final com.google.firebase.installations.Utils installations;

  private int failureCount;
  private long backoffEndTime;

  public RequestBackoff() {
    this.installations = com.google.firebase.installations.Utils.getInstance();
  }

  private synchronized long getBackoffDuration(int responseCode) {
    if (!isRetriableError(responseCode)) {
      return MAX_RETRY_DURATION;
    }
    // Retriable errors wait 2^failureCount plus installations.getRandomDelayForSyncPrevention(), capped at 30 minutes. On the
    // third failure that is 8 plus the addend. All other failures wait 24 hours.
    return (long) Math.min(Math.pow(2.0, failureCount) + installations.getRandomDelayForSyncPrevention(), MAX_BACKOFF_DURATION);
  }

  private static boolean isRetriableError(int responseCode) {
    return responseCode == 429 || (responseCode >= 500 && responseCode < 600);
  }

  private static boolean isSuccessfulStatus(int responseCode) {
    // 401 and 404 count as success, so they reset the backoff instead of extending it.
    return (responseCode >= 200 && responseCode < 300) || responseCode == 401
        || responseCode == 404;
  }

  /**
   * backoffEndTime is left as is; shouldRequest ignores it once failureCount is 0.
   */
  private synchronized void resetBackoff() {
    this.failureCount = 0;
  }

  public synchronized boolean shouldRequest() {
    // With no recorded failure a request is always allowed.
    if (failureCount != 0 && installations.currentTimeInMillis() <= backoffEndTime) {
      return false;
    }
    return true;
  }

  public synchronized void updateBackoffState(int responseCode) {
    if (isSuccessfulStatus(responseCode)) {
      // No need to backoff
      resetBackoff();
      return;
    }
    // The count rises before the duration is computed, so the first failure already uses 2^1.
    failureCount++;
    long duration = getBackoffDuration(responseCode);
    backoffEndTime = installations.currentTimeInMillis() + duration;
  }
}
