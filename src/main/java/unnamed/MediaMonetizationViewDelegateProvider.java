/*
 * Provider for the media monetization metadata view binder, supplying it as a generic ViewBinder7
 * through FocalTweetModule.
 */
package unnamed;

import com.twitter.tweetview.core.ui.monetization.MediaMonetizationMetadataViewDelegateBinder;
import dagger.internal.Preconditions;

public final class MediaMonetizationViewDelegateProvider implements Provider3<ViewBinder7<?, ?>>
{
    /**
     * Takes the delegate from FocalTweetModule and passes it through
     * Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> provideViewDelegate(final MediaMonetizationMetadataViewDelegateBinder mediaMonetizationMetadataViewDelegateBinder) {
        return Preconditions.checkNotNull(FocalTweetModule.provideMonetizationDelegate(mediaMonetizationMetadataViewDelegateBinder));
    }
}
