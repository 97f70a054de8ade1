/*
 * Casts each result to RecordedEvent, so a result of any other type throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

// Records each successful result while recording is enabled
public final class ListSuccessHandler extends SingleResultObserver {
    @Override
    public final void onSuccess(@NonNull Object result) {
        RecordedEvent event = (RecordedEvent) result;
        if (EventRecorder.isEnabled()) {
            // The lock is the interned literal "mss", shared with any code that synchronizes on
            // that same literal.
            synchronized ("mss") {
                EventRecorder.events.add(event);
            }
        }
    }
}
