package unnamed;

import java.util.List;

import tv.periscope.android.api.AuthedApiService;

/**
 * On each refresh, it fetches the ids the room follows and hands them to session.unmuteAll. It
 * emits no items itself.
 */
public class ListFetchAction extends PeriodicRefresher2 {

    private final ParticipantManager session;
    private final FollowRepository fetcher;
    private final uby subscribeScheduler;
    private final uby observeScheduler;

    public ListFetchAction(ParticipantManager session, ScreenController screenController, AuthedApiService socialApi) {
        this(session, ecy.c(), bi0.b(), new FollowRepository(screenController, socialApi));
    }

    /**
     * Schedulers and fetcher are passed in directly rather than built by the public constructor.
     */
    ListFetchAction(ParticipantManager session, uby subscribeScheduler, uby observeScheduler, FollowRepository fetcher) {
        this.session = session;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.fetcher = fetcher;
    }

    private static io.reactivex.a fetchNothing(List list) throws Exception {
        return io.reactivex.a.empty();
    }

    @Override
    io.reactivex.a<NoValue> createRequest() {
        String roomId = this.session.getRoomId();
        if(StringUtils2.isEmpty(roomId)) {
            return io.reactivex.a.empty();
        }
        return this.fetcher.getFollowingIds(roomId)
                .subscribeOn(this.subscribeScheduler)
                .doOnNext(this.session::unmuteAll)
                .flatMap(ListFetchAction::fetchNothing)
                .observeOn(this.observeScheduler);
    }
}
