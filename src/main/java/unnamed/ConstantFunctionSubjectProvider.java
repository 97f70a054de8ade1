package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConstantFunctionSubjectProvider implements Provider<EventSubject<ConstantFunction>> {
  public static EventSubject<ConstantFunction> provide() {
    // Creates a new event subject on each call through requireNonNull.
    return Preconditions.checkNotNull(SubjectProviders.createSubject());
  }
}
