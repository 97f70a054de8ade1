package unnamed;

import com.twitter.tweetview.focal.ui.education.EducationBannerViewDelegateBinder;

/**
 * Returns the focal-tweet delegate binder for the given binder, passed through
 * ProviderUtils3.wrap.
 */
public final class EducationBannerProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> create(EducationBannerViewDelegateBinder binder) {
        return ProviderUtils3.wrap(FocalTweetModule.provideDelegateBinder(binder));
    }
}
