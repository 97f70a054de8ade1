package unnamed;

import android.content.res.Resources;

public final class ShareOptionsProvider implements Provider3<ShareOptions> {
    /**
     * Builds share options from the given resources.
     */
    public static ShareOptions provide(final Resources resources) {
        return ProviderUtils3.checkNotNull(ShareOptionsFactory.create(resources));
    }
}
