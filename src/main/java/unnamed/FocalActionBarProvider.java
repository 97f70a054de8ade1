/*
 * Builds the inline action bar view binder for the focal view through FocalTweetModule, and throws
 * if the module returns null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.actionbar.FocalTweetInlineActionBarViewDelegateBinder;
import dagger.internal.Preconditions;

public final class FocalActionBarProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(FocalTweetInlineActionBarViewDelegateBinder binder,
            InlineActionBars.InlineActionBarBinder actionBarBinder) {
        return Preconditions.checkNotNull(FocalTweetModule.bindInlineActionBar(binder, actionBarBinder));
    }
}
