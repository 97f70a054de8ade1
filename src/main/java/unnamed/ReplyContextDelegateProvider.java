/*
 * Builds the reply-context view binder from its delegate binder and rejects a null result.
 */
package unnamed;

import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewDelegateBinder;
import dagger.internal.Preconditions;

public final class ReplyContextDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> create(ReplyContextViewDelegateBinder delegateBinder) {
      ViewBinder7<?, ?> binder = TweetViewBindings.bindReplyContext(delegateBinder);
      return Preconditions.checkNotNullFromProvides(binder);
   }
}
