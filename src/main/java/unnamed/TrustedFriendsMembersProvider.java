/*
 * Static provider that gets, from TrustedFriendsMembersModule for the host activity, an async
 * result handler that takes trusted friends members args and yields their result.
 * Preconditions.checkNotNull throws if the module returns null.
 */
package unnamed;

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult;
import dagger.internal.Preconditions;

public final class TrustedFriendsMembersProvider implements Provider3<AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>> {
   public static AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> provideMembers(HostActivity hostactivity) {
      return Preconditions.checkNotNull(TrustedFriendsMembersModule.provideMembers(hostactivity));
   }
}
