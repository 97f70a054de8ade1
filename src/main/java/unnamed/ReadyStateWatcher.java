/*
 * Watches page ready-state events from the fragment host. Whenever an event's page index equals
 * the host's current position, it calls the listener with that position. The subscription's
 * dispose is handed to host.onCompleteRun, so it is tied to that host's completion.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class ReadyStateWatcher {
    private final List<Uri> knownUris = ActionList.of(
        TimelineDestination.MAIN_TAB,
        new Uri[]{
            TimelineDestination.MOMENTS_GUIDE,
            TimelineDestination.SECONDARY_TAB,
            TimelineDestination.TERTIARY_TAB
        }
    );
    private final FragmentHost3 source;
    private final Listener listener;

    public interface Listener {
        void onSelected(int i);
    }

    public ReadyStateWatcher(CompletableAction host, FragmentHost3 source, Listener listener) {
        this.source = source;
        this.listener = listener;

        host.onCompleteRun(
            source.observePageStates()
                .subscribe(createConsumer())::dispose
        );
    }

    private void handleResult(SafePair<PageReadyState, Integer> result) throws Exception {
        // Only the index decides the outcome; the state is cast but not examined.
        PageReadyState state = (PageReadyState) result.getFirst();
        int index = (Integer) result.getSecond();
        // For example, with the current position 2, an event for index 2 calls onSelected(2) and
        // an event for index 1 is ignored.
        if (index == source.getCurrentPosition()) {
            listener.onSelected(source.getCurrentPosition());
        }
    }

    private ThrowingConsumer2<SafePair<PageReadyState, Integer>> createConsumer() {
        return this::handleResult;
    }
}
