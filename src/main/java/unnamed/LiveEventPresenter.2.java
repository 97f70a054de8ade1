/*
 * Builds live event timeline requests from input through the repository and runs a timer-driven
 * state hook. start subscribes to the timer's ticks and calls the current state's onEnter on each
 * tick. stop disposes the timer, drops the subscriptions and resets the state to IDLE.
 */
package unnamed;

import com.twitter.model.liveevent.LiveEventConfiguration;
import io.reactivex.disposables.CompositeDisposable;

public class LiveEventPresenter implements Converter<LiveEventInput, TimelineRequest<?, ?>> {
    private final LiveEventConfiguration configuration;
    private final LiveEventRepository repository;
    private State state = State.IDLE;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final RefreshTimer timer;
    private final LiveEventTimelineArgs timelineArgs;

    public interface State {
        void onEnter();

        /**
         * Default state whose onEnter does nothing; it is used after stop and whenever setState
         * receives null.
         */
        State IDLE = new State() {
            @Override
            public void onEnter() {
            }
        };
    }

    public LiveEventPresenter(LiveEventRepository repository2, RefreshTimer timer2, LiveEventTimelineArgs liveEventTimelineArgs, LiveEventConfiguration liveEventConfiguration) {
        this.repository = repository2;
        this.timer = timer2;
        this.timelineArgs = liveEventTimelineArgs;
        this.configuration = liveEventConfiguration;
    }

    public void start() {
        this.subscriptions.add(this.timer.getTicks().doOnNext(l -> onTick(l)).subscribe());
    }

    private void onTick(Long l) throws Exception {
        this.state.onEnter();
    }

    public void stop() {
        this.timer.dispose();
        this.subscriptions.clear();
        this.state = State.IDLE;
    }

    public void setState(State state2) {
        this.state = NullDefaults.defaultIfNull(state2, State.IDLE);
    }

    @Override
    public TimelineRequest<?, ?> convert(LiveEventInput liveEventInput) {
        LiveEventRepository liveEventRepository = this.repository;
        LiveEventTimelineArgs liveEventTimelineArgs = this.timelineArgs;
        // The event id and timeline id come from the timeline args and the source from the
        // configuration, so only the input varies between calls.
        return liveEventRepository.createRequest(liveEventInput, liveEventTimelineArgs.eventId, liveEventTimelineArgs.getEventTimelineId(), this.configuration.source);
    }
}
