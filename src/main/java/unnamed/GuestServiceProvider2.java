package unnamed;

import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.room.RoomGuestServiceApi;

public final class GuestServiceProvider2 implements qag<GuestServiceApi> {

    public static GuestServiceApi provideGuestService(RoomGuestServiceApi service) {
        // Static, so callers need no provider instance.
        return zss.d(GuestServiceModule.provideGuestServiceApi(service));
    }
}
