package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierProvider2 implements Provider3<UserIdentifier> {
	/**
	 * Static factory. The identifier comes from the tab arguments via ProvisionChecks.provide.
	 */
	public static UserIdentifier create(PagedTabArgs pagedTabArgs) {
		return ProvisionChecks.provide(UserIdentifierBindings.provideUserIdentifier(pagedTabArgs));
	}
}
