/*
 * Supplies the view binder that TweetViewBindings makes from the super follower label binder, and
 * Dagger's provides check rejects a null result.
 */
package unnamed;

import com.twitter.tweetview.core.ui.superfollow.SuperFollowerLabelViewDelegateBinder;
import dagger.internal.Preconditions;

public final class SuperFollowerBinderProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideLabelBinder(SuperFollowerLabelViewDelegateBinder binder) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindSuperFollowerLabel(binder));
    }
}
