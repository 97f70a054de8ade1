/*
 * Answers every non-null request with Uri.EMPTY; a null request fails the Kotlin null check.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyUriProvider implements UriResolver {
    @Override
    public final Uri invoke(ResolveRequest it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Uri.EMPTY;
    }
}
