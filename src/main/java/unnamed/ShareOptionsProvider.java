/*
 * Provides ShareOptions built from Resources. It throws NullPointerException on a null result.
 */
package unnamed;

import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ShareOptionsProvider implements Provider3<ShareOptions> {
    public static ShareOptions provide(final Resources resources) {
        return Preconditions.checkNotNull(ShareOptionsFactory.create(resources));
    }
}
