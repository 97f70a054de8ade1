/*
 * Shared one-argument Kotlin function that casts its argument to GuestServiceBaseResponse and
 * returns Unit with no further effect. A null passes the cast, but an object of another type
 * throws ClassCastException.
 */
package unnamed;

import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuestServiceResponseHandler extends Lambda implements Function1 {
    public static final GuestServiceResponseHandler INSTANCE = new GuestServiceResponseHandler();

    public GuestServiceResponseHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuestServiceBaseResponse response = (GuestServiceBaseResponse) obj;
        return Unit.INSTANCE;
    }
}
