package unnamed;

public final class ActivityResultSubjectProvider implements Provider3<BehaviorSubject3<ActivityResult>> {

  /**
   * Each call goes to ActivityResultSubjectFactory.create, and nothing here caches the result.
   */
  public static BehaviorSubject3<ActivityResult> provide() {
    return ProviderUtils3.checkNotNull(ActivityResultSubjectFactory.create());
  }
}
