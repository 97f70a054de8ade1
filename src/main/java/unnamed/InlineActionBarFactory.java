package unnamed;

import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder;
import dagger.internal.Preconditions;

public final class InlineActionBarFactory implements qag<DelegateBinder<?, ?>> {
    /**
     * Binds the inline action bar for the given variant and passes the binder through Preconditions.checkNotNullFromProvides.
     */
    public static DelegateBinder<?, ?> create(InlineActionBarViewDelegateBinder inlineActionBarViewDelegateBinder, ActionBarOptions.Variant variant) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindInlineActionBar(inlineActionBarViewDelegateBinder, variant));
    }
}
