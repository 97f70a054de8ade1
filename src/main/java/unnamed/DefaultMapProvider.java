/*
 * Supplies the key-value cache of account user lists from UserListMapModule; checkNotNull rejects
 * a null result.
 */
package unnamed;

import java.util.List;
import dagger.internal.Preconditions;

public final class DefaultMapProvider implements Provider3<KeyValueCache<String, List<AccountUser>>> {

	public static KeyValueCache<String, List<AccountUser>> get() {
		return Preconditions.checkNotNull(UserListMapModule.provideUserListMap());
	}
}
