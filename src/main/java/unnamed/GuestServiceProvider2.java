/*
 * Supplies the GuestServiceApi by passing the room guest service to
 * GuestServiceModule.provideGuestServiceApi and rejecting a null result through dagger's
 * checkNotNullFromProvides.
 */
package unnamed;

import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.room.RoomGuestServiceApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GuestServiceProvider2 implements Factory<GuestServiceApi> {

    public static GuestServiceApi provideGuestService(RoomGuestServiceApi service) {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideGuestServiceApi(service));
    }
}
