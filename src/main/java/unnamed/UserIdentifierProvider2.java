package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserIdentifierProvider2 implements Provider3<UserIdentifier> {
	/**
	 * Static factory. The identifier comes from the tab arguments via Preconditions.checkNotNullFromProvides.
	 */
	public static UserIdentifier create(PagedTabArgs pagedTabArgs) {
		return Preconditions.checkNotNullFromProvides(UserIdentifierBindings.provideUserIdentifier(pagedTabArgs));
	}
}
