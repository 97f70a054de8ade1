/*
 * Provider that obtains the trusted-friends members content view handler for the given host
 * activity from TrustedFriendsMembersContentViewModule, then applies the non-null check for
 * provided values.
 */
package unnamed;

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs;
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult;

public final class TrustedFriendsMembersContentViewProvider implements Factory<AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>> {
	public static AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> provideContentView(HostActivity fragmentActivity) {
		return Preconditions.checkNotNullFromProvides(TrustedFriendsMembersContentViewModule.provideContentView(
				fragmentActivity
		));
	}
}
