/*
 * Delivers events from one shared source to per-topic listeners, limited to whichever user is
 * current. Each event first passes once through the loader's onEvent and then fans out through
 * share(). streamForUser filters that stream by user and topic and starts it with the loader's
 * items for that user and topic, and streamFor repeats this on every user change. Listeners passed
 * to the constructor subscribe at once and are disposed together when the given completable action
 * completes.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.ObservableSource;
import java.util.Objects;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;

public class EventFilterStream implements EventStream
{
    private final io.reactivex.Observable<StreamEvent> sharedEvents;
    private final EventLoader initialLoader;
    private final CompositeDisposable disposables;
    private final UserManager identityProvider;
    
    public EventFilterStream(final EventSource eventSource, final CompletableAction completableAction, final EventLoader initialLoader, final UserManager identityProvider, final Set<EventSubscriber> set) {
        this.disposables = new CompositeDisposable();
        // initialLoader must be assigned before createSharedStream, because the bound method
        // reference reads the field immediately and a null receiver would throw.
        this.initialLoader = initialLoader;
        this.identityProvider = identityProvider;
        this.sharedEvents = this.createSharedStream(eventSource);
        final CompositeDisposable composite = this.disposables;
        Objects.requireNonNull(composite);
        completableAction.onCompleteRun(composite::dispose);
        this.subscribeListeners(set);
    }
    
    private io.reactivex.Observable<StreamEvent> createSharedStream(final EventSource eventSource) {
        return eventSource.getEvents().doOnNext(this.initialLoader::onEvent).share();
    }
    
    private ObservableSource loadForUser(final String s, final UserIdentifier userIdentifier) throws Exception {
        return this.streamForUser(userIdentifier, s);
    }
    
    private static boolean matchesUser(final UserIdentifier userIdentifier, final StreamEvent event) throws Exception {
        return event.userIdentifier.equals(userIdentifier);
    }
    
    private static boolean matchesTopic(final String s, final StreamEvent event) throws Exception {
        return matchesFilter(s, event);
    }
    
    private void subscribeListeners(final Set<EventSubscriber> set) {
        for (final EventSubscriber eventSubscriber : set) {
            // Every listener subscription goes into disposables, so the single dispose on
            // completion ends all of them.
            this.disposables.add(this.streamFor(eventSubscriber.getTopic()).subscribe(eventSubscriber::onEvent));
        }
    }
    
    private static boolean matchesFilter(final String s, final StreamEvent event) {
        // An event tagged "all" passes every topic filter; otherwise the topic must match exactly,
        // so topic "dm" accepts "dm" and "all" but not "dms".
        return event.topic.equals("all") || event.topic.equals(s);
    }
    
    @Override
    public io.reactivex.Observable<StreamEvent> streamFor(final String s) {
        // switchMap drops the stream for the previous user whenever observeUser emits a new one.
        return this.identityProvider.observeUser().switchMap(userIdentifier -> this.loadForUser(s, userIdentifier));
    }
    
    @Override
    public io.reactivex.Observable<StreamEvent> streamForUser(final UserIdentifier userIdentifier, final String s) {
        return this.sharedEvents.filter(event -> matchesUser(userIdentifier, event)).filter(event -> matchesTopic(s, event)).startWith(this.initialLoader.load(userIdentifier, s).n0());
    }
}
