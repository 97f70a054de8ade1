/*
 * Event channel that is also a subscriber of FetchResult2 values. Each result it receives goes to
 * handle and then, only when FeatureGate reports this channel enabled, is re-emitted on a subject
 * that observers get from observe. The channel registers itself with the given ChannelRegistry
 * during construction and reports a fixed set of event types.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import java.util.Set;
import io.reactivex.subjects.Subject;

public abstract class BaseSubscriberChannel extends SubscriberBase<FetchResult2> implements EventChannel {

    private final Set<Class> eventTypes;

    private final Subject<FetchResult2> subject;

    protected BaseSubscriberChannel(Set<Class> eventTypes, ChannelRegistry registry) {
        // Defaults the subject to PublishSubject.create().
        this(eventTypes, registry, PublishSubject.create());
    }

    protected BaseSubscriberChannel(Set<Class> eventTypes, ChannelRegistry registry,
                                    Subject<FetchResult2> subject) {
        this.subject = subject;
        this.eventTypes = eventTypes;
        // Registration happens once per channel, as the last step of construction.
        registry.register(this);
    }

    @Override
    public io.reactivex.Observable<FetchResult2> observe() {
        return subject;
    }

    @Override
    public SubscriberBase<FetchResult2> getSubscriber() {
        return this;
    }

    @Override
    public Set<Class> getEventTypes() {
        return eventTypes;
    }

    public boolean isEnabled() {
        return FeatureGate.isEnabled(this);
    }

    /**
     * handle runs for every result, whether or not the gate is enabled. Only the forwarding to
     * observers depends on isEnabled.
     */
    @Override
    public void onNext(FetchResult2 result) {
        handle(result);
        if (isEnabled()) {
            subject.onNext(result);
        }
    }
}
