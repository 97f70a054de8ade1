/*
 * Fetches the gift catalog from the payment service and exposes it as an Observable list of gifts.
 * getGiftsCatalog sends the request with a newly created idempotence header map and subscribes on
 * the background scheduler. It turns a non-successful HTTP response into ApiFailedException and
 * unwraps the gifts list from the response body. Results are delivered on the main scheduler. The
 * package-private constructor takes both schedulers so they can be replaced, and the public one
 * supplies the defaults.
 */
package unnamed;

import java.util.List;

import retrofit2.Response;

import tv.periscope.android.api.exceptions.ApiFailedException;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.api.service.payman.pojo.Gift;
import tv.periscope.android.api.service.payman.response.GetGiftsCatalogResponse;
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl;

public class GiftsCatalogRepository implements GiftsCatalogProvider {
    private final PaymanService paymanService;
    private final RxScheduler subscribeScheduler;
    private final RxScheduler observeScheduler;
    private final SessionStore sessionStore;

    public GiftsCatalogRepository(PaymanService paymanService, SessionStore sessionStore) {
        this(paymanService, sessionStore, RxSchedulers.background(), MainSchedulers.main());
    }

    GiftsCatalogRepository(PaymanService paymanService, SessionStore sessionStore, RxScheduler subscribeScheduler, RxScheduler observeScheduler) {
        this.paymanService = paymanService;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.sessionStore = sessionStore;
    }

    /**
     * A non-successful response becomes an error, so subscribers get onError with
     * ApiFailedException instead of a body. A successful body is cast and passed on as it is.
     */
    private static io.reactivex.Observable checkResponse(Response response) throws Exception {
        if (response.isSuccessful()) {
            return io.reactivex.Observable.just((GetGiftsCatalogResponse) response.body());
        }
        return io.reactivex.Observable.error(new ApiFailedException());
    }

    private static io.reactivex.Observable extractGifts(GetGiftsCatalogResponse getGiftsCatalogResponse) throws Exception {
        return io.reactivex.Observable.just(getGiftsCatalogResponse.gifts);
    }

    @Override
    public io.reactivex.Observable<List<Gift>> getGiftsCatalog() {
        // The header map is created once per call to this method. observeOn comes last, so both
        // flatMap checks run upstream, off the main scheduler, and only the final list is
        // delivered on the main scheduler.
        return this.paymanService.getGiftsCatalog(IdempotenceHeaderMapImpl.create().getHeaderMap()).subscribeOn(this.subscribeScheduler).flatMap(response -> checkResponse(response)).flatMap(response -> extractGifts(response)).observeOn(this.observeScheduler);
    }
}
