/*
 * Supplies the AuthSettingsHolder made by
 * TweetReactionTimelineFactory.createReactionEntryDelegate, throwing NullPointerException when it
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EmptyStateProvider implements ProviderFactory<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(TweetReactionTimelineFactory.createReactionEntryDelegate());
    }
}
