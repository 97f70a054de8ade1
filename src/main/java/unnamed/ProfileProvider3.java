/*
 * Returns the content view ContentViewModule builds for the given view host;
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileProvider3 implements Provider<ContentViewProvider> {

	public static ContentViewProvider provideProfile(ViewHostFactory viewHost) {
		return Preconditions.checkNotNull(ContentViewModule.provideContentView(viewHost));
	}
}
