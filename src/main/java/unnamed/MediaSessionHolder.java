/*
 * Holds a captured session state; release scrolls the provided item to position 0 only when that
 * state is active.
 */
package unnamed;

import javax.inject.Provider;

public class MediaSessionHolder
{
    private final Provider<Lazy<TimelineItem6>> sessionProvider;
    private SessionState pendingSession;
    
    public MediaSessionHolder(final Provider<Lazy<TimelineItem6>> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
    
    public void release() {
        // A missing or inactive state leaves pendingSession as it is, so a later release checks it
        // again.
        if (this.pendingSession != null && this.pendingSession.active) {
            this.sessionProvider.get().scrollToPosition(0, 0, false);
            this.pendingSession = null;
        }
    }
    
    public void captureState(final HomeTimelineOperation homeTimelineOperation) {
        this.pendingSession = homeTimelineOperation.getSessionState();
    }
}
