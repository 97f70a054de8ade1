/*
 * Periodic request that reads the session's room id and, when one is set, fetches the following
 * ids for it and passes each result list to the session's unmuteAll. Every list is then swapped
 * for an empty Observable, so subscribers see only completion or an error and never a value. The
 * fetch runs on the subscribe scheduler, and the outcome is delivered on the observe scheduler.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import tv.periscope.android.api.AuthedApiService;
import io.reactivex.Scheduler;

public class ListFetchAction extends PeriodicRefresher2 {

    private final ParticipantManager session;
    private final FollowRepository fetcher;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public ListFetchAction(ParticipantManager session, ScreenController screenController, AuthedApiService socialApi) {
        this(session, Schedulers.io(), AndroidSchedulers.mainThread(), new FollowRepository(screenController, socialApi));
    }

    /**
     * Package-private constructor that takes the schedulers and fetcher directly. The public
     * constructor passes the io and main-thread schedulers.
     */
    ListFetchAction(ParticipantManager session, Scheduler subscribeScheduler, Scheduler observeScheduler, FollowRepository fetcher) {
        this.session = session;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.fetcher = fetcher;
    }

    private static io.reactivex.Observable fetchNothing(List list) throws Exception {
        return io.reactivex.Observable.empty();
    }

    @Override
    io.reactivex.Observable<NoValue> createRequest() {
        String roomId = this.session.getRoomId();
        if(StringUtils2.isEmpty(roomId)) {
            return io.reactivex.Observable.empty();
        }
        return this.fetcher.getFollowingIds(roomId)
                .subscribeOn(this.subscribeScheduler)
                .doOnNext(this.session::unmuteAll)
                .flatMap(ListFetchAction::fetchNothing)
                .observeOn(this.observeScheduler);
    }
}
