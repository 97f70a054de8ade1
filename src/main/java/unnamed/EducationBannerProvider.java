package unnamed;

import com.twitter.tweetview.focal.ui.education.EducationBannerViewDelegateBinder;
import dagger.internal.Preconditions;

/**
 * Returns the focal-tweet delegate binder for the given binder, passed through
 * Preconditions.checkNotNull.
 */
public final class EducationBannerProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> create(EducationBannerViewDelegateBinder binder) {
        return Preconditions.checkNotNull(FocalTweetModule.provideDelegateBinder(binder));
    }
}
