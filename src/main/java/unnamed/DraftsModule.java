/*
 * Static pass-throughs to DraftsProviders for a user's drafts. The store is built from a context
 * and a user; the repository needs a context, that store and the same user; a subgraph binding is
 * provided separately.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class DraftsModule {

	public static DraftsRepository createDrafts(Context context, DraftsStore store, UserIdentifier userIdentifier) {
		DraftsRepository drafts = DraftsProviders.provideDrafts(context, store, userIdentifier);
		return drafts;
	}

	public static DraftsStore getDraftsStore(Context context, UserIdentifier userIdentifier) {
		DraftsStore store = DraftsProviders.provideDraftsStore(context, userIdentifier);
		return store;
	}

	public static SubgraphBinding getDraftsProvider() {
		SubgraphBinding component = DraftsProviders.provideSubgraph();
		return component;
	}
}
