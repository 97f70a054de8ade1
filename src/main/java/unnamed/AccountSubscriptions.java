/*
 * Connects a SubscriptionTarget to account state. createSubscriptions subscribes to two session
 * streams and one user event stream and bundles the three disposables, so disposing the returned
 * one ends all of them. Either session callback resets the target when the emitted session is not
 * logged in. An event about the current user that is no longer active applies a settings update
 * with enabled set to false.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates the subscriptions that reset or update a {@link SubscriptionTarget}.
 */
public final class AccountSubscriptions {

    /**
     * Session emissions move to the main thread before their handlers run, while items from the
     * event stream are handled on whichever thread emits them.
     */
    public static Disposable createSubscriptions(final SubscriptionTarget target, final UserManager2 userManager, io.reactivex.Observable events) {
        CompositeDisposable subscriptions = new CompositeDisposable();
        subscriptions.add(
                userManager.observeSession()
                        .observeOn(Schedulers.mainThread())
                        .subscribe(session -> onNetworkChanged(target, session)),
                userManager.observeNetworkSession()
                        .observeOn(Schedulers.mainThread())
                        .subscribe(session -> onSessionChanged(target, session)),
                events.subscribe((ThrowingConsumer2<UserEventBus.UserEvent>) event -> onAccountEvent(target, userManager, event)));
        return subscriptions;
    }

    public static void onNetworkChanged(SubscriptionTarget target, Session session) throws Exception {
        if (!session.isLoggedIn()) {
            target.reset();
        }
    }

    public static void onSessionChanged(SubscriptionTarget target, Session session) throws Exception {
        if (!session.isLoggedIn()) {
            target.reset();
        }
    }

    public static void onAccountEvent(SubscriptionTarget target, UserManager2 userManager, UserEventBus.UserEvent event) throws Exception {
        UserIdentifier current = userManager.getUserIdentifier();
        // Events for any other user are ignored, and because current is the receiver of equals it
        // must not be null.
        if (current.equals(event.user)) {
            if (!event.active) {
                target.applySettings(current, new SettingsUpdate.Builder().withEnabled(false).build());
            }
        }
    }

    public static SubscriptionTarget createDefault() {
        return AppGraph.get().subscriptionTarget();
    }
}
