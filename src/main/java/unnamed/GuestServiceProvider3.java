/*
 * Produces a GuestServiceApi2 from a base guest service, a session tracker, analytics and a hydra
 * interactor, and leaves construction to GuestServiceApiFactory. The class implements Provider3
 * but exposes only this static factory.
 */
package unnamed;

import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.hydra.GuestServiceInteractor;
import dagger.internal.Preconditions;

public final class GuestServiceProvider3 implements Provider3<GuestServiceApi2> {
    /**
     * The arguments are forwarded in declaration order, and none of them is checked for null here.
     */
    public static GuestServiceApi2 create(GuestServiceApi guestServiceBase,
                                          LastSessionTracker sessionManager,
                                          Analytics2 guestServiceEvents,
                                          GuestServiceInteractor guestServiceInteractor) {
        // Builds the API from the four collaborators and passes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(GuestServiceApiFactory.createGuestServiceApi(
                guestServiceBase,
                sessionManager,
                guestServiceEvents,
                guestServiceInteractor
        ));
    }
}
