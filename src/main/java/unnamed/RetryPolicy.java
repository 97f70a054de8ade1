/*
 * Allows retries only while enabled and under four counted attempts: after three increment calls
 * canRetry is true, and after four it is false. reset disables it again.
 */
package unnamed;

public class RetryPolicy {

    private boolean enabled;
    private int maxAttempts;
    private int attempts;

    public RetryPolicy() {
        reset();
    }

    public void reset() {
        enabled = false;
        maxAttempts = 4;
        clearAttempts();
    }

    public void increment() {
        attempts++;
    }

    public void clearAttempts() {
        attempts = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canRetry() {
        return enabled && attempts < maxAttempts;
    }
}
