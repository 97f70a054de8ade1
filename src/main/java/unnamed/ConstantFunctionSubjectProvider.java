/*
 * Supplies a PublishSubject of ConstantFunction for injection, taken from
 * SubjectProviders.createSubject and null-checked before it is returned.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ConstantFunctionSubjectProvider implements Provider<PublishSubject<ConstantFunction>> {
  public static PublishSubject<ConstantFunction> provide() {
    return Preconditions.checkNotNull(SubjectProviders.createSubject());
  }
}
