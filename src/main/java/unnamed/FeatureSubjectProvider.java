/*
 * Static factory returning FeatureSubjects.create(), throwing NullPointerException if that result
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeatureSubjectProvider implements InstanceFactory<ReactiveSubject<ConstantFunction>> {
    public static ReactiveSubject<ConstantFunction> provide() {
        return Preconditions.checkNotNull(FeatureSubjects.create());
    }
}
