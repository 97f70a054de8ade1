/*
 * Static provider returning the media Uri BehaviorSubject from FleetThreadProviders. The result is
 * passed through Dagger's checkNotNull, so a null result throws NullPointerException.
 */
package unnamed;

import android.net.Uri;
import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class UriProvider implements Provider3<BehaviorSubject<Uri>> {

    public UriProvider()
    {
    }

    public static BehaviorSubject<Uri> provide()
    {
        return Preconditions.checkNotNull(FleetThreadProviders.getMediaUriObservable());
    }


}
