package unnamed;

import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InlineActionBarFactory implements Factory<DelegateBinder<?, ?>> {
    /**
     * Binds the inline action bar for the given variant and passes the binder through Preconditions.checkNotNullFromProvides.
     */
    public static DelegateBinder<?, ?> create(InlineActionBarViewDelegateBinder inlineActionBarViewDelegateBinder, ActionBarOptions.Variant variant) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindInlineActionBar(inlineActionBarViewDelegateBinder, variant));
    }
}
