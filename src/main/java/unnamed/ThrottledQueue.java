/*
 * Shows queued cards one at a time, with a capacity and a cooldown enforced by
 * BackoffBlockingQueue. submit and setEnabled post their work to one scheduler worker, and every
 * change to the queue and the ready flag runs in that worker's tasks, including delayed ones.
 * processNext peeks at the head card and renders it, and the outcome goes to dispatchResult. The
 * head is polled and the next card started only delayMillis after a timeout, swipe or completion.
 * Listeners hear when a card is shown or pending.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ThrottledQueue {

    public interface Listener {
        void onAccepted(CardActionsProvider card);

        void onRejected(CardActionsProvider card);
    }


    private final DataViewFactory requestFactory;
    private final Scheduler.Worker2 scheduler;
    private final BackoffBlockingQueue<CardActionsProvider> pending;
    /**
     * False until setEnabled(true) runs; while false, submitted cards are dropped and processNext
     * empties the queue.
     */
    private boolean ready;
    private final Set<Listener> listeners;
    private final int delayMillis;

    private void onDismissed(MessagePresenter.DismissReason reason) {
        // A timeout or swipe moves on to the next card; any other reason clears the whole queue,
        // dropping the cards still waiting.
        if (reason == MessagePresenter.DismissReason.TIMEOUT
                || reason == MessagePresenter.DismissReason.SWIPE) {
            pending.poll();
            processNext();
        } else {
            pending.clear();
        }
    }

    private void onTimeout() {
        pending.poll();
        processNext();
    }

    private void processNext() {
        // Disabled or empty: the queue is cleared and nothing is rendered.
        if (!ready || pending.isEmpty()) {
            pending.clear();
            return;
        }
        // Peeked rather than polled, so the shown card stays at the head and enqueue sees a
        // non-empty queue instead of starting a second card.
        CardActionsProvider next = pending.peek();
        if (next == null) {
            return;
        }
        RxExtensionsKt.subscribeFunction(requestFactory.createRenderer(next).observe(),
                outcome -> this.handleResult(next, outcome));
    }

    private void notifyAccepted(CardActionsProvider card) {
        for (Listener listener : listeners) {
            listener.onAccepted(card);
        }
    }

    private void notifyRejected(CardActionsProvider card) {
        for (Listener listener : listeners) {
            listener.onRejected(card);
        }
    }

    private void dispatchResult(CardActionsProvider card, PromptOutcome2 result) {
        // A Pending outcome is reported as rejected and a Shown outcome as accepted; neither
        // advances the queue.
        if (result instanceof PromptOutcome2.Pending) {
            notifyRejected(card);
        } else if (result instanceof PromptOutcome2.Shown) {
            notifyAccepted(card);
        } else if (result instanceof PromptOutcome2.OnDismissed) {
            MessagePresenter.DismissReason reason =
                    ((PromptOutcome2.OnDismissed) result).getDismissReason();
            // The dismissal is acted on after delayMillis, which leaves that gap before the next
            // card.
            scheduler.scheduleWithDelay(() -> this.onDismissed(reason), delayMillis, TimeUnit.MILLISECONDS);
        } else if (result instanceof PromptOutcome2.Completed) {
            scheduler.scheduleWithDelay(this::onTimeout, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    private UnitValue handleResult(CardActionsProvider card, PromptOutcome2 result) {
        this.dispatchResult(card, result);
        return null;
    }

    private void enqueue(CardActionsProvider item) {
        if (ready) {
            // Only an item that makes the queue non-empty starts processing; later items wait
            // behind the head. offer can refuse on capacity or back-off, and then nothing starts.
            boolean wasEmpty = pending.isEmpty();
            boolean accepted = pending.offer(item);
            if (wasEmpty && accepted) {
                processNext();
            }
        }
    }

    private void applyEnabled(boolean enabled) {
        // Disabling empties the queue; enabling starts nothing by itself, so the next submit
        // begins processing.
        if (!enabled) {
            pending.clear();
        }
        ready = enabled;
    }

    public ThrottledQueue(int capacity, long cooldownSeconds, int idleDelayMillis,
                          Scheduler scheduler, Set<Listener> listeners, DataViewFactory requestFactory) {
        this.ready = false;
        this.listeners = listeners;
        // The cooldown is converted from seconds to milliseconds, so 30 becomes 30000.
        this.pending = new BackoffBlockingQueue<>(capacity, TimeUnit.SECONDS.toMillis(cooldownSeconds));
        this.delayMillis = idleDelayMillis;
        this.scheduler = scheduler.createWorker();
        this.requestFactory = requestFactory;
    }

    public boolean isActive() {
        // With this flag on, the queue also counts as inactive while it is backing off.
        if (FeatureFlags.areToastNotificationsShownDuringCoolDown()) {
            return ready && !pending.isBackingOff();
        }
        return ready;
    }

    public void setEnabled(boolean enabled) {
        scheduler.schedule(() -> this.applyEnabled(enabled));
    }

    public void submit(CardActionsProvider card) {
        scheduler.schedule(() -> this.enqueue(card));
    }
}
