package unnamed;

public final class SuggestionSourceProvider implements ProviderFactory<SuggestionSource> {

  public static SuggestionSource provideSuggestionSource() {
    // Takes no inputs; SuggestionSourceFactory decides the source.
    return ProvisionChecks.checkNotNull(SuggestionSourceFactory.create());
  }
}
