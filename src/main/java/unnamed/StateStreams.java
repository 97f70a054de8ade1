/*
 * Facade over four sources, each of which answers a request with a Single; every request passes
 * ConstantFunction.INSTANCE as its argument.
 */
package unnamed;

import io.reactivex.Single;
import java.util.List;

public class StateStreams {

    private final EventSource eventSource;

    private final FlagSource flagSource;

    private final StateSource stateSource;

    private final TagSource tagSource;

    public StateStreams(EventSource eventSource,
                        FlagSource flagSource,
                        StateSource stateSource,
                        TagSource tagSource) {
        this.eventSource = eventSource;
        this.flagSource = flagSource;
        this.stateSource = stateSource;
        this.tagSource = tagSource;
    }

    public Single<LanguagesSettings> getStateStream() {
        return stateSource.request(ConstantFunction.INSTANCE);
    }

    public Single<EventInfo> getEventStream() {
        return eventSource.request(ConstantFunction.INSTANCE);
    }

    /**
     * The flag is stored at call time, before anyone subscribes to the returned Single, and the
     * request is issued only after that.
     */
    public Single<Boolean> setFlag(boolean isEnabled) {
        flagSource.setEnabled(isEnabled);
        return flagSource.request(ConstantFunction.INSTANCE);
    }

    /**
     * The tags are handed to the source first, then the request is issued; this is the same
     * store-then-request order as setFlag.
     */
    public Single<Boolean> setTags(List<String> tags) {
        tagSource.setTags(tags);
        return tagSource.request(ConstantFunction.INSTANCE);
    }
}
