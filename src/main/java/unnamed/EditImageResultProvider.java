/*
 * Provides the async result handler from EditImageArgs to EditImageActivityResult, obtained from
 * the community settings graphs for the given navigator. It throws NullPointerException if that
 * handler is null.
 */
package unnamed;

import com.twitter.navigation.media.EditImageActivityResult;
import dagger.internal.Preconditions;

public final class EditImageResultProvider implements Provider3<AsyncResultHandler<EditImageArgs, EditImageActivityResult>> {
    public static AsyncResultHandler<EditImageArgs, EditImageActivityResult> provide(final Navigator<?> navigator) {
        return Preconditions.checkNotNull(CommunitySettingsGraphs.getEditImageGraph(navigator));
    }
}
