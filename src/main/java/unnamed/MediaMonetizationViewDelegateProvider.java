package unnamed;

import com.twitter.tweetview.core.ui.monetization.MediaMonetizationMetadataViewDelegateBinder;

public final class MediaMonetizationViewDelegateProvider implements Provider3<ViewBinder7<?, ?>>
{
    /**
     * Takes the delegate from FocalTweetModule and passes it through
     * ProviderUtils3.requireNonNull.
     */
    public static ViewBinder7<?, ?> provideViewDelegate(final MediaMonetizationMetadataViewDelegateBinder mediaMonetizationMetadataViewDelegateBinder) {
        return ProviderUtils3.requireNonNull(FocalTweetModule.provideMonetizationDelegate(mediaMonetizationMetadataViewDelegateBinder));
    }
}
