/*
 * Provides a suggestion source from its factory; checkNotNull throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SuggestionSourceProvider implements ProviderFactory<SuggestionSource> {

  public static SuggestionSource provideSuggestionSource() {
    return Preconditions.checkNotNull(SuggestionSourceFactory.create());
  }
}
