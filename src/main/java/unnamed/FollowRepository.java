/*
 * Wraps the follow, unfollow and following-IDs API calls in Observables, each starting from a
 * request whose cookie is taken from session.getTitle(). Every chain subscribes on
 * subscribeScheduler, so the blocking execute() call runs there, and it delivers results on
 * observeScheduler. RetrofitException and IOException from a call become error emissions rather
 * than thrown exceptions. Follow and unfollow discard the response body and complete without
 * emitting, so their callers learn only success or failure.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.FollowRequest;
import tv.periscope.android.api.FollowResponse;
import tv.periscope.android.api.GetFollowingRequest;
import tv.periscope.android.api.UnfollowRequest;
import tv.periscope.android.api.UnfollowResponse;
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl;
import tv.periscope.retrofit.RetrofitException;
import io.reactivex.Scheduler;

public class FollowRepository {

    private final ScreenController session;
    private final AuthedApiService api;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    /**
     * Uses the shared default schedulers; the package-private constructor below accepts any pair
     * of schedulers instead.
     */
    public FollowRepository(ScreenController session, AuthedApiService api) {
        this(session, api, SubscribeSchedulers.get(), ObserveSchedulers.get());
    }

    FollowRepository(ScreenController session,
                            AuthedApiService api,
                            Scheduler subscribeScheduler,
                            Scheduler observeScheduler) {
        this.session = session;
        this.api = api;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public Observable<ConstantFunction> follow(String userId) {
        FollowRequest request = new FollowRequest(userId, null, null);
        // The cookie is read when follow() is called, not when the Observable is subscribed, so a
        // chain built earlier keeps the session title it saw at build time.
        request.cookie = session.getTitle();
        // Observable.just only holds the prepared request; the network call in performFollow
        // starts on subscription, on subscribeScheduler.
        return Observable.just(request)
          .subscribeOn(subscribeScheduler)
          .flatMap(this::performFollow)
          .flatMap(FollowRepository::toFollowCompletable)
          .observeOn(observeScheduler);
    }

    /**
     * Retrieves the list of user IDs the provided user is following. Can error with
     * {@link RetrofitException}.
     */
    public Observable<List<String>> getFollowingIds(String userId) {
        GetFollowingRequest request = new GetFollowingRequest();
        request.cookie = session.getTitle();
        request.userId = userId;
        // onlyIds is set alongside the getFollowingIdsOnly endpoint that performGetFollowing
        // calls.
        request.onlyIds = true;
        return Observable.just(request)
                .subscribeOn(subscribeScheduler)
                .flatMap(this::performGetFollowing)
                .observeOn(observeScheduler);
    }

    public Observable<ConstantFunction> unfollow(String userId) {
        UnfollowRequest request = new UnfollowRequest(userId);
        request.cookie = session.getTitle();
        return Observable.just(request)
          .subscribeOn(subscribeScheduler)
          .flatMap(this::performUnfollow)
          .flatMap(FollowRepository::toUnfollowCompletable)
          .observeOn(observeScheduler);
    }

    /**
     * Executes the call synchronously on the subscribing thread with a fresh idempotence header
     * map for each attempt. The two caught exception types are returned as an error Observable, so
     * flatMap passes them downstream as onError.
     */
    private Observable<FollowResponse> performFollow(FollowRequest request) throws Exception {
        try {
            return Observable.just(api.follow(request, IdempotenceHeaderMapImpl.create()).execute().body());
        } catch (RetrofitException | IOException e) {
            return Observable.error(e);
        }
    }

    private Observable<List<String>> performGetFollowing(GetFollowingRequest request) throws Exception {
        try {
            return Observable.just(api.getFollowingIdsOnly(request, IdempotenceHeaderMapImpl.create()).execute().body());
        } catch (RetrofitException | IOException e) {
            return Observable.error(e);
        }
    }

    private Observable<UnfollowResponse> performUnfollow(UnfollowRequest request) throws Exception {
        try {
            return Observable.just(api.unfollow(request, IdempotenceHeaderMapImpl.create()).execute().body());
        } catch (RetrofitException | IOException e) {
            return Observable.error(e);
        }
    }

    /**
     * Turns any follow response into an empty Observable, so once the call succeeds the chain
     * completes with no items.
     */
    private static Observable<ConstantFunction> toFollowCompletable(FollowResponse response) throws Exception {
        return Observable.empty();
    }

    private static Observable<ConstantFunction> toUnfollowCompletable(UnfollowResponse response) throws Exception {
        return Observable.empty();
    }
}
