package unnamed;

import android.os.SystemClock;

/**
 * Tracks the time that a screen's page is in the foreground: from each resume to the next pause,
 * until the screen's view is destroyed.
 */
public final class PageTracker {
    private long resumedAt = -1;
    private long foregroundMillis;
    private boolean destroyed;

    private PageTracker() {
    }

    public static PageTracker create(ViewLifecycle2 viewLifecycle) {
        final PageTracker tracker = new PageTracker();
        if (viewLifecycle != null) {
            viewLifecycle.observeDestroy().subscribe(event -> tracker.destroy());
        }
        return tracker;
    }

    public void resume() {
        if (!destroyed && resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (resumedAt >= 0) {
            foregroundMillis += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    private void destroy() {
        pause();
        destroyed = true;
    }
}
