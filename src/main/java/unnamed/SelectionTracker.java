/*
 * Tracks tagged items and picks the next one to select. It keeps a history of tags in binding
 * order, a set of pending tags and the tag tapped last. Each TrackedItem reacts to events for its
 * own tag: a LabeledItem event marks it pending, a WrappedItem event removes it from pending and
 * history, a SelectEvent moves it to the end of history, and a tap records it as last selected.
 * selectNext walks history from the front and returns the first pending tag that is not the last
 * selected one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;

public class SelectionTracker extends TaggedItemTracker {
    /**
     * The front holds the tags selected longest ago, because moveToEnd re-appends a tag each time
     * it is selected.
     */
    private final List<String> history = new LinkedList<>();
    private final Set<String> pending = ConcurrentSets.emptySet();
    /**
     * Written by taps and read by selectNext; volatile makes each write visible to other threads.
     */
    private volatile String lastSelected;

    SelectionTracker(Map<String, MetricConfig> metrics, TagSelectorSource tagSelectorObservable, CompletableAction lifecycle) {
        super(metrics);
        CompositeDisposable subscriptions = new CompositeDisposable();
        // Each selector update adds a new SelectionListener to every registry. The subscription is
        // disposed when the lifecycle completes.
        subscriptions.add(tagSelectorObservable.observe().subscribe(this::onUpdate));
        lifecycle.onCompleteRun(subscriptions::dispose);
    }

    private static void registerListener(ListenerRegistry registrar) {
        registrar.addListener(new SelectionListener());
    }

    private void onUpdate(SelectorUpdate selector) throws Exception {
        forEachRegistry(SelectionTracker::registerListener);
    }

    /**
     * Returns the oldest pending tag that is not the last selected one.
     */
    @Override
    String selectNext() {
        // With history [a, b, c], pending {a, c} and lastSelected a, the result is c. When no tag
        // qualifies, the result is null.
        for (String tag : history) {
            if (pending.contains(tag)) {
                if (!tag.equals(lastSelected)) {
                    return tag;
                }
            }
        }
        return null;
    }

    @Override
    TaggedItemTracker.ItemHolder createHolder(TopicsEntity metric) {
        return new TrackedItem(metric);
    }

    @Override
    protected void bindItem(ListenerRegistry subscriber, TopicsEntity metric) {
        super.bindItem(subscriber, metric);
        // The tag of every bound metric is appended, so a tag bound twice appears twice in
        // history.
        history.add(metric.getTag());
    }

    private class TrackedItem implements TaggedItemTracker.ItemHolder {

        public final String tag;
        private final TapSubscriber handler = new TapSubscriber(new Handler(Looper.getMainLooper()));
        private final EventSubscriber subscriptions = new EventSubscriber();

        TrackedItem(TopicsEntity metric) {
            this.tag = metric.getTag();
        }

        private void select() {
            lastSelected = tag;
        }

        private void moveToEnd() {
            history.remove(tag);
            history.add(tag);
        }

        @Override
        public InternalEventHandler getHandler() {
            return handler;
        }

        @Override
        public EventHandlerBase getSubscriptions() {
            return subscriptions;
        }

        private class TapSubscriber extends InternalEventHandler {

            protected TapSubscriber(Handler handler) {
                super(handler);
            }

            @Override
            protected void registerEvents() {
                this.register(TapEvent.class, this::onTapEvent);
            }

            private void onTapEvent(TapEvent tapEvent, EventContext pinned) throws Exception {
                select();
            }
        }

        private class EventSubscriber extends BaseEventSubscriber {

            @Override
            protected void registerEvents() {
                this.register(LabeledItem.class, this::onAddEvent);
                this.register(WrappedItem.class, this::onRemoveEvent);
                // SelectEvent is registered with priority 4, while the other two events use the
                // plain register call.
                this.registerWithPriority(SelectEvent.class, this::onSelectEvent, 4);
            }

            private void onAddEvent(LabeledItem addEvent, EventContext pinned) throws Exception {
                pending.add(tag);
            }

            private void onRemoveEvent(WrappedItem removeEvent, EventContext pinned) throws Exception {
                pending.remove(tag);
                history.remove(tag);
            }

            private void onSelectEvent(SelectEvent selectEvent, EventContext pinned) throws Exception {
                moveToEnd();
            }

            @Override
            public boolean accepts(ViewBase viewManager) {
                return true;
            }

        }

    }

}
