/*
 * Fetches star data from the payment service: the stars a sender received in a broadcast, and a
 * per-broadcast gifts leaderboard whose contributors are joined with user profiles. Both calls
 * subscribe on the io scheduler and deliver on main, and a non-successful HTTP response becomes an
 * error carrying a RetrofitException. For the leaderboard, users absent from the local store are
 * fetched in batches with blocking calls and stored, and then each contributor with a known user
 * becomes a LeaderboardEntry.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.BroadcastStarsResponse;
import tv.periscope.android.api.GetUsersRequest;
import tv.periscope.android.api.GetUsersResponse;
import tv.periscope.android.api.PsUser;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.api.service.payman.pojo.TopContributor;
import tv.periscope.android.api.service.payman.response.GetGiftsLeaderboardResponse;
import tv.periscope.chatman.api.IdempotenceHeaderMap;
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl;
import tv.periscope.retrofit.RetrofitException;

public class StarsLeaderboardRepository implements StarsRepository {
    private final PaymanService paymanService;
    private final WorkScheduler subscribeScheduler;
    private final WorkScheduler observeScheduler;
    private final AuthedApiService apiService;
    private final SessionManager session;
    private final ParticipantManager userStore;

    public StarsLeaderboardRepository(PaymanService paymanService2, AuthedApiService apiService2, SessionManager session2, ParticipantManager userStore2) {
        paymanService = paymanService2;
        // Both schedulers come from the shared AppSchedulers instance rather than from the
        // constructor.
        AppSchedulers schedulers = AppSchedulers.INSTANCE;
        subscribeScheduler = schedulers.io();
        observeScheduler = schedulers.main();
        apiService = apiService2;
        session = session2;
        userStore = userStore2;
    }

    private static io.reactivex.Observable parseGiftsLeaderboard(Response response) throws Exception {
        if (!response.isSuccessful()) {
            // A failed response is turned into an error before its body is cast, so later steps
            // only ever see successful bodies.
            return io.reactivex.Observable.error(RetrofitException.httpError(null, response, null));
        }
        // A null body makes Observable.just throw NullPointerException, which flatMap delivers as
        // an error.
        return io.reactivex.Observable.just((GetGiftsLeaderboardResponse) response.body());
    }

    private List enrichTopContributors(GetGiftsLeaderboardResponse response) throws Exception {
        List<TopContributor> topContributors = response.topContributors;
        List<LeaderboardEntry> users = new ArrayList<>(topContributors.size());
        List<String> missingUserIds = new ArrayList<>();
        for (TopContributor contributor : topContributors) {
            // The first pass only collects IDs missing from the store, so users already known cost
            // no request.
            if (this.userStore.getUser(contributor.userId) == null) {
                missingUserIds.add(contributor.userId);
            }
        }
        // Missing IDs are requested in chunks produced by ListPartitioner.partition with size 100.
        for (List<String> chunk : ListPartitioner.partition(missingUserIds, 100)) {
            try {
                GetUsersRequest request = new GetUsersRequest();
                request.userIds = chunk;
                request.cookie = this.session.getCookie();
                // execute() is synchronous, so the map step blocks until each batch returns; each
                // request gets a fresh idempotence header map.
                GetUsersResponse usersResponse = this.apiService.getUsers(request, IdempotenceHeaderMapImpl.create()).execute().body();
                if (usersResponse == null) {
                    // A null body skips this batch, so its contributors are dropped unless they
                    // were already stored.
                    continue;
                }
                for (PsUser user : usersResponse.users) {
                    this.userStore.addUser(user);
                }
            } catch (IOException ignored) {
            }
        }
        for (TopContributor contributor : topContributors) {
            PsUser user = this.userStore.getUser(contributor.userId);
            // Contributors still without a user are left out, so the result may be shorter than
            // topContributors; the rest keep the server's order.
            if (user == null) {
                continue;
            }
            users.add(new LeaderboardEntry(contributor.contributedStars, contributor.participantIndex, contributor.isPresent, user));
        }
        return users;
    }

    private static io.reactivex.Observable parseBroadcastStars(Response response) throws Exception {
        if (!response.isSuccessful()) {
            return io.reactivex.Observable.error(RetrofitException.httpError(null, response, null));
        }
        return io.reactivex.Observable.just((BroadcastStarsResponse) response.body());
    }

    private static io.reactivex.Observable toReceivedStars(BroadcastStarsResponse response) throws Exception {
        return io.reactivex.Observable.just(Long.valueOf(response.receivedStars));
    }

    @Override
    public io.reactivex.Observable<Long> getBroadcastStars(String broadcastId, String senderId, IdempotenceHeaderMap payloaderHeaders) {
        // The first flatMap turns HTTP failures into errors, the second unwraps receivedStars as a
        // Long.
        return paymanService.getBroadcastStars(broadcastId, senderId, payloaderHeaders.getHeaderMap())
                .subscribeOn(subscribeScheduler)
                .flatMap(response -> parseBroadcastStars(response))
                .flatMap(response -> toReceivedStars(response))
                .observeOn(observeScheduler);
    }

    @Override
    public io.reactivex.Observable<List<LeaderboardEntry>> getGiftsLeaderboard(String broadcastId, IdempotenceHeaderMap payloaderHeaders) {
        StarsLeaderboardRepository outerThis = this;
        return paymanService.getGiftsLeaderboardPerBroadcast(broadcastId, payloaderHeaders.getHeaderMap())
                .subscribeOn(subscribeScheduler)
                .flatMap(response -> parseGiftsLeaderboard(response))
                .map(response -> outerThis.enrichTopContributors(response))
                .observeOn(observeScheduler);
    }
}
