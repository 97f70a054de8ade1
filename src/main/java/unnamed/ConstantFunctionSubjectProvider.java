package unnamed;

import javax.inject.Provider;

public final class ConstantFunctionSubjectProvider implements Provider<EventSubject<ConstantFunction>> {
  public static EventSubject<ConstantFunction> provide() {
    // Creates a new event subject on each call through requireNonNull.
    return ProviderUtils3.requireNonNull(SubjectProviders.createSubject());
  }
}
