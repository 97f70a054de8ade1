/*
 * Fetches the wallet balance and earning stats from PaymanService as RxJava streams. Both requests
 * attach fresh idempotence headers, subscribe on the subscribe scheduler, turn an unsuccessful
 * HTTP response into an ApiFailedException error, and deliver results on the observe scheduler.
 * Only the balance request has side effects: it writes coins to the coins store and stars to
 * starsStore before emitting the pair.
 */
package unnamed;

import android.util.Pair;

import retrofit2.Response;

import tv.periscope.android.api.exceptions.ApiFailedException;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.api.service.payman.response.GetBalanceResponse;
import tv.periscope.android.api.service.payman.response.GetUserEarningStatsResponse;
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl;

/**
 * {@link CountsRepository} implementation. Wraps a {@link PaymanService},
 * maps internal responses to external model objects, and handles applying the appropriate results
 * to the store objects.
 */
public class PaymanBalanceRepository implements CountsRepository {
    private final PaymanService payManService;
    private final CoinsStore coinsStore;
    private final TimestampListener starsStore;
    private final WorkScheduler subscribeScheduler;
    private final WorkScheduler observeScheduler;

    public PaymanBalanceRepository(PaymanService payManService, CoinsStore coinsStore,
                                   TimestampListener starsStore) {
        // Falls back to SchedulerProvider.DEFAULT for both schedulers.
        this(payManService, coinsStore, starsStore, SchedulerProvider.DEFAULT);
    }

    public PaymanBalanceRepository(PaymanService payManService, CoinsStore coinsStore,
                                   TimestampListener starsStore,
                                   SchedulerProvider schedulers) {
        this.payManService = payManService;
        this.coinsStore = coinsStore;
        this.starsStore = starsStore;
        subscribeScheduler = schedulers.getSubscribeScheduler();
        observeScheduler = schedulers.getObserveScheduler();
    }

    private void applyBalance(GetBalanceResponse response) throws Exception {
        coinsStore.setTotalCoins(response.totalCoins);
        starsStore.onTimestamp(response.totalStars);
    }

    /**
     * The pair holds coins first, then stars. A response with 120 coins and 45 stars emits
     * Pair(120, 45).
     */
    private static io.reactivex.Observable toBalancePair(GetBalanceResponse response) throws Exception {
        long totalCoins = response.totalCoins;
        long totalStars = response.totalStars;
        return io.reactivex.Observable.just(new Pair(totalCoins, totalStars));
    }

    private static EarningStats toEarningStats(GetUserEarningStatsResponse
                                                                              searchResponse)
            throws Exception {
        return new EarningStats(searchResponse.allTimeStarAmount,
                searchResponse.allTimeCashedOutStars,
                searchResponse.allTimeStatsUpdatedAt);
    }

    /**
     * Shared gate for both requests. A response that is not successful becomes an error without
     * its body being read, so no mapping or store update runs for it.
     */
    private static io.reactivex.Observable checkSuccess(Response response) throws Exception {
        io.reactivex.Observable observable;
        if (!response.isSuccessful()) {
            observable = io.reactivex.Observable.error(new ApiFailedException());
        } else {
            observable = io.reactivex.Observable.just(response.body());
        }
        return observable;
    }

    private <T> Mapper<Response<T>, io.reactivex.Observable<T>> responseMapper() {
        return response -> checkSuccess(response);
    }

    @Override
    public io.reactivex.Observable<Pair<Long, Long>> getCounts() {
        // doOnNext sits before the pair mapping, so the stores are updated before subscribers see
        // the counts. It also sits before observeOn, so the store writes happen upstream rather
        // than on the observe scheduler. The header map is built when this method runs, so every
        // subscription to the returned Observable shares it.
        return payManService.getBalance(
                IdempotenceHeaderMapImpl.create().getHeaderMap())
                .subscribeOn(subscribeScheduler)
                .flatMap(responseMapper())
                .doOnNext(response -> applyBalance(response))
                .flatMap(response -> toBalancePair(response))
                .observeOn(observeScheduler);
    }

    @Override
    public io.reactivex.Observable<EarningStats> getUserStatus(String broadcastId) {
        // Unlike getCounts, this maps the body straight to EarningStats and touches no store.
        return payManService
                .getUserEarningStats(broadcastId,
                        IdempotenceHeaderMapImpl.create().getHeaderMap())
                .subscribeOn(subscribeScheduler)
                .flatMap(responseMapper())
                .map(response -> toEarningStats(response))
                .observeOn(observeScheduler);
    }
}
