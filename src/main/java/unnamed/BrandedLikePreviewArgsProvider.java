/*
 * Supplies the branded-like-preview content view args that BrandedLikePreviewArgsFactory derives
 * from intent args, and throws instead of returning a null result.
 */
package unnamed;

import com.twitter.brandedlikepreview.BrandedLikePreviewContentViewArgs;
import dagger.internal.Preconditions;

public final class BrandedLikePreviewArgsProvider implements Provider3<BrandedLikePreviewContentViewArgs> {
    public static BrandedLikePreviewContentViewArgs provide(IntentArgs2 args) {
        return Preconditions.checkNotNull(BrandedLikePreviewArgsFactory.provideBrandedLikePreviewArgs(args));
    }
}
