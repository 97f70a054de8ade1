package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;

public abstract class PeriodicRefresher2 {
    /**
     * These fields are static, so every subclass shares one timestamp. A refresh by any subclass
     * holds back all others for the interval.
     */
    private final static CompositeDisposable disposables = new CompositeDisposable();

    private static long lastRefreshTime = 0;
    // The refresh interval - in Milliseconds, defaults to 10 minutes.
    private final static long refreshInterval = TimeUnit.MINUTES.toMillis(10);

    static void setLastRefreshTime(long l) {
        lastRefreshTime = l;
    }

    public static void reset() {
        lastRefreshTime = 0;
        disposables.clear();
    }

    long getRefreshInterval() {
        return refreshInterval;
    }

    boolean shouldRefresh() {
        // Example: with the 600000 ms interval and a last refresh at time t, the next refresh is
        // allowed once now is at least t plus 600000. A timestamp of 0 allows it immediately.
        return ((System.currentTimeMillis() - getRefreshInterval()) >= lastRefreshTime);
    }

    /*
     * Starts a request unless one was started within the refresh interval;
     * a failed request allows the next call to refresh again.
     */
    public void refresh() {
        if (!shouldRefresh()) {
            return;
        }

        // The timestamp is set before subscribing, so a second call while the request is running
        // is skipped.
        lastRefreshTime = System.currentTimeMillis();
        disposables.add(createRequest().subscribeWith(new ClickObserver<NoValue>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Clearing the timestamp lets the next call refresh at once after a failure.
                setLastRefreshTime(0);
            }
        }));
    }

    abstract io.reactivex.Observable<NoValue> createRequest();
}
