package unnamed;

import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder;

public final class InlineActionBarFactory implements qag<DelegateBinder<?, ?>> {
    /**
     * Binds the inline action bar for the given variant and passes the binder through zss.d.
     */
    public static DelegateBinder<?, ?> create(InlineActionBarViewDelegateBinder inlineActionBarViewDelegateBinder, ActionBarOptions.Variant variant) {
        return zss.d(TweetViewBindings.bindInlineActionBar(inlineActionBarViewDelegateBinder, variant));
    }
}
