/*
 * Supplies a view binder for injection by passing the forward-pivot binder to TweetViewBindings,
 * and a null result makes the null check throw.
 */
package unnamed;

import com.twitter.tweetview.core.ui.authorappeals.AuthorAppealForwardPivotViewDelegateBinder;
import dagger.internal.Preconditions;

public final class AuthorAppealViewDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideAuthorAppealViewDelegate(AuthorAppealForwardPivotViewDelegateBinder binder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindAuthorAppealForwardPivot(binder));
    }
}
