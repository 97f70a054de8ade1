package unnamed;

public final class ProfileProvider implements Provider3<Graph> {
  public static Graph provide() {
    return ProviderUtils3.nonNull(ProfileModule.provideGraph());
  }
}
