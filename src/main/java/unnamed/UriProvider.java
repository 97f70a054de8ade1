package unnamed;

import android.net.Uri;

public final class UriProvider implements Provider3<BehaviorSubject3<Uri>> {

    public UriProvider()
    {
    }

    public static BehaviorSubject3<Uri> provide()
    {
        // checkNotNull turns a null observable into a failure here instead of returning null.
        return ProviderUtils3.checkNotNull(FleetThreadProviders.getMediaUriObservable());
    }


}
