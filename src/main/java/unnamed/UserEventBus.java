/*
 * Collects user events into one PublishSubject and publishes a sampled view of them. Events enter
 * through emit, which is called either directly or from the repository stream subscribed in the
 * constructor. That subscription is disposed when the lifecycle completes.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Dispatches user events and exposes them sampled.
 */
public class UserEventBus {

    public static class UserEvent {
        public final UserIdentifier user;

        public final boolean active;

        UserEvent(UserIdentifier user, boolean active) {
            this.user = user;
            this.active = active;
        }
    }

    private final PublishSubject<UserEvent> subject;
    private final Observable<UserEvent> sampledEvents;

    UserEventBus(
        ItemSource2 userRepo,
        CompletableAction lifecycle,
        Scheduler2 debounceScheduler
    ) {
        subject = PublishSubject.create();
        // Each subscriber gets at most the latest event per 5-second window on debounceScheduler;
        // for example, events A, B and C within one window yield only C.
        sampledEvents = subject.sample(5, TimeUnit.SECONDS, debounceScheduler, true);

        lifecycle.onCompleteRun(
            userRepo
                .observeItems()
                .subscribe(this::onUserEvent)
                ::dispose
        );
    }

    public static UserEventBus getInstance() {
        return AppGraph.get().userEventBus();
    }

    private void onUserEvent(final NotificationInfo user) throws Exception {
        // Only active users are forwarded, always with active set to true.
        if (user.isActive()) {
            emit(user.user, true);
        }
    }

    public void emit(final UserIdentifier user, final boolean active) {
        subject.onNext(new UserEvent(user, active));
    }

    /**
     * @return user events, sampled before emitting
     */
    public Observable<UserEvent> getSampledEvents() {
        return sampledEvents;
    }
}
