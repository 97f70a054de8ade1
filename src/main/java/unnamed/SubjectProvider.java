/*
 * Static factory building an item adapter over ListItem2 values from a state provider, an adapter
 * spec and a completable action.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SubjectProvider implements Provider3<ItemAdapter<ListItem2>> {

	public static ItemAdapter<ListItem2> create(
			StateProvider4<ListItem2> stateProvider,
			DmSearchAdapterSpec<ListItem2> uiContract,
			CompletableAction action
	) {
		// Builds through SubjectFactory and passes the result through Preconditions.checkNotNull.
		return Preconditions.checkNotNull(SubjectFactory.create(stateProvider, uiContract, action));
	}

}
