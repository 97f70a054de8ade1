package unnamed;

import android.net.Uri;

public final class EmptyUriProvider implements UriResolver {
    @Override
    public final Uri invoke(ResolveRequest it) {
        e9e.f(it, "it");
        // Every request gets Uri.EMPTY, never null.
        return Uri.EMPTY;
    }
}
