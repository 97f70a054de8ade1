package unnamed;

public final class SettingsProvider2 implements Provider3<TweetsContentArgs> {
  public static TweetsContentArgs provide(IntentArgs2 instance) {
    return ProviderUtils3.nonNull(TweetsContentModule.provideArgs(instance));
  }
}
