package unnamed;

import com.twitter.tweetview.focal.ui.headsup.FocalTweetHeadsUpViewDelegateBinder;

public final class HeadsUpDelegateProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provideHeadsUpDelegate(FocalTweetHeadsUpViewDelegateBinder binder) {
        return ProviderUtils3.checkNotNull(FocalTweetModule.provideHeadsUpBinder(binder));
    }
}
